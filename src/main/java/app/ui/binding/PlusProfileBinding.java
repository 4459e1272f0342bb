/*
 * Abstract binding for a profile screen with savings and pie-chart components and a list. The
 * constructor passes the root view to the superclass and stores nine other views in public final
 * fields. The view model field is read by getViewModel and set only by a subclass's setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrizo.a101.app.ui.common.components.profile.A101ProfilePlusPieChartComponent;
import com.cyrizo.a101.app.ui.common.components.profile.A101ProfilePlusSavingsComponent;
import com.cyrizo.a101.app.ui.profile.plus.viewmodel.PlusViewModel;

public abstract class PlusProfileBinding extends BaseDataBinding {

    protected PlusViewModel viewModel;
    /**
     * This LinearLayout argument is distinct from the view handed to the superclass, even though
     * it is named root.
     */
    public final LinearLayout root;
    public final A101ProfilePlusSavingsComponent savingsComponent;
    public final View divider;
    public final LinearLayoutCompat summaryLayout;
    public final A101ProfilePlusPieChartComponent pieChart;
    public final RecyclerView recycler;
    public final AppCompatTextView tvGoCampaigns;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView footerTextView;


    public PlusProfileBinding(final Object bindingComponent, final View view, final int localFieldCount
            , final LinearLayout root
            , final A101ProfilePlusSavingsComponent savingsComponent
            , final View divider
            , final LinearLayoutCompat summaryLayout
            , final A101ProfilePlusPieChartComponent pieChart
            , final RecyclerView recycler
            , final AppCompatTextView titleView
            , final AppCompatTextView subtitleView
            , final AppCompatTextView middleTextView
            , final AppCompatTextView footerTextView
    ) {
        super(bindingComponent, view, localFieldCount);
        this.root = root;
        this.savingsComponent = savingsComponent;
        this.divider = divider;
        this.summaryLayout = summaryLayout;
        this.pieChart = pieChart;
        this.recycler = recycler;
        // tvGoCampaigns takes the titleView argument and subtitleView takes middleTextView, so
        // these field names do not match the parameter names.
        this.tvGoCampaigns = titleView;
        this.subtitleView = middleTextView;
        this.footerTextView = footerTextView;
    }

    /**
     * Marked nullable, so implementations must accept null, and getViewModel may then return null.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable PlusViewModel ViewModel);

    public PlusViewModel getViewModel() {
        return viewModel;
    }
}

/*
 * Abstract data-binding base for a layout that shows a product list and a see-all text view. It
 * keeps those two views and holds a click listener and a main view model. Subclasses assign the
 * listener and view model in their setter implementations and read them when binding, and the
 * getters return them as stored.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cyrizo.a101.app.ui.home.fragments.campaigns.OnProductClickListener;
import com.cyrizo.a101.app.ui.home.fragments.main.MainViewModel;

public abstract class CampaignListBinding extends BaseDataBinding {

    public final RecyclerView recyclerView;

    public final AppCompatTextView tvSeeAll;

    protected OnProductClickListener listener;

    protected MainViewModel viewModel;

    /**
     * The shimmer layout and the second text view are accepted but not stored. Only the recycler
     * view and the first text view become fields.
     */
    public CampaignListBinding(Object object, View view, int fieldCount, RecyclerView recyclerView, ShimmerFrameLayout shimmerFrameLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(object, view, fieldCount);
        this.recyclerView = recyclerView;
        this.tvSeeAll = appCompatTextView;
    }

    public abstract void setListener(OnProductClickListener listener);

    public abstract void setViewModel(MainViewModel mainViewModel);

    public OnProductClickListener getListener() {
        return listener;
    }

    public MainViewModel getViewModel() {
        return viewModel;
    }
}

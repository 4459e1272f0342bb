/*
 * Holds the views of the plus this-month layout as final fields, together with the PlusViewModel
 * that subclasses bind. The constructor takes the views in a fixed order and assigns each to a
 * field whose name differs from its parameter name. setViewModel is left to subclasses, and
 * getViewModel returns whatever ends up in mViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrizo.a101.app.ui.common.components.profile.A101ProfilePlusPieChartComponent;
import com.cyrizo.a101.app.ui.common.components.profile.A101ProfilePlusSavingsComponent;
import com.cyrizo.a101.app.ui.profile.plus.viewmodel.PlusViewModel;

/**
 * Base binding for the plus profile screen; its root field is the outer linear layout passed in,
 * not the binding's view.
 */
public abstract class PlusThisMonthBinding extends BaseDataBinding {
	
	
	
		public final LinearLayout recentLayout;
	
		public final AppCompatTextView amountText;
	
		public final A101ProfilePlusSavingsComponent savingsChart;
	
		public final AppCompatTextView messageText;
	
		public final A101ProfilePlusPieChartComponent pieChart;
	
		
		/**
		 * Null until a subclass assigns it.
		 */
		protected PlusViewModel mViewModel;
		public abstract void setViewModel(PlusViewModel viewModel);
		
		public final View divider;
	
		public final RecyclerView platformList;
	
		public final AppCompatTextView savingsText;
	
		public final AppCompatTextView tvGoCampaigns;
	
		
	
/**
 * Parameters map to fields by position, not by name: layout goes to recentLayout, view to divider,
 * titleText to tvGoCampaigns, percentText to messageText and captionText to savingsText.
 */
public PlusThisMonthBinding(Object bindingComponent,
	View root,
	int localFieldCount,
	LinearLayout layout,
	A101ProfilePlusSavingsComponent savingsChart,
	View view,
	A101ProfilePlusPieChartComponent pieChart,
	RecyclerView platformList,
	AppCompatTextView titleText,
	AppCompatTextView amountText,
	AppCompatTextView percentText,
	AppCompatTextView captionText) {
		super(bindingComponent, root, localFieldCount);
		this.recentLayout = layout;
		this.savingsChart = savingsChart;
		// The plain view argument is kept as divider.
		this.divider = view;
		this.pieChart = pieChart;
		this.platformList = platformList;
		this.tvGoCampaigns = titleText;
		this.amountText = amountText;
		this.messageText = percentText;
		this.savingsText = captionText;
	}

    /**
     * Returns null while no model has been stored.
     */
    public PlusViewModel getViewModel() {
        return mViewModel;
    }
}

/*
 * Abstract data binding for a balance screen whose constructor receives the layout's views and
 * keeps seven of them in public final fields. Subclasses implement setViewModel and setTitle. The
 * getters only return the protected fields mViewModel and mTitle, which nothing here assigns, so
 * both read null until a subclass stores a value.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.cyrizo.a101.app.ui.profile.balance.BalanceViewModel;

public abstract class BalanceBinding extends BaseDataBinding {
	
	
	
		public final A101Button actionButton;
	
		public final AppCompatImageView leftImage;
	
		public final LottieAnimationView lottieView;
	
		public final RecyclerView recipeList;
	
		public final AppCompatImageView rightImage;
	
		public final AppCompatImageView shareImage;
	
		/**
		 * Holds the view passed as the titleText argument, not a parameter with a matching name.
		 */
		public final AppCompatTextView tvBalanceDescription;
	
		
		protected BalanceViewModel mViewModel;
		public abstract void setViewModel(BalanceViewModel viewModel);
		
		protected String mTitle;
		public abstract void setTitle(String title);
		
	
/**
 * Views must arrive in the order the subclass passes them. Several neighbouring parameters share a
 * type, so a swapped argument still compiles but lands in the wrong field.
 */
public BalanceBinding(Object bindingComponent,
	View root,
	int localFieldCount,
	LottieAnimationView lottieView,
	A101Button actionButton,
	ConstraintLayout layout,
	View space,
	AppCompatImageView leftImage,
	AppCompatImageView rightImage,
	AppCompatImageView shareImage,
	NestedScrollView scrollView,
	RecyclerView recipeList,
	AppCompatTextView titleText,
	AppCompatTextView subtitleText,
	AppCompatTextView footerText,
	AppCompatTextView textView) {
		super(bindingComponent, root, localFieldCount);
		this.lottieView = lottieView;
		this.actionButton = actionButton;
		this.leftImage = leftImage;
		this.rightImage = rightImage;
		this.shareImage = shareImage;
		this.recipeList = recipeList;
		this.tvBalanceDescription = titleText;
	}

    public BalanceViewModel getViewModel() {
        return mViewModel;
    }

    public String getTitle() {
        return mTitle;
    }
}

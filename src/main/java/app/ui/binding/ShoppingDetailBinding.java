/*
 * Abstract binding base for a shopping history detail layout, exposing a thumbnail, a rounded
 * card, two RecyclerViews and fourteen text views. The constructor receives more views than it
 * keeps. The barrier, the divider and the price and header layouts are dropped, and infoText is
 * stored as discountText. Subclasses implement setViewModel and setItem, and the getters return
 * whatever those setters stored.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrizo.a101.app.ui.profile.transactions.model.ShoppingHistoryItem;
import com.cyrizo.a101.app.ui.profile.transactions.viewmodel.ShoppingDetailViewModel;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public abstract class ShoppingDetailBinding extends BaseDataBinding {
    public final AppCompatImageView thumbnail;
    public final com.tistory.zladnrms.roundablelayout.RoundableLayout cardLayout;
    public final RecyclerView productsList;
    public final RecyclerView sectionList;
    public final AppCompatTextView headerText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView oldPriceText;
    public final AppCompatTextView discountText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView orderNumberText;
    public final AppCompatTextView totalText;
    public final AppCompatTextView addressText;
    public final AppCompatTextView paymentText;
    public final AppCompatTextView deliveryText;
    public final AppCompatTextView detailText;
    public final AppCompatTextView actionText;
    /**
     * Both fields are null until a subclass's setViewModel or setItem assigns them.
     */
    protected ShoppingDetailViewModel viewModel;
    protected ShoppingHistoryItem item;

    /**
     * Views are matched by position, so a subclass's super call must pass them in exactly this
     * order; a shift would silently put a view into the wrong field.
     */
    public ShoppingDetailBinding(
            Object bindingComponent,
            View root,
            int locid,
            View barrierHorizontal2,
            View divider,
            AppCompatImageView thumbnail,
            com.tistory.zladnrms.roundablelayout.RoundableLayout cardLayout,
            com.tistory.zladnrms.roundablelayout.RoundableLayout priceLayout,
            com.tistory.zladnrms.roundablelayout.RoundableLayout headerLayout,
            RecyclerView productsList,
            RecyclerView sectionList,
            AppCompatTextView headerText,
            AppCompatTextView subtitleText,
            AppCompatTextView priceText,
            AppCompatTextView oldPriceText,
            AppCompatTextView infoText,
            AppCompatTextView dateText,
            AppCompatTextView statusText,
            AppCompatTextView orderNumberText,
            AppCompatTextView totalText,
            AppCompatTextView addressText,
            AppCompatTextView paymentText,
            AppCompatTextView deliveryText,
            AppCompatTextView detailText,
            AppCompatTextView actionText) {
        super(bindingComponent, root, locid);
        this.thumbnail = thumbnail;
        this.cardLayout = cardLayout;
        this.productsList = productsList;
        this.sectionList = sectionList;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        // discountText receives the view passed as infoText.
        this.discountText = infoText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.orderNumberText = orderNumberText;
        this.totalText = totalText;
        this.addressText = addressText;
        this.paymentText = paymentText;
        this.deliveryText = deliveryText;
        this.detailText = detailText;
        this.actionText = actionText;
    }

    /**
     * Left to subclasses, which are expected to store the value in viewModel and mark it for
     * rebinding.
     */
    public abstract void setViewModel(ShoppingDetailViewModel viewModel);

    public abstract void setItem(ShoppingHistoryItem item);

    /**
     * Returns the stored view model, or null if none has been set.
     */
    public ShoppingDetailViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Returns the stored history item, or null if none has been set.
     */
    public ShoppingHistoryItem getItem() {
        return item;
    }
}

/*
 * Binds one campaign item to a detail layout with close and share icons, an indicator row, a
 * frequency progress component, a name text, two web views and a stores row. The constructor maps
 * the inflated views, clears the tags on the views that carry expressions and queues a full
 * rebind. setItem stores a new item and queues a partial rebind. Both paths end in
 * executeBindings, which takes and clears mDirtyFlags under the object lock and pushes the item's
 * values to the views. The divider, the conditions title and the conditions web view are all shown
 * by the inverted announcement flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.adapters.ImageViewExtKt;
import app.binding.adapters.ViewExtKt;
import adapters.TextBindingAdapter;
import campaign.FrequencyComponentListener;
import com.a101.plus.R;
import com.cyrizo.a101.app.ui.common.components.campaign.A101CampaignFrequencyComponent;
import com.cyrizo.a101.app.ui.common.components.profile.A101ProfileItemComponent;
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.CampaignItem;
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.CampaignMedia;
import app.dialog.WebViewSetupKt;
import androidx.appcompat.content.res.AppCompatResources;
import ui.support.ListUtils;

import java.util.ArrayList;

public class CampaignItemBinding extends CampaignDetailBinding {

    /**
     * Maps view ids that carry no binding expressions to their slots in the bindings array. These
     * slots, 11 to 15, follow the expression-bearing views at 0 to 10, so mapBindings must be
     * given at least 16 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.a101.plus.R.id.rl_root, 11);
        sViewsWithIds.put(com.a101.plus.R.id.nsv, 12);
        sViewsWithIds.put(com.a101.plus.R.id.nested_root, 13);
        sViewsWithIds.put(com.a101.plus.R.id.viewPager, 14);
        sViewsWithIds.put(com.a101.plus.R.id.divider_1, 15);
    }

    /**
     * Inflation entry point: mapBindings walks the view tree under root and fills a 16-slot array,
     * which the private constructor then unpacks.
     */
    public CampaignItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the superclass expects at that parameter position, so
     * reordering either the ids above or the superclass parameters breaks these casts at runtime.
     */
    private CampaignItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (A101CampaignFrequencyComponent) bindings[4]
            , (A101ProfileItemComponent) bindings[10]
            , (View) bindings[15]
            , (View) bindings[9]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[13]
            , (NestedScrollView) bindings[12]
            , (RelativeLayout) bindings[11]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[5]
            , (ViewPager2) bindings[14]
            , (WebView) bindings[6]
            , (WebView) bindings[8]
            );
        // Clears the layout tags that mapBindings read to locate these views.
        this.rootLayout.setTag(null);
        this.frequencyComponent.setTag(null);
        this.componentStores.setTag(null);
        this.dividerView.setTag(null);
        this.ivClose.setTag(null);
        this.ivShare.setTag(null);
        this.llIndicatorContainer.setTag(null);
        this.conditionsTitle.setTag(null);
        this.nameText.setTag(null);
        this.description.setTag(null);
        this.howToCondition.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Replaces the all-ones field value with only the full-rebind bit, so the first
            // executeBindings applies every item view and also the fixed stores row and close-icon
            // tint.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setItem(CampaignItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed in one synchronized step, so a setter that runs during this
        // pass sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CampaignItem item = this.item;
        // Mask 0x3 combines the item bit and the full-rebind bit, so item values are read on
        // either one.
        long itemDirty = dirtyFlags & 0x3L;
        boolean itemMediasJavaUtilListSize2Boolean1 = true;
        String itemBalanceTotalValueText;
        String itemConditionsOfParticipation;
        ArrayList<CampaignMedia> itemMedias;
        boolean itemFrequencyType1;
        boolean itemMedias1;
        boolean itemIsAnnouncement1;
        String itemNeedToEarnText;
        String itemBalancePercentRemainingValueText;
        String itemName;
        boolean itemDynamicLink1;
        Integer itemBalancePercentRemainingValue;
        String itemDescription;

        if (itemDirty != 0) {
                Boolean itemIsAnnouncement;
                String itemDynamicLink;
                // With no item, every value falls back to null or false, so the frequency
                // component hides and null is handed to every text and web view binder.
                if (item != null) {
                    // read item.balanceTotalValueText
                    itemBalanceTotalValueText = item.getBalanceTotalValueText();
                    // read item.conditionsOfParticipation
                    itemConditionsOfParticipation = item.getConditionsOfParticipation();
                    // read item.needToEarnText
                    itemNeedToEarnText = item.getNeedToEarnText();
                    // read item.balancePercentRemainingValueText
                    itemBalancePercentRemainingValueText = item.getBalancePercentRemainingValueText();
                    // read item.isAnnouncement
                    itemIsAnnouncement = item.isAnnouncement();
                    // read item.name
                    itemName = item.getName();
                    // read item.dynamicLink
                    itemDynamicLink = item.getDynamicLink();
                    // read item.medias
                    itemMedias = item.getMedias();
                    // read item.balancePercentRemainingValue
                    itemBalancePercentRemainingValue = item.getBalancePercentRemainingValue();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.frequencyType
                    itemFrequencyType1 = item.getFrequencyType();
                }
                else {
                    itemFrequencyType1 = false;
                    itemBalanceTotalValueText = null;
                    itemConditionsOfParticipation = null;
                    itemNeedToEarnText = null;
                    itemBalancePercentRemainingValueText = null;
                    itemIsAnnouncement = null;
                    itemName = null;
                    itemDynamicLink = null;
                    itemMedias = null;
                    itemBalancePercentRemainingValue = null;
                    itemDescription = null;
                }

                    // read item.isAnnouncement
                    boolean isAnnouncementBoolean2 = ViewDataBinding.safeUnbox(itemIsAnnouncement);

                    // read item.dynamicLink != null
                    itemDynamicLink1 = (itemDynamicLink) != (null);

                    // read item.medias != null
                    itemMedias1 = (itemMedias) != (null);
                // Records in the local copy of the flags whether the media list exists; only the
                // 0x8 bit lets the size check below keep the indicator flag true.
                if(itemDirty != 0) {
                    if(itemMedias1) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                    // read !item.isAnnouncement
                    itemIsAnnouncement1 = ViewDataBinding.safeUnbox(!isAnnouncementBoolean2);
        }
        else {
            // When neither bit is set, the item views are left untouched because the apply block
            // below is skipped too; these defaults only satisfy definite assignment.
            itemFrequencyType1 = false;
            itemIsAnnouncement1 = false;
            itemNeedToEarnText = null;
            itemBalancePercentRemainingValueText = null;
            itemBalanceTotalValueText = null;
            itemConditionsOfParticipation = null;
            itemMedias = null;
            itemMedias1 = false;
            itemName = null;
            itemDynamicLink1 = false;
            itemBalancePercentRemainingValue = null;
            itemDescription = null;
        }
        // read item.medias.size() > 1
        if ((dirtyFlags & 0x8L) == 0 || (itemMedias != null ? itemMedias.size() : 0) <= 1) {
            // The indicator row shows only when there is more than one media entry. With three
            // medias the flag stays true, while one entry, an empty list or a null list turns it
            // false.
            itemMediasJavaUtilListSize2Boolean1 = false;
        }
        long bindDirty = dirtyFlags & 0x3L;
        if (bindDirty == 0 || !itemMedias1) {
            // Repeats the guard for the apply path, so the flag is also false whenever item values
            // were not read in this pass.
            itemMediasJavaUtilListSize2Boolean1 = false;
        }
        if (bindDirty != 0) {
            ViewExtKt.setVisible(this.frequencyComponent, itemFrequencyType1);
            A101CampaignFrequencyComponent component = this.frequencyComponent;
            ProgressBindingBase progressBinding;
            // The inner progress binding is fetched separately for the progress and for the label.
            // Each write is skipped if the component or its binding is null, and the Integer
            // percent value itself may be null.
            if (component != null) {
                progressBinding = component.getBinding();
            }
            else {
                progressBinding = null;
            }
            if (progressBinding != null) {
                progressBinding.setProgress(itemBalancePercentRemainingValue);
            }
            ProgressBindingBase labelBinding;
            if (component != null) {
                labelBinding = component.getBinding();
            }
            else {
                labelBinding = null;
            }
            if (labelBinding != null) {
                labelBinding.setLabelText(itemBalancePercentRemainingValueText);
            }
            if (component != null) {
                // letBoth is given both texts and a listener built on the component.
                ListUtils.letBoth(itemBalanceTotalValueText, itemNeedToEarnText, new FrequencyComponentListener(component));
            }
            ViewExtKt.setVisible(this.dividerView, itemIsAnnouncement1);
            // The share icon appears only when a dynamic link is present; only a null link hides
            // it.
            ViewExtKt.setVisible(this.ivShare, itemDynamicLink1);
            ViewExtKt.setVisible(this.llIndicatorContainer, itemMediasJavaUtilListSize2Boolean1);
            ViewExtKt.setVisible(this.conditionsTitle, itemIsAnnouncement1);
            TextBindingAdapter.setText(this.nameText, itemName);
            // configureWebView gets each web view with its string; the conditions view is then
            // also hidden whenever the item is an announcement.
            WebViewSetupKt.configureWebView(this.description, itemDescription);
            WebViewSetupKt.configureWebView(this.howToCondition, itemConditionsOfParticipation);
            ViewExtKt.setVisible(this.howToCondition, itemIsAnnouncement1);
        }
        // The stores row icon and title and the close icon tint are applied only on the full
        // rebind the constructor requests, never after setItem, which sets only 0x1.
        if ((dirtyFlags & 0x2L) != 0) {
            A101ProfileItemComponent component = this.componentStores;
            A101ProfileItemComponent.bindIcon(component, AppCompatResources.getDrawable(component.getContext(), R.drawable.ic_caretright));
            A101ProfileItemComponent component1 = this.componentStores;
            A101ProfileItemComponent.bindTitle(component1, component1.getResources().getString(R.string.campaigns_close_stores));
            AppCompatImageView view = this.ivClose;
            ImageViewExtKt.setTint(view, false, ViewDataBinding.getColorFromResource(view, R.color.raven));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): full rebind
        flag 2 (0x4L): item.medias != null is false
        flag 3 (0x8L): item.medias != null is true
    flag mapping end*/
}

/*
 * Binds a shopping-history detail screen from a ShoppingHistoryItem, a ShoppingDetailViewModel and
 * one observed payment-details field taken from the view model. Setters and the field listener
 * each set a bit in dirtyFlags and request a rebind. executeBindings takes and clears the bits
 * under the lock. It derives texts, list adapters, visibility and a color from the item when bit 2
 * or 8 is set. It rebinds the payment list when bit 1, 4 or 8 is set, and it loads the static
 * title on bit 8.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.ViewExtKt;
import app.ui.adapters.AchievementAdapter;
import app.ui.adapters.CampaignAdapter;
import app.ui.adapters.PaymentDetailAdapter;
import app.ui.adapters.ReceiptDetailAdapter;
import adapters.TextBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

import com.cyrizo.a101.app.ui.profile.transactions.model.Amount;
import com.cyrizo.a101.app.ui.profile.transactions.model.Barcode;
import com.cyrizo.a101.app.ui.profile.transactions.model.Campaigns;
import com.cyrizo.a101.app.ui.profile.transactions.model.EarningTransactions;
import com.cyrizo.a101.app.ui.profile.transactions.model.Earnings;
import com.cyrizo.a101.app.ui.profile.transactions.model.PaymentDetail;
import com.cyrizo.a101.app.ui.profile.transactions.model.Products;
import com.cyrizo.a101.app.ui.profile.transactions.model.ReceiptDetail;
import com.cyrizo.a101.app.ui.profile.transactions.model.ShoppingHistoryItem;
import com.cyrizo.a101.app.ui.profile.transactions.model.UsedCampaigns;
import com.cyrizo.a101.app.ui.profile.transactions.viewmodel.ShoppingDetailViewModel;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

import java.util.ArrayList;

public class ShoppingDetailBindingImpl extends ShoppingDetailBinding {
    /**
     * Only six views are found by id, in slots 20 to 25; slots 1 to 19 hold views located through
     * layout binding tags, and slot 0 is the root.
     */
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    // 1 = payment detail field, 2 = item, 4 = view model, 8 = static texts
    public long dirtyFlags = -1L;
    /**
     * These three views are kept here rather than passed up to the superclass; executeBindings
     * sets the achievement adapter, the campaigns visibility and the receipt adapter through them.
     */
    public final RecyclerView achievementList;
    public final ConstraintLayout campaignsLayout;
    public final RecyclerView receiptDetailList;

    static {
        viewIdIndices.put(com.a101.plus.R.id.tv_date, 20);
        viewIdIndices.put(com.a101.plus.R.id.divider_1, 21);
        viewIdIndices.put(com.a101.plus.R.id.rl_receipt_detail, 22);
        viewIdIndices.put(com.a101.plus.R.id.divider_2, 23);
        viewIdIndices.put(com.a101.plus.R.id.rl_bar_code, 24);
        viewIdIndices.put(com.a101.plus.R.id.iv_bar_code, 25);
    }

    public ShoppingDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, viewIdIndices));
    }

    private ShoppingDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single observed-field slot, index 0, that executeBindings registers
        // with updateRegistration.
        super(bindingComponent, root, 1, (View) bindings[21], (View) bindings[23], (AppCompatImageView) bindings[25],
                (RoundableLayout) bindings[11], (RoundableLayout) bindings[24], (RoundableLayout) bindings[22],
                (RecyclerView) bindings[6], (RecyclerView) bindings[19],
                (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[20],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[18]);
        NestedScrollView rootLayout = (NestedScrollView)bindings[0];
        rootLayout.setTag((Object)null);
        this.achievementList = (RecyclerView)bindings[13];
        this.achievementList.setTag((Object)null);
        this.campaignsLayout = (ConstraintLayout)bindings[17];
        this.campaignsLayout.setTag((Object)null);
        this.receiptDetailList = (RecyclerView)bindings[4];
        this.receiptDetailList.setTag((Object)null);
        // Clearing tags on every bound view drops the markers used to find them during mapping.
        this.cardLayout.setTag((Object)null);
        this.productsList.setTag((Object)null);
        this.sectionList.setTag((Object)null);
        this.headerText.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.oldPriceText.setTag((Object)null);
        this.discountText.setTag((Object)null);
        this.dateText.setTag((Object)null);
        this.statusText.setTag((Object)null);
        this.orderNumberText.setTag((Object)null);
        this.totalText.setTag((Object)null);
        this.addressText.setTag((Object)null);
        this.paymentText.setTag((Object)null);
        this.deliveryText.setTag((Object)null);
        this.detailText.setTag((Object)null);
        this.actionText.setTag((Object)null);
        root.setTag(com.a101.plus.R.id.dataBinding, this);
        synchronized(this) {
            // Only bit 8 is set here, but masks 0xa and 0xd both include it, so the first pass
            // also runs the item and view-model branches. With no item yet, every text is bound to
            // null and the campaign, earnings and discount views are hidden. The barcode code
            // stays visible and the total color is turquoise, because a missing isReturn counts as
            // false.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean changed = false;
        // Only slot 0, the view model's payment-details field, is observed; any other slot is
        // ignored.
        if(localFieldId != 0) {
            return false;
        }
        ObservableField paymentDetailField = (ObservableField)obj;
        // Only field id 0 marks bit 1; other field ids on that object return false and cause no
        // rebind.
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setItem(ShoppingHistoryItem item) {
        // The item is stored before its bit is set under the lock, so a pass that sees bit 2 reads
        // the new item.
        this.item = item;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        // 68 here and 89 in setViewModel are the property ids reported for item and viewModel.
        this.notifyPropertyChanged(68);
        this.requestRebind();
    }

    @Override
    public void setViewModel(ShoppingDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(89);
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter that runs during this pass
            // sets its bit again and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Both variables are read once after the snapshot and used for the whole pass.
        ShoppingHistoryItem item = this.item;
        ShoppingDetailViewModel viewModel = this.viewModel;
        // 0xa is bits 2 and 8, meaning the item changed or this is the first pass; for example
        // flags 1 from a field change give 1 & 0xa = 0 and skip all item work.
        long itemFlags = dirtyFlags & 0xaL;
        String description;
        String paymentTitle;
        String campaignsTitle;
        ArrayList<EarningTransactions> earningTransactions;
        String earningsTitle;
        int totalColor;
        boolean barcodeCodeVisible;
        boolean earningsVisible;
        String barcodeTitle;
        String receiptTitle;
        String discountFormatted;
        String totalFormatted;
        String barcodeCode;
        String barcodeLabel;
        String discountLabel;
        boolean campaignsVisible;
        String totalLabel;
        ArrayList<Products> products;
        ArrayList<Campaigns> campaignList;
        boolean discountVisible;
        if(itemFlags != 0L) {
            PaymentDetail paymentDetail;
            UsedCampaigns usedCampaigns;
            Barcode barcode;
            ReceiptDetail receiptDetail;
            Boolean cancelled;
            Earnings earnings;
            // A null item leaves every derived part null, so the later null checks fall through to
            // null texts, zero counts and false visibility.
            if(item != null) {
                paymentDetail = item.getPaymentDetail();
                description = item.getStoreName();
                usedCampaigns = item.getUsedCampaigns();
                barcode = item.getBarcode();
                receiptDetail = item.getReceiptDetail();
                cancelled = item.isReturn();
                earnings = item.getEarnings();
            } else {
                earnings = null;
                paymentDetail = null;
                description = null;
                usedCampaigns = null;
                barcode = null;
                receiptDetail = null;
                cancelled = null;
            }
            Amount discount;
            Amount total;
            // getTotalReturnAmount feeds the discount texts and getTotalPaymentAmount feeds the
            // total texts.
            if(paymentDetail != null) {
                discount = paymentDetail.getTotalReturnAmount();
                total = paymentDetail.getTotalPaymentAmount();
                paymentTitle = paymentDetail.getPaymentDetailLabelText();
            } else {
                paymentTitle = null;
                discount = null;
                total = null;
            }
            if(description == null) {
                description = null;
            }
            if(usedCampaigns != null) {
                campaignList = usedCampaigns.getCampaigns();
                campaignsTitle = usedCampaigns.getUsedCampaignLabelText();
            } else {
                campaignsTitle = null;
                campaignList = null;
            }
            String barcodeTitleValue;
            if(barcode != null) {
                barcodeCode = barcode.getBarcode();
                barcodeLabel = barcode.getBarcodeLabelText();
                barcodeTitleValue = barcode.getBarcodeDescription();
            } else {
                barcodeTitleValue = null;
                barcodeCode = null;
                barcodeLabel = null;
            }
            String receiptTitleValue;
            if(receiptDetail != null) {
                products = receiptDetail.getProducts();
                receiptTitleValue = receiptDetail.getReceiptLabelText();
            } else {
                receiptTitleValue = null;
                products = null;
            }
            // safeUnbox turns a null isReturn into false, so an item without that flag is treated
            // as not a return.
            boolean isCancelled = ViewDataBinding.safeUnbox(cancelled);
            if(itemFlags != 0L) {
                dirtyFlags |= isCancelled ? 32L : 16L;
            }
            if(earnings != null) {
                earningTransactions = earnings.getEarningTransactions();
                earningsTitle = earnings.getEarningLabelText();
            } else {
                earningsTitle = null;
                earningTransactions = null;
            }
            String discountLabelValue;
            Float discountValue;
            String discountFormattedValue;
            if(discount != null) {
                discountLabelValue = discount.getAmountLabelText();
                discountValue = discount.getAmount();
                discountFormattedValue = discount.getAmountText();
            } else {
                discountFormattedValue = null;
                discountLabelValue = null;
                discountValue = null;
            }
            String totalLabelValue;
            String totalFormattedValue;
            if(total != null) {
                totalLabelValue = total.getAmountLabelText();
                totalFormattedValue = total.getAmountText();
            } else {
                totalFormattedValue = null;
                totalLabelValue = null;
            }
            if(paymentTitle == null) {
                paymentTitle = null;
            }
            // A null campaign list counts as 0, which hides the campaigns layout below.
            int campaignCount = campaignList != null ? campaignList.size() : 0;
            if(campaignsTitle == null) {
                campaignsTitle = null;
            }
            barcodeTitle = barcodeTitleValue == null ? null : barcodeTitleValue;
            receiptTitle = receiptTitleValue == null ? null : receiptTitleValue;
            // The total text turns error_color for a return and turquoise otherwise, resolved from
            // the resources of detailText.
            totalColor = isCancelled ? ViewDataBinding.getColorFromResource(this.detailText, com.a101.plus.R.color.error_color)
                    : ViewDataBinding.getColorFromResource(this.detailText, com.a101.plus.R.color.turquoise);
            boolean notCancelled = !isCancelled;
            int transactionCount = earningTransactions != null ? earningTransactions.size() : 0;
            discountLabel = discountLabelValue == null ? null : discountLabelValue;
            // A null amount unboxes to 0.0, so the discount label and value show only for a
            // positive amount; for example 12.5 shows them, while 0.0 or a missing amount hides
            // them.
            float discountAmount = ViewDataBinding.safeUnbox(discountValue);
            campaignsVisible = campaignCount > 0;
            // The barcode code is visible exactly when the item is not a return.
            barcodeCodeVisible = ViewDataBinding.safeUnbox(notCancelled);
            earningsVisible = transactionCount > 0;
            discountVisible = discountAmount > 0.0F;
            discountFormatted = discountFormattedValue == null ? null : discountFormattedValue;
            totalFormatted = totalFormattedValue == null ? null : totalFormattedValue;
            totalLabel = totalLabelValue == null ? null : totalLabelValue;
        } else {
            totalColor = 0;
            barcodeCodeVisible = false;
            earningsVisible = false;
            discountVisible = false;
            campaignsVisible = false;
            earningsTitle = null;
            earningTransactions = null;
            barcodeTitle = null;
            paymentTitle = null;
            description = null;
            campaignsTitle = null;
            receiptTitle = null;
            discountFormatted = null;
            totalFormatted = null;
            campaignList = null;
            barcodeCode = null;
            barcodeLabel = null;
            products = null;
            discountLabel = null;
            totalLabel = null;
        }
        // 0xd is bits 1, 4 and 8, meaning the payment field changed, the view model changed, or
        // this is the first pass.
        long viewModelFlags = dirtyFlags & 0xdL;
        ArrayList paymentDetails;
        if(viewModelFlags != 0L) {
            ObservableField paymentDetailField;
            if(viewModel != null) {
                paymentDetailField = viewModel.getDetails();
            } else {
                paymentDetailField = null;
            }
            // Re-registers slot 0 on the current view model's field, so later changes to it reach
            // onFieldChange; with no view model, a null field is passed.
            this.updateRegistration(0, paymentDetailField);
            if(paymentDetailField != null) {
                // A field that holds null leaves the payment list null.
                paymentDetails = (ArrayList)paymentDetailField.get();
            } else {
                paymentDetails = null;
            }
        } else {
            paymentDetails = null;
        }
        // Uses the same mask as itemFlags, so the values computed above are written only when they
        // were computed from the item.
        if((dirtyFlags & 0xaL) != 0L) {
            RecyclerView achievementRecycler = this.achievementList;
            Intrinsics.checkNotNull(achievementRecycler, "recyclerView");
            // A null or empty list keeps whatever adapter the recycler already had; its section is
            // hidden by the visibility flags.
            if(earningTransactions != null && !earningTransactions.isEmpty()) {
                achievementRecycler.setAdapter(new AchievementAdapter(earningTransactions));
            }
            // campaignsLayout, like cardLayout below, is shown only when its list has at least one
            // entry.
            ViewExtKt.setVisible(this.campaignsLayout, campaignsVisible);
            RecyclerView receiptRecycler = this.receiptDetailList;
            Intrinsics.checkNotNull(receiptRecycler, "recyclerView");
            if(products != null && !products.isEmpty()) {
                receiptRecycler.setAdapter(new ReceiptDetailAdapter(products));
            }
            ViewExtKt.setVisible(this.cardLayout, earningsVisible);
            RecyclerView campaignRecycler = this.sectionList;
            Intrinsics.checkNotNull(campaignRecycler, "recyclerView");
            // As with the other lists, a null campaign list leaves the adapter unchanged.
            if((campaignList != null && !campaignList.isEmpty() ? 0 : 1) == 0) {
                campaignRecycler.setAdapter(new CampaignAdapter(campaignList));
            }
            // From here each text view receives one derived string, and it receives null when the
            // item or that part of it is missing.
            TextBindingAdapter.setText(this.headerText, earningsTitle);
            TextBindingAdapter.setText(this.subtitleText, barcodeTitle);
            TextBindingAdapter.setText(this.oldPriceText, paymentTitle);
            TextBindingAdapter.setText(this.discountText, receiptTitle);
            TextBindingAdapter.setText(this.dateText, barcodeLabel);
            TextBindingAdapter.setText(this.statusText, barcodeCode);
            ViewExtKt.setVisible(this.statusText, barcodeCodeVisible);
            // The discount label and value share discountVisible, so both appear or both hide
            // together.
            TextBindingAdapter.setText(this.orderNumberText, discountLabel);
            ViewExtKt.setVisible(this.orderNumberText, discountVisible);
            TextBindingAdapter.setText(this.totalText, discountFormatted);
            ViewExtKt.setVisible(this.totalText, discountVisible);
            TextBindingAdapter.setText(this.addressText, description);
            TextBindingAdapter.setText(this.deliveryText, totalLabel);
            TextBindingAdapter.setText(this.detailText, totalFormatted);
            // The color is applied on every item pass, after the text, so a change from return to
            // non-return also resets it.
            this.detailText.setTextColor(totalColor);
            TextBindingAdapter.setText(this.actionText, campaignsTitle);
        }
        if(viewModelFlags != 0L) {
            // The payment list binds to productsList and is driven only by the view model's field,
            // not by the item.
            RecyclerView paymentRecycler = this.productsList;
            Intrinsics.checkNotNull(paymentRecycler, "recyclerView");
            // Without a view model or a field value there is no list, and the adapter stays.
            if(paymentDetails != null && !paymentDetails.isEmpty()) {
                paymentRecycler.setAdapter(new PaymentDetailAdapter(paymentDetails));
            }
        }
        // Bit 8 is set only in the constructor, so the shopping_detail_title string is loaded into
        // paymentText on the first pass.
        if((dirtyFlags & 8L) != 0L) {
            TextView titleView = this.paymentText;
            TextBindingAdapter.setText(titleView, titleView.getResources().getString(com.a101.plus.R.string.shopping_detail_title));
        }
    }
}

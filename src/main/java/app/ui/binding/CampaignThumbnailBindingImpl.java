/*
 * Binds a Campaigns object and a list position onto a thumbnail row. It loads the image with a
 * placeholder, sets the name text, and sets a top margin of margin0 for position 0 and margin16
 * otherwise. The bits are 1 for campaign, 2 for position and 4 for the constructor's first pass.
 * Mask 5 covers the image and text and mask 6 covers the margin, so a new campaign does not
 * recompute the margin and a new position does not reload the image.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ImageViewExtKt;
import app.binding.adapters.ViewExtKt;
import adapters.TextBindingAdapter;
import com.a101.plus.R;
import com.cyrizo.a101.app.ui.profile.transactions.model.Campaigns;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;
import androidx.appcompat.content.res.AppCompatResources;

public class CampaignThumbnailBindingImpl extends CampaignBinding {

    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // rl_background is found by id and placed in slot 3. Slots 0 to 2 hold the root, the image
        // and the text.
        viewIdMap.put(R.id.rl_background, 3);
    }

    public CampaignThumbnailBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private CampaignThumbnailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[1], (RoundableLayout) bindings[3], (AppCompatTextView) bindings[2]);

        imageView.setTag(null);
        // The root is kept as a field because executeBindings sets its margin and reads resources
        // from it.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        textView.setTag(null);

        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Bit 4 lies in both masks 5 and 6, so the first pass sets the image, the text and the
            // margin.
            mDirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        
        Campaigns mCampaign = this.campaign;
        Integer mPosition = this.position;

        float sizeDiff = 0f;
        int count = 0;
        String image_url = null;
        String name = null;

        if ((mDirtyFlags & 5L) != 0L) {
            if (mCampaign != null) {
                image_url = mCampaign.getImageUrl();
                name = mCampaign.getName();
            }
        }
        if ((mDirtyFlags & 6L) != 0L) {
            // A null position unboxes to 0 and takes the first-row margin.
            count = ViewDataBinding.safeUnbox(mPosition);
            boolean isFirst = count == 0;

            // Position 0 gives margin0; position 3 gives margin16. getDimension returns pixels as
            // a float.
            sizeDiff = isFirst ?
                    rootLayout.getResources().getDimension(R.dimen.margin0) :
                    rootLayout.getResources().getDimension(R.dimen.margin16);

            if ((mDirtyFlags & 6L) != 0L)
                mDirtyFlags |= (isFirst ? 16L : 8L);
        }

        if ((5L & mDirtyFlags) != 0L) {
            // With a null campaign both values are null, and the ic_thumbnail drawable is passed
            // as the placeholder.
            ImageViewExtKt.loadImage(this.imageView, image_url, AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_thumbnail));
            TextBindingAdapter.setText(this.textView, name);
        }
        if ((mDirtyFlags & 6L) != 0L) {
            ViewExtKt.setTopMargin(this.rootLayout, sizeDiff);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }


    @Override
    public void setCampaign(Campaigns campaign) {
        // Bit 1 falls only in mask 5, so the image and text are rebound and the margin is left
        // alone.
        this.campaign = campaign;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    };

    @Override
    public void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            // Bit 2 falls only in mask 6, so only the top margin is recomputed.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(57);
        requestRebind();
    };

    @Override
    public boolean onFieldChange(int annotationIndex, Object fieldObject, int logIndex) {
        // No observable fields are registered, so changes arrive only through the setters.
        return false;
    }
}

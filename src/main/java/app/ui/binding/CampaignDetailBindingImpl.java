/*
 * Binds a campaign item, a media index and an activity onto one campaign detail component. Each
 * setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the object lock and picks the media at the index. It pushes
 * badges, the background image, the video URL, the activity and a computed content height into the
 * component. The badges and used marker are filled only for index 0; every other index gets null
 * badges and a false used value.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.common.components.campaign.A101CampaignDetailComponent;
import com.cyrizo.a101.app.ui.home.fragments.campaigns.fragment.campaigndetail.CampaignMediaType;
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.CampaignItem;
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.CampaignMedia;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

import java.util.ArrayList;

import app.dialog.ViewExtensionsKt;
import app.dialog.UiHelper;
import app.dialog.ViewUtils;

public class CampaignDetailBindingImpl extends FragmentImageCampaignBinding {

    /**
     * Bits in use: 1 campaign, 2 index, 16 activity, 32 the full first pass set by the
     * constructor. executeBindings tests the mask 51 (1|2|16|32), so any one of them reruns the
     * whole pass. Bits 64 to 2048 are only set on the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    public CampaignDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills 2 slots: slot 0 is the root ConstraintLayout and slot 1 the detail
        // component; no include list or id map is needed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private CampaignDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (A101CampaignDetailComponent) bindings[1]);

        // Clears the tags mapBindings used to locate these views now that they are held as
        // references.
        campaignDetailComponent.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view.
        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Replaces the initial -1 with bit 32 alone, which lies inside mask 51, so the first
            // pass binds everything.
            mDirtyFlags = 32L;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // Takes the bits and zeroes the field in one locked step, so a setter called during the
        // pass marks the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        
        CampaignItem mCampaign = this.campaign;
        Integer mIndex = this.index;
        androidx.fragment.app.FragmentActivity mActivity = this.fragment;
        String mCampaignMediaLeftBadge;
        boolean mCampaignUsedBadge;
        boolean mCampaignIsVideo = false;
        String mCampaignVideoUrl = null;
        String mCampaignMediaImage = null;
        String mCampaignMediaRightBadge;

        int count;
        boolean isFirst = false;
        ArrayList<CampaignMedia> mCampaignMedias;
        CampaignMedia mCampaignMediaToUse;
        CampaignMediaType campaignMediaType = null;

        if ((mDirtyFlags & 51L) != 0L) {
            mCampaignMedias = mCampaign != null ? mCampaign.getMedias() : null;
            // safeUnbox turns a null index into 0, so a missing index is treated as the first
            // media item.
            count = safeUnbox(mIndex);
            isFirst = count == 0;
            mCampaignMediaToUse = null;

            if (mCampaignMedias != null) {
                // The index must be a valid position in the media list; ArrayList.get throws
                // IndexOutOfBoundsException otherwise.
                mCampaignMediaToUse = mCampaignMedias.get(count);
            }

            if ((mDirtyFlags & 51L) != 0L) {
                // Records which branch was taken. Only 128 (used value), 512 (bottom badge) and
                // 2048 (header badge) are read below, and they are set only for index 0.
                if (isFirst) {
                    mDirtyFlags |= 128L;
                    mDirtyFlags |= 512L;
                    mDirtyFlags |= 2048L;
                } else {
                    mDirtyFlags |= 64L;
                    mDirtyFlags |= 256L;
                    mDirtyFlags |= 1024L;
                }
            }

            if (mCampaignMediaToUse != null) {
                campaignMediaType = mCampaignMediaToUse.getMediaType();
                mCampaignVideoUrl = mCampaignMediaToUse.getVideoUrl();
                mCampaignMediaImage = mCampaignMediaToUse.getThumbnailUrl();
            }

            // With no media, or an index that matched nothing, the type stays null and the result
            // is false.
            mCampaignIsVideo = campaignMediaType == CampaignMediaType.VIDEO;

            mCampaignMediaLeftBadge = (mDirtyFlags & 2048L) != 0L ? mCampaign != null ? mCampaign.getHeaderBadge() : null : null;
            mCampaignUsedBadge = (mDirtyFlags & 128L) != 0L ? mCampaign != null ? mCampaign.getUsedValue() : false : false;
            mCampaignMediaRightBadge = (mDirtyFlags & 512L) != 0L ? mCampaign != null ? mCampaign.getBottomBadge() : null : null;
        } else {
            mCampaignMediaLeftBadge = null;
            mCampaignUsedBadge = false;
            mCampaignMediaRightBadge = null;
        }

        // For index 2, for example, isFirst is false, so the used value becomes false and both
        // badges become null, and the component is bound with empty badge values.
        if ((mDirtyFlags & 51L) != 0L) {
            mCampaignUsedBadge = isFirst ? mCampaignUsedBadge : false;
            mCampaignMediaLeftBadge = isFirst ? mCampaignMediaLeftBadge : null;
            mCampaignMediaRightBadge = isFirst ? mCampaignMediaRightBadge : null;
        } else {
            mCampaignUsedBadge = false;
            mCampaignMediaLeftBadge = null;
            mCampaignMediaRightBadge = null;
        }

        if ((mDirtyFlags & 51L) != 0L) {
            A101CampaignDetailComponent component = this.campaignDetailComponent;
            boolean mCampaignIsVideo2 = mCampaignIsVideo;
            Boolean mUsedBadge = mCampaignUsedBadge;
            // The header badge is what reaches bindRightBadge, and the bottom badge is what
            // reaches bindLeftBadge.
            String mRightBadge = mCampaignMediaLeftBadge;
            String mLeftBadge = mCampaignMediaRightBadge;
            String mBackgroundImage = mCampaignMediaImage;
            androidx.fragment.app.FragmentActivity mFragment = mActivity;
            String mVideoUrl = mCampaignVideoUrl;

            if (component != null)
                A101CampaignDetailComponent.bindLeftBadge(component, mLeftBadge);
            
            if (component != null)
                A101CampaignDetailComponent.bindRightBadge(component, mRightBadge);

            if (component != null)
                A101CampaignDetailComponent.bindBackgroundImage(component, mBackgroundImage);

            if (component != null)
                A101CampaignDetailComponent.bindUsedBadge(component, mUsedBadge);

            ProfileBaseBinding profileBinding = null;

            if (component != null) {
                profileBinding = component.getBinding();
            }

            if (profileBinding != null) {
                // The divider in the component's inner binding is shown when the media is a video.
                profileBinding.setDividerVisible(mCampaignIsVideo2);
            }

            // Activity and video URL are passed only when non-null, so a null value makes no call
            // and the component keeps what it already held.
            if (mFragment != null && component != null) {
                component.setActivity(mFragment);
            }

            if (mVideoUrl != null && component != null) {
                component.setVideoUrl(mVideoUrl);
            }

            if (component != null) {
                ProfileBaseBinding profileBase = component.getBinding();

                if (profileBase != null) {
                    RoundableLayout roundableLayout = profileBase.contentLayout;

                    if (roundableLayout != null) {
                        // Height keeps a 335:150 ratio to the screen width minus 40dp of margins
                        int width = UiHelper.INSTANCE.getScreenWidth() - ViewExtensionsKt.dpToPxOf(component.getContext(), 40);
                        // Integer division truncates. With a 1080 px screen and 40 dp equal to 105
                        // px, width is 975 and the height is 150 * 975 / 335 = 436 px.
                        ViewUtils.INSTANCE.setHeight(roundableLayout, 150 * width / 335);
                    }
                }
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including bit 32 from construction before the first pass has
        // run.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setFragment(androidx.fragment.app.FragmentActivity fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Bit 16 is inside mask 51, so a new activity reruns the full pass.
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    };

    @Override
    public void setCampaign(CampaignItem campaign) {
        this.campaign = campaign;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    };

    @Override
    public void setIndex(Integer index) {
        this.index = index;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(57);
        requestRebind();
    };

    /**
     * No observable fields are registered, so only the setters trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int annotationIndex, Object fieldObject, int logIndex) {
        return false;
    }
}

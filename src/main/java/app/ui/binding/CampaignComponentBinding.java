/*
 * Binds a campaign item and its list position onto a home campaigns component. The setters store
 * their value, set a dirty bit under the object's lock and request a rebind. executeBindings takes
 * those bits and reads only what they call for: the position picks the shape, and the shape picks
 * which image and badge getters run. A campaign change also pushes the frequency state onto the
 * component.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.common.components.home.A101HomeCampaignsComponent;
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.CampaignItem;

public class CampaignComponentBinding extends ItemCampaignBinding {
	
	/**
	 * Bit 1 marks a new campaign, 2 a new position and 4 the first full bind. The shape bits 8 to
	 * 0x100 are only added to the local copy inside executeBindings. At -1 every bit is set until
	 * the constructor narrows it to 4.
	 */
	public long dirtyFlags = -1;

	public CampaignComponentBinding(DataBindingComponent bindingComponent, View root) {
		// No id map is passed, so mapBindings fills both slots from binding tags alone: slot 0 is
		// the ConstraintLayout and slot 1 is the campaigns component.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
	}

	private CampaignComponentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent,
			root,
			0,
			(A101HomeCampaignsComponent)bindings[1],
			(ConstraintLayout)bindings[0]);
		
		component.setTag((Object)null);
		layout.setTag((Object)null);
		root.setTag(R.id.dataBinding, (Object)this);
		
		synchronized (this) {
			dirtyFlags = 4L;
		}
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	@Override
	public void setCampaign(com.cyrizo.a101.app.ui.home.fragments.campaigns.models.CampaignItem campaign) {
		this.campaign = campaign;
		synchronized (this) {
			dirtyFlags = dirtyFlags | 1L;
		}
		notifyPropertyChanged(46);
		
		super.requestRebind();
	}
	@Override
	public void setPosition(java.lang.Integer position) {
		this.position = position;
		synchronized (this) {
			// Bit 2 alone re-runs the shape choice and bindCampaign but skips the frequency block,
			// which needs bit 1 or 4.
			dirtyFlags = dirtyFlags | 2L;
		}
		notifyPropertyChanged(58);
		
		super.requestRebind();
	}
	@Override
	public void executeBindings() {
		long dirtyFlags;
		// Takes and clears the bits in one locked step, so a setter called meanwhile sets a fresh
		// bit for the next pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		CampaignItem campaign = this.campaign;
		java.lang.Integer position = this.position;
		long campaignOrPositionChanged = dirtyFlags & 7L;
		boolean isRectangle = false;
		boolean campaignIsSpecialFrequency;
		int balancePercentRemaining;
		boolean campaignUsedValue;
		com.cyrizo.a101.app.ui.common.components.home.ShapeType componentTypeCampaignShapeType;
		java.lang.String balanceTotalText;
		java.lang.String needToEarnText;
		java.lang.String campaignName;
		java.lang.String campaignHeaderBadge;
		if (campaignOrPositionChanged != 0L) {
			if ((dirtyFlags & 5L) != 0L) {
				java.lang.Boolean specialFrequency;
				java.lang.Integer balancePercentRemainingValue;
				if (campaign != null) {
					balanceTotalText = campaign.getBalanceTotalValueText();
					needToEarnText = campaign.getNeedToEarnText();
					specialFrequency = campaign.isSpecialFrequency();
					balancePercentRemainingValue = campaign.getBalancePercentRemainingValue();
				} else {
					specialFrequency = null;
					balancePercentRemainingValue = null;
					balanceTotalText = null;
					needToEarnText = null;
				}
				campaignIsSpecialFrequency = ViewDataBinding.safeUnbox(specialFrequency);
				balancePercentRemaining = ViewDataBinding.safeUnbox(balancePercentRemainingValue);
			} else {
				campaignIsSpecialFrequency = false;
				balancePercentRemaining = 0;
				balanceTotalText = null;
				needToEarnText = null;
			}
			if (campaign != null) {
				campaignUsedValue = campaign.getUsedValue();
				campaignName = campaign.getName();
				campaignHeaderBadge = campaign.getHeaderBadge();
			} else {
				campaignUsedValue = false;
				campaignName = null;
				campaignHeaderBadge = null;
			}
			// safeUnbox turns a null position into 0, so only position 2 gives a rectangle; null,
			// 0, 1 and 3 all give a square.
			if (ViewDataBinding.safeUnbox(position) == 2) {
				isRectangle = true;
			}
			// the shape decides which image and badge getters are read below
			if (campaignOrPositionChanged != 0L) {
				if (isRectangle) {
					dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x100L;
				} else {
					dirtyFlags = dirtyFlags | 8L | 0x20L | 0x80L;
				}
			}
			componentTypeCampaignShapeType = isRectangle ? com.cyrizo.a101.app.ui.common.components.home.ShapeType.RECTANGLE
					: com.cyrizo.a101.app.ui.common.components.home.ShapeType.SQUARE;
		} else {
			campaignIsSpecialFrequency = false;
			balancePercentRemaining = 0;
			campaignUsedValue = false;
			balanceTotalText = null;
			needToEarnText = null;
			campaignName = null;
			campaignHeaderBadge = null;
			componentTypeCampaignShapeType = null;
		}
		// Each getter runs only when its shape bit is set. For position 2 the local flags gain
		// 0x10, 0x40 and 0x100, so getImageUrl and getBottomBadge are read and getSmallImageUrl is
		// not.
		java.lang.String campaignImageUrl = (dirtyFlags & 0x40L) != 0L && campaign != null ? campaign.getImageUrl() : null;
		java.lang.String campaignBottomBadge = (dirtyFlags & 0x100L) != 0L && campaign != null ? campaign.getBottomBadge() : null;
		java.lang.String campaignSmallImageUrl = (dirtyFlags & 0x20L) != 0L && campaign != null ? campaign.getSmallImageUrl() : null;
		long bindingsChanged = dirtyFlags & 7L;
		java.lang.String imageUrl;
		java.lang.String bottomBadge;
		if (bindingsChanged != 0L) {
			// A square shows the small image and no bottom badge; a rectangle shows the full image
			// and its bottom badge.
			imageUrl = !isRectangle ? campaignSmallImageUrl : campaignImageUrl;
			bottomBadge = !isRectangle ? null : campaignBottomBadge;
		} else {
			bottomBadge = null;
			imageUrl = null;
		}
		if (bindingsChanged != 0L) {
			A101HomeCampaignsComponent.bindCampaign(this.component, campaignName, campaignHeaderBadge, bottomBadge, imageUrl, Boolean.FALSE, null, componentTypeCampaignShapeType, campaignUsedValue);
		}
		// Runs for bit 1 or 4 only. After setPosition(2) alone the flags are 2, 2 & 5 is 0, and
		// updateFrequency is not called again.
		if ((dirtyFlags & 5L) != 0L) {
			A101HomeCampaignsComponent component = this.component;
			int componentFlags = A101HomeCampaignsComponent.FLAGS;
			if (component != null) {
				A101HomeCampaignsComponent.updateFrequency(component, campaignIsSpecialFrequency);
			}
			// The section index is updated only for special-frequency campaigns; other campaigns
			// leave the previous value on the component.
			if (campaignIsSpecialFrequency) {
				if (component != null) {
					ui.support.ListUtils.letBoth(balanceTotalText, needToEarnText, new app.ui.home.ComponentClickListener(component));
				}
				HomeSectionBinding sectionBinding;
				if (component != null) {
					sectionBinding = component.getBinding();
				} else {
					sectionBinding = null;
				}
				if (sectionBinding != null) {
					sectionBinding.setSectionIndex(balancePercentRemaining);
				}
			}
		}
	}
}

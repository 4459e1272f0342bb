/*
 * Binds the home screen: ten setter variables and five observable fields of MainViewModel and
 * HomeViewModel drive the banner, punch cards, campaign, products, survey, recipes and greeting
 * views. Setters and field callbacks only OR a bit into mDirtyFlags and request a rebind.
 * executeBindings later snapshots those bits, reads each source only when a mask that needs it is
 * set, re-registers the observable fields it reads, then updates each view group under the mask
 * its values were computed with. Some derived values depend on one another, so branch bits set
 * mid-pass pull extra reads into the same pass.
 */
package app.ui.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.TextViewExtKt;
import app.binding.adapters.ViewExtKt;
import com.a101.plus.R;
import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.cyrizo.a101.app.ui.common.components.home.A101HomeCampaignsComponent;
import com.cyrizo.a101.app.ui.common.components.home.A101HomeProductComponent;
import com.cyrizo.a101.app.ui.common.components.home.A101HomePunchComponent;
import com.cyrizo.a101.app.ui.common.components.home.A101HomeRecipeComponent;
import com.cyrizo.a101.app.ui.common.components.home.A101HomeSurveyComponent;
import com.cyrizo.a101.app.ui.common.components.home.ShapeType;
import com.cyrizo.a101.app.ui.home.HomeViewModel;
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.CampaignItem;
import com.cyrizo.a101.app.ui.home.fragments.main.MainViewModel;
import com.cyrizo.a101.app.ui.home.fragments.main.model.PunchCardsResponse;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;
import com.xw.repo.widget.BounceScrollView;
import adapters.TextBindingAdapter;
import app.dialog.UiHelper;

import java.util.ArrayList;

/**
 * Home screen binding. Dirty bits: 0x1..0x10 are the five observed fields (local ids 0..4),
 * 0x20..0x4000 the ten setter variables, 0x8000 the initial full pass; bits from 0x10000 up are
 * set only inside executeBindings to record which branch of a condition was taken.
 */
public class HomeBindingImpl extends HomeBinding {

    /**
     * Views found by id rather than by binding tag; mapBindings puts each into the slot given
     * here, 20 to 39.
     */
    public static final SparseIntArray sViewIdIndexes = new SparseIntArray();

    // view id -> index in the mapped bindings array
    static {
        sViewIdIndexes.put(R.id.iv_background, 20);
        sViewIdIndexes.put(R.id.lottie, 21);
        sViewIdIndexes.put(R.id.blur_view, 22);
        sViewIdIndexes.put(R.id.pull_to_refresh_lottie, 23);
        sViewIdIndexes.put(R.id.rl_info_area, 24);
        sViewIdIndexes.put(R.id.cl_balance_container, 25);
        sViewIdIndexes.put(R.id.rl_create_account, 26);
        sViewIdIndexes.put(R.id.iv_icon, 27);
        sViewIdIndexes.put(R.id.rl_shopping, 28);
        sViewIdIndexes.put(R.id.iv_icon2, 29);
        sViewIdIndexes.put(R.id.rl_spend, 30);
        sViewIdIndexes.put(R.id.iv_icon3, 31);
        sViewIdIndexes.put(R.id.cl_container, 32);
        sViewIdIndexes.put(R.id.guideline, 33);
        sViewIdIndexes.put(R.id.nested_scroll_view, 34);
        sViewIdIndexes.put(R.id.cl_root, 35);
        sViewIdIndexes.put(R.id.rl_scroll, 36);
        sViewIdIndexes.put(R.id.tv_today_campaigns, 37);
        sViewIdIndexes.put(R.id.rvCampaigns, 38);
        sViewIdIndexes.put(R.id.iv_stores, 39);
    }

    /**
     * Public entry point; the private constructor below turns the mapped slots into fields once
     * mapBindings returns.
     */
    public HomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Forty slots: 0..19 are views with an id in the layout that carry a binding tag, 20..39
        // the ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, null, sViewIdIndexes));
    }

    /**
     * Slots are cast to the view types the HomeBinding constructor expects, in its parameter
     * order; a slot holding another type would fail here with a ClassCastException.
     */
    private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields are the observable fields watched through onFieldChange.
        super(bindingComponent, root, 5, (LottieAnimationView) bindings[7], (RealtimeBlurView) bindings[22],
                (A101HomePunchComponent) bindings[9], (A101HomePunchComponent) bindings[10],
                (A101HomePunchComponent) bindings[11], (A101HomePunchComponent) bindings[12],
                (ConstraintLayout) bindings[25], (ConstraintLayout) bindings[32], (ConstraintLayout) bindings[24],
                (ConstraintLayout) bindings[35], (A101HomeCampaignsComponent) bindings[13],
                (RoundableLayout) bindings[19], (A101HomeSurveyComponent) bindings[17], (Guideline) bindings[33],
                (ImageView) bindings[20], (AppCompatImageView) bindings[27], (AppCompatImageView) bindings[29],
                (AppCompatImageView) bindings[31], (AppCompatImageView) bindings[39], (LinearLayout) bindings[8],
                (LottieAnimationView) bindings[21], (A101HomeProductComponent) bindings[14],
                (BounceScrollView) bindings[34], (LottieAnimationView) bindings[23],
                (A101HomeRecipeComponent) bindings[15], (A101HomeRecipeComponent) bindings[18],
                (RoundableLayout) bindings[26], (ConstraintLayout) bindings[24], (ConstraintLayout) bindings[36],
                (RoundableLayout) bindings[28], (RoundableLayout) bindings[30], (RecyclerView) bindings[38],
                (TextView) bindings[4], (AppCompatTextView) bindings[16], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[3],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[37]);
        // Clearing the tags stops views that carried binding tags from being taken for nested
        // bindings later.
        this.lottieView.setTag(null);
        this.chart1.setTag(null);
        this.chart2.setTag(null);
        this.chart3.setTag(null);
        this.chart4.setTag(null);
        this.rootLayout.setTag(null);
        this.campaignsComponent.setTag(null);
        this.campaignsLayout.setTag(null);
        this.surveyComponent.setTag(null);
        this.layoutThree.setTag(null);
        this.productComponent.setTag(null);
        this.recipeComponent.setTag(null);
        this.recipeComponentTwo.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        this.textFive.setTag(null);
        this.textSix.setTag(null);
        this.textSeven.setTag(null);
        // Lets the binding be retrieved from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x8000 is the full-rebind bit; every block in executeBindings includes it in its
            // mask so the first pass binds everything.
            mDirtyFlags = 32768L;
        }
        // Schedules the first executeBindings, which carries 0x8000 and so runs every view block.
        requestRebind();
    }

    /**
     * Any bit, whether set by a setter, a field callback or the constructor, means the views are
     * out of date.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The parameter is a FragmentActivity; bit 0x80 reaches the product block (0xc280) and the
     * recipe initialisation (0xc080), where the activity is passed on.
     */
    @Override
    public void setFragmentManager(androidx.fragment.app.FragmentActivity fragmentManager) {
        this.fragmentManager = fragmentManager;
        synchronized(this) {
            // Each setter ORs in only its own bit, so a later pass redoes only the blocks whose
            // masks include it.
            mDirtyFlags |= 0x80L;
        }
        // Every setter follows this order: store the value, set its bit under the lock, notify
        // listeners of its property id, request a rebind.
        notifyPropertyChanged(2);
        requestRebind();
    }
    /**
     * Bit 0x400 re-reads the survey flag (0x8408) and the feature recipes (0xc418), and redoes
     * both survey-dependent margins (0x8408, 0x8c08).
     */
    @Override
    public void setHomeViewModel(HomeViewModel homeViewModel) {
        this.mHomeViewModel = homeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }
    /**
     * Bit 0x20 reaches the banner views (0x8020), the four punch charts (0xc021) and the greeting
     * (0x9020).
     */
    @Override
    public void setShowBanner(Boolean showBanner) {
        this.showBanner = showBanner;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }
    /**
     * Bit 0x1000 is only in the greeting mask 0x9020, so a new title touches textSeven alone.
     */
    @Override
    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }
    /**
     * Bit 0x40 only reaches the campaign block (0xe042); the value is passed to bindCampaign
     * without unboxing.
     */
    @Override
    public void setLoggedIn(Boolean loggedIn) {
        this.loggedIn = loggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }
    /**
     * Bit 0x800 reaches the survey rate, survey visibility and second recipe margin (0x8800), and
     * the campaigns margin (0x8c08).
     */
    @Override
    public void setBadgeCount(Integer badgeCount) {
        this.mBadgeCount = badgeCount;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(62);
        requestRebind();
    }
    /**
     * Bit 0x4000 is in every view-model mask, so a new main view model re-reads and re-registers
     * punches, campaign, products and recipes, and rebinds the product and recipe components.
     */
    @Override
    public void setMainViewModel(MainViewModel mainViewModel) {
        this.mainViewModel = mainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(89);
        requestRebind();
    }
    /**
     * Bit 0x200 only reaches the product block (0xc280); a null manager is not passed on.
     */
    @Override
    public void setSupportFragmentManager(FragmentManager supportFragmentManager) {
        this.supportFragmentManager = supportFragmentManager;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }
    /**
     * Bit 0x100 only reaches textThree (0x8100).
     */
    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
    /**
     * Bit 0x2000 is in the campaign mask 0xe042, so the campaign is re-read and rebound with the
     * new footer text.
     */
    @Override
    public void setFooterText(String footerText) {
        this.footerText = footerText;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the first argument of the v(...) calls in executeBindings: 0 punches, 1
        // campaign, 2 products, 3 survey flag, 4 recipes.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentPunches((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeCurrentCampaign((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeProducts((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeShouldHideMonthlySurvey((androidx.databinding.ObservableField) object, fieldId);
            case 4 :
                return onChangeFeatureRecipes((androidx.databinding.ObservableField) object, fieldId);
        }
        // Unknown local ids return false, so no rebind is requested for them.
        return false;
    }
    private boolean onChangeCurrentPunches(androidx.databinding.ObservableField currentPunches, int fieldId) {
        // fieldId 0 means the whole value changed; other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the punches handler; each of these marks only its own field bit, 0x2, 0x4, 0x8
     * or 0x10.
     */
    private boolean onChangeCurrentCampaign(androidx.databinding.ObservableField currentCampaign, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProducts(androidx.databinding.ObservableField products, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShouldHideMonthlySurvey(androidx.databinding.ObservableField shouldHideMonthlySurvey, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeatureRecipes(androidx.databinding.ObservableField featureRecipes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: it first computes derived values under masks, then applies them to views
     * under matching masks, so each view block uses values computed in this same pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Read and cleared under the lock so a change arriving during the pass sets a fresh
            // bit and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each variable is read once into a local, so all blocks of this pass use the same value;
        // a setter storing a new value meanwhile sets its bit again and triggers another pass.
        Boolean showBanner = this.showBanner;
        Boolean loggedIn = this.loggedIn;
        androidx.fragment.app.FragmentActivity fragmentManager = this.fragmentManager;
        String subtitle = this.subtitle;
        FragmentManager supportFragmentManager = this.supportFragmentManager;
        HomeViewModel homeViewModel = this.mHomeViewModel;
        Integer badgeCount = this.mBadgeCount;
        String headerTitle = this.headerTitle;
        String footerText = this.footerText;
        MainViewModel mainViewModel = this.mainViewModel;
        boolean bannerHidden;
        boolean showBannerValue;
        // 0xd021 covers every consumer of showBannerValue: banner views (0x20), punch cards (0x1)
        // and the greeting (0x1000), plus the full pass.
        if ((dirtyFlags & 0xd021L) != 0L) {
            // Example: a null showBanner unboxes to false, so with 0x8020 set bannerHidden becomes
            // true, showing layoutThree and textSix.
            showBannerValue = ViewDataBinding.safeUnbox(showBanner);
            if ((dirtyFlags & 0x8020L) != 0L) {
                // Computed only when the banner bit or full pass is set, as it feeds only the
                // 0x8020 block.
                bannerHidden = !showBannerValue;
            } else {
                // Placeholder: bannerHidden is applied only under 0x8020.
                bannerHidden = false;
            }
        } else {
            showBannerValue = false;
            bannerHidden = false;
        }
        // Mask 0x8408 covers the survey flag field (0x8), the home view model (0x400) and the full
        // pass.
        long surveyHiddenDirty = dirtyFlags & 0x8408L;
        float surveyContainerMargin = 0.0F;
        ArrayList featureRecipesList = null;
        boolean surveyHidden;
        boolean surveyVisible;
        float textTwoMargin;
        // Declared outside the block so the later re-read can reuse the field and the value read
        // here.
        androidx.databinding.ObservableField shouldHideMonthlySurvey;
        Boolean shouldHideMonthlySurveyValue;
        // A pass triggered by, for example, only the footer text skips this read and leaves the
        // survey values at their defaults.
        if (surveyHiddenDirty != 0L) {
            if (homeViewModel != null) {
                shouldHideMonthlySurvey = homeViewModel.shouldHideMonthlySurvey;
            } else {
                shouldHideMonthlySurvey = null;
            }
            // Registering the field before reading it keeps the binding notified of later changes,
            // including when the field is null.
            updateRegistration(3, shouldHideMonthlySurvey);
            if (shouldHideMonthlySurvey != null) {
                shouldHideMonthlySurveyValue = (Boolean) shouldHideMonthlySurvey.get();
            } else {
                shouldHideMonthlySurveyValue = null;
            }
            // A null flag unboxes to false, so the survey counts as visible and textTwo gets
            // margin30.
            surveyHidden = ViewDataBinding.safeUnbox(shouldHideMonthlySurveyValue);
            surveyVisible = !surveyHidden;
            // Records the branch in the pass-local flags: 0x2000000 when visible, 0x1000000 when
            // hidden.
            if (surveyHiddenDirty != 0L) {
                if (surveyVisible) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if (surveyVisible) {
                // Example: survey shown gives textTwo a top margin of margin30, hidden gives
                // margin10.
                textTwoMargin = textTwo.getResources().getDimension(R.dimen.margin30);
            } else {
                textTwoMargin = textTwo.getResources().getDimension(R.dimen.margin10);
            }
        } else {
            // Defaults for a pass that does not touch the survey flag; surveyHidden may still be
            // re-read further down.
            textTwoMargin = 0.0F;
            shouldHideMonthlySurvey = null;
            shouldHideMonthlySurveyValue = null;
            surveyHidden = false;
            surveyVisible = false;
        }
        // Mask 0x8c08 adds the badge bit 0x800 to the survey-flag mask, since the survey margin
        // depends on both.
        long badgeDirty = dirtyFlags & 0x8c08L;
        boolean surveyPending;
        float recipeTwoMargin;
        int badgeCountValue;
        if (badgeDirty != 0L) {
            // Example: a null badge unboxes to 0, which is not 100, so surveyPending is true and
            // the survey component shows.
            badgeCountValue = ViewDataBinding.safeUnbox(badgeCount);
            // A value of 100 counts as a completed survey: the survey component is shown only for
            // other values.
            if (badgeCountValue != 100) {
                surveyPending = true;
            } else {
                surveyPending = false;
            }
            if (badgeDirty != 0L) {
                // 0x8000000 marks a pending survey; the later re-read mask includes it, so
                // surveyHidden is fetched even when only the badge changed.
                dirtyFlags |= surveyPending ? 134217728L : 67108864L;
            }
            // The rate and second recipe margin depend only on the badge, so the narrower mask
            // 0x8800 leaves out the survey-flag and home-view-model bits.
            long badgeOnlyDirty = dirtyFlags & 0x8800L;
            if (badgeOnlyDirty != 0L) {
                int surveyDone;
                if (badgeCountValue == 100) {
                    surveyDone = 1;
                } else {
                    surveyDone = 0;
                }
                // Branch bits for the badge: 0x20000 when the count is 100, 0x10000 otherwise.
                if (badgeOnlyDirty != 0L) {
                    dirtyFlags |= surveyDone != 0 ? 131072L : 65536L;
                }
                if (surveyDone != 0) {
                    // With the survey done and hidden, the second recipe block moves up by
                    // margin15; otherwise it sits margin5 lower.
                    recipeTwoMargin = -recipeComponentTwo.getResources().getDimension(R.dimen.margin15);
                } else {
                    recipeTwoMargin = recipeComponentTwo.getResources().getDimension(R.dimen.margin5);
                }
            } else {
                // Placeholder, since recipeTwoMargin is applied only under 0x8800.
                recipeTwoMargin = 0.0F;
            }
        } else {
            recipeTwoMargin = 0.0F;
            surveyPending = false;
            badgeCountValue = 0;
        }
        String imageUrl;
        String bottomBadge;
        String headerBadge;
        boolean campaignUsed;
        int hasFeatureRecipes;
        PunchCardsResponse currentPunches;
        String campaignName;
        boolean hasProducts;
        // 0xe6ff joins all masks of the view-model-derived blocks below, so none of them are read
        // unless some relevant bit is set.
        if ((dirtyFlags & 0xe6ffL) != 0L) {
            // Punches are also read when the banner bit 0x20 is set, because bindPunchCards takes
            // both values together.
            if ((dirtyFlags & 0xc021L) != 0L) {
                androidx.databinding.ObservableField currentPunchesField;
                if (mainViewModel != null) {
                    currentPunchesField = mainViewModel.currentPunches;
                } else {
                    currentPunchesField = null;
                }
                // Registering even a null field replaces the previous listener in slot 0, so an
                // old view model stops triggering rebinds.
                updateRegistration(0, currentPunchesField);
                if (currentPunchesField != null) {
                    currentPunches = (PunchCardsResponse) currentPunchesField.get();
                } else {
                    currentPunches = null;
                }
            } else {
                currentPunches = null;
            }
            // Any path that does not reach a non-null campaign falls through to the null defaults.
            campaign: {
                // The mask includes loggedIn (0x40) and footerText (0x2000) though neither affects
                // this read, because bindCampaign runs under the same mask and needs the campaign
                // values in that pass.
                if ((dirtyFlags & 0xe042L) != 0L) {
                    androidx.databinding.ObservableField currentCampaignField;
                    if (mainViewModel != null) {
                        currentCampaignField = mainViewModel.currentCampaign;
                    } else {
                        currentCampaignField = null;
                    }
                    updateRegistration(1, currentCampaignField);
                    CampaignItem currentCampaign;
                    if (currentCampaignField != null) {
                        currentCampaign = (CampaignItem) currentCampaignField.get();
                    } else {
                        currentCampaign = null;
                    }
                    // All five values come from this one campaign object, so a null campaign nulls
                    // them together.
                    if (currentCampaign != null) {
                        headerBadge = currentCampaign.getHeaderBadge();
                        bottomBadge = currentCampaign.getBottomBadge();
                        imageUrl = currentCampaign.getImageUrl();
                        campaignUsed = currentCampaign.getUsedValue();
                        campaignName = currentCampaign.getName();
                        // Leaves the labelled block so the null defaults below are skipped.
                        break campaign;
                    }
                }
                campaignName = null;
                headerBadge = null;
                bottomBadge = null;
                imageUrl = null;
                campaignUsed = false;
            }
            // Mask 0xc004 covers the products field, the main view model and the full pass.
            if ((dirtyFlags & 0xc004L) != 0L) {
                androidx.databinding.ObservableField productsField;
                if (mainViewModel != null) {
                    productsField = mainViewModel.products;
                } else {
                    productsField = null;
                }
                updateRegistration(2, productsField);
                ArrayList productsList;
                if (productsField != null) {
                    productsList = (ArrayList) productsField.get();
                } else {
                    productsList = null;
                }
                // A null list counts as empty, so the product component is hidden.
                if ((productsList != null ? productsList.size() : 0) != 0) {
                    hasProducts = true;
                } else {
                    hasProducts = false;
                }
            } else {
                hasProducts = false;
            }
            // Includes the survey bits 0x8 and 0x400 because recipe visibility also depends on the
            // survey flag.
            long featureRecipesDirty = dirtyFlags & 0xc418L;
            if (featureRecipesDirty != 0L) {
                androidx.databinding.ObservableField featureRecipesField;
                if (mainViewModel != null) {
                    featureRecipesField = mainViewModel.featureRecipes;
                } else {
                    featureRecipesField = null;
                }
                updateRegistration(4, featureRecipesField);
                if (featureRecipesField != null) {
                    featureRecipesList = (ArrayList) featureRecipesField.get();
                }
                // A null or empty list counts as no recipes.
                if ((featureRecipesList != null ? featureRecipesList.size() : 0) != 0) {
                    hasFeatureRecipes = 1;
                } else {
                    hasFeatureRecipes = 0;
                }
                if (featureRecipesDirty != 0L) {
                    long recipeFlags;
                    long visibilityFlag;
                    if (hasFeatureRecipes != 0) {
                        recipeFlags = dirtyFlags | 0x80000L;
                        visibilityFlag = 2097152L;
                    } else {
                        recipeFlags = dirtyFlags | 0x40000L;
                        visibilityFlag = 1048576L;
                    }
                    // Example: two recipes give 0x80000 | 0x200000; both are in the re-read mask
                    // below, so the survey flag is read for the visibility choice.
                    dirtyFlags = recipeFlags | visibilityFlag;
                }
            } else {
                // Placeholder; recipe visibility is applied only under 0xc418, where this value is
                // computed.
                hasFeatureRecipes = 0;
            }
        } else {
            campaignName = null;
            currentPunches = null;
            headerBadge = null;
            bottomBadge = null;
            imageUrl = null;
            hasFeatureRecipes = 0;
            hasProducts = false;
            campaignUsed = false;
        }
        // Re-reads the survey flag when the recipe branch bit 0x80000 was just set, because recipe
        // visibility depends on it even if 0x8408 was clear.
        if ((dirtyFlags & 0x8280000L) != 0L) {
            // When the survey-flag bits were clear the local is still null here, so the field is
            // taken from the home view model when one is set.
            if (homeViewModel != null) {
                shouldHideMonthlySurvey = homeViewModel.shouldHideMonthlySurvey;
            }
            updateRegistration(3, shouldHideMonthlySurvey);
            // With a null field this falls back to the value read earlier, which is null when
            // 0x8408 was clear, so surveyHidden becomes false.
            surveyHidden = ViewDataBinding.safeUnbox(shouldHideMonthlySurvey != null ? (Boolean) shouldHideMonthlySurvey.get() : shouldHideMonthlySurveyValue);
            if ((dirtyFlags & 0x80000L) != 0L) {
                surveyVisible = !surveyHidden;
                // Branch bits are recorded only when the survey mask was already dirty;
                // surveyVisible itself is updated regardless.
                if ((dirtyFlags & 0x8408L) != 0L) {
                    if (surveyVisible) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            }
        }
        boolean recipeTwoVisible;
        boolean recipeOneVisible;
        // Same mask as the recipe read, so hasFeatureRecipes is fresh whenever this block runs.
        if ((dirtyFlags & 0xc418L) != 0L) {
            // With recipes present, the first recipe block shows only while the survey is hidden
            // and the second only while it is visible, so at most one appears.
            recipeOneVisible = hasFeatureRecipes != 0 ? surveyHidden : false;
            // Example: recipes present and survey hidden give recipeOneVisible true and
            // recipeTwoVisible false; with no recipes both are false.
            recipeTwoVisible = hasFeatureRecipes == 0 ? false : surveyVisible;
        } else {
            recipeTwoVisible = false;
            recipeOneVisible = false;
        }
        long surveyMarginDirty = dirtyFlags & 0x8c08L;
        if (surveyMarginDirty != 0L) {
            // The hidden state only increases the margin when a survey is still pending; otherwise
            // the smaller margin4 is used.
            if (!surveyPending) {
                // Example: badge 100 with the survey flag true still gives margin4, because a
                // completed survey is not pending.
                surveyHidden = false;
            }
            if (surveyMarginDirty != 0L) {
                // Branch bits for the margin: 0x800000 when the hidden state counts, 0x400000
                // otherwise.
                dirtyFlags |= surveyHidden ? 8388608L : 4194304L;
            }
            if (surveyHidden) {
                surveyContainerMargin = campaignsLayout.getResources().getDimension(R.dimen.margin40);
            } else {
                surveyContainerMargin = campaignsLayout.getResources().getDimension(R.dimen.margin4);
            }
        }
        // lottieView, textOne, textThree and textFour follow showBanner; layoutThree and textSix
        // show in the opposite state.
        if ((dirtyFlags & 0x8020L) != 0L) {
            ViewExtKt.setVisible(lottieView, showBannerValue);
            ViewExtKt.setVisible(layoutThree, bannerHidden);
            ViewExtKt.setVisible(textOne, showBannerValue);
            ViewExtKt.setVisible(textThree, showBannerValue);
            ViewExtKt.setVisible(textFour, showBannerValue);
            ViewExtKt.setVisible(textSix, bannerHidden);
        }
        if ((dirtyFlags & 0xc021L) != 0L) {
            // All four charts get the same punch data and banner flag; null punches are passed
            // through.
            A101HomePunchComponent.bindPunchCards(chart1, currentPunches, showBannerValue);
            A101HomePunchComponent.bindPunchCards(chart2, currentPunches, showBannerValue);
            A101HomePunchComponent.bindPunchCards(chart3, currentPunches, showBannerValue);
            A101HomePunchComponent.bindPunchCards(chart4, currentPunches, showBannerValue);
        }
        if ((dirtyFlags & 0xe042L) != 0L) {
            // The campaign is always bound with a rectangle shape; null fields mean no campaign.
            A101HomeCampaignsComponent.bindCampaign(campaignsComponent, campaignName, bottomBadge, headerBadge,
                    imageUrl, loggedIn, footerText, ShapeType.RECTANGLE, campaignUsed);
        }
        if ((dirtyFlags & 0x8c08L) != 0L) {
            // surveyContainerMargin was computed under the same 0x8c08 mask, so the applied value
            // always comes from this pass.
            ViewExtKt.setTopMargin(campaignsLayout, surveyContainerMargin);
        }
        if ((dirtyFlags & 0x8800L) != 0L) {
            A101HomeSurveyComponent component = surveyComponent;
            // The rate is the raw badge count, 0 for a null badge; the component is shown only
            // while that count is not 100.
            if (component != null) {
                component.setSurveyRate(badgeCountValue);
            }
            ViewExtKt.setVisible(surveyComponent, surveyPending);
            ViewExtKt.setTopMargin(recipeComponentTwo, recipeTwoMargin);
        }
        if ((dirtyFlags & 0xc004L) != 0L) {
            // Example: an empty or missing product list hides productComponent; a list of one item
            // shows it.
            ViewExtKt.setVisible(productComponent, hasProducts);
        }
        // Products are rebound when the view model, either fragment manager or the full pass
        // changes; null managers are skipped.
        if ((0xc280L & dirtyFlags) != 0L) {
            A101HomeProductComponent component = productComponent;
            // With a null main view model both the item and view-model setters are skipped, so the
            // component receives neither in this pass.
            if (mainViewModel != null) {
                if (component != null) {
                    component.setItems(mainViewModel);
                }
                if (component != null) {
                    component.setViewModel(mainViewModel);
                }
            }
            // The activity and the support manager are each passed only when non-null.
            if (fragmentManager != null && component != null) {
                component.setActivity(fragmentManager);
            }
            if (supportFragmentManager != null && component != null) {
                component.setFragmentManager(supportFragmentManager);
            }
        }
        if ((dirtyFlags & 0xc418L) != 0L) {
            // Applied together, so a change in survey state swaps which recipe block is shown.
            ViewExtKt.setVisible(recipeComponent, recipeOneVisible);
            ViewExtKt.setVisible(recipeComponentTwo, recipeTwoVisible);
        }
        if ((0xc080L & dirtyFlags) != 0L) {
            // Both recipe components get the same view model and activity, either possibly null;
            // this runs on 0x80, 0x4000 and the full pass.
            A101HomeRecipeComponent.initialize(recipeComponent, mainViewModel, fragmentManager);
            A101HomeRecipeComponent.initialize(recipeComponentTwo, mainViewModel, fragmentManager);
        }
        if ((dirtyFlags & 0x8408L) != 0L) {
            // textTwoMargin is margin30 or margin10, from the survey-flag block computed under
            // this same mask.
            ViewExtKt.setTopMargin(textTwo, textTwoMargin);
        }
        if ((0x8100L & dirtyFlags) != 0L) {
            // A null subtitle is handed to TextBindingAdapter as is.
            TextBindingAdapter.setText(textThree, subtitle);
        }
        if ((0x8000L & dirtyFlags) != 0L) {
            // Appends an emoji HTML entity to the resource text; runs only on the full pass.
            TextViewExtKt.setHtmlText(textFive, textFive.getResources().getString(R.string.main_fancier) + "&#128526;");
        }
        // Mask 0x9020 covers the banner (0x20), the header title (0x1000) and the full pass.
        if ((dirtyFlags & 0x9020L) != 0L) {
            AppCompatTextView welcomeView = this.textSeven;
            // Throws if textSeven is null, before any text is set.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(welcomeView, "view");
            // Without a banner or title the generic welcome text and icon are shown; otherwise
            // greeting text and trimmed title with the greeting's icon.
            if (showBannerValue && headerTitle != null) {
                Context context = welcomeView.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "view.context");
                // getGreeting gives a pair: the first element is the greeting text, the second a
                // drawable id for the right-side icon. Example: a header title of "  abc  " is
                // trimmed, so the text reads greeting, a space and "abc".
                welcomeView.setText((String) UiHelper.INSTANCE.getGreeting(context).getFirst() + " " + kotlin.text.StringsKt.trim((CharSequence) headerTitle).toString());
                Context iconContext = welcomeView.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iconContext, "view.context");
                // The greeting is looked up a second time for the icon, from the same view's
                // context.
                welcomeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, ((Number) UiHelper.INSTANCE.getGreeting(iconContext).getSecond()).intValue(), 0);
            } else {
                Context context = welcomeView.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "view.context");
                // Reached when the banner is off or the title is null, even if the other one holds
                // a value.
                welcomeView.setText(context.getString(R.string.txt_welcome));
                welcomeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_welcome, 0);
            }
        }
    }

    /**
     * All bits set, so any check before the constructor stores 0x8000 reports pending bindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}

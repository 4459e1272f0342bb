/*
 * Performs field injection for twenty fragment types on behalf of one activity component. Each
 * inject method sets analyticsHelper from the activity component's getDefaultActivityHelper, and
 * all but four also set preferenceHelper to a new PreferenceHelperImp from
 * ApplicationComponent.createPreferenceHelper. The ViewModel factory is delegated to the activity
 * component.
 */
package com.cyrizo.a101.app;

import androidx.fragment.app.Fragment;

import com.cyrizo.a101.app.ui.profile.personalinfo.fragment.DeleteAccountReasonDescriptionFragment;
import com.cyrizo.a101.app.ui.profile.personalinfo.fragment.DeleteAccountReasonListFragment;
import com.cyrizo.a101.app.ui.profile.personalinfo.fragment.DeleteAccountStartFragment;
import com.cyrizo.a101.app.ui.profile.personalinfo.fragment.ShowContractFragment;

import app.base.bottomsheet.BaseBottomSheetDialogFragment;
import campaign.detail2.CampaignDetailFragment;
import app.story.CampaignsFragment;
import ui.hilt.LocationPermissionErrorFragment;
import app.home.HomeFragment;
import app.ui.plus.PlusAllTimesFragment;
import app.ui.plus.PlusThisMonthFragment;
import app.ui.plus.PlusThisYearFragment;
import app.ui.profile.ProfileFragment;
import qrcode.QrCodeFragment;
import fragment.ShoppingHistoryFragment;
import fragment.TransactionsFragment;
import app.splash.flow.SplashErrorFragment;
import app.survey.ui.SurveyStartFragment;

public final class FragmentComponent extends A101App_HiltComponents$FragmentC {
	public final ApplicationComponent applicationComponent;
	/**
	 * The activity component this fragment component was built under; it supplies every analytics
	 * helper and the ViewModel factory.
	 */
	public final ActivityCImpl activityComponent;

	/**
	 * The retained component and the fragment are accepted but not stored, and no injection here
	 * depends on the fragment instance.
	 */
	public FragmentComponent(ApplicationComponent applicationComponent, ActivityRetainedComponent activityRetainedComponent, ActivityCImpl activityComponent, Fragment fragment) {
		this.applicationComponent = applicationComponent;
		this.activityComponent = activityComponent;
	}

	@Override
	public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
		// Delegates, so fragments get the same ViewModel factory setup as their activity.
		return this.activityComponent.getHiltInternalFactoryFactory();
	}

	@Override
	public void injectBaseBottomSheetDialogFragment(BaseBottomSheetDialogFragment baseBottomSheetDialogFragment) {
		// Only analyticsHelper is set for this base type; it gets no preference helper.
		baseBottomSheetDialogFragment.analyticsHelper = this.activityComponent.getDefaultActivityHelper();
	}

	@Override
	public void injectCampaignDetailFragment(CampaignDetailFragment campaignDetailFragment) {
		// This CampaignDetailFragment, from campaign.detail2, is a different class from the one
		// taken by injectMepProductDetailFragment, and both get only an analytics helper.
		campaignDetailFragment.analyticsHelper = this.activityComponent.getDefaultActivityHelper();
	}

	@Override
	public void injectCampaignsFragment(CampaignsFragment campaignsFragment) {
		// Each call builds a new PreferenceHelperImp with the store name a101-mes-pref, so two
		// fragments hold different helper objects created for the same store.
		campaignsFragment.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.applicationComponent);
		campaignsFragment.analyticsHelper = this.activityComponent.getDefaultActivityHelper();
	}

	@Override
	public void injectDeleteAccountReasonDescriptionFragment(DeleteAccountReasonDescriptionFragment deleteAccountReasonDescriptionFragment) {
		deleteAccountReasonDescriptionFragment.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.applicationComponent);
		deleteAccountReasonDescriptionFragment.analyticsHelper = activityComponent.getDefaultActivityHelper();
	}

	@Override
	public void injectDeleteAccountReasonListFragment(DeleteAccountReasonListFragment deleteAccountReasonListFragment) {
		deleteAccountReasonListFragment.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.applicationComponent);
		deleteAccountReasonListFragment.analyticsHelper = activityComponent.getDefaultActivityHelper();
	}

	@Override
	public void injectDeleteAccountStartFragment(DeleteAccountStartFragment deleteAccountStartFragment) {
		deleteAccountStartFragment.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.applicationComponent);
		deleteAccountStartFragment.analyticsHelper = activityComponent.getDefaultActivityHelper();
	}

	@Override
	public void injectLocationPermissionErrorFragment(LocationPermissionErrorFragment locationPermissionErrorFragment) {
		locationPermissionErrorFragment.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.applicationComponent);
		locationPermissionErrorFragment.analyticsHelper = this.activityComponent.getDefaultActivityHelper();
	}

	@Override
	public void injectMainFragment(HomeFragment homeFragment) {
		// The method name says main, but the parameter is HomeFragment; the wiring matches the
		// other fragments that get both fields.
		homeFragment.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.applicationComponent);
		homeFragment.analyticsHelper = this.activityComponent.getDefaultActivityHelper();
	}

	@Override
	public void injectMepProductDetailFragment(campaign.detail.CampaignDetailFragment mepProductDetailFragment) {
		mepProductDetailFragment.analyticsHelper = this.activityComponent.getDefaultActivityHelper();
	}

	@Override
	public void injectPlusAllTimesFragment(PlusAllTimesFragment plusAllTimesFragment) {
		plusAllTimesFragment.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.applicationComponent);
		plusAllTimesFragment.analyticsHelper = this.activityComponent.getDefaultActivityHelper();
	}

	@Override
	public void injectPlusThisMonthFragment(PlusThisMonthFragment plusThisMonthFragment) {
		plusThisMonthFragment.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.applicationComponent);
		plusThisMonthFragment.analyticsHelper = this.activityComponent.getDefaultActivityHelper();
	}

	@Override
	public void injectPlusThisYearFragment(PlusThisYearFragment plusThisYearFragment) {
		plusThisYearFragment.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.applicationComponent);
		plusThisYearFragment.analyticsHelper = this.activityComponent.getDefaultActivityHelper();
	}

	@Override
	public void injectProfileFragment(ProfileFragment profileFragment) {
		profileFragment.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.applicationComponent);
		profileFragment.analyticsHelper = this.activityComponent.getDefaultActivityHelper();
	}

	@Override
	public void injectQrCodeFragment(QrCodeFragment qrCodeFragment) {
		qrCodeFragment.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.applicationComponent);
		qrCodeFragment.analyticsHelper = this.activityComponent.getDefaultActivityHelper();
	}

	@Override
	public void injectShoppingFragment(ShoppingHistoryFragment shoppingHistoryFragment) {
		shoppingHistoryFragment.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.applicationComponent);
		shoppingHistoryFragment.analyticsHelper = this.activityComponent.getDefaultActivityHelper();
	}

	@Override
	public void injectShowContractFragment(ShowContractFragment showContractFragment) {
		// Like the base bottom sheet and both campaign detail fragments, this one receives no
		// preference helper.
		showContractFragment.analyticsHelper = this.activityComponent.getDefaultActivityHelper();
	}

	@Override
	public void injectSplashErrorFragment(SplashErrorFragment splashErrorFragment) {
		splashErrorFragment.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.applicationComponent);
		splashErrorFragment.analyticsHelper = this.activityComponent.getDefaultActivityHelper();
	}

	@Override
	public void injectStartFragment(app.ui.survey.SurveyStartFragment startFragment) {
		// Targets app.ui.survey.SurveyStartFragment; injectSurveyStartFragment below handles the
		// app.survey.ui class of the same simple name with identical wiring.
		startFragment.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.applicationComponent);
		startFragment.analyticsHelper = this.activityComponent.getDefaultActivityHelper();
	}

	@Override
	public void injectSurveyStartFragment(SurveyStartFragment surveyStartFragment) {
		surveyStartFragment.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.applicationComponent);
		surveyStartFragment.analyticsHelper = this.activityComponent.getDefaultActivityHelper();
	}

	@Override
	public void injectTransactionFragment(TransactionsFragment transactionsFragment) {
		// Sets the same two fields as every other fragment that gets a preference helper, with a
		// new helper on each call.
		transactionsFragment.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.applicationComponent);
		transactionsFragment.analyticsHelper = this.activityComponent.getDefaultActivityHelper();
	}
}

/*
 * Declares the abstract fragment-scope component type. It gathers the generated injector interface
 * of each listed fragment together with the framework view-model-factory entry point, so a
 * concrete subclass must implement every inject method these interfaces declare. Its nested
 * Builder is given the fragment and then built. ActivityCImpl.fragmentComponentBuilder creates
 * fragment builders from an activity component and passes that component along.
 */
package com.cyrizo.a101.app;

import androidx.fragment.app.Fragment;

import com.cyrizo.a101.app.base.bottomsheet.BaseBottomSheetDialogFragment_GeneratedInjector;
import com.cyrizo.a101.app.ui.home.fragments.campaigns.fragment.MepProductDetailFragment_GeneratedInjector;
import com.cyrizo.a101.app.ui.home.fragments.campaigns.fragment.campaigndetail.CampaignDetailFragment_GeneratedInjector;
import com.cyrizo.a101.app.ui.home.fragments.campaigns.fragment.general.CampaignsFragment_GeneratedInjector;
import com.cyrizo.a101.app.ui.home.fragments.main.MainFragment_GeneratedInjector;
import com.cyrizo.a101.app.ui.home.fragments.profile.ProfileFragment_GeneratedInjector;
import com.cyrizo.a101.app.ui.home.fragments.qrcode.QrCodeFragment_GeneratedInjector;
import com.cyrizo.a101.app.ui.markets.fragments.permission.LocationPermissionErrorFragment_GeneratedInjector;
import com.cyrizo.a101.app.ui.profile.personalinfo.fragment.DeleteAccountReasonDescriptionFragment_GeneratedInjector;
import com.cyrizo.a101.app.ui.profile.personalinfo.fragment.DeleteAccountReasonListFragment_GeneratedInjector;
import com.cyrizo.a101.app.ui.profile.personalinfo.fragment.DeleteAccountStartFragment_GeneratedInjector;
import com.cyrizo.a101.app.ui.profile.personalinfo.fragment.ShowContractFragment_GeneratedInjector;
import com.cyrizo.a101.app.ui.profile.plus.fragments.PlusAllTimesFragment_GeneratedInjector;
import com.cyrizo.a101.app.ui.profile.plus.fragments.PlusThisMonthFragment_GeneratedInjector;
import com.cyrizo.a101.app.ui.profile.plus.fragments.PlusThisYearFragment_GeneratedInjector;
import com.cyrizo.a101.app.ui.profile.transactions.fragment.ShoppingFragment_GeneratedInjector;
import com.cyrizo.a101.app.ui.profile.transactions.fragment.TransactionFragment_GeneratedInjector;
import com.cyrizo.a101.app.ui.register.fragment.SurveyStartFragment_GeneratedInjector;
import com.cyrizo.a101.app.ui.splash.SplashErrorFragment_GeneratedInjector;
import com.cyrizo.a101.app.ui.survey.fragment.StartFragment_GeneratedInjector;

/**
 * The bottom-sheet base class is listed just like the screen fragments, so it is injected through
 * this same component type; each fragment that requests injection needs its injector in this list.
 */
public abstract class A101App_HiltComponents$FragmentC implements BaseBottomSheetDialogFragment_GeneratedInjector, MepProductDetailFragment_GeneratedInjector, CampaignDetailFragment_GeneratedInjector, CampaignsFragment_GeneratedInjector, MainFragment_GeneratedInjector, ProfileFragment_GeneratedInjector, QrCodeFragment_GeneratedInjector, LocationPermissionErrorFragment_GeneratedInjector, DeleteAccountReasonDescriptionFragment_GeneratedInjector, DeleteAccountReasonListFragment_GeneratedInjector, DeleteAccountStartFragment_GeneratedInjector, ShowContractFragment_GeneratedInjector, PlusAllTimesFragment_GeneratedInjector, PlusThisMonthFragment_GeneratedInjector, PlusThisYearFragment_GeneratedInjector, ShoppingFragment_GeneratedInjector, TransactionFragment_GeneratedInjector, SurveyStartFragment_GeneratedInjector, SplashErrorFragment_GeneratedInjector, StartFragment_GeneratedInjector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
    /**
     * Builder contract: fragment(...) supplies the only input, and build() then yields the
     * FragmentComponent.
     */
    public interface Builder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        /**
         * Narrows the return type of build() to the framework FragmentComponent.
         */
        @Override
        dagger.hilt.android.components.FragmentComponent build();

        /**
         * Re-declared setter that returns the builder, so fragment(f).build() can be chained.
         */
        @Override
        dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(Fragment fragment);
    }
}

/*
 * Hilt base fragment that injects its subclasses. On the first onAttach it fetches the fragment
 * component and calls the injector method that matches the concrete subclass, which fills the
 * @Inject fields of BindingFragment and of the subclass. The component comes from a lazily created
 * FragmentComponentManager. View models come from Hilt's factory, which wraps the default one.
 * Injection happens in onAttach, before the view is created.
 */
package ralnedor

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.story.CampaignsFragment
import app.survey.ui.SurveyStartFragment
import app.ui.profile.ProfileFragment
import com.cyrizo.a101.app.ui.home.fragments.campaigns.fragment.general.CampaignsFragment_GeneratedInjector
import com.cyrizo.a101.app.ui.home.fragments.profile.ProfileFragment_GeneratedInjector
import com.cyrizo.a101.app.ui.profile.personalinfo.fragment.DeleteAccountReasonDescriptionFragment
import com.cyrizo.a101.app.ui.profile.personalinfo.fragment.DeleteAccountReasonDescriptionFragment_GeneratedInjector
import com.cyrizo.a101.app.ui.profile.personalinfo.fragment.DeleteAccountReasonListFragment
import com.cyrizo.a101.app.ui.profile.personalinfo.fragment.DeleteAccountReasonListFragment_GeneratedInjector
import com.cyrizo.a101.app.ui.profile.personalinfo.fragment.DeleteAccountStartFragment
import com.cyrizo.a101.app.ui.profile.personalinfo.fragment.DeleteAccountStartFragment_GeneratedInjector
import com.cyrizo.a101.app.ui.register.fragment.SurveyStartFragment_GeneratedInjector
import com.cyrizo.a101.app.ui.survey.fragment.StartFragment_GeneratedInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of the profile and campaigns tabs, the delete-account steps, the survey invitation and its welcome screen: injects the fragment when it is
 * attached to its (Hilt) activity and creates its view models through the Hilt component.
 */
abstract class InjectedBindingFragment<T : ViewDataBinding>(layoutRes: Int) : BindingFragment<T>(layoutRes),
    GeneratedComponentManager<Any> {

    /**
     * Created on first use, which is the first generatedComponent call in onAttach.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * Guards against injecting twice when the same instance is attached again.
     */
    private var injected = false

    override fun onAttach(context: Context) {
        // super.onAttach runs first, so the fragment has its host before the component is looked
        // up.
        super.onAttach(context)
        if (!injected) {
            injected = true
            val component = generatedComponent()
            // The first matching branch wins, and a subclass that matches none is attached without
            // injection, which leaves its lateinit fields unset. Each cast throws
            // ClassCastException if the component lacks that injector.
            when (this) {
                is ProfileFragment -> (component as ProfileFragment_GeneratedInjector).injectProfileFragment(this)
                is DeleteAccountStartFragment -> (component as DeleteAccountStartFragment_GeneratedInjector).injectDeleteAccountStartFragment(this)
                is DeleteAccountReasonListFragment -> (component as DeleteAccountReasonListFragment_GeneratedInjector).injectDeleteAccountReasonListFragment(this)
                is DeleteAccountReasonDescriptionFragment -> (component as DeleteAccountReasonDescriptionFragment_GeneratedInjector).injectDeleteAccountReasonDescriptionFragment(this)
                is CampaignsFragment -> (component as CampaignsFragment_GeneratedInjector).injectCampaignsFragment(this)
                is SurveyStartFragment -> (component as SurveyStartFragment_GeneratedInjector).injectSurveyStartFragment(this)
                is app.ui.survey.SurveyStartFragment -> (component as StartFragment_GeneratedInjector).injectStartFragment(this)
            }
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's factory receives the default factory as its fallback, so view models are created
     * through the Hilt component.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}

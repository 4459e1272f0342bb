/*
 * Holds the state of the settings screen and launches its requests in viewModelScope, so they are
 * cancelled together with the view model. The FAQ and consent flows are collected by dedicated
 * collectors, FaqFlowCollector and ConsentFlowCollector. These call back into this class to set
 * loading, publish data or show errors. FAQ results end up in faqCategories, faqQuestions and
 * selectedCategory. Posting a consent reads the text held in the consent text field for that
 * channel.
 */
package com.cyrizo.a101.app.ui.profile.settings

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrizo.a101.app.data.preference.PreferenceHelperImp
import com.cyrizo.a101.app.ui.profile.settings.model.CheckUpdateForSettingsResponsePayload
import com.cyrizo.a101.app.ui.profile.settings.model.ConsentDefinitionResponse
import com.cyrizo.a101.app.ui.profile.sss.FaqQuestion
import com.cyrizo.a101.app.ui.profile.sss.SSSCategory
import com.cyrizo.a101.app.utils.ContractContent
import base.BaseViewModel
import app.search.SearchItem as ItemStyle
import consent.ConsentDefinitionBody
import faq.SssItem
import kotlinx.coroutines.launch
import app.ui.SingleEventLiveData
import settings.remote.ConsentDefinitionPoster
import settings.remote.FaqFetcher
import settings.remote.SettingsRepository
import settings.remote.checkUpdateSettingsJob
import settings.remote.consentDefinitionJob
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor(var preferenceHelper: PreferenceHelperImp,
                                            val settingsRepository: SettingsRepository) :
    BaseViewModel() {

    lateinit var checkUpdateForSettingsResponse: CheckUpdateForSettingsResponsePayload


    @JvmField var faqCategories = ObservableField<ArrayList<ItemStyle>>()
    @JvmField var faqQuestions = ObservableField<ArrayList<SssItem>>()
    val selectedCategory = SingleEventLiveData<ItemStyle>()
    /** Set to close the screen that shows this view model. */
    val finishEvent = SingleEventLiveData<Boolean>()
    val consentDefinition: MutableLiveData<ConsentDefinitionResponse> = MutableLiveData()
    val emailConsentText = ObservableField<String>()
    val smsConsentText = ObservableField<String>()
    val callConsentText = ObservableField<String>()
    @JvmField val consentUpdated = ObservableField<Boolean>()
    @JvmField var categorySelectListener: ((ItemStyle?) -> Unit)? = null

    init {
        // UI selections go through this listener, and null is ignored. Because the value is set
        // directly rather than posted, the listener must be called on the main thread.
        categorySelectListener = { itemStyle ->
            if (itemStyle != null) {
                selectedCategory.value = itemStyle
            }
        }
    }

    fun checkAppVersionForUpdate() {
        viewModelScope.launch { checkUpdateSettingsJob() }
    }

    fun fetchConsentDefinitions() {
        viewModelScope.launch { consentDefinitionJob() }
    }

    fun fetchFaq(context: Context, selectedId: String? =  null){
        viewModelScope.launch {
             // Each call starts a new collection. The context lets the collector load category
             // icons, and selectedId chooses which category is preselected.
             FaqFetcher(settingsRepository).get().collect(FaqFlowCollector(this@SettingsViewModel, context, selectedId))
        }
    }

    /**
     * Keeps the order of the input list and gives every item the passed category as its type.
     * Question and answer must be non-null, or the !! throws.
     */
    fun buildFaqQuestions(list: ArrayList<FaqQuestion>, category: SSSCategory): ArrayList<SssItem> {
        val questions = ArrayList<SssItem>()
        list.forEach {
            val question = it.question!!
            val answer = it.answer!!
            val isPopular = it.isPopular
            val sssItem = SssItem(
                question = question,
                answer = answer,
                type = category,
                isPopular = isPopular
            )
            questions.add(sssItem)
        }
        return questions
    }

    fun postUserConsent(consentType: ContractContent, permission: Boolean) {
        // Any type other than EMAIL and SMS uses the call consent text.
        val consent = when (consentType) {
            ContractContent.EMAIL -> emailConsentText
            ContractContent.SMS -> smsConsentText
            else -> callConsentText
        }
        // The consent text is read when this method runs, so it is null unless the matching field
        // was set beforehand. The customerId comes from stored preferences.
        val request = ConsentDefinitionBody(
            customerId = preferenceHelper.customerId,
            consent.get(),
            permission
        )
        viewModelScope.launch {
            ConsentDefinitionPoster(settingsRepository, request).get()
                .collect(ConsentFlowCollector(this@SettingsViewModel, consentType, permission))
        }
    }

}

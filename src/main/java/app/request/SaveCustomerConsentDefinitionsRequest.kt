package app.request

import consent.ConsentDefinitionBody
import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds the consent definitions to save under the name "consents"; the list may be null.
 */
data class SaveCustomerConsentDefinitionsRequest(@field:b_2(value = "consents") var consentList: ArrayList<ConsentDefinitionBody>?)

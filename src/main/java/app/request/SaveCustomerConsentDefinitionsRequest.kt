/*
 * Request body that Gson serialises with the consent list under the "consents" key.
 */
package app.request

import consent.ConsentDefinitionBody
import com.google.gson.annotations.SerializedName

data class SaveCustomerConsentDefinitionsRequest(@field:SerializedName(value = "consents") var consentList: ArrayList<ConsentDefinitionBody>?)

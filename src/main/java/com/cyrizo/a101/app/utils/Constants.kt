/*
 * Aliases three ContractContent values under the names the form uses; they are the same enum
 * constants, not copies.
 */
package com.cyrizo.a101.app.utils

object Constants {
    /** The contract texts under the names the registration form links them by. */
    object ConsentType {
        val MEMBERSHIP_AGREEMENT = ContractContent.MEMBERSHIP
        val CLARIFICATION_TEXT = ContractContent.KVKK
        val EXPLICIT_CONSENT_TEXT = ContractContent.ACQUIESCENCE_TEXT
    }
}

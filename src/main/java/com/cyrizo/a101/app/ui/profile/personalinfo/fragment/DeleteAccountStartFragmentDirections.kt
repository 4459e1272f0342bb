/*
 * Builds the navigation from the delete-account start screen to the contract screen, carrying a
 * title and a description. The private data class holds both strings and packs them into a Bundle
 * each time the navigator reads its arguments. Callers see it only as NavDirections, through the
 * companion factory.
 */
package com.cyrizo.a101.app.ui.profile.personalinfo.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.a101.plus.R

/** Safe Args directions of deleteAccountStartFragment (xml/delete_account_nav_graph). */
public class DeleteAccountStartFragmentDirections private constructor() {
    private data class ActionDeleteAccountStartFragmentToShowContractFragment(
        public val title: String?,
        public val description: String?
    ) : NavDirections {
        public override val actionId: Int = R.id.action_deleteAccountStartFragment_to_showContractFragment

        public override val arguments: Bundle
            get() {
                // Each read builds a fresh Bundle. A null string is stored under its key as null
                // rather than left out, so both keys are always present.
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("description", this.description)
                return result
            }
    }

    public companion object {
        public fun actionDeleteAccountStartFragmentToShowContractFragment(title: String?, description: String?): NavDirections =
            ActionDeleteAccountStartFragmentToShowContractFragment(title, description)
    }
}

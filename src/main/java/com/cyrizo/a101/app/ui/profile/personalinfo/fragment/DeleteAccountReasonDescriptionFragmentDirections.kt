/*
 * Builds the one navigation action from the reason-description screen back to home; it carries no
 * arguments, so an ActionOnlyNavDirections holding just the action id is enough.
 */
package com.cyrizo.a101.app.ui.profile.personalinfo.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.a101.plus.R

/** Safe Args directions of reasonDescriptionFragment (xml/delete_account_nav_graph). */
public class DeleteAccountReasonDescriptionFragmentDirections private constructor() {
    public companion object {
        public fun actionReasonDescriptionFragmentToHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_reasonDescriptionFragment_to_homeFragment)
    }
}

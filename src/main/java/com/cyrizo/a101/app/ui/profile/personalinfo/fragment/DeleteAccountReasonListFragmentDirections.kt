/*
 * Provides the argument-free navigation from the reason-list screen to home, wrapping only the
 * action id in an ActionOnlyNavDirections.
 */
package com.cyrizo.a101.app.ui.profile.personalinfo.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.a101.plus.R

/** Safe Args directions of reasonListFragment (xml/delete_account_nav_graph). */
public class DeleteAccountReasonListFragmentDirections private constructor() {
    public companion object {
        public fun actionReasonListFragmentToHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_reasonListFragment_to_homeFragment)
    }
}

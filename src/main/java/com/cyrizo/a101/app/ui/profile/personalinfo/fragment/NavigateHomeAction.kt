/*
 * Invoking it opens HomeActivity from the description fragment's activity with clearTop set;
 * requireActivity throws IllegalStateException if the fragment is not attached.
 */
package com.cyrizo.a101.app.ui.profile.personalinfo.fragment

import com.cyrizo.a101.app.ui.home.HomeActivity
import navigation.Navigator

class NavigateHomeAction(private val fragment: DeleteAccountReasonDescriptionFragment) : () -> Unit {
    override fun invoke() {
        Navigator
            .NavigatorBuilder(
                fragment.requireActivity(),
                HomeActivity::class.java
            )
            .clearTop(true)
            .build()
            .navigate()
    }
}

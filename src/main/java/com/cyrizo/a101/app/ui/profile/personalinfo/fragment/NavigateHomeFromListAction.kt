/*
 * This is the same home navigation as the description fragment's action, but it starts from the
 * list fragment's activity; clearTop is passed as true to the navigator builder.
 */
package com.cyrizo.a101.app.ui.profile.personalinfo.fragment

import com.cyrizo.a101.app.ui.home.HomeActivity
import navigation.Navigator

class NavigateHomeFromListAction(private val fragment: DeleteAccountReasonListFragment) : () -> Unit {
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

/*
 * Declares analytics reporting: free-form category/action/label events, enumerated events, and
 * screen names tied to an activity or fragment.
 */
package com.cyrizo.a101.app.utils.analytics

import androidx.fragment.app.Fragment
import activity.BaseActivity

interface AnalyticsHelper {
    fun event(category: String, action: String, label: String)
    fun event(eventName: AnalyticsEvent)
    fun setScreen(name: String, activity: BaseActivity<*>?)
    fun setScreenFragment(name: String, fragment: Fragment?)
}

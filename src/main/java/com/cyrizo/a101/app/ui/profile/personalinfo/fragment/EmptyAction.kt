/*
 * A shared lambda that does nothing, for any () -> Unit slot.
 */
package com.cyrizo.a101.app.ui.profile.personalinfo.fragment

val EmptyAction = {}

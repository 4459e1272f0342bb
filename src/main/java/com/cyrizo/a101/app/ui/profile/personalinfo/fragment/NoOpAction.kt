/*
 * Another lambda that takes no arguments and does nothing when invoked.
 */
package com.cyrizo.a101.app.ui.profile.personalinfo.fragment

val NoOpAction = {}

/*
 * Single-method callback that a caller invokes when an animation has ended.
 */
package com.cyrizo.a101.app.ui.survey.listener

interface OnAnimationEndListener {
    fun onAnimationEnd()
}

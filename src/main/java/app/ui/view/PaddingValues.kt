/*
 * Immutable left, top, right and bottom padding used as InsetsPaddingApplier's base.
 */
package app.ui.view

class PaddingValues(val left: Int, val top: Int, val right: Int, val bottom: Int)

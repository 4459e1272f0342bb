/*
 * Click action that only dismisses its bottom sheet; the clicked view is ignored.
 */
package app.dialog

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissSheetClickAction(
    private val bottomSheet: BottomSheetDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        bottomSheet.dismiss()
    }
}

/*
 * Click action that reports SELECT_PHOTO to the callback before dismissing the sheet, so the
 * callback runs while the sheet is still showing.
 */
package app.dialog

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyrizo.a101.app.utils.PhotoAction as PhotoOption

class SelectPhotoClickAction(
    private val onPhotoOptionSelected: (PhotoOption) -> Unit,
    private val bottomSheet: BottomSheetDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        onPhotoOptionSelected(PhotoOption.SELECT_PHOTO)
        bottomSheet.dismiss()
    }
}

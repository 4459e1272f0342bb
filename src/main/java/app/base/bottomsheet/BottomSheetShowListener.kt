/*
 * Sets up a BaseBottomSheetDialogFragment's sheet when its dialog shows. It opens the sheet fully
 * and adds a slide callback. That callback fades the fragment's mainView along with the drag and
 * dismisses the fragment when the sheet is dragged near the bottom.
 */
package app.base.bottomsheet

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.a101.plus.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetShowListener(
    private val fragment: BaseBottomSheetDialogFragment
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val host: BaseBottomSheetDialogFragment = fragment
        // BottomSheetBehavior.from needs the design_bottom_sheet frame that BottomSheetDialog
        // wraps content in, because that view carries the behavior.
        val view = host.requireDialog()
            .findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val layout = host.requireDialog()
            .findViewById<FrameLayout>(R.id.container)
        BottomSheetBehavior.from(view)?.apply {
            setState(BottomSheetBehavior.STATE_EXPANDED)
            // The sheet is forced fully open when shown, and peeks at no height once collapsed.
            setPeekHeight(-2)
            val callback: BottomSheetBehavior.BottomSheetCallback =
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(view: View, newState: Int) {}
                    override fun onSlide(view: View, slideOffset: Float) {
                        val sheetFragment: BaseBottomSheetDialogFragment = host
                        // slideOffset is 1 when expanded and 0 when collapsed, so at 0.5 the
                        // content is half transparent; at exactly 0 it is also made invisible.
                        sheetFragment.binding.mainView.setAlpha(slideOffset)
                        if (slideOffset == 0f)
                            sheetFragment.binding.mainView.setVisibility(View.INVISIBLE)
                        else
                            sheetFragment.binding.mainView.setVisibility(View.VISIBLE)
                        host.rootView?.background?.apply {
                            setAlpha(slideOffset.toInt())
                        }
                        val status = state
                        // dismiss once the sheet is dragged almost fully down
                        if (slideOffset < 0.1f && status == BottomSheetBehavior.STATE_DRAGGING) {
                            sheetFragment.dismiss()
                        }
                    }
                }
            addBottomSheetCallback(callback)
        }

    }
}

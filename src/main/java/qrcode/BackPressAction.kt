/*
 * Function object that triggers the host activity's back press unless the fragment's dialog is
 * dismissed; it does nothing when there is no activity.
 */
package qrcode

internal class BackPressAction(private val fragment: QrCodeFragment) : () -> Unit {

    override fun invoke() {
        if (!fragment.isDialogDismissed) {
            fragment.activity?.apply {
                onBackPressed()
            }
        }
    }
}

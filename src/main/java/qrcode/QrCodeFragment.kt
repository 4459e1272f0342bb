/*
 * Shows the signed-in user's QR code with a countdown, and a guest's prompt to sign in, inside a
 * screen that is hidden and shown rather than recreated. The fragment observes two view models:
 * its own supplies the QR payload and product list, and the activity-wide home model reports
 * whether a load is still running. Each new payload is drawn into a bitmap and restarts the shared
 * countdown. Becoming visible, the home model finishing its load, dismissing the waiting sheet and
 * a foreground event can each trigger a new QR request, and each path checks that the home load
 * has finished first.
 */
package qrcode

import qrcode.BindingFragment as BaseFragment
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.os.CountDownTimer
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.journeyapps.barcodescanner.BarcodeEncoder
import analytics.AnalyticsTracker
import app.dialog.UiHelper
import app.ui.binding.QrCodeBinding
import app.dialog.dpToPx as fragmentDpToPx
import app.dialog.pairToMap
import app.dialog.showRegisterDialog
import com.a101.plus.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.ui.home.HomeViewModel
import com.cyrizo.a101.app.ui.home.fragments.qrcode.QrCodeViewModel
import com.cyrizo.a101.app.ui.register.activity.OtpRegisterActivity
import com.cyrizo.a101.app.ui.survey.activity.SurveyActivity
import app.ui.ServiceHolder as EventBusHolder
import ui.support.ListUtils
import navigation.Navigator
import base.BaseViewModel

class QrCodeFragment : BaseFragment<QrCodeBinding>(R.layout.fragment_qr_code) {
    val qrCodeViewModel: QrCodeViewModel by viewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()

    companion object {
        // This lives in the companion, so it is shared across instances. It is cancelled and
        // cleared when the fragment is hidden, before a foreground refresh and when the fragment
        // is destroyed, and cancelled before each new countdown, so only one countdown runs.
        var countDownTimer: CountDownTimer? = null
    }

    /**
     * Wires the binding and the observers once; the QR request itself is made later, when the
     * fragment becomes visible.
     */
    override fun setupViews() {
        binding.viewModel = qrCodeViewModel
        binding.loginEnabled = userSession.isUserLoggedIn()
        binding.loginButton.setOnClickListener {
            launchAuthNavigator(analyticsParam = "click_qr", customIconResId = R.drawable.ic_qr_icon)
        }

        // A null payload is ignored, so the image and countdown keep their last values.
        qrCodeViewModel.qrCodePayload.observe(this, { qrCode ->
            if (qrCode != null) {
                binding.title = qrCode.code
                try {
                    val barcodeEncoder = BarcodeEncoder()
                    // Encodes a square of fragmentDpToPx(250) on each side with margin 0, so the
                    // image has no blank border of its own.
                    val bitMatrix = barcodeEncoder.encode(
                        qrCode.code!!, BarcodeFormat.QR_CODE,
                        fragmentDpToPx(250), fragmentDpToPx(250), pairToMap(EncodeHintType.MARGIN to 0)
                    )

                    val width = bitMatrix.width
                    val height = bitMatrix.height
                    val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                    // Copies the matrix one pixel at a time: set modules become black, unset ones
                    // white, so a 250×250 matrix takes 62,500 setPixel calls.
                    for (x in 0 until width) {
                        for (y in 0 until height) {
                            bmp.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                        }
                    }
                    binding.qrImage.setImageBitmap(bmp)

                } catch (e: WriterException) {
                    e.printStackTrace()
                }

                // Cancels any running countdown before starting one for the new payload; with 30
                // remaining seconds the timer runs for 30,000 ms.
                countDownTimer?.cancel()
                countDownTimer = QrCountdownTimer(qrCode.remainingSeconds!! * 1000, this)
                countDownTimer?.start()
            }
        })

        // When the home load finishes while the waiting sheet exists and the fragment is visible,
        // the sheet is closed and the QR code fetched.
        homeViewModel.loading.observe(this, { loading ->
            if (loading == false && ListUtils.isNotNull(waitingDialog)) {
                if (isShown) {
                    // Set before dismiss so the sheet's dismiss listener skips its own request,
                    // leaving one fetch instead of two.
                    isDialogDismissed = true
                    waitingDialog?.dismiss()
                    qrCodeViewModel.getQrCode()
                }
            }
        })

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                // The flag is kept in the view model, so the scroll event is logged once per view
                // model, not once per scroll callback.
                if (qrCodeViewModel.scrollEventSent) {
                    return
                }
                AnalyticsTracker.logEvent(
                    "scroll_qrcode_product",
                    null,
                    null
                )
                qrCodeViewModel.scrollEventSent = true
            }
        })

    }

    // A guest's call to action: logs the click, then offers membership under the given icon and
    // opens the phone sign-in screen.
    private fun launchAuthNavigator(analyticsParam: String, customIconResId: Int) {
        AnalyticsTracker.logEvent(analyticsParam, null, null)
        requireContext().showRegisterDialog(
            getString(R.string.txt_membership), getString(R.string.txt_membership_desc), customIconResId, "Üye Ol"
        ) { Navigator.NavigatorBuilder(requireActivity(), OtpRegisterActivity::class.java).build().start() }
    }

    override fun getViewModel(): BaseViewModel? {
        return qrCodeViewModel
    }

    /**
     * Tracks visibility from onHiddenChanged; the foreground handler and the loading observer act
     * only while it is true.
     */
    private var isShown = false
    var isDialogDismissed = false
    private var waitingDialog: Dialog? = null

    /**
     * On show, marks the window FLAG_SECURE so the code cannot be captured in screenshots; on
     * hide, it stops the countdown and clears that flag.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            isShown = true
            screenTracker.setScreenFragment("qrKod", this)
            AnalyticsTracker.logEvent("click_qrcode",
                null,
                null)
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
            if (userSession.isUserLoggedIn()) {
                // A null or true loading value means the home load is not done, so a waiting sheet
                // is shown instead of fetching now.
                if (homeViewModel.loading.value == false) {
                    qrCodeViewModel.getQrCode()
                } else {
                    waitingDialog = UiHelper.showBottomSheetMessage(
                        requireContext(),
                        requireContext().getString(R.string.qr_waiting_dialog_title),
                        requireContext().getString(R.string.qr_waiting_dialog_description),
                        R.drawable.ic_icon_warning,
                        requireContext().getString(R.string.qr_waiting_dialog_button),
                        cancelable = true,
                        cancelText = null,
                        listenerOkey = {
                            val navigatorBuilder = Navigator.NavigatorBuilder(requireActivity(),
                                SurveyActivity::class.java)
                            navigatorBuilder.requestCode = 1001
                            navigatorBuilder.build().start()
                            it.dismiss()
                        },
                        listenerDismiss = {
                            if (!isDialogDismissed) {
                                // Closing the sheet by hand fetches the code; after a dismissal by
                                // the loading observer, the flag only gets reset here.
                                qrCodeViewModel.getQrCode()
                            }
                            isDialogDismissed = false
                        })
                }
                // Products load only while the list is null or empty, so showing the screen again
                // does not reload them.
                if (qrCodeViewModel.qrProducts.get().isNullOrEmpty())
                    qrCodeViewModel.loadQrCode()
            }
        } else {
            countDownTimer?.cancel()
            countDownTimer = null
            isShown = false
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * A foreground return refreshes the code only for a signed-in user on the visible screen whose
     * home load has finished; the old countdown is dropped first, and a new one starts when the
     * payload arrives.
     */
    @com.squareup.otto.Subscribe
    fun onQrRequestEvent(event: A101App.ForegroundEvent?) {
        if (event != null) {
            if (userSession.isUserLoggedIn() && isShown) {
                if (homeViewModel.loading.value == false) {
                    countDownTimer?.cancel()
                    countDownTimer = null
                    qrCodeViewModel.getQrCode()
                }
            }
        }
    }

    override fun onStart() {
        // The fragment is handed to the bus before super.onStart and after super.onStop, the calls
        // surrounding the @Subscribe handler above.
        EventBusHolder.bus.d(this)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        EventBusHolder.bus.f(this)
    }

    override fun onDestroy() {
        // Cancels the shared countdown so it does not keep running after this fragment is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

}

/*
 * Shared UI helpers for showing message, error, success and register dialogs, plus status-bar,
 * screen-size, timing, link-opening and media-source utilities. Each dialog helper inflates a
 * data-binding layout, sets up the dialog window, and shows or hides each field depending on
 * whether its input is present. Its button clicks then run the caller's lambdas. Several
 * bottom-sheet helpers share a Ref.BooleanRef between the button handler and a dismiss listener,
 * so the two see the same flag. The top-level functions at the end forward to the object's
 * methods.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.a101.plus.R
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyrizo.a101.app.data.service.model.ErrorModel
import com.cyrizo.a101.app.data.service.model.ExceptionHandle
import com.cyrizo.a101.app.data.service.model.ExceptionHandle.Companion.ERROR
import com.cyrizo.a101.app.data.service.model.FriendlyMessage
import activity.BaseActivity
import ui.support.ListUtils
import listener.ActionClickListener
import ui.WindowHelper
import kotlin.jvm.internal.Ref
import app.ui.binding.ButtonBindingBase
import app.ui.binding.ButtonCardBinding
import app.ui.binding.ButtonCardBinding2
import app.ui.binding.CancelDialogBaseBinding
import app.ui.binding.ErrorBinding
import java.sql.Time
import java.text.SimpleDateFormat
import java.util.Date

object UiHelper {

    /**
     * Returns the first run of six consecutive digits, or an empty string if there is none. With
     * no word boundaries in the pattern, "abc1234567" yields "123456", the first six digits of a
     * longer run.
     */
    fun findSixDigitCode(str: String): String {
        return Regex("(\\d{6})").find(str)?.value ?: ""
    }

    /**
     * Either branch yields a model with the warning icon and the network title, description and
     * button strings. So any ERROR value, and null, produce the same content.
     */
    fun buildErrorModel(context: Context, error: ERROR?): ErrorModel {
        return if (error == ERROR.CONNECT_ERROR) {
            ErrorModel(
                DrawableUtils.getDrawable(context, R.drawable.ic_icon_warning, null),
                DrawableUtils.getString(context, R.string.error_network_title),
                DrawableUtils.getString(
                    context,
                    R.string.error_network_description,
                ),
                DrawableUtils.getString(
                    context,
                    R.string.error_network_buttontext,
                ),
            )
        } else {
            ErrorModel(
                DrawableUtils.getDrawable(context, R.drawable.ic_icon_warning, null),
                DrawableUtils.getString(context, R.string.error_network_title),
                DrawableUtils.getString(
                    context,
                    R.string.error_network_description,
                ),
                DrawableUtils.getString(
                    context,
                    R.string.error_network_buttontext,
                ),
            )
        }
    }

    /**
     * Chooses the source type from the URL suffix. Only a URL ending exactly in ".m3u8" gets an
     * HLS source with an explicit mime type. "a.M3U8" and "a.m3u8?t=1" fall to the progressive
     * branch, because endsWith is case-sensitive and looks at the whole string.
     */
    fun createMediaSource(context: Context, url: String): MediaSource {
        // One HTTP data-source factory, with the user agent built from the context and
        // "audio-player", serves both branches.
        val cache = DefaultHttpDataSource.Factory()
        cache.setUserAgent(Util.getUserAgent(context, "audio-player"))

        return if (url.endsWith(".m3u8")) {
            HlsMediaSource.Factory(cache).createMediaSource(
                MediaItem.Builder()
                    .setUri(url)
                    .setMimeType("application/x-mpegURL")
                    .build(),
            )
        } else {
            ProgressiveMediaSource.Factory(cache).createMediaSource(
                MediaItem.fromUri(
                    url,
                ),
            )
        }
    }

    /**
     * Reads the system display metrics, not an activity's window. The value therefore does not
     * change with the insets or multi-window size of any one screen.
     */
    fun getScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    /**
     * Maps the current hour (0 to 23, device time zone) to a greeting string and drawable id. The
     * ranges are 6–10 morning, 11–13 afternoon, 14–17 good day and 18–22 evening. The remaining
     * hours, 23 and 0–5, fall to good night. For example, 14:30 formats as "14" and returns the
     * good-day pair.
     */
    fun getGreeting(context: Context): Pair<String, Int> {
        val time = Time(System.currentTimeMillis())
        val date = Date(time.time)
        // Formatting "HH" and parsing it turns a leading-zero hour such as "09" into 9.
        val currentHour = SimpleDateFormat("HH").format(date.time).toInt()
        return if (currentHour in 6..10) {
            Pair(DrawableUtils.getString(context, R.string.today_goodmorning), R.drawable.ic_morning)
        } else if (currentHour in 11..13) {
            Pair(DrawableUtils.getString(context, R.string.today_goodafternoon), R.drawable.ic_afternoon)
        } else if (currentHour in 14..17) {
            Pair(DrawableUtils.getString(context, R.string.today_goodday), R.drawable.ic_goodday)
        } else if (currentHour in 18..22) {
            Pair(DrawableUtils.getString(context, R.string.today_goodevening), R.drawable.ic_good_evening)
        } else {
            Pair(DrawableUtils.getString(context, R.string.today_goodnight), R.drawable.ic_good_night)
        }
    }

    @Suppress("MagicNumber")
    fun runDelayed(context: Context, long: Long, action: () -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({
            action.invoke()
        }, long)
    }

    /**
     * On API 30 and above, hides only the status bar through the insets controller. Older versions
     * set the fullscreen window flag instead. On the new path a null insetsController makes the
     * call do nothing.
     */
    fun hideStatusBar(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
            )
        }
    }

    /**
     * Sets stable, fullscreen layout flags on the decor view, then clears the translucent-status
     * flag. A null activity changes nothing. The return value is always -1.
     */
    fun hideSystemUi(activity: Activity?): Int {
        @Suppress("DEPRECATION")
        activity?.apply {
            window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
            setTranslucentFlag(this, false)
        }
        return -1
    }

    /**
     * Tries the app link first. Only if no activity can handle it does the fallback start a view
     * intent for webLink. An exception from that second startActivity is not caught here.
     */
    fun openLink(context: Context, appLink: String?, webLink: String?) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appLink)))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webLink)))
        }
    }

    /**
     * Same two-step attempt as openLink: the app link first, then webLink when
     * ActivityNotFoundException is thrown.
     */
    fun openLinkWithFallback(context: Context, appLink: String?, webLink: String?) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appLink)))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webLink)))
        }
    }

    @Suppress("LOCAL_VARIABLE_EARLY_DECLARATION")
    fun showPopupMessage(
        context: Context,
        description: String,
        title: String,
        icon: Int?,
        buttonText: String?,
        cancelable: Boolean,
        action: () -> Unit,

    ) {
        val binding: ButtonCardBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_popup_message,
            null,
            false,
        )
        if (description.isNotEmpty()) {
            binding.tvTitle.text = description
            binding.tvTitle.show()
        } else {
            binding.tvTitle.hide()
        }

        if (title.isNotEmpty()) {
            binding.tvMessage.text = title
            binding.tvMessage.show()
        } else {
            binding.tvMessage.hide()
        }

        if (ListUtils.isNotNull(icon)) {
            binding.ivIcon.setImageResource(icon!!)
            binding.ivIcon.show()
        } else {
            binding.ivIcon.hide()
        }

        if (!buttonText.isNullOrEmpty()) {
            binding.btnOkey.buttonText = buttonText
            binding.btnOkey.show()
        } else {
            binding.btnOkey.hide()
        }

        // The listener is attached even when the button is hidden. It only wraps action, and this
        // dialog never dismisses itself on click.
        binding.btnOkey.setOnClickListener(ActionClickListener(action))

        if (!(context as Activity).isFinishing) {
            val dialog = AlertDialog.Builder(context, R.style.Theme_Dialog).create()
            val view = binding.root

            dialog.apply {
                setView(view)
                window?.let {
                    WindowHelper.applyFlag(0, it)
                }
                // cancelable controls both the back button and outside touches.
                setCancelable(cancelable)
                setCanceledOnTouchOutside(cancelable)
                show()
            }
        }
    }

    /**
     * Makes the status bar transparent and lets content draw under it. The light-status-bar flag
     * asks for dark icons. A null activity is ignored.
     */
    fun setTransparentStatusBar(activity: Activity?) {
        activity?.apply {
            @Suppress("DEPRECATION")
            with(window) {
                decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    )
                statusBarColor = Color.TRANSPARENT
            }
        }
    }

    /**
     * Sets or clears only the translucent-status bit and leaves other window flags as they are.
     * Changing the attributes object alone does not reach the window, so setAttributes is called
     * to apply it.
     */
    fun setTranslucentFlag(activity: Activity, enabled: Boolean) {
        activity.window.apply {
            @Suppress("DEPRECATION")
            attributes.apply {
                if (enabled) flags = flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                else flags = flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
                setAttributes(this)
            }
        }
    }

    /**
     * Builds and returns a bottom sheet, so the caller can dismiss it later. Text and icon inputs
     * that are null or empty hide their views. The cancel button is shown only when cancelText has
     * content, and that text goes to titleView. The OK handler receives the dialog and does not
     * dismiss it itself.
     */
    fun showBottomSheetMessage(
        context: Context,
        description: String?,
        title: String?,
        icon: Int?,
        buttonText: String?,
        cancelText: String?,
        cancelable: Boolean,
        listenerOkey: (Dialog) -> Unit,
        listenerDismiss: () -> Unit,
    ): Dialog {
        val dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
        val binding = DataBindingUtil.inflate<CancelDialogBaseBinding>(
            dialog.layoutInflater,
            R.layout.dialog_message,
            null,
            false,
        )
        // Shared between the cancel handler and the dismiss listener registered below, so both see
        // the same flag.
        val isDismissed = Ref.BooleanRef()

        dialog.apply {
            setCancelable(cancelable)
            setContentView(binding.root)
            window?.let {
                WindowHelper.applyFlag(0, it)
            }
            window?.attributes?.windowAnimations = R.style.DialogAnimation
            setCanceledOnTouchOutside(cancelable)
        }

        if (!description.isNullOrEmpty()) {
            binding.tvTitle.text = description
            binding.tvTitle.show()
        } else {
            binding.tvTitle.hide()
        }

        if (!title.isNullOrEmpty()) {
            binding.tvMessage.text = title
            binding.tvMessage.show()
        } else {
            binding.tvMessage.hide()
        }

        if (ListUtils.isNotNull(icon)) {
            binding.ivIcon.setImageResource(icon!!)
            binding.ivIcon.show()
        } else {
            binding.ivIcon.hide()
        }

        if (!buttonText.isNullOrEmpty()) {
            binding.btnOkey.buttonText = buttonText
            binding.btnOkey.show()
        } else {
            binding.btnOkey.hide()
        }

        if (!cancelText.isNullOrEmpty()) {
            binding.titleView.text = cancelText
            binding.btnCancel.show()
        } else {
            binding.btnCancel.hide()
        }

        binding.btnOkey.setOnClick {
            listenerOkey.invoke(dialog)
        }

        // The flag is set before dismiss(), so it is already true by the time the dismiss listener
        // runs. listenerDismiss is called right after dismiss() here, and is also handed to that
        // listener.
        binding.btnCancel.setOnClick {
            isDismissed.element = true
            dialog.dismiss()
            listenerDismiss.invoke()
        }

        dialog.setOnDismissListener(ButtonDismissListener(isDismissed, listenerDismiss, 1))

        dialog.show()

        return dialog
    }

    /**
     * A cancelable bottom sheet. Empty strings and a null icon hide their views. Pressing OK
     * dismisses the sheet before calling listenerOkey.
     */
    @Suppress("LOCAL_VARIABLE_EARLY_DECLARATION")
    fun showRegisterDialog(
        context: Context,
        description: String,
        title: String,
        icon: Int?,
        buttonText: String,
        listenerOkey: () -> Unit,
    ) {
        val dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
        val binding = DataBindingUtil.inflate<ButtonCardBinding2>(
            dialog.layoutInflater,
            R.layout.dialog_register,
            null,
            false,
        )

        dialog.apply {
            setCancelable(true)
            setContentView(binding.root)
            window?.let {
                WindowHelper.applyFlag(0, it)
            }
            window?.attributes?.windowAnimations = R.style.DialogAnimation
            setCanceledOnTouchOutside(true)
        }

        if (description.isNotEmpty()) {
            binding.tvTitle.text = description
            binding.tvTitle.show()
        } else {
            binding.tvTitle.hide()
        }

        if (title.isNotEmpty()) {
            binding.tvMessage.text = title
            binding.tvMessage.show()
        } else {
            binding.tvMessage.hide()
        }

        if (ListUtils.isNotNull(icon)) {
            binding.ivIcon.setImageResource(icon!!)
            binding.ivIcon.show()
        } else {
            binding.ivIcon.hide()
        }

        if (buttonText.isNotEmpty()) {
            binding.btnOkey.buttonText = buttonText
            binding.btnOkey.show()
        } else {
            binding.btnOkey.hide()
        }

        binding.btnOkey.setOnClick {
            dialog.dismiss()
            listenerOkey.invoke()
        }

        dialog.show()
    }

    /**
     * Picks the error content from the runtime type of exception. A FriendlyMessage supplies its
     * own title, message and button text, and the button text falls back to the default string
     * when buttonPositive is null. A Throwable is mapped through ExceptionHandle.handleException
     * to an ErrorModel. Any other value, including null, gets the model built for SOCKET_TIMEOUT.
     */
    fun showErrorDialog(
        context: Context,
        exception: Any?,
        cancelable: Boolean = true,
        showResponse: Boolean = false,
        listenerOkey: () -> Unit,
    ) {
        val dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
        val binding = DataBindingUtil.inflate<ErrorBinding>(
            dialog.layoutInflater,
            R.layout.dialog_error,
            null,
            false,
        )

        dialog.apply {
            setCancelable(cancelable)
            setContentView(binding.root)
            window?.let {
                WindowHelper.applyFlag(0, it)
            }
            window?.attributes?.windowAnimations = R.style.DialogAnimation
            setCanceledOnTouchOutside(cancelable)
        }

        val isDismissed = Ref.BooleanRef()
        // The flag starts at showResponse, so a caller can have it true before any button is
        // pressed.
        isDismissed.element = showResponse
        when (exception) {
            is FriendlyMessage -> {
                binding.error = ErrorModel(
                    DrawableUtils.getDrawable(context, R.drawable.ic_icon_warning, null),
                    exception.title,
                    exception.message,
                    exception.buttonPositive
                        ?: DrawableUtils.getString(
                            context,
                            R.string.error_button_text,
                        ),
                )
            }
            is Throwable -> {
                binding.error = buildErrorModel(context, ExceptionHandle.handleException(exception))
                // Only errors built from a Throwable set BaseActivity.loginAlertShown. FriendlyMessage
                // and unknown inputs leave it unchanged.
                BaseActivity.loginAlertShown = true
            }
            else -> {
                binding.error = buildErrorModel(context, ERROR.SOCKET_TIMEOUT)
            }
        }
        // listenerOkey and the shared flag go to the dismiss listener too. Dismissals by back
        // press or outside touch, when cancelable, therefore also reach that listener.
        dialog.setOnDismissListener(ButtonDismissListener(isDismissed, listenerOkey, 0))

        // Sets the flag, dismisses, then calls listenerOkey, in the same order as the cancel
        // button in showBottomSheetMessage.
        binding.btnOkey.setOnClick {
            isDismissed.element = true
            dialog.dismiss()
            listenerOkey.invoke()
        }
        dialog.show()
    }

    /**
     * Always cancelable. Null or empty description and title hide their views; description goes to
     * tvTitle and title to tvMessage. dismissListener is wrapped in DismissActionListener and
     * registered for every dismissal, including the one made by the OK button.
     */
    fun showSuccessDialog(
        context: Context,
        description: String?,
        title: String?,
        listenerOkey: () -> Unit,
        dismissListener: () -> Unit,
    ) {
        val dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
        val binding = DataBindingUtil.inflate<ButtonBindingBase>(
            dialog.layoutInflater,
            R.layout.dialog_success,
            null,
            false,
        )
        dialog.apply {
            setCancelable(true)
            setContentView(binding.root)
            window?.let {
                WindowHelper.applyFlag(0, it)
            }
            window?.attributes?.windowAnimations = R.style.DialogAnimation
            setCanceledOnTouchOutside(true)
        }

        if (!description.isNullOrEmpty()) {
            binding.tvTitle.text = description
            binding.tvTitle.show()
        } else {
            binding.tvTitle.hide()
        }

        if (!title.isNullOrEmpty()) {
            binding.tvMessage.text = title
            binding.tvMessage.show()
        } else {
            binding.tvMessage.hide()
        }

        dialog.setOnDismissListener(DismissActionListener(dismissListener))

        // dismiss() runs before listenerOkey, so the dismiss listener is triggered on every OK
        // press as well.
        binding.btnOkey.setOnClick {
            dialog.dismiss()
            if (ListUtils.isNotNull(listenerOkey)) listenerOkey.invoke()
        }

        dialog.show()
    }
}

// Extension forms of the helpers above, as callers import them.
fun getScreenWidth(context: Context?): Int = UiHelper.getScreenWidth()

/**
 * Ignores the receiver and returns the system display width, like UiHelper.getScreenWidth.
 */
fun Context.screenWidth(): Int = UiHelper.getScreenWidth()

/**
 * Receiver form of runDelayed: the action runs on the main thread after delay milliseconds.
 */
fun Context.runDelayed(delay: Long, action: () -> Unit) = UiHelper.runDelayed(this, delay, action)

/**
 * Top-level form that forwards a possibly null activity. Null leaves everything unchanged.
 */
fun setTransparentStatusBar(activity: Activity?) = UiHelper.setTransparentStatusBar(activity)

/**
 * The JVM name keeps this receiver form from clashing in bytecode with the top-level function
 * above, which has the same Activity parameter.
 */
@JvmName("setTransparentStatusBarOf")
fun Activity.setTransparentStatusBar() = UiHelper.setTransparentStatusBar(this)

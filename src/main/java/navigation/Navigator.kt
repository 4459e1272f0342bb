/*
 * Builder-based helper for starting activities. NavigatorBuilder collects the target, extras,
 * data, flags and options in public fields. build wraps the builder in a Navigator, and navigate
 * turns those fields into one Intent started from the builder's activity. The extension functions
 * and NavigatorLauncher are further entry points that set extras and navigate in one call.
 * navigate only reads the builder, so a builder can be started again.
 */
package navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * Starts the builder's screen: its extras and data, its flags (clearTask starts a new task,
 * clearTop drops the screens above the target), for a result when a request code is set, and
 * finishes the current screen when finishCurrent is set.
 */
class Navigator(private val builder: NavigatorBuilder) {

    fun navigate() {
        val b = builder
        val intent = Intent(b.activity, b.target)
        // Null extras, data or flags are skipped. Flags are OR-ed, so clearTask and clearTop add
        // to flag rather than replace it.
        b.bundle?.let { intent.putExtras(it) }
        b.data?.let { intent.data = it }
        b.flag?.let { intent.addFlags(it) }
        if (b.clearTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (b.clearTop) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val requestCode = b.requestCode
        // Any non-null request code, 0 included, starts for a result; otherwise a plain start is
        // made.
        if (requestCode != null) b.activity.startActivityForResult(intent, requestCode)
        else b.activity.startActivity(intent)
        // Finishing comes after the start, so the new screen is already launched when this one
        // closes.
        if (b.finishCurrent) b.activity.finish()
    }

    fun start() = navigate()

    open class NavigatorBuilder(@JvmField val activity: Activity, @JvmField val target: Class<*>?) {
        @JvmField var bundle: Bundle? = null
        @JvmField var data: Uri? = null
        @JvmField var flag: Int? = null
        @JvmField var clearTask = false
        @JvmField var clearTop = false
        @JvmField var finishCurrent = false
        @JvmField var requestCode: Int? = null

        // clearStack reads and writes the same clearTask field.
        var clearStack: Boolean
            get() = clearTask
            set(value) { clearTask = value }

        fun setExtras(extras: Bundle?) = apply { bundle = extras }
        fun setArguments(extras: Bundle?) = setExtras(extras)
        fun bundle(extras: Bundle?) = setExtras(extras)
        // setFlags replaces flag, so newTask().setFlags(x) drops FLAG_ACTIVITY_NEW_TASK, while
        // setFlags(x).newTask() keeps both.
        fun setFlags(flags: Int?) = apply { flag = flags }
        fun setClearTask(clear: Boolean) = apply { clearTask = clear }
        fun clearTop(clear: Boolean) = apply { clearTop = clear }
        // When flag is null this starts from 0, so newTask alone gives exactly
        // FLAG_ACTIVITY_NEW_TASK.
        fun newTask() = apply { flag = (flag ?: 0) or Intent.FLAG_ACTIVITY_NEW_TASK }
        fun requestCode(code: Int) = apply { requestCode = code }
        fun setRequestCode(code: Int) = requestCode(code)
        fun build() = Navigator(this)
    }

    /**
     * Builder and Destination add nothing to NavigatorBuilder.
     */
    class Builder(activity: Activity, target: Class<*>?) : NavigatorBuilder(activity, target)

    class Destination(activity: Activity, target: Class<*>?) : NavigatorBuilder(activity, target)
}

/** Starts the builder's screen with [extras]. */
fun Navigator.NavigatorBuilder.start(extras: Bundle?) = setExtras(extras).build().navigate()

/**
 * Same as start(extras).
 */
fun Navigator.NavigatorBuilder.startWithExtras(extras: Bundle?) = start(extras)

/** Starts the builder's screen with [extras] (the deep-link handler's form). */
fun Navigator.NavigatorBuilder.withArguments(extras: Bundle?) = start(extras)

/** The same start under the object names that callers use (ActivityLauncher, NavigationHelper ...). */
object NavigatorLauncher {
    @JvmStatic
    fun launch(builder: Navigator.NavigatorBuilder, extras: Bundle?) = builder.start(extras)

    @JvmStatic
    fun start(builder: Navigator.NavigatorBuilder, extras: Bundle?) = builder.start(extras)

    @JvmStatic
    fun startWithExtras(builder: Navigator.NavigatorBuilder, extras: Bundle?) = builder.start(extras)

    /** Puts a builder back to its defaults: no flags, request code, or finishing. */
    @JvmStatic
    fun applyDefaults(builder: Navigator.NavigatorBuilder) {
        // bundle and data are left as they were.
        builder.flag = null
        builder.requestCode = null
        builder.clearTask = false
        builder.clearTop = false
        builder.finishCurrent = false
    }
}

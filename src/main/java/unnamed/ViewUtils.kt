/*
 * Groups helpers for map camera updates, hiding the soft keyboard, MediaFormat setup, shadow
 * drawables, reading transport stream timestamps, and small string and number tasks. The only
 * shared state is cameraUpdateFactory, which must be assigned before newCameraUpdate is called.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.media.MediaFormat
import android.os.RemoteException
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.common.base.Preconditions
import com.google.android.gms.internal.gtm.zzfa
import com.google.android.gms.maps.model.CameraPosition
import fd.AlternateTemplate
import fd.DefaultTemplate
import fd.ShadowDrawable
import strategy.TemplateSpec
import gs.Template
import com.google.android.exoplayer2.util.ParsableByteArray
import logging.ReportLog as Logger
import yb.CameraUpdate
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate as CameraUpdateFactoryDelegate
import com.google.android.material.internal.ViewUtils as ViewHelper
import java.nio.ByteBuffer

object ViewUtils {

    @JvmField
    var cameraUpdateFactory: CameraUpdateFactoryDelegate? = null

    @JvmStatic
    fun CameraPosition.newCameraUpdate(): CameraUpdate {
        // An unset factory fails in checkNotNull with the given message. A RemoteException from
        // the delegate is rethrown as the unchecked RuntimeRemoteException.
        return try {
            val factory = Preconditions.checkNotNull(
                cameraUpdateFactory, "CameraUpdateFactory is not initialized"
            )
            CameraUpdate(factory.newCameraPosition(this), 0)
        } catch (anotherE: RemoteException) {
            throw RuntimeRemoteException(anotherE)
        }

    }

    /**
     * Only 1 selects AlternateTemplate. 0 and any other value, such as 7, give DefaultTemplate.
     */
    @JvmStatic
    fun setStrategy(strategy: Int): Template = when (strategy) {
        1 -> AlternateTemplate()
        0 -> DefaultTemplate()
        else -> DefaultTemplate()
    }

    @JvmStatic
    fun setDefaultSpec(): TemplateSpec = TemplateSpec(0)

    @JvmStatic
    fun currentMethodName(): String {
        // Takes the frame at index 3, so the name depends on call depth and on how many runtime
        // frames come first.
        return Thread.currentThread().stackTrace[3].methodName
    }

    @JvmStatic
    fun Context?.hideKeyboard() {
        // A null receiver, a non-Activity context or no focused view each throws inside the try,
        // and the error is logged under KeyboardError.
        try {
            val inputMethodManager: InputMethodManager =
                this!!.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager

            //Find the currently focused view, so we can grab the correct window token from it.
            val view: View = (this as Activity).currentFocus!!

            inputMethodManager.hideSoftInputFromWindow(
                view.windowToken, 0
            )
        } catch (e: Exception) {
            Logger.log(
                "KeyboardError", e.message
            )
        }
    }

    @JvmStatic
    fun Context.hideKeyboardFromView(view: View) {
        try {
            // Uses the given view's token, so any Context works. An error without a message is not
            // logged.
            val inputManager = this.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(
                view.windowToken, 0
            )

        }catch (e: Exception){
            e.message?.let { Logger.log("KeyboardError", e.message) }
        }
    }

    @JvmStatic
    fun MediaFormat.setOptionalInteger(key: String, value: Int) {
        // -1 means the value is unset, so the key is left out. Example: 720 is stored, -1 is
        // skipped.
        if (value == -1) {
            return
        }
        setInteger(key, value)
    }

    @JvmStatic
    fun MediaFormat.setCodecSpecificData(list: List<ByteArray>) {
        for (i in list.indices) {
            // Keys run csd-0, csd-1 and on in list order, and ByteBuffer.wrap shares each array
            // instead of copying it.
            setByteBuffer("csd-$i", ByteBuffer.wrap(list[i]))
        }
    }

    @JvmStatic
    fun ShadowRadius(view: View, f: Float) {

        val background = view.background

        if (background !is ShadowDrawable) return

        val shadowDrawable = background

        // The shadow is redrawn only when the radius really changes.
        if (shadowDrawable.state.radius != f) {

            shadowDrawable.state.radius = f
            shadowDrawable.invalidateShadow()

        }

    }

    @JvmStatic
    fun syncShadowElevation(view: View, shadowDrawable: ShadowDrawable) {

        val shadowOptions = shadowDrawable.state.shadowOptions

        if (shadowOptions != null) {
            if (shadowOptions.enabled) {


                // The shadow is redrawn only when the parent absolute elevation differs from the
                // stored value.
                val elevation = ViewHelper.getParentAbsoluteElevation(view)

                if (shadowDrawable.state.elevation != elevation) {

                    shadowDrawable.state.elevation = elevation
                    shadowDrawable.invalidateShadow()

                }

            }

        }
    }

    // -9223372036854775807L is returned whenever no timestamp can be read.
    @JvmStatic
    fun parseTimestamp(data: ParsableByteArray, position: Int, psi_pid: Int): Long {

        data.setPosition(position)
        // The four-byte header plus the adaptation field length byte need five bytes.
        if (data.bytesLeft() < 5) {
            return -9223372036854775807L
        }
        val header = data.readInt()
        if (header and 0x800000 != 0)
        {
            return -9223372036854775807L
        }
        // The 13 bits above the lowest header byte hold the packet id.
        val pid = header shr 8 and 0x1FFF
        if (pid != psi_pid) {
            return -9223372036854775807L
        }
        val adaptationFieldExists = header and 0x20 != 0
        if (adaptationFieldExists) {
            val adaptationFieldLength = data.readUnsignedByte()
            // The flags byte plus six PCR bytes need seven.
            if (adaptationFieldLength < 7 || data.bytesLeft() < 7) {
                return -9223372036854775807L
            }
            val flags = data.readUnsignedByte()
            val pcrFlagSet = flags and 0x10 == 0x10
            if (pcrFlagSet) {
                val pcrBytes = ByteArray(6)
                // The bytes are copied from the backing array, so the position is moved by hand.
                System.arraycopy(data.data, data.position, pcrBytes, 0, 6)
                data.position += 6
                // Builds 33 bits: the first four bytes shifted left by one, plus the top bit of
                // the fifth byte. Example: 00 00 00 01 80 gives 2 or 1 = 3.
                val pcr = (pcrBytes[0].toLong() and 0xFF shl 25) or (pcrBytes[1].toLong() and 0xFF shl 17) or (pcrBytes[2]
                    .toLong() and 0xFF shl 9) or (pcrBytes[3].toLong() and 0xFF shl 1) or (pcrBytes[4].toLong() and 0xFF shr 7)
                return pcr
            }
        }
        // This is reached when there is no adaptation field or its PCR flag is clear.
        return -9223372036854775807L
    }

    @JvmStatic
    fun String.appendIndex(index: Int): String {
        // "row".appendIndex(2) gives "row2". An index of 0 or below calls zzfa.zzb and returns an
        // empty string.
        if (index <= 0) {
            zzfa.zzb("index out of range for prefix", this)
            return ""
        }
        return "$this$index"
    }

    /**
     * min is tested first, so 5.clamp(10, 0) returns 10.
     */
    @JvmStatic
    fun Int.clamp(min: Int, max: Int) = if (this < min) min else if (this > max) max else this

}

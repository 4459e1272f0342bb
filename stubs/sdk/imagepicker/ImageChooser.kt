// Stand-in for the EasyImage picker (not served), under the name its callers use: picks an image from the device's gallery; there is no camera here.
package imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import pl.aprilapps.easyphotopicker.ChooserType
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource
import java.io.File
import java.io.IOException

class ImageChooser private constructor(private val folderName: String, private val fileName: String?) {
    private val pickIntent get() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)

    fun openChooser(fragment: Fragment) = fragment.startActivityForResult(Intent.createChooser(pickIntent, null), REQUEST_CHOOSER)
    fun openChooser(activity: Activity) = activity.startActivityForResult(Intent.createChooser(pickIntent, null), REQUEST_CHOOSER)
    fun openGalleryChooser(fragment: Fragment) = fragment.startActivityForResult(pickIntent, REQUEST_GALLERY)
    fun openGalleryChooser(activity: Activity) = activity.startActivityForResult(pickIntent, REQUEST_GALLERY)

    /** Copies the picked image into the picker's folder and hands the copy on; other request codes are not its own. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity, listener: ImageChooserListener) {
        if (requestCode != REQUEST_CHOOSER && requestCode != REQUEST_GALLERY || resultCode != Activity.RESULT_OK) return
        val uri = data?.data ?: return listener.onError(IOException("No image was picked"), MediaSource.GALLERY)
        try {
            val folder = File(activity.cacheDir, folderName).apply { mkdirs() }
            val file = File(folder, (fileName ?: "IMG_${System.currentTimeMillis()}") + ".jpg")
            val input = activity.contentResolver.openInputStream(uri) ?: throw IOException("Cannot read $uri")
            input.use { src -> file.outputStream().use { src.copyTo(it) } }
            listener.onImagesChosen(arrayOf(MediaFile(uri, file)), MediaSource.GALLERY)
        } catch (e: IOException) {
            listener.onError(e, MediaSource.GALLERY)
        }
    }

    interface ImageChooserListener {
        fun onError(e: Throwable, source: MediaSource)
        fun onImagesChosen(files: Array<MediaFile>, source: MediaSource)
    }

    /** One image at a time and no editing in this picker, so the type, multiple and editable settings change nothing. */
    class ImageChooserBuilder(context: Context) {
        private var folderName = "EasyImage"
        private var fileName: String? = null
        fun setChooserType(type: ChooserType) = this
        fun setMultipleSelection(allow: Boolean) = this
        fun setIsEditable(editable: Boolean) = this
        fun setFolderName(name: String) = apply { folderName = name }
        fun setFileName(name: String) = apply { fileName = name }
        fun build() = ImageChooser(folderName, fileName)
    }

    companion object {
        const val REQUEST_CHOOSER = 34961
        const val REQUEST_GALLERY = 34962
    }
}

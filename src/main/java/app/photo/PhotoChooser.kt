/*
 * Keeps the host screen and, on each start call, builds a new single-selection camera-and-gallery
 * ImageChooser, then opens it from the fragment when one is set, otherwise from the activity. The
 * activity must be set before either start method, because the builder always takes it.
 * PhotoChooserCallback later reads the activity, the fragment and outputUri from this object.
 */
package app.photo

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.Fragment
import imagepicker.ImageChooser
import pl.aprilapps.easyphotopicker.ChooserType

class PhotoChooser {
    var activity: Activity? = null

    var fragment: Fragment? = null

    var cropCallback: ((uri: Uri) -> Unit)? = null
    var imageChooser: ImageChooser? = null
    /**
     * This is the crop destination that PhotoChooserCallback reads with !!, so it must be set
     * before an image is picked.
     */
    var outputUri: Uri? = null

    fun startChooser(
        fileName: String,
        isEditable: Boolean = false
    ) {
        configureChooser(fileName, isEditable)
        // A set fragment takes precedence over the activity, so the chooser's result is delivered
        // to the fragment.
        if (fragment != null) {
            imageChooser!!.openChooser(fragment!!)
        } else {
            imageChooser!!.openChooser(activity!!)
        }
    }

    fun startGalleryChooser(
        fileName: String,
        isEditable: Boolean = false
    ) {
        configureChooser(fileName, isEditable)
        if (fragment != null) {
            imageChooser!!.openGalleryChooser(fragment!!)
        } else {
            imageChooser!!.openGalleryChooser(activity!!)
        }
    }

    private fun configureChooser(fileName: String, isEditable: Boolean) {
        val builder = ImageChooser.ImageChooserBuilder(this.activity!!)
            .setChooserType(ChooserType.CAMERA_AND_GALLERY)
            .setMultipleSelection(false)
            .setFolderName("ExampleStore")
            .setIsEditable(isEditable)
            .setFileName(fileName)
            .build()
        imageChooser = builder
    }

}

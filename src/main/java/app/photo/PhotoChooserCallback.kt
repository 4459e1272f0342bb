/*
 * Receives the ImageChooser result for a PhotoChooser and passes the single picked image to
 * uCrop's UCropActivity. For exactly one file, it asks the media scanner to scan the file and
 * builds an options Bundle with a grid, a frame, a circular dimmed layer and a toolbar title. It
 * adds colours when an application context is available. It then starts the crop screen with
 * request code 69, from the helper's fragment if one is set, otherwise from its activity. Errors
 * are only printed.
 */
package app.photo

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.a101.plus.R
import com.yalantis.ucrop.UCropActivity
import imagepicker.ImageChooser
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

class PhotoChooserCallback(
    private val helper: PhotoChooser
) : ImageChooser.ImageChooserListener {
    override fun onError(e: Throwable, source: MediaSource) {
        e.printStackTrace()
    }

    override fun onImagesChosen(files: Array<MediaFile>, source: MediaSource) {
        // Any other count, including zero, is ignored and nothing is launched; the builder
        // disables multiple selection, so one file is the expected case.
        if (files.size == 1) {
            val fileImage = files[0].file
            // The standard scan-file broadcast asks the media scanner to index the chosen file so
            // other apps can see it.
            val mediaScanIntent =
                Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
            mediaScanIntent.data = Uri.fromFile(fileImage)
            helper.activity!!.sendBroadcast(mediaScanIntent)
            val sourceUri = Uri.fromFile(files[0].file)
            val config = Bundle()
            config.putBoolean("com.yalantis.ucrop.ShowCropGrid", true)
            config.putBoolean("com.yalantis.ucrop.ShowCropFrame", true)
            config.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", true)
            config.putString("com.yalantis.ucrop.UcropToolbarTitleText", "Fotoğraf Düzenle")
            val context = helper.activity?.applicationContext;
            if (context != null) {
                colorPickerCompat(config, context);
            }
            // Launch the uCrop editor for the picked image, limited to 640x480
            if (helper.fragment != null) {
                // The destination comes from the helper's outputUri, so it must be set before the
                // pick or this line throws.
                val destinationURI = helper.outputUri!!
                val cropIntent = Intent()
                val cropBundle = Bundle()
                cropBundle.putParcelable("com.yalantis.ucrop.InputUri", sourceUri)
                cropBundle.putParcelable("com.yalantis.ucrop.OutputUri", destinationURI)
                // uCrop's maximum result size keys cap the output at 640 wide and 480 high.
                cropBundle.putInt("com.yalantis.ucrop.MaxSizeX", 640)
                cropBundle.putInt("com.yalantis.ucrop.MaxSizeY", 480)
                // This merges the styling options into the same extras as the input and output
                // URIs.
                cropBundle.putAll(config)
                val activity = helper.activity!!
                val fragment = helper.fragment!!
                cropIntent.setClass(activity, UCropActivity::class.java)
                cropIntent.putExtras(cropBundle)
                // Starting from the fragment routes the result, with code 69, to the fragment's
                // onActivityResult instead of the activity's.
                fragment.startActivityForResult(cropIntent, 69)
            } else {
                val destinationURI = helper.outputUri!!
                val cropIntent = Intent()
                val cropBundle = Bundle()
                cropBundle.putParcelable("com.yalantis.ucrop.InputUri", sourceUri)
                cropBundle.putParcelable("com.yalantis.ucrop.OutputUri", destinationURI)
                cropBundle.putInt("com.yalantis.ucrop.MaxSizeX", 640)
                cropBundle.putInt("com.yalantis.ucrop.MaxSizeY", 480)
                cropBundle.putAll(config)
                val activity = helper.activity!!
                cropIntent.setClass(activity, UCropActivity::class.java)
                cropIntent.putExtras(cropBundle)
                // This branch is the same as the fragment branch except that the activity receives
                // the result.
                activity.startActivityForResult(cropIntent, 69)
            }
        }
    }

    /**
     * Resolves the turquoise colour once through the given context and writes it to the frame,
     * toolbar, status bar and active-widget keys; toolbar widgets get white.
     */
    private fun colorPickerCompat(config: Bundle, context: Context) {
        val colorSpecialWhite = ContextCompat.getColor(context, R.color.turquoise);
        config.putInt("com.yalantis.ucrop.CropFrameColor", colorSpecialWhite);
        config.putInt("com.yalantis.ucrop.ToolbarColor", colorSpecialWhite);
        config.putInt("com.yalantis.ucrop.StatusBarColor", colorSpecialWhite);
        config.putInt("com.yalantis.ucrop.UcropColorWidgetActive", colorSpecialWhite);
        config.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", ContextCompat.getColor(context, R.color.white));
    }
}

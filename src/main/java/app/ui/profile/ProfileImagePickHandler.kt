/*
 * Handles a picked image Uri on the profile screen: it reads the image as a bitmap, encodes it as
 * a Base64 JPEG, starts the upload in the view model's scope, logs an analytics event and shows
 * the image as a circular preview. The upload runs asynchronously, so the preview and the hidden
 * placeholders appear before the server replies.
 */
package app.ui.profile

import analytics.AnalyticsTracker
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import app.dialog.ViewUtils.setInvisibleOrGone
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream

class ProfileImagePickHandler(private val fragment: ProfileFragment) : Function1<Uri, Unit> {
    override fun invoke(uri: Uri) {

        // When fragment.imagePicker is null, no bitmap is read and the upload is sent with null
        // image data.
        val base64 = fragment.imagePicker?.let {
            val bitmap = MediaStore.Images.Media.getBitmap(
                fragment.requireContext().contentResolver,
                uri
            )
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            val byteArray = byteArrayOutputStream.toByteArray()
            android.util.Base64.encodeToString(byteArray, android.util.Base64.DEFAULT)
        }

        val model = fragment.profileViewModel
        model.viewModelScope.launch {
            uploadProfileImage(model, base64)
        }
        AnalyticsTracker.logEvent("click_upload_profile_picture", null, null)
        // Memory and disk caches are both bypassed, so the preview is decoded from the Uri each
        // time.
        fragment.dataBinding.ivProfile.let {
            Glide.with(fragment.requireContext())
                .load(uri)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(CircleCrop())
                .into(it)
        }
        fragment.dataBinding.tvNameFirstCharacters.setInvisibleOrGone()
        fragment.dataBinding.ivProfilePlus.setInvisibleOrGone()
    }
}

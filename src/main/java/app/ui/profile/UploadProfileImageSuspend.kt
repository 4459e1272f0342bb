/*
 * Uploads the given Base64 image data, which may be null, and suspends until
 * UploadProfileImageCollector has handled every emission of the call's flow.
 */
package app.ui.profile

import com.cyrizo.a101.app.ui.home.fragments.profile.ProfileViewModel
import upload.UploadProfileImageRequest

suspend fun uploadProfileImage(model: ProfileViewModel, imageData: String?) {
    UploadProfileImageCall(
        model.profileRepository,
        UploadProfileImageRequest(imageData)
    ).asFlow().collect(UploadProfileImageCollector(model))
}

/*
 * Sends a remove-image request and suspends until its flow completes, with each emission handled
 * by RemoveProfileImageCollector.
 */
package app.ui.profile

import com.cyrizo.a101.app.ui.home.fragments.profile.ProfileViewModel
import upload.RemoveProfileImageRequest

suspend fun removeProfileImage(model: ProfileViewModel) {
    RemoveProfileImageCall(
        model.profileRepository,
        RemoveProfileImageRequest()
    ).asFlow().collect(RemoveProfileImageCollector(model))
}

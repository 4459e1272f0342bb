package upload

import com.google.gson.annotations.SerializedName

/**
 * Body of account/upload-profile-image: the picked photo as a Base64 JPEG.
 */
data class UploadProfileImageRequest(@SerializedName("imageData") val imageData: String?)

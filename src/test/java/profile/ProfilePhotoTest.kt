/*
 * The first test follows the photo flow end to end. The dialog's select-photo item fires a gallery
 * pick intent, and a real JPEG is returned as its result. UCropActivity is then run from the crop
 * intent and its result handed back to home, which uploads the image. Removal is then requested
 * through the dialog. Outcomes are read from preferences, from the server's account, from the
 * cropped file in the cache and from Backend.LOG. The second test feeds a crop error straight into
 * the profile fragment and checks that no upload follows.
 */
package profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import apptest.AppHarness
import com.a101.plus.R
import com.cyrizo.a101.app.A101App
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A photo picked from the gallery and cropped is uploaded as the profile image and stored; "remove photo" removes it on the server. */
@RunWith(RobolectricTestRunner::class)
class ProfilePhotoTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    @Test
    fun pickedPhotoIsCroppedUploadedAndCanBeRemoved() {
        // No other test in these files signs in with this number, so the upload and removal touch
        // only this account.
        ProfileTestKit.signedIn("5320000003")
        val (home, profile) = ProfileTestKit.openProfileTab()
        AppHarness.waitUntil { true }

        // "select photo" opens the gallery; the picked image goes to the crop screen, whose result is uploaded
        shadowOf(home.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        ProfileTestKit.tap(profile.requireView().findViewById(R.id.iv_profile))
        AppHarness.waitUntil { ProfileTestKit.dialog()?.findViewById<View>(R.id.tv_select_photo) != null }
        ProfileTestKit.tap(ProfileTestKit.dialog()!!.findViewById(R.id.tv_select_photo))
        val pick = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val picked = File(home.filesDir, "gallery.jpg")
        // A real decodable 1280×960 JPEG, so the crop screen has an image to work on. The 640×480
        // output checked later keeps this 4:3 ratio at half size.
        picked.outputStream().use { Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Delivers the file's Uri to home as the gallery's result. Home answers by starting the
        // crop screen.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val crop = shadowOf(home).nextStartedActivityForResult
        assertEquals(UCropActivity::class.java.name, crop.intent.component!!.className)
        val cropScreen = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        // The crop screen finishes during setup. Its result code and intent are then handed back
        // to home as the crop result.
        assertTrue(cropScreen.isFinishing)
        shadowOf(home).receiveResult(crop.intent, shadowOf(cropScreen).resultCode, shadowOf(cropScreen).resultIntent)
        val prefs = (RuntimeEnvironment.getApplication() as A101App).preferenceHelper
        // Polls until the upload has stored an image URL in preferences, then compares it with the
        // server's copy.
        AppHarness.waitUntil { !prefs.getProfileImageUrl().isNullOrEmpty() }
        assertEquals(prefs.getProfileImageUrl(), ProfileTestKit.auth("GET", "account")!!["profileImageUrl"].asString)
        val cropped = BitmapFactory.decodeFile(File(home.cacheDir, "A101CropImage").path)
        assertEquals(640 to 480, cropped.width to cropped.height) // the crop's size limits

        ProfileTestKit.tap(profile.requireView().findViewById(R.id.iv_profile))
        AppHarness.waitUntil { ProfileTestKit.dialog()?.findViewById<View>(R.id.tv_remove_image) != null }
        val remove = ProfileTestKit.dialog()!!.findViewById<View>(R.id.tv_remove_image)
        assertEquals(View.VISIBLE, remove.visibility)
        ProfileTestKit.tap(remove)
        AppHarness.waitUntil { backend.Backend.LOG.any { it.startsWith("POST /auth/api/account/remove-profile-image -> 200") } }
        // After removal the server may return profileImageUrl as JSON null or leave it out. The
        // elvis operator accepts both.
        assertTrue(ProfileTestKit.auth("GET", "account")!!.get("profileImageUrl")?.isJsonNull ?: true)
    }

    @Test
    fun failedCropUploadsNothing() {
        ProfileTestKit.signedIn()
        val (_, profile) = ProfileTestKit.openProfileTab()
        AppHarness.waitUntil { true }
        // Snapshot of the log size, so only requests made after the failed crop are examined.
        val requests = backend.Backend.LOG.size
        // uCrop reports a failure as RESULT_ERROR (96) with its error and no output
        profile.onActivityResult(69, 96, Intent().putExtra("com.yalantis.ucrop.Error", RuntimeException("crop failed")))
        AppHarness.waitUntil { true }
        assertTrue(backend.Backend.LOG.drop(requests).none { it.startsWith("POST /auth/api/account/upload-profile-image") })
    }
}

package profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import apptest.AppHarness
import app.ui.profile.ProfileFragment
import com.a101.plus.R
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** J19: a cropped photo is uploaded as the profile image and stored; "remove photo" removes it on the server. */
@RunWith(RobolectricTestRunner::class)
class ProfilePhotoTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    @Test
    fun croppedPhotoIsUploadedAndCanBeRemoved() {
        ProfileTestKit.signedIn("5320000003")
        val home = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)).setup().get()
        home.dataBinding.bottomNavigation.selectItem(R.id.profileFragment, true, true)
        val profile = home.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        AppHarness.waitUntil { true }

        // the crop screen's result (request code 69) carries the cropped file
        val crop = File(home.cacheDir, "A101CropImage")
        crop.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.JPEG, 90, it) }
        profile.onActivityResult(69, Activity.RESULT_OK, Intent().putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(crop)))
        val prefs = (RuntimeEnvironment.getApplication() as A101App).preferenceHelper
        AppHarness.waitUntil { !prefs.getProfileImageUrl().isNullOrEmpty() }
        assertEquals(prefs.getProfileImageUrl(), ProfileTestKit.auth("GET", "account")!!["profileImageUrl"].asString)

        ProfileTestKit.tap(profile.requireView().findViewById(R.id.iv_profile))
        AppHarness.waitUntil { ProfileTestKit.dialog()?.findViewById<View>(R.id.tv_remove_image) != null }
        val remove = ProfileTestKit.dialog()!!.findViewById<View>(R.id.tv_remove_image)
        assertEquals(View.VISIBLE, remove.visibility)
        ProfileTestKit.tap(remove)
        AppHarness.waitUntil { backend.Backend.LOG.any { it.startsWith("POST /auth/api/account/remove-profile-image -> 200") } }
        assertTrue(ProfileTestKit.auth("GET", "account")!!.get("profileImageUrl")?.isJsonNull ?: true)
    }
}

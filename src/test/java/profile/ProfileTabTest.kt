package profile

import android.content.Intent
import apptest.AppHarness
import app.ui.profile.ProfileFragment
import com.a101.plus.R
import com.cyrizo.a101.app.ui.home.HomeActivity
import com.cyrizo.a101.app.ui.profile.balance.BalanceActivity
import com.cyrizo.a101.app.ui.profile.personalinfo.activity.PersonalInfoActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J18: the profile tab of home shows the server's balance and opens personal info (rc 1002) and the balance screen. */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    @Test
    fun profileTabShowsBalanceAndOpensItsScreens() {
        ProfileTestKit.signedIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)).setup().get()
        home.dataBinding.bottomNavigation.selectItem(R.id.profileFragment, true, true)
        val profile = home.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        val balance = ProfileTestKit.campaign("homepage/customer-campaigns/${ProfileTestKit.cdhCode()}")!!["balanceText"].asString
        AppHarness.waitUntil { AppHarness.shownTexts(home).any { it.contains(balance) } }

        profile.onClick(profile.requireView().findViewById(R.id.component_personal_info))
        val personal = shadowOf(home).nextStartedActivityForResult
        assertEquals(PersonalInfoActivity::class.java.name, personal.intent.component!!.className)
        assertEquals(1002, personal.requestCode)

        profile.onClick(profile.requireView().findViewById(R.id.tv_profile_balance))
        assertEquals(BalanceActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}

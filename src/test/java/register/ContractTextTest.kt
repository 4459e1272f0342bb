/*
 * Checks the contract screen against the test backend, reached in two ways. From the legal texts
 * screen, the membership row starts the contract screen with the MEMBERSHIP type; the screen
 * fetches that consent's title and text and loads the text into a WebView. Given a participation
 * text instead, the screen shows the campaign conditions title and makes no consent request. The
 * test proves this by checking only log lines added after it began.
 */
package register

import apptest.AppHarness
import backend.Backend
import com.a101.plus.R
import com.cyrizo.a101.app.ui.profile.settings.activity.LegalTextActivity
import com.cyrizo.a101.app.ui.register.activity.ShowContractActivity
import com.cyrizo.a101.app.utils.ContractContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A legal-text row opens the contract screen, which shows the server's title and text. */
@RunWith(RobolectricTestRunner::class)
class ContractTextTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    @Test
    fun membershipRowShowsTheMembershipAgreement() {
        val legal = Robolectric.buildActivity(LegalTextActivity::class.java).setup().get()
        legal.findViewById<android.view.View>(R.id.component_membership).performClick()
        val next = RegisterSteps.nextStarted(legal)
        assertEquals(ShowContractActivity::class.java.name, next.component!!.className)
        // The contract type travels as a serializable extra.
        assertEquals(ContractContent.MEMBERSHIP, next.getSerializableExtra("ARG_CONTRACT_TYPE"))

        val contract = Robolectric.buildActivity(ShowContractActivity::class.java, next).setup().get()
        // The title field shows the server's title once the consent call has returned.
        AppHarness.waitUntil { contract.dataBinding.contractText.text.toString() == "Üyelik Sözleşmesi" }
        assertTrue(Backend.LOG.contains("GET /auth/api/consent/MEMBERSHIP -> 200 Success"))
        // The text may be loaded with or without a base URL; the one with a base URL is null when
        // never used, so the plain load is read instead.
        val shown = shadowOf(contract.dataBinding.contractWebView).lastLoadDataWithBaseURL?.data
            ?: shadowOf(contract.dataBinding.contractWebView).lastLoadData.data
        assertTrue(shown, shown.contains("sadakat programına üyeliğin koşullarını"))
    }

    @Test
    fun campaignConditionsAreShownWithoutAskingTheServer() {
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
            ShowContractActivity::class.java).putExtra("ARG_PARTICIPATION", "Stoklarla sınırlıdır.")
        // The log size is taken before building, so only this screen's requests are checked.
        val logged = Backend.LOG.size
        val contract = Robolectric.buildActivity(ShowContractActivity::class.java, intent).setup().get()
        // Running queued main looper work lets the screen finish setting its title.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(contract.getString(R.string.campaigns_conditions), contract.dataBinding.contractText.text.toString())
        assertFalse(Backend.LOG.drop(logged).any { it.contains("/consent/") })
    }
}

/*
 * Signs in accounts for which the test backend has pending consents, opens home, and finds popups
 * by the data binding class of their content. Approval goes through the popup's own checkboxes and
 * button, and the save is confirmed in the backend log. Opening home a second time checks that the
 * popup stays away once the same version checks have run.
 */
package home

import android.view.View
import androidx.databinding.DataBindingUtil
import apptest.AppHarness
import app.ui.binding.ConsentBindingBase
import app.ui.binding.AbstractLoginBinding
import app.ui.binding.RecyclerBinding
import home.HomeTestSupport.requested
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The consent re-approval popup, then the user-experience popup, on the signed-in home. */
@RunWith(RobolectricTestRunner::class)
class HomePopupsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    @Test
    fun approvingPendingConsentsSavesThemAndThePopupDoesNotComeBack() {
        backend.Backend.LOG.clear()
        AppHarness.signIn("5330000010")
        HomeTestSupport.openHome()
        val (dialog, consent) = HomeTestSupport.waitForDialog<RecyclerBinding>()
        // The popup's title is carried by the binding's emptyText view.
        assertEquals("Sözleşmelerimiz güncellendi", consent.emptyText.text.toString())
        assertEquals(2, consent.itemList.adapter!!.itemCount)
        // An explicit 1000 by 2000 measure and layout makes the list create its row views.
        // childCount counts only laid-out rows, so the height must fit both consents.
        consent.itemList.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        consent.itemList.layout(0, 0, 1000, 2000)
        for (i in 0 until consent.itemList.childCount)
            DataBindingUtil.getBinding<ConsentBindingBase>(consent.itemList.getChildAt(i))!!.checkBox.performClick()

        consent.actionButton.performClick()
        AppHarness.waitUntil { requested("POST /auth/api/account/save-customer-consent-definitions -> 200 Success") }
        assertFalse(dialog.isShowing)

        // Forgets earlier dialogs, so the check below sees only popups from the second open.
        ShadowDialog.reset()
        backend.Backend.LOG.clear()
        HomeTestSupport.openHome()
        AppHarness.waitUntil { requested("check-user-consent-versions") && requested("check-user-login-count") }
        // A fixed pause, so a popup raised after the checks answered would already be showing
        // before the null check.
        runCatching { AppHarness.waitUntil(1000) { false } }
        assertNull(HomeTestSupport.shownDialog<RecyclerBinding>())
    }

    @Test
    fun afterTheConsentsAFrequentUserRatesTheAppAndSeesTheThanks() {
        // Signing in three times raises the login count that home checks before the experience
        // popup.
        repeat(3) { AppHarness.signIn("5330000011") }
        HomeTestSupport.openHome()
        // Answers the consent popup first, because the experience popup only follows it.
        HomeTestSupport.waitForDialog<RecyclerBinding>().second.actionButton.performClick()
        val (_, survey) = HomeTestSupport.waitForDialog<AbstractLoginBinding>()
        assertEquals("Gönder", survey.actionButton.buttonText)

        survey.leftLayout.performClick()
        survey.executePendingBindings() // the choice shows (a frame passes) before the user sends it
        survey.actionButton.performClick()
        AppHarness.waitUntil { requested("POST /campaign/api/survey/save-customer-experience-survey -> 200 Success") }
        // After the save the same dialog switches to its thanks state, so the test reads the title
        // from the survey binding it already holds.
        AppHarness.waitUntil { survey.titleText.text.toString() == "Görüşün için teşekkürler!" }
        assertEquals("Tamam", survey.actionButton.buttonText)
        // The backend logs the recorded experience together with the chosen option's label.
        assertTrue(backend.Backend.LOG.any { it.startsWith("experience of") && it.contains("Çok memnunum") })
    }
}

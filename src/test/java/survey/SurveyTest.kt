/*
 * Drives SurveyActivity against a backend: each test signs in, opens the survey with the extras
 * its caller would pass, and pages on by tapping answer rows and then the subtitle view. The
 * helpers wait until the needed view holders are bound before tapping. Outcomes are checked on the
 * finished activity, the next activity started, the backend's request log and the survey read back
 * from the server.
 */
package survey

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SurveyItemContainerBinding
import app.ui.survey.SurveyStartFragment
import apptest.AppHarness
import com.cyrizo.a101.app.ui.survey.activity.SurveyActivity
import com.cyrizo.a101.app.ui.survey.adapter.SurveyAnswerAdapter
import com.cyrizo.a101.app.ui.survey.adapter.SurveySliderAdapter
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.ui.home.HomeActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The customer survey, its follow-up question, the answers the server keeps and a new member's way home. */
@RunWith(RobolectricTestRunner::class)
class SurveyTest {
    companion object {
        /**
         * Runs once before any test of the class, so every sign-in below goes to the backend that
         * AppHarness.useBackend selects.
         */
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    /** Opens the survey as the profile does (no extras, request code 1001) and waits for the questions. */
    private fun openSurvey(extras: Intent.() -> Unit = {}): SurveyActivity {
        // apply runs the caller's block on the Intent, so the extras are in place before the
        // activity is created.
        val intent = Intent(RuntimeEnvironment.getApplication(), SurveyActivity::class.java).apply(extras)
        val survey = Robolectric.buildActivity(SurveyActivity::class.java, intent).setup().get()
        AppHarness.waitUntil { survey.dataBinding.pager.adapter != null }
        return survey
    }

    private fun page(survey: SurveyActivity): SurveyItemContainerBinding {
        // ViewPager2 keeps its pages in a RecyclerView that is its only child, which is why the
        // current page is found through getChildAt(0).
        val pages = survey.dataBinding.pager.getChildAt(0) as RecyclerView
        AppHarness.waitUntil { pages.findViewHolderForAdapterPosition(survey.dataBinding.pager.currentItem) != null }
        val holder = pages.findViewHolderForAdapterPosition(survey.dataBinding.pager.currentItem)
        return (holder as SurveySliderAdapter.SliderViewHolder).binding as SurveyItemContainerBinding
    }

    /** Taps the answer at [index] on the page shown. */
    private fun answer(survey: SurveyActivity, index: Int) {
        val answers = page(survey).recyclerView
        AppHarness.waitUntil { answers.findViewHolderForAdapterPosition(index) != null }
        (answers.findViewHolderForAdapterPosition(index) as SurveyAnswerAdapter.AnswerViewHolder).binding.rlAnswers.performClick()
        AppHarness.waitUntil { true }
    }

    private fun next(survey: SurveyActivity) {
        survey.dataBinding.subtitleView.performClick()
        AppHarness.waitUntil { true }
    }

    /** The survey as the server keeps it for the signed-in user. */
    private fun serverSurvey(): JsonObject {
        val prefs = (RuntimeEnvironment.getApplication() as A101App).preferenceHelper
        // The path is appended as is, so backend.url must end with a slash.
        val url = System.getProperty("backend.url") + "campaign/api/survey/customer-survey"
        // The stored access token is sent as the whole header value, with nothing put before it.
        val request = Request.Builder().url(url).header("Authorization", prefs.getAccessToken()).build()
        return OkHttpClient().newCall(request).execute().use {
            JsonParser.parseString(it.body!!.string()).asJsonObject["payload"].asJsonObject["survey"].asJsonObject
        }
    }

    @Test
    fun answeringEveryQuestionWithTheFollowUpSavesTheSurveyAndReturns() {
        AppHarness.signIn()
        val survey = openSurvey()
        assertTrue(AppHarness.shownTexts(survey).toString(), AppHarness.shownTexts(survey).contains("Ne sıklıkla alışveriş yaparsın?"))
        assertEquals(3, survey.dataBinding.llIndicatorContainer.childCount)

        answer(survey, 1); next(survey)
        answer(survey, 0); next(survey)
        assertEquals("Evcil hayvanın var mı?", page(survey).textView.text.toString())
        answer(survey, 0) // "Evet" carries the follow-up question
        // One page was added, so pages and indicators both go from three to four, and the
        // follow-up becomes page four.
        assertEquals(4, survey.dataBinding.pager.adapter!!.itemCount)
        assertEquals(4, survey.dataBinding.llIndicatorContainer.childCount)
        next(survey)
        assertEquals("Hangi evcil hayvanın var?", page(survey).textView.text.toString())
        answer(survey, 1)
        assertEquals("Done", survey.dataBinding.subtitleView.text.toString())
        next(survey)

        AppHarness.waitUntil { survey.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(survey).resultCode)
        // Backend.LOG lines read method, path, arrow and status, so this looks for a successful
        // POST of the survey.
        assertTrue(backend.Backend.LOG.any { it.startsWith("POST /campaign/api/survey/customer-survey -> 200") })
        val kept = serverSurvey()
        assertTrue(kept["isCompleted"].asBoolean)
        // questions[2] is the pet question, its answers[0] the Evet row that holds the follow-up,
        // and that question's answers[1] the row tapped on page four.
        val followUp = kept["questions"].asJsonArray[2].asJsonObject["answers"].asJsonArray[0].asJsonObject["question"].asJsonObject
        assertTrue(followUp["answers"].asJsonArray[1].asJsonObject["isSelected"].asBoolean)
    }

    @Test
    fun aNewMembersSurveyEndsOnTheWelcomeScreenWhichGoesHome() {
        AppHarness.signIn("5550007788")
        // as the survey invitation after registration opens it
        val survey = openSurvey { putExtra("ARG_FROM_LOGIN", true); putExtra("ARG_NEW_USER", true) }
        answer(survey, 0); next(survey)
        answer(survey, 1); next(survey)
        answer(survey, 1) // "Hayır": no follow-up, so this is the last page
        next(survey)

        // The last page leads to a resumed SurveyStartFragment, the welcome screen, before home is
        // checked.
        AppHarness.waitUntil { survey.supportFragmentManager.fragments.any { it is SurveyStartFragment && it.isResumed } }
        var home: Intent? = null
        // nextStartedActivity removes the Intent it returns from the queue, so the loop keeps
        // polling until one is there and then holds that one.
        AppHarness.waitUntil { home = shadowOf(survey).nextStartedActivity; home != null }
        assertEquals(HomeActivity::class.java.name, home!!.component!!.className)
        assertTrue(home!!.getBooleanExtra("ARG_NEW_USER", false))
        assertTrue(serverSurvey()["isCompleted"].asBoolean)
    }

    @Test
    fun openedAfterTheCodeCheckClosingGoesHome() {
        AppHarness.signIn()
        val survey = openSurvey { putExtra("ARG_FROM_LOGIN", true) }
        survey.dataBinding.titleView.performClick()
        val next = shadowOf(survey).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        // Infix and binds tighter than !=, so this checks that the CLEAR_TASK bit is set: home
        // starts on a cleared task.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}

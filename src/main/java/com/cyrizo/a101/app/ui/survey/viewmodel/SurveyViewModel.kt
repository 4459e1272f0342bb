/*
 * Loads a survey through a use-case flow, prepares it and publishes it, then posts the user's
 * answers back and reports the outcome. When the last question is answered, onSurveyLoaded appends
 * the follow-up question carried by its selected answer. postSurvey folds that follow-up back into
 * the answer before sending. Both steps share responsePayload, so postSurvey needs onSurveyLoaded
 * to have stored a payload with a question count first. Loading, error and completion states reach
 * the UI through the base class, the LiveData fields and the analytics trackers.
 */
package com.cyrizo.a101.app.ui.survey.viewmodel

import analytics.FirebaseAnalyticsHelper
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.network.Resource
import app.survey2.GetSurveyUseCase
import app.survey2.PostSurveyUseCase
import app.survey2.SurveyRepository
import analytics.AnalyticsTracker
import app.ui.SingleEventLiveData
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.data.preference.PreferenceHelperImp
import com.cyrizo.a101.app.ui.survey.model.Questions
import com.cyrizo.a101.app.ui.survey.model.SurveyResponse
import com.cyrizo.a101.app.ui.survey.model.SurveyResponsePayload
import javax.inject.Inject
import kotlinx.coroutines.launch

class SurveyViewModel @Inject constructor(
    private val surveyRepository: SurveyRepository,
    pre: PreferenceHelperImp,
    private val analytics: FirebaseAnalyticsHelper

) : BaseViewModel() {
    val surveyResponseLiveData = MutableLiveData<SurveyResponse>()
    /**
     * Kept from the last load; postSurvey replaces its question list and sends this same object.
     */
    var responsePayload: SurveyResponsePayload? = null
    /**
     * Set when a follow-up question was appended; nothing here sets it back to false.
     */
    var questionAdded = false
    /**
     * Renames the generated setter so that it does not share the JVM signature setLoading(Boolean)
     * with the override below.
     */
    @set:JvmName("updateLoading")
    var isLoading = false

    /**
     * Keeps a local copy of the flag before the base class handles it.
     */
    override fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        super.setLoading(isLoading)
    }
    /**
     * The first value tells whether the post succeeded, and the second is the survey's completed
     * flag (false on failure). The third is the failure's message or throwable, and it is null on
     * success.
     */
    val eventLiveData = SingleEventLiveData<Triple<Boolean, Boolean?, Any?>>()
    /**
     * Index of the first question whose answered flag is false; it keeps its previous value when
     * none is.
     */
    var firstUnansweredIndex = 0
    var isFromLogin: Boolean? = null

    /** Set once the user has tapped an answer. */
    var interacted = false

    /** Fetches the customer's survey when the screen was opened without one. */
    fun getSurveyResponse() {
        viewModelScope.launch {
            GetSurveyUseCase(surveyRepository)().collect {
                when (it) {
                    is Resource.Loading -> setLoading(true)
                    is Resource.Success -> {
                        setLoading(false)
                        // The success body may be null; it is passed on as is.
                        onSurveyLoaded(it.data.body())
                    }
                    is Resource.Fail -> {
                        setLoading(false)
                        showError(it.baseResponse.friendlyMessage, true)
                    }
                    is Resource.Error -> {
                        setLoading(false)
                        showError(it.throwable, true)
                    }
                    is Resource.IdentityError -> showIdentityError(true)
                }
            }
        }
    }

    /**
     * Example: for three questions whose last is answered, where selected answer B carries
     * question Q4, the list grows to four. Every selected answer that carries a question adds one.
     */
    fun onSurveyLoaded(surveyResponse: SurveyResponse?) {


        if (surveyResponse?.payload?.survey?.questions?.get(surveyResponse.payload.survey?.questions!!.lastIndex)?.answered == true
        ) {
            surveyResponse.payload.survey?.questions?.get(
                surveyResponse.payload.survey?.questions!!.lastIndex
            )?.answers?.forEach {
                if (it?.selected == true && it.question != null) {
                    surveyResponse.payload.survey?.questions!!.add(it.question!!)
                    questionAdded = true
                }
            }
        }

        // A null answered flag does not count as unanswered, since only false matches. Example:
        // flags [true, false, false] give index 1.
        for (index in 0 until surveyResponse?.payload?.survey?.questions?.size!!) {
            if (surveyResponse.payload.survey?.questions!![index].answered == false) {
                firstUnansweredIndex = index
                break
            }
        }

        surveyResponseLiveData.value = surveyResponse
        responsePayload = surveyResponse.payload
        // A null name becomes the text "null" here.
        surveyName = surveyResponse.payload?.name.toString()
        //Track
        AnalyticsTracker.trackEvent(
            "open_survey",
            mapOf("name" to surveyName)
        )
    }

    val loadingLiveData = ObservableField<Boolean>()
    var isCompleted: Boolean? = false
    /**
     * Empty until a survey loads; it is reused as the name in postSurvey's events.
     */
    private var surveyName: String = ""
    fun postSurvey(questions: MutableList<Questions>?) {
        // Answered is recomputed from the selections; a question with no answers list becomes
        // unanswered.
        questions?.forEach { q ->
            q.answered = q.answers?.any { it?.selected == true } == true
        }
        if (questions != null) {
            // A list longer than questionCount carries the appended follow-up. Example: a count of
            // 3 with 4 items removes Q4 and reattaches it to the selected answers of the new last
            // question, index 2.
            if (questions.size > responsePayload?.survey?.questionCount!!) {
                val lastQuestion = questions.removeLast()

                questions[questions.lastIndex].answers?.forEach { a ->
                    if (a?.selected == true && a.question != null) {
                        a.question = lastQuestion
                    }
                }
            }
            // Writes into the held payload, so the object that is sent is the same one stored
            // after load.
            responsePayload?.survey?.questions = questions
            responsePayload?.let { payload ->
                viewModelScope.launch {
                    // Loading, success and failure all arrive through this single collected flow.
                    PostSurveyUseCase(surveyRepository, payload)().collect {
                        when (it) {
                            is Resource.Loading -> setLoading(true)
                            is Resource.Success -> {
                                setLoading(false)
                                val data = it.data.body()
                                val survey = data?.payload?.survey
                                // This local shadows the property and only feeds the 1-based
                                // question number. When all questions are answered, indexOfFirst
                                // gives -1, so "0" is reported.
                                val firstUnansweredIndex =
                                    survey?.questions!!.indexOfFirst { question -> question.answered == false }
                                //Track
                                AnalyticsTracker.trackEvent(
                                    "survey_question",
                                    mapOf(
                                        "name" to surveyName,
                                        "question" to (firstUnansweredIndex.plus(1)).toString()
                                    )
                                )
                                if (survey.completed == true) {
                                    //Track
                                    AnalyticsTracker.trackEvent(
                                        "completed_survey",
                                        mapOf("name" to surveyName)
                                    )

                                    // Completion is logged to the Firebase helper as well as to
                                    // the tracker above.
                                    analytics.logEvent(
                                        "survey_completed",
                                        mapOf(
                                            "advertisingId" to A101App.lastDeepLink,
                                            "adId" to com.adjust.sdk.Adjust.getAdid()
                                        )
                                    )

                                } else {
                                    analytics.logEvent(
                                        "survey_uncompleted",
                                        mapOf(
                                            "advertisingId" to A101App.lastDeepLink,
                                            "adId" to com.adjust.sdk.Adjust.getAdid()
                                        )
                                    )
                                }
                                // The UI reads success and completion from this single event.
                                eventLiveData.value = Triple(true, survey.completed!!, null)
                            }
                            is Resource.Fail -> {
                                // A failure without a friendly message emits an event with a null
                                // message.
                                setLoading(false)
                                eventLiveData.value = Triple(false, false, it.baseResponse.friendlyMessage)
                            }
                            is Resource.Error -> {
                                // Loading is reset here, as in the success path.
                                setLoading(false)
                                eventLiveData.value = Triple(false, false, it.throwable)
                            }

                            is Resource.IdentityError -> {
                                // Identity errors go to the base handler and emit no event.
                                showIdentityError(true)

                            }

                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }

}

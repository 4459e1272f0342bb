/*
 * Handles a tap on one survey answer row. For DYNAMIC surveys it first adds or removes the
 * answer's follow-up question through adapter.listener, using viewModel.questionAdded to track
 * whether one is added. It then updates the selection: SINGLE and DYNAMIC work as a radio group,
 * and other types toggle each answer on its own. A survey_answer Firebase event is logged whenever
 * the tapped answer ends up selected. holder.selectedPosition is scratch state within one click
 * and is reset to -1 at the end.
 */
package survey.answer

import android.content.Context
import android.os.Bundle
import android.view.View
import app.ui.binding.AnswersBinding
import ui.support.ListUtils
import com.adjust.sdk.Adjust
import com.google.firebase.analytics.FirebaseAnalytics
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.ui.survey.adapter.SurveyAnswerAdapter
import com.cyrizo.a101.app.ui.survey.model.Answers

class SurveyAnswerClickListener(
    val adapter: SurveyAnswerAdapter,
    val answer: Answers?,
    val holder: SurveyAnswerAdapter.AnswerViewHolder,
    val pos: Int,
    val binding: AnswersBinding
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.viewModel.interacted = true
        if (adapter.surveyType == SurveyAnswerAdapter.AnswerType.DYNAMIC) {
            // This reads selected before the loop below clears it, so it is the state from before
            // the tap.
            if (ListUtils.isNotNull(answer?.question) && !adapter.viewModel.questionAdded && answer?.selected == false) {
                adapter.listener.onAddQuestion(answer?.question)
                adapter.viewModel.questionAdded = true
            } else if (ListUtils.isNotNull(answer?.question) && adapter.viewModel.questionAdded && answer?.selected == true) {
                adapter.listener.onRemoveQuestion(answer?.question)
                adapter.viewModel.questionAdded = false
            } else if (ListUtils.isNull(answer?.question) && adapter.viewModel.questionAdded) {
                adapter.listener.onRemoveQuestion(answer?.question)
                adapter.viewModel.questionAdded = false
            }
        }

        val oldAnswers = binding.rlAnswers
        val answers: Answers = adapter.answers[pos]
        when (adapter.surveyType) {
            SurveyAnswerAdapter.AnswerType.SINGLE,
            SurveyAnswerAdapter.AnswerType.DYNAMIC -> {
                // Clears every answer and records in holder.selectedPosition the index of the one
                // that was selected, if any.
                adapter.answers.forEachIndexed { idx, a ->
                    if (a.selected == true) {
                        holder.selectedPosition = idx
                    }
                    a.selected = false
                }
                // Tapping the answer that is already selected leaves every answer cleared. With
                // answer 1 selected, tapping 1 gives selectedPosition 1 and selected false, while
                // tapping 2 selects answer 2.
                answers.selected = pos != holder.selectedPosition
                if (answers.selected == true) {
                    val params: List<Pair<String, Any?>> = listOf(
                        "answer" to answers.answer,
                        "question" to answers.question,
                        "advertisingId" to A101App.lastDeepLink,
                        "adId" to Adjust.getAdid()
                    )
                    logEvent(oldAnswers.context, "survey_answer", params)
                }
                val lastPosition = holder.selectedPosition
                if (lastPosition != -1) {
                    adapter.updateSelection(lastPosition)
                } else {
                    adapter.notifyItemRangeChanged(pos, 1)
                }
            }

            else -> {
                answers.selected = !answers.selected!!
                if (answers.selected == true) {
                    val params: List<Pair<String, Any?>> = listOf(
                        "answer" to answers.answer,
                        "question" to answers.question,
                        "advertisingId" to A101App.lastDeepLink,
                        "adId" to Adjust.getAdid()
                    )
                    logEvent(oldAnswers.context, "survey_answer", params)
                }
            }
        }

        adapter.notifyItemRangeChanged(pos, 1)
        // Without this reset, a stale index equal to pos on a later click with nothing selected
        // would stop the tapped answer from becoming selected.
        holder.selectedPosition = -1
    }

    // Only String, Double and Int values are put into the bundle; others are skipped.
    private fun logEvent(context: Context, eventName: String, parameters: List<Pair<String, Any?>>) {
        val analytics = FirebaseAnalytics.getInstance(context)
        analytics.setAnalyticsCollectionEnabled(true)
        val bundle = Bundle()
        for ((key, value) in parameters) {
            when (value) {
                is String -> bundle.putString(key, value)
                is Double -> bundle.putDouble(key, value)
                is Int -> bundle.putInt(key, value)
            }
        }
        analytics.logEvent(eventName, bundle)
    }

}

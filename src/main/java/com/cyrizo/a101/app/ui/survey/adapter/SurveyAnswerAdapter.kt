/*
 * Lists the answers of one question, binding each row's Answers object through data binding. Every
 * bind attaches a SurveyAnswerClickListener that gets the adapter, answer, holder, position and
 * binding, and can redraw rows through updateSelection. AnswerType gives each kind of question a
 * string, and AddQuestionListener is the callback SurveySliderAdapter implements to grow or shrink
 * the question list.
 */
package com.cyrizo.a101.app.ui.survey.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AnswersBinding
import com.a101.plus.R
import com.cyrizo.a101.app.ui.survey.model.Answers
import com.cyrizo.a101.app.ui.survey.model.Questions
import com.cyrizo.a101.app.ui.survey.viewmodel.SurveyViewModel
import survey.answer.SurveyAnswerClickListener

class SurveyAnswerAdapter constructor(
    val answers: List<Answers>,
    val surveyType: AnswerType,
    val viewModel: SurveyViewModel,
    val listener: AddQuestionListener
) : RecyclerView.Adapter<SurveyAnswerAdapter.AnswerViewHolder>() {

    /**
     * Declared inner so each holder is tied to its adapter instance.
     */
    inner class AnswerViewHolder(val binding: AnswersBinding) : RecyclerView.ViewHolder(binding.root) {
        /** The answer selected before the current tap, kept by SurveyAnswerClickListener. */
        var selectedPosition = RecyclerView.NO_POSITION
    }


    override fun getItemCount(): Int {
        return answers.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
        val binding = DataBindingUtil.inflate<AnswersBinding>(
            LayoutInflater.from(parent.context),
            R.layout.survey_answer_item_container,
            parent,
            false
        )
        return AnswerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        val binding = holder.binding
        val answer = answers[position]
        binding.answers = answer
        // A fresh listener is made on every bind, so it always carries the position and holder of
        // the current binding.
        binding.rlAnswers.setOnClickListener(SurveyAnswerClickListener(this, answer, holder, position, binding))
        binding.executePendingBindings()
    }


    /**
     * notifyItemChanged rebinds just that row so it redraws with its current data.
     */
    fun updateSelection(position: Int) = notifyItemChanged(position)

    enum class AnswerType {
        // Each constant returns its own string, e.g. MULTIPLE.value() is "MultiChoice".
        SINGLE {
            override fun value(): String {
                return "SingleChoice"
            }
        },
        MULTIPLE {
            override fun value(): String {
                return "MultiChoice"
            }
        },
        DYNAMIC {
            override fun value(): String {
                return "Dynamic"
            }
        };

        abstract fun value(): String
    }

    /**
     * Reports that a dynamic question should be appended or taken away; SurveySliderAdapter is the
     * implementer here.
     */
    interface AddQuestionListener {
        fun onAddQuestion(question: Questions?)
        fun onRemoveQuestion(question: Questions?)
    }
}

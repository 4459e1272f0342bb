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

/**
 * Binds the answers of one question; a tap toggles answer values and reports any question those
 * answers add or remove.
 */
class SurveyAnswerAdapter constructor(
    private val answers: List<Answers>,
    private val surveyType: AnswerType,
    private val viewModel: SurveyViewModel?,
    private val listener: AddQuestionListener?
) : RecyclerView.Adapter<SurveyAnswerAdapter.AnswerViewHolder>() {

    inner class AnswerViewHolder(val binding: AnswersBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Nothing here reads or writes this value.
         */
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
        binding.rlAnswers.setOnClickListener {
            // Every value of the tapped answer flips, so a tap acts on all of its values together.
            answer.values.forEach{values->
                values.let { value ->
                    value.isSelected = !value.isSelected
                    // The remove check runs before the add check on each toggle, so a swap removes
                    // the old question before the new one is appended.
                    answer.removeQuestion()?.let { question -> listener?.onRemoveQuestion(question) }
                    answer.shouldAdd()?.let { question -> listener?.onAddQuestion(question) }

                }
            }


        }
        binding.executePendingBindings()
    }


    /**
     * value() gives the string form of each answer type.
     */
    enum class AnswerType {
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

    interface AddQuestionListener {
        fun onAddQuestion(question: Questions?)
        fun onRemoveQuestion(question: Questions?)
    }
}

/*
 * Feeds the survey pager one page per question, binding the question, the view model and this
 * adapter as the page's AddQuestionListener. The close icon on each page forwards to the
 * activity's onCloseClicked. Adding appends a question at the end and removing drops the last one;
 * each change is notified to the pager and then reported to SurveySliderListener so the activity
 * can redraw its indicators and button. The questions list is the same one the activity later
 * posts.
 */
package com.cyrizo.a101.app.ui.survey.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SurveyQuestionBinding
import com.a101.plus.R
import com.cyrizo.a101.app.ui.survey.model.Questions
import com.cyrizo.a101.app.ui.survey.viewmodel.SurveyViewModel

class SurveySliderAdapter(
    val questions: MutableList<Questions>?,
    private val viewModel: SurveyViewModel?,
    private val listener: SurveySliderListener?
) : RecyclerView.Adapter<SurveySliderAdapter.SliderViewHolder>(), SurveyAnswerAdapter.AddQuestionListener {

    /**
     * Position of the most recent bind, passed along when a question is added.
     */
    private var currentPosition = RecyclerView.NO_POSITION

    inner class SliderViewHolder(val binding: SurveyQuestionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * A null list makes this throw instead of returning zero.
         */
        return questions?.size!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderViewHolder {
        val binding = DataBindingUtil.inflate<SurveyQuestionBinding>(
            LayoutInflater.from(parent.context),
            R.layout.survey_item_container,
            parent,
            false
        )

        return SliderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SliderViewHolder, position: Int) {
        val binding = holder.binding
        binding.question = questions?.get(position)
        binding.viewModel = viewModel
        // The page layout gets this adapter as its AddQuestionListener.
        binding.listener = this
        binding.icon.setOnClickListener {
            listener?.onCloseClicked()
        }
        binding.executePendingBindings()
        currentPosition = position
    }

    override fun onAddQuestion(question: Questions?) {
        val oldSize = questions?.size
        // A null question makes this throw before anything is inserted.
        questions?.add(question!!)
        // The second argument is an item count; one question is inserted at the old size, e.g.
        // size 3 to 4 reports 1 item inserted at index 3.
        notifyItemRangeInserted(oldSize!!, 1)
        listener?.questionAdded(currentPosition)
    }

    override fun onRemoveQuestion(question: Questions?) {
        // The argument is not used: the last question is always the one removed, e.g. size 4
        // removes and reports index 3; on an empty list removeAt(-1) throws.
        questions?.size?.let { size ->
            questions?.removeAt(size - 1)
            notifyItemRemoved(size - 1)
            listener?.questionRemoved(size - 1)
        }
    }

    /**
     * Implemented by SurveyActivity to react to closing and to questions being added or removed.
     */
    interface SurveySliderListener {
        fun onCloseClicked()
        fun questionAdded(position: Int)
        fun questionRemoved(position: Int)
    }
}

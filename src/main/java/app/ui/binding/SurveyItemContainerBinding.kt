/*
 * Binds a survey question card. The question supplies the background colour and the question text,
 * and the RecyclerView gets a new answer adapter built from the question's answers and type, the
 * view model and the listener. Each setter stores its variable, sets one dirty bit (listener 0x1,
 * view model 0x2, question 0x4) and requests a rebind. executeBindings later snapshots and clears
 * mDirtyFlags under the lock and does only the work those bits select. The secondary constructor
 * maps four view slots, the primary one splits them between the superclass and the two properties
 * declared here, and init forces the first full pass.
 */
package app.ui.binding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.a101.plus.R
import com.cyrizo.a101.app.ui.survey.adapter.SurveyAnswerAdapter
import com.cyrizo.a101.app.ui.survey.model.Answers
import com.cyrizo.a101.app.ui.survey.model.Questions
import com.cyrizo.a101.app.ui.survey.viewmodel.SurveyViewModel
import ui.support.ListUtils

/**
 * Slot 3 is cast to the close ImageView and slot 1 to the text view for the superclass, and init
 * reads slots 0 and 2.
 */
open class SurveyItemContainerBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : SurveyQuestionBinding(bindingComponent, root, 0,
        bindings[3] as ImageView,
        bindings[1] as AppCompatTextView) {
    // bits 0x1..0x4 mark the changed variables, 0x8 marks a full rebind
    var mDirtyFlags: Long = -1L
    /**
     * Both views come from the mapped bindings array in init, not from the superclass.
     */
    val rootLayout: ConstraintLayout
    val recyclerView: RecyclerView

    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds))

    init {
        this.rootLayout = bindings[0] as ConstraintLayout
        this.rootLayout.tag = null
        this.recyclerView = bindings[2] as RecyclerView
        this.recyclerView.tag = null
        // textView belongs to the superclass, which received it from slot 1.
        this.textView.tag = null
        // Registers this binding on the root view so it can be found from the view again.
        root.setTag(R.id.dataBinding, this)
        synchronized(this) {
            // 0x8 forces every binding to run on the first executeBindings.
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Flags 0x10/0x20 and 0x40/0x80 are only set locally here to record the null and empty checks
     * on the background colour.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Reading and clearing under the lock means a setter running during the rebind sets
            // fresh flags for the next pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val listener: SurveyAnswerAdapter.AddQuestionListener? = mListener
        val viewModel: SurveyViewModel? = mViewModel
        val question: Questions? = mQuestion
        // These defaults stand when the matching bits are clear, and a null question leaves the
        // text, colour, answers and type all null.
        var questionBackgroundColor: String? = null
        var backgroundColorNotNull = false
        var questionAnswers: List<Answers>? = null
        var questionQuestionType: String? = null
        var questionQuestion: String? = null
        var hasBackgroundColor = false
        var questionBackgroundColorInt = 0
        // Mask 0xf covers all three variables and the full rebind bit.
        if ((dirtyFlags and 0xfL) != 0L) {
            // Mask 0xc is the question bit plus the full rebind bit; text and colour depend only
            // on the question.
            if ((dirtyFlags and 0xcL) != 0L) {
                if (question != null) {
                    questionQuestion = question.question
                    questionBackgroundColor = question.backgroundColor
                }
                // Example: a null backgroundColor sets 0x10 in the local copy, so the length check
                // below is skipped and white is used.
                backgroundColorNotNull = questionBackgroundColor != null
                dirtyFlags = if (backgroundColorNotNull) {
                    dirtyFlags or 0x20L
                } else {
                    dirtyFlags or 0x10L
                }
            }
            // Answers and type are read on any dirty bit, not only the question bit, because a
            // listener or view model change also rebuilds the adapter.
            if (question != null) {
                questionAnswers = question.answers
                questionQuestionType = question.questionType
            }
        }
        // An empty colour string counts as no colour, so it falls back to white below.
        if ((dirtyFlags and 0x20L) != 0L && (questionBackgroundColor?.length ?: 0) > 0) {
            hasBackgroundColor = true
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            if (!backgroundColorNotNull) {
                hasBackgroundColor = false
            }
            dirtyFlags = if (hasBackgroundColor) {
                dirtyFlags or 0x80L
            } else {
                dirtyFlags or 0x40L
            }
        } else {
            // Without a question change the colour is not used, so the flag is simply cleared.
            hasBackgroundColor = false
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, such
            // as "red1".
            questionBackgroundColorInt = Color.parseColor(if (hasBackgroundColor) questionBackgroundColor else "#FFFFFF")
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            // Example: the colour "#FF0000" paints the root red, while a null or empty colour
            // paints it white from "#FFFFFF".
            this.rootLayout.background = ColorDrawable(questionBackgroundColorInt)
            // Null question text is passed straight to the library text adapter.
            TextViewBindingAdapter.setText(this.textView, questionQuestion)
        }
        if ((dirtyFlags and 0xfL) != 0L) {
            val view = this.recyclerView
            // These non-null assertions throw if the question type, view model or listener is
            // still null on any rebind, including the first one.
            val surveyType = questionQuestionType!!
            val surveyViewModel = viewModel!!
            val clickListener = listener!!
            // A null or empty answer list leaves the current adapter in place.
            if (questionAnswers != null && ListUtils.isNotEmpty(questionAnswers)) {
                // Any type other than MULTIPLE or DYNAMIC falls back to SINGLE.
                val answerType = when (surveyType) {
                    SurveyAnswerAdapter.AnswerType.MULTIPLE.value() -> SurveyAnswerAdapter.AnswerType.MULTIPLE
                    SurveyAnswerAdapter.AnswerType.DYNAMIC.value() -> SurveyAnswerAdapter.AnswerType.DYNAMIC
                    else -> SurveyAnswerAdapter.AnswerType.SINGLE
                }
                // A new adapter is built on every qualifying pass, so changing only the listener
                // or the view model also replaces the list adapter.
                val adapter = SurveyAnswerAdapter(questionAnswers, answerType, surveyViewModel, clickListener)
                // The cast throws unless the layout already gave the RecyclerView a
                // StaggeredGridLayoutManager.
                val layoutManager = view.layoutManager as StaggeredGridLayoutManager
                // Gap handling is turned off before the new adapter is attached.
                layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
                view.adapter = adapter
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True while any setter bit, or the initial 0x8, is still waiting for executeBindings.
            return mDirtyFlags != 0L
        }
    }

    /**
     * Each setter marks its own bit and asks for a rebind; the matching work runs later in
     * executeBindings.
     */
    override fun setListener(listener: SurveyAnswerAdapter.AddQuestionListener?) {
        this.mListener = listener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // Notifies observers of property 4 along with setting the 0x1 dirty bit.
        notifyPropertyChanged(4)
        requestRebind()
    }

    override fun setQuestion(question: Questions?) {
        this.mQuestion = question
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(61)
        requestRebind()
    }

    override fun setViewModel(viewModel: SurveyViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(89)
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // No observable fields are watched, so field changes never request a rebind.
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            // Only iv_close is listed here, at slot 3, which the primary constructor casts to
            // ImageView.
            put(R.id.iv_close, 3)
        }
    }
}

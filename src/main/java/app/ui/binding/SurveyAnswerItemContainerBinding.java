/*
 * Binds one survey answer row, made of a rounded container, the answer text and an icon text view.
 * setAnswers stores the answer, sets bit 0x1 and requests a rebind. executeBindings then snapshots
 * and clears dirtyFlags under the lock and derives the colors, text and icon visibility from the
 * stored answer. The scratch bits 0x4 to 0x80 go only into the local copy of the flags to record
 * which branch ran, so they never reach the field that hasPendingBindings reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.TextViewExtKt;
import app.binding.adapters.ViewExtKt;
import adapters.TextBindingAdapter;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.survey.model.Answers;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

/**
 * Binds one survey answer. Being selected swaps the black and white background and text colors,
 * and the icon is shown only for a non-empty icon string.
 */
public class SurveyAnswerItemContainerBinding extends AnswersBinding {

    /**
     * Bit flags: 0x1 answers, 0x2 initial bind. -1 means everything is dirty until the constructor
     * runs.
     */
    public long dirtyFlags = -1L;

    public SurveyAnswerItemContainerBinding(final DataBindingComponent bindingComponent, final View view) {
        // Collects three views: slot 0 is the container, slot 1 the answer text and slot 2 the
        // icon text, as the private constructor casts them.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private SurveyAnswerItemContainerBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0
                , (RoundableLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rlAnswers.setTag(null);
        this.tvAnswerOne.setTag(null);
        this.tvAnswerTwo.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // The initial pass is forced through the 0x3 mask so that every view gets a value.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Example: after setAnswers the field holds 0x1. The local copy becomes 0x1 and the
            // field 0, so a setter that runs during this pass leaves a fresh bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Answers mAnswers = this.mAnswers;
        // 0x3 covers both the answers change and the first bind. The higher bits set below only
        // steer the icon check.
        long answersDirty = dirtyFlags & 0x3L;
        boolean iconVisible = false;
        String mAnswersAnswer;
        String mAnswersIconUnicode;
        boolean hasIconUnicode;
        int backgroundColor;
        int textColor;
        // When neither bit is set, every derived value keeps its default and the final block
        // touches no view.
        if (answersDirty != 0L) {
            Boolean mAnswersSelected;
            if (mAnswers != null) {
                mAnswersSelected = mAnswers.getSelected();
                mAnswersAnswer = mAnswers.getAnswer();
                mAnswersIconUnicode = mAnswers.getIconUnicode();
            } else {
                mAnswersIconUnicode = null;
                mAnswersSelected = null;
                mAnswersAnswer = null;
            }
            // A null answer or a null selected value is treated as not selected.
            boolean selected = ViewDataBinding.safeUnbox(mAnswersSelected);
            hasIconUnicode = mAnswersIconUnicode != null;
            if (selected) {
                // These bits go into the local copy only and record which color branch was chosen.
                dirtyFlags |= 0x8L | 0x80L;
            } else {
                dirtyFlags |= 0x4L | 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (hasIconUnicode) {
                    // 0x20 opens the emptiness check below only when an icon string exists, so
                    // length() is never read on null.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // The text color is resolved against tvAnswerOne and the background against rlAnswers.
            // Both use the same color resources, just inverted.
            backgroundColor = selected
                    ? ViewDataBinding.getColorFromResource(rlAnswers, R.color.black)
                    : ViewDataBinding.getColorFromResource(rlAnswers, R.color.white);
            // Example: a selected answer gives a black background and white text, while a selected
            // value of false or null gives a white background and black text.
            textColor = selected
                    ? ViewDataBinding.getColorFromResource(tvAnswerOne, R.color.white)
                    : ViewDataBinding.getColorFromResource(tvAnswerOne, R.color.black);
        } else {
            textColor = 0;
            backgroundColor = 0;
            hasIconUnicode = false;
            mAnswersIconUnicode = null;
            mAnswersAnswer = null;
        }
        boolean iconNotEmpty;
        if ((dirtyFlags & 0x20L) != 0L) {
            // Example: an icon string "" has length 0, so iconNotEmpty is false, while a
            // one-character icon string gives true.
            iconNotEmpty = (mAnswersIconUnicode != null ? mAnswersIconUnicode.length() : 0) > 0;
        } else {
            iconNotEmpty = false;
        }
        long bindDirty = dirtyFlags & 0x3L;
        if (bindDirty != 0L && hasIconUnicode) {
            // The icon is visible only when the string is non-null and has length > 0. A null or
            // empty string hides it.
            iconVisible = iconNotEmpty;
        }
        if (bindDirty != 0L) {
            this.rlAnswers.setBackgroundColor(backgroundColor);
            // The answer text is pushed even when it is null, which is what happens when no answer
            // has been set.
            TextBindingAdapter.setText(this.tvAnswerOne, mAnswersAnswer);
            this.tvAnswerOne.setTextColor(textColor);
            // The icon text is set even when hidden, so a null string is passed through to
            // setHtmlText.
            TextViewExtKt.setHtmlText(this.tvAnswerTwo, mAnswersIconUnicode);
            ViewExtKt.setVisible(this.tvAnswerTwo, iconVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object variable, final int fieldId) {
        // No observable fields are watched, so field changes never request a rebind.
        return false;
    }

    @Override
    public void setAnswers(@androidx.annotation.Nullable final Answers Answers) {
        // The field is written before the lock is taken, and only the flag update is synchronized.
        this.mAnswers = Answers;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of property 3 before the rebind is requested.
        notifyPropertyChanged(3);
        requestRebind();
    }

}

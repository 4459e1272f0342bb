/*
 * Abstract base for a search input binding that holds an edit field, a divider line, a container,
 * and error and title labels. Its hint, title, subtitle, weight, enabled state, loading and
 * text-watcher variables are set through abstract setters and read back through getters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

public abstract class SearchBarBinding extends BaseDataBinding {

    // fields
    public final AppCompatEditText edtInput;
    public final View lineView;
    public final LinearLayout container;
    public final TextView tvError;
    public final TextView tvTitle;
    // variables
    protected String hint;
    protected String title;
    protected String subtitle;
    /**
     * visible and enabled are public and have no setter or getter in this class, unlike the other
     * variables.
     */
    public Boolean visible;
    public Boolean enabled;
    protected Float weight;
    public TextBindingAdapter.TextChangeListener textWatcher;

    /**
     * The two labels map by position: the first becomes tvError and the second becomes tvTitle.
     */
    public SearchBarBinding(Object bindingComponent, View root, int localFieldCount, AppCompatEditText searchEditText, View divider, LinearLayout container, TextView labelFirst, TextView labelSecond) {
        super(bindingComponent, root, localFieldCount);

        this.edtInput = searchEditText;
        this.lineView = divider;
        this.container = container;
        this.tvError = labelFirst;
        this.tvTitle = labelSecond;
    }

    public abstract void setHint(String Hint);
    public abstract void setTitle(String Title);
    public abstract void setSubtitle(String Subtitle);
    public abstract void setEnabledState(Boolean EnabledState);
    public abstract void setWeight(Float Weight);
    public abstract void setWatcher(TextBindingAdapter.TextChangeListener Watcher);
    public abstract void setLoading(Boolean Loading);

    public String getHint() {
        return hint;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * getEnabledState reads this field, which is separate from the public enabled field above.
     */
    protected Boolean mEnabledState;

    public Boolean getEnabledState() {
        return mEnabledState;
    }

    public Float getWeight() {
        return weight;
    }

    /**
     * getWatcher reads this field, which is separate from the public textWatcher field above.
     */
    protected TextBindingAdapter.TextChangeListener mWatcher;

    public TextBindingAdapter.TextChangeListener getWatcher() {
        return mWatcher;
    }

    /**
     * Stays null until a subclass setLoading stores a value.
     */
    protected Boolean mLoading;

    public Boolean getLoading() {
        return mLoading;
    }
}

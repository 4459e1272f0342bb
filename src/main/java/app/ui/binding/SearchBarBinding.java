package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

/**
 * Base binding for a search bar with an edit text, a divider and two labels.
 */
public abstract class SearchBarBinding extends BaseDataBinding {

    // fields
    public final AppCompatEditText searchEditText;
    public final View divider;
    public final LinearLayout container;
    public final TextView labelFirst;
    public final TextView labelSecond;
    // variables
    public String hint;
    public String title;
    public String subtitle;
    public Boolean visible;
    public Boolean enabled;
    public Float weight;
    public TextBindingAdapter.TextChangeListener textWatcher;

    /**
     * The constructor stores only the views; variables start as null until their setters run.
     */
    public SearchBarBinding(Object bindingComponent, View root, int localFieldCount, AppCompatEditText searchEditText, View divider, LinearLayout container, TextView labelFirst, TextView labelSecond) {
        super(bindingComponent, root, localFieldCount);

        this.searchEditText = searchEditText;
        this.divider = divider;
        this.container = container;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
    }

    public abstract void setHint(String Hint);
    public abstract void setTitle(String Title);
    public abstract void setSubtitle(String Subtitle);
    public abstract void setEnabledState(Boolean EnabledState);
    public abstract void setWeight(Float Weight);
    public abstract void setWatcher(TextBindingAdapter.TextChangeListener Watcher);
    /**
     * Loading takes a Boolean, so null is a possible value.
     */
    public abstract void setLoading(Boolean Loading);

}

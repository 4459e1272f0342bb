/*
 * Extends the data-binding library's text adapter so its static setters can be reached through
 * this class, and adds public wrappers that place a start drawable and size a drawable to its own
 * dimensions.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The text binding adapters the bindings call: the data-binding library's TextViewBindingAdapter
 * (setText and the rest are inherited) and the two drawable helpers it keeps private.
 */
public class TextBindingAdapter extends TextViewBindingAdapter {
    /** Listener for text changes, bound as the text field's watcher. */
    public interface TextChangeListener extends TextViewBindingAdapter.OnTextChanged {
    }

    /** Puts the drawable at the start of the text, at its intrinsic size. */
    public static void setDrawable(TextView view, Drawable drawable) {
        setDrawableStart(view, drawable);
    }

    /** Gives the drawable its intrinsic size as bounds, as compound drawables need. */
    public static void setIntrinsicBounds(Drawable drawable) {
        // A null drawable is left alone. A 24×24 icon gets bounds 0,0,24,24, and a compound
        // drawable needs bounds like these before it is drawn.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }
}

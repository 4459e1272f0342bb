/*
 * Holds the view-tag id under which a text field's watcher is stored; the private constructor
 * means no instances are made.
 */
package adapters;

import com.a101.plus.R;

/** View tag ids under which text bindings keep the listeners they installed. */
public final class ListenerTags {
    /** The tag holding a text field's current TextWatcherWrapper. */
    public static final int tagId = R.id.textWatcher;

    private ListenerTags() {
    }
}

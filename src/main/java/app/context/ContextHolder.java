/*
 * Keeps one Android Context in a public final field, set once when the holder is built.
 */
package app.context;

import android.content.Context;

public final class ContextHolder {

    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}

/*
 * A mutable static holder; get returns null until some code assigns context.
 */
package common;

import android.content.Context;

/** The application context that the location and storage code reads. */
public final class GlobalContext {
    public static Context context;

    public static Context get() {
        return context;
    }
}

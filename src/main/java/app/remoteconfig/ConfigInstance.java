/*
 * Pairs an Android Context with a namespace string; the static instances map is keyed by string
 * but nothing here fills it.
 */
package app.remoteconfig;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ConfigInstance {
    public static final Map<String, ConfigInstance> instances = new HashMap<>();
    public final Context context;
    public final String namespace;

    public ConfigInstance(Context context, String namespace) {
        this.context = context;
        this.namespace = namespace;
    }
}

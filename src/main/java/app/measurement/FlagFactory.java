/*
 * Every flag it creates shares one ConcurrentHashMap of overrides, which each get reads by name,
 * so overrides may be added from any thread. The prefix, URI and two switches are stored as given.
 * Boolean flags accept true and false in any letter case, and the digits 1 and 0.
 */
package app.measurement;

import android.net.Uri;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Makes flags read from one flag source; values put in overrides win over the defaults. */
public class FlagFactory {
    public final String prefix;
    public final Uri uri;
    public final boolean skipGservices;
    public final boolean disableBypass;
    public final Map<String, String> overrides = new ConcurrentHashMap<>();

    public FlagFactory(String prefix, Uri uri, boolean skipGservices, boolean disableBypass) {
        this.prefix = prefix;
        this.uri = uri;
        this.skipGservices = skipGservices;
        this.disableBypass = disableBypass;
    }

    public Flag createBoolean(String name, boolean defaultValue) {
        return new Flag(this, name, defaultValue) {
            @Override
            public Object parse(Object raw) {
                String text = String.valueOf(raw);
                if ("true".equalsIgnoreCase(text) || "1".equals(text)) {
                    return Boolean.TRUE;
                }
                if ("false".equalsIgnoreCase(text) || "0".equals(text)) {
                    return Boolean.FALSE;
                }
                // Other text, such as yes, returns null, so get uses the default.
                return null;
            }
        };
    }
}

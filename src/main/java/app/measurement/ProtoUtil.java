/*
 * Message helpers: text uses UTF-8, and hashLong XORs a long's high and low 32 bits.
 */
package app.measurement;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ProtoUtil {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    /** The hash of a long as Long.hashCode gives it. */
    public static int hashLong(long n) {
        return (int) (n ^ (n >>> 32));
    }
}

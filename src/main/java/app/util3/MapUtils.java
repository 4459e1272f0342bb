/*
 * Puts four key-value pairs into the map in order, so with i0 equal to i2, v2 wins.
 */
package app.util3;

import java.util.HashMap;

public final class MapUtils {
    public static void putEntries(
            int i0, HashMap<Integer, String> map,
            String v0, int i1, String v1, int i2, String v2, int i3, String v3) {
        map.put(i0, v0);
        map.put(i1, v1);
        map.put(i2, v2);
        map.put(i3, v3);
    }
}

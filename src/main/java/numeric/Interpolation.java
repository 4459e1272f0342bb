/*
 * Linear interpolation helper; for example, lerp(10, 0, 0.5f, 2) gives (10 - 0) * 0.5 + 2 = 7.
 */
package numeric;

public final class Interpolation {
    /** Moves from start towards end by fraction, then adds base: (end - start) * fraction + base. */
    public static float lerp(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}

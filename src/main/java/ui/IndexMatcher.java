/*
 * Palette filter that allows every color except one whose int argument equals the stored index.
 * The float array is ignored.
 */
package ui;

import androidx.palette.graphics.Palette;

public final class IndexMatcher  implements Palette.Filter {
    public final int index;

    public IndexMatcher(int index) {
        this.index = index;
    }

    @Override
    public final boolean isAllowed(int index, float[] $noName_1) {
        int index1 = this.index;
        return index != index1;
    }
}

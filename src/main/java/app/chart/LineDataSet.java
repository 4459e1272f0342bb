/*
 * Line series contract for plain entries; adds a circle color count and a circle hole color.
 */
package app.chart;

import com.github.mikephil.charting.data.Entry;

public interface LineDataSet extends LineDataSetBase<Entry> {
    int getCircleColorCount();

    int getCircleHoleColor();
}

/*
 * Shared line-style series contract: cubic drawing and its intensity, circle drawing, and a dash
 * effect for highlighting.
 */
package app.chart;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

public interface LineDataSetBase<T extends Entry> extends EntryDataSet<T> {
    float getCubicIntensity();

    DashPathEffect getDashPathEffectHighlighted();

    boolean isDrawCircles();

    boolean isDrawCubic();
}

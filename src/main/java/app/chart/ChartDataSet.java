/*
 * Contract for one chart series, typed by its entry kind. It covers the series' colors, label,
 * legend form, line and text styling, y range, axis side, visibility flags and value formatting.
 * It also gives index-based access to the entries.
 */
package app.chart;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import com.github.mikephil.charting.data.Entry;

import app.chart.axis.Legend;
import app.chart.axis.YAxis;
import app.chart.fill.FillFormatter;
import app.chart.formatter.ValueFormatter;

import java.util.List;

public interface ChartDataSet<T extends Entry> {
    YAxis.AxisDependency getAxisDependency();

    int getColorAt(int i);

    List<Integer> getColors();

    ValueFormatter getDefaultValueFormatter();

    /**
     * getEntryCount, getEntryIndex and getEntryForIndex together give index-based access to the
     * entries.
     */
    int getEntryCount();

    int getEntryIndex(T t);

    float getFormLineWidth();

    float getFormSize();

    String getLabel();

    Legend.LegendForm getLineMode();

    float getLineWidth();

    float getValueTextSize();

    Typeface getValueTypeface();

    FillFormatter getValueFormatter();

    T getEntryForIndex(int index);

    void setValueFormatter(ValueFormatter formatter);

    int getIconIndex(int i);

    /**
     * Y extremes of the series, read by callers that need its value range.
     */
    float getYMax();

    float getYMin();

    boolean isDrawValuesEnabled();

    boolean isVisible();

    DashPathEffect getFormLineDashEffect();

    float getYOffset();

    boolean isHighlightEnabled();

    boolean isDrawIconsEnabled();

    boolean isEnabled();
}

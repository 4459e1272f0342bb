/*
 * Pie series contract covering slice spacing, selection shift, highlight pointer and the geometry
 * of value lines drawn out to labels.
 */
package app.chart;

import com.github.mikephil.charting.data.PieEntry;

public interface PieDataSet extends ChartDataSet<PieEntry> {
    float getHighlightPointer();

    float getSliceSpace();

    float getValueLinePart1Length();

    float getValueLinePart1OffsetPercentage();

    float getValueLinePart2Length();

    boolean isValueLineOn();

    boolean isValueLineVariableLength();

    int getSelectionShift();

    float getValueLineWidth();

    boolean isUseSliceColor();

    /**
     * The position type comes from the charting library's own PieDataSet and is written in full
     * because this interface reuses that simple name.
     */
    com.github.mikephil.charting.data.PieDataSet.ValuePosition getXValuePosition();

    com.github.mikephil.charting.data.PieDataSet.ValuePosition getYValuePosition();
}

/*
 * Adds an x index to the common chart series contract.
 */
package app.chart;

import com.github.mikephil.charting.data.Entry;

public interface EntryDataSet<T extends Entry> extends ChartDataSet<T> {
    int getXIndex();
}

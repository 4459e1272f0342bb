/*
 * Chart series contract that adds stack details for bar entries: stack size, stack labels and a
 * stacked flag.
 */
package app.chart;

import com.github.mikephil.charting.data.Entry;

public interface BarDataSet extends EntryDataSet<Entry> {
    int getStackSize();

    String[] getStackLabels();

    boolean isStacked();
}

/*
 * Holds the highlight text view and the pie chart passed in by a concrete binding, so callers can
 * reach them directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;

public abstract class PieChartBindingBase extends BaseDataBinding {
  public final TextView highlightPiechart;

  public final PieChart pieChart;

  public PieChartBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView highlightPiechart, PieChart pieChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.highlightPiechart = highlightPiechart;
    this.pieChart = pieChart;
  }
}

/*
 * Draws a donut chart of savings per transaction and shows the tapped slice's value in a badge
 * tinted with that slice's color. The bind:statistics adapter hands non-null statistics to
 * setPieChart, which registers this view as the chart's selection listener and builds the slices.
 * onValueSelected then reads the slice color back from the chart's own data set, and
 * onNothingSelected hides the badge.
 */
package com.cyrizo.a101.app.ui.common.components.profile

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.github.mikephil.charting.data.PieData as PieChartData
import com.github.mikephil.charting.highlight.Highlight as ChartHighlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener as ChartValueSelectedListener
import com.a101.plus.R
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.cyrizo.a101.app.ui.profile.plus.model.UsageStatistics
import app.ui.binding.PieChartBindingBase
import app.dialog.gone
import app.dialog.show

class A101ProfilePlusPieChartComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), ChartValueSelectedListener {

    val binding: PieChartBindingBase

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.component_a101_profile_plus_piechart, this, true
        )
    }

    private fun setPieChart(usage: UsageStatistics?) {
        binding.run {
            pieChart.setOnChartValueSelectedListener(this@A101ProfilePlusPieChartComponent)

            val pieEntry: ArrayList<PieEntry> = ArrayList()
            // The data set gets this empty label, and the per-entry label declared inside the loop
            // shadows it.
            val label = ""

            //initializing colors for the entries
            val colors = ArrayList<Int>()
            //input entries
            usage?.transactions?.also { 
                it.forEach { 
                    // Each transaction needs a non-null ratioToTotalSavings, since !! throws on
                    // null, and the ratio becomes the slice size.
                    val value = it.ratioToTotalSavings!!
                    val label = it.transactionAmountText.orEmpty()
                    pieEntry.add(PieEntry(value, label))
                    // A null or malformed color string, which Color.parseColor cannot read, gives
                    // 0. Colors are added in entry order, so slice i gets colors[i].
                    colors.add(it.transactionColor?.let { color ->
                        try { Color.parseColor(color) } catch (e: IllegalArgumentException) { 0 }
                    } ?: 0)
                }
            }

            //collecting the entries with label name
            val pieDataSet = PieDataSet(pieEntry, label)
            //providing color list for coloring different entries
            pieDataSet.colors = colors
            // Values are not printed on the slices, because a tapped slice's value appears in
            // highlightPiechart instead.
            pieDataSet.setDrawValues(false)

            val pieData = PieChartData(pieDataSet)

            pieChart.run {
                data = pieData
                setCenterTextTypeface(Typeface.DEFAULT_BOLD)
                setCenterTextSize(22.0f)
                centerText = usage?.totalSavingsAmountText.orEmpty()
                setCenterTextRadiusPercent(0.0f)

                isDrawHoleEnabled = true
                // Hole radius is a percent of the chart radius, so the colored ring takes roughly
                // the outer third.
                holeRadius = 66.0f
                legend.isEnabled = false
                setTransparentCircleRadius(55.0f)
                description.isEnabled = false
                isRotationEnabled = false
                setDrawEntryLabels(false)

                // Forces a redraw so the new data and styling appear.
                invalidate()
            }
        }
    }

    override fun onValueSelected(e: Entry?, h: ChartHighlight?) {
        // Entries come from setPieChart, which adds only PieEntry objects.
        val pieEntry = e as PieEntry
        binding.run {
            highlightPiechart.show()

            val pieDataSets = pieChart.data
            with(pieDataSets.getDataSetByIndex(h?.dataSetIndex!!).colors) {
                // For a pie highlight, x is the slice index, and colors were added in entry order,
                // so tapping the second slice reads colors[1]. A slice whose color string failed
                // to parse tints the badge with 0.
                val c = this[h.x.toInt()]
                highlightPiechart.backgroundTintList = ColorStateList.valueOf(c)

                // Shows the raw ratio as a Float string, so a ratio of 0.25 shows "0.25".
                highlightPiechart.text = pieEntry.value.toString()
            }
        }
    }

    override fun onNothingSelected() {
        binding.highlightPiechart.gone()
    }

    companion object {
        @JvmStatic
        @BindingAdapter("bind:statistics")
        fun bindStatistics(view: A101ProfilePlusPieChartComponent?, usage: UsageStatistics?) {
            view?.apply {
                // A null view or null statistics leaves the chart as it was.
                usage.takeIf { 
                    it != null 
                }?.also {
                    setPieChart(it)
                }
            }
        }
    }
}

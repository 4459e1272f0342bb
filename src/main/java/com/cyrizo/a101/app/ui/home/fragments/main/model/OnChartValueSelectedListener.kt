package com.cyrizo.a101.app.ui.home.fragments.main.model

import com.github.mikephil.charting.highlight.Highlight

/**
 * Receives chart selection events; onNothingSelected covers the case of nothing selected or an
 * un-select.
 */
interface OnChartValueSelectedListener {

    /**
     * Called when a value has been selected inside the chart.
     *
     * @param e The selected Entry
     * @param h The highlight of the selected value
     */
    fun onValueSelected(e: MutableMap.MutableEntry<*, *>?, h: Highlight?)

    /**
     * Called when nothing has been selected or an "un-select" has been made.
     */
    fun onNothingSelected()
}

// Stand-in for MPAndroidChart's pie data classes (not served).
package com.github.mikephil.charting.data

open class Entry(val x: Float, val y: Float)

class PieEntry(value: Float, val label: String?) : Entry(0f, value) {
    val value: Float get() = y
}

class PieDataSet(val entries: List<PieEntry>, val label: String?) {
    var colors: List<Int> = listOf(0xFF8CEAFF.toInt())

    /** The chart stand-in draws no values on the slices. */
    fun setDrawValues(enabled: Boolean) {}
}

/**
 * Other indexes throw here; the library's PieData returns null.
 */
class PieData(private val dataSet: PieDataSet) {
    /** A pie has one data set, at index 0. */
    fun getDataSetByIndex(index: Int): PieDataSet = if (index == 0) dataSet else throw IndexOutOfBoundsException("$index")
}

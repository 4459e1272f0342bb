// Stand-in for MPAndroidChart's highlight (not served): which entry of which data set is selected.
package com.github.mikephil.charting.highlight

class Highlight(val x: Float, val dataSetIndex: Int)

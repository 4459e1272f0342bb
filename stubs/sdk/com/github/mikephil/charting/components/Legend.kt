// Stand-in for MPAndroidChart's legend and description (not served): the pie stand-in draws neither, it keeps whether they are on.
package com.github.mikephil.charting.components

open class ComponentBase {
    var isEnabled = true
}

class Legend : ComponentBase()

class Description : ComponentBase()

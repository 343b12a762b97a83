// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): axis label formatters.
package com.github.mikephil.charting.formatter

import kotlin.math.roundToInt

abstract class ValueFormatter {
    open fun getFormattedValue(value: Float): String = value.toString()
}

/** Labels index i of the axis with values[i], other positions with "". */
class IndexAxisValueFormatter(values: Collection<String>) : ValueFormatter() {
    val values = values.toList()
    override fun getFormattedValue(value: Float) = values.getOrNull(value.roundToInt()) ?: ""
}

// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): a highlighted value.
package com.github.mikephil.charting.highlight

/** A highlighted value: its x, the data set it is in and, for stacked bars, the stack (-1 none). */
data class Highlight(val x: Float, val dataSetIndex: Int, val stackIndex: Int = -1)

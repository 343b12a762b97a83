// Stand-in for Mapbox Common: cancels a subscription or a running task.
package com.mapbox.common

fun interface Cancelable {
    fun cancel()
}

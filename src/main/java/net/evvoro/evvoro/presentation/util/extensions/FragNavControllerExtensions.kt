/*
 * Switches FragNav tabs with state loss allowed, and logs any
 * exception from the switch instead of rethrowing it.
 */
package net.evvoro.evvoro.presentation.util.extensions

import android.util.Log
import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavTransactionOptions
import net.evvoro.evvoro.common.extensions.TAG

fun FragNavController.switchTabWithAllowStateLoss(index: Int) {
    try {
        val builder = FragNavTransactionOptions.newBuilder()
        builder.allowStateLoss(true)
        switchTab(index, builder.build())
    } catch (e: Exception) {
        Log.e(TAG, e.toString())
    }
}

/*
 * Switches FragNav tabs using options built from o_2(2) with its a flag set, and logs any
 * exception from the switch instead of rethrowing it.
 */
package net.evvoro.evvoro.presentation.util.extensions

import android.util.Log
import com.esri.core.geometry.o_2
import fragnav.FragNavController
import fragnav.FragNavTransactionOptions
import net.evvoro.evvoro.common.extensions.getTAG

fun FragNavController.switchTabWithAllowStateLoss(index: Int) {
    try {
        val builder = o_2(2)
        builder.a = true
        switchTab(index, FragNavTransactionOptions(builder))
    } catch (e: Exception) {
        Log.e(getTAG(), e.toString())
    }
}

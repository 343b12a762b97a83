/*
 * Plays a waveform vibration through VibratorManager on API 31 and later and through Vibrator
 * before that. It can also schedule its own cancellation on the main thread.
 */
package net.evvoro.evvoro.presentation.util

import android.content.Context
import android.os.Build
import android.os.CombinedVibration
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

/**
 * Wrapper of VibratorManager set api 31 or higher, and use Vibrator otherwise.
 */
@Suppress("DEPRECATION")
object EvvoroVibratorManager {
    /**
     * The default pattern is three 200 ms full-amplitude pulses separated by 200 ms pauses, then
     * 1000 ms of silence, giving 2000 ms per cycle. With repeat 0 the pattern loops from the first
     * entry until it is cancelled. timings and amplitudes must have the same length for
     * createWaveform.
     */
    fun vibrate(
        context: Context,
        timings: LongArray = longArrayOf(
            0,
            200,
            200,
            200,
            200,
            200,
            1000,
        ),
        amplitudes: IntArray = intArrayOf(
            0,
            255,
            0,
            255,
            0,
            255,
            0,
        ),
        repeat: Int = 0,
        cancelAfterMillis: Long = Long.MAX_VALUE,
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vm = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            val vibrationEffect = VibrationEffect.createWaveform(timings, amplitudes, repeat)
            val combinedVibration = CombinedVibration.createParallel(vibrationEffect)
            vm.vibrate(combinedVibration)
        } else {
            val vibrator =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val vm =
                        context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                    vm.defaultVibrator
                } else {
                    context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                }
            vibrator!!.vibrate(VibrationEffect.createWaveform(timings, amplitudes, repeat))
        }

        // Long.MAX_VALUE means no automatic stop, so a repeating pattern keeps going until cancel
        // is called. Any other value posts cancel on the main looper after that delay; e.g. 6000
        // ms stops the default pattern after three cycles.
        if (cancelAfterMillis != Long.MAX_VALUE) {
            Handler(Looper.getMainLooper()).postDelayed({
                cancel(context)
            }, cancelAfterMillis)
        }
    }

    fun cancel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vm = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vm.cancel()
        } else {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.cancel()
        }
    }
}

/*
 * Defines ForwardingFunction2, a Function2 whose variant picks one of three behaviours. It can
 * pass a dialog click to onDialogItemSelected, copy context elements into an array, or call
 * TrailingClearButton with the stored function and b1_2 value.
 */
package net.evvoro.evvoro.presentation.util.extensions

import android.content.DialogInterface

import androidx.compose.runtime.b1_2
import androidx.compose.runtime.m_2

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import net.evvoro.evvoro.presentation.ui.compose.textfield.TrailingClearButton

/**
 * Two-argument callback shared by several call sites; [variant] selects the behaviour.
 */
@Suppress("UNCHECKED_CAST")
class ForwardingFunction2(
    val variant: Int,
    val first: Any?,
    val second: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * The constructor accepts any Int, so every variant other than 0 or 1 falls through to
     * TrailingClearButton.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> return onDialogItemSelected(
                first as Function2<Any?, Any?, Any?>,
                second as List<Any?>,
                p1 as DialogInterface,
                p2 as Int
            )
            // Ignores p1 and writes each element at the shared index, which then advances. For
            // example, starting from 0, two calls fill slots 0 and 1 and leave the index at 2.
            // More elements than slots throws ArrayIndexOutOfBoundsException.
            1 -> {
                val contexts = first as Array<CoroutineContext?>
                val index = second as Ref.IntRef
                val element = p2 as CoroutineContext.Element
                contexts[index.element++] = element
                return Unit
            }
            else -> return TrailingClearButton(
                first as Function1<Any?, Any?>,
                second as b1_2,
                p1 as m_2,
                p2 as Int
            )
        }
    }
}

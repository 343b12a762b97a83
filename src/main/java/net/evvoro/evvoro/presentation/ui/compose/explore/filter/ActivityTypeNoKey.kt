/*
 * Key function that ignores its item and always returns null.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

internal object ActivityTypeNoKey : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}

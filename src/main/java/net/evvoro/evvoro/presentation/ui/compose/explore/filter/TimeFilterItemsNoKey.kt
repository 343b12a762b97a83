/*
 * A shared key function that ignores its argument and always returns null.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

import kotlin.jvm.functions.Function1

object TimeFilterItemsNoKey : Function1<Any?, Nothing?> {
    override fun invoke(result: Any?): Nothing? = null
}

/*
 * A three-argument callback whose untyped arguments are cast to a scope, a Composer and an Int,
 * then routed by mode. Mode 0 sends them to sliderValueRowContent with a float holder, third and a
 * b1_2 value. Any other mode sends them to profileViewHeader with a UserViewModel, third and a
 * one-argument callback.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.b1_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import net.evvoro.evvoro.presentation.ui.compose.profile.profileViewHeader
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel

// Shared three-argument composable callback; mode selects which of the two wrapped lambdas runs
class ExploreFilterSwitchFunction3(
    val third: Float,
    val mode: Int,
    val first: Any?,
    val second: Any?
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: Any?,
        composer: Any?,
        changed: Any?
    ): Any? {
        // The constructor is public, so callers must pair mode with matching first and second
        // types. A mismatch fails with ClassCastException only when invoke runs, not at
        // construction.
        return when (mode) {
            0 -> sliderValueRowContent(
                first as Ref.FloatRef,
                third,
                second as b1_2,
                scope as RowScope,
                composer as Composer,
                changed as Int
            )
            else -> profileViewHeader(
                first as UserViewModel,
                third,
                second as Function1<Any?, Unit>,
                scope as LazyItemScope,
                composer as Composer,
                changed as Int
            )
        }
    }
}

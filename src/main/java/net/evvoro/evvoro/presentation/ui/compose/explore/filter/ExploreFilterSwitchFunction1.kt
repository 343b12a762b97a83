/*
 * One Function1 class serves two unrelated callbacks, each fixed by the constructor used. In mode
 * 0, the Float given to invoke goes to onSliderValueChange along with a float holder, the
 * ExploreFilterViewModel, a Float and a MeasureUnit. In mode 1, the LazyListScope given to invoke
 * goes to tasksListContent along with a FreeOnboardingTaskViewModel, a Float and two callbacks.
 * The primary constructor is private, so mode always matches the types held in first, second and
 * fourth.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

import android.icu.util.MeasureUnit
import androidx.compose.foundation.lazy.LazyListScope
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import net.evvoro.evvoro.presentation.ui.compose.onboardingtask.tasksListContent
import net.evvoro.evvoro.presentation.viewmodel.ExploreFilterViewModel
import net.evvoro.evvoro.presentation.viewmodel.FreeOnboardingTaskViewModel

// Shared one-argument callback; mode selects which of the two wrapped lambdas runs
class ExploreFilterSwitchFunction1 private constructor(
    val mode: Int,
    val first: Any?,
    val second: Any?,
    val third: Float,
    val fourth: Any?
) : Function1<Any?, Any?> {

    /**
     * In mode 0, the value passed to invoke must be a Float, or the cast throws
     * ClassCastException.
     */
    constructor(
        first: Ref.FloatRef,
        second: ExploreFilterViewModel,
        third: Float,
        fourth: MeasureUnit
    ) : this(0, first, second, third, fourth)

    /**
     * This constructor takes third before second, yet each argument is still stored in the field
     * of the same name.
     */
    constructor(
        first: FreeOnboardingTaskViewModel,
        third: Float,
        second: Function1<*, *>,
        fourth: Function0<*>
    ) : this(1, first, second, third, fourth)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Any mode other than 0 falls to the tasks branch; only the two public constructors set
        // mode, to 0 or 1.
        return when (mode) {
            0 -> onSliderValueChange(
                first as Ref.FloatRef,
                second as ExploreFilterViewModel,
                third,
                fourth as MeasureUnit,
                value as Float
            )
            else -> tasksListContent(
                first as FreeOnboardingTaskViewModel,
                third,
                second as Function1<Any?, Unit>,
                fourth as Function0<Unit>,
                value as LazyListScope
            )
        }
    }
}

/*
 * One function object of three arguments serves as several composable content blocks for the
 * activity screen. Each constructor stores three untyped arguments, the view model and a case
 * index. invoke then casts the stored arguments, the scope and the composer to the types that the
 * chosen case needs. Because the arguments are held as Any?, a wrong type for a case is not caught
 * when the object is built. It fails only when invoke runs, with a cast exception.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.g2_2
import kotlin.jvm.internal.Ref
import l1.b2_2
import l1.c0_2
import net.evvoro.evvoro.common.enums.ExportFormat
import net.evvoro.evvoro.domain.model.ActivitySplitDistanceMetric
import net.evvoro.evvoro.presentation.enums.ActivityImageLayout
import net.evvoro.evvoro.presentation.viewmodel.ActivityClapViewModel
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel
import net.evvoro.evvoro.presentation.viewmodel.UserDataListViewModel

/** Several composable content lambdas sharing one class; [caseIndex] selects the one that runs. */
class ActivityContentLambda2(
    val arg0: Any?,
    val arg1: Any?,
    val viewModel: ActivityViewModel,
    val arg2: Any?,
    val caseIndex: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Builds case 5. The layout goes to arg0, the context to arg1 and the counter to arg2, so
     * invoke runs layoutCaption.
     */
    constructor(
        layout: ActivityImageLayout,
        viewModel: ActivityViewModel,
        context: Context,
        counter: Ref.IntRef
    ) : this(layout, context, viewModel, counter, 5)

        /**
         * Takes the view model first and keeps each argument in its own slot. The caller supplies
         * caseIndex.
         */
        constructor(
        viewModel: ActivityViewModel,
        arg0: Any?,
        arg1: Any?,
        arg2: Any?,
        caseIndex: Int
    ) : this(
        arg0,
        arg1,
        viewModel,
        arg2,
        caseIndex
    )

    /**
     * Same mapping as the constructor above, but arg2 is typed as a one-argument function and is
     * listed before arg1. Case 2, for example, needs arg2 to be such a function and arg1 to be a
     * Context.
     */
    constructor(
        viewModel: ActivityViewModel,
        arg0: Any?,
        arg2: kotlin.Function1<*, *>,
        arg1: Any?,
        caseIndex: Int
    ) : this(
        arg0,
        arg1,
        viewModel,
        arg2,
        caseIndex
    )

    /**
     * Compose calls this with a scope, the Composer and the changed flags. changed is cast to Int,
     * and scope becomes a LazyItemScope, c0_2 or b2_2 depending on the case.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // Any caseIndex outside 0..5, negative ones included, falls through to else and runs
        // exportFormatItem. For example, caseIndex 6 or -1 needs arg0 to be an ExportFormat and
        // arg2 a Function0.
        return when (caseIndex) {
            0 -> detailsContent(
                viewModel,
                arg0 as UserDataListViewModel,
                arg1 as Function2<*, *, *>,
                arg2 as Function1<*, *>,
                scope as LazyItemScope,
                composer as Composer,
                changed as Int
            )

            1 -> renderBasicInfoDialog(
                viewModel,
                arg0 as Context,
                arg1 as MutableState<*>,
                arg2 as MutableState<*>,
                scope as c0_2,
                composer as Composer,
                changed as Int
            )

            // The arguments are passed out of slot order: arg2 is the callback and arg1 is the
            // Context.
            2 -> renderClapSection(
                viewModel,
                arg0 as ActivityClapViewModel,
                arg2 as Function1<*, *>,
                arg1 as Context,
                scope as b2_2,
                composer as Composer,
                changed as Int
            )

            // arg2 may be null only in this case, because it is cast to Float?. The non-null casts
            // in the other cases fail when given null.
            3 -> splitDistanceRow(
                arg0 as ActivitySplitDistanceMetric,
                arg1 as List<*>,
                viewModel,
                arg2 as Float?,
                scope as b2_2,
                composer as Composer,
                changed as Int
            )

            4 -> topBarActions(
                viewModel,
                arg0 as g2_2,
                arg2 as Function1<*, *>,
                arg1 as MutableState<*>,
                scope as b2_2,
                composer as Composer,
                changed as Int
            )

            5 -> layoutCaption(
                arg0 as ActivityImageLayout,
                viewModel,
                arg1 as Context,
                arg2 as Ref.IntRef,
                scope as c0_2,
                composer as Composer,
                changed as Int
            )

            else -> exportFormatItem(
                arg0 as ExportFormat,
                arg1 as Context,
                viewModel,
                arg2 as Function0<*>,
                scope as c0_2,
                composer as Composer,
                changed as Int
            )
        }
    }
}

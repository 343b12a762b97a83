// CombinedContext is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.evvoro.evvoro.presentation.ui.compose.safetywatch

import android.content.Context
import androidx.compose.runtime.Composer
import kotlin.collections.a0_2
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import net.evvoro.evvoro.presentation.ui.compose.textfield.`ComposableSingletons$ClearButtonTextFieldKt`
import net.evvoro.evvoro.presentation.ui.compose.textfield.`ComposableSingletons$SearchBarKt`
import net.evvoro.evvoro.presentation.ui.compose.trail.handleCompletedTrailItem
import net.evvoro.evvoro.presentation.ui.compose.widget.`ComposableSingletons$WidgetsViewKt`
import net.evvoro.evvoro.presentation.ui.view.flexibleitem.`ComposableSingletons$POIFlexibleItemKt`
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel
import y2.e0_2
import y2.o0_2

// Runs one of several merged lambda bodies, chosen by caseIndex.
class ComposableLambdaDispatcher(
    val caseIndex: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The branch is fixed by the caseIndex given at construction, so one instance always runs the
     * same body. Each branch casts arg1 and arg2 to the types it expects, so a mismatch throws
     * ClassCastException instead of returning. Branches 0–6 and 9–11 pass a Composer and an Int
     * straight to a content function and return its result.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? = when (caseIndex) {
        0 -> `ComposableSingletons$PersonEditorViewKt`.firstContent(arg1 as Composer, arg2 as Int)
        1 -> `ComposableSingletons$PersonEditorViewKt`.secondContent(arg1 as Composer, arg2 as Int)
        2 -> `ComposableSingletons$PersonEditorViewKt`.thirdContent(arg1 as Composer, arg2 as Int)
        3 -> `ComposableSingletons$SafetyWatchSendLocationViewKt`.content(arg1 as Composer, arg2 as Int)
        4 -> `ComposableSingletons$WidgetsViewKt`.content(arg1 as Composer, arg2 as Int)
        5 -> `ComposableSingletons$POIFlexibleItemKt`.firstContent(arg1 as Composer, arg2 as Int)
        6 -> `ComposableSingletons$POIFlexibleItemKt`.secondContent(arg1 as Composer, arg2 as Int)
        // Joins element texts with commas. Starting from an empty accumulator and adding A, then
        // B, gives "A" and then "A, B", so the result never has a leading comma.
        7 -> {
            val acc = arg1 as String
            val element = arg2 as CoroutineContext.Element
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        }
        // Adds one element to an accumulated context. Any entry with the same key is removed
        // first, so the new element replaces it rather than appearing twice. If nothing else is
        // left, the element alone is the result.
        8 -> {
            val acc = arg1 as CoroutineContext
            val element = arg2 as CoroutineContext.Element
            val removed = acc.minusKey(element.key)
            if (removed === EmptyCoroutineContext) {
                element
            } else {
                // A ContinuationInterceptor among the remaining entries is pulled out and given
                // its own outer CombinedContext, so it is not left nested among the other
                // elements. Without one, the element and the rest are combined directly.
                val interceptor = removed[ContinuationInterceptor]
                if (interceptor == null) {
                    CombinedContext(removed, element)
                } else {
                    val left = removed.minusKey(ContinuationInterceptor)
                    // The identity checks against EmptyCoroutineContext keep an empty context out
                    // of every CombinedContext built in this branch.
                    if (left === EmptyCoroutineContext) {
                        CombinedContext(element, interceptor)
                    } else {
                        CombinedContext(
                            CombinedContext(left, element),
                            interceptor
                        )
                    }
                }
            }
        }
        9 -> `ComposableSingletons$ClearButtonTextFieldKt`.content(arg1 as Composer, arg2 as Int)
        10 -> `ComposableSingletons$SearchBarKt`.firstContent(arg1 as Composer, arg2 as Int)
        11 -> `ComposableSingletons$SearchBarKt`.secondContent(arg1 as Composer, arg2 as Int)
        12 -> {
            // The result of handleCompletedTrailItem is returned unchanged.
            val activity = arg1 as Context
            val vm = arg2 as ActivityViewModel
            handleCompletedTrailItem(activity, vm)
        }
        // From here to the end, every branch reads fields of arg2. arg1 is cast only where a scope
        // has to be passed along, and branches that return a single field never look at arg1.
        13 -> {
            val scope = arg1 as f2.b_2
            val annotatedText = arg2 as y2.g_2
            a0_2.f(
                annotatedText.c,
                e0_2.a(annotatedText.a, e0_2.a, scope)
            )
        }
        14 -> (arg2 as h3.k).a
        15 -> {
            val paragraphStyle = arg2 as h3.o_2
            a0_2.f(
                paragraphStyle.a,
                paragraphStyle.b
            )
        }
        16 -> {
            val scope = arg1 as f2.b_2
            val textGeometricTransform = arg2 as h3.p_2
            a0_2.f(
                e0_2.a(j3.n_2(textGeometricTransform.a_3), e0_2.v, scope),
                e0_2.a(j3.n_2(textGeometricTransform.b), e0_2.v, scope)
            )
        }
        17 -> (arg2 as androidx.compose.ui.text.font.t_2).a
        18 -> {
            val scope = arg1 as f2.b_2
            val localeList = arg2 as y2.l
            a0_2.f(
                localeList.a,
                e0_2.a(
                    localeList.b,
                    e0_2.i,
                    scope
                )
            )
        }
        19 -> (arg2 as h3.a_2).a
        20 -> {
            val scope = arg1 as f2.b_2
            val locales = arg2 as List<*>
            // Each element is passed, in order, through the same call with the same scope. The
            // list is sized to the input up front, and an empty input gives an empty ArrayList.
            // Elements are cast one at a time, so an element of another type throws partway
            // through.
            val result = ArrayList<Any>(locales.size)
            var index = 0
            val size = locales.size
            while (index < size) {
                result.add(e0_2.a(locales[index] as y2.e_2, e0_2.b, scope))
                index++
            }
            result
        }
        21 -> {
            // For a packed value of 0x0000000500000009, the two ints passed on are 5 and 9. The
            // low half is masked before toInt, so its bit 31 becomes the sign of the second int.
            val textRange = arg2 as o0_2
            // Both values are packed into one long: high 32 bits, then low 32 bits.
            a0_2.f(
                (textRange.a shr 32).toInt(),
                (textRange.a and 0xffffffffL).toInt()
            )
        }
        22 -> {
            val scope = arg1 as f2.b_2
            val shadow = arg2 as androidx.compose.ui.graphics.u0_2
            a0_2.f(
                e0_2.a(
                    androidx.compose.ui.graphics.u_2(shadow.a),
                    e0_2.p,
                    scope
                ),
                e0_2.a(
                    h2.b_2(shadow.b),
                    e0_2.x,
                    scope
                ),
                shadow.c
            )
        }
        23 -> (arg2 as h3.j_2).a
        24 -> (arg2 as h3.l).a
        25 -> (arg2 as h3.d_2).a
        26 -> (arg2 as androidx.compose.ui.text.font.p_2).a
        27 -> (arg2 as androidx.compose.ui.text.font.q_2).a
        28 -> {
            // The result is either false or the combined value built from color.a_3, so callers
            // must handle both types.
            val scope = arg1 as f2.b_2
            val color = arg2 as j3.n_2?
            if (color != null && j3.n_2.a(color.a_3, j3.n_2.c)) {
                false
            } else {
                a0_2.f(
                    j3.n_2.c(color!!.a_3),
                    e0_2.a(
                        j3.o_2(
                            j3.n_2.b(color.a_3)
                        ),
                        e0_2.w,
                        scope
                    )
                )
            }
        }
        else -> {
            // Every caseIndex outside 0 to 28, including negative ones, lands here rather than
            // throwing, and its arguments are cast as this branch expects.
            val scope = arg1 as f2.b_2
            val span = arg2 as y2.k
            a0_2.f(
                span.a,
                e0_2.a(
                    span.b,
                    e0_2.i,
                    scope
                )
            )
        }
    }
}

/*
 * Runs one of many small lambda bodies packed into a single Function1, with the case picked by the
 * integer a and two captured values held in c and d. The argument o1 is the lambda's only
 * parameter, and each case casts c, d and o1 to the types that case needs. Several cases register
 * something and return an l object built from the same captured values, and l.dispose later undoes
 * that registration. The rest draw into a scope, turn scroll and drag deltas into single-axis
 * values, build lazy-grid constraints, layer link styles, shut down a recomposer or inflate a view
 * binding.
 */
package androidx.activity.compose

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.collection.q0_2
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.a2_2
import androidx.compose.foundation.gestures.b2_2
import androidx.compose.foundation.gestures.f2_2
import androidx.compose.foundation.gestures.i0_2
import androidx.compose.foundation.gestures.t0_2
import androidx.compose.foundation.gestures.u0_2
import androidx.compose.foundation.gestures.u_2
import androidx.compose.foundation.gestures.y_2
import androidx.compose.foundation.lazy.grid.x_2
import androidx.compose.foundation.text.d2_2
import androidx.compose.foundation.text.e1_2
import androidx.compose.foundation.text.e2_2
import androidx.compose.foundation.text.g1_2
import androidx.compose.foundation.text.h1_2
import androidx.compose.foundation.text.k1_2
import androidx.compose.foundation.text.s0_2
import androidx.compose.foundation.text.v1_2
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.b1_2
import androidx.compose.runtime.m2_2
import androidx.compose.runtime.q2_2
import androidx.compose.runtime.s1_2
import androidx.compose.runtime.x2_2
import androidx.compose.ui.graphics.f0_2
import androidx.compose.ui.graphics.l0_2
import androidx.compose.ui.layout.w0_2
import androidx.compose.ui.layout.x0_2
import androidx.compose.ui.node.e0_2
import androidx.compose.ui.node.r1_2
import androidx.compose.ui.text.input.z_2
import androidx.fragment.app.Fragment

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Ref

import binding.RootViewBinding
import drawing.DrawDefaults
import errors.ThrowableSupport
import functions.ThreeArgFunction
import geometry.OffsetMath
import insets.CombinedInsets
import insets.InsetsSource
import modifiers.InsetsConsumer
import registry.CallbackRegistry
import saveable.SaveParent
import saveable.SaveRegistry
import text.LayoutResult
import text.LinkItem
import text.RangeItem
import units.PackedConstraints
import units.PackedOffset

/** Bodies of several merged lambdas; [a] selects which one runs. */
class i_2(
    @JvmField val a: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : Function1<Any?, Any?> {

    /**
     * Builds case 20 with range in c and lineState in d. The owner argument is not stored.
     */
    constructor(owner: e2_2, range: RangeItem, lineState: g1_2) : this(20, range, lineState)

    /**
     * Returns the case's result: Unit for side-effect cases, true for case 22, an empty string for
     * case 23, or a built object such as a list, a view, a holder or an l for later disposal.
     */
    override fun invoke(o1: Any?): Any? {
        when (a) {
            0 -> {
                val registry = c as CallbackRegistry
                val callback = d as n_2
                registry.add(callback)
                // Gives back an l with the same code, 0, whose dispose removes this callback from
                // the same registry, so add and remove always act as a pair.
                return l(0, registry, callback)
            }
            1 -> {
                val registry = c as CallbackRegistry
                val callback = d as o_2
                registry.add(callback)
                // Same as case 0 for an o_2 callback, with l code 1 doing the removal.
                return l(1, registry, callback)
            }
            2 -> {
                val source = c as androidx.compose.foundation.interaction.l
                val interaction = d as androidx.compose.foundation.interaction.n_2
                (source as androidx.compose.foundation.interaction.m_2).b(interaction)
                return Unit
            }
            3 -> {
                val path = c as androidx.compose.ui.graphics.k
                val brush = d as androidx.compose.ui.graphics.q_2
                val scope = o1 as e0_2
                // scope.a() is called before the path is drawn, and cases 4, 17 and 24 follow the
                // same order.
                scope.a()
                DrawDefaults.drawPathWithDefaults(scope, path, brush, 0.0f, null, 60)
                return Unit
            }
            4 -> {
                val outline = c as l0_2
                val brush = d as androidx.compose.ui.graphics.q_2
                val scope = o1 as e0_2
                scope.a()
                // Draws the outline's path field a using the same defaults as case 3.
                DrawDefaults.drawPathWithDefaults(scope, outline.a, brush, 0.0f, null, 60)
                return Unit
            }
            5 -> {
                val source = c as androidx.compose.foundation.interaction.l
                val interaction = d as androidx.compose.foundation.interaction.j_2
                (source as androidx.compose.foundation.interaction.m_2).b(interaction)
                return Unit
            }
            6 -> {
                val node = c as androidx.compose.foundation.gestures.i_2
                val scope = d as androidx.compose.foundation.gestures.l
                val delta = (o1 as i0_2).a
                // Flips both components when node.s1() is true. For example, a delta of (3, -5)
                // becomes (-3, 5).
                val scaled = if (node.s1()) {
                    OffsetMath.scale(-1.0f, delta)
                } else {
                    OffsetMath.scale(1.0f, delta)
                }
                // A packed offset keeps x in the high 32 bits and y in the low 32 bits, so
                // vertical reads y and any other orientation reads x. With (-3, 5) and Vertical
                // orientation, the value is 5.
                val axisValue = Float.fromBits(
                    (if (node.I0 == Orientation.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
                )
                // The chosen single-axis value passes through node.H0.d before it reaches the
                // gestures scope.
                androidx.compose.foundation.gestures.l.b(scope, node.H0.d(axisValue))
                return Unit
            }
            7 -> {
                val node = c as androidx.compose.foundation.gestures.n_2
                val item = d as androidx.compose.foundation.gestures.t_2
                node.a.k(item)
                return Unit
            }
            8 -> {
                val dragScope = c as y_2
                val node = d as u0_2
                val delta = (o1 as i0_2).a
                // Works like case 6, except that the flip is controlled by the field M0 and the
                // value goes straight to dragScope.a.
                val scaled = if (node.M0) {
                    OffsetMath.scale(-1.0f, delta)
                } else {
                    OffsetMath.scale(1.0f, delta)
                }
                val orientation = node.I0
                val defaultHandler = t0_2.a
                dragScope.a(Float.fromBits(
                    (if (orientation == Orientation.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
                ))
                return Unit
            }
            9 -> {
                val scrollScope = c as a2_2
                val logic = d as b2_2
                val event = o1 as i0_2
                // When event.b is set, the masked delta is negated before it is dispatched.
                val sign = if (event.b) -1.0f else 1.0f
                val delta = event.a
                // The mask argument depends on the orientation: Horizontal uses 1 and any other
                // orientation uses 2, and both calls pass 0.0f. The first argument to
                // scrollScope.a is the constant 1.
                scrollScope.a(
                    1,
                    OffsetMath.scale(
                        sign,
                        if (logic.d == Orientation.Horizontal) OffsetMath.copyWithMask(delta, 0.0f, 1)
                        else OffsetMath.copyWithMask(delta, 0.0f, 2)
                    )
                )
                return Unit
            }
            10 -> {
                val state = c as f2_2
                val onDelta = d as Function1<Any?, Any?>
                // Reads the accumulated amount and zeroes it before calling onDelta. This way each
                // pending amount is delivered once, and anything added during the call starts
                // again from zero.
                val pending = state.e
                state.e = 0.0f
                onDelta.invoke(pending)
                return Unit
            }
            11 -> {
                val spanLayout = c as x_2
                val constraintsProvider = d as androidx.compose.foundation.lazy.grid.n_2
                // Takes the grid line for the requested line index. Its field a is the index of
                // the line's first item and its field b holds that line's spans.
                val line = spanLayout.d(o1 as Int)
                var itemIndex = line.a
                val spans = line.b
                val size = spans.size
                val list = ArrayList<Any?>(size)
                val spanCount = spans.size
                var index = 0
                var offset = 0
                // Gives each item in the line consecutive item keys and a running cross-axis
                // offset. For example, a line starting at item 4 with spans [1, 2] yields (4,
                // constraints at offset 0 width 1) and (5, constraints at offset 1 width 2).
                while (index < spanCount) {
                    val span = (spans[index] as androidx.compose.foundation.lazy.grid.b_2).a.toInt()
                    val key = itemIndex
                    val constraints = constraintsProvider.a(offset, span)
                    list.add(Pair(key, PackedConstraints(constraints)))
                    itemIndex++
                    offset += span
                    index++
                }
                return list
            }
            12 -> {
                val provider = c as androidx.compose.foundation.lazy.grid.n_2
                val measured = d as androidx.compose.foundation.lazy.grid.m_2
                val itemIndex = o1 as Int
                val spanLayout = provider.f as x_2
                val ignored = spanLayout.f
                // Looks up the span of this single item, builds constraints for it starting at
                // offset 0, and passes the index, constraints and span to measured.C.
                val span = spanLayout.h(itemIndex)
                return measured.C(itemIndex, provider.a(0, span), 0, span, measured.i)
            }
            13 -> {
                val node = c as androidx.compose.foundation.lazy.layout.c_2
                val request = d as androidx.compose.foundation.lazy.layout.d_2
                val registration = node.n0
                // Releases any registration held by the node and clears the field, so a second run
                // finds null and does nothing.
                if (registration != null) {
                    registration.b()
                }
                node.n0 = null
                val continuation = request.b
                // Resumes the waiting continuation with Unit and then clears it, so a repeat run
                // cannot resume it a second time.
                if (continuation != null) {
                    continuation.P(Unit)
                }
                request.b = null
                return Unit
            }
            14 -> {
                val holder = c as androidx.compose.foundation.lazy.layout.y0_2
                val key = d
                holder.d.i(key)
                // Returns an l with code 6, and its dispose calls holder.d.k with the same key.
                // That pairs with the holder.d.i call just made.
                return l(6, holder, key)
            }
            15 -> {
                val registry = c as SaveRegistry
                val parent = d as SaveParent
                val map = o1 as Map<*, *>
                // Builds a new holder from the registry, the restored map and the parent. Nothing
                // is reused from an earlier instance.
                return androidx.compose.foundation.lazy.layout.y0_2(registry, map, parent)
            }
            16 -> {
                val current = c as z_2
                val onChange = d as Function1<Any?, Any?>
                val next = o1 as z_2
                // Calls onChange only when the new value differs from the captured one by equals.
                // Passing an equal value does nothing.
                if (current != next) {
                    onChange.invoke(next)
                }
                return Unit
            }
            17 -> {
                val state = c as e1_2
                val brush = d as androidx.compose.ui.graphics.q_2
                val scope = o1 as e0_2
                scope.a()
                // The rect is drawn when either of the two boolean states is true. When both are
                // false, only scope.a() runs.
                if ((state.s as q2_2).value as Boolean || (state.t as q2_2).value as Boolean) {
                    DrawDefaults.drawRectWithDefaults(scope, brush, 0L, 0L, 0.0f, null, 126)
                }
                return Unit
            }
            18 -> {
                val measurables = c as List<*>
                val textState = d as h1_2
                val placementScope = o1 as w0_2
                // A null list means nothing is placed. Otherwise each placeable is placed at the
                // offset its provider gives, or at packed 0L, which is (0, 0), when it has no
                // provider.
                val list = s0_2.m(measurables, textState.b as Function0<Any?>)
                if (list != null) {
                    val size = list.size
                    var index = 0
                    while (index < size) {
                        val pair = list[index] as Pair<*, *>
                        val placeable = pair.first as x0_2
                        val offsetProvider = pair.second as Function0<Any?>?
                        w0_2.i(
                            placementScope,
                            placeable,
                            if (offsetProvider != null) (offsetProvider.invoke() as PackedOffset).value else 0L
                        )
                        index++
                    }
                }
                return Unit
            }
            19 -> {
                val state = c as b1_2
                val source = d as androidx.compose.foundation.interaction.l
                // Builds v1_2 with mode 0 from the captured state and interaction source. Nothing
                // is invoked here.
                return v1_2(0, state, source)
            }
            20 -> {
                val range = c as RangeItem
                val interactionState = (d as g1_2).b as m2_2
                val stylesHolder = o1 as k1_2
                val link = range.item as LinkItem
                val baseStyle = link.styles()?.baseStyle
                // Each bit of interactionState.h() turns on one style layer, and each later layer
                // is merged onto the result so far. For example, h() = 5 sets bits 1 and 4, so the
                // first-flag and third-flag styles are layered over the base style and the
                // second-flag style is skipped.
                var firstStyle = if ((interactionState.h() and 1) != 0) {
                    link.styles()?.firstFlagStyle
                } else {
                    null
                }
                if (baseStyle != null) {
                    firstStyle = baseStyle.merge(firstStyle)
                }
                var secondStyle = if ((interactionState.h() and 2) != 0) {
                    link.styles()?.secondFlagStyle
                } else {
                    null
                }
                if (firstStyle != null) {
                    secondStyle = firstStyle.merge(secondStyle)
                }
                val thirdStyle = if ((interactionState.h() and 4) != 0) {
                    link.styles()?.thirdFlagStyle
                } else {
                    null
                }
                // When no base style and no flag style applies, mergedStyle ends up null.
                val mergedStyle = if (secondStyle != null) secondStyle.merge(thirdStyle) else thirdStyle
                val handled = Ref.BooleanRef()
                // Stores the result of stylesHolder.a.d in stylesHolder.b. That call is passed a
                // u_2 lambda holding a new flag, the range and the merged style.
                stylesHolder.b = stylesHolder.a.d(u_2(3, handled, range, mergedStyle))
                return Unit
            }
            21 -> {
                val controller = c as e2_2
                val range = d as RangeItem
                val graphicsScope = o1 as f0_2
                val text = controller.b
                val layoutState = controller.a as q2_2
                val currentText = (layoutState.value as LayoutResult?)?.input?.text
                var path: androidx.compose.ui.graphics.k? = null
                // A path is only built when the controller's text matches the text of the current
                // layout result. When they differ or no layout exists, nothing is given to the
                // layer.
                if (text == currentText) {
                    val result = layoutState.value as LayoutResult?
                    if (result != null) {
                        val paragraphs = result.paragraphs
                        // e2_2.c narrows the range against the layout. A null result means no path
                        // is built.
                        val visibleRange = e2_2.c(range, result)
                        if (visibleRange != null) {
                            val end = visibleRange.end
                            val start = visibleRange.start
                            path = result.pathForRange(start, end)
                            val startBounds = result.boundingBox(start)
                            // end is exclusive, so the last character is end - 1. For example, for
                            // start 2 and end 5, the boxes of characters 2 and 4 are compared.
                            val last = end - 1
                            val endBounds = result.boundingBox(last)
                            // The left edge is the smaller box left only when the first and last
                            // characters sit on one line. A range that wraps onto more lines uses
                            // 0, because it spans from the line start.
                            val left = if (paragraphs.lineForOffset(start) == paragraphs.lineForOffset(last)) {
                                Math.min(endBounds.left, startBounds.left)
                            } else {
                                0.0f
                            }
                            val top = startBounds.top
                            // Packs (left, top) as float bits and flips both sign bits to translate by the negated corner
                            path.o(
                                ((left.toRawBits().toLong() shl 32)
                                        or (top.toRawBits().toLong() and 0xffffffffL)) xor -0x7fffffff80000000L
                            )
                        }
                    }
                }
                // The range path is wrapped in d2_2 and given to the graphics layer through j,
                // followed by e(true).
                if (path != null) {
                    val shape = d2_2(path)
                    val layer = graphicsScope as androidx.compose.ui.graphics.s0_2
                    layer.j(shape)
                    layer.e(true)
                }
                return Unit
            }
            22 -> {
                val onData = c as androidx.compose.animation.core.y0_2
                val node = o1 as r1_2
                // This case accepts only contextmenu a_2 nodes and throws for any other node type.
                // It passes the node's n0 to onData and returns true.
                if (node !is androidx.compose.foundation.text.contextmenu.modifier.a_2) {
                    throw IllegalStateException(
                        "TextContextMenuDataNode.TraverseKey key must only be attached to " +
                                "instances of TextContextMenuDataNode."
                    )
                }
                onData.invoke(node.n0)
                return true
            }
            23 -> {
                val firstStart = c as Ref.IntRef
                val lastEnd = d as Ref.IntRef
                val result = o1 as MatchResult
                // -1 marks that no match has been seen yet, so only the first match sets the
                // start. Every match moves lastEnd to just past its last character. For example,
                // matches at 3..5 and 9..10 give a start of 3 and an end of 11.
                if (firstStart.element == -1) {
                    firstStart.element = result.range.first
                }
                lastEnd.element = result.range.last + 1
                // Returning an empty string replaces each match with nothing when this lambda is
                // used as a regex replacement.
                return ""
            }
            24 -> {
                val path = c as androidx.compose.ui.graphics.k
                val node = d as androidx.compose.material3.e0_2
                val scope = o1 as e0_2
                scope.a()
                val animatable = node.w0
                // node.w0 must be non-null here, or the !! throws. The current color of the
                // animatable is wrapped in x0_2 as the brush for the path.
                val color = (animatable!!.e() as androidx.compose.ui.graphics.u_2).a
                DrawDefaults.drawPathWithDefaults(scope, path, androidx.compose.ui.graphics.x0_2(color), 0.0f, null, 60)
                return Unit
            }
            25 -> {
                val consumer = c as InsetsConsumer
                val outer = d as InsetsSource
                val inner = o1 as InsetsSource
                val combined = CombinedInsets(outer, inner)
                (consumer.state as q2_2).value = combined
                return Unit
            }
            26 -> {
                val composition = c as androidx.compose.runtime.x_2
                val observed = d as q0_2?
                composition.A(o1)
                if (observed != null) {
                    observed.d(o1)
                }
                return Unit
            }
            27 -> {
                val recomposer = c as s1_2
                // All updates happen while holding recomposer.d, so the error and the state change
                // together.
                synchronized(recomposer.d) {
                    var cause = d as Throwable?
                    var error = o1 as Throwable?
                    if (cause != null) {
                        if (error != null) {
                            // A cancellation is not treated as an extra failure. Any other second
                            // error is attached to cause as suppressed, and cause becomes the
                            // recorded close reason.
                            if (error is CancellationException) {
                                error = null
                            }
                            if (error != null) {
                                ThrowableSupport.addSuppressed(cause, error)
                            }
                        }
                    } else {
                        cause = null
                    }
                    // When no cause was given, f is set to null even if an error was passed.
                    recomposer.f = cause
                    val stateFlow = recomposer.v
                    val state = Recomposer.State.ShutDown
                    // The state flow always ends in ShutDown, whichever error path was taken.
                    stateFlow.j(null, state)
                }
                return Unit
            }
            28 -> {
                val fragment = c as Fragment?
                val inflate = d as ThreeArgFunction
                val context = o1 as Context
                // Uses the fragment's inflater when a fragment is present, and otherwise one built
                // from the context.
                var layoutInflater: LayoutInflater? = fragment?.layoutInflater
                if (layoutInflater == null) {
                    layoutInflater = LayoutInflater.from(context)
                }
                // Inflates against a new FrameLayout so the layout params resolve, passing false
                // so the view is not attached to that parent.
                val binding = inflate.invoke(layoutInflater, FrameLayout(context), false) as RootViewBinding
                val root = binding.root
                // Stores the binding on its root view under a fixed id, so it can be found again
                // from the view.
                root.setTag(2131361942, binding)
                return root
            }
            else -> {
                // Any code from 29 upward lands here. It returns an l with code 10, whose dispose
                // walks the entry list using the navigator.
                val entries = c as x2_2
                val navigator = d as androidx.navigation.compose.i_2
                return l(10, entries, navigator)
            }
        }
    }
}

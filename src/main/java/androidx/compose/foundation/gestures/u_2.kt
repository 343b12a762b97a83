/*
 * Bundles many unrelated one-argument callbacks into one function object. The selector a picks a
 * branch, each branch casts the captured values c, d and e to the types it needs, and the invoke
 * argument supplies the per-call input. Branches handle scroll-animation consumption, text-field
 * value syncing and drawing, span-style replacement over annotated ranges, edit and key-command
 * handling, context-menu building, an outlined label cutout, view-binding updates, saveable-state
 * registration and permission lifecycle observers, and the rest forward to app-level handlers.
 * Several branches change the captured objects (Ref holders, states, undo stacks), so one instance
 * carries state from call to call.
 */
package androidx.compose.foundation.gestures

import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.i2_2
import androidx.compose.runtime.q2_2
import androidx.fragment.app.Fragment

import binding.ViewBinding

import com.google.android.gms.internal.measurement.w3

import contextmenu.ContextMenuComponent
import contextmenu.ContextMenuData
import contextmenu.ContextMenuItem
import contextmenu.ContextMenuSeparator
import contextmenu.ContextMenuSession
import contextmenu.TextClassificationItem

import drawing.DrawContext

import drawscope.ContentDrawScope
import drawscope.DrawScope
import drawscope.Fill

import geometry.Size

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Ref

import layout.PaddingValues

import mathutil.Rounding

import menubuilder.MenuBuilder
import menubuilder.MenuEntries

import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.TrackSegment
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.RealtimeHike
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.domain.enums.ConnectionTarget
import net.evvoro.evvoro.presentation.enums.DashboardPeriod
import net.evvoro.evvoro.presentation.enums.OnboardingPricingPage
import net.evvoro.evvoro.presentation.service.LocationTrackingManager
import net.evvoro.evvoro.presentation.ui.compose.offlineMapsListContent
import net.evvoro.evvoro.presentation.ui.compose.onActivitySaved
import net.evvoro.evvoro.presentation.ui.compose.onSaveActivityError
import net.evvoro.evvoro.presentation.ui.compose.trailsListContent
import net.evvoro.evvoro.presentation.ui.compose.dashboard.dashboardGridContent
import net.evvoro.evvoro.presentation.ui.compose.device.onConnectionPermissionChanged
import net.evvoro.evvoro.presentation.ui.compose.explore.filter.exploreFilterGridContent
import net.evvoro.evvoro.presentation.ui.compose.mapstyle.mapStyleListContent
import net.evvoro.evvoro.presentation.ui.compose.onboarding.displayNameDisposableEffect
import net.evvoro.evvoro.presentation.ui.compose.onboarding.onDisplayNameUserUpdated
import net.evvoro.evvoro.presentation.ui.compose.onboarding.onPricingPageChanged
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.activityPlanDisposableEffect
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.onPeopleUriResult
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.projectedRouteListContent
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.safetyWatchListContent
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel
import net.evvoro.evvoro.presentation.viewmodel.ConnectionViewModel
import net.evvoro.evvoro.presentation.viewmodel.EventBusViewModel
import net.evvoro.evvoro.presentation.viewmodel.ExploreFilterViewModel
import net.evvoro.evvoro.presentation.viewmodel.GearListsViewModel
import net.evvoro.evvoro.presentation.viewmodel.NetworkViewModel
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapViewModel
import net.evvoro.evvoro.presentation.viewmodel.PeopleViewModel
import net.evvoro.evvoro.presentation.viewmodel.ProViewModel
import net.evvoro.evvoro.presentation.viewmodel.RealtimeHikeViewModel
import net.evvoro.evvoro.presentation.viewmodel.RouteViewModel
import net.evvoro.evvoro.presentation.viewmodel.TrailsViewModel
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel

import permissions.MutableMultiplePermissionsState
import permissions.MutablePermissionState

import saveable.RegistryHolder
import saveable.SaveableStateHolder

import textlayout.AnnotatedRange
import textlayout.MultiParagraph
import textlayout.SpanStyle
import textlayout.TextRange

import textstyle.TextDecoration
import textstyle.UnspecifiedForegroundStyle

/**
 * Each instance is built with a fixed selector and fixed captures and is then called repeatedly as
 * a (Any?) -> Any? lambda. Branches 3, 9, 10 and 11, and the forwarding branches from 12 on,
 * return a real value. The remaining branches return Unit. The captures must match what the
 * selected branch casts them to, or invoke throws a ClassCastException.
 */
class u_2(
    @JvmField val a: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?
) : (Any?) -> Any? {

    /**
     * Fixes the selector at 0, so an instance built this way always runs the scroll-consumption
     * branch.
     */
    constructor(c: w_2, node: f2_2, d: kotlinx.coroutines.c1_2, e: a2_2) : this(0, c, d, e)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        return when (a) {
            0 -> {
                // Cancels the animation when the scroll could not be consumed.
                val scrollNode = c as w_2
                // The job is only cancelled here; the scroll itself still happens through the
                // scroll scope before the check.
                val animationJob = d as kotlinx.coroutines.c1_2
                val request = e as a2_2
                val delta = argument as Float
                // direction flips the sign when p0 is false, and the consumed amount is multiplied
                // by the same sign afterwards, so it is compared in the caller's sign; e.g. p0
                // false and delta 10 send -10 into the scrolling logic.
                val direction = if (scrollNode.p0) 1.0f else -1.0f
                val scaledDelta = direction * delta
                val scrollingLogic = scrollNode.o0
                // The delta passes through h and then e before being dispatched through the scroll
                // scope's c with the stored k_2; the reported amount is passed back through e and
                // then g.
                val offset = scrollingLogic.e(scrollingLogic.h(scaledDelta))
                val scrollScope = request.a
                val consumed = scrollingLogic.g(scrollingLogic.e(scrollScope.c(scrollScope.k_2, offset, 1))) * direction
                // Absolute values make the check work in both directions: with delta 10 and
                // consumed 4 the job is cancelled, while consumed equal to delta leaves it
                // running.
                if (Math.abs(consumed) < Math.abs(delta)) {
                    animationJob.c(kotlinx.coroutines.a0_2.a("Scroll animation cancelled because scroll was not consumed ("
                            + consumed + " < " + delta + ")", null))
                }
                Unit
            }
            1 -> {
                // Keeps a full value state and a plain text state in step and notifies the caller
                // only about text edits, not about selection-only changes.
                val onValueChange = c as (Any?) -> Any?
                val valueState = d as androidx.compose.runtime.b1_2<Any?>
                val textState = e as androidx.compose.runtime.b1_2<Any?>
                val newValue = argument as androidx.compose.ui.text.input.z_2
                // The full value is stored on every call, so valueState always mirrors the latest
                // input even when only the selection or composition moved.
                valueState.value = newValue
                // The comparison is taken before textState is overwritten; this order is what
                // keeps the callback from firing when the text is unchanged, e.g. moving the
                // cursor inside "abc" updates both states but skips onValueChange.
                val textUnchanged = (textState.value as String?) == newValue.a.text
                val annotated = newValue.a
                textState.value = annotated.text
                if (!textUnchanged) {
                    onValueChange.invoke(annotated.text)
                }
                Unit
            }
            2 -> {
                // Draws the selection or composition highlight, then the text itself.
                val manager = c as androidx.compose.foundation.text.e1_2
                val value = d as androidx.compose.ui.text.input.z_2
                val offsetMapping = e as androidx.compose.ui.text.input.s_2
                val scope = argument as DrawScope
                // While the manager has no layout result nothing is drawn at all, not even the
                // text.
                val layoutResult = manager.d()
                if (layoutResult != null) {
                    val canvas = scope.drawContext().canvas()
                    // At most one highlight is painted per frame, chosen in this order: the
                    // manager's range A, then its range B, then the value's own range b; a
                    // collapsed range counts as absent.
                    val selection = ((manager.A as q2_2<*>).value as TextRange).packedValue
                    val composition = ((manager.B as q2_2<*>).value as TextRange).packedValue
                    val layout = layoutResult.a
                    val highlightPaint = manager.y
                    val selectionColor = manager.z
                    if (!TextRange.collapsed(selection)) {
                        highlightPaint.H(selectionColor)
                        val start = offsetMapping.w(TextRange.min(selection))
                        val end = offsetMapping.w(TextRange.max(selection))
                        // Both ends go through the offset mapping first; when they map to the same
                        // offset the path would be empty, so drawing is skipped.
                        if (start != end) {
                            canvas.e(layout.getPathForRange(start, end), highlightPaint)
                        }
                    } else if (!TextRange.collapsed(composition)) {
                        val styleColor = layout.layoutInput.style.color()
                        var textColor: androidx.compose.ui.graphics.u_2? = androidx.compose.ui.graphics.u_2(styleColor)
                        // A style color equal to 16 is treated as no color, so the fallback u_2.b
                        // is used instead.
                        if (styleColor == 16L) {
                            textColor = null
                        }
                        val baseColor = if (textColor != null) textColor.a else androidx.compose.ui.graphics.u_2.b
                        // The composition highlight reuses the text color, with the value read by
                        // u_2.d multiplied by 0.2 before u_2.b rebuilds the color; e.g. 1.0
                        // becomes 0.2.
                        highlightPaint.H(androidx.compose.ui.graphics.u_2.b(androidx.compose.ui.graphics.u_2.d(baseColor) * 0.2f,
                                baseColor))
                        val start = offsetMapping.w(TextRange.min(composition))
                        val end = offsetMapping.w(TextRange.max(composition))
                        if (start != end) {
                            canvas.e(layout.getPathForRange(start, end), highlightPaint)
                        }
                    } else if (!TextRange.collapsed(value.b)) {
                        highlightPaint.H(selectionColor)
                        val range = value.b
                        val start = offsetMapping.w(TextRange.min(range))
                        val end = offsetMapping.w(TextRange.max(range))
                        if (start != end) {
                            canvas.e(layout.getPathForRange(start, end), highlightPaint)
                        }
                    }
                    val hasOverflow = layout.hasVisualOverflow()
                    val paragraph = layout.multiParagraph
                    val input = layout.layoutInput
                    // Clipping applies only when the layout overflows and the input's overflow
                    // mode is not 3; otherwise the text is painted without a clip.
                    val clip = hasOverflow && input.overflow != 3
                    if (clip) {
                        val size = layout.size
                        // The layout size holds the integer width in the high 32 bits and the
                        // height in the low 32; each is turned into a float and its raw bits are
                        // packed back in the same layout for the clip bounds, e.g. 200 by 50
                        // becomes the bits of 200.0 and 50.0.
                        val widthBits = (size shr 32).toInt().toFloat().toRawBits()
                        val heightBits = (size and 0xffffffffL).toInt().toFloat().toRawBits()
                        val bounds = w3.a(0L, (widthBits.toLong() shl 32) or (heightBits.toLong() and 0xffffffffL))
                        // canvas.f() before the clip is paired with canvas.r() in the finally
                        // block, so the clip is undone even if painting throws.
                        canvas.f()
                        androidx.compose.ui.graphics.s_2.d(canvas, bounds)
                    }
                    val spanStyle = input.style.spanStyle
                    // A missing decoration, shadow or draw style falls back to a fixed default, so
                    // painting always receives non-null values.
                    val decoration = spanStyle.textDecoration ?: TextDecoration.NONE
                    val foreground = spanStyle.textForegroundStyle
                    val shadow = spanStyle.shadow ?: androidx.compose.ui.graphics.u0_2.d
                    val drawStyle = spanStyle.drawStyle ?: Fill.DEFAULT
                    try {
                        val brush = foreground.brush()
                        val unspecified = UnspecifiedForegroundStyle.DEFAULT
                        // A brush foreground paints with its alpha and a plain foreground with its
                        // color. The unspecified singleton, compared by identity, maps to alpha
                        // 1.0 on the brush path and to the fallback color u_2.b on the color path.
                        if (brush != null) {
                            MultiParagraph.paintWithBrush(paragraph, canvas, brush,
                                    if (foreground !== unspecified) foreground.alpha() else 1.0f, shadow, decoration, drawStyle)
                        } else {
                            val color = if (foreground !== unspecified) foreground.color() else androidx.compose.ui.graphics.u_2.b
                            MultiParagraph.paintWithColor(paragraph, canvas, color, shadow, decoration, drawStyle)
                        }
                    } finally {
                        if (clip) {
                            canvas.r()
                        }
                    }
                }
                Unit
            }
            3 -> {
                // Runs as a mapping over annotated ranges in order. When the previous element
                // equalled range, a span-style element covering exactly range's start and end is
                // replaced by style, or by a freshly built SpanStyle when style is null.
                val lastMatched = c as Ref.BooleanRef
                val range = d as AnnotatedRange
                val style = e as SpanStyle?
                val current = argument as AnnotatedRange
                val result: AnnotatedRange
                // Example: for the elements X(0..5) then S(0..5), with range equal to X, X is
                // returned unchanged and sets the flag; S(0..5) then matches both ends and is
                // replaced.
                if (lastMatched.element) {
                    val item = current.item
                    val end = current.end
                    val start = current.start
                    result = if (item is SpanStyle && start == range.start && end == range.end) {
                        AnnotatedRange(style
                                ?: SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                        null, null, 65535), start, end)
                    } else {
                        current
                    }
                } else {
                    result = current
                }
                // The flag is updated after the result is chosen, so the check always looks at the
                // previous element; only an element equal to range sets it, and any other element
                // clears it.
                lastMatched.element = range == current
                result
            }
            4 -> {
                val session = c as androidx.compose.foundation.text.input.internal.n_2
                val onValueChange = d as (Any?) -> Any?
                val inputSessionRef = e as Ref.ObjectRef<*>
                // The ops are applied to the edit session first; the resulting value is pushed to
                // the platform input session, if the ref holds one, and only then handed to the
                // callback.
                val ops = argument as List<*>
                val inputSession = inputSessionRef.element as androidx.compose.ui.text.input.f0_2?
                val newValue = session.k(ops)
                inputSession?.a(null, newValue)
                onValueChange.invoke(newValue)
                Unit
            }
            5 -> {
                // Applies a key command to the prepared selection.
                val command = c as KeyCommand
                val processor = d as androidx.compose.foundation.text.r1_2
                val handled = e as Ref.BooleanRef
                val selection = argument as androidx.compose.foundation.text.selection.i0_2
                // Dispatch keys off command.ordinal, so reordering KeyCommand's entries changes
                // which action each key performs. Most branches do nothing when the text is empty.
                when (command.ordinal) {
                    0 -> {
                        // Clears the state's a before moving; branches 10, 11, 13, 14 and 27 to 32
                        // do not clear it at this level.
                        selection.e.a = null
                        if (selection.g.text.length > 0) {
                            // A collapsed selection moves through i(). A non-collapsed one
                            // collapses onto one end, with f() deciding whether the lower or the
                            // higher offset is kept. Ordinal 1 mirrors this with m() and the
                            // opposite ends.
                            if (TextRange.collapsed(selection.f)) {
                                selection.i()
                            } else if (selection.f()) {
                                val start = TextRange.min(selection.f)
                                selection.q(start, start)
                            } else {
                                val end = TextRange.max(selection.f)
                                selection.q(end, end)
                            }
                        }
                    }
                    1 -> {
                        selection.e.a = null
                        if (selection.g.text.length > 0) {
                            if (TextRange.collapsed(selection.f)) {
                                selection.m()
                            } else if (selection.f()) {
                                val end = TextRange.max(selection.f)
                                selection.q(end, end)
                            } else {
                                val start = TextRange.min(selection.f)
                                selection.q(start, start)
                            }
                        }
                    }
                    2 -> {
                        val state = selection.e
                        state.a = null
                        val text = selection.g.text
                        if (text.length > 0) {
                            // Ordinals 2 and 3 choose between d() and e() according to f(), with
                            // the pairing swapped between them; a null offset leaves the selection
                            // unchanged.
                            if (selection.f()) {
                                state.a = null
                                if (text.length > 0) {
                                    val offset = selection.d()
                                    if (offset != null) {
                                        val index = offset.toInt()
                                        selection.q(index, index)
                                    }
                                }
                            } else {
                                state.a = null
                                if (text.length > 0) {
                                    val offset = selection.e()
                                    if (offset != null) {
                                        val index = offset.toInt()
                                        selection.q(index, index)
                                    }
                                }
                            }
                        }
                    }
                    3 -> {
                        val state = selection.e
                        state.a = null
                        val text = selection.g.text
                        if (text.length > 0) {
                            if (selection.f()) {
                                state.a = null
                                if (text.length > 0) {
                                    val offset = selection.e()
                                    if (offset != null) {
                                        val index = offset.toInt()
                                        selection.q(index, index)
                                    }
                                }
                            } else {
                                state.a = null
                                if (text.length > 0) {
                                    val offset = selection.d()
                                    if (offset != null) {
                                        val index = offset.toInt()
                                        selection.q(index, index)
                                    }
                                }
                            }
                        }
                    }
                    // Ordinals 4 to 7 call j, l, o and n directly, without the empty-text guard at
                    // this level.
                    4 -> selection.j()
                    5 -> selection.l()
                    6 -> selection.o()
                    7 -> selection.n()
                    // Ordinals 8 and 9 choose between o() and n() according to f(), in opposite
                    // orders.
                    8 -> {
                        selection.e.a = null
                        if (selection.g.text.length > 0) {
                            if (selection.f()) {
                                selection.o()
                            } else {
                                selection.n()
                            }
                        }
                    }
                    9 -> {
                        selection.e.a = null
                        if (selection.g.text.length > 0) {
                            if (selection.f()) {
                                selection.n()
                            } else {
                                selection.o()
                            }
                        }
                    }
                    // Ordinals 10 and 11 step with -1 and 1 through g on layout c, and 13 and 14
                    // do the same through h on layout i; a null layout makes the key a no-op.
                    10 -> {
                        if (selection.g.text.length > 0) {
                            val textLayout = selection.c
                            if (textLayout != null) {
                                val offset = selection.g(textLayout, -1)
                                selection.q(offset, offset)
                            }
                        }
                    }
                    11 -> {
                        if (selection.g.text.length > 0) {
                            val textLayout = selection.c
                            if (textLayout != null) {
                                val offset = selection.g(textLayout, 1)
                                selection.q(offset, offset)
                            }
                        }
                    }
                    // These ordinals are accepted but perform no action.
                    12, 48 -> {
                    }
                    13 -> {
                        if (selection.g.text.length > 0) {
                            val layoutResult = selection.i
                            if (layoutResult != null) {
                                val offset = selection.h(layoutResult, -1)
                                selection.q(offset, offset)
                            }
                        }
                    }
                    14 -> {
                        if (selection.g.text.length > 0) {
                            val layoutResult = selection.i
                            if (layoutResult != null) {
                                val offset = selection.h(layoutResult, 1)
                                selection.q(offset, offset)
                            }
                        }
                    }
                    // Collapses the selection at the start of the text; ordinal 16 does the same
                    // at the end, e.g. a length of 12 gives 12..12.
                    15 -> {
                        selection.e.a = null
                        if (selection.g.text.length > 0) {
                            selection.q(0, 0)
                        }
                    }
                    16 -> {
                        selection.e.a = null
                        val annotated = selection.g
                        if (annotated.text.length > 0) {
                            val length = annotated.text.length
                            selection.q(length, length)
                        }
                    }
                    // Ordinals 17 to 19 forward to processor.b without checking the text.
                    17 -> processor.b.f(false)
                    18 -> processor.b.s()
                    19 -> processor.b.h()
                    // Ordinals 20 to 25 build an edit list from the selection with the j_2
                    // selectors 23 to 28, and apply it only when the builder returns a non-null
                    // list.
                    20 -> {
                        val ops = selection.a(j_2(23))
                        if (ops != null) {
                            processor.a(ops)
                        }
                    }
                    21 -> {
                        val ops = selection.a(j_2(24))
                        if (ops != null) {
                            processor.a(ops)
                        }
                    }
                    22 -> {
                        val ops = selection.a(j_2(25))
                        if (ops != null) {
                            processor.a(ops)
                        }
                    }
                    23 -> {
                        val ops = selection.a(j_2(26))
                        if (ops != null) {
                            processor.a(ops)
                        }
                    }
                    24 -> {
                        val ops = selection.a(j_2(27))
                        if (ops != null) {
                            processor.a(ops)
                        }
                    }
                    25 -> {
                        val ops = selection.a(j_2(28))
                        if (ops != null) {
                            processor.a(ops)
                        }
                    }
                    // Selects the whole text, from 0 up to its length.
                    26 -> {
                        selection.e.a = null
                        val annotated = selection.g
                        if (annotated.text.length > 0) {
                            selection.q(0, annotated.text.length)
                        }
                    }
                    // Ordinals 27 to 42 repeat an earlier movement and then call p(). 27 and 28
                    // repeat the collapsed cases of 0 and 1; 29 to 32 repeat 10, 11, 13 and 14; 33
                    // and 34 repeat 15 and 16; 35 and 36 repeat 3 and 2; 37 to 40 repeat 4 to 7;
                    // 41 and 42 repeat 8 and 9. p() runs even when the text is empty.
                    27 -> {
                        selection.i()
                        selection.p()
                    }
                    28 -> {
                        selection.m()
                        selection.p()
                    }
                    29 -> {
                        if (selection.g.text.length > 0) {
                            val textLayout = selection.c
                            if (textLayout != null) {
                                val offset = selection.g(textLayout, -1)
                                selection.q(offset, offset)
                            }
                        }
                        selection.p()
                    }
                    30 -> {
                        if (selection.g.text.length > 0) {
                            val textLayout = selection.c
                            if (textLayout != null) {
                                val offset = selection.g(textLayout, 1)
                                selection.q(offset, offset)
                            }
                        }
                        selection.p()
                    }
                    31 -> {
                        if (selection.g.text.length > 0) {
                            val layoutResult = selection.i
                            if (layoutResult != null) {
                                val offset = selection.h(layoutResult, -1)
                                selection.q(offset, offset)
                            }
                        }
                        selection.p()
                    }
                    32 -> {
                        if (selection.g.text.length > 0) {
                            val layoutResult = selection.i
                            if (layoutResult != null) {
                                val offset = selection.h(layoutResult, 1)
                                selection.q(offset, offset)
                            }
                        }
                        selection.p()
                    }
                    33 -> {
                        selection.e.a = null
                        if (selection.g.text.length > 0) {
                            selection.q(0, 0)
                        }
                        selection.p()
                    }
                    34 -> {
                        selection.e.a = null
                        val annotated = selection.g
                        if (annotated.text.length > 0) {
                            val length = annotated.text.length
                            selection.q(length, length)
                        }
                        selection.p()
                    }
                    35 -> {
                        val state = selection.e
                        state.a = null
                        val text = selection.g.text
                        if (text.length > 0) {
                            if (selection.f()) {
                                state.a = null
                                if (text.length > 0) {
                                    val offset = selection.e()
                                    if (offset != null) {
                                        val index = offset.toInt()
                                        selection.q(index, index)
                                    }
                                }
                            } else {
                                state.a = null
                                if (text.length > 0) {
                                    val offset = selection.d()
                                    if (offset != null) {
                                        val index = offset.toInt()
                                        selection.q(index, index)
                                    }
                                }
                            }
                        }
                        selection.p()
                    }
                    36 -> {
                        val state = selection.e
                        state.a = null
                        val text = selection.g.text
                        if (text.length > 0) {
                            if (selection.f()) {
                                state.a = null
                                if (text.length > 0) {
                                    val offset = selection.d()
                                    if (offset != null) {
                                        val index = offset.toInt()
                                        selection.q(index, index)
                                    }
                                }
                            } else {
                                state.a = null
                                if (text.length > 0) {
                                    val offset = selection.e()
                                    if (offset != null) {
                                        val index = offset.toInt()
                                        selection.q(index, index)
                                    }
                                }
                            }
                        }
                        selection.p()
                    }
                    37 -> {
                        selection.j()
                        selection.p()
                    }
                    38 -> {
                        selection.l()
                        selection.p()
                    }
                    39 -> {
                        selection.o()
                        selection.p()
                    }
                    40 -> {
                        selection.n()
                        selection.p()
                    }
                    41 -> {
                        selection.e.a = null
                        if (selection.g.text.length > 0) {
                            if (selection.f()) {
                                selection.o()
                            } else {
                                selection.n()
                            }
                        }
                        selection.p()
                    }
                    42 -> {
                        selection.e.a = null
                        if (selection.g.text.length > 0) {
                            if (selection.f()) {
                                selection.n()
                            } else {
                                selection.o()
                            }
                        }
                        selection.p()
                    }
                    43 -> {
                        selection.e.a = null
                        if (selection.g.text.length > 0) {
                            // Uses the low 32 bits of the packed range f rather than TextRange.min
                            // or max, so the cursor lands on that stored end whichever offset is
                            // lower.
                            val end = (selection.f and 0xffffffffL).toInt()
                            selection.q(end, end)
                        }
                    }
                    44 -> {
                        // When processor.e is false, a newline is committed with the cursor placed
                        // after it. Otherwise the key is offered to the handler chain reached from
                        // processor.a, and handled records its answer.
                        if (!processor.e) {
                            processor.a(listOf(androidx.compose.ui.text.input.a_2("\n", 1)))
                        } else {
                            handled.element = processor.a.x.c.r.b(processor.l)
                        }
                    }
                    45 -> {
                        // Same split for tab, except that when processor.e is true, handled is set
                        // to false so the key is reported as not handled.
                        if (!processor.e) {
                            processor.a(listOf(androidx.compose.ui.text.input.a_2("\t", 1)))
                        } else {
                            handled.element = false
                        }
                    }
                    46 -> {
                        // Undo first records the current state, rebuilt from selection.h, g and f,
                        // into the undo manager. Both stacks are linked lists of i2_2 nodes whose
                        // a field links to the next node and whose b field holds a value.
                        processor.h?.a(androidx.compose.ui.text.input.z_2.a(selection.h, selection.g, selection.f, 4))
                        val undoManager = processor.h
                        if (undoManager != null) {
                            val undoHead = undoManager.a
                            val previous = undoHead?.a
                            // A node is popped only when the head has a predecessor, so the last
                            // remaining entry is never removed. The head's text length is
                            // subtracted from counter c (e.g. 12 minus 5 gives 7), the popped
                            // value is pushed onto redo stack b, and the predecessor's value
                            // becomes the restored state.
                            val restored = if (undoHead != null && previous != null) {
                                undoManager.a = previous
                                undoManager.c -= undoHead.b.a.text.length
                                val undoneValue = undoHead.b
                                val redoHead = undoManager.b
                                undoManager.b = i2_2(redoHead, undoneValue)
                                previous.b
                            } else {
                                null
                            }
                            if (restored != null) {
                                // The restored value reaches the field only through processor.k;
                                // nothing is applied when there was nothing to undo.
                                processor.k.invoke(restored)
                            }
                        }
                    }
                    47 -> {
                        val undoManager = processor.h
                        if (undoManager != null) {
                            val redoHead = undoManager.b
                            // Redo pops the redo head, pushes its value back onto the undo stack
                            // and adds its text length to c, mirroring undo; e.g. c of 7 and a
                            // 5-character value give 12.
                            val restored = if (redoHead != null) {
                                undoManager.b = redoHead.a
                                val redoneValue = redoHead.b
                                val undoHead = undoManager.a
                                undoManager.a = i2_2(undoHead, redoneValue)
                                val count = undoManager.c
                                undoManager.c = redoneValue.a.text.length + count
                                redoHead.b
                            } else {
                                null
                            }
                            if (restored != null) {
                                processor.k.invoke(restored)
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            6 -> {
                // Adds each context-menu component to the menu being built.
                val data = c as ContextMenuData
                // The context is only needed for text-classification entries.
                val context = d as Context
                val session = e as ContextMenuSession
                val builder = argument as MenuBuilder
                val components = data.components
                val size = components.size
                // Components are visited in list order, so the menu follows the order of
                // data.components; a component of any other kind is skipped.
                for (index in 0 until size) {
                    val component = components[index] as ContextMenuComponent
                    if (component is ContextMenuItem) {
                        val label = androidx.compose.animation.core.e0_2(4, component)
                        // A leadingIconRes of 0 means no icon; otherwise a composable lambda built
                        // for this component supplies the icon.
                        val leadingIcon = if (component.leadingIconRes == 0) {
                            null
                        } else {
                            androidx.compose.runtime.internal.a_2(
                                    androidx.compose.foundation.text.contextmenu.internal.n_2(0, component), true, -1930700965)
                        }
                        MenuBuilder.addItem(builder, label, leadingIcon,
                                androidx.compose.foundation.text.contextmenu.internal.d_2(2, component, session), 6)
                    } else if (component is TextClassificationItem) {
                        // Text-classification entries are added only on API 28 and later; on older
                        // releases they are dropped without notice.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            androidx.compose.foundation.text.contextmenu.internal.u_2.c(builder, context, component)
                        }
                    } else if (component is ContextMenuSeparator) {
                        builder.entries.add(MenuEntries.SEPARATOR)
                    }
                }
                Unit
            }
            7 -> {
                // Draws the content with a gap cut into the outline where the label sits. The
                // label size is read through the property reference at draw time, so the latest
                // measured size is used.
                val labelSize = c as MutablePropertyReference0
                val paddingValues = d as PaddingValues
                val alignment = e as androidx.compose.ui.f_2
                val drawScope = argument as ContentDrawScope
                val size = (labelSize.get() as Size).packedValue
                val labelWidth = Float.fromBits((size shr 32).toInt())
                // A label of zero width skips the cutout and simply draws the content.
                if (labelWidth > 0.0f) {
                    val gap = androidx.compose.material3.d1_2.a
                    val nodeScope = drawScope as androidx.compose.ui.node.e0_2
                    val gapPx = nodeScope.f0(gap)
                    val canvasScope = nodeScope.a
                    val startPadding = nodeScope.f0(paddingValues.startPadding(nodeScope.layoutDirection))
                    val endPadding = nodeScope.f0(paddingValues.endPadding(nodeScope.layoutDirection))
                    // labelStart is the alignment offset of the rounded label width inside the
                    // width left after both paddings, shifted by the start padding; e.g. a 100 px
                    // label, an alignment result of 20 and a start padding of 16 give 36.
                    val labelStart = alignment.a(Rounding.roundToInt(labelWidth),
                            Rounding.roundToInt(Float.fromBits((canvasScope.size() shr 32).toInt()) - startPadding - endPadding),
                            nodeScope.layoutDirection) + startPadding
                    val two = 2f
                    val halfWidth = labelWidth / two
                    val labelCenter = labelStart + halfWidth
                    // The gap extends gapPx past the label on each side and is clamped to the
                    // canvas. Continuing the example with a gap of 4: the center is 86, left is
                    // 32, and right is 140, capped at the canvas width.
                    val rawLeft = labelCenter - halfWidth - gapPx
                    val left = if (rawLeft < 0.0f) 0.0f else rawLeft
                    val rawRight = labelCenter + halfWidth + gapPx
                    val canvasWidth = Float.fromBits((canvasScope.size() shr 32).toInt())
                    val right = if (rawRight > canvasWidth) canvasWidth else rawRight
                    val labelHeight = Float.fromBits((size and 0xffffffffL).toInt())
                    // Top and bottom lie half the label height above and below y = 0, so the cut
                    // band is centered on the top edge.
                    val top = -labelHeight / two
                    val bottom = labelHeight / two
                    val drawContext = canvasScope.drawContext
                    val previousSize = drawContext.size()
                    // canvas.f() is matched by passing previousSize back to the draw context
                    // through B in the finally block, so the context is reset even if drawing the
                    // content throws.
                    drawContext.canvas().f()
                    try {
                        // Cuts the label's area out of the outline before drawing the content.
                        ((drawContext.transform as com.otaliastudios.transcoder.internal.audio.c_2).a as DrawContext).canvas()
                                .o(left, top, right, bottom, 0)
                        nodeScope.a()
                    } finally {
                        android.support.v4.media.session.a_2.B(drawContext, previousSize)
                    }
                } else {
                    (drawScope as androidx.compose.ui.node.e0_2).a()
                }
                Unit
            }
            8 -> {
                val update = c as (Any?) -> Any?
                val fragment = d as Fragment?
                val context = e as Context
                // Runs on each update of an interop view: it hands the stored binding to the
                // update lambda, then wires a fragment manager into the view tree.
                val view = argument as View
                // The binding is read from a view tag; a view without the tag fails with a
                // NullPointerException carrying a cast-style message.
                val tag = view.getTag(2131361942)
                if (tag == null) {
                    throw NullPointerException(
                            "null cannot be cast to non-null type T of androidx.compose.ui.viewinterop.AndroidViewBindingKt.getBinding")
                }
                update.invoke(tag as ViewBinding)
                // Only a ViewGroup gets the fragment-manager wiring. The fragment's child manager
                // is preferred, then the context's support manager, and the value passed on is
                // null when neither exists.
                val group = view as? ViewGroup
                if (group != null) {
                    val childFragmentManager = fragment?.childFragmentManager
                            ?: (context as? androidx.fragment.app.j0_2)?.supportFragmentManager
                    androidx.compose.ui.viewinterop.g_2.e(group,
                            androidx.compose.ui.viewinterop.a_2(1, childFragmentManager))
                }
                Unit
            }
            9 -> {
                val holder = c as SaveableStateHolder
                val key = d
                val registryHolder = e as RegistryHolder
                val registries = holder.registries
                // A key may be registered only once at a time; a second registration throws before
                // any state changes.
                if (registries.b(key)) {
                    throw IllegalArgumentException("Key " + key + " was used multiple times ")
                }
                // Any saved state for the key is dropped as the registry holder takes over. The
                // returned object carries the holder, key and registry holder together.
                holder.savedStates.remove(key)
                registries.m(key, registryHolder)
                androidx.compose.animation.c_2(3, holder, key, registryHolder)
            }
            10 -> {
                val owner = c as androidx.lifecycle.y_2
                val permissionState = d as MutablePermissionState
                val onEvent = e as (Any?) -> Any?
                val observerRef = Ref.ObjectRef<Any?>()
                // The ref starts empty and is shared by the observer and the returned object, so
                // both see the same slot.
                val observer = androidx.core.view.q_2(permissionState, observerRef, onEvent, 2)
                // The observer is attached immediately, and the same owner, observer and ref are
                // handed to the returned object.
                owner.lifecycle.a(observer)
                androidx.compose.animation.c_2(4, owner, observer, observerRef)
            }
            11 -> {
                val owner = c as androidx.lifecycle.y_2
                val permissionsState = d as MutableMultiplePermissionsState
                val onEvent = e as (Any?) -> Any?
                val observerRef = Ref.ObjectRef<Any?>()
                // Same as selector 10, but for a multiple-permissions state, with 1 instead of 2
                // as the observer's selector.
                val observer = androidx.core.view.q_2(permissionsState, observerRef, onEvent, 1)
                owner.lifecycle.a(observer)
                androidx.compose.animation.c_2(5, owner, observer, observerRef)
            }
            // From selector 12 on, each branch forwards the captures and the argument to a
            // handler, casting each to its parameter type through cast(). Any selector not listed,
            // including negative values, falls through to safetyWatchListContent.
            12 -> RequestManager.onRealtimeHikeReceived(c as Hike, d.cast(), e.cast(), argument as RealtimeHike)
            13 -> LocationTrackingManager.onTrackSegmentStarted(c as Context, d.cast(), e as Hike, argument as TrackSegment)
            14 -> LocationTrackingManager.onTrackSegmentSaved(c as LocationTrackingManager, d.cast(), e.cast(),
                    argument as TrackSegment)
            15 -> offlineMapsListContent(c as OfflineMapViewModel, d.cast(), e.cast(),
                    argument as androidx.compose.foundation.lazy.x_2)
            16 -> onActivitySaved(c.cast(), d.cast(), e as ActivityViewModel, argument as Hike)
            17 -> onSaveActivityError(c as Context, d.cast(), e.cast(), argument as Error)
            18 -> trailsListContent(c as TrailsViewModel, d as Context, e.cast(),
                    argument as androidx.compose.foundation.lazy.x_2)
            19 -> dashboardGridContent(c.cast(), d as ActivitiesViewModel, e as DashboardPeriod,
                    argument as androidx.compose.foundation.lazy.grid.t_2)
            20 -> onConnectionPermissionChanged(c as ConnectionTarget, d as ConnectionViewModel, e.cast(),
                    argument as MutablePermissionState)
            21 -> exploreFilterGridContent(c.cast(), d as ExploreFilterViewModel, e as Context,
                    argument as androidx.compose.foundation.lazy.grid.t_2)
            22 -> mapStyleListContent(c as ProViewModel, d.cast(), e.cast(),
                    argument as androidx.compose.foundation.lazy.x_2)
            23 -> onDisplayNameUserUpdated(c as kotlinx.coroutines.z_2, d as Context, e.cast(), argument as User)
            24 -> displayNameDisposableEffect(c as UserViewModel, d as NetworkViewModel,
                    e as androidx.compose.ui.focus.j_2, argument as androidx.compose.runtime.h0_2)
            25 -> onPricingPageChanged(c.cast(), d.cast(), e.cast(), argument as OnboardingPricingPage)
            26 -> onPeopleUriResult(c as PeopleViewModel, d as Context, e.cast(), argument as Uri)
            27 -> projectedRouteListContent(c as RouteViewModel, d.cast(), e.cast(),
                    argument as androidx.compose.foundation.lazy.x_2)
            28 -> activityPlanDisposableEffect(c as GearListsViewModel, d as EventBusViewModel, e.cast(),
                    argument as androidx.compose.runtime.h0_2)
            else -> safetyWatchListContent(c as ProViewModel, d as RealtimeHikeViewModel, e.cast(),
                    argument as androidx.compose.foundation.lazy.x_2)
        }
    }

    // Casts to whatever type the receiving parameter expects.
    private inline fun <reified T> Any?.cast(): T = this as T
}

/*
 * Bundles many unrelated deferred actions into one function object that picks its work by an
 * integer selector and holds two untyped operands. The caller builds a g_2 with a kind and two
 * values, and invoke casts both values to the types that branch expects, then runs it. Branches
 * range from Compose state updates and slot-table searches to WorkManager cleanup, HTTP/2 settings
 * handling, JSON name mapping and app UI callbacks. Kind 19 builds and schedules a kind-20
 * instance sharing an ObjectRef, so the settings it merged reach the listener later. Any kind
 * without its own branch falls to the tip-state handler.
 */
package androidx.activity.compose

import app.dispatch.c0_2
import android.content.Context
import android.net.ConnectivityManager
import androidx.collection.q0_2
import androidx.compose.foundation.h0_2
import androidx.compose.foundation.lazy.layout.a1_2
import androidx.compose.foundation.lazy.layout.y0_2
import androidx.compose.foundation.text.e2_2
import androidx.compose.foundation.text.k1_2
import androidx.compose.runtime.b1_2
import androidx.compose.runtime.f2_2
import androidx.compose.runtime.internal.AtomicInt
import androidx.compose.runtime.q1_2
import androidx.compose.runtime.t1_2
import androidx.compose.runtime.w1_2
import androidx.compose.runtime.x_2
import androidx.compose.ui.layout.v0_2
import androidx.compose.ui.node.e0_2
import androidx.work.impl.WorkDatabase
import app.net.http2.v_2
import app.net.http2.z_2
import java.io.IOException
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.UUID
import kotlin.collections.CollectionsKt
import kotlin.collections.EmptyList
import kotlin.collections.o0_2
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.ranges.IntRange
import kotlinx.serialization.json.internal.JsonException
import net.evvoro.evvoro.data.map.QuadetixMapManager
import net.evvoro.evvoro.presentation.billing.BillingManager
import net.evvoro.evvoro.presentation.billing.`BillingManager$subscriptionServiceListener$1`
import net.evvoro.evvoro.presentation.enums.Banner
import net.evvoro.evvoro.presentation.enums.TipElement
import net.evvoro.evvoro.presentation.ui.compose.activity.onCommentsAction
import net.evvoro.evvoro.presentation.ui.compose.activity.onTipAction
import net.evvoro.evvoro.presentation.ui.compose.activity.onTipStateAction
import net.evvoro.evvoro.presentation.viewmodel.ActivityCommentViewModel
import okhttp3.internal.http2.ErrorCode

/** Runs one of several deferred actions, selected by [kind], on [target] and [arg]. */
@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "UNUSED_ANONYMOUS_PARAMETER",
    "FunctionName",
    "OVERRIDE_DEPRECATION"
)
/**
 * Every branch casts target and arg unchecked, so a kind paired with the wrong operand types is
 * accepted here and only fails with ClassCastException when invoked.
 */
class g_2(
    val kind: Int,
    val target: Any?,
    val arg: Any?,
) : () -> Any? {
    /**
     * The operands are stored swapped, the TipElement as target and the action as arg, and kind 28
     * passes them back to onTipAction in the action-first order.
     */
    constructor(action: () -> Any?, tipElement: TipElement) : this(28, tipElement, action)

    /**
     * The result is the value of the chosen branch, which is Unit for the branches that only
     * assign or delegate.
     */
    override fun invoke(): Any? = when (kind) {
        // Stores the callback in the target's field d and returns Unit.
        0 -> { (target as n_2).d = arg as () -> Unit }
        // Replaces the target's two-argument callback e with arg.
        1 -> { (target as o_2).e = arg as (Any?, Any?) -> Unit }
        // Rebuilds the outline from q0 using the draw scope's size, layout direction and the scope
        // itself, then caches it in v0, so a size change between draws yields a fresh outline.
        2 -> { run { val node = target as androidx.compose.foundation.j_2; val drawScope = arg as e0_2; node.v0 = node.q0.createOutline(drawScope.a.g(), drawScope.layoutDirection, drawScope) } }
        // The result travels back through the shared ObjectRef rather than through invoke's return
        // value.
        3 -> { (target as ObjectRef<Any?>).element = androidx.compose.ui.node.k.h(arg as h0_2, v0_2.a) }
        // Builds a key-to-index map over the range in gridState.d.f for the current content value,
        // then passes both to i_2 and returns its result.
        4 -> { run { val contentState = target as androidx.compose.runtime.e0_2<*>; val gridState = arg as androidx.compose.foundation.lazy.grid.z_2; val value = contentState.value as androidx.compose.foundation.lazy.grid.h_2; val keyIndexMap = a1_2(gridState.d.f.value as IntRange, value); androidx.compose.foundation.lazy.grid.i_2(gridState, value, keyIndexMap) } }
        // Passes o0_2.e() as the middle argument to y0_2 alongside the holder and content.
        5 -> { run { val holder = target as f2.f_2; val content = arg as f2.c_2; y0_2(holder, o0_2.e(), content) } }
        // Writes the new value only when its b differs by y2.o0_2.b or its c differs, so an equal
        // value causes no state write.
        6 -> { run { val newValue = target as androidx.compose.ui.text.input.z_2; val state = arg as b1_2<androidx.compose.ui.text.input.z_2>; if (!y2.o0_2.b(newValue.b, (state.value as androidx.compose.ui.text.input.z_2).b) || newValue.c != (state.value as androidx.compose.ui.text.input.z_2).c) { state.value = newValue } } }
        // Applies each transform in c, in list order, to a builder seeded with b, caches the built
        // value back in b and returns it. A null state or a null result returns the fallback, and
        // an empty transform list reuses b unchanged.
        7 -> { run { val textState = target as e2_2?; val fallback = arg as y2.g_2; if (textState != null) { val transforms = textState.c; val result = if (transforms.isEmpty()) textState.b else { val builder = k1_2(textState.b); val size = transforms.size; for (index in 0 until size) { (transforms[index] as (k1_2) -> Unit).invoke(builder) }; builder.b }; textState.b = result; if (result == null) fallback else result } else fallback } }
        // Runs the action only while the counter's AtomicInt reads zero. Any other count skips it,
        // and the branch returns Unit either way.
        8 -> { run { val counter = target as t1_2; val action = arg as q1_2; if ((counter.a as AtomicInt).get() == 0) action.invoke(); Unit } }
        // Visits every occupied slot of the set's hash table.
        9 -> { run { val set = target as q0_2<*>; val composition = arg as x_2; val elements = set.b; val metadata = set.a; val lastIndex = metadata.size - 2; if (lastIndex >= 0) { var groupIndex = 0; while (true) { var group = metadata[groupIndex]; if ((group.inv() shl 7 and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) { val slotCount = 8 - (groupIndex - lastIndex).inv().ushr(31); for (slot in 0 until slotCount) { if ((group and 0xffL) < 128L) { composition.A(elements[(groupIndex shl 3) + slot]) }; group = group shr 8 }; if (slotCount != 8) break }; if (groupIndex == lastIndex) break; groupIndex++ } } } }
        // Calls e on the target with the arg and false, returning Unit.
        10 -> { (target as androidx.navigation.compose.o_2).e(arg as b9.e_2, false); Unit }
        // Under the shared lock it drops this callback, and only when the list becomes empty does
        // it log, unregister the shared network callback and reset d and e. While other callbacks
        // remain, the registration stays in place.
        11 -> { run { val callback = target as androidx.navigation.compose.v_2; val connectivityManager = arg as ConnectivityManager; synchronized(androidx.work.impl.constraints.h_2.b) { val callbacks = androidx.work.impl.constraints.h_2.c; callbacks.remove(callback); if (callbacks.isEmpty()) { androidx.work.t_2.e().a(androidx.work.impl.constraints.j_2.a, "NetworkRequestConstraintController unregister shared callback"); connectivityManager.unregisterNetworkCallback(androidx.work.impl.constraints.h_2.a); androidx.work.impl.constraints.h_2.d = null; androidx.work.impl.constraints.h_2.e = false } } } }
        // Calls tracker.f() only when this removal actually took a listener out and left the set
        // empty, so removing an absent listener twice never triggers it.
        12 -> { run { val controller = target as androidx.work.impl.constraints.controllers.b_2; val listener = arg as androidx.work.impl.constraints.controllers.a_2; val tracker = controller.a; synchronized(tracker.c) { if (tracker.d.remove(listener) && tracker.d.isEmpty()) { tracker.f() } } } }
        // The database work for this name runs inside one transaction, and only after it commits
        // is h_2.b called with the manager's d, the database and g.
        13 -> { run { val name = target as String; val workManager = arg as androidx.work.impl.s_2; val workDatabase = workManager.e; workDatabase.runInTransaction(a9.h0_2(11, workDatabase, name, workManager)); androidx.work.impl.h_2.b(workManager.d, workDatabase, workManager.g); Unit } }
        // Same sequence as kind 13, keyed by the work id: the transactional c0_2 task runs first,
        // then h_2.b.
        14 -> { run { val workManager = target as androidx.work.impl.s_2; val id = arg as UUID; val workDatabase = workManager.e; workDatabase.runInTransaction(c0_2(20, workManager, id)); androidx.work.impl.h_2.b(workManager.d, workManager.e, workManager.g); Unit } }
        // Hands the database to the target function and returns whatever it yields.
        15 -> { (target as androidx.compose.foundation.o0_2).invoke(arg as WorkDatabase) }
        // Delivers the string to the callback through QuadetixMapManager.notifyCallback.
        16 -> { QuadetixMapManager.notifyCallback(target as (String) -> Unit, arg as String) }
        // Finds the group or slot holding the value and builds the path to it.
        17 -> { run { val owner = target as g2.e_2; val value = arg; val composition = owner.a; val slotTable = composition.c; val reader = slotTable.f(); var group = 0; var location: g2.i_2? = null; try { while (group < slotTable.c) { if (reader.l(group)) { val node = reader.n(group); if (if (node === value) true else (node as? w1_2)?.a === value) { location = g2.i_2(group, null); break } }; val groupData = reader.b; val slotStart = f2_2.c(groupData, group); val next = group + 1; val slotCount = (if (next < reader.c) groupData[next * 5 + 4] else reader.e) - slotStart; var slot = 0; var found = false; while (slot < slotCount) { val slotValue = reader.h(group, slot); if (if (slotValue === value) true else (slotValue as? w1_2)?.a === value) { location = g2.i_2(group, slot); found = true; break }; slot++ }; if (found) break; group = next } } finally { reader.c() }; val list: List<Any?> = if (location != null) { val groupIndex = location.a; val slotIndex = location.b; val pathReader = slotTable.f(); val path: ArrayList<Any?> = try { rb.a_2.o(pathReader, groupIndex, slotIndex) } finally { pathReader.c() }; CollectionsKt.g0(path, composition.I()) } else EmptyList; g2.a_2(list) } }
        // If the listener throws IOException, the failure is logged at level 4 with the
        // connection's d. The stream then gets PROTOCOL_ERROR through d, and any second
        // IOException from that call is swallowed.
        18 -> { run { val connection = target as ht.n_2; val stream = arg as v_2; try { connection.a.b(stream) } catch (e: IOException) { lt.e_2.a.j(4, "Http2Connection.Listener failure for " + connection.d, e); try { stream.d(ErrorCode.PROTOCOL_ERROR, e) } catch (ignored: IOException) { } }; Unit } }
        // Locks w0 before the connection and merges the new settings over r0 into a fresh z_2
        // stored in r0. It snapshots streams only when delta is nonzero, then schedules kind 20
        // and writes the merge through w0. A write failure ends the connection with
        // PROTOCOL_ERROR. Outside the connection lock each stream's i grows by delta. For example,
        // with a() of 100 before and 150 after, every stream gains 50 and waiters are woken, while
        // a drop to 80 subtracts 20 and wakes no one.
        19 -> { run { val owner = target as com.joelkanyi.jcomposecountrycodepicker.component.k; val settings = arg as z_2; val ref = ObjectRef<z_2>(); val connection = owner.d as ht.n_2; val delta: Long; val streams: Array<v_2>?; synchronized(connection.w0) { synchronized(connection) { val previous = connection.r0; val merged = z_2(); merged.b(previous); merged.b(settings); ref.element = merged; delta = merged.a().toLong() - previous.a(); streams = if (delta == 0L || connection.c.isEmpty()) null else connection.c.values.toTypedArray(); connection.r0 = ref.element!!; dt.c_2.c(connection.z, connection.d + " onSettings", 0L, g_2(20, connection, ref), 6) }; try { connection.w0.a(ref.element!!) } catch (e: IOException) { val code = ErrorCode.PROTOCOL_ERROR; connection.a(code, code, e) } }; streams?.let { pending -> for (stream in pending) { synchronized(stream) { stream.i += delta; if (delta > 0L) { (stream as java.lang.Object).notifyAll() } } } }; Unit } }
        // Runs as the task scheduled by kind 19, passing the merged settings from the shared ref
        // to the connection's listener.
        20 -> { run { val connection = target as ht.n_2; val settingsRef = arg as ObjectRef<z_2>; connection.a.a(connection, settingsRef.element!!); Unit } }
        // Maps every alternative JSON name to its element index, reading names only when an
        // element carries exactly one wr.r_2 annotation. A name claimed twice throws
        // JsonException. For example, element 0 naming "a" and "b" and element 1 naming "b" fails
        // on element 1. An empty result returns o0_2.e() rather than the map.
        21 -> { run { val descriptor = target as tr.f_2; val json = arg as wr.b_2; val map = LinkedHashMap<String, Int>(); val configuration = json.a; kotlinx.serialization.json.internal.i_2.n(descriptor, json); for (index in 0 until descriptor.f()) { val list = descriptor.h(index).filterIsInstance<wr.r_2>(); val jsonNames = (if (list.size == 1) list[0] else null) as wr.r_2?; jsonNames?.names()?.let { names -> for (name in names) { val entityKind = if (descriptor.e() == tr.i_2.c) "enum value" else "property"; if (map.containsKey(name)) { throw JsonException("The suggested name '" + name + "' for " + entityKind + " " + descriptor.g(index) + " is already one of the names for " + entityKind + " " + descriptor.g((o0_2.f(map, name) as Number).toInt()) + " in " + descriptor) }; map.put(name, index) } } }; if (map.isEmpty()) o0_2.e() else map } }
        // Forwards the billing manager and its listener to the listener's static handler.
        22 -> { `BillingManager$subscriptionServiceListener$1`.handleServiceCallback(target as BillingManager, arg as `BillingManager$subscriptionServiceListener$1`) }
        // Each Banner branch pairs the context with a specific banner or view type and forwards to
        // its matching Banner handler.
        23 -> { Banner.onBannerAction(target as Context, arg as Banner) }
        24 -> { Banner.onProCancellationProMapsAction(target as Context, arg as Banner.ProCancellationProMapsView) }
        25 -> { Banner.onRecentSearchesAction(target as Context, arg as Banner.RecentSearchesView) }
        26 -> { Banner.onProMapsGracePeriodAction(target as Context, arg as Banner.ProMapsGracePeriodView) }
        // Passes the comment view model and the state holder to onCommentsAction.
        27 -> { onCommentsAction(target as ActivityCommentViewModel, arg as b1_2) }
        // Restores the action-first argument order that the secondary constructor swapped when
        // storing.
        28 -> { onTipAction(arg as () -> Unit, target as TipElement) }
        else -> { onTipStateAction(target as TipElement, arg as b1_2) }
    }
}

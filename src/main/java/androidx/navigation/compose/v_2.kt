/*
 * Bundles many unrelated one-argument callbacks into v_2, which keeps a kind and two captured
 * values and, when invoked, casts them and the call argument to the types that kind expects. Kinds
 * 0 to 6 handle UI and coroutine glue: moving a lifecycle observer, forwarding a constraint to a
 * channel, setting navigation options, storing a country code and comparing two results of one
 * function. Kinds 7 to 26 write or insert entities on a database connection passed as the
 * argument, and kinds 27 onward run work-spec SQL on that connection. Calls share no state beyond
 * the captured values, and a mismatched kind and argument fails with a ClassCastException.
 */
package androidx.navigation.compose

import androidx.compose.foundation.text.c2_2
import androidx.compose.runtime.b1_2
import androidx.compose.runtime.h0_2
import androidx.compose.runtime.q2_2
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.p2_2
import androidx.work.BackoffPolicy
import androidx.work.NetworkType
import androidx.work.WorkInfo
import app.navigation.a0_2
import app.navigation.c0_2
import app.navigation.g0_2
import com.google.android.gms.internal.fido.n0_2
import com.skydoves.balloon.compose.BalloonComposeView
import com.skydoves.balloon.compose.BalloonKt
import com.skydoves.sandwich.retrofit.adapters.internal.ApiResponseDeferredCallAdapter
import kotlinx.coroutines.i1_2
import kotlinx.coroutines.q1_2
import net.evvoro.evvoro.data.local.room.dao.HikeDao_Impl
import net.evvoro.evvoro.data.local.room.dao.HikingLocationDao_Impl
import net.evvoro.evvoro.data.local.room.dao.HikingRecordDao_Impl
import net.evvoro.evvoro.data.local.room.dao.PersonDao_Impl
import net.evvoro.evvoro.data.local.room.dao.RecordMediaDao_Impl
import net.evvoro.evvoro.data.local.room.dao.TrackPointDao_Impl
import net.evvoro.evvoro.data.local.room.dao.TrackSegmentDao_Impl
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.HikingLocation
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.data.local.room.entity.Person
import net.evvoro.evvoro.data.local.room.entity.RecordMedia
import net.evvoro.evvoro.data.local.room.entity.TrackPoint
import net.evvoro.evvoro.data.local.room.entity.TrackSegment
import java.util.UUID

// Single-argument function object that runs one of several bodies selected by kind.
class v_2(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {
    /**
     * The kind is fixed at construction, so an instance always runs the same branch; any kind
     * outside 0 to 28, negatives included, falls to the else branch that writes work output.
     */
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val controller: b9.k = first as b9.y_2
            val owner = second as androidx.lifecycle.y_2
            val scope = p as h0_2
            val controllerState = controller.b
            // The observer is read once and used for both removal and registration, so the same
            // instance moves between owners.
            val observer: p2_2 = controllerState.r
            // Moves the lifecycle observer from the previous owner to the new one
            if (owner != controllerState.n) {
                // On the first call n is null, so nothing is removed; a repeat call with an equal
                // owner skips the whole block, so the observer is never added twice to one owner.
                controllerState.n?.lifecycle?.b(observer)
                controllerState.n = owner
                owner.lifecycle.a(observer)
            }
            // A fresh y_2 is returned whether or not the owner changed.
            y_2()
        }
        1 -> {
            val job: i1_2 = first as q1_2
            val channel = second as kotlinx.coroutines.channels.m_2<androidx.work.impl.constraints.c_2>
            val constraint = p as androidx.work.impl.constraints.c_2
            // The job call runs before the constraint is forwarded, and the branch returns Unit
            // whatever the channel call returns.
            job.c(null)
            (channel as kotlinx.coroutines.channels.l<androidx.work.impl.constraints.c_2>).h(constraint)
            Unit
        }
        2 -> {
            val destination = first as b9.t_2
            val controllerState = (second as b9.k).b
            val builder = p as c0_2
            // Both animation fields start at -1, so a field the builder leaves alone is copied
            // onward as -1.
            val animBuilder = c2_2(28)
            val animOptions = b9.c_2()
            animOptions.a = -1
            animOptions.b = -1
            animBuilder.invoke(animOptions)
            val navOptions: a0_2 = builder.a
            // The values are copied into the nav options only after the builder has run; copying
            // earlier would carry the -1 placeholders.
            navOptions.f = animOptions.a
            navOptions.g = animOptions.b
            // Only destinations of type b9.v_2 get the pop-up check; other destinations keep just
            // the animation values.
            if (destination is b9.v_2) {
                val hierarchy = n0_2.j(destination).iterator()
                // Unless the current destination's parent is in the target's hierarchy,
                // pop up to the last entry of the sequence built from the graph
                while (true) {
                    if (!hierarchy.hasNext()) {
                        // Reached only when no element matched; for example, with no current entry
                        // current?.d is null, no element equals it, and this path is always taken.
                        val graph: b9.v_2 = controllerState.g()
                        val sequence = hr.p_2.e(b9.m_2(2), graph)
                        // last() throws NoSuchElementException on an empty sequence, and the cast
                        // fails if the last element is not a b9.t_2.
                        val popUpToId = (sequence.last() as b9.t_2).c.a
                        val popUpToBuilder = c2_2(29)
                        builder.d = popUpToId
                        val popUpTo = g0_2()
                        popUpToBuilder.invoke(popUpTo)
                        // builder.e is read from popUpTo only after popUpToBuilder has filled it,
                        // so these two steps must stay in this order.
                        builder.e = popUpTo.a
                        break
                    }
                    val parent = hierarchy.next() as b9.t_2
                    val current = controllerState.f()
                    // A match ends the search without touching builder.d or builder.e, leaving any
                    // earlier values in place.
                    if (parent == current?.d) {
                        break
                    }
                }
            }
            Unit
        }
        3 -> {
            val picker = first as com.joelkanyi.jcomposecountrycodepicker.component.b_2
            val showDialog = second as b1_2<Boolean>
            val countryItem = p as dm.a_2
            // The chosen code is stored in the picker state before the dialog flag is cleared, so
            // by the time the flag turns false the new code is already in place.
            val countryCode = countryItem.a
            ((picker as com.joelkanyi.jcomposecountrycodepicker.component.c_2).f as q2_2<String>).value = countryCode
            showDialog.value = false
            Unit
        }
        4 -> BalloonKt.i(first as BalloonComposeView, second as ComposeView, p as h0_2)
        5 -> {
            // Returns a Boolean: the function is applied to the argument and to the captured
            // second value and the two results are compared with equals; with a length function,
            // "ab" and "cd" give true.
            val function = first as (Any?) -> Any?
            function(p) == function(second)
        }
        // The captured deferred, the call and the thrown error are passed straight through, and
        // the branch returns whatever ApiResponseDeferredCallAdapter.a returns.
        6 -> ApiResponseDeferredCallAdapter.a(first as kotlinx.coroutines.q_2<*>, second as retrofit2.d_2<*>, p as Throwable)
        // Here both captured values are UUIDs rather than a DAO and its entities.
        7 -> HikeDao_Impl.runWithIds(first as UUID, second as UUID, p as p9.a_2)
        // Kinds 8 to 21 hand the captured DAO, its entities as an array or a list depending on
        // kind, and the connection to a static helper on the matching DAO class, returning that
        // helper's result.
        8 -> HikeDao_Impl.writeHikes(first as HikeDao_Impl, second as Array<Hike>, p as p9.a_2)
        9 -> HikeDao_Impl.writeHikeList(first as HikeDao_Impl, second as List<Hike>, p as p9.a_2)
        10 -> HikingLocationDao_Impl.writeLocations(first as HikingLocationDao_Impl, second as Array<HikingLocation>, p as p9.a_2)
        11 -> HikingLocationDao_Impl.writeLocationList(first as HikingLocationDao_Impl, second as List<HikingLocation>, p as p9.a_2)
        12 -> HikingRecordDao_Impl.writeRecords(first as HikingRecordDao_Impl, second as Array<HikingRecord>, p as p9.a_2)
        13 -> HikingRecordDao_Impl.writeRecordList(first as HikingRecordDao_Impl, second as List<HikingRecord>, p as p9.a_2)
        14 -> PersonDao_Impl.writePersonList(first as PersonDao_Impl, second as List<Person>, p as p9.a_2)
        15 -> PersonDao_Impl.writePersons(first as PersonDao_Impl, second as Array<Person>, p as p9.a_2)
        16 -> RecordMediaDao_Impl.writeMediaList(first as RecordMediaDao_Impl, second as List<RecordMedia>, p as p9.a_2)
        17 -> RecordMediaDao_Impl.writeMedia(first as RecordMediaDao_Impl, second as Array<RecordMedia>, p as p9.a_2)
        18 -> TrackPointDao_Impl.writeTrackPoints(first as TrackPointDao_Impl, second as Array<TrackPoint>, p as p9.a_2)
        19 -> TrackPointDao_Impl.writeTrackPointList(first as TrackPointDao_Impl, second as List<TrackPoint>, p as p9.a_2)
        20 -> TrackSegmentDao_Impl.writeSegmentList(first as TrackSegmentDao_Impl, second as List<TrackSegment>, p as p9.a_2)
        21 -> TrackSegmentDao_Impl.writeSegments(first as TrackSegmentDao_Impl, second as Array<TrackSegment>, p as p9.a_2)
        22 -> {
            // Kinds 22 to 26 share one shape: the captured entity is inserted through dao.b on the
            // given connection and Unit is returned whatever insert yields.
            val dao = first as ja.c_2
            val entity = second as ja.a_2
            val connection = p as p9.a_2
            dao.b.insert(connection, entity)
            Unit
        }
        23 -> {
            val dao = first as ja.e_2
            val entity = second as ja.d_2
            val connection = p as p9.a_2
            dao.b.insert(connection, entity)
            Unit
        }
        24 -> {
            val dao = first as ja.j_2
            val entity = second as ja.g_2
            val connection = p as p9.a_2
            dao.b.insert(connection, entity)
            Unit
        }
        25 -> {
            val dao = first as ja.m_2
            val entity = second as ja.l
            val connection = p as p9.a_2
            dao.b.insert(connection, entity)
            Unit
        }
        26 -> {
            val dao = first as ja.o_2
            val entity = second as ja.n_2
            val connection = p as p9.a_2
            dao.b.insert(connection, entity)
            Unit
        }
        27 -> {
            val name = first as String
            val dao = second as ja.v_2
            val connection = p as p9.a_2
            // Selects every work spec whose id appears in workname under the given name; the
            // column order here fixes the indexes read below, so index 14 is initial_delay and 17
            // is backoff_policy.
            val statement = connection.u0("SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)")
            try {
                var _argIndex = 1
                // The name is bound at index 1, matching the only placeholder in the query.
                statement.B(_argIndex++, name)
                // Both maps are keyed by work spec id and start empty; the first pass over the
                // rows only adds an empty list per id.
                val _collectionDependencies: androidx.collection.f_2<String, ArrayList<String>> = androidx.collection.f_2(0)
                val _collectionProgress: androidx.collection.f_2<String, ArrayList<androidx.work.f_2>> = androidx.collection.f_2(0)
                while (statement.r0()) {
                    val _key: String = statement.P(0)
                    // The containsKey check keeps an existing list if the same id is read again.
                    if (!_collectionDependencies.containsKey(_key)) {
                        _collectionDependencies.put(_key, ArrayList<String>())
                    }
                    val _key_1: String = statement.P(0)
                    if (!_collectionProgress.containsKey(_key_1)) {
                        _collectionProgress.put(_key_1, ArrayList<androidx.work.f_2>())
                    }
                }
                // reset lets the same statement be stepped again from the first row for the second
                // pass, after the per-id lists have been handed to dao.b and dao.a.
                statement.reset()
                // Called only after the first pass, so every id the query returns is already a key
                // in each map.
                dao.b(connection, _collectionDependencies)
                dao.a(connection, _collectionProgress)
                val _result = ArrayList<ja.q_2>()
                while (statement.r0()) {
                    val _item: ja.q_2
                    val _tmpId: String
                    _tmpId = statement.P(0)
                    val _tmpState: WorkInfo.State
                    // Each value is read by its position in the SELECT list; the state in column 1
                    // is read as a Long, narrowed to Int and converted through n0_2.n.
                    _tmpState = n0_2.n(statement.getLong(1).toInt())
                    val _tmpOutput: androidx.work.f_2
                    _tmpOutput = gv.a_2.g(statement.getBlob(2))
                    val _tmpRunAttemptCount: Int
                    _tmpRunAttemptCount = statement.getLong(3).toInt()
                    val _tmpGeneration: Int
                    _tmpGeneration = statement.getLong(4).toInt()
                    val _tmpInitialDelay: Long
                    _tmpInitialDelay = statement.getLong(14)
                    val _tmpIntervalDuration: Long
                    _tmpIntervalDuration = statement.getLong(15)
                    val _tmpFlexDuration: Long
                    _tmpFlexDuration = statement.getLong(16)
                    val _tmpBackoffPolicy: BackoffPolicy
                    _tmpBackoffPolicy = n0_2.k(statement.getLong(17).toInt())
                    val _tmpBackoffDelayDuration: Long
                    _tmpBackoffDelayDuration = statement.getLong(18)
                    val _tmpLastEnqueueTime: Long
                    _tmpLastEnqueueTime = statement.getLong(19)
                    val _tmpPeriodCount: Int
                    _tmpPeriodCount = statement.getLong(20).toInt()
                    val _tmpScheduleRequestedAt: Long
                    _tmpScheduleRequestedAt = statement.getLong(21)
                    val _tmpRunInForeground: Int
                    _tmpRunInForeground = statement.getLong(22).toInt()
                    val _tmpRequiredNetworkType: NetworkType
                    _tmpRequiredNetworkType = n0_2.l(statement.getLong(5).toInt())
                    val _tmpRequiredNetworkRequestCompat: androidx.work.impl.utils.f_2
                    _tmpRequiredNetworkRequestCompat = n0_2.u(statement.getBlob(6))
                    val _tmpRequiresCharging: Boolean
                    // Flag columns hold integers: any nonzero value such as 1 gives true and 0
                    // gives false.
                    _tmpRequiresCharging = statement.getLong(7).toInt() != 0
                    val _tmpRequiresDeviceIdle: Boolean
                    _tmpRequiresDeviceIdle = statement.getLong(8).toInt() != 0
                    val _tmpRequiresBatteryNotLow: Boolean
                    _tmpRequiresBatteryNotLow = statement.getLong(9).toInt() != 0
                    val _tmpRequiresStorageNotLow: Boolean
                    _tmpRequiresStorageNotLow = statement.getLong(10).toInt() != 0
                    val _tmpTriggerContentUpdateDelay: Long
                    _tmpTriggerContentUpdateDelay = statement.getLong(11)
                    val _tmpTriggerMaxContentDelay: Long
                    _tmpTriggerMaxContentDelay = statement.getLong(12)
                    val _tmpContentUriTriggers = n0_2.c(statement.getBlob(13))
                    val _tmpConstraints: androidx.work.d_2
                    // The nine constraint values are gathered into one constraints object before
                    // the work spec item is built.
                    _tmpConstraints = androidx.work.d_2(_tmpRequiredNetworkRequestCompat, _tmpRequiredNetworkType, _tmpRequiresCharging, _tmpRequiresDeviceIdle, _tmpRequiresBatteryNotLow, _tmpRequiresStorageNotLow, _tmpTriggerContentUpdateDelay, _tmpTriggerMaxContentDelay, _tmpContentUriTriggers)
                    val _tmpDependencyIds: String = statement.P(0)
                    // getValue throws on a missing key, but both passes read the same rows, so
                    // every id seen here was added in the first pass.
                    val _tmpDependenciesCollection: ArrayList<String> = _collectionDependencies.getValue(_tmpDependencyIds)
                    val _tmpAssociatedIds: String = statement.P(0)
                    val _tmpProgressCollection: ArrayList<androidx.work.f_2> = _collectionProgress.getValue(_tmpAssociatedIds)
                    // Each row yields one item with its own dependency and progress lists; two
                    // rows with the same id would share the same list instances.
                    _item = ja.q_2(_tmpId, _tmpState, _tmpOutput, _tmpInitialDelay, _tmpIntervalDuration, _tmpFlexDuration, _tmpConstraints, _tmpRunAttemptCount, _tmpBackoffPolicy, _tmpBackoffDelayDuration, _tmpLastEnqueueTime, _tmpPeriodCount, _tmpGeneration, _tmpScheduleRequestedAt, _tmpRunInForeground, _tmpDependenciesCollection, _tmpProgressCollection)
                    _result.add(_item)
                }
                _result
            } finally {
                // The statement is closed on success and on failure, and the list is returned only
                // when every row has been read.
                statement.close()
            }
        }
        28 -> {
            val state = first as WorkInfo.State
            val id = second as String
            val connection = p as p9.a_2
            val statement = connection.u0("UPDATE workspec SET state=? WHERE id=?")
            var _result = 0
            try {
                var _argIndex = 1
                // The state is bound at index 1 and the id at index 2, matching the placeholder
                // order in the SQL.
                statement.d(_argIndex++, n0_2.s(state))
                statement.B(_argIndex++, id)
                // A single step runs the update; no rows are read back.
                statement.r0()
                // The returned value comes from androidx.room.util.a_2.k on the connection after
                // the update step; if binding or stepping throws, the exception propagates and the
                // 0 default is never returned.
                _result = androidx.room.util.a_2.k(connection)
                _result
            } finally {
                statement.close()
            }
        }
        else -> {
            // Reached by kind 29 and by any other kind without its own branch.
            val output = first as androidx.work.f_2
            val id = second as String
            val connection = p as p9.a_2
            val statement = connection.u0("UPDATE workspec SET output=? WHERE id=?")
            try {
                var _argIndex = 1
                // Here the value comes before the index; the output is serialized with gv.a_2.p
                // and bound at index 1, with the id at index 2.
                statement.f(gv.a_2.p(output), _argIndex++)
                statement.B(_argIndex++, id)
                statement.r0()
            } finally {
                statement.close()
            }
            Unit
        }
    }
}

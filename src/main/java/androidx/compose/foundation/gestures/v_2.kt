/*
 * Packs many small, unrelated no-argument callbacks into one Function0 class: the integer tag `a`
 * picks the body that `invoke` runs, and `c`, `d` and `e` hold the values that body needs. Each
 * branch casts those three fields to the types it expects and works only on them, so the tag and
 * the argument types must match when an instance is built; a mismatch fails with a
 * ClassCastException only when `invoke` is called. Some branches return a computed object, some
 * return Unit or null, and the later ones hand the three values straight to a helper and return
 * its result. No state is shared between branches beyond the objects passed in, and an instance
 * can be invoked any number of times.
 */
package androidx.compose.foundation.gestures

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

import androidx.appcompat.widget.t2_2
import androidx.compose.runtime.internal.AtomicInt
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.x2_2
import androidx.compose.ui.platform.g2_2
import androidx.compose.ui.platform.k2_2
import androidx.room.RoomDatabase.JournalMode
import androidx.work.WorkInfo.State

import app.quadetix.sdk.MapSource

import com.mapbox.maps.MapboxMap

import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlin.ranges.IntRange

import net.evvoro.evvoro.data.local.location.LocationHelper
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.remote.dto.MapboxData
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.domain.enums.ConnectionTarget
import net.evvoro.evvoro.presentation.enums.FilterDateRange
import net.evvoro.evvoro.presentation.enums.FilterSort
import net.evvoro.evvoro.presentation.enums.MapboxStyle
import net.evvoro.evvoro.presentation.model.MapboxOptions
import net.evvoro.evvoro.presentation.ui.compose.invokeShowSharingSheet
import net.evvoro.evvoro.presentation.ui.compose.onDropdownItemClick
import net.evvoro.evvoro.presentation.ui.compose.saveQrCodeImage
import net.evvoro.evvoro.presentation.ui.compose.confirmSelection
import net.evvoro.evvoro.presentation.ui.compose.account.signInWithLastUser
import net.evvoro.evvoro.presentation.ui.compose.device.onConnectClick
import net.evvoro.evvoro.presentation.ui.compose.device.confirmDisconnect
import net.evvoro.evvoro.presentation.ui.compose.explore.filter.onSortSelected
import net.evvoro.evvoro.presentation.ui.compose.explore.filter.onDateRangeSelected
import net.evvoro.evvoro.presentation.ui.compose.explore.posts.openUserPageAndHideMenu
import net.evvoro.evvoro.presentation.ui.compose.explore.posts.downloadActivity
import net.evvoro.evvoro.presentation.ui.compose.mapbox.invokeMapboxStyle
import net.evvoro.evvoro.presentation.ui.compose.mapbox.invokeMapboxView
import net.evvoro.evvoro.presentation.ui.compose.mapstyle.invokeMapStyleView
import net.evvoro.evvoro.presentation.ui.compose.offlinemap.onSnackbarAction
import net.evvoro.evvoro.presentation.ui.compose.offlinemap.mapPlaceDragAnchors
import net.evvoro.evvoro.presentation.viewmodel.AccountViewModel
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel
import net.evvoro.evvoro.presentation.viewmodel.ConnectionViewModel
import net.evvoro.evvoro.presentation.viewmodel.CountryItemViewModel
import net.evvoro.evvoro.presentation.viewmodel.ExploreFilterViewModel
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel
import net.evvoro.evvoro.presentation.viewmodel.UserDataViewModel

/**
 * The fields never change after construction; `a` is only read by the `when` in `invoke`, and any
 * value outside 0..28 falls through to the final branch.
 */
class v_2(
    @JvmField val a: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
) : Function0<Any?> {

    /**
     * Always builds the tag-5 callback, placing the composer, change list and context in `c`, `d`
     * and `e`, the same order in which branch 5 casts them.
     */
    constructor(
        first: androidx.compose.runtime.r_2?,
        second: w1.a_2?,
        third: androidx.compose.runtime.c2_2?,
        unused: androidx.compose.runtime.w0_2?
    ) : this(5, first, second, third)

    /**
     * The result is whatever the selected branch evaluates to, so callers get Unit, null or an
     * object depending on the tag.
     */
    override fun invoke(): Any? {
        return when (a) {
            0 -> {
                val node = c as w_2
                val target = d as f2_2
                val spec = e as q_2
                // The vector is read again from `requests.a` on every pass because removing the
                // last element changes its size.
                val requests = node.s0

                // Resume and remove requests from the end while their bounds are gone or fully visible
                while (true) {
                    val vector = requests.a
                    val size = vector.d
                    // An empty queue ends the loop at once, so the later steps still run with
                    // nothing pending.
                    if (size == 0) {
                        break
                    }
                    // The bounds come from invoking the last request's provider; a null result
                    // lets that request be finished like one whose bounds `X0` accepts.
                    val bounds = (vector.a[size - 1] as t_2).a.invoke() as h2.c_2?
                    if (bounds != null && !w_2.X0(node, bounds, 0L, 0L, 3)) {
                        break
                    }
                    val current = requests.a
                    // The entry taken from the end is the one just checked, and resuming its
                    // continuation with Unit lets the suspended caller continue.
                    val continuation = (current.m(current.d - 1) as t_2).b
                    continuation.resume(Unit)
                }

                // The flag is cleared only when the focused bounds are non-null and `X0` accepts
                // them; null bounds leave it set for the next pass.
                if (node.t0) {
                    val focusedBounds = node.r0.invoke() as h2.c_2?
                    if (focusedBounds != null && w_2.X0(node, focusedBounds, 0L, 0L, 3)) {
                        node.t0 = false
                    }
                }

                // `W0` runs only after the queue is trimmed and the flag updated, so the value
                // stored in `target.e` reflects the state this pass left.
                target.e = w_2.W0(node, spec, 0L)
                Unit
            }

            1 -> {
                val layoutInfoState = c as androidx.compose.runtime.e0_2
                val state = d as androidx.compose.foundation.lazy.c0_2
                val scope = e as androidx.compose.foundation.lazy.f_2

                // The current layout info is read from the state holder on every call, so the map
                // below is rebuilt from fresh values each time.
                val layoutInfo = layoutInfoState.value as androidx.compose.foundation.lazy.l

                val range = state.e.f.value as IntRange
                // The visible index range and the layout info are combined here, and the result of
                // `n_2` is what this branch returns.
                val indexMap = androidx.compose.foundation.lazy.layout.a1_2(range, layoutInfo)

                androidx.compose.foundation.lazy.n_2(state, layoutInfo, scope, indexMap)
            }

            2 -> {
                val firstState: x2_2 = c as androidx.compose.runtime.b1_2
                val secondState: x2_2 = d as androidx.compose.runtime.b1_2
                val function = e as Function0<*>

                val firstValue = firstState.value as zq.d_2
                val secondValue = secondState.value as Function1<*, *>
                // The function is invoked on each call and its Number result is truncated by
                // `toInt`, so 2.7 becomes 2.
                val intValue = (function.invoke() as Number).toInt()

                androidx.compose.foundation.pager.r_2(firstValue, secondValue, intValue)
            }

            3 -> {
                val responder = c as androidx.compose.foundation.relocation.f_2
                val coordinates = d as androidx.compose.ui.node.x0_2
                val boundsProvider = e as Function0<*>

                // A null rectangle makes the whole branch return null without touching the node.
                val rect = androidx.compose.foundation.relocation.f_2.W0(responder, coordinates, boundsProvider)

                if (rect != null) {
                    val node = responder.n0
                    val size = node.u0
                    // A packed size equal to 0L triggers the message about unplaced parents before
                    // the offset is computed.
                    if (j3.l.a(size, 0L)) {
                        k1.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // The offset depends on both the rectangle and the node's current size, so it
                    // changes when the node is resized.
                    val offset = node.Z0(rect, size, 0L)
                    // Flips the sign of both packed float components
                    rect.i(offset xor 0x8000000080000000UL.toLong())
                } else null
            }

            4 -> {
                c as androidx.compose.foundation.text.e2_2
                val range = d as y2.e_2
                val uriHandler = e as k2_2
                val annotation = range.a as y2.m_2
                // For the first annotation kind a registered listener takes priority, and the URL
                // is opened only when there is none.
                if (annotation is y2.l) {
                    val listener = annotation.c
                    if (listener != null) {
                        listener.a(annotation)
                    } else {
                        // An IllegalArgumentException from the URI handler is swallowed, so a URL
                        // it rejects makes the click do nothing.
                        try {
                            val url = annotation.a
                            (uriHandler as androidx.compose.ui.platform.o0_2).a(url)
                        } catch (_: IllegalArgumentException) {
                        }
                    }
                } else if (annotation is y2.k) {
                    // The second annotation kind has no fallback; without a listener the click is
                    // ignored.
                    val listener = annotation.c
                    if (listener != null) {
                        listener.a(annotation)
                    }
                }
                Unit
            }

            5 -> {
                val composer = c as androidx.compose.runtime.r_2
                val changes = d as w1.a_2
                val context = e as androidx.compose.runtime.c2_2

                val changeList = composer.M
                // The previous change list is kept so the outer finally can put it back even if
                // the nested call throws.
                val savedChanges = changeList.b

                // Each field is set inside its own try and restored in the matching finally, so
                // restoration happens in reverse order and every field is reset whatever fails.
                try {
                    changeList.b = changes
                    val savedContext = composer.G
                    val savedInts = composer.o
                    val savedMap = composer.v
                    // `o` and `v` are cleared for the nested call and their earlier values are
                    // restored afterwards.
                    composer.o = null
                    composer.v = null
                    try {
                        composer.G = context
                        val savedFlag = changeList.e
                        try {
                            // The flag is forced to false for the duration of the call and
                            // restored in the finally block.
                            changeList.e = false
                            composer.G(null, null)
                            Unit
                        } finally {
                            changeList.e = savedFlag
                        }
                    } finally {
                        composer.G = savedContext
                        composer.o = savedInts
                        composer.v = savedMap
                    }
                } finally {
                    changeList.b = savedChanges
                }
            }

            6 -> {
                val openHelper = c as androidx.room.x_2
                val driverHolder = d as androidx.compose.foundation.text.input.internal.n_2
                val fileName = e as String

                // `b` guards against re-entry: it is true only while the creation callback below
                // runs, so a nested open during that time fails here.
                if (openHelper.b) {
                    throw IllegalStateException(
                        "Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?"
                    )
                } else {
                    // The connection is opened by file name through the holder's driver before any
                    // setup runs.
                    val connection = (driverHolder.c as p9.b_2).f(fileName)
                    // When `a` is false the setup in `x_2.a` runs with the guard set; the finally
                    // clears it so a later open can proceed even after that setup throws.
                    if (!openHelper.a) {
                        try {
                            openHelper.b = true
                            androidx.room.x_2.a(openHelper, connection)
                        } finally {
                            openHelper.b = false
                        }
                    } else {
                        androidx.room.x_2.b(connection)
                        val configuration = openHelper.c
                        if (configuration.g == JournalMode.WRITE_AHEAD_LOGGING) {
                            rb.a_2.b("PRAGMA synchronous = NORMAL", connection)
                        } else {
                            rb.a_2.b("PRAGMA synchronous = FULL", connection)
                        }

                        openHelper.d.onOpen(connection)
                    }

                    // Both paths return the same connection object that was opened above.
                    connection
                }
            }

            7 -> {
                val ref = c as Ref.BooleanRef
                val manager = d as ConnectivityManager
                val callback = e as androidx.work.impl.constraints.d_2

                // The callback is unregistered only when the shared flag is true; otherwise the
                // call does nothing.
                if (ref.element) {
                    androidx.work.t_2.e()
                        .a(androidx.work.impl.constraints.j_2.a, "NetworkRequestConstraintController unregister callback")
                    manager.unregisterNetworkCallback(callback)
                }
                Unit
            }

            8 -> {
                val updater = c as androidx.work.impl.utils.o_2
                val uuid = d as UUID
                val data = e as androidx.work.f_2

                // The UUID string is the key used both to look up the work spec and to tag the
                // stored progress.
                val workSpecId = uuid.toString()
                val tag = androidx.work.impl.utils.o_2.c
                androidx.work.t_2.e().a(tag, "Updating progress for $uuid ($data)")
                val database = updater.a

                // The lookup, the state check and the progress write run inside one transaction.
                database.beginTransaction()

                try {
                    // A missing work spec throws the IllegalStateException, which is logged and
                    // rethrown by the catch below.
                    val workSpec = database.g().e(workSpecId)
                        ?: throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    // Progress is stored only while the work is RUNNING; in any other state a
                    // warning is logged and nothing is written.
                    if (workSpec.b === State.RUNNING) {
                        val progress = ja.n_2(workSpecId, data)
                        val progressDao = database.f()
                        androidx.room.util.a_2.n(
                            progressDao.a,
                            false,
                            true,
                            androidx.navigation.compose.v_2(26, progressDao, progress)
                        )
                    } else {
                        androidx.work.t_2.e()
                            .h(tag, "Ignoring setProgressAsync(...). WorkSpec ($workSpecId) is not in a RUNNING state.")
                    }

                    // The transaction is marked successful in both branches, so skipping the write
                    // still ends normally.
                    database.setTransactionSuccessful()
                } catch (t: Throwable) {
                    // Any failure is logged and rethrown; because the transaction was not marked
                    // successful, `endTransaction` in the finally does not commit it.
                    androidx.work.t_2.e().d(tag, "Error updating Worker progress", t)
                    throw t
                } finally {
                    database.endTransaction()
                }
                // This branch always returns null; results reach callers only through the database
                // and the log.
                null
            }

            9 -> {
                val pinner = c as at.g_2
                @Suppress("UNCHECKED_CAST")
                var list = d as List<Certificate>
                val hostname = e as String

                // The hostname is used only by `cleaner`; when it is null, or its result is null,
                // the input list is kept as is.
                val cleaner = pinner.b

                if (cleaner != null) {
                    val certs = cleaner.b(hostname, list)
                    if (certs != null) {
                        list = certs
                    }
                }

                val numCerts = list.size
                // The list is sized to the certificate count so it never grows while being filled.
                val result = ArrayList<X509Certificate>(numCerts)

                for (certificate in list) {
                    // Every entry must be an X509Certificate; any other kind throws
                    // ClassCastException and nothing is returned.
                    result.add(certificate as X509Certificate)
                }

                result
            }

            10 -> {
                val action = c as c2.a_2
                val holder = d as t2_2
                val ref = e as Ref.IntRef

                // The action runs before the counter is touched, so its effects happen even when
                // no decrement follows.
                action.a()

                val counter: AtomicInteger = holder.e as AtomicInt
                val expected = ref.element

                // Decrements only while bits 27..30 still hold the expected value
                do {
                    // The compare-and-set loop retries if another thread changes the counter
                    // between `get` and the update; with expected 2 and current (2 shl 27) + 5 it
                    // writes (2 shl 27) + 4, while a current holding 3 in those bits is written
                    // back unchanged.
                    val current = counter.get()
                } while (!counter.compareAndSet(current, if ((current ushr 27 and 15) == expected) current - 1 else current))
                Unit
            }

            11 -> {
                val context = c as Context
                val list = d as List<*>
                val list1 = e as List<*>
                // "us" is the fallback when the network country is empty or reading it throws.
                var country = "us"
                try {
                    val tm = context.getSystemService("phone") as TelephonyManager
                    val networkCountry = tm.networkCountryIso
                    if (networkCountry.isNotEmpty()) {
                        country = networkCountry
                    }
                } catch (_: Exception) {
                }

                // Lowercasing with Locale.ROOT keeps the result the same on every device locale,
                // so "DE" always becomes "de".
                val countryCode = country.lowercase(Locale.ROOT)

                com.joelkanyi.jcomposecountrycodepicker.component.c_2(countryCode, list, list1, true, true)
            }

            12 -> {
                val pinner = c as at.g_2
                val source = d as at.x_2
                val address = e as at.a_2

                // This branch requires a non-null `pinner.b`; if it is null, the `!!` throws a
                // NullPointerException.
                val cleaner = pinner.b!!
                val certificates = source.a()
                // The certificates are passed with the host taken from the address, and the result
                // of `cleaner.b` is returned.
                cleaner.b(address.h.d, certificates)
            }

            // This and the following tags just cast the three values to the helper's parameter
            // types and return the helper's result.
            13 -> LocationHelper.showLocationSettingsSnackbar(c as Function1<*, *>, d as androidx.fragment.app.j0_2, e as Context)
            14 -> invokeShowSharingSheet(c as Context, d as ActivityViewModel, e as androidx.compose.runtime.b1_2)
            15 -> onDropdownItemClick(c as Function1<*, *>, d as ActivityType, e as androidx.compose.runtime.b1_2)
            16 -> saveQrCodeImage(c as Bitmap, d as Context, e as kotlinx.coroutines.z_2)
            17 -> confirmSelection(c as g2_2, d as Function1<*, *>, e as SnapshotStateList<*>)
            18 -> {
                val viewModel = c as AccountViewModel
                val user = d as User
                // The user stored in `d` is passed last here, after the context from `e`, to match
                // the helper's parameter order.
                signInWithLastUser(viewModel, e as Context, user)
            }
            19 -> onConnectClick(c as ConnectionTarget, d as Context, e as androidx.activity.compose.r_2)
            20 -> confirmDisconnect(c as ConnectionViewModel, d as ConnectionTarget, e as Context)
            21 -> onSortSelected(c as ExploreFilterViewModel, d as FilterSort, e as androidx.compose.runtime.b1_2)
            22 -> onDateRangeSelected(c as FilterDateRange, d as ExploreFilterViewModel, e as androidx.compose.runtime.b1_2)
            23 -> openUserPageAndHideMenu(c as Function2<*, *, *>, d as UserDataViewModel, e as androidx.compose.runtime.b1_2)
            24 -> downloadActivity(c as Context, d as Function2<*, *, *>, e as Hike)

            25 -> invokeMapboxStyle(c as MapboxMap, d as MapboxStyle, e as androidx.compose.runtime.b1_2)

            26 -> invokeMapboxView(c as MapboxData, d as MapboxOptions, e as Function1<*, *>)

            27 -> invokeMapStyleView(c as Activity, d as CountryItemViewModel, e as MapSource)

            28 -> onSnackbarAction(c as OfflineMapControlPanelViewModel, d as Context, e as Function0<*>)

            else -> mapPlaceDragAnchors(c as OfflineMapControlPanelViewModel, d as androidx.compose.runtime.y0_2, e as Context)
        }
    }
}

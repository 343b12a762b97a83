/*
 * A function object whose invoke picks one of 27 behaviors by the integer a, running it on four
 * captured values c, d, e and i plus the call argument p1. The constructors fill the same four
 * fields in different parameter orders, so where a value lands depends on which constructor built
 * the object, and each branch casts the fields back to the types it expects. Branches 0–6 and 25
 * do their work inline, mostly by updating MutableState and Ref holders shared with the caller,
 * while the rest forward to static handlers. Nothing carries over between calls except through
 * those shared holders.
 */
package androidx.compose.animation.core

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.health.platform.client.proto.o3_2
import datastore.PreferenceReader
import history.RecentEntriesStore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import normalization.Diacritics
import notification.NotificationPayload
import route.RouteEntry
import route.RouteNode
import router.Router
import search.SearchEntry

class a_2 : (Any?) -> Any? {
    /**
     * Selects the invoke branch. It comes from the kind parameter, or is fixed at 4, 6 or 7 by the
     * constructors that hard-code it.
     */
    @JvmField val a: Int
    /**
     * The four captured values c, d, e and i have no fixed meaning. Each branch casts them to its
     * own types, so a new constructor must put values where its branch reads them.
     */
    @JvmField val c: Any?
    @JvmField val d: Any?
    @JvmField val e: Any?
    @JvmField val i: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        a = kind
        c = first
        d = second
        e = third
        i = fourth
    }

    /**
     * Same kind of layout as the first constructor, except that the third argument goes to i and
     * the function goes to e. Branches that read e as a function rely on this placement.
     */
    constructor(first: Any?, second: Any?, third: Any?, function: Function1<*, *>?, kind: Int) {
        a = kind
        c = first
        d = second
        i = third
        e = function
    }

    constructor(first: Any?, function: Function1<*, *>?, second: Any?, third: Any?, kind: Int) {
        a = kind
        c = first
        e = function
        d = second
        i = third
    }

    /**
     * Builds branch 4 with sizes, counter, items and gridState in c, d, e and i. The Int parameter
     * is ignored.
     */
    constructor(
        sizes: ArrayList<*>?,
        counter: Ref.IntRef?,
        items: List<*>?,
        unused: Int,
        gridState: androidx.compose.foundation.lazy.grid.q_2?,
    ) {
        a = 4
        c = sizes
        d = counter
        e = items
        i = gridState
    }

    /**
     * Puts the function in e and the MutableState in d. Branches built with this constructor read
     * those fields with these types.
     */
    constructor(function: Function1<*, *>?, first: Any?, state: MutableState<*>?, second: Any?, kind: Int) {
        a = kind
        e = function
        c = first
        d = state
        i = second
    }

    /**
     * Builds branch 6 with navigated in i, router in c, node in d and args in e.
     */
    constructor(navigated: Ref.BooleanRef?, router: Router?, node: RouteNode?, args: Bundle?) {
        a = 6
        i = navigated
        c = router
        d = node
        e = args
    }

    /**
     * Builds branch 7 with onSuccess in e and onFailure in d. Branch 7 passes e before d, so this
     * order must not change.
     */
    constructor(uploaded: Ref.BooleanRef?, hike: Any?, onSuccess: Function1<*, *>?, onFailure: Function1<*, *>?) {
        a = 7
        i = uploaded
        c = hike
        e = onSuccess
        d = onFailure
    }

    override fun invoke(p1: Any?): Any? {
        // Every branch casts the fields and p1 without checks, so a value of the wrong type throws
        // ClassCastException at the cast. Callers must therefore pair kind with captures of the
        // matching types.
        when (a) {
            0 -> {
                val target = c as androidx.compose.animation.core.b_2
                val endState = d as androidx.compose.animation.core.j_2
                val function = e as Function1<Any?, Unit>?
                val changed = i as Ref.BooleanRef
                val scope = p1 as androidx.compose.animation.core.h_2
                // c_2.s runs with scope and target.c before scope.e is read, so the value compared
                // below is the one read after that call.
                androidx.compose.animation.core.c_2.s(scope, target.c)
                val state = scope.e as MutableState<Any?>
                // b_2.a maps the current value to clamped, and only a result that differs is
                // written back.
                val clamped = androidx.compose.animation.core.b_2.a(target, state.value)
                // When clamped differs, both target.c.c and endState.c receive it, function runs,
                // scope.a() is called and changed is set so the caller knows the value was
                // replaced. Otherwise only function runs.
                if (clamped != state.value) {
                    (target.c.c as MutableState<Any?>).value = clamped
                    (endState.c as MutableState<Any?>).value = clamped
                    if (function != null) {
                        function.invoke(target)
                    }
                    scope.a()
                    changed.element = true
                } else {
                    if (function != null) {
                        function.invoke(target)
                    }
                }
                return Unit
            }
            1 -> {
                val state = c as MutableState<Any?>
                val clock = d as androidx.compose.animation.core.h0_2
                val durationScale = e as Ref.FloatRef
                val scope = i as CoroutineScope
                // p1 is the frame time. If state holds a State, that State's numeric value
                // replaces p1 for the elapsed-time math, but the reset below still records
                // frameTimeMillis.
                val frameTimeMillis = (p1 as Long)
                val endAnimation = state.value as State<*>?
                val timeMillis = if (endAnimation != null) {
                    (endAnimation.value as Number).toLong()
                } else {
                    frameTimeMillis
                }
                val animations = clock.a

                // The timeline restarts when no start time is recorded (Long.MIN_VALUE) or the
                // value from c_2.o has changed since the last frame. The start then moves to this
                // frame, and every animation gets w set so it re-bases its own offset.
                if (clock.c == Long.MIN_VALUE || durationScale.element != androidx.compose.animation.core.c_2.o(scope.coroutineContext)) {
                    clock.c = frameTimeMillis
                    val content = animations.a
                    val size = animations.d
                    for (index in 0 until size) {
                        val animation = content[index] as androidx.compose.animation.core.f0_2
                        animation.w = true
                    }
                    durationScale.element = androidx.compose.animation.core.c_2.o(scope.coroutineContext)
                }
                val scale = durationScale.element
                // A zero scale would divide by zero below. Instead, every animation jumps straight
                // to animation.i.c and is marked to re-base.
                if (scale == 0f) {
                    val content = animations.a
                    val size = animations.d
                    for (index in 0 until size) {
                        val animation = content[index] as androidx.compose.animation.core.f0_2
                        val targetValue = animation.i.c
                        (animation.e as MutableState<Any?>).value = targetValue
                        animation.w = true
                    }
                } else {
                    // This is the elapsed time since clock.c divided by the scale. For example,
                    // timeMillis 1600, clock.c 1000 and scale 2 give 300.
                    val durationScaleNanos = ((timeMillis - clock.c) / scale).toLong()
                    val content = animations.a
                    val size = animations.d
                    var allFinished = true
                    for (index in 0 until size) {
                        val animation = content[index] as androidx.compose.animation.core.f0_2
                        // Finished animations (v true) are skipped here, but they still count
                        // toward allFinished below.
                        if (!animation.v) {
                            (animation.y.b as MutableState<Any?>).value = false
                            // On its first frame after a reset, an animation stores the current
                            // elapsed time in x, so its own play time starts at zero. For example,
                            // x of 300 and a later elapsed time of 350 give playTime 50.
                            if (animation.w) {
                                animation.w = false
                                animation.x = durationScaleNanos
                            }
                            val playTime = durationScaleNanos - animation.x
                            (animation.e as MutableState<Any?>).value = animation.i.g(playTime)
                            animation.v = animation.i.f(playTime)
                        }
                        // Any unfinished animation keeps clock.d true after the loop. It becomes
                        // false only when every animation has v set.
                        if (!animation.v) {
                            allFinished = false
                        }
                    }
                    (clock.d as MutableState<Any?>).value = !allFinished
                }
                return Unit
            }
            2 -> {
                val lastValue = c as Ref.FloatRef
                val consumer = d as androidx.compose.foundation.gestures.n1_2
                val velocity = e as Ref.FloatRef
                val behavior = i as androidx.compose.foundation.gestures.a0_2
                val scope = p1 as androidx.compose.animation.core.h_2
                // This branch works on the change in scope.e since the previous call, which
                // lastValue holds across calls.
                val newValue = ((scope.e as MutableState<*>).value as Number).toFloat()
                val delta = newValue - lastValue.element
                // consumer.a receives delta and returns the amount it used.
                val consumed = consumer.a(delta)
                // lastValue is refreshed from scope.e after consumer.a runs, not computed as
                // lastValue plus delta.
                lastValue.element = ((scope.e as MutableState<*>).value as Number).toFloat()
                // On each call, velocity is overwritten with the result of scope.a.b at scope.f.
                velocity.element = (scope.a.b.invoke(scope.f) as Number).toFloat()
                // More than half a unit left unused calls scope.a(). For example, delta 10 with
                // consumed 9.3 leaves 0.7 and triggers it, while consumed 9.6 leaves 0.4 and does
                // not.
                if (Math.abs(delta - consumed) > 0.5f) {
                    scope.a()
                }
                return Unit
            }
            3 -> {
                val lastValue = c as Ref.FloatRef
                val scrollingLogic = d as androidx.compose.foundation.gestures.k1_2
                val scrollScope = e as androidx.compose.foundation.gestures.a2_2
                val onScrolled = i as androidx.activity.compose.c_2
                val scope = p1 as androidx.compose.animation.core.h_2
                val pixelDelta = ((scope.e as MutableState<*>).value as Number).toFloat() - lastValue.element
                // When i1_2.a(pixelDelta) is false, scrollingLogic.c handles the delta and the
                // remainder is tested the same way. If that second test is also false, scope.a()
                // is called and the branch returns before onScrolled runs.
                if (!androidx.compose.foundation.gestures.i1_2.a(pixelDelta)) {
                    if (!androidx.compose.foundation.gestures.i1_2.a(pixelDelta - scrollingLogic.c(scrollScope, pixelDelta))) {
                        scope.a()
                        return Unit
                    }
                    // lastValue advances by the full pixelDelta, not by what scrollingLogic.c
                    // returned.
                    lastValue.element += pixelDelta
                }
                // onScrolled runs on every path except the early return, using the updated
                // lastValue. A true result also calls scope.a(), and a non-Boolean result throws
                // at the cast.
                val shouldInvalidateContent = onScrolled.invoke(lastValue.element)
                if (shouldInvalidateContent as Boolean) {
                    scope.a()
                }
                return Unit
            }
            4 -> {
                val sizes = c as MutableList<Int?>?
                val counter = d as Ref.IntRef
                val items = e as List<*>
                val gridState = i as androidx.compose.foundation.lazy.grid.q_2
                val item = p1 as androidx.compose.foundation.lazy.layout.c1_2
                // Sums one size per placeable of item into a single total for this call.
                val placeables = item.e
                var itemSizeSum = 0
                // When item.e is null, count is 0 and a total of 0 is still appended.
                val count = if (placeables != null) placeables.a() else 0
                for (index in 0 until count) {
                    // Packed size: height in the low 32 bits, width in the high 32 bits
                    val l: Long = if (gridState.q == Orientation.Vertical) {
                        val current = item.e
                        (if (current != null) current.c(index) else 0L) and 0xffffffffL
                    } else {
                        val current = item.e
                        (if (current != null) current.c(index) else 0L) shr 32
                    }
                    // Each packed value contributes its low half for Vertical and its high half
                    // otherwise. For example, a value with 200 in the low half and 100 in the high
                    // half adds 200 when vertical and 100 when not.
                    val itemSize = l.toInt()
                    itemSizeSum += itemSize
                }
                // When sizes is null, the total is dropped.
                sizes?.add(itemSizeSum)
                // counter grows by one per call until it equals items.size, then stays there.
                if (counter.element != items.size) {
                    counter.element += 1
                }
                return Unit
            }
            5 -> {
                val entries = c as Iterable<SearchEntry?>
                val context = d as Context?
                val searchText = e as MutableState<String>
                val results = i as MutableState<List<SearchEntry?>>
                val s = p1 as String
                // The raw query is stored before filtering, so searchText updates even when no
                // entry matches.
                searchText.value = s
                val list = mutableListOf<SearchEntry?>()
                val query = java.text.Normalizer
                    .normalize(s, java.text.Normalizer.Form.NFD)
                    .replace(Diacritics.regex, "")
                // An entry matches on the first of four case-insensitive prefix tests that passes:
                // localized name, name, altName, then key. Later tests run only when the earlier
                // ones fail.
                for (element in entries) {
                    val entry = element as SearchEntry
                    val localizedMatch: Boolean
                    // The localized test needs a context and is skipped without one. Its string
                    // resource id comes from o3_2.x applied to entry.key.
                    if (context != null) {
                        val localizedName = context.getString(o3_2.x(entry.key))
                        // The localized name and name are NFD-normalized and stripped of
                        // Diacritics.regex matches before the prefix test. altName and key are
                        // compared as stored against s, while those two use the query normalized
                        // the same way.
                        localizedMatch = (localizedName != null) && java.text.Normalizer
                            .normalize(localizedName, java.text.Normalizer.Form.NFD)
                            .replace(Diacritics.regex, "")
                            .startsWith(query, ignoreCase = true)
                    } else {
                        localizedMatch = false
                    }
                    val matched: Boolean
                    if (localizedMatch) {
                        matched = true
                    } else {
                        val name = entry.name
                        if (java.text.Normalizer
                                .normalize(name, java.text.Normalizer.Form.NFD)
                                .replace(Diacritics.regex, "")
                                .startsWith(query, ignoreCase = true)
                        ) {
                            matched = true
                        } else if (entry.altName.startsWith(s, ignoreCase = true)) {
                            matched = true
                        } else {
                            matched = entry.key.startsWith(s, ignoreCase = true)
                        }
                    }
                    if (matched) {
                        list.add(element)
                    }
                }
                println(list)
                // results receives a copy of list, so the state is replaced as a whole rather than
                // changed in place.
                results.value = list.toList()
                return Unit
            }
            6 -> {
                val navigated = i as Ref.BooleanRef
                val router = c as Router
                val node = d as RouteNode
                val args = e as Bundle
                val entry = p1 as RouteEntry
                // navigated is set before router.addEntry runs, so the caller sees true even if
                // that call throws. addEntry receives an empty list as its last argument.
                navigated.element = true
                router.addEntry(node, args, entry, emptyList())
                return Unit
            }
            // Branches 7 through 24 and the fallback pass the four fields plus p1 to a static
            // handler and return its result. The field-to-parameter order differs per branch and
            // must match the constructor that built the object; for example, branch 10 passes e
            // before d.
            7 -> return net.evvoro.evvoro.data.local.repository.SyncHikeRepository.onFilesUploaded(i as kotlin.jvm.internal.Ref.BooleanRef, c as net.evvoro.evvoro.data.local.room.entity.Hike?, e as Function1<net.evvoro.evvoro.data.local.room.entity.Hike?, kotlin.Unit>, d as Function1<net.evvoro.evvoro.data.local.room.entity.Hike, kotlin.Unit>, p1 as net.evvoro.evvoro.data.remote.dto.UploadedFiles?)
            8 -> return net.evvoro.evvoro.presentation.auth.AppleSignInManager.onWebViewReady(c as String, d as android.content.Context, e as Function1<android.webkit.WebView?, kotlin.Unit>, i as Function1<android.webkit.WebView?, kotlin.Unit>, p1 as android.webkit.WebView?)
            9 -> return net.evvoro.evvoro.presentation.service.AlarmManager.onNotificationPayload(c as net.evvoro.evvoro.presentation.enums.NotificationRequestIdentifier?, d as MutableList<android.app.Notification?>, e as List<Any>, i as HashMap<Int?, android.app.Notification?>, p1 as NotificationPayload)
            10 -> return net.evvoro.evvoro.presentation.service.LocationTrackingManager.onTrackingError(c as androidx.fragment.app.i1_2, e as Function1<android.content.Context, Unit>, d as net.evvoro.evvoro.data.local.room.entity.Hike, i as android.content.Context, p1 as Error)
            11 -> return net.evvoro.evvoro.presentation.ui.compose.ActivitiesViewKt.activitiesViewEffect(c as net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel, d as net.evvoro.evvoro.presentation.viewmodel.ProViewModel, e as net.evvoro.evvoro.presentation.enums.ActivitiesViewType, i as net.evvoro.evvoro.presentation.viewmodel.RouteViewModel, p1 as androidx.compose.runtime.h0_2)
            12 -> return net.evvoro.evvoro.presentation.ui.compose.OnlineActivitiesViewKt.onMessageEvent(c as net.evvoro.evvoro.data.enums.ActivitySource, d as androidx.compose.foundation.lazy.c0_2, e as kotlinx.coroutines.CoroutineScope, i as Function0<kotlin.Unit>, p1 as net.evvoro.evvoro.presentation.util.eventbus.MessageEvent)
            13 -> return net.evvoro.evvoro.presentation.ui.compose.component.PopoverTipKt.popoverTipEffect(c as net.evvoro.evvoro.presentation.viewmodel.PopoverTipViewModel, d as net.evvoro.evvoro.presentation.viewmodel.EventBusViewModel, i as net.evvoro.evvoro.presentation.enums.TipElement, e as Function1<net.evvoro.evvoro.presentation.enums.TipElement, Unit>, p1 as androidx.compose.runtime.h0_2)
            14 -> return net.evvoro.evvoro.presentation.ui.compose.dashboard.DashboardViewKt.dashboardListContent(c as androidx.compose.runtime.MutableState<String?>, d as androidx.compose.runtime.MutableState<String?>, i as net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel, e as Function1<String, Unit>, p1 as androidx.compose.foundation.lazy.x_2)
            15 -> return net.evvoro.evvoro.presentation.ui.compose.dashboard.DashboardViewKt.dashboardGridContent(c as MutableList<androidx.compose.runtime.MutableState<Triple<String, String, String>>>, d as net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel, i as net.evvoro.evvoro.presentation.enums.DashboardPeriod, e as Function1<androidx.compose.ui.unit.q_2, Unit>, p1 as androidx.compose.foundation.lazy.grid.t_2)
            16 -> return net.evvoro.evvoro.presentation.ui.compose.device.ConnectionViewKt.onSelectionChanged(c as net.evvoro.evvoro.presentation.viewmodel.ConnectionViewModel, d as android.content.Context, e as androidx.compose.runtime.MutableState<Boolean>, i as androidx.compose.runtime.MutableState<net.evvoro.evvoro.data.remote.dto.ScooterDiscoveryDto?>, p1 as Set<Any>)
            17 -> return net.evvoro.evvoro.presentation.ui.compose.mapbox.MapboxViewKt.mapboxControlsEffect(c as net.evvoro.evvoro.presentation.viewmodel.ProViewModel, d as kotlinx.coroutines.CoroutineScope, i as net.evvoro.evvoro.presentation.enums.MapboxControls, e as Function1<net.evvoro.evvoro.presentation.enums.MapboxControls, kotlin.Unit>, p1 as androidx.compose.runtime.h0_2)
            18 -> return net.evvoro.evvoro.presentation.ui.compose.onboarding.DownloadNearbyMapViewKt.onCountryItemSelected(c as net.evvoro.evvoro.presentation.viewmodel.NetworkViewModel, d as net.evvoro.evvoro.presentation.viewmodel.DownloadNearbyMapViewModel, e as androidx.fragment.app.j0_2, i as androidx.compose.runtime.MutableState<Boolean>, p1 as net.evvoro.evvoro.presentation.viewmodel.CountryItemViewModel)
            19 -> return net.evvoro.evvoro.presentation.ui.compose.onboarding.OnboardingPricingViewKt.onboardingPricingContent(c as net.evvoro.evvoro.presentation.viewmodel.UserViewModel, d as androidx.compose.runtime.MutableState<Boolean>, i as androidx.compose.foundation.pager.c_2, e as Function1<android.content.Context, kotlin.Unit>, p1 as androidx.compose.foundation.lazy.x_2)
            20 -> return net.evvoro.evvoro.presentation.ui.compose.onboarding.OnboardingPricingViewKt.pricingProductsContent(c as net.evvoro.evvoro.presentation.viewmodel.ProductViewModel, d as net.evvoro.evvoro.data.enums.PricingSource?, e as Function0<kotlin.Unit>, i as Function0<kotlin.Unit>, p1 as androidx.compose.foundation.lazy.x_2)
            21 -> return net.evvoro.evvoro.presentation.ui.compose.record.RecordsTimelineViewKt.recordsTimelineContent(c as net.evvoro.evvoro.presentation.viewmodel.RecordsTimelineViewModel, d as net.evvoro.evvoro.data.local.room.entity.Hike, i as android.content.Context, e as Function1<Any?, Unit>, p1 as androidx.compose.foundation.lazy.x_2)
            22 -> return net.evvoro.evvoro.presentation.ui.compose.safetywatch.ProjectedRouteViewKt.projectedRouteContent(c as net.evvoro.evvoro.presentation.viewmodel.TrailsViewModel, e as Function1<Any?, kotlin.Unit>, d as android.content.Context, i as androidx.compose.runtime.MutableState<net.evvoro.evvoro.data.remote.dto.Trail?>, p1 as androidx.compose.foundation.lazy.x_2)
            // Branch 23 passes e first, then c, d and i, so the function must have been stored in
            // e.
            23 -> return net.evvoro.evvoro.presentation.ui.compose.safetywatch.SafetyWatchActivityPlanViewKt.activityPlanContent(e as Function1<Context, Unit>, c as android.content.Context?, d as androidx.compose.runtime.MutableState<Boolean>, i as net.evvoro.evvoro.presentation.viewmodel.GearListsViewModel, p1 as androidx.compose.foundation.lazy.x_2)
            24 -> return net.evvoro.evvoro.presentation.util.extensions.FragmentExtensionsKt.createAlertDialog(c as androidx.fragment.app.Fragment, d as CharSequence, e as CharSequence, i as net.evvoro.evvoro.presentation.model.AlertDialogAction?, p1 as android.content.Context)
            25 -> {
                val store = c as RecentEntriesStore
                val entry = d as String
                val expectedKeyName = e as String
                val setKey = i as androidx.datastore.preferences.core.e_2<Set<String>>
                // p1 is the preference set being edited, and all reads and writes below go through
                // it.
                val preferences = p1 as androidx.datastore.preferences.core.b_2
                // There are two paths. Re-adding the most recent entry only relocates it, while a
                // new entry is appended and the count grows.
                if ((PreferenceReader.readOrDefault(preferences, RecentEntriesStore.lastEntryKey, "") as String) == entry) {
                    // When the entry sits under a key whose name differs from expectedKeyName, it
                    // is removed there and added to setKey's set, with count and lastEntryKey
                    // unchanged. If no key holds it, or it is already under expectedKeyName,
                    // nothing changes.
                    val currentKey = store.findContainingKey(preferences, entry)
                    if (currentKey != null && currentKey.a != expectedKeyName) {
                        synchronized(store) {
                            store.removeEntry(preferences, entry)
                            // A copy of the stored set is edited and written back, so the set read
                            // from preferences is not modified.
                            val set = HashSet(PreferenceReader.readOrDefault(preferences, setKey, HashSet<String>()) as Collection<String>)
                            set.add(entry)
                            preferences.h<Set<String>>(setKey, set)
                        }
                    }
                } else {
                    // count defaults to 0 when absent, and eviction runs only when it stands at
                    // exactly 29. For example, 29 evicts one item, drops to 28 and ends at 29,
                    // while 5 simply becomes 6.
                    val existingKey = store.findContainingKey(preferences, entry)
                    var count = PreferenceReader.readOrDefault(preferences, RecentEntriesStore.countKey, 0L) as Long
                    // At the limit, drop the smallest stored entry across all string sets
                    if (existingKey == null && count + 1L == 30L) {
                        synchronized(store) {
                            // The count is read again inside the lock, and the eviction starts
                            // from this fresh value.
                            val currentCount = PreferenceReader.readOrDefault(preferences, RecentEntriesStore.countKey, 0L) as Long
                            var keyName = ""
                            var set: Set<String> = HashSet()
                            var smallest: String? = null
                            // Scans every Set-valued preference for the smallest string. The
                            // strict comparison keeps the first-seen item on ties, and keyName and
                            // set follow whichever set held the current smallest. For example,
                            // with {"b","d"} and {"a","c"}, "a" is removed from the second set.
                            for (mapEntry in preferences.a().entries) {
                                val value = mapEntry.value
                                if (value is Set<*>) {
                                    for (item in value as Set<String>) {
                                        if (smallest != null && smallest.compareTo(item) <= 0) {
                                            continue
                                        }
                                        keyName = (mapEntry.key as androidx.datastore.preferences.core.e_2<*>).a
                                        smallest = item
                                        set = value
                                    }
                                }
                            }
                            val trimmed = HashSet(set)
                            smallest?.let { trimmed.remove(it) }
                            // The trimmed set is written under a key rebuilt by i_2.b from
                            // keyName, the name of the set that held smallest.
                            preferences.h<Set<String>>(androidx.datastore.preferences.core.i_2.b(keyName), trimmed)
                            // count drops by one for the evicted item before the new entry is
                            // counted.
                            count = currentCount - 1L
                            preferences.g(RecentEntriesStore.countKey, count)
                        }
                    }
                    // The new entry joins setKey's set, count is written as count + 1 unless the
                    // entry was already stored, and the entry becomes lastEntryKey. An immediate
                    // repeat therefore takes the relocation path.
                    if (existingKey != null) {
                        store.removeEntry(preferences, entry)
                    }
                    val updated = HashSet(PreferenceReader.readOrDefault(preferences, setKey, HashSet<String>()) as Collection<String>)
                    updated.add(entry)
                    preferences.h<Set<String>>(setKey, updated)
                    if (existingKey == null) {
                        preferences.g(RecentEntriesStore.countKey, count + 1L)
                    }
                    preferences.g(RecentEntriesStore.lastEntryKey, entry)
                }
                // Branch 25 returns null rather than Unit. Any kind not listed above falls to the
                // focus handler, which receives e before c.
                return null
            }
            else -> return net.evvoro.evvoro.presentation.ui.compose.textfield.SearchBarKt.onFocusChanged(e as Function1<androidx.compose.ui.focus.n2_2, Unit>?, c as Function1<androidx.compose.ui.focus.n2_2, Unit>?, d as androidx.compose.runtime.MutableState<Boolean>, i as androidx.compose.runtime.MutableState<Boolean>, p1 as androidx.compose.ui.focus.v_2)
        }
    }
}

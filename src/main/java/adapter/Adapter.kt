/*
 * Combines many unrelated behaviours in one class. The kind given at construction decides what
 * each constructor puts into the two untyped slots, first and second, and which methods make sense
 * to call. Every method casts those slots to the types it expects, so calling a method that
 * belongs to another kind fails with a cast or null error. The kinds cover Play Billing event
 * logging, a grouped linked map ordered by use, per-key lock release with a pool of spare locks,
 * cached hex keys from digests, pager helpers for ViewPager and ViewPager2, sizing of an extended
 * floating action button, plugin chains, gesture suspension and writing a response body to a file.
 */
package adapter

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.q0_2
import androidx.compose.animation.core.c2_2
import androidx.compose.animation.core.f2_2
import androidx.core.view.k2_2
import androidx.core.view.z_2
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.d_2
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.o_2
import bytes.ByteStringOptions
import bytes.DataBuffer
import bytes.OptionsIndex
import callbacks.CallbackRegistry
import com.amplitude.core.platform.Plugin
import com.android.billingclient.api.b0_2
import com.google.android.gms.internal.play_billing.a4_2
import com.google.android.gms.internal.play_billing.g3_2
import com.google.android.gms.internal.play_billing.i3
import com.google.android.gms.internal.play_billing.m3_2
import com.google.android.gms.internal.play_billing.p3_2
import com.google.android.gms.internal.play_billing.w3
import com.google.android.gms.internal.play_billing.z3_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.h_2
import com.google.android.material.internal.q_2
import com.google.android.material.internal.r_2
import com.google.android.play.core.appupdate.l
import com.mapbox.common.Cancelable
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.gestures.GestureState
import contracts.SharedContract
import destinations.TransportDestinations
import digest.DigestFactory
import diskcache.DigestHolder
import diskcache.KeyLock
import encodings.PayloadEncoding
import events.AnalyticsEvent
import executors.CallbackExecutor
import fab.FabDimensions
import fontresults.FontFetchResult
import fonts.FontCallback
import gestures.FallbackGestureHandler
import gestures.GestureHandler
import gestures.ScaleGestureHandler
import grouping.GroupEntry
import grouping.PoolableKey
import keys.CacheKey
import listeners.PendingListener
import locks.LockPool
import media.FlagCollection
import modules.ModuleHolder
import network.HttpBody
import objectpool.ObjectPool
import pager.DotsPager
import playback.PlaybackEventTime
import poolfactory.PoolFactories
import providers.InstanceProvider
import registry.ListenerRegistry
import results.ResultRegistryOwner
import runnables.TaskRunnable
import services.IntegrityService
import services.ServiceHolder
import services.ServiceProvider
import transformers.PayloadTransformer
import transport.TransportHost
import util.Checks
import util.HexEncoding
import viewport.TransitionCompletionListener
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.collections.o0_2
import okio.ByteString
import retrofit2.k

/**
 * Implements many interfaces at once, so one instance can be handed to whichever API its kind
 * serves. Interface methods that do not belong to the kind are still present, and calling them
 * casts first or second to a type they do not hold.
 */
@Suppress("UNCHECKED_CAST")
class Adapter : SharedContract, OnCompleteListener<Any?>, k<Any?, Any?>, b0_2, h_2, z_2, InstanceProvider,
    ServiceProvider, com.mapbox.maps.plugin.viewport.state.f_2, com.mapbox.maps.plugin.viewport.transition.h_2,
    DotsPager {
    // Selects which of the behaviours below this instance has.
    val kind: Int
    /**
     * First untyped slot. What it holds depends on kind: a FlagCollection for kind 1, the head
     * GroupEntry for kind 6, a map of KeyLock for kind 26, or a listener registered by add.
     */
    var first: Any? = null
    /**
     * Second untyped slot. Depending on kind it holds a pager view, the billing holder, the
     * per-key map of the grouped map, a LockPool or an object pool.
     */
    var second: Any? = null

    /**
     * Takes its two values in the opposite order from the next constructor: secondValue goes to
     * second and firstValue goes to first.
     */
    constructor(kind: Int, secondValue: Any?, firstValue: Any?, reversed: Boolean) {
        this.kind = kind
        first = firstValue
        second = secondValue
    }

    constructor(kind: Int, firstValue: Any?, secondValue: Any?) {
        this.kind = kind
        first = firstValue
        second = secondValue
    }

    /**
     * Leaves first and second null.
     */
    constructor(kind: Int, empty: Boolean) {
        this.kind = kind
    }

    /**
     * Stores the view group in second. The pager methods later cast it to ViewPager2 when kind is
     * 23 and to ViewPager for any other kind.
     */
    constructor(group: ViewGroup, kind: Int) {
        this.kind = kind
        second = group
    }

    /**
     * Kind 1 keeps the flags and builds a sparse array with the playback event time for every flag
     * key, in flag order. Every key must be present in eventTimes: a missing key yields null, and
     * the non-null cast then throws.
     */
    constructor(flagSet: FlagCollection, eventTimes: SparseArray<*>) {
        kind = 1
        first = flagSet
        val flags = flagSet.flags
        // Sized up front to the number of flags, so appending does not grow the array.
        val array: SparseArray<Any?> = SparseArray(flags.size())
        for (i in 0 until flags.size()) {
            val key = flagSet.flagAt(i)
            val eventTime = eventTimes.get(key) as PlaybackEventTime
            // SparseArray.append is fastest when keys arrive in ascending order, but it still
            // works when they do not.
            array.append(key, eventTime)
        }
        second = array
    }

    /**
     * Kind 20: first holds the target camera and second holds the function that applies it. b()
     * calls the function, and toString prints the camera.
     */
    constructor(cameraOptions: CameraOptions, doSetCamera: (CameraOptions) -> Unit)
            : this(20, cameraOptions, doSetCamera)

    /**
     * Kind 13 keeps the result registry owner in first and the callback registry in second.
     */
    constructor(activityResultRegistryOwner: ResultRegistryOwner, callbackManager: CallbackRegistry) :
            this(13, activityResultRegistryOwner, callbackManager)

    /**
     * Kind 18 keeps the module and the service holder. The integrity factory argument is not
     * stored, so createIntegrityManager builds its own.
     */
    constructor(
        appUpdateModule: com.google.android.play.core.appupdate.f_2,
        serviceHolder: ServiceHolder,
        integrityFactory: com.google.android.play.core.integrity.b_2
    ) : this(18, appUpdateModule, serviceHolder)

    /**
     * Kind 11 sets up the billing logger. If creating the transport throws, holder.a is set to
     * true instead, so the constructor always finishes. first keeps the payload that every log
     * call copies into its event.
     */
    constructor(context: Context, payload: p3_2) {
        kind = 11
        val holder = q0_2()
        try {
            TransportHost.initialize(context)
            holder.c = TransportHost.getInstance().newFactory(TransportDestinations.standard)
                .getTransport("PLAY_BILLING_LIBRARY", PayloadEncoding("proto"), PayloadTransformer(13))
        } catch (e: Throwable) {
            holder.a = true
        }
        second = holder
        first = payload
    }

    /**
     * Kind 5 keeps only the application context of the context passed in. A null context stays
     * null.
     */
    constructor(context: Context?) : this(5, context?.applicationContext, null)

    /**
     * Kind 21: second records, for each gesture type, the enabled state that suspendGesture saved,
     * so that resumeGesture can restore it.
     */
    constructor(gesturesManager: androidx.recyclerview.widget.h_2) :
            this(21, gesturesManager, LinkedHashMap<GestureState.Type, Boolean>())

    /**
     * Kind 22 leaves second null.
     */
    constructor(delegateProvider: com.mapbox.maps.plugin.e_2) {
        kind = 22
        first = com.mapbox.maps.plugin.animation.a_2.c(delegateProvider.f)
    }

    /**
     * Builds the state for kinds that need no arguments. Any kind not listed below gets an
     * in-memory data output stream.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
                // Kind 9 starts with one empty chain for each of the four plugin types. addPlugin
                // and applyPlugins find a chain only for these types.
                val pairs = arrayOf(
                    Plugin.Type.Before to com.amplitude.core.platform.b_2(),
                    Plugin.Type.Enrichment to com.amplitude.core.platform.b_2(),
                    Plugin.Type.Destination to com.amplitude.core.platform.b_2(),
                    Plugin.Type.Utility to com.amplitude.core.platform.b_2()
                )
                first = o0_2.h(*pairs)
            }

            6 -> {
                // Kind 6: the head entry has a null key and marks both ends of the list that
                // takeItem, putItem, evictOldest and toString walk. second maps each key to its
                // entry.
                first = GroupEntry(null)
                second = HashMap<Any?, Any?>()
            }

            26 -> {
                // Kind 26 maps keys to their locks. The pool in second keeps spare locks, and
                // releaseLock caps it at 10.
                first = HashMap<String, KeyLock>()
                second = LockPool(1)
            }

            27 -> {
                // Kind 27 pairs the c2_2 built with 1000L with a thread-safe pool of 10 digest
                // holders. Both are used by computeCacheKey.
                first = c2_2(1000L)
                second = PoolFactories.threadSafe(10, DigestFactory())
            }

            else -> {
                // Buffer that starts at 512 bytes and grows as needed.
                first = ByteArrayOutputStream(512)
                // Writes through the data stream land in the same buffer that first holds.
                second = DataOutputStream(first as ByteArrayOutputStream)
            }
        }
    }

    companion object {
        @JvmStatic
        fun ofStrings(vararg strings: String): Adapter {
            try {
                val byteStrings = arrayOfNulls<ByteString>(strings.size)
                val buffer = DataBuffer()
                for (i in strings.indices) {
                    val s = strings[i]
                    val replacements = com.airbnb.lottie.parser.moshi.a_2.i
                    buffer.writeByte(34)
                    val length = s.length
                    var last = 0
                    for (j in 0 until length) {
                        val ch = s[j]
                        val replacement: String
                        // Characters with no replacement fall through to continue and stay in the
                        // pending unchanged run.
                        if (ch < '\u0080') {
                            replacement = replacements[ch.code] ?: continue
                        } else if (ch == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            if (ch != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        // Flushes the unchanged run before the replaced character, so the output
                        // keeps the original order.
                        if (last < j) {
                            buffer.writeUtf8Range(last, j, s)
                        }
                        buffer.writeUtf8(replacement)
                        // Moves the start of the next run past the replaced character.
                        last = j + 1
                    }
                    if (last < length) {
                        buffer.writeUtf8Range(last, length, s)
                    }
                    buffer.writeByte(34)
                    // drops the leading quote
                    buffer.readByte()
                    // Reading the whole remaining size also empties the shared buffer, so the next
                    // string starts from nothing.
                    byteStrings[i] = buffer.readByteString(buffer.size)
                }
                // Keeps a copy, so later changes to the caller's array do not affect the stored
                // strings.
                val copy = strings.clone()
                @Suppress("UNUSED_VARIABLE")
                val optionsCount = OptionsIndex.count
                return Adapter(29, copy, ByteStringOptions.of(byteStrings))
            } catch (e: IOException) {
                throw AssertionError(e)
            }
        }
    }

    /**
     * Saves the handler's current enabled flag under its type, disables the handler and marks any
     * gesture in progress as interrupted. SCALE uses handler e, and every other type uses h. A
     * second call before resumeGesture saves false, so the later resume leaves the handler
     * disabled.
     */
    fun suspendGesture(type: GestureState.Type) {
        val gesturesManager = first as androidx.recyclerview.widget.h_2
        val handler: GestureHandler = when (type) {
            GestureState.Type.SCALE -> gesturesManager.e as ScaleGestureHandler
            else -> gesturesManager.h as FallbackGestureHandler
        }
        val enabled = handler.enabled
        (second as LinkedHashMap<GestureState.Type, Boolean>).put(type, enabled)
        handler.enabled = false
        if (handler.inProgress) {
            handler.interrupted = true
        }
    }

    /**
     * Null entries are ignored. A fresh w3 builder receives the payload from first, the entry is
     * added through w3.n, and the built result goes to the holder in second. Any throwable,
     * including a failed cast, is logged under BillingLogger and swallowed, so logging never
     * reaches the caller.
     */
    fun logClientEvent(entry: g3_2?) {
        if (entry == null) {
            return
        }

        try {
            val getDefaultPayload = w3.t()
            getDefaultPayload.e(first as p3_2)
            getDefaultPayload.d()
            w3.n(getDefaultPayload.c as w3, entry)
            (second as q0_2).s(getDefaultPayload.b() as w3)
        } catch (th: Throwable) {
            com.google.android.gms.internal.play_billing.q0_2.h("BillingLogger", "Unable to log.", th)
        }
    }

    /**
     * Same steps as logClientEvent, except the entry is added through w3.o.
     */
    fun logSkuEvent(entry: i3?) {
        if (entry == null) {
            return
        }

        try {
            val getDefaultPayload = w3.t()
            getDefaultPayload.e(first as p3_2)
            getDefaultPayload.d()
            w3.o(getDefaultPayload.c as w3, entry)
            (second as q0_2).s(getDefaultPayload.b() as w3)
        } catch (th: Throwable) {
            com.google.android.gms.internal.play_billing.q0_2.h("BillingLogger", "Unable to log.", th)
        }
    }

    /**
     * Same steps, but with no null check on the entry, which is added through w3.p.
     */
    fun logPurchaseEvent(entry: m3_2) {
        try {
            val getDefaultPayload = w3.t()
            getDefaultPayload.e(first as p3_2)
            getDefaultPayload.d()
            w3.p(getDefaultPayload.c as w3, entry)
            val w = getDefaultPayload.b() as w3
            (second as q0_2).s(w)
        } catch (th: Throwable) {
            com.google.android.gms.internal.play_billing.q0_2.h("BillingLogger", "Unable to log.", th)
        }
    }

    /**
     * Same steps with w3.r. The holder is read before the try, but its cast happens inside the
     * try, so a wrong type is still swallowed.
     */
    fun logErrorEvent(entry: z3_2) {
        val holder = second
        try {
            val getDefaultPayload = w3.t()
            getDefaultPayload.e(first as p3_2)
            getDefaultPayload.d()
            w3.r(getDefaultPayload.c as w3, entry)
            (holder as q0_2).s(getDefaultPayload.b() as w3)
        } catch (th: Throwable) {
            com.google.android.gms.internal.play_billing.q0_2.h("BillingLogger", "Unable to log.", th)
        }
    }

    /**
     * Same steps with w3.s. A null entry returns before anything is built.
     */
    fun logQueryEvent(entry: a4_2?) {
        if (entry == null) {
            return
        }

        try {
            val getDefaultPayload = w3.t()
            getDefaultPayload.e(first as p3_2)
            getDefaultPayload.d()
            w3.s(getDefaultPayload.c as w3, entry)
            (second as q0_2).s(getDefaultPayload.b() as w3)
        } catch (th: Throwable) {
            com.google.android.gms.internal.play_billing.q0_2.h("BillingLogger", "Unable to log.", th)
        }
    }

    /**
     * Takes the context from the module held in first and a service from the provider in second,
     * and builds the manager from them.
     */
    override fun createAppUpdateManager(): Any {
        val context = ((first as ModuleHolder).module as com.google.android.play.core.appupdate.f_2).a
        val service = (second as InstanceProvider).createAppUpdateManager()
        return com.google.android.play.core.appupdate.k(context, service as l)
    }

    /**
     * Kind 20: applies the stored camera through the stored setter.
     */
    override fun b() {
        (second as (CameraOptions) -> Unit).invoke(first as CameraOptions)
    }

    override fun c() {
        // nothing to do
    }

    /**
     * Streams the response body into a file named by second inside the directory in first, 4096
     * bytes at a time, and returns that file. A file that already exists is overwritten.
     */
    override fun d(value: Any?): Any {
        val input = (value as HttpBody).source().inputStream()
        val file = File(first as File, second as String)
        val fileOutputStream: OutputStream = FileOutputStream(file)
        val buffer = ByteArray(4096)
        while (true) {
            val read = input.read(buffer)
            // read returns -1 only at the end of the stream. Any other count, zero included, is
            // written out.
            if (read == -1) {
                break
            }
            fileOutputStream.write(buffer, 0, read)
        }
        fileOutputStream.flush()
        input.close()
        fileOutputStream.close()
        return file
    }

    /**
     * Hands the target camera to the observer once, then returns a cancelable.
     */
    override fun e(viewportStateDataObserver: com.mapbox.maps.plugin.viewport.state.g_2): Cancelable {
        viewportStateDataObserver.a(first as CameraOptions)
        return com.mapbox.maps.f_2(3)
    }

    /**
     * Returns the pager's current page: ViewPager2 when kind is 23, ViewPager for any other kind.
     */
    override fun capacity(): Int =
        when (kind) {
            23 -> (second as ViewPager2).currentItem
            else -> (second as ViewPager).currentItem
        }

    /**
     * Starts a transition by observing the target state through a wrapper around this instance and
     * the listener. The target's cancelable is returned.
     */
    override fun g(
        to: com.mapbox.maps.plugin.viewport.state.f_2,
        completionListener: TransitionCompletionListener
    ): Cancelable =
        to.e(com.mapbox.maps.plugin.viewport.transition.f_2(this, completionListener))

    /**
     * Returns the number of pages, or 0 when the pager has no adapter.
     */
    override fun getCount(): Int =
        when (kind) {
            23 -> (second as ViewPager2).adapter?.itemCount ?: 0
            else -> (second as ViewPager).adapter?.count ?: 0
        }

    /**
     * Chooses the height from Z0. A value of -1 derives the height from the parent, 0 or -2 uses
     * the measured height of the button in first, and any other value is returned as is. When
     * deriving, a parent that is not a View, or one whose own height is -2, also falls back to the
     * measured height. Example: a parent 200 tall with padding 8 and 8 and fab margins 16 and 16
     * gives 200 - 32 - 16 = 152.
     */
    override fun getHeight(): Int {
        val measuredView: View = (first as FabDimensions).button as ExtendedFloatingActionButton
        val fab = second as ExtendedFloatingActionButton
        val i = fab.Z0
        return if (i == -1) {
            val parent = fab.parent
            if (parent !is View) {
                measuredView.measuredHeight
            } else {
                val view = parent as View
                val layoutParams = view.layoutParams
                // A parent with null layout params is treated like one with a fixed height.
                if (layoutParams == null || layoutParams.height != -2) {
                    val verticalPadding = view.paddingTop + view.paddingBottom
                    val layoutParams2 = fab.getLayoutParams()
                    val marginLayoutParams =
                        if (layoutParams2 is ViewGroup.MarginLayoutParams) layoutParams2 as ViewGroup.MarginLayoutParams else null
                    val verticalMargin: Int =
                        if (marginLayoutParams != null) marginLayoutParams.topMargin + marginLayoutParams.bottomMargin else 0
                    view.height - verticalMargin - verticalPadding
                } else {
                    measuredView.measuredHeight
                }
            }
        } else if (i == 0 || i == -2) {
            measuredView.measuredHeight
        } else {
            i
        }
    }

    /**
     * Same derivation as getHeight, but across the width and with no Z0 check. Example: a parent
     * 400 wide with no padding and fab margins 16 and 16 gives 368. The fallback is the stored
     * width rather than a measured one.
     */
    override fun getWidth(): Int {
        val dimensions = first as FabDimensions
        val fab = second as ExtendedFloatingActionButton
        val parent = fab.parent
        return if (parent !is View) {
            dimensions.width
        } else {
            val view = parent as View
            val layoutParams = view.layoutParams
            if (layoutParams == null || layoutParams.width != -2) {
                val horizontalPadding = view.paddingLeft + view.paddingRight
                val layoutParams2 = fab.getLayoutParams()
                val marginLayoutParams =
                    if (layoutParams2 is ViewGroup.MarginLayoutParams) layoutParams2 as ViewGroup.MarginLayoutParams else null
                val horizontalMargin: Int =
                    if (marginLayoutParams != null) marginLayoutParams.leftMargin + marginLayoutParams.rightMargin else 0
                view.width - horizontalMargin - horizontalPadding
            } else {
                dimensions.width
            }
        }
    }

    /**
     * Builds the manager from the module's context in first and the service in second's holder. It
     * creates its own factory instead of using one passed in.
     */
    override fun createIntegrityManager(): Any {
        val context = (first as com.google.android.play.core.appupdate.f_2).a
        val service = (second as ServiceHolder).get() as IntegrityService
        val factory = com.google.android.play.core.integrity.b_2(4)
        return com.google.android.play.core.integrity.e_2(context, service, factory)
    }

    /**
     * Moves the pager to page i with smooth scrolling. No page is removed.
     */
    override fun removeAt(i: Int) {
        when (kind) {
            23 -> (second as ViewPager2).c(i, true)
            else -> (second as ViewPager).setCurrentItem(i, true)
        }
    }

    /**
     * True only when an adapter exists and has zero items. A null pager or a missing adapter gives
     * false, while isFull treats a missing adapter as zero pages.
     */
    override fun isEmpty(): Boolean =
        when (kind) {
            23 -> (second as ViewPager2?)?.adapter?.itemCount == 0
            else -> (second as ViewPager?)?.adapter?.count == 0
        }

    /**
     * Unregisters the listener that add stored in first, if there is one. first is not reset
     * afterwards, so calling clear again removes the same listener a second time.
     */
    override fun clear() {
        when (kind) {
            23 -> {
                val callback = first as d_2?
                if (callback != null) {
                    ((second as ViewPager2).d.b as ArrayList<Any?>).remove(callback)
                }
            }

            else -> {
                val listener = first as com.tbuonomo.viewpagerdotsindicator.attacher.c_2?
                if (listener != null) {
                    (second as ViewPager).removeOnPageChangeListener(listener)
                }
            }
        }
    }

    /**
     * Wraps the helper in a listener of the pager's type, keeps it in first for clear and
     * registers it. A second add overwrites first without unregistering the earlier listener, so
     * clear removes only the newest one.
     */
    override fun add(onPageChangeListenerHelper: f2_2) {
        when (kind) {
            23 -> {
                val callback = d_2(2, onPageChangeListenerHelper)
                first = callback
                (second as ViewPager2).a(callback)
            }

            else -> {
                val listener = com.tbuonomo.viewpagerdotsindicator.attacher.c_2(0, onPageChangeListenerHelper)
                first = listener
                (second as ViewPager).addOnPageChangeListener(listener)
            }
        }
    }

    override fun l(): Int =
        (second as ExtendedFloatingActionButton).S0

    /**
     * True when the pager has at least one page. A missing adapter counts as zero pages.
     */
    override fun isFull(): Boolean =
        when (kind) {
            23 -> ((second as ViewPager2).adapter?.itemCount ?: 0) > 0
            else -> ((second as ViewPager).adapter?.count ?: 0) > 0
        }

    /**
     * Sets the plugin up with the amplitude instance and adds it to the chain of its type.
     */
    fun addPlugin(plugin: com.amplitude.core.platform.c_2) {
        // The int constructor leaves second null for kind 9, so second must be set before the
        // first call or this throws.
        val amp = second as com.amplitude.core.b_2?
            ?: throw UninitializedPropertyAccessException("lateinit property amplitude has not been initialized")
        plugin.b(amp)
        // A plugin whose type has no chain is still set up with the instance, but it is not added
        // to any chain.
        val pluginChain = (first as Map<Any?, Any?>)[plugin.type] as com.amplitude.core.platform.b_2?
        if (pluginChain != null) {
            pluginChain.a.add(plugin)
        }
    }

    /**
     * Runs the event through every plugin of the given type and returns the result; destination
     * plugins receive the event without changing it. Returns null when the type has no chain.
     */
    fun applyPlugins(type: Plugin.Type, event: AnalyticsEvent?): AnalyticsEvent? {
        val pluginChain = (first as Map<Any?, Any?>)[type] as com.amplitude.core.platform.b_2?
        if (event == null) {
            // A null event returns null before the chain is used, whatever the type.
            return event
        }
        if (pluginChain == null) {
            return null
        }
        var result: AnalyticsEvent? = event
        // Iterating a CopyOnWriteArrayList walks a snapshot, so plugins added during the run are
        // not visited.
        for (plugin in pluginChain.a as CopyOnWriteArrayList<com.amplitude.core.platform.c_2>) {
            // Once a plugin returns null, every later plugin is skipped and the method returns
            // null.
            val current = result ?: continue
            // A destination gets the current event, and any exception it throws is printed. The
            // loop then goes on with the result unchanged.
            val isDestination = plugin is com.amplitude.core.platform.plugins.a_2
            if (isDestination) {
                try {
                    (plugin as com.amplitude.core.platform.plugins.a_2).d(current)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                continue
            }
            if (isDestination) {
                result = null
                continue
            }
            // Each other plugin gets the previous plugin's result and may replace it.
            result = plugin.a(current)
        }
        return result
    }

    /**
     * Passes a fresh copy of the stored padding, so the listener can change it without touching
     * the values in second that every later insets pass starts from.
     */
    override fun onApplyWindowInsets(view: View, insets: k2_2): k2_2 {
        val listener = first as q_2
        val padding = second as r_2
        val copy = r_2()
        copy.a = padding.a
        copy.b = padding.b
        copy.c = padding.c
        copy.d = padding.d
        return listener.o(view, insets, copy)
    }

    /**
     * Once the task completes, removes the pending listener from the registry while holding the
     * registry's lock, whether the task succeeded or failed.
     */
    override fun onComplete(task: Task<Any?>) {
        val registry = first as ListenerRegistry
        val listener = second as PendingListener?
        synchronized(registry.lock) {
            registry.listeners.remove(listener)
        }
    }

    /**
     * Reads the flag at position i of the flag set in first.
     */
    fun isSelected(i: Int): Boolean =
        (first as FlagCollection).flags.get(i)

    /**
     * Moves the key's entry to the front and removes and returns its last value, or returns null
     * if it has none.
     */
    fun takeItem(key: PoolableKey): Any? {
        val map = second as HashMap<Any?, Any?>
        var entry = map[key] as GroupEntry?
        if (entry == null) {
            entry = GroupEntry(key)
            map[key] = entry
        } else {
            // The map keeps the first key object for each group, so the key passed in here is
            // handed back through offer.
            key.offer()
        }
        // Unlinks the entry and reinserts it right after the head. The head's next side therefore
        // holds the most recently taken keys, and evictOldest starts from the opposite end.
        val prev = entry.prev
        prev.next = entry.next
        entry.next.prev = prev
        val head = first as GroupEntry
        entry.prev = head
        entry.next = head.next
        entry.next.prev = entry
        entry.prev.next = entry
        val values = entry.values
        // Values leave from the end of the list: after putting A and then B for one key, takeItem
        // returns B first.
        var size = values?.size ?: 0
        if (size > 0) {
            size--
            return entry.values.removeAt(size)
        }
        return null
    }

    /**
     * Returns the hex string of the key's digest, using the string that c2_2.a finds if there is
     * one. On a miss, a digest holder is borrowed from the pool and always released in finally.
     * The string is stored back through f on a hit as well as on a miss. Each access to the cache
     * is locked on its own, so two threads may both compute the same key; because the digest is
     * deterministic, they get equal strings.
     */
    fun computeCacheKey(key: CacheKey): String? {
        var safeKey: String?
        synchronized(first as c2_2) {
            safeKey = (first as c2_2).a(key) as String?
        }
        if (safeKey == null) {
            val holder = (second as ObjectPool).acquire() as DigestHolder
            try {
                key.updateDigest(holder.messageDigest)
                val bytes = holder.messageDigest.digest()
                val chars = HexEncoding.buffer
                // The hex char buffer is shared, so it stays locked while it is filled and copied.
                synchronized(chars) {
                    for (i in bytes.indices) {
                        val b = bytes[i]
                        val index = i * 2
                        val digits = HexEncoding.digits
                        // Masking with 0xff stops negative bytes from extending their sign. For
                        // byte -91 (0xA5), 165 ushr 4 gives index 10, and the next line uses index
                        // 5.
                        chars[index] = digits[(b.toInt() and 0xff) ushr 4]
                        chars[index + 1] = digits[b.toInt() and 0xf]
                    }
                    // String(chars) copies the buffer, so other callers may reuse it once the lock
                    // is released.
                    safeKey = String(chars)
                }
            } finally {
                (second as ObjectPool).release(holder)
            }
        }
        synchronized(first as c2_2) {
            (first as c2_2).f(key, safeKey)
        }
        return safeKey
    }

    /**
     * Width is -1. Height comes from Z0, with 0 turned into -2.
     */
    override fun s(): ViewGroup.LayoutParams {
        val i = (second as ExtendedFloatingActionButton).Z0
        return ViewGroup.LayoutParams(-1, if (i == 0) -2 else i)
    }

    override fun u(): Int =
        (second as ExtendedFloatingActionButton).R0

    /**
     * A result code of 0 posts the typeface to the callback through the executor. Any other code
     * posts a runnable that carries the code to the callback.
     */
    fun onTypefaceResult(fontResult: FontFetchResult) {
        val executor = second as CallbackExecutor
        val callback = first as FontCallback
        val code = fontResult.resultCode
        if (code == 0) {
            val typeface = fontResult.typeface
            executor.execute(TaskRunnable(6, callback, typeface))
            return
        }
        executor.execute(o_2(callback, code, 4))
    }

    /**
     * A new key is linked just before the head, which is where evictOldest looks first. A key that
     * is only put, and never taken, is therefore evicted before keys that takeItem moved to the
     * front. Values are appended to the entry's list.
     */
    fun putItem(key: PoolableKey, value: Any?) {
        val map = second as HashMap<Any?, Any?>
        var entry = map[key] as GroupEntry?
        if (entry == null) {
            entry = GroupEntry(key)
            entry.prev = entry
            val head = first as GroupEntry
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            map[key] = entry
        } else {
            key.offer()
        }
        if (entry.values == null) {
            // The value list is created on first use, because entries made by takeItem or by this
            // method may have none yet.
            entry.values = ArrayList<Any?>()
        }
        entry.values.add(value)
    }

    /** Releases the lock for the given key.  */
    fun releaseLock(s: String) {
        val succ: KeyLock?
        synchronized(this) {
            val locks = first as HashMap<String, Any?>
            succ = locks[s] as KeyLock?
            Checks.checkNotNull(succ, "Argument must not be null")
            val b = succ!!.interestedThreads
            // interestedThreads counts the threads still interested in the lock, so releasing when
            // the count is below 1 throws.
            if (b < 1) {
                throw IllegalStateException("Cannot release a lock that is not held, safeKey: $s, interestedThreads: ${succ.interestedThreads}")
            }
            succ.interestedThreads = b - 1
            // The last release removes the key's lock and returns it to the pool. The pool keeps
            // at most 10 spare locks and drops any extra.
            if (b - 1 == 0) {
                val removed = locks.remove(s) as KeyLock
                if (removed != succ) {
                    throw IllegalStateException("Removed the wrong lock, expected to remove: $succ, but actually removed: $removed, safeKey: $s")
                }
                val pool = second as LockPool
                synchronized(pool.items as ArrayDeque<Any?>) {
                    if ((pool.items as ArrayDeque<Any?>).size < 10) {
                        (pool.items as ArrayDeque<Any?>).offer(removed)
                    }
                }
            }
        }
        // The lock is unlocked only after the count and the map are up to date, and outside the
        // monitor.
        succ!!.lock.unlock()
    }

    /**
     * Walks from the oldest end toward the head and returns the last value of the first entry that
     * has one. Empty entries met along the way are unlinked, removed from the map and have their
     * keys offered back. Returns null once the walk reaches the head, which happens when no entry
     * has a value.
     */
    fun evictOldest(): Any? {
        val map = first as GroupEntry
        var lruEntry = map.prev
        while (true) {
            val reachedHead = lruEntry.equals(map)
            val key = lruEntry.key
            var removed: Any? = null
            if (reachedHead) {
                return null
            }
            val values = lruEntry.values
            var size = values?.size ?: 0
            if (size > 0) {
                size--
                removed = lruEntry.values.removeAt(size)
            }
            if (removed != null) {
                return removed
            }
            val prev = lruEntry.prev
            prev.next = lruEntry.next
            lruEntry.next.prev = prev
            (second as HashMap<Any?, Any?>).remove(key)
            (key as PoolableKey).offer()
            // An unlinked entry keeps its own prev pointer, so the walk goes on to the next older
            // entry.
            lruEntry = lruEntry.prev
        }
    }

    /**
     * Acts only when suspendGesture saved a state for this type. It restores that state and
     * removes the saved entry, so a second resume does nothing. If the restored state disables a
     * handler in the middle of a gesture, the gesture is marked interrupted.
     */
    fun resumeGesture(type: GestureState.Type) {
        val gesturesManager = first as androidx.recyclerview.widget.h_2
        (second as LinkedHashMap<GestureState.Type, Boolean?>).remove(type)?.let { bool ->
            val handler: GestureHandler = when (type) {
                GestureState.Type.SCALE -> gesturesManager.e as ScaleGestureHandler
                else -> gesturesManager.h as FallbackGestureHandler
            }
            handler.enabled = bool
            if (!bool && handler.inProgress) {
                handler.interrupted = true
            }
        }
    }

    /**
     * Kind 20 prints its camera. Kind 6 lists its entries from the most recently taken to the
     * oldest as {key:valueCount}, for example "GroupedLinkedMap( {a:2}, {b:0} )". Every other kind
     * uses the default text.
     */
    override fun toString(): String =
        when (kind) {
            20 -> "CameraViewportState(targetCamera=${first as CameraOptions})"
            6 -> {
                val sb = StringBuilder()
                sb.append("GroupedLinkedMap( ")

                var hasMore = false
                val head = first as GroupEntry
                var current = head.next
                while (current != head) {
                    hasMore = true
                    sb.append('{')
                    val key = current.key
                    sb.append(key)
                    sb.append(':')
                    val valueSize = current.values?.size ?: 0
                    sb.append(valueSize)
                    sb.append("}, ")

                    current = current.next
                }
                if (hasMore) {
                    // Removes the trailing ", " after the last entry. An empty map prints
                    // "GroupedLinkedMap(  )".
                    sb.delete(sb.length - 2, sb.length)
                }
                sb.append(" )").toString()
            }
            else -> super.toString()
        }
}

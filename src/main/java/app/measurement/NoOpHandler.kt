/*
 * Gathers many interface implementations whose methods mostly pass data through, return fixed
 * values or do nothing, with the Int variant choosing only the getFlag branch. The companion keeps
 * a timeout queue whose heap, condition and sentinel live in TimeoutNode statics. scheduleNode
 * works out a node's due time, inserts it and signals when it becomes the head. takeNextNode waits
 * on that condition and removes the head once it is due; the watchdog thread started on first
 * scheduling is the consumer. Neither method takes a lock itself. The companion also computes tab
 * indicator rectangles, which updateIndicatorBounds blends between two tabs.
 */
package app.measurement

import actions.StoreAction
import anim.Interpolation
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import capture.CaptureResult
import com.google.android.gms.internal.measurement.a8_2
import com.google.android.gms.internal.measurement.f6
import com.google.android.gms.internal.measurement.h6
import com.google.android.gms.internal.measurement.l6_2
import com.google.android.gms.internal.measurement.n6_2
import com.google.android.gms.internal.measurement.n8_2
import com.google.android.gms.internal.measurement.p8_2
import com.google.android.gms.internal.measurement.y7_2
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.components.ComponentRegistrar
import components.ComponentSpec
import components.InstanceCreator
import events.EventSink
import futures.ResultCallback
import gestures.ScaleHandler
import handlers.ByteSource
import mixing.ChannelMixer
import moduleresult.ModuleChoice
import modules.VersionLookup
import modules.VersionSelector
import rates.RateConverter
import records.DataSource
import records.DeviceInfo
import records.RecordMetadata
import registrars.RegistrarProcessor
import streams.TimeoutNode
import tabs.TabItemView
import threads.WatchdogThread
import tracking.EventBatch
import java.nio.ShortBuffer
import java.time.Instant
import java.util.concurrent.TimeUnit

/**
 * variant 0 to 3 picks the getFlag branch, and 3 or any other value takes the last one; no other
 * method reads it.
 */
open class NoOpHandler(@JvmField val variant: Int) : FlagReader,
    ResultCallback,
    EventSink,
    InstanceCreator,
    ByteSource,
    ChannelMixer,
    ScaleHandler,
    VersionSelector,
    RegistrarProcessor,
    com.google.android.material.internal.q_2,
    RateConverter
{
    companion object {
        @JvmField
        var sharedInstance: NoOpHandler? = null
        @JvmField
        val NO_OP_FLAG = NoOpHandler(0)
        @JvmField
        val NO_OP_BOOLEAN = NoOpHandler(1)
        @JvmField
        val NO_OP_LONG = NoOpHandler(2)
        @JvmField
        val NO_OP_FALLBACK = NoOpHandler(3)
        /**
         * Variant 7 falls into getFlag's last branch, the same as NO_OP_FALLBACK.
         */
        @JvmField
        val NO_OP_LIST = NoOpHandler(7)

        @JvmStatic
        fun scheduleNode(node: TimeoutNode) {
            val queue = TimeoutNode.queue
            // Start the watchdog as soon as we have work to do.
            if (TimeoutNode.idleSentinel == null) {
                // The sentinel and the watchdog thread are created together, only on the first
                // call; as a daemon the thread does not keep the process alive.
                TimeoutNode.idleSentinel = TimeoutNode()
                val thread = WatchdogThread("Okio Watchdog")
                thread.isDaemon = true
                thread.start()
            }

            // delay is a relative timeout in nanoseconds, and exclusive says whether the node also
            // has an absolute deadline.
            val now = System.nanoTime()
            val delay = node.timeoutNanos
            val exclusive = node.hasDeadline

            // Compute the scheduled time.
            if (delay != 0L && exclusive) {
                // Wait until whichever time is first, now + delay or the deadline.
                node.timeoutAt = Math.min(delay, node.deadlineNanoTime() - now) + now
            } else if (delay != 0L) {
                // In the branch above, a 5 s timeout with a deadline 2 s away gives now + 2 s.
                // Here only the timeout is set, so it is counted from now.
                node.timeoutAt = now + delay
            } else {
                if (!exclusive) {
                    // A node with neither a timeout nor a deadline must not be scheduled; it stops
                    // with AssertionError.
                    throw AssertionError()
                }
                // With only a deadline the value is already an absolute nanoTime, so it is used as
                // is.
                node.timeoutAt = node.deadlineNanoTime()
            }

            // Insert into the heap, keeping it sorted by node.timeoutAt.
            val heap = TimeoutNode.queue
            // The heap is 1-based, and after the count is raised the new node goes to index size,
            // so the array must be longer than size. At length 8, a count reaching 8 doubles it to
            // 16, with the old slots copied.
            val size = heap.c + 1
            heap.c = size
            val nodes = heap.d as Array<TimeoutNode?>
            if (size == nodes.size) {
                val grown = arrayOfNulls<TimeoutNode>(size * 2)
                nodes.copyInto(grown)
                heap.d = grown
            }
            heap.g(size, node)

            // A node at index 1 is the new earliest, and the signal wakes the waiter so it stops
            // waiting for a later head.
            if (node.heapIndex == 1) {
                TimeoutNode.condition.signal()
            }
        }

        @JvmStatic
        @Throws(InterruptedException::class)
        fun takeNextNode(): TimeoutNode? {
            val queue = TimeoutNode.queue
            // If the head of the queue is null, wait until someone inserts a node.
            val node = (queue.d as Array<TimeoutNode?>)[1]
            if (node == null) {
                val startNanos = System.nanoTime()
                TimeoutNode.condition.await(TimeoutNode.idleTimeoutMillis, TimeUnit.MILLISECONDS)
                // Callers treat null as "try again" and the sentinel as a sign the queue stayed
                // empty for the whole idle period.
                return when {
                    (queue.d as Array<TimeoutNode?>)[1] != null -> null // A new node was inserted.
                    // Waking before the full idle time, by a signal or spuriously, also returns
                    // null so the caller checks again.
                    System.nanoTime() - startNanos < TimeoutNode.idleTimeoutNanos -> null
                    else -> TimeoutNode.idleSentinel // No new node was inserted.
                }
            }

            // Wait until the scheduled time.
            val waitNanos = node.timeoutAt - System.nanoTime()
            // If the head is not due yet, the method waits and then returns null instead of the
            // node, because another node may have become the head meanwhile.
            if (waitNanos > 0) {
                TimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }

            // Remove that node from the queue.
            queue.n(node)
            node.state = 2
            return node
        }

        @JvmStatic
        fun createDeviceRecord(device: DeviceInfo, clientRecordId: String): RecordMetadata {
            // Only clientRecordId and device come from the caller. The other fields are fixed: 1
            // first, 0L sixth and Instant.EPOCH as the time.
            return RecordMetadata(
                1,
                "",
                DataSource(""),
                Instant.EPOCH,
                clientRecordId,
                0L,
                device
            )
        }

        @JvmStatic
        fun getTabBounds(layout: TabLayout, view: View?): RectF {
            // A null view yields an all-zero RectF.
            if (view == null) return RectF()
            // Full view bounds are used when layout.G0 is set or the view is not a TabItemView;
            // otherwise the rect is sized to the tab's content.
            val rect = if (layout.G0 || view !is TabItemView) {
                RectF(
                    view.left.toFloat(),
                    view.top.toFloat(),
                    view.right.toFloat(),
                    view.bottom.toFloat()
                )
            } else {
                val contentWidth = view.getContentWidth()
                val contentHeight = view.getContentHeight()
                val minWidthPx = com.google.android.material.internal.o_2
                    .e(view.context, 24).toInt()
                // Content narrower than the minimum is widened: content 10 with a minimum of 48
                // uses 48, while content 60 stays 60.
                val adjustedWidth = if (contentWidth < minWidthPx) {
                    minWidthPx
                } else {
                    contentWidth
                }
                // Center of the tab view.
                val originX = (view.left + view.right) / 2
                val originY = (view.top + view.bottom) / 2
                // Halves use integer division, so odd sizes lose a pixel: centre 100 with width 61
                // gives left 70 and right 130.
                RectF(
                    (originX - adjustedWidth / 2).toFloat(),
                    (originY - contentHeight / 2).toFloat(),
                    (originX + adjustedWidth / 2).toFloat(),
                    (originY + contentHeight / 2).toFloat()
                )
            }
            return rect
        }
    }

    // Same pattern as the other getFlag: read FlagDefinitions.all, call get() on one holder,
    // return another's value. Variant 2 here returns the Long without narrowing.
    override fun getFlag(): Any? {
        return when (variant) {
            0 -> {
                val definitions = FlagDefinitions.all
                y7_2.c.get()
                a8_2.b.b() as Boolean
            }
            1 -> {
                val definitions = FlagDefinitions.all
                f6.c.a.get()
                h6.a.b() as Boolean
            }
            2 -> {
                val definitions = FlagDefinitions.all
                l6_2.c.get()
                n6_2.a.b() as Long
            }
            else -> {
                n8_2.c.a.get()
                p8_2.a.b() as Boolean
            }
        }
    }

    override fun flush() {
        return
    }

    override fun getValue(): String? {
        return null
    }

    override fun remix(buffer: ShortBuffer, buffer1: ShortBuffer) {
        // Copies all remaining input unchanged; ShortBuffer.put throws BufferOverflowException
        // when the output has less room.
        buffer1.put(buffer)
    }

    override fun getRegistrar(x: androidx.appcompat.widget.x_2): Any? {
        // Delegates straight to AnalyticsConnectorRegistrar.zza with the given argument.
        return AnalyticsConnectorRegistrar.zza(x)
    }

    override fun getBytes(): ByteArray? {
        return null
    }

    // Always throws; there is no readiness answer here.
    override fun isReady(sampleRate: Float): Boolean = throw IllegalStateException("not implemented")

    // The local version is checked first here, the reverse of CompositeHandler. A nonzero local
    // version returns -1 without querying remote, and only a local 0 leads to the remote query.
    // When both are 0, selection keeps its initial value.
    override fun loadModule(context: Context, name: String, loader: VersionLookup): ModuleChoice {
        val result = ModuleChoice()
        result.localVersion = loader.getLocalVersion(context, name)
        if (result.localVersion != 0) {
            result.selection = -1
            return result
        }
        result.remoteVersion = loader.getRemoteVersion(context, name, true)
        if (result.remoteVersion != 0) {
            result.selection = 1
        }
        return result
    }

    override fun getEvents(): EventBatch {
        throw IllegalStateException("not implemented")
    }

    override fun isEmpty(): Boolean = true

    override fun onResume() = Unit

    override fun resample(buffer: ShortBuffer, inRate: Int, buffer1: ShortBuffer, outRate: Int, channels: Int) {
        // Rates must match, and channels is not checked because samples are copied as they are.
        if (inRate != outRate) throw IllegalArgumentException("Illegal use of PassThroughAudioResampler")
        buffer1.put(buffer)
    }

    override fun applyGain(elapsedSeconds: Float): Boolean {
        return false
    }

    // An argument that is not a list throws ClassCastException at the cast.
    override fun clearList(`object`: Any) {
        (`object` as MutableList<*>).clear()
    }

    override fun getRemixedSize(value: Int): Int {
        // Size is unchanged, matching remix, which writes one output sample per input sample.
        return value
    }

    override fun o(
        view: View,
        insets: androidx.core.view.k2_2,
        initialPadding: com.google.android.material.internal.r_2
    ): androidx.core.view.k2_2
    {
        // initialPadding is changed in place: insets.a() is added to field d, the fourth value
        // passed to setPaddingRelative, which is the bottom. Field b, the top, is left as it is.
        initialPadding.d += insets.a()
        // Handle padding with layout direction considered
        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val start = insets.b()
        val end = insets.c()
        // In a right-to-left layout the two values swap: insets.c() goes to start field a and
        // insets.b() to end field c; left-to-right does the reverse.
        initialPadding.a += if (isRtl) end else start
        initialPadding.c += if (isRtl) start else end
        view.setPaddingRelative(initialPadding.a, initialPadding.b, initialPadding.c, initialPadding.d)
        return insets
    }

    override fun onFailure(t: Throwable) {
        // Failures are rethrown wrapped in RuntimeException instead of being handled.
        throw RuntimeException(t)
    }

    override fun onSuccess(ok: Any?) {
        // The result is only cast: a non-null value that is not a CaptureResult throws
        // ClassCastException, and nothing else is done with it.
        val result = ok as CaptureResult?
    }

    // Neutral values: scale 1 here and offset 0 below.
    override fun getDefaultScale(): Float {
        return 1f
    }

    override fun getDefaultOffset(): Float {
        return 0f
    }

    override fun onEvent(time: Long, msg: String) {

    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(context: PackageManager, packageName: String): Array<out Signature?>? {
        // 64 is PackageManager.GET_SIGNATURES. getPackageInfo throws NameNotFoundException for an
        // unknown package, and the returned signatures array can be null.
        return context.getPackageInfo(packageName, 64).signatures
    }

    // The output keeps the input order and size. Named components are rebuilt with the same fields
    // except StoreAction(14, name, original) in the sixth constructor slot, while unnamed ones are
    // added as they are.
    fun wrapComponents(registrar: ComponentRegistrar): List<ComponentSpec?> {
        var component: ComponentSpec? = null
        val components = ArrayList<ComponentSpec?>()
        for (rawComponent in registrar.getComponents() as List<ComponentSpec>) {
            var wrappedComponent = rawComponent
            val componentName = rawComponent.name
            if (componentName != null) {
                val storeAction = StoreAction(14, componentName, rawComponent)
                component = ComponentSpec(
                    componentName,
                    rawComponent.interfaces,
                    rawComponent.dependencies,
                    rawComponent.instantiation,
                    rawComponent.type,
                    storeAction,
                    rawComponent.events
                )
                wrappedComponent = component
            }
            components.add(wrappedComponent)
        }
        return components
    }

    fun updateIndicatorBounds(
        tabInstance: TabLayout, startView: View?, endView: View?, offset: Float, indicator: Drawable
    ) {
        // A null view gives an all-zero rect, so that side's edges come from 0.
        val startBounds = getTabBounds(tabInstance, startView)
        val endBounds = getTabBounds(tabInstance, endView)
        // Only left and right move, each blended by offset between the start and end tabs through
        // Interpolation.lerp. Top and bottom are kept from the drawable's current bounds.
        indicator.setBounds(
            Interpolation.lerp(offset, startBounds.left.toInt(), endBounds.left.toInt()),
            indicator.bounds.top,
            Interpolation.lerp(offset, startBounds.right.toInt(), endBounds.right.toInt()),
            indicator.bounds.bottom
        )
    }

}

/*
 * Collects many unrelated interface implementations in one class, and the Int variant picks the
 * behaviour in getFlag, logEvent, logError and toString. The companion holds shared flag instances
 * and logging helpers that map java.util.logging levels to Android log priorities. It also has a
 * crash-report upload that loads report files, keeps the valid ones, sorts them and sends up to
 * five. Instance methods mix pairs of 16-bit samples into one, drop frames to downsample audio,
 * build a per-priority scheduling config, choose a module version with remote first, and build a
 * PlatformOpenHelper. The only shared mutable state touched here is LogRedactor.replacements, in
 * removeAccessToken.
 */
package app.measurement

import android.content.Context
import android.util.Log
import app.transport.PriorityScheduleConfig
import app.transport.PriorityTiming
import color.ColorSpec
import com.facebook.LoggingBehavior
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import com.google.android.gms.internal.measurement.a8_2
import com.google.android.gms.internal.measurement.b8_2
import com.google.android.gms.internal.measurement.d8_2
import com.google.android.gms.internal.measurement.l6_2
import com.google.android.gms.internal.measurement.n6_2
import com.google.android.gms.internal.measurement.u6_2
import com.google.android.gms.internal.measurement.w6_2
import com.google.android.gms.internal.measurement.y7_2
import crashdata.CrashReport
import dbframework.PlatformOpenHelper
import dbhelper.HelperFactory
import dbhelper.OpenHelper
import events.FragmentHook
import extractor.DiscardingTrack
import extractor.OutputSink
import extractor.SampleTrack
import extractor.SeekInfo
import handlers.LevelLogger
import holders.ValueHolder
import inject.InstanceProvider
import instrument.ReportStore
import mixing.ChannelMixer
import moduleresult.ModuleChoice
import modules.VersionLookup
import modules.VersionSelector
import org.json.JSONArray
import pools.InstanceFactory
import rates.RateConverter
import reportcallbacks.ReportOrder
import reportcallbacks.ReportUploadCallback
import reportdata.ReportLoader
import resources.ResourceFiles
import sdkutil.LogRedactor
import sdkutil.ProcessingGuard
import streams.FsPath
import textstyle.StyledText
import java.io.File
import java.nio.Buffer
import java.nio.ShortBuffer
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.logging.Level

/**
 * variant is fixed at construction: 0 to 3 pick the getFlag branch, and 3 or any other value takes
 * the last one. 5 changes toString, 15 sends logEvent and logError to standard output, and get()
 * passes a new instance with 11 to PriorityScheduleConfig.
 */
open class CompositeHandler(@JvmField val variant: Int) : FlagReader,
    InstanceFactory,
    FragmentHook,
    InstanceProvider,
    OutputSink,
    HelperFactory,
    sf.a_2,
    ValueHolder,
    LevelLogger,
    ChannelMixer,
    VersionSelector,
    RateConverter {
    companion object {
        /**
         * These shared instances differ only in variant, so each returns a different flag from
         * getFlag.
         */
        @JvmField
        val FLAG_PROVIDER = CompositeHandler(0)
        @JvmField
        val BOOL_FLAG_PROVIDER = CompositeHandler(1)
        @JvmField
        val INT_FLAG_PROVIDER = CompositeHandler(2)

        @JvmField
        val BOOLEAN_PROVIDER = CompositeHandler(3)

        @JvmStatic
        fun isNotClassFile(path: FsPath): Boolean {
            val root = ResourceFiles.root
            return !path.name.endsWith(".class", ignoreCase = true)
        }

        /**
         * Forwards unchanged to logMessage, so both entry points behave the same.
         */
        @JvmStatic
        fun logString(behavior: LoggingBehavior, tag: String, message: String) {
            logMessage(behavior, tag, message)
        }

        @JvmStatic
        fun logFormat(behavior: LoggingBehavior, tag: String, format: String, vararg args: Any?) {
            fd.l.h(behavior)
        }

        @JvmStatic
        fun logMessage(behavior: LoggingBehavior, tag: String, message: String) {
            fd.l.h(behavior)
        }

        @JvmStatic
        fun toAndroidLogLevel(level: Level): Int {
            val intLevel = level.intValue()
            return when {
                intLevel < 500 -> Log.VERBOSE
                intLevel < 800 -> Log.DEBUG
                intLevel < 900 -> Log.INFO
                intLevel < 1_000 -> Log.WARN
                else -> Log.ERROR
            }
        }

        @JvmStatic
        fun uploadCrashReports() {
            // Nothing is read or sent while ProcessingGuard reports a restriction.
            if (ProcessingGuard.isRestricted()) {
                return
            }
            val reportsDir = ReportStore.reportsDir()
            // A missing reports directory and a failed listFiles call, which returns null, both
            // end as an empty array, so the rest runs with no reports.
            val files: Array<File> = if (reportsDir == null) {
                emptyArray()
            } else {
                reportsDir.listFiles(app.quadetix.sdk.settings.a_2(8)) ?: emptyArray()
            }

            val crashInfos = ArrayList<CrashReport>(files.size)
            for (file in files) {
                crashInfos.add(ReportLoader.load(file))
            }
            // Invalid reports are dropped before sorting with ReportOrder(2), so the ones sent are
            // the first valid ones in that order.
            val sortedReports = crashInfos.filter { it.isValid() }.sortedWith(ReportOrder(2))

            // Send at most the first five reports
            val reports = JSONArray()
            // With eight valid reports the loop covers indices 0 through 4; with two it covers 0
            // and 1.
            for (index in 0 until Math.min(sortedReports.size, 5)) {
                reports.put(sortedReports[index])
            }

            // The callback gets the whole sorted list, including any reports beyond the five that
            // were put in the array.
            ReportStore.sendReports("crash_reports", reports, ReportUploadCallback(sortedReports, 1))
        }
    }

    /**
     * Each branch reads FlagDefinitions.all and calls get() on one holder before returning the
     * value of another. The casts throw ClassCastException if the stored value has another type.
     * Variant 2 narrows a Long to Int, so values outside Int range wrap.
     */
    override fun getFlag(): Any? {
        return when (variant) {
            0 -> {
                val definitions = FlagDefinitions.all
                y7_2.c.get()
                a8_2.g.b() as Boolean
            }
            1 -> {
                val definitions = FlagDefinitions.all
                u6_2.c.a.get()
                w6_2.a.b() as Boolean
            }
            2 -> {
                val definitions = FlagDefinitions.all
                l6_2.c.get()
                (n6_2.n0.b() as Long).toInt()
            }
            else -> {
                b8_2.c.a.get()
                d8_2.a.b() as Boolean
            }
        }
    }

    /**
     * Wall-clock milliseconds, so the value can jump if the device clock is changed.
     */
    override fun b(): Long = System.currentTimeMillis()

    override fun logEvent(level: Level, s: String) {
        // Variant 15 writes to standard output instead of the Android log.
        if (variant == 15) {
            println("[$level] $s")
            return
        }
        // Level.OFF has the largest integer value and would otherwise map to ERROR, so it is
        // filtered out here.
        if (level != Level.OFF) {
            Log.println(toAndroidLogLevel(level), "EventBus", s)
        }
    }

    override fun create(): Any {
        // Returns a new empty list on every call, so callers never share one.
        return ArrayList<Any?>()
    }

    override fun remix(buffer: ShortBuffer, buffer1: ShortBuffer) {
        // Each output sample consumes two input samples, so the count is bounded by half the input
        // left and by the output space. With 10 input and 3 output slots, 3 samples are written
        // and 6 are read.
        val amount = Math.min(buffer.remaining() / 2, buffer1.remaining())
        for (i in 0 until amount) {
            // Offset samples into the unsigned range
            val a = buffer.get() + 0x8000
            val b = buffer.get() + 0x8000

            // Mix the pair and keep the result inside the 16-bit range
            var result = 0xFFFF
            // When both samples are at or above the midpoint the upper-half formula is used,
            // otherwise the product scaled down by 0x8000. For example, a 0x8000 and b 0x4000
            // gives 0x4000, which shifts back to -16384.
            val mixed = if (a >= 0x8000 && b >= 0x8000) (a + b) * 2 - a * b / 0x8000 - 0xFFFF
                        else a * b / 0x8000
            // Exactly 0x10000 would become -32768 after the shift and narrowing below, so that
            // value is replaced by 0xFFFF, giving 32767.
            if (mixed != 0x10000) {
                result = mixed
            }

            // Subtracting 0x8000 restores the signed range before the sample is narrowed to Short.
            buffer1.put((result - 0x8000).toShort())
        }
    }

    override fun createClient(configuration: com.google.android.material.internal.a_2): OpenHelper {
        // Fields d, e and f are cast to the types PlatformOpenHelper takes. A null passes through,
        // while a non-null value of another type throws ClassCastException.
        val context = configuration.d as Context?
        val externalServerNonce = configuration.e as String?
        val listener = configuration.f as com.android.billingclient.api.v_2?
        val handleCollection = configuration.b
        val demec = configuration.c
        return PlatformOpenHelper(
            context,
            externalServerNonce,
            listener,
            handleCollection,
            demec
        )
    }

    override fun onAttach(childFragment: androidx.fragment.app.j0_2) {
    }

    override fun getFraction(time: Long, curve: ColorSpec): Float {
        return 0f
    }

    override fun get(): Any {
        // A new variant 11 instance is handed to PriorityScheduleConfig together with the
        // per-priority timings.
        val transportContext = CompositeHandler(11)
        val `this` = HashMap<Priority, PriorityTiming>()
        @Suppress("UNCHECKED_CAST")
        val defaultConfig = Collections.EMPTY_SET as Set<SchedulerConfig.Flag>?

        val flags = if (defaultConfig == null) throw NullPointerException("Null flags") else defaultConfig

        // DEFAULT gets 30000 ms and 86400000 ms (one day) with no flags; HIGHEST below gets 1000
        // ms and one day.
        var configuration = PriorityTiming(30000L, 86400000L, flags)
        `this`.put(Priority.DEFAULT, configuration)

        val msgPriority1 = if (defaultConfig == null) throw NullPointerException("Null flags") else defaultConfig
        configuration = PriorityTiming(1000L, 86400000L, msgPriority1)
        `this`.put(Priority.HIGHEST, configuration)

        if (defaultConfig == null) {
            throw NullPointerException("Null flags")
        }
        // VERY_LOW is the only priority given a flag, DEVICE_IDLE, in an unmodifiable set, with
        // one day for both times.
        val idleFlags: Set<SchedulerConfig.Flag>? =
            Collections.unmodifiableSet(HashSet(Arrays.asList(*arrayOf(SchedulerConfig.Flag.DEVICE_IDLE))))
        val msgPriority2 = if (idleFlags == null) throw NullPointerException("Null flags") else idleFlags
        configuration = PriorityTiming(86400000L, 86400000L, msgPriority2)
        `this`.put(Priority.VERY_LOW, configuration)

        // Every Priority constant needs an entry. The library defines DEFAULT, VERY_LOW and
        // HIGHEST, and all three are put, so only a constant without an entry makes this throw.
        if (`this`.keys.size < Priority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }

        HashMap<Any?, Any?>()
        return PriorityScheduleConfig(transportContext, `this`)
    }

    override fun loadModule(context: Context, name: String, loader: VersionLookup): ModuleChoice {
        val result = ModuleChoice()

        // Prefer the remote version
        result.remoteVersion = loader.getRemoteVersion(context, name, true)

        // A nonzero remote version returns selection 1 without ever asking for the local version.
        if (result.remoteVersion != 0) {
            result.selection = 1
            return result
        }

        // Reached only when remote is 0. A nonzero local version gives -1; when both are 0,
        // selection keeps whatever ModuleChoice starts with.
        result.localVersion = loader.getLocalVersion(context, name)

        if (result.localVersion != 0) {
            result.selection = -1
        }

        return result
    }

    override fun logError(level: Level, msg: String, throwable: Throwable) {
        if (variant == 15) {
            println("[$level] $msg")
            throwable.printStackTrace(System.out)
            return
        }
        if (level != Level.OFF) {
            // Same routing as logEvent, with the stack trace text appended after a newline.
            Log.println(toAndroidLogLevel(level), "EventBus", msg + "\n" + Log.getStackTraceString(throwable))
        }
    }

    override fun resample(buffer: ShortBuffer, inRate: Int, buffer1: ShortBuffer, outRate: Int, channels: Int) {
        // Only downsampling or equal rates with mono or stereo are accepted; anything else throws
        // before a sample is read.
        if (inRate < outRate) {
            throw IllegalArgumentException("Illegal use of DownsampleAudioResampler")
        }
        if (channels != 1 && channels != 2) {
            throw IllegalArgumentException("Illegal use of DownsampleAudioResampler. Channels:$channels")
        }
        val inFrameCount = buffer.remaining() / channels
        // The kept frame count is rounded up: 480 frames from 48000 to 44100 gives ceil(441.0) =
        // 441 kept and 39 dropped.
        var outCount = Math.ceil(outRate.toDouble() / inRate * inFrameCount).toInt()
        var dropCount = inFrameCount - outCount

        val outTotal = outCount.toFloat()
        // Both fractions start at 1 and fall toward 0 as frames are kept or dropped. When a count
        // is 0 the start value is NaN, but then the loop below does not run.
        var outRemain = outTotal / outTotal
        val dropTotal = dropCount.toFloat()
        var dropRemain = dropTotal / dropTotal

        // Spread the dropped frames evenly between the kept ones
        while (outCount > 0 && dropCount > 0) {
            // Whichever side has more of its share left acts next, and ties go to keeping a frame.
            // So for 441 kept and 39 dropped, about one frame in twelve is skipped.
            if (outRemain >= dropRemain) {
                buffer1.put(buffer.get())
                // A stereo frame is two interleaved shorts, so both are copied to keep the
                // channels aligned.
                if (channels == 2) buffer1.put(buffer.get())
                --outCount
                outRemain = outCount / outTotal
            } else {
                (buffer as Buffer).position(buffer.position() + channels)
                --dropCount
                dropRemain = dropCount / dropTotal
            }
        }
        // Any kept frames left once the drops are used up are copied as they are.
        while (outCount > 0) {
            buffer1.put(buffer.get())
            if (channels == 2) buffer1.put(buffer.get())
            --outCount
        }
    }

    override fun onChanged(owner: SeekInfo) {
    }

    fun isSpannableText(sequence: CharSequence): Boolean = sequence is StyledText

    override fun getRemixedSize(value: Int): Int {
        // Halves the size to match remix, which writes one sample for every two read; 1024 gives
        // 512.
        return value / 2
    }

    override fun reset() {
    }

    override fun createInstance(size: Int, discount: Int): SampleTrack {
        // Arguments are not used; every call returns a new DiscardingTrack.
        return DiscardingTrack()
    }

    override fun toString(): String {
        // Only variant 5 has a fixed name; other variants use the default Any.toString.
        return if (variant == 5) {
            "ZeroCornerSize"
        } else {
            super.toString()
        }
    }

    // Registers the token so that it is masked in log output
    @Synchronized
    fun removeAccessToken(accessToken: String) {
        fd.l.h(LoggingBehavior.INCLUDE_ACCESS_TOKENS)

        synchronized(this) {
            // Every token maps to the same placeholder; registering a token twice just replaces
            // its entry.
            LogRedactor.replacements.put(accessToken, "ACCESS_TOKEN_REMOVED")
        }
    }

}

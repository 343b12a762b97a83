/*
 * Collects static helpers in a companion object and implements boundary lookups on top of two
 * abstract link finders. putParameter, routeParameter and getParameter all consult
 * classifyParameter and the same IAPParameters entry, so a key's classification decides where it
 * is stored and where it is read back. Other helpers build Health Connect permission strings, trim
 * formatted numbers, build serial descriptors, pack floats with a unit type into a Long and check
 * those types, and validate indexes. The Compose helpers remember a tracker or binding per key set
 * and register a lifecycle observer that is removed when the effect is disposed. The only shared
 * state is the mutable config field, which getInstance fills on first use.
 */
package app

import android.os.Bundle
import android.support.v4.media.session.c_2
import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.e0_2
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.facebook.appevents.OperationalDataEnum
import com.facebook.appevents.ParameterClassification
import com.google.android.gms.internal.play_billing.n2_2
import java.util.Locale
import kotlin.collections.x_2
import lifecycle.LifecycleBinding
import lifecycle.LifecycleTracker
import lifecycle.LocalLifecycleOwner
import locale.LocaleConfig
import params.OperationalParams
import permission.RecordTypeNames
import app.text.segment.BoundaryProvider
import element.SerialDescriptor
import element.SerialDescriptorBuilder
import serial.SerialDescriptorImpl
import serial.StructureKind
import settings.Defaults
import unit.UnitChecks
import unit.UnitType
import unit.UnitValue

abstract class SharedLookup : BoundaryProvider {

    companion object {
        /**
         * Stays null until getInstance runs; since it is a public var, any caller may replace it,
         * and getInstance then returns the replacement.
         */
        @JvmField
        var config: LocaleConfig? = null

        /**
         * Routes a parameter to the bundle, the operational data or both, depending on its
         * [ParameterClassification]. A missing bundle or operational data is created when needed.
         *
         * @return the (possibly new) bundle and operational data
         */
        @JvmStatic
        fun putParameter(
            key: String,
            value: String,
            bundle: Bundle?,
            operationalData: OperationalParams?
        ): Pair<Bundle?, OperationalParams?>{
            // The classification alone picks the destination; a key in neither lookup set falls
            // through to CustomData and goes to the bundle.
            val classification = classifyParameter(key)
            // The same IAPParameters data type is used by classifyParameter and getParameter, so
            // values written here are found by those lookups.
            val dataType = OperationalDataEnum.IAPParameters

            var newOperationalData = operationalData
            var newBundle = bundle
            when (classification) {
                ParameterClassification.CustomData -> {
                    // A bundle is created only in the branches that write to it; for
                    // OperationalData the incoming bundle, possibly null, is returned unchanged.
                    newBundle = bundle ?: Bundle()
                    newBundle.putCharSequence(key, value)
                }

                ParameterClassification.OperationalData -> {
                    newOperationalData = operationalData ?: OperationalParams()
                    newOperationalData.addParameter(dataType, key, value)
                }

                ParameterClassification.CustomAndOperationalData -> {
                    newOperationalData = operationalData ?: OperationalParams()
                    newBundle = bundle ?: Bundle()
                    newOperationalData.addParameter(dataType, key, value)
                    newBundle.putCharSequence(key, value)
                }
            }
            // Callers must use the returned pair, because a bundle or OperationalParams created
            // here is not visible through the arguments.
            return Pair(newBundle, newOperationalData)
        }

        /**
         * Routes [key]/[value] based on its [ParameterClassification].
         *
         * - [ParameterClassification.CustomData] → put into [bundle]
         * - [ParameterClassification.OperationalData] → add to [operationalData]
         * - [ParameterClassification.CustomAndOperationalData] → add to both
         */
        @JvmStatic
        fun routeParameter(
            key: String,
            value: String,
            bundle: Bundle,
            operationalData: OperationalParams
        ) {
            val dataType = OperationalDataEnum.IAPParameters
            // Unlike putParameter, both containers must already exist; they are mutated in place
            // and nothing is returned.
            when (classifyParameter(key)) {
                ParameterClassification.CustomData ->
                    bundle.putCharSequence(key, value)

                ParameterClassification.OperationalData -> {
                    operationalData.addParameter(dataType, key, value)
                }

                ParameterClassification.CustomAndOperationalData -> {
                    operationalData.addParameter(dataType, key, value)
                    bundle.putCharSequence(key, value)
                }
            }
        }

        /**
         * Reads the parameter for [key] from the [OperationalParams] or falls back to the [bundle].
         */
        @JvmStatic
        fun getParameter(
            key: String,
            bundle: Bundle?,
            operationalData: OperationalParams?
        ): Any? {
            val dataType = OperationalDataEnum.IAPParameters
            // Operational data takes priority. The bundle is read only when operationalData is
            // null, has no IAPParameters entry, or that map holds no non-null value for key; for
            // example, a key stored only through the CustomData branch is found in the bundle.
            return operationalData
                ?.takeIf { it.parameters.containsKey(dataType) }
                ?.let { it.parameters[dataType] as Map<*, *>? }
                ?.get(key)
                ?: bundle?.getCharSequence(key)
        }

        /**
         * Returns the [ParameterClassification] of [parameter] by
         * checking the [OperationalParams] lookups.
         */
        @JvmStatic
        fun classifyParameter(parameter: String): ParameterClassification {
            val map = OperationalParams.parameterClassifications
            val dataType = OperationalDataEnum.IAPParameters
            // The map entry for IAPParameters is cast to a Pair, and the results of e() and i()
            // are cast to the two sets of names; a missing entry leaves both sets null.
            val operationalDataSet = (map[dataType] as Pair<*, *>?)?.e() as Set<String>?
            val customAndOperationalDataSet = (map[dataType] as Pair<*, *>?)?.i() as Set<String>?
            return when {
                // The operational set is checked first, so a name in both sets is classified
                // OperationalData; null sets or unknown names yield CustomData.
                operationalDataSet?.contains(parameter) == true ->
                    ParameterClassification.OperationalData

                customAndOperationalDataSet?.contains(parameter) == true ->
                    ParameterClassification.CustomAndOperationalData

                else -> ParameterClassification.CustomData
            }
        }

        @JvmStatic
        fun getInstance(): LocaleConfig {
            // The config is built on the first call with default settings and the device's default
            // locale, then cached; later calls return the same object.
            if (config == null) {
                config = LocaleConfig(0).apply {
                    defaults = Defaults.DEFAULT
                    locale = Locale.getDefault()
                }
            }
            return config!!
        }

        /**
         * Returns `"android.permission.health.READ_<DataType>"` for the given
         * record type.
         */
        @JvmStatic
        public fun readPermission(recordType: kotlin.jvm.internal.f_2): String {
            val recordTypes = RecordTypeNames.recordTypes as Map<Any?, Any?>
            // An unknown record type throws IllegalArgumentException before any permission string
            // is built.
            if (recordTypes[recordType] == null) {
                throw IllegalArgumentException("Given recordType is not valid : " + recordType + ".simpleName")
            }
            // The permission is the fixed READ_ prefix followed by the name mapped for recordType
            // in RecordTypeNames.
            return "android.permission.health.READ_" + recordTypes[recordType] as String
        }

        /**
         * Returns `"android.permission.health.WRITE_<DataType>"` for the given
         * record type.
         */
        @JvmStatic
        public fun writePermission(recordType: kotlin.jvm.internal.f_2): String {
            // Uses the same lookup and validation as readPermission, but with the WRITE_ prefix.
            val recordTypes = RecordTypeNames.recordTypes as Map<Any?, Any?>
            if (recordTypes[recordType] == null) {
                throw IllegalArgumentException("Given recordType is not valid : " + recordType + ".simpleName")
            }
            return "android.permission.health.WRITE_" + recordTypes.getOrDefault(recordType, "") as String
        }

        /**
         * Appends [value] formatted with `%.<precision>g` (precision clamped to 0..17) to [builder],
         * dropping trailing zeros of the fraction when the result has no exponent.
         */
        @JvmStatic
        fun appendFormatted(value: Double, precision: Int, builder: StringBuilder) {
            // Precision is clamped to 0..17, so -3 becomes 0 and 20 becomes 17.
            var digits = precision
            if (digits < 0) {
                digits = 0
            } else if (digits > 17) {
                digits = 17
            }
            // The format string is built by passing the clamped digits, "%." and "g" to d_2.i.
            val format = androidx.compose.ui.graphics.colorspace.d_2.i(digits, "%.", "g")
            // Locale.US keeps '.' as the decimal separator, which the scan and trimming below rely
            // on.
            val formatted = String.format(Locale.US, format, value)
            var hasDot = false
            var hasExponent = false
            // The scan stops at the first 'e' or 'E'; trailing zeros in front of an exponent
            // belong to the mantissa and are kept, so "1.500e+10" is appended unchanged.
            for (c in formatted) {
                if (c == '.') {
                    hasDot = true
                } else if (c == 'e' || c == 'E') {
                    hasExponent = true
                    break
                }
            }
            if (hasDot && !hasExponent) {
                val trimmed = StringBuilder(formatted)
                var end = trimmed.length - 1
                // The loop always stops, at the latest at the '.', because hasDot guarantees one
                // exists.
                while (trimmed[end] == '0') {
                    end--
                }
                trimmed.delete(end + 1, trimmed.length)
                // After the delete, end is the last index; "2.50000" becomes "2.5", while
                // "3.00000" first becomes "3." and then drops the dot to give "3".
                if (trimmed[end] == '.') {
                    trimmed.deleteCharAt(end)
                }
                builder.append(trimmed)
                return
            }
            builder.append(formatted)
        }

        /**
         * Builds a descriptor named [serialName] of the given [kind], filled in by [builder].
         */
        @JvmStatic
        fun buildSerialDescriptor(
            serialName: String,
            kind: c_2,
            typeParameters: Array<SerialDescriptor>,
            builder: (SerialDescriptorBuilder) -> Unit
        ): SerialDescriptorImpl {
            // Both checks run before the builder lambda, so an invalid name or kind never reaches
            // the caller's code.
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            if (kind.equals(StructureKind.CLASS)) {
                throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            }
            val descriptorBuilder = SerialDescriptorBuilder(serialName)
            // The lambda fills descriptorBuilder first, so the element count read below includes
            // everything it added.
            builder.invoke(descriptorBuilder)
            return SerialDescriptorImpl(
                serialName,
                kind,
                descriptorBuilder.elements.size,
                x_2.K(typeParameters),
                descriptorBuilder
            )
        }

        /** Fails when the unit type bits of [value] are unspecified. */
        @JvmStatic
        fun checkSpecified(value: Long) {
            // The mask keeps only the unit type bits; if they are zero, the value carries no type
            // and the operation is rejected.
            if ((value and 0xff00000000L) == 0L) {
                UnitChecks.fail("Cannot perform operation for Unspecified type.")
            }
        }

        /** Fails when either value has an unspecified unit type or both types differ. */
        @JvmStatic
        fun checkSameType(first: Long, second: Long) {
            // Both operands must carry a type before their types are compared, so an unspecified
            // operand reports the unspecified message, not a mismatch.
            if ((first and 0xff00000000L) == 0L || (0xff00000000L and second) == 0L) {
                UnitChecks.fail("Cannot perform operation for Unspecified type.")
            }
            // The types are extracted with UnitValue.typeOf, and the message names both of them
            // through UnitType.describe.
            if (!UnitType.isSame(UnitValue.typeOf(first), UnitValue.typeOf(second))) {
                UnitChecks.fail(
                    "Cannot perform operation for " + UnitType.describe(UnitValue.typeOf(first)) +
                        " and " + UnitType.describe(UnitValue.typeOf(second))
                )
            }
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid element indexes are 0 until size; for size 3, index 3 throws.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException(
                    androidx.compose.ui.graphics.colorspace.d_2.m("index: ", index, size, ", size: ")
                )
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // A position may equal size, such as an insertion point at the end; for size 3, index
            // 3 passes and index 4 throws.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(
                    androidx.compose.ui.graphics.colorspace.d_2.m("index: ", index, size, ", size: ")
                )
            }
        }

        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order. fromIndex -1 throws IndexOutOfBoundsException;
            // fromIndex 5, toIndex 2, size 3 passes this check and fails below with
            // IllegalArgumentException; fromIndex equal to toIndex is an allowed empty range.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException(
                    n2_2.o("fromIndex: ", ", toIndex: ", ", size: ", fromIndex, toIndex).append(size)
                        .toString()
                )
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException(
                    androidx.compose.ui.graphics.colorspace.d_2.m("fromIndex: ", fromIndex, toIndex, " > toIndex: ")
                )
            }
        }

        /**
         * Returns the resolved color for the given [colorRes], using the current context's theme.
         */
        @JvmStatic
        @Composable
        @ReadOnlyComposable
        fun resolveColor(
            @ColorRes colorRes: Int,
        ): Long {
            // Only composition locals are read here, as @ReadOnlyComposable requires; the theme
            // comes from the current context.
            val context = LocalContext.current
            val resources = LocalResources.current
            val theme = context.theme
            // The resolved integer color from getColor is passed to e0_2.c to produce the Long
            // result.
            return e0_2.c(resources.getColor(colorRes, theme))
        }

        /** Packs a double value with unit type 1 into the upper bits. */
        @JvmStatic
        fun packDouble(value: Double): Long {
            // 4294967296L equals 1 shl 32, so type 1 sits just above the 32 float bits; the Double
            // is narrowed to Float, which loses precision.
            return pack(value.toFloat(), 4294967296L)
        }

        /** Packs an int value with unit type 1 into the upper bits. */
        @JvmStatic
        fun packInt(value: Int): Long {
            // Converting Int to Float is exact only up to 2^24 in magnitude; for example, 16777217
            // packs as 16777216.
            return pack(value.toFloat(), 4294967296L)
        }

        /** Combines the unit type bits with the raw bits of [value] in the low 32 bits. */
        @JvmStatic
        fun pack(value: Float, unitType: Long): Long {
            // The 0xffffffffL mask is needed because toLong() sign-extends the raw bits; -1f
            // (0xBF800000) would otherwise fill the upper 32 bits and overwrite the type.
            return unitType or (value.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        val Throwable.isInterrupted: Boolean
            get() {
                // The cause chain is followed recursively and is true if any link is an
                // InterruptedException; the walk stops at a null cause or a throwable that is its
                // own cause.
                val thisCause = cause
                val isLocallyInterrupted = this is InterruptedException
                return isLocallyInterrupted ||
                        if (this == thisCause || thisCause == null) false else thisCause.isInterrupted
            }

        /**
         * Remembers a [LifecycleTracker] for [key] and [lifecycleOwner] and binds it via
         * [bindLifecycleObserver].
         */
        @JvmStatic
        @Composable
        fun observeLifecycleTracker(
            key: Any?,
            lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
            onLifecycleChange: (LifecycleTracker) -> Unit,
        ) {
            // A new tracker is made only when key or lifecycleOwner changes, and the new instance
            // then restarts the DisposableEffect in bindLifecycleObserver.
            val tracker = remember(key, lifecycleOwner) {
                LifecycleTracker(lifecycleOwner.lifecycle)
            }
            bindLifecycleObserver(
                lifecycleOwner = lifecycleOwner,
                featureDiscovery = tracker,
                onLifecycleChange = onLifecycleChange
            )
        }

        /**
         * Observes the lifecycle of [lifecycleOwner] while in composition and reports changes
         * through [onLifecycleChange].
         */
        @JvmStatic
        @Composable
        fun bindLifecycleObserver(
            lifecycleOwner: LifecycleOwner,
            featureDiscovery: LifecycleTracker,
            onLifecycleChange: (LifecycleTracker) -> Unit,
        ) {
            DisposableEffect(lifecycleOwner, featureDiscovery) {
                // Every lifecycle event calls the callback with the same tracker, and the event
                // itself is ignored; the callback is the one captured when the effect started.
                val observer = LifecycleEventObserver { _, _ -> onLifecycleChange(featureDiscovery) }
                lifecycleOwner.lifecycle.addObserver(observer)

                // The observer is removed when the call leaves composition or the effect keys
                // change, so only one observer per owner/tracker pair is ever registered.
                onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }
        }

        /**
         * Remembers a [LifecycleBinding] keyed on [controlled], [statistics] and [lifecycleOwner]
         * and binds it via [bindLifecycleBinding].
         */
        @JvmStatic
        @Composable
        fun observeLifecycle(
            controlled: Boolean?,
            statistics: Any?,
            lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
            onLifecycleChange: (LifecycleBinding) -> Unit,
        ) {
            // Besides the owner, the binding is also recreated when controlled or statistics
            // change, which re-registers the observer.
            val targetObserver = remember(controlled, statistics, lifecycleOwner) {
                LifecycleBinding(lifecycleOwner.lifecycle)
            }
            bindLifecycleBinding(
                lifecycleOwner = lifecycleOwner,
                featureDiscovery = targetObserver,
                onLifecycleChange = onLifecycleChange
            )
        }

        /**
         * Observes the lifecycle of [lifecycleOwner] while in composition and reports changes
         * through [onLifecycleChange].
         */
        @JvmStatic
        @Composable
        fun bindLifecycleBinding(
            lifecycleOwner: LifecycleOwner,
            featureDiscovery: LifecycleBinding,
            onLifecycleChange: (LifecycleBinding) -> Unit,
        ) {
            // Follows the same add/remove pattern as bindLifecycleObserver, but passes a
            // LifecycleBinding to the callback.
            DisposableEffect(lifecycleOwner, featureDiscovery) {
                val observer = LifecycleEventObserver { _, _ -> onLifecycleChange(featureDiscovery) }
                lifecycleOwner.lifecycle.addObserver(observer)

                onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }
        }

        /**
         * Remembers a [LifecycleBinding] keyed on [statistics] and [lifecycleOwner] and binds it
         * via [bindLifecycleBinding].
         */
        @JvmStatic
        @Composable
        fun observeLifecycleOwner(
            statistics: Any?,
            lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
            onLifecycleChange: (LifecycleBinding) -> Unit,
        ) {
            // Unlike observeLifecycle, only statistics and the owner decide when a new binding is
            // created.
            val targetObserver = remember(statistics, lifecycleOwner) {
                LifecycleBinding(lifecycleOwner.lifecycle)
            }
            bindLifecycleBinding(
                lifecycleOwner = lifecycleOwner,
                featureDiscovery = targetObserver,
                onLifecycleChange = onLifecycleChange
            )
        }
    }

    // Each lookup returns -1 when there is no boundary.
    override fun nextStartBoundary(i: Int): Int {
        // A forward boundary counts only if findFirstLink finds another link after it; if
        // findFirstLink(2) is 5 and findFirstLink(5) is -1, the result is -1.
        val boundary = findFirstLink(i)
        if (boundary == -1) return -1
        return if (findFirstLink(boundary) == -1) -1 else boundary
    }

    /**
     * Mirrors nextStartBoundary in the backward direction: the found boundary needs a further
     * findSecondLink hit before it.
     */
    override fun previousEndBoundary(i: Int): Int {
        val boundary = findSecondLink(i)
        if (boundary == -1) return -1
        return if (findSecondLink(boundary) == -1) -1 else boundary
    }

    /**
     * Unlike previousEndBoundary, the first hit is returned directly, with no second lookup.
     */
    override fun previousStartBoundary(i: Int): Int {
        return findSecondLink(i)
    }

    override fun nextEndBoundary(i: Int): Int {
        return findFirstLink(i)
    }

    /**
     * Used by every forward lookup; nextStartBoundary calls it twice, so a hit must also lead to a
     * later link.
     */
    abstract fun findFirstLink(i: Int): Int

    abstract fun findSecondLink(i: Int): Int
}

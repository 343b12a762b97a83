/*
 * Holds a user's search selections across several criteria and turns them into multi-valued query
 * maps for three searches: activities, trails and posts. The activity map is the trail map plus
 * date-range and period entries. Posts use only the popular keywords, joined into one value.
 * count() tallies the active selections, and getDistance() wraps the kilometre value as an ICU
 * Measure. Parceling is done by hand, so writeToParcel and CREATOR must handle fields in exactly
 * the same order: each set's size before its entries, and a 0/1 flag before each nullable value.
 */
package net.evvoro.evvoro.presentation.model

import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.os.Parcel
import android.os.Parcelable

import java.text.DateFormat
import java.util.Date
import kotlinx.parcelize.parcelableCreator

import net.evvoro.evvoro.data.remote.dto.PopularKeyword
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.domain.enums.FitnessLevel
import net.evvoro.evvoro.domain.enums.RiskLevel
import net.evvoro.evvoro.presentation.enums.FilterDateRange
import net.evvoro.evvoro.presentation.enums.FilterDuration
import net.evvoro.evvoro.presentation.enums.FilterRegion
import net.evvoro.evvoro.presentation.enums.FilterSort

/**
 * The sets are mutable, and data class copy() is shallow. A copy shares these same set instances,
 * so adding to a copy's set also changes the original.
 */
data class SearchFilter(
    val regions: MutableSet<FilterRegion> = mutableSetOf(),
    val activityTypes: MutableSet<ActivityType> = mutableSetOf(),
    val durations: MutableSet<FilterDuration> = mutableSetOf(),
    val fitnessLevels: MutableSet<FitnessLevel> = mutableSetOf(),
    val riskLevels: MutableSet<RiskLevel> = mutableSetOf(),
    val popularKeywords: MutableSet<PopularKeyword> = mutableSetOf(),
    var sort: FilterSort? = null,
    var distanceInKm: Double? = null,
    var dateRange: FilterDateRange = FilterDateRange.ALL,
    var period: Pair<Date, Date>? = null,
) : Parcelable {
    /**
     * A key is added only when it has a value. Empty sets and null fields add nothing, so a
     * default filter yields an empty map.
     */
    val queryParameterForActivities: Map<String, List<String>> get() {
        return buildMap {
            if (regions.isNotEmpty()) put("regions", regions.map { it.queryParameter })
            if (activityTypes.isNotEmpty()) put("activity-types", activityTypes.map { it.type })
            if (durations.isNotEmpty()) put("durations", durations.map { it.queryParameter })
            if (fitnessLevels.isNotEmpty()) put("fitness-levels", fitnessLevels.map { it.queryParameter })
            if (riskLevels.isNotEmpty()) put("risk-levels", riskLevels.map { it.level.toString() })
            sort?.run {
                put("order", listOf(queryParameter))
            }
            // Distance is sent only when positive, truncated to a whole number: 12.7 becomes "12",
            // while 0.0 or a negative value is left out.
            distanceInKm?.run {
                if (this > 0) {
                    put("distance", listOf(toInt().toString()))
                }
            }
            // The date-range entry appears only when the current range has a non-null query
            // parameter.
            dateRange.queryParameter?.run {
                put("date-range", listOf(this))
            }
            period?.run {
                // The short date style follows the device's default locale, so the period strings
                // vary with locale settings.
                val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT)
                put(
                    "period",
                    listOf(
                        dateFormat.format(period!!.first),
                        dateFormat.format(period!!.second)
                    )
                )
            }
        }
    }

    /**
     * Builds the same entries as the activity query, without date range or period.
     */
    val queryParameterForTrails: Map<String, List<String>> get() {
        return buildMap {
            if (regions.isNotEmpty()) put("regions", regions.map { it.queryParameter })
            if (activityTypes.isNotEmpty()) put("activity-types", activityTypes.map { it.type })
            if (durations.isNotEmpty()) put("durations", durations.map { it.queryParameter })
            if (fitnessLevels.isNotEmpty()) put("fitness-levels", fitnessLevels.map { it.queryParameter })
            if (riskLevels.isNotEmpty()) put("risk-levels", riskLevels.map { it.level.toString() })
            sort?.run {
                put("order", listOf(queryParameter))
            }
            distanceInKm?.run {
                if (this > 0) {
                    put("distance", listOf(toInt().toString()))
                }
            }
        }
    }

    val queryParameterForPosts: Map<String, List<String>> get() {
        return buildMap {
            // Keywords "a" and "b" produce query = ["a,b"], a single comma-joined value rather
            // than one value per keyword.
            if (popularKeywords.isNotEmpty()) put("query", listOf(popularKeywords.joinToString(",") { it.keyword }))
        }
    }

    /**
     * Example: two regions, a distance of 5.0, a date range other than ALL or PERIOD, and no
     * period gives 2 + 1 + 1 = 4. Any non-null distance counts here, including 0.0, even though
     * the query builders omit it.
     */
    fun count(): Int {
        // A PERIOD date range is counted through the period itself
        return regions.size + activityTypes.size + durations.size + fitnessLevels.size +
                riskLevels.size + popularKeywords.size +
                (if (distance != null) 1 else 0) +
                (if (dateRange == FilterDateRange.ALL || dateRange == FilterDateRange.PERIOD) 0 else 1) +
                (if (period == null) 0 else 1)
    }

    /**
     * Returns null when no distance has been chosen, which count() relies on.
     */
    val distance: Measure? get() {
        distanceInKm?.run {
            return Measure(this, MeasureUnit.KILOMETER)
        }
        return null
    }

    override fun describeContents() = 0

    /**
     * Enum sets are written by constant name and read back with valueOf. Renaming a constant makes
     * a previously written parcel fail to restore.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeInt(regions.size)
            regions.forEach { e -> it.writeString(e.name) }
            it.writeInt(activityTypes.size)
            activityTypes.forEach { e -> e.writeToParcel(it, flags) }
            it.writeInt(durations.size)
            durations.forEach { e -> it.writeString(e.name) }
            it.writeInt(fitnessLevels.size)
            fitnessLevels.forEach { e -> it.writeString(e.name) }
            it.writeInt(riskLevels.size)
            riskLevels.forEach { e -> it.writeString(e.name) }
            it.writeInt(popularKeywords.size)
            popularKeywords.forEach { e -> e.writeToParcel(it, flags) }
            // A 1 flag is followed by the value, and a 0 marks null. The reader checks the flag
            // before reading anything.
            sort?.run {
                it.writeInt(1)
                writeToParcel(it, flags)
            } ?: it.writeInt(0)
            distanceInKm?.run {
                it.writeInt(1)
                it.writeDouble(this)
            } ?: it.writeInt(0)
            dateRange.writeToParcel(it, flags)
            it.writeSerializable(period)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchFilter> = object : Parcelable.Creator<SearchFilter> {
            override fun createFromParcel(parcel: Parcel) =
                SearchFilter(
                    regions = linkedSetOf<FilterRegion>().apply {
                        // Each set is rebuilt as a LinkedHashSet, in parcel order. valueOf throws
                        // IllegalArgumentException for a name that no longer exists.
                        repeat(parcel.readInt()) { add(FilterRegion.valueOf(parcel.readString()!!)) }
                    },
                    activityTypes = linkedSetOf<ActivityType>().apply {
                        repeat(parcel.readInt()) { add(ActivityType.CREATOR.createFromParcel(parcel)) }
                    },
                    durations = linkedSetOf<FilterDuration>().apply {
                        repeat(parcel.readInt()) { add(FilterDuration.valueOf(parcel.readString()!!)) }
                    },
                    fitnessLevels = linkedSetOf<FitnessLevel>().apply {
                        repeat(parcel.readInt()) { add(FitnessLevel.valueOf(parcel.readString()!!)) }
                    },
                    riskLevels = linkedSetOf<RiskLevel>().apply {
                        repeat(parcel.readInt()) { add(RiskLevel.valueOf(parcel.readString()!!)) }
                    },
                    popularKeywords = linkedSetOf<PopularKeyword>().apply {
                        repeat(parcel.readInt()) { add(PopularKeyword.CREATOR.createFromParcel(parcel)) }
                    },
                    sort = if (parcel.readInt() == 0) null else parcelableCreator<FilterSort>().createFromParcel(parcel),
                    distanceInKm = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    dateRange = parcelableCreator<FilterDateRange>().createFromParcel(parcel),
                    period = parcel.readSerializable() as Pair<Date, Date>?
                )

            override fun newArray(size: Int) = arrayOfNulls<SearchFilter>(size)
        }
    }
}

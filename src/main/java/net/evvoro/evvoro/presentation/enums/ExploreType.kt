/*
 * Lists the explore categories and gives each a title, a URL path, its filter sections and its
 * index among the search result pages. getUri joins the fixed site root with urlPath. Values are
 * parcelled by constant name.
 */
package net.evvoro.evvoro.presentation.enums

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import net.evvoro.evvoro.R

enum class ExploreType : Parcelable {
    TRAILS,
    ACTIVITIES,
    POSTS,
    MEMBERS;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<ExploreType> {
        override fun createFromParcel(parcel: Parcel) = ExploreType.valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<ExploreType>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExploreType> = Creator()
    }

    @StringRes
    fun getStringID(): Int = when (this) {
        TRAILS -> R.string.filter_tab_trails
        ACTIVITIES -> R.string.filter_tab_activities
        MEMBERS -> R.string.explore_paging_view_page_title_user
        POSTS -> R.string.filter_tab_knowledge
    }

    val urlPath: String
        get() = when (this) {
            TRAILS -> "/explore/trails"
            ACTIVITIES -> "/explore/activities"
            MEMBERS -> "/explore/members"
            POSTS -> "/explore/posts"
        }

    /**
     * This is plain string concatenation, and urlPath already begins with a slash, so the root
     * must not end with one; TRAILS gives the root followed by /explore/trails.
     */
    val uri: Uri get() = Uri.parse("https://trailsite.example" + urlPath)

    /**
     * TRAILS and ACTIVITIES share REGION, FITNESS_LEVEL and DISTANCE. POSTS and MEMBERS fall to
     * else and get an empty list.
     */
    fun getFilterSections(): List<FilterSection> = when (this) {
        TRAILS -> listOf(
            FilterSection.REGION,
            FilterSection.RECOMMENDED_TIME,
            FilterSection.FITNESS_LEVEL,
            FilterSection.RISK_LEVEL,
            FilterSection.DISTANCE,
        )

        ACTIVITIES -> listOf(
            FilterSection.REGION,
            FilterSection.ACTIVITY_TYPE,
            FilterSection.TIME,
            FilterSection.FITNESS_LEVEL,
            FilterSection.DATE_RANGE,
            FilterSection.DISTANCE,
        )

        else -> emptyList()
    }

    /**
     * The indices are written out rather than taken from ordinal, so reordering the constants
     * leaves them unchanged.
     */
    val searchResultPageIndex: Int get() = when (this) {
        TRAILS -> 0
        ACTIVITIES -> 1
        POSTS -> 2
        MEMBERS -> 3
    }
}

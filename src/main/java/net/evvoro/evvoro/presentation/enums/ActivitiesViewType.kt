/*
 * Describes which list of activities or routes a screen shows. It is Serializable, and two
 * variants carry data. The derived properties map each variant to an import flag, a linked gear
 * list and a title string. The flag and the title use exhaustive `when` with no `else`, so a new
 * variant won't compile until both map it.
 */
package net.evvoro.evvoro.presentation.enums

import androidx.annotation.StringRes
import java.io.Serializable

import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.remote.dto.GearList

sealed class ActivitiesViewType : Serializable {
  data object MyActivities : ActivitiesViewType()

  data object DownloadedRoutes : ActivitiesViewType()

  /**
   * isImport drives two results. With true, import is true and the title is the downloaded-routes
   * string. With false, import is false and the title is the my-activities string.
   */
  data class ReferenceRoutes(
    val isImport: Boolean
  ) : ActivitiesViewType()

  /** Activities linked to a specific gear list. */
  data class LinkedActivities(
    val gearList: GearList?
  ) : ActivitiesViewType()

  data object OnlineActivities : ActivitiesViewType()

  /** True for downloaded routes and for reference routes marked as imported. */
  val import
    get(): Boolean {
      return when (val viewType = this) {
        is MyActivities -> false
        is LinkedActivities -> false
        is DownloadedRoutes -> true
        is ReferenceRoutes -> viewType.isImport
        is OnlineActivities -> false
      }
    }

  /** If this is the [LinkedActivities] type, this is the gear list associated. */
  val linkedGearList
    get(): GearList? {
      // The `else` covers every type but LinkedActivities. LinkedActivities(gearList = null) also
      // yields null, so a null result doesn't tell the types apart.
      val viewType = this
      return when (viewType) {
        is LinkedActivities -> viewType.gearList
        else -> null
      }
    }

  /** Resource id for the string that describes the current type, or 0 if there is none. */
  val stringID: Int
    @StringRes get() = when (this) {
      MyActivities -> R.string.general_my_activities
      is DownloadedRoutes -> R.string.general_downloaded_routes
      is ReferenceRoutes -> if (this.isImport) R.string.general_downloaded_routes else R.string.general_my_activities
      is LinkedActivities -> R.string.hikes_view_navigation_title_linked_activities
      is OnlineActivities -> 0
    }
}

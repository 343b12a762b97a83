/*
 * Lists the activity editor's tabs, with declaration order setting each ordinal. stringID has no
 * `else`, so a new tab needs a title before this compiles.
 */
package net.evvoro.evvoro.presentation.enums

import androidx.annotation.StringRes
import net.evvoro.evvoro.R

enum class ActivityEditorTab {
  BASIC,
  ROUTE_INFORMATION,
  DESCRIPTION,
  AFTERWORD;

  val stringID: Int
    @StringRes get() =
      when (this) {
        BASIC -> R.string.general_basic_info
        ROUTE_INFORMATION -> R.string.general_route_information
        DESCRIPTION -> R.string.general_activity_description
        AFTERWORD -> R.string.hike_details_item_title_afterword
      }
}

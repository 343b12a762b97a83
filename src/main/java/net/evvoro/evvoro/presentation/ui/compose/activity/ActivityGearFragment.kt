/*
 * The gear list bound to an activity, opened from the activity details: a GearListFragment for the
 * activity's gear list ID.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import android.os.Bundle
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.fragment.GearListFragment

class ActivityGearFragment : GearListFragment() {
    companion object {
        fun newInstance(activity: Hike) = ActivityGearFragment().apply {
            arguments = Bundle().apply { activity.gearListID?.let { putSerializable(BundleKey.GEAR_LIST_ID.key, it) } }
        }
    }
}

/*
 * Chooses which screen to push after hikes are uploaded, and forwards upload-success URIs to the
 * activity's handler.
 */
package net.evvoro.evvoro.presentation.ui.activity

import android.net.Uri
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.presentation.enums.ActivitiesViewType
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import net.evvoro.evvoro.presentation.ui.fragment.activity.ActivitiesFragment
import net.evvoro.evvoro.presentation.ui.fragment.activity.ActivityDetailsFragment

object UploadSuccessHelpers {
    fun pushHikeFragment(hikes: List<Hike>, activity: MainActivity) {
        // Two or more hikes open the MyActivities list, and exactly one opens that hike's details
        // by id. An empty list leaves fragment null, so nothing is pushed.
        val fragment: ComposableBaseFragment? = if (hikes.size > 1) {
            ActivitiesFragment.newInstance(ActivitiesViewType.MyActivities)
        } else {
            val hike = hikes.firstOrNull()
            hike?.let { ActivityDetailsFragment.newInstance(it.id) }
        }
        fragment?.let { activity.pushFragment(it) }
    }

    fun handleUploadSuccessUri(uri: Uri, activity: MainActivity): Boolean {
        // Returns the handler's own Boolean unchanged. SaveUploadedHikes calls this from its retry
        // action.
        return activity.handleActivitiesUploadSuccessNotification(uri)
    }
}

/*
 * Shows a hike's fragment on the main dispatcher from any coroutine, then reports success.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.posts

import androidx.fragment.app.Fragment
import net.evvoro.evvoro.presentation.ui.fragment.activity.ActivityDetailsFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import net.evvoro.evvoro.data.local.room.entity.Hike

internal suspend fun pushHikeFragment(hike: Hike, pushFragment: (Fragment) -> Unit): Boolean {
    // Suspends until showHikeFragment finishes on Main, so the result is always true.
    withContext(Dispatchers.Main) { showHikeFragment(hike, pushFragment) }
    return true
}

// Opens the stored hike's details screen through the caller's pushFragment.
private fun showHikeFragment(hike: Hike, pushFragment: (Fragment) -> Unit) {
    pushFragment(ActivityDetailsFragment.newInstance(hike.id))
}

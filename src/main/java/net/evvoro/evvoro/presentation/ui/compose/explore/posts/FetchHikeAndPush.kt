/*
 * Looks up the stored hike by UUID and pushes its fragment when it arrives.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.posts

import androidx.fragment.app.Fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

import net.evvoro.evvoro.data.local.repository.HikeRepository
import net.evvoro.evvoro.data.local.room.entity.Hike

// Only the first hike emitted by the repository is pushed.
internal suspend fun CoroutineScope.fetchHikeAndPush(hike: Hike, pushFragment: (Fragment) -> Unit) {
    // pushHikeFragment always returns true, so first stops collecting after one emission; a flow
    // that completes empty makes first throw NoSuchElementException.
    HikeRepository.getInstance().fetchHikeByUUID(hike.uuid).first { it != null && pushHikeFragment(it, pushFragment) }
}

/*
 * Bundles a hike with its clap view model and the feed source it came from, as one item for an
 * activity feed.
 */
package net.evvoro.evvoro.data.remote.dto

import net.evvoro.evvoro.data.enums.ActivityFeedSource
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.presentation.viewmodel.ActivityClapViewModel

data class ActivityFeed(
    val activity: Hike,
    val activityClapViewModel: ActivityClapViewModel,
    val source: ActivityFeedSource
)

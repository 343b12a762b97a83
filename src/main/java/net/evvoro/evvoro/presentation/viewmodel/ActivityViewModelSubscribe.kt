/*
 * Copies each new trail value into the current activity's completedTrail and suspends until
 * cancelled.
 */
package net.evvoro.evvoro.presentation.viewmodel

import androidx.compose.runtime.snapshotFlow

suspend fun ActivityViewModel.collectCompletedTrail() = snapshotFlow { trailViewModel.trail }
    .collect { trail ->
        activity.completedTrail = trail
    }

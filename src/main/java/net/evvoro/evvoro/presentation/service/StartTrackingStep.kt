/*
 * Starts location tracking while holding LocationTrackingManager.mutex. It either resumes the hike
 * whose ID is stored in PreferencesHelper.currentHikeID, or first saves a new hike and prepares it
 * on the main thread. The lock taken in run is released in different places: by the start callback
 * on success, or directly when saving the new hike fails.
 */
package net.evvoro.evvoro.presentation.service

import android.content.Context
import android.util.Log

import androidx.fragment.app.FragmentManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

import net.evvoro.evvoro.common.Utils
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.repository.HikeRepository
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.presentation.model.StartTrackingOptions
import net.evvoro.evvoro.presentation.util.extensions.appName

class StartTrackingStep(
    private val manager: FragmentManager?,
    private val context: Context,
    private val startTrackingOptions: StartTrackingOptions
) {

    suspend fun run(scope: CoroutineScope) {
        // Every path below must end in an unlock, or later runs will wait on this lock
        // indefinitely.
        LocationTrackingManager.mutex.lock(this)
        try {
        // first() reads one snapshot of the flow instead of observing later changes; null means
        // there is no stored hike to resume.
        val existingHike = HikeRepository.getInstance().fetchHikeByIdDistinct(PreferencesHelper.currentHikeID).first()
        if (existingHike != null) {
            // The mutex is released by the callback once tracking has started
            LocationTrackingManager.start(
                hike = existingHike,
                manager = manager,
                context = context,
                handler = { hike -> onStartSuccessFirst(startTrackingOptions, hike) }
            )
        } else {
            // Points left from an earlier session are cleared so the fresh hike does not inherit
            // them.
            LocationTrackingManager.locations.clear()
            val newHike = Hike(
                device = Utils.device(),
                source = context.appName
            )

            val res = HikeRepository.getInstance().upsertHike(newHike)
            if (res.isSuccess) {
                val hike = res.getOrThrow()
                // LocationTrackingManager.start is reached only after prepareNewHike has finished
                // on the main thread.
                withContext(Dispatchers.Main) {
                    prepareNewHike(hike)
                }
                LocationTrackingManager.start(
                    hike = hike,
                    manager = manager,
                    context = context,
                    handler = { startedHike -> onStartSuccessSecond(startTrackingOptions, startedHike) }
                )
            } else {
                // No start callback will fire on this path, so tracking is stopped and the lock is
                // released here.
                val error = res.exceptionOrNull()
                Log.e(scope.TAG, error.toString())
                LocationTrackingManager.stopTracking(context)
                LocationTrackingManager.mutex.unlock()
            }
        }
        } catch (e: Throwable) {
            // The start callback may have released the lock already.
            if (LocationTrackingManager.mutex.holdsLock(this)) LocationTrackingManager.mutex.unlock()
            throw e
        }
    }

    private companion object {

        /**
         * The optional onSuccess runs before the mutex is released, so it still executes under the
         * lock.
         */
        private fun onStartSuccessFirst(startTrackingOptions: StartTrackingOptions, hike: Hike) {
            startTrackingOptions.onSuccess?.invoke()
            LocationTrackingManager.mutex.unlock()
        }

        /**
         * Follows the same order as the resume path, for a newly created hike.
         */
        private fun onStartSuccessSecond(startTrackingOptions: StartTrackingOptions, hike: Hike) {
            startTrackingOptions.onSuccess?.invoke()
            LocationTrackingManager.mutex.unlock()
        }
    }
}

/*
 * Wraps the HikeRepository singleton so screens receive hike data as Flows, optionally loading
 * each hike's tracks and records on every emission before passing it on. Deletion and dirty-hike
 * queries go straight through to the repository. Realtime sync is handed to RequestManager on
 * viewModelScope, so it stops when this view model is cleared. Deleting a cover also resets the
 * hike's in-memory cover fields and stores its remote URL in preferences.
 */
package net.evvoro.evvoro.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.repository.HikeRepository
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.GearList
import net.evvoro.evvoro.data.remote.dto.RealtimeHike

class HikeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Loading runs inside map, so every new repository emission reloads tracks and records; a
     * missing hike is emitted as null without loading.
     */
    fun fetchHikeById(hikeId: Long, withTracksAndRecords: Boolean): Flow<Hike?> {
        return HikeRepository.getInstance().fetchHikeByIdDistinct(hikeId).map { value ->
            val hike = value ?: return@map null
            if (withTracksAndRecords) hike.fetchTracksAndRecords()
            hike
        }
    }

    fun fetchHikes(own: Boolean, gearList: GearList? = null, withTracksAndRecords: Boolean): Flow<List<Hike>> {
        // A non-null gearList takes priority and own is then ignored.
        val source = if (gearList != null) {
            HikeRepository.getInstance().fetchBoundGearListHikes(gearList.id)
        } else {
            HikeRepository.getInstance().fetchHikes(own)
        }
        return source.map { value ->
            value.map { hike ->
                if (withTracksAndRecords) hike.fetchTracksAndRecords()
                hike
            }
        }
    }

    suspend fun deleteHike(hike: Hike) : Result<Long> {
        return HikeRepository.getInstance().deleteHike(hike)
    }

    fun fetchBoundGearListHikes(gearListID: UUID) : Flow<List<Hike>> {
        return HikeRepository.getInstance().fetchBoundGearListHikes(gearListID)
    }

    /**
     * Both callbacks default to doing nothing.
     */
    fun syncRealtimeHike(onSuccess: (RealtimeHike?) -> Unit = {},
                         onError: (Error) -> Unit = {}) {
        RequestManager.syncRealtimeHike(viewModelScope, onSuccess, onError)
    }

    /**
     * A hike without a cover counts as success. The hike is only changed when the repository
     * reports true; a failed Result passes through untouched.
     */
    fun deleteCover(hike: Hike) : Result<Boolean> {
        val coverImage = hike.coverImage ?: return Result.success(true)
        return HikeRepository.getInstance().deleteCover(coverImage)
            .map { file_deleted: Boolean ->
                if (file_deleted) {
                    hike.coverImage = File("")
                    // Remember the uploaded cover so its remote copy can be removed later
                    if (hike.coverUrl.isNotBlank()) {
                        // The whole set is copied, extended and written back, so adding an already
                        // stored URL leaves it unchanged.
                        val urls = PreferencesHelper.expungedStorageURLs.toMutableSet()
                        urls.add(hike.coverUrl)
                        PreferencesHelper.expungedStorageURLs = urls
                    }
                    hike.coverUrl = ""
                }
                file_deleted
            }
    }

    fun fetchDirtyOwnHikes(): Flow<List<Hike>> {
        return HikeRepository.getInstance().fetchDirtyOwnHikes()
    }
}

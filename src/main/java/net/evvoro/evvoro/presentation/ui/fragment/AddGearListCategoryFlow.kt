/*
 * Takes the triple from the gear list upsert, stores the first returned list in the shared ref,
 * and then starts fetching gear categories.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import com.skydoves.sandwich.StatusCode
import http.RequestState
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.GearCategory
import net.evvoro.evvoro.data.remote.dto.GearList
import net.evvoro.evvoro.data.remote.extensions.sendFlow

internal suspend fun addGearListCategory(
    triple: Triple<StatusCode?, RequestState?, List<GearList>?>,
    upsertGearList: Ref.ObjectRef<GearList>
): Flow<Triple<StatusCode?, RequestState?, List<GearCategory>?>> {
    // The ref keeps its earlier value when the response has no lists.
    triple.third?.firstOrNull()?.let {
        upsertGearList.element = it
    }
    return RequestManager.router.getGearCategories().sendFlow()
}

/*
 * Guards the gear list upsert by taking the existing lists from an earlier request's triple and
 * rejecting non-pro users who are at the limit; otherwise it returns the flow of a PUT request for
 * the one list.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import com.skydoves.sandwich.StatusCode
import http.RequestState
import kotlinx.coroutines.flow.Flow
import net.evvoro.evvoro.common.enums.Limit
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.GearList
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.extensions.sendFlow

internal suspend fun addGearListUpsert(
    triple: Triple<StatusCode?, RequestState?, List<GearList>?>,
    exceedGearListLimitError: Error,
    gearList: GearList
): Flow<Triple<StatusCode?, RequestState?, List<GearList>?>> {
    // Non-pro users may only keep a limited number of gear lists
    if (!User.isPro && (triple.third?.size ?: 0) >= Limit.NUM_GEAR_LISTS.limit) {
        // The caller's error is thrown unchanged and no request is made; a null list counts as
        // zero lists.
        throw exceedGearListLimitError
    } else {
        return RequestManager.router.putGearLists(
            listOf(gearList)
        ).sendFlow()
    }
}

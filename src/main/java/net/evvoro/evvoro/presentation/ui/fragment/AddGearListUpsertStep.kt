/*
 * Serves as one step of the gear list import chain: it stores the gears returned by the previous
 * request in a shared reference, then starts the request that links gears to the list and returns
 * its result flow. AddGearListImportCollector later reads that reference.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import network.RequestState
import com.skydoves.sandwich.StatusCode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.Gear
import net.evvoro.evvoro.data.remote.dto.GearList
import net.evvoro.evvoro.data.remote.dto.GearListItem
import net.evvoro.evvoro.data.remote.extensions.sendFlow

class AddGearListUpsertStep(
    private val gears: List<Gear>, private val upsertGears: Ref.ObjectRef<List<Gear>>,
    private val gearList: GearList
) {
    // Keeps the upserted gears and links every gear to the gear list on the server
    suspend operator fun invoke(triple: Triple<StatusCode, RequestState, List<Gear>>): Flow<Triple<StatusCode, RequestState, List<GearListItem>>> {
        triple.third?.let {
            upsertGears.element = it
        }
        return RequestManager.router
            .putGearListItems(gears.map { GearListItem(gearList.id, it.id, it.quantityInGearList) })
            .sendFlow()
    }
}

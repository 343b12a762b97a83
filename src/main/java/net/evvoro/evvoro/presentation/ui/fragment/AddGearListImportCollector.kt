/*
 * Receives the result of the request that links gears to the imported gear list and finishes the
 * import. The three shared references are filled by earlier steps of the chain, such as
 * AddGearListUpsertStep for the gears, and are only read here. The event therefore carries
 * whatever those steps stored before this emit runs, and the success dialog is shown before the
 * event is posted.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import com.skydoves.sandwich.StatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import okhttp3.Headers
import net.evvoro.evvoro.data.remote.dto.Gear
import net.evvoro.evvoro.data.remote.dto.GearCategory
import net.evvoro.evvoro.data.remote.dto.GearList
import net.evvoro.evvoro.data.remote.dto.GearListItem
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import org.greenrobot.eventbus.EventBus

class AddGearListImportCollector(
    private val upsertGearList: Ref.ObjectRef<GearList>,
    private val upsertGearCategories: Ref.ObjectRef<List<GearCategory>>,
    private val upsertGears: Ref.ObjectRef<List<Gear>>,
    private val fragment: MainFragment,
    private val gearList: GearList
) : FlowCollector<Triple<StatusCode, Headers, List<GearListItem>>> {
    override suspend fun emit(value: Triple<StatusCode, Headers, List<GearListItem>>) {
        // Dialog work switches to the main dispatcher, while the event post below runs back on the
        // collector's own context.
        withContext(Dispatchers.Main) {
            AddGearListSuccessAction(fragment, gearList).invoke(this)
        }
        // Notifies other screens about the imported gear list
        EventBus.getDefault().post(
            MessageEvent.MessageGearListDidImport(
                upsertGearList.element, upsertGearCategories.element, upsertGears.element
            )
        )
    }
}

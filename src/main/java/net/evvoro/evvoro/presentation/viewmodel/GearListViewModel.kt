/*
 * Loads one gear list by ID through the request router into Compose state. Assigning a different
 * initGearListID triggers a reload. fetchData ignores calls while a request is pending. After a
 * failure, the connectivity listener retries once the network returns, but only between subscribe
 * and unsubscribe.
 */
package net.evvoro.evvoro.presentation.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.util.UUID
import net.evvoro.evvoro.common.extensions.getEncodedID
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.GearList
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.data.remote.util.ConnectivityProvider
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.presentation.enums.ProgressScenario

class GearListViewModel(initGearListID: UUID?, fetchOnCreate: Boolean = true) :
    EvvoroViewModel(),
    ConnectivityProvider.ConnectivityStateListener {

    var gearList: GearList? by mutableStateOf(null)

    var initGearListID: UUID? = initGearListID
        set(value) {
            // Equal assignments are ignored, so setting the same ID again sends no request; the
            // constructor value bypasses this setter.
            if (value != field) {
                field = value
                refetchData()
            }
        }

    init {
        if (fetchOnCreate) {
            fetchData()
        }
    }

    override fun fetchData() {
        // A pending request blocks new ones, so overlapping calls are dropped rather than queued.
        if (progressScenario == ProgressScenario.NONE) {
            initGearListID?.getEncodedID()?.let {
                progressScenario = ProgressScenario.LOADING
                RequestManager.router
                    .getGearList(it)
                    .send(
                        onSuccess = { _, _, gearList ->
                            this.gearList = gearList
                            error = null
                            isRefreshing = false
                            progressScenario = ProgressScenario.NONE
                        },
                        onError = { _, _, e ->
                            error = e
                            isRefreshing = false
                            progressScenario = ProgressScenario.NONE
                        },
                    )
                // Skips the clearing below, which is reached only when the ID is null or cannot be
                // encoded, leaving an empty, error-free state.
                return
            }
            gearList = null
            error = null
            isRefreshing = false
        }
    }

    override fun onConnectivityStateChange(available: Boolean) {
        // Retries only when nothing was loaded and the last attempt failed; a loaded list is not
        // refreshed on reconnect.
        if (available && gearList == null && error != null) {
            refetchData()
        }
    }

    override fun reset() {
        super.reset()
        gearList = null
    }

    fun subscribe() {
        NetworkManager.addListener(this)
    }

    fun unsubscribe() {
        NetworkManager.removeListener(this)
    }
}

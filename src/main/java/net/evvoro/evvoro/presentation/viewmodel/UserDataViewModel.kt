/*
 * Holds one user's data in Compose state and changes, through RequestManager, whether the current
 * user follows them. Each action runs only when idle and when the follow flag allows it.
 * progressScenario marks the action as running until its callback returns.
 */
package net.evvoro.evvoro.presentation.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.UserData
import net.evvoro.evvoro.presentation.enums.ProgressScenario

class UserDataViewModel(u: UserData) : EvvoroViewModel() {
    private var userDataState by mutableStateOf(u)

    /**
     * Reads and writes go through the snapshot state, so replacing the whole UserData redraws
     * observers.
     */
    var userData: UserData
        get() = userDataState
        set(value) {
            userDataState = value
        }

    fun follow() {
        if (progressScenario == ProgressScenario.NONE && !userData.isFollowing) {
            progressScenario = ProgressScenario.UPSERTING
            RequestManager.postFollowings(userData.encodedID, { data ->
                data?.let {
                    // A null response keeps the old data, so isFollowing stays false and follow
                    // can be tried again.
                    userData = it
                }
                error = null
                isRefreshing = false
                progressScenario = ProgressScenario.NONE
            }, { error ->
                this.error = error
                isRefreshing = false
                progressScenario = ProgressScenario.NONE
            })
        }
    }

    fun unfollow() {
        if (progressScenario == ProgressScenario.NONE && userData.isFollowing) {
            progressScenario = ProgressScenario.DELETING
            RequestManager.deleteFollowings(listOf(userData.encodedID), { _ ->
                userData = userData.copy(isFollowing = false)
                error = null
                isRefreshing = false
                progressScenario = ProgressScenario.NONE
            }, { error ->
                this.error = error
                isRefreshing = false
                progressScenario = ProgressScenario.NONE
            })
        }
    }
}

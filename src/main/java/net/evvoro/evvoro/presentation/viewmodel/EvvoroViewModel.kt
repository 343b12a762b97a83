/*
 * Base view model holding three Compose-observable states shared by screens: a progress scenario,
 * an optional error and a refreshing flag, each a plain property backed by mutableStateOf so reads
 * recompose observers. Subclasses override fetchData and reset; refetchData runs reset, then sets
 * the refreshing flag, then fetches.
 */
package net.evvoro.evvoro.presentation.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import net.evvoro.evvoro.presentation.enums.ProgressScenario

open class EvvoroViewModel : ViewModel() {
    private val progressScenarioState = mutableStateOf(ProgressScenario.NONE)
    var progressScenario: ProgressScenario
        get() = progressScenarioState.value
        set(value) {
            progressScenarioState.value = value
        }
    private val errorState = mutableStateOf<Error?>(null)
    var error: Error?
        get() = errorState.value
        set(value) {
            errorState.value = value
        }
    private val isRefreshingState = mutableStateOf(false)
    var isRefreshing: Boolean
        get() = isRefreshingState.value
        set(value) {
            isRefreshingState.value = value
        }
    // Bumped by reset, which frees the progress guard, so subclasses can ignore responses to
    // requests sent before it.
    protected var generation = 0
        private set
    open fun fetchData() {
        isRefreshing = false
    }
    open fun reset() {
        generation++
        error = null
        isRefreshing = false
        progressScenario = ProgressScenario.NONE
    }
    fun refetchData() {
        // reset clears isRefreshing, so the flag has to be set after it and before fetchData.
        reset()
        isRefreshing = true
        fetchData()
    }
}

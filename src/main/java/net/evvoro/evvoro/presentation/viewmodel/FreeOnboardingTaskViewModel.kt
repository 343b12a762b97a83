/*
 * Tracks onboarding task completion and two display flags for a Compose UI, keeping them in step
 * with preferences in both directions. Initial values come from PreferencesHelper. snapshotFlow
 * collectors write each later change of the two flags back, and the change listener pulls in edits
 * made elsewhere. fetchData snapshots the completed tasks into an observable list, from which
 * progress and sortedTasks are derived. subscribe and unsubscribe must be called in pairs.
 */
package net.evvoro.evvoro.presentation.viewmodel

import android.content.SharedPreferences
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.presentation.enums.FreeOnboardingTask

class FreeOnboardingTaskViewModel : EvvoroViewModel() {
    private val isEntryVisibleState = mutableStateOf(PreferencesHelper.isFreeOnboardingTasksEntryVisible)
    var isEntryVisible: Boolean by isEntryVisibleState

    private val shouldAutoPresentState = mutableStateOf(PreferencesHelper.shouldFreeOnboardingTasksViewAutoPresent)
    var shouldAutoPresent: Boolean by shouldAutoPresentState

    val allTasks: List<FreeOnboardingTask> get() = FreeOnboardingTask.entries

    private val _completedTasks = mutableStateListOf<FreeOnboardingTask>()
    val completedTasks: List<FreeOnboardingTask> get() = _completedTasks

    /**
     * The count is converted to Double before dividing, so the ratio is fractional: 3 of 6 tasks
     * gives 0.5, not integer 0.
     */
    val progress: Double get() = completedTasks.size.toDouble() / allTasks.size

    val sortedTasks: List<FreeOnboardingTask> get() {
        // Unfinished tasks come first in enum order, followed by the completed snapshot.
        return allTasks.filter { !it.isCompleted } + completedTasks
    }

    /**
     * Kept in a field so the same instance reaches both register and unregister.
     */
    private val sharedPreferenceChangeListener = SharedPreferenceChangeListener()

    init {
        // This runs before the collectors start, and snapshotFlow emits the current value first,
        // so whatever fetchData leaves in shouldAutoPresent is written back immediately.
        fetchData()

        // Persist state changes back to the preferences
        snapshotFlow { isEntryVisible }
            .onEach {
                PreferencesHelper.isFreeOnboardingTasksEntryVisible = it
            }
            .launchIn(viewModelScope)

        snapshotFlow { shouldAutoPresent }
            .onEach {
                PreferencesHelper.shouldFreeOnboardingTasksViewAutoPresent = it
            }
            .launchIn(viewModelScope)
    }

    override fun fetchData() {
        // This appends without clearing, and reset is what empties the list, so a reload expects
        // reset first or entries repeat.
        _completedTasks.addAll(allTasks.filter { it.isCompleted })

        // Once every task is done, for example 6 of 6, auto-presenting is switched off and the
        // collector persists false.
        if (completedTasks.size == allTasks.size && shouldAutoPresent) {
            shouldAutoPresent = false
        }

        isRefreshing = false
    }

    override fun reset() {
        super.reset()
        _completedTasks.clear()
    }

    fun subscribe() {
        PreferencesHelper.registerOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
    }

    fun unsubscribe() {
        PreferencesHelper.unregisterOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
    }

    inner class SharedPreferenceChangeListener : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
            when (key) {
                PreferenceKey.FREE_ONBOARDING_TASKS.key -> {
                    refetchData()
                }
                PreferenceKey.IS_FREE_ONBOARDING_TASKS_ENTRY_VISIBLE.key -> {
                    isEntryVisible = PreferencesHelper.isFreeOnboardingTasksEntryVisible
                }
                PreferenceKey.SHOULD_FREE_ONBOARDING_TASKS_VIEW_AUTO_PRESENT.key -> {
                    shouldAutoPresent = PreferencesHelper.shouldFreeOnboardingTasksViewAutoPresent
                }
            }
        }
    }
}

/*
 * Opens the map style introduction screen for the source that is selected at the moment of the
 * call, handing the new fragment to the supplied push function.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapstyle

import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import app.quadetix.sdk.MapSource
import net.evvoro.evvoro.presentation.ui.fragment.mapstyle.MapStyleIntroductionFragment

class OpenMapStyleIntroductionAction(
    private val pushFragment: (Fragment) -> Unit,
    private val selectedMapSource: MutableState<MapSource>,
) : () -> Unit {

    override fun invoke() {
        // The state is read when the action runs, not when it is built, so a selection made later
        // is still used.
        val fragment = MapStyleIntroductionFragment.newInstance(
            selectedMapSource.value,
        )
        pushFragment(fragment)
    }
}

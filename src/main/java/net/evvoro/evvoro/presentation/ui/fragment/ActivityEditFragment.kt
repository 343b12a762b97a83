/*
 * Edits one activity (an explore post's edit item) in the activity editor, on its basic tab.
 * Saving or closing the editor pops this screen.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.presentation.enums.ActivityEditorTab
import net.evvoro.evvoro.presentation.ui.compose.activity.ActivityEditorView
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel

class ActivityEditFragment : ComposableBaseFragment() {

    private var activityViewModel = ActivityViewModel()

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        ActivityEditorView(activityViewModel, ActivityEditorTab.BASIC, Modifier.fillMaxSize().padding(contentPadding)) {
            fragmentNavigation?.popFragment()
        }
    }

    override fun bottomNavigationViewVisibility(): Int = View.GONE

    companion object {
        fun newInstance(hike: Hike) = ActivityEditFragment().apply {
            activityViewModel = ActivityViewModel(initActivity = hike)
        }
    }
}

/*
 * Edits one activity (an explore post's edit item) in the activity editor, on its basic tab.
 * Saving or closing the editor pops this screen. newInstance also keeps the activity as JSON in the
 * arguments, so a fragment the system recreates (a rotation or a process restore) edits it again.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.remote.json.GsonUtils
import net.evvoro.evvoro.presentation.enums.ActivityEditorTab
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.compose.activity.ActivityEditorView
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel

class ActivityEditFragment : ComposableBaseFragment() {

    private var activityViewModel = ActivityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Recreated by the system through the no-argument constructor: the activity comes back
        // from the JSON that newInstance put in the arguments.
        if (savedInstanceState != null) {
            arguments?.getString(BundleKey.ACTIVITY.key)?.let { GsonUtils.fromJson(it, Hike::class.java).getOrNull() }?.let {
                activityViewModel = ActivityViewModel(initActivity = it)
            }
        }
    }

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
            arguments = Bundle().apply { putString(BundleKey.ACTIVITY.key, GsonUtils.toJson(hike).getOrNull()) }
        }
    }
}

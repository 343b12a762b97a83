/*
 * Shows an activity's records as a Compose timeline and adds a menu for creating a record, unless
 * the activity is the current hike or was imported. The ActivityViewModel is not put in the
 * Bundle. newInstance stores it in a companion map keyed by the arguments Bundle's hashCode,
 * which it also puts in the Bundle. onCreate looks it up with that stored key, and onDestroy
 * removes it unless the host is changing configuration. Tapping a timeline entry
 * pushes the fragment that entry supplies through fragmentNavigation.
 */
package net.evvoro.evvoro.presentation.ui.fragment.record

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.ui.compose.record.RecordsTimelineView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import net.evvoro.evvoro.presentation.util.extensions.safeShowRecordEditor
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel

class RecordsTimelineFragment : ComposableBaseFragment() {

    companion object {
        /**
         * This map is shared by all instances, so each entry must be removed in onDestroy or it
         * keeps its view model after the fragment is gone.
         */
        private val activityViewModelMap: MutableMap<Int, ActivityViewModel> = mutableMapOf()

        private const val ARG_VIEW_MODEL_KEY = "activityViewModelKey"

        fun newInstance(activityViewModel: ActivityViewModel): RecordsTimelineFragment {
            val fragment = RecordsTimelineFragment()
            val arguments = Bundle()
            val key = arguments.hashCode()
            arguments.putInt(ARG_VIEW_MODEL_KEY, key)
            fragment.arguments = arguments
            activityViewModelMap[key] = activityViewModel
            return fragment
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Private Properties
    // ---------------------------------------------------------------------------------------------

    private var activityViewModel = ActivityViewModel()

    // ---------------------------------------------------------------------------------------------
    // Private Getters
    // ---------------------------------------------------------------------------------------------

    private val isReadOnly: Boolean get() {
        // The activity is read-only when it is the ongoing hike or was imported, and onViewCreated
        // then installs no add menu.
        return activityViewModel.activity.isCurrentHike() || activityViewModel.activity.imported
    }

    // ---------------------------------------------------------------------------------------------
    // Internal Methods
    // ---------------------------------------------------------------------------------------------

    override fun bottomNavigationViewVisibility(): Int {
        // Hides the bottom navigation while this screen is shown.
        return View.GONE
    }

    fun presentRecordEditor() {
        AnalyticsManager.logEvent(AnalyticsEvent.RECORD_TIMELINE_ADD_RECORD_BUTTON_CLICK, mapOf(AnalyticsEventParameter.ACTIVITY.value to activityViewModel.activity.requiredName))
        safeShowRecordEditor(
            activityViewModel.activity.id,
            fragmentNavigation,
            activityViewModel.activity.records.firstOrNull()?.id ?: PreferenceValue.NULL_ID.value
        )
    }

    @Composable
    override fun Composable(contentPadding: PaddingValues) {

        RecordsTimelineView(
            Modifier.fillMaxSize().padding(contentPadding),
            activityViewModel.activity
        ) { fragment ->
            fragmentNavigation?.pushFragment(fragment)
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Lifecycle
    // ---------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Looks up the same hashCode key that newInstance stored, and the default view model
            // stays when nothing matches.
            val fragment = activityViewModelMap[it.getInt(ARG_VIEW_MODEL_KEY)]
            if (fragment != null) {
                activityViewModel = fragment
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        arguments?.let {
            if (activity?.isChangingConfigurations != true) {
                activityViewModelMap.remove(it.getInt(ARG_VIEW_MODEL_KEY))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title uses requiredName from whichever view model onCreate settled on.
        setTitle(activityViewModel.activity.requiredName)
        if (!isReadOnly) {
            menuProvider = RecordsTimelineMenuProvider(this)
        }
    }
}

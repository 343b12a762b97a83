/*
 * Composable for the settings bottom sheet that shows the activity privacy editor, seeded with the
 * stored activity privacy.
 */
package net.evvoro.evvoro.presentation.ui.fragment.setting

import androidx.compose.runtime.Composable
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.presentation.enums.ActivityPrivacyEditorScenario
import net.evvoro.evvoro.presentation.ui.compose.activity.ActivityPrivacyEditorView

@Composable
fun privacyEditorSheet(hideBottomSheet: () -> Unit, confirmPrivacy: (activityPrivacy: ArrayList<Boolean>) -> Unit) {
    // Its completion callback ignores both arguments and only hides the sheet.
    ActivityPrivacyEditorView(
        PreferencesHelper.activityPrivacy,
        ActivityPrivacyEditorScenario.SETTINGS,
        true,
        { activityPrivacy, removeExistActivities ->
            hideBottomSheet()
        }
    )
}

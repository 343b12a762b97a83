/*
 * Supplies the activity details screen with its speed type picker, delete handling, editor
 * navigation and a fitness badge with device caption. Deleting works in two steps. onDeleteClicked
 * stores a deferred check in pendingHandler and hides the quick-delete control. When that handler
 * is later invoked, checkDeletable either fills the shared alert state with a title and message
 * pair or starts deletion in the background.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import android.content.Context
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import l1.b2_2
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.domain.enums.FitnessLevel
import net.evvoro.evvoro.domain.enums.SpeedType
import net.evvoro.evvoro.presentation.enums.ActivityEditorTab
import net.evvoro.evvoro.presentation.ui.compose.SpeedTypeView
import net.evvoro.evvoro.presentation.ui.compose.badge.FitnessLevelBadge
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel
import y2.m_2

@Composable
private fun renderSpeedTypePicker(
    model: ActivityViewModel,
    dismiss: () -> Unit,
) {
    // When the view model has no speed type yet, the picker starts on SPEED.
    SpeedTypeView(
        model.speedType ?: SpeedType.SPEED,
        { type ->
            model.speedType = type
            // The choice is written to the view model before dismissing, so the picker closes only
            // after the new value is set.
            dismiss()
        }
    )
}

private fun onDeleteClicked(
    model: ActivityViewModel,
    context: Context,
    scope: CoroutineScope,
    alert: MutableState<Pair<String, String>?>,
    dismiss: () -> Unit,
    pendingHandler: MutableState<(() -> Boolean)?>,
    showQuickDelete: MutableState<Boolean>,
) {
    // The check does not run here. It runs only when the stored lambda is invoked later by whoever
    // reads pendingHandler.
    pendingHandler.value = { checkDeletable(model, context, scope, alert, dismiss) }
    showQuickDelete.value = false
}

// Refuses to delete the activity being recorded or uploaded; otherwise deletes it in the background.
private fun checkDeletable(
    model: ActivityViewModel,
    context: Context,
    scope: CoroutineScope,
    alert: MutableState<Pair<String, String>?>,
    dismiss: () -> Unit,
): Boolean {
    // An activity whose id equals the current hike id stored in preferences is refused with an
    // alert.
    return if (model.activity.id == PreferencesHelper.currentHikeID) {
        alert.value = Pair(
            context.getString(R.string.alert_view_title_unable_to_delete_current_activity),
            context.getString(R.string.alert_view_message_please_finish_the_current_activity_on_map_first)
        )
        // All three branches return true, so the result does not say whether deletion started. The
        // alert state tells a refusal apart.
        true
    } else if (model.activity.isUploading()) {
        alert.value = Pair(
            context.getString(R.string.alert_view_title_the_activity_cannot_be_deleted_now),
            context.getString(R.string.alert_view_message_please_wait_for_the_upload_to_complete)
        )
        true
    } else {
        // Deletion runs on the IO dispatcher. deleteActivityCoroutine returns a function, which is
        // then applied to the model.
        scope.launch(Dispatchers.IO) {
            deleteActivityCoroutine(
                dismiss,
                context,
                alert
            ).invoke(model)
        }
        true
    }
}

private fun onRouteInfoClicked(
    context: Context,
    model: ActivityViewModel,
) {
    showActivityEditorView(context, model, ActivityEditorTab.ROUTE_INFORMATION)
}

private fun onBasicTabClicked(
    context: Context,
    model: ActivityViewModel,
    it: m_2,
) = showActivityEditorView(context, model, ActivityEditorTab.BASIC)

@Composable
private fun renderFitnessAndDevice(
    model: ActivityViewModel,
    boxScope: b2_2,
) {
    with(boxScope) {
        // LEVEL_ZERO shows no badge.
        if (model.activity.fitnessLevel != FitnessLevel.LEVEL_ZERO) {
            FitnessLevelBadge(
                model.activity.fitnessLevel
            )
        }
        // The caption appears only when displayDevice is non-null.
        model.activity.displayDevice?.run {
            Text(
                text = this,
                style = EvvoroTypography.caption12TextStyle()
            )
        }
    }
}

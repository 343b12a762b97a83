/*
 * Shows the trail linked to an activity inside a full-width column. It shows a spinner while the
 * trail is loading, a connect button when no trail is linked, and otherwise a header row above a
 * bordered trail item. The header holds a rank or a caption and optional edit and remove links.
 * Connect and edit both call one remembered callback that opens the trail-connect bottom sheet
 * from the hosting FragmentActivity. Remove clears the activity's trailID, upserts the activity,
 * and copies the saved hike's trailID into the trail view model. Everything shown is read from the
 * passed ActivityViewModel on each composition.
 */
package net.evvoro.evvoro.presentation.ui.compose.trail

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.remote.dto.Trail
import net.evvoro.evvoro.presentation.enums.EvvoroButtonStyle
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.compose.button.EvvoroButton
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.TrailConnectRootFragment
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.safeShow
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel
import net.evvoro.evvoro.presentation.viewmodel.CompletedTrailRankViewModel

/**
 * Passing isCompleted as false swaps the rank text for a plain caption, and showEditButtons hides
 * the edit and remove links. onClick and isEnabled go unchanged to TrailItemView.
 */
@Composable
fun CompletedTrailItemView(
    activityViewModel: ActivityViewModel,
    modifier: Modifier = Modifier,
    isCompleted: Boolean = true,
    showEditButtons: Boolean = true,
    onClick: (Trail) -> Unit,
    isEnabled: ((Trail) -> Boolean)? = null
) {
    CenterColumn(modifier = modifier.fillMaxWidth(1.0f)) {
        if (activityViewModel.trailViewModel.progressScenario == ProgressScenario.LOADING) {
            ProgressView()
        } else {
            // The remember has no keys, so one lambda instance lasts across recompositions. It
            // takes the context and view model as arguments instead of capturing them, so that
            // single instance still acts on the current values.
            val openSheet: (Context, ActivityViewModel) -> Unit = remember {
                { context: Context, viewModel: ActivityViewModel ->
                    openTrailConnectSheet(context, viewModel)
                }
            }
            val context = LocalContext.current
            val trail = activityViewModel.trailViewModel.trail
            if (trail == null) {
                // The click lambda is keyed on context and activityViewModel, so it is rebuilt
                // only when one of them changes.
                EvvoroButton(
                    remember(context, activityViewModel) { { onConnectClick(openSheet, context, activityViewModel) } },
                    EvvoroButtonStyle.Tertiary
                ) {
                    Text(text = stringResource(R.string.completed_trail_item_view_button_connect_trail))
                }
            } else {
                // With no keys, the rank view model is built once from the encodedID of the trail
                // seen first. It is kept as long as this call site stays in the composition, even
                // if trail later points elsewhere.
                val completedTrailRankViewModel = remember {
                    CompletedTrailRankViewModel(trail.encodedID)
                }
                CenterRow(
                    modifier = Modifier.fillMaxWidth(1.0f),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The rank is looked up by the activity's encodedID. It is read before the
                    // loading check, so it is computed on every recomposition of this row.
                    val rank = completedTrailRankViewModel.rank(activityViewModel.activity.encodedID)
                    if (completedTrailRankViewModel.progressScenario == ProgressScenario.LOADING) {
                        ProgressView(
                            padding = 0.dp,
                            iconSize = dimensionResource(R.dimen.size_medium)
                        )
                    } else if (isCompleted) {
                        // A rank of zero or less falls back to one past the known ranks. For
                        // example, with 4 entries in ranks and no rank for this activity, the text
                        // gets 5.
                        Text(
                            text = stringResource(
                                R.string.completed_trail_item_view_text_the_nth_completion_of_the_trail,
                                if (rank <= 0) completedTrailRankViewModel.ranks.size + 1 else rank
                            ),
                            fontWeight = FontWeight.Bold
                        )
                    } else {
                        Text(
                            text = stringResource(R.string.completed_trail_item_view_text_the_trail_connect_to),
                            fontWeight = FontWeight.Bold
                        )
                    }
                    if (showEditButtons) {
                        CenterRow(horizontalArrangement = Arrangement.spacedBy(
                            dimensionResource(R.dimen.spacing_x_large).value.dp)) {
                            renderEditRemoveButtons(context, activityViewModel, openSheet)
                        }
                    }
                }
                // The border width and corner radius come from dimension resources, so the card
                // outline follows the app's theme values.
                Box(
                    modifier = Modifier
                        .border(
                            dimensionResource(R.dimen.border_medium).value.dp,
                            colorResource(R.color.separator),
                            RoundedCornerShape(dimensionResource(R.dimen.radius_x_large).value.dp)
                        )
                ) {
                    TrailItemView(trail, isEnabled, onClick)
                }
            }
        }
    }
}

/**
 * If the context does not resolve to a FragmentActivity, the call does nothing. The sheet receives
 * the activity id, the current trail id (null when connecting) and the activity's representative
 * location.
 */
private fun openTrailConnectSheet (context: Context, model: ActivityViewModel) {
    (context.getActivity() as? FragmentActivity)?.supportFragmentManager?.let { fragmentManager ->
        TrailConnectRootFragment.newInstance(
            activityID = model.activity.id,
            trailID = model.trailViewModel.trail?.id,
            location = model.activity.getRepresentativeLocation()
        ).safeShow(fragmentManager)
    }
}

@Composable
private fun renderEditRemoveButtons (
    context: Context,
    model: ActivityViewModel,
    openSheet: (Context, ActivityViewModel) -> Unit
    ) {
    Text(
        text = stringResource(R.string.general_edit),
        modifier = Modifier.clickable(
            onClick = remember(context, model) { { onEditClick(openSheet, context, model) } }
        ),
        color = colorResource(R.color.brand_red_primary)
    )
    // A narrow Divider, border_medium wide and size_medium tall, acts as a vertical bar between
    // the two links.
    Divider(
        modifier = Modifier
            .height(dimensionResource(R.dimen.size_medium).value.dp)
            .width(dimensionResource(R.dimen.border_medium).value.dp),
        color = colorResource(R.color.text_body)
    )
    // This lambda is keyed only on model, because removing needs no context.
    Text(
        text = stringResource(R.string.general_remove),
        modifier = Modifier.clickable(
            onClick = remember(model) { { onRemoveClick(model) } }
        ),
        color = colorResource(R.color.brand_red_primary)
    )
}

/**
 * Edit opens the same sheet as connect. Only the trail id that openTrailConnectSheet reads from
 * the model differs between the two.
 */
private fun onEditClick (openSheet: (Context, ActivityViewModel) -> Unit, context: Context, model: ActivityViewModel) {
    openSheet(context, model)
}

/**
 * trailID is cleared before upsert so that the record being saved no longer carries the trail. The
 * applyHike callback then receives the resulting hike.
 */
private fun onRemoveClick (model: ActivityViewModel) {
    model.activity.trailID = null
    model.upsert(
        completion = { applyHikeTrail(model = model, hike = it) }
    )
}

/**
 * The trail view model's initTrailID is set to whatever trailID the upserted hike holds.
 */
private fun applyHikeTrail (model: ActivityViewModel, hike: Hike) {
    model.trailViewModel.initTrailID = hike.trailID
}

/**
 * Connect forwards to the shared openSheet callback; here the trail is null, so the sheet gets no
 * trail id.
 */
private fun onConnectClick (openSheet: (Context, ActivityViewModel) -> Unit, context: Context, model: ActivityViewModel) {
    openSheet(context, model)
}


/*
 * Emits the row prompt asking the user to choose a completed trail, styled as medium body text.
 */
/**
 * Being a RowScope extension, it can only be called inside a Row's content.
 */
@Composable
fun RowScope.chooseCompletedTrailTitle() {
    Text(
        text = stringResource(R.string.completed_trail_item_view_title_choose_completed_trail),
        style = EvvoroTypography.bodyMediumTextStyle(),
    )
}

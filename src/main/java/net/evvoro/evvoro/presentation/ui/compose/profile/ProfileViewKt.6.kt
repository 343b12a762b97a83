/*
 * Draws two cards of a profile screen in Compose, reading their state from view models. The
 * onboarding card shows `FreeOnboardingTaskViewModel.progress` as a ring and a percentage, with a
 * close button. Closing it hides the entry and later shows a tip. The gear card splits its width
 * into two buttons, and each opens `GearManagementFragment` through the caller's `openFragment`
 * callback. Both halves read `UserViewModel.progressScenario` and show a `ProgressView` while a
 * scenario other than `NONE` is active.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import kotlin.math.roundToInt
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.DelayMillis
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.enums.TipElement
import net.evvoro.evvoro.presentation.ui.compose.button.MinimumInteractiveIconButton
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.fragment.GearManagementFragment
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.viewmodel.FreeOnboardingTaskViewModel
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel

@Composable
private fun RowScope.freeOnboardingTasksRowContent(
    model: FreeOnboardingTaskViewModel,
) {
    CircularProgressWithImage(model.progress.toFloat())
    // `IntrinsicSize.Min` sizes this row to its tallest child. That gives the close-button column
    // a bounded height for `fillMaxHeight`, so the `Spacer` below can push the button up.
    Row(
        modifier = Modifier.weight(1f).height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2x_small)),
        ) {
            Text(
                text = stringResource(R.string.free_onboarding_tasks_section_title),
                style = EvvoroTypography.bodyMediumTextStyle(FontWeight.Medium),
            )
            // Scales the progress fraction to a whole percent, so a progress of 0.456 becomes
            // 45.6, which rounds to 46 and reads "46%".
            Text(
                text = "${(model.progress * 100).roundToInt()}%",
                style = EvvoroTypography.bodySmallTextStyle(FontWeight.SemiBold),
            )
        }
        // Keeps the close button at the top of the row
        Column(modifier = Modifier.fillMaxHeight()) {
            // `remember(model)` keeps the same click lambda across recompositions until the view
            // model instance changes, so the button is not handed a new `onClick` each frame.
            MinimumInteractiveIconButton(remember(model) { { dismissOnboardingEntry(model) } }) {
                Icon(
                    painter = painterResource(R.drawable.ic_close_24dp),
                    contentDescription = stringResource(R.string.general_close_the_item),
                )
            }
            // The weighted `Spacer` takes all height left under the button inside the full-height
            // column.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

// Hides the onboarding entry, then shows the CRM button tip after a short delay.
private fun dismissOnboardingEntry(model: FreeOnboardingTaskViewModel) {
    // The entry is hidden at once. The tip is posted to the main looper and turns visible only
    // after `DelayMillis.SHORT.delay` has passed, so the two changes never happen in the same
    // frame.
    model.setEntryVisible(false)
    Handler(Looper.getMainLooper()).postDelayed(
        { TipElement.CRM_BUTTON.setVisible(true) },
        DelayMillis.SHORT.delay,
    )
}

@Composable
private fun GearManagementSection(
    model: UserViewModel,
    modifier: Modifier,
    openFragment: (Fragment) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small)),
    ) {
        Text(stringResource(R.string.main_menu_item_gears), fontWeight = FontWeight.SemiBold)
        // The background and rounded shape come before the padding in the chain, so the padding
        // sits inside the coloured card. The card is at least 80dp tall even when its content is
        // shorter.
        CenterRow(
            Modifier.fillMaxWidth().heightIn(min = 80.dp)
                .background(
                    colorResource(R.color.secondary_system_grouped_background),
                    RoundedCornerShape(dimensionResource(R.dimen.radius_x_large)),
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_x_large),
                    vertical = dimensionResource(R.dimen.spacing_x_medium),
                ),
            Arrangement.Center,
        ) {
            gearManagementCenterRow(model, openFragment)
        }
    }
}

@Composable
private fun RowScope.gearManagementCenterRow(
    model: UserViewModel,
    openFragment: (Fragment) -> Unit,
) {
    // Each `TextButton` has weight 1 and empty content padding. The two halves therefore split the
    // row width evenly around the thin divider and fill the card's full height as their touch
    // area.
    TextButton(
        onClick = remember(openFragment) { { openGearsTab(openFragment) } },
        modifier = Modifier.fillMaxHeight().weight(1f),
        contentPadding = PaddingValues(),
    ) {
        gearManagementAddRow(model)
    }
    Divider(
        modifier = Modifier.height(dimensionResource(R.dimen.size_medium))
            .width(dimensionResource(R.dimen.border_medium)),
        color = colorResource(R.color.text_body_secondary),
    )
    TextButton(
        onClick = remember(openFragment) { { openGearListsTab(openFragment) } },
        modifier = Modifier.fillMaxHeight().weight(1f),
        contentPadding = PaddingValues(),
    ) {
        gearManagementEditRow(model)
    }
}

private fun openGearsTab(openFragment: (Fragment) -> Unit) {
    // The two gear buttons differ only in the index given to `newInstance`: this one passes 0,
    // while `openGearListsTab` passes 1.
    openFragment(GearManagementFragment.newInstance(0))
}

@Composable
private fun RowScope.gearManagementAddRow(
    model: UserViewModel
) {
    CenterRow {
        CenterColumn {
            gearManagementAddColumn(model)
        }
        // A null `contentDescription` makes accessibility services skip this chevron, leaving the
        // text beside it to describe the button.
        Image(painterResource(R.drawable.ic_chevron_right_circle), contentDescription = null)
    }
}

@Composable
private fun ColumnScope.gearManagementAddColumn(
    model: UserViewModel
) {
    // The gear count shows only when no progress scenario is running. Any other scenario replaces
    // it with a progress indicator, while the caption below always shows.
    if (model.progressScenario == ProgressScenario.NONE) {
        // With 3 gears this renders "3 " followed by the piece unit string. The `let` block ends
        // by yielding `numGears`, so the `run` fallback fires only when `engagement` or `numGears`
        // is null.
        model.engagement?.numGears?.let { numGears ->
            Text(
                text = "$numGears ${stringResource(R.string.general_piece)}",
                color = colorResource(R.color.text_body),
                fontWeight = FontWeight.SemiBold,
            )
            numGears
        } ?: run {
            Text(
                text = stringResource(R.string.general_unavailable_data),
                color = colorResource(R.color.text_body),
                fontWeight = FontWeight.SemiBold,
            )
        }
    } else {
        ProgressView(strokeCap = StrokeCap.Butt)
    }
    Text(
        text = stringResource(R.string.general_my_gears),
        color = colorResource(R.color.text_body_secondary),
        fontSize = fontDimensionResource(R.dimen.caption12),
        textAlign = TextAlign.Center,
    )
}

/**
 * Index 1 is handed to `newInstance` here, in contrast to 0 in `openGearsTab`.
 */
private fun openGearListsTab(openFragment: (Fragment) -> Unit) {
    openFragment(GearManagementFragment.newInstance(1))
}

@Composable
private fun RowScope.gearManagementEditRow(
    model: UserViewModel
) {
    CenterRow {
        CenterColumn {
            gearManagementEditColumn(model)
        }
        Image(painterResource(R.drawable.ic_chevron_right_circle), contentDescription = null)
    }
}

@Composable
private fun ColumnScope.gearManagementEditColumn(
    model: UserViewModel
) {
    // This half has no count to show, so when idle it holds only the caption. While a scenario is
    // active the indicator sits above that caption.
    if (model.progressScenario != ProgressScenario.NONE) {
        ProgressView(strokeCap = StrokeCap.Butt)
    }
    Text(
        text = stringResource(R.string.general_my_gear_lists),
        color = colorResource(R.color.text_body_secondary),
        fontSize = fontDimensionResource(R.dimen.caption12),
        textAlign = TextAlign.Center,
    )
}

/*
 * Section header and footer texts for the safety-watch status screen: a header above the current
 * status, a footer explaining that the status changes under different conditions, and a header for
 * the other statuses. All three use the tertiary colour and caption 12 style, so they differ only
 * in their string. No status logic lives here; the caller decides which status to show.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.fragment.app.Fragment
import net.evvoro.evvoro.data.enums.NotificationStatus
import net.evvoro.evvoro.presentation.ui.fragment.safetywatch.SafetyWatchStatusDetailsFragment
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.GroupSectionColumn
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors

@Composable
fun ColumnScope.currentStatusHeader() {
    androidx.compose.material.Text(
        text = stringResource(R.string.safety_watch_status_view_section_header_current_safety_watch_status),
        color = colorResource(R.color.text_body_tertiary),
        style =  EvvoroTypography.caption12TextStyle()
    )
}

@Composable
fun ColumnScope.statusChangeFooter() {
    androidx.compose.material.Text(
        text = stringResource(R.string.safety_watch_status_view_section_footer_your_status_will_change_based_on_different_conditions),
        color = colorResource(R.color.text_body_tertiary),
        style =  EvvoroTypography.caption12TextStyle(),
    )
}

@Composable
fun ColumnScope.otherStatusHeader() {
    androidx.compose.material.Text(
        text = stringResource(R.string.safety_watch_status_view_section_header_other_safety_watch_status),
        color = colorResource(R.color.text_body_tertiary),
        style =  EvvoroTypography.caption12TextStyle()
    )
}

/*
 * Builds the safety watch status screen as a scrolling list with two grouped sections. The first
 * section shows the current status's description, with its definition as a footer. The second
 * section offers one row for each other status. Tapping a row does not change the status here: it
 * creates a details fragment for that status and passes it to the caller's pushFragment callback,
 * so the host handles navigation. The rows come from NotificationStatus.entries, so they follow
 * the enum as it changes.
 */
@Composable
fun SafetyWatchStatusView(
    safetyWatchStatus: NotificationStatus,
    modifier: Modifier,
    pushFragment: (fragment: Fragment) -> Unit
) {
    // The padding is set as content padding rather than on the list itself, so items scroll
    // through the top and bottom space. The same large spacing also separates the two sections.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(
            start = dimensionResource(R.dimen.spacing_x_large),
            top = dimensionResource(R.dimen.spacing_4x_large),
            end = dimensionResource(R.dimen.spacing_x_large),
            bottom = dimensionResource(R.dimen.spacing_4x_large)
        ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4x_large))
    ) {
        item {
            // The description gets the text button's content padding so that it lines up with the
            // row labels in the section below.
            GroupSectionColumn(
                content = {
                    Text(
                        text = stringResource(safetyWatchStatus.descriptionStringID),
                        modifier = Modifier.padding(ButtonDefaults.TextButtonContentPadding)
                    )
                },
                header = {},
                footer = {
                    Text(
                        text = stringResource(safetyWatchStatus.definitionStringID),
                        color = colorResource(R.color.text_body_tertiary),
                        style = EvvoroTypography.caption12TextStyle()
                    )
                }
            )
        }

        item {
            GroupSectionColumn(
                content = {
                    // One button for every status other than the current one
                    for (status in NotificationStatus.entries.filter { it != safetyWatchStatus }) {
                        // Each row's onClick lambda captures that row's own status. For example,
                        // with three statuses there are two rows, shown in enum declaration order,
                        // with the current status left out.
                        TextButton(
                            onClick = {
                                pushFragment(SafetyWatchStatusDetailsFragment.newInstance(status))
                            },
                            colors = ButtonDefaults.textButtonDefaultColors()
                        ) {
                            CenterRow {
                                // A weight of 1 lets the label take all the width left over after
                                // the chevron, which pushes the icon to the end of the row.
                                Text(
                                    text = stringResource(status.descriptionStringID),
                                    modifier = Modifier.weight(1F)
                                )
                                // The chevron is decorative, so a null content description leaves
                                // screen readers with only the label text.
                                Icon(
                                    painter = painterResource(R.drawable.ic_chevron_right),
                                    contentDescription = null,
                                    tint = colorResource(R.color.text_body_tertiary)
                                )
                            }
                        }
                    }
                },
                header = {},
                footer = {}
            )
        }
    }
}

/*
 * Builds the sheet content where the user chooses how to share the activity held by
 * ActivityViewModel: as an image, as a link, or as an exported file. Each method button records
 * its choice in selectedMethod, which sets the highlighted border, and then acts on it. Image and
 * link close this sheet through hideBottomSheet before opening other UI. File keeps the sheet open
 * and sets showFileError, which reveals a row of ExportFormat buttons. Those buttons export the
 * activity and close the sheet only when the export reports success.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.ExportFormat
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.presentation.enums.ActivitySharingMethod
import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType
import net.evvoro.evvoro.presentation.ui.compose.component.ProBadge
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.fragment.dialog.MaterialAlertDialogFragment
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.fullPageSheet
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.outlinedButtonDefaultColors
import net.evvoro.evvoro.presentation.util.extensions.shareActivity
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel

/**
 * Stateless toward its caller: all choice state lives in remembered local state, and the only
 * outward effects are hideBottomSheet, new sheets, alerts, share intents and exports.
 */
@Composable
fun ActivitySharingView(
    activityViewModel: ActivityViewModel,
    hideBottomSheet: () -> Unit
) {
    // Captured once during composition so the click lambdas below can reach the host activity,
    // look up strings, start sharing and run exports.
    val context = LocalContext.current
    CenterColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.spacing_x_large)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3x_large))
    ) {
        // Choose a Sharing Method
        Text(
            text = stringResource(R.string.activity_sharing_view_title_choose_a_sharing_method),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        // The Buttons
        val verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))
        // Imported activities offer only FILE. Every other activity lists all
        // ActivitySharingMethod entries in their declaration order, which is also the on-screen
        // order of the buttons.
        val methods = if (activityViewModel.activity.imported) listOf(ActivitySharingMethod.FILE) else ActivitySharingMethod.entries
        // Preselects the choice only when exactly one method is offered; for example, an imported
        // activity starts with FILE selected. Because remember has no keys, this initial value is
        // computed on first composition only.
        var selectedMethod by remember { mutableStateOf<ActivitySharingMethod?>(if (methods.size == 1) methods.firstOrNull() else null) }
        // Starts true when FILE is preselected, so an imported activity shows the export formats
        // at once without a tap.
        var showFileError by remember { mutableStateOf(selectedMethod == ActivitySharingMethod.FILE) }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = verticalArrangement
        ) {
            // One outlined button per method. Each click first stores the method so its border
            // switches to the info colour, while the other buttons keep the separator colour.
            methods.forEach { method ->
                OutlinedButton(
                    onClick = {
                        selectedMethod = method
                        when (method) {
                            // Closes the current sheet and hides the export row, then opens a
                            // full-page image editor sheet on the host activity. If getActivity
                            // returns null, nothing opens and the user is left with no sheet.
                            ActivitySharingMethod.IMAGE -> {
                                hideBottomSheet()
                                // Reset so the export row is gone if this view is composed again.
                                showFileError = false
                                (context.getActivity())?.let { activity ->

                                    activity.showBottomSheet(
                                        content = { hideBottomSheet, _ ->
                                            ActivityImageEditorScaffoldView(
                                                activityViewModel = activityViewModel,
                                                modifier = Modifier.fullPageSheet(),
                                                hideBottomSheet = hideBottomSheet
                                            )
                                        },
                                        dismissType = BottomSheetDismissType.DisableDragToDismiss(false)
                                    )
                                }
                            }

                            // Like IMAGE, this closes the current sheet first, so the share sheet
                            // or alert appears on its own.
                            ActivitySharingMethod.LINK -> {
                                hideBottomSheet()
                                showFileError = false
                                // The link can only be shared for an activity that is on the
                                // cloud. Any other activity gets an explanatory alert instead.
                                if (activityViewModel.activity.isOnEvvoroCloud()) {
                                    context.shareActivity(activityViewModel.activity)
                                } else {
                                    // The alert needs a FragmentManager, so the context must
                                    // itself be a FragmentActivity. If it is not, the cast yields
                                    // null and no alert is shown.
                                    val fragmentManager = (context as? FragmentActivity)?.supportFragmentManager
                                    fragmentManager?.let {
                                        // safeShow receives the manager together with a localized
                                        // title and message, both resolved through the captured
                                        // context.
                                        MaterialAlertDialogFragment.safeShow(
                                            manager = it,
                                            title = context.getString(R.string.alert_view_title_unable_to_share_the_activity_link),
                                            message = context.getString(R.string.alert_view_message_unable_to_share_the_activity_link)
                                        )
                                    }
                                }
                            }

                            // Only this branch leaves the sheet open. It shows the export row
                            // below the buttons instead of acting at once.
                            ActivitySharingMethod.FILE -> showFileError = true
                        }
                    },
                    shape = RoundedCornerShape(dimensionResource(R.dimen.radius_x_large)),
                    border = BorderStroke(dimensionResource(R.dimen.border_medium), colorResource(if (selectedMethod == method) R.color.text_info else R.color.separator)),
                    colors = ButtonDefaults.outlinedButtonDefaultColors(),
                ) {
                    // Icon on the left and text on the right, laid out in a CenterRow.
                    CenterRow {
                        Icon(
                            painter = painterResource(method.drawableID),
                            contentDescription = stringResource(method.titleStringID),
                            tint = colorResource(R.color.text_body),
                            modifier = Modifier
                                .size(dimensionResource(R.dimen.size_3x_large))
                                .background(colorResource(R.color.separator), RoundedCornerShape(dimensionResource(R.dimen.radius_medium)))
                                .padding(dimensionResource(R.dimen.spacing_medium))
                        )

                        // Weight 1 lets the title and description take all width left after the
                        // fixed-size icon, so long descriptions wrap instead of pushing the row
                        // wider.
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
                        ) {
                            // The title string also serves as the icon's content description
                            // above.
                            Text(
                                text = stringResource(method.titleStringID),
                                fontSize = fontDimensionResource(R.dimen.body_small),
                                fontWeight = FontWeight.Bold
                            )
                            // The description is drawn in tertiary colour at caption size, under
                            // the bold title.
                            Text(
                                text = stringResource(method.descriptionStringID),
                                color = colorResource(R.color.text_body_tertiary),
                                fontSize = fontDimensionResource(R.dimen.caption12)
                            )
                        }
                    }
                }
            }

            // Export formats, shown once the file method is chosen
            if (showFileError) CenterRow(
                Modifier.fillMaxWidth(),
                Arrangement.SpaceEvenly
            ) {
                // One icon-and-label column per ExportFormat entry, spread evenly across the
                // width.
                ExportFormat.entries.forEach { format ->
                    CenterColumn(
                        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
                    ) {
                        // Resolved once per format and used for both the icon's content
                        // description and the caption below it.
                        val title = stringResource(format.stringID)
                        // Box stacks the Pro badge on top of the icon button instead of placing it
                        // beside the button.
                        Box {
                            // export returns a Boolean. The sheet closes only when it returns
                            // true, so after a failed export the user stays on this sheet and can
                            // try again.
                            IconButton(
                                onClick = {
                                    if (format.export(context, activityViewModel.activity)) {
                                        // This hides the sharing sheet passed in by the caller.
                                        hideBottomSheet()
                                    }
                                }
                            ) {
                                // Fixed 48 dp icon with a rounded light background and inner
                                // padding.
                                Icon(
                                    painter = painterResource(format.drawableID),
                                    contentDescription = title,
                                    tint = colorResource(R.color.text_body),
                                    modifier = Modifier
                                        .size(48.dp)
                                        .background(colorResource(R.color.text_light), RoundedCornerShape(dimensionResource(R.dimen.radius_x_large)))
                                        .padding(dimensionResource(R.dimen.spacing_large))
                                )
                            }
                            // Shown only for pro-only formats when the user is not Pro. The badge
                            // is purely visual here: tapping the button still calls export.
                            if (format.isProOnly && !User.isPro()) {
                                // Shifted right and up so it overlaps the icon's top-right corner.
                                ProBadge(
                                    Modifier.offset(
                                        x = dimensionResource(R.dimen.spacing_x_large),
                                        y = -dimensionResource(R.dimen.spacing_x_small)
                                    )
                                )
                            }
                        }
                        // Caption under the icon, repeating the same title used as the content
                        // description.
                        Text(
                            text = title,
                            fontSize = fontDimensionResource(R.dimen.caption12)
                        )
                    }
                }
            }
        }
    }
}

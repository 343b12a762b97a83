/*
 * Renders the metadata part of an activity's detail screen as one Compose column. Top to bottom it
 * shows an optional collapsible chart of per-split speed or pace bars, a button that opens the
 * gear screen, collapsible description, postscript and team sections, a load row, a
 * perceived-exertion row and a wrapping row of tags. Every section reads the ActivityViewModel
 * again on each recomposition. Only the expanded flags and the pending error are local remembered
 * state. A tap on the team section with no loaded members fills the error triple, which shows the
 * ErrorAlertDialog drawn after the column, and dismissing the dialog clears it.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import java.util.Locale
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.MeasureSystemFormat
import net.evvoro.evvoro.common.extensions.converted
import net.evvoro.evvoro.domain.enums.SpeedType
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.model.AlertDialogAction
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.ErrorAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.MeasureSystemManager
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.borders
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel
import net.evvoro.evvoro.presentation.viewmodel.UserDataListViewModel

/**
 * Draws each section under its own visibility rule, so a section with no data takes no space. All
 * sections share the outer horizontal padding and are separated by bottom borders from the borders
 * extension. The opt-in is needed because the tag row uses FlowRow, which is marked
 * ExperimentalLayoutApi. Navigation is not done here; the gear fragment is built and handed to the
 * caller's lambda.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ActivityMetadataView(
    model: ActivityViewModel, userDataListModel: UserDataListViewModel,
    navigateToViewInWebView: (Uri, WebViewOptions) -> Unit,
    navigateToActivityGear: (Fragment) -> Unit
) {
    // Holds the pending error as a title, an Error and an optional accept action. A blank title
    // means no dialog is open. Because it is remembered, it survives recomposition but is lost
    // when this composable leaves the composition.
    val errorTitleMessageAndClickAction = remember {
        mutableStateOf(Triple("", Error(), null as AlertDialogAction?))
    }
    // Captured here because the click lambdas below cannot call the composable stringResource, so
    // they read strings through the context.
    val context = LocalContext.current

    // Error().toString() always includes at least the class name, so in practice the title alone
    // decides. After the team tap the title holds the unavailable-data string and the dialog
    // opens; after dismissal it is blank again and the dialog closes.
    val showErrorDialog = errorTitleMessageAndClickAction.value.first.isNotBlank()
            && errorTitleMessageAndClickAction.value.second.toString().isNotBlank()

    Column(
        modifier = Modifier
            .fillMaxWidth(1F)
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_x_large)
            )
    ) {
        Divider(color = colorResource(R.color.separator))

        // Split distance metrics
        val metrics = model.activity.splitDistanceMetrics(
            Measure(1, MeasureSystemManager.lengthHighUnit),
            model.speedType ?: SpeedType.SPEED
        )
        // The chart appears only with at least two splits, and null metrics count as zero, so a
        // single split shows nothing. Splits are cut per one unit of
        // MeasureSystemManager.lengthHighUnit, and a missing speedType falls back to SPEED.
        if ((metrics?.size ?: 0) > 1) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(1F)
                    .borders(
                        bottom = dimensionResource(R.dimen.border_medium),
                        color = colorResource(R.color.separator)
                    ),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
            ) {
                // Starts collapsed each time the section enters composition and is flipped by the
                // header button below.
                val collapsed = remember { mutableStateOf(true) }
                Button(
                    onClick = {
                        collapsed.value = !collapsed.value
                    },
                    modifier = Modifier.fillMaxWidth(1F),
                    colors = ButtonDefaults.textButtonDefaultColors(),
                    contentPadding = PaddingValues(vertical = dimensionResource(R.dimen.spacing_large))
                ) {
                    // Uses the pace icon only for PACE, so a null speedType shows the speed icon,
                    // matching the SPEED fallback used to compute the metrics.
                    Icon(
                        imageVector = ImageVector.vectorResource(
                            if (model.speedType == SpeedType.PACE) R.drawable.icon_pace else R.drawable.icon_speed
                        ),
                        contentDescription = stringResource(R.string.general_speed)
                    )
                    Icon(
                        imageVector = if (collapsed.value) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp,
                        contentDescription = null
                    )
                }
                // Header and rows are composed only while expanded, so a collapsed chart costs
                // just the toggle button.
                if (!collapsed.value) {
                    Column(
                        modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_3x_large)),
                        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))
                    ) {
                        // Column widths shared by the header and the split rows
                        val headerWeights = listOf(30.dp, 80.dp, 75.dp)
                        // Uses the same fixed widths as the split rows, so the unit label, the
                        // speed or pace icon and the altitude icon line up over the columns
                        // beneath them.
                        CenterRow(
                            Modifier.fillMaxWidth(1F)
                        ) {
                            Text(
                                text = MeasureSystemManager.lengthHighUnit.toString(),
                                modifier = Modifier.width(headerWeights[0])
                            )
                            Icon(
                                modifier = Modifier.width(headerWeights[1]),
                                imageVector = ImageVector.vectorResource(
                                    if (model.speedType == SpeedType.PACE) R.drawable.icon_pace else R.drawable.icon_speed
                                ),
                                contentDescription = context.getString(R.string.general_speed)
                            )
                            Icon(
                                modifier = Modifier.width(headerWeights[2]),
                                imageVector = ImageVector.vectorResource(
                                    id = R.drawable.icon_mountain
                                ),
                                tint = colorResource(R.color.colorAltitude),
                                contentDescription = context.getString(R.string.general_altitude)
                            )
                        }
                        // The largest value across all splits is the one that fills the full bar
                        // width. Splits missing that value are skipped by mapNotNull. A null
                        // speedType gives 0, so the guard in the bar width makes every bar
                        // zero-width, even though the metrics were computed as SPEED.
                        val maxValue = when (model.speedType) {
                            SpeedType.SPEED ->
                                (metrics?.mapNotNull { it.speed?.number?.toFloat() } ?: listOf(0F)).max()

                            SpeedType.PACE ->
                                (metrics?.mapNotNull { it.pace?.number?.toFloat() } ?: listOf(0F)).max()

                            else -> 0F
                        }

                        // One row per split, in the order splitDistanceMetrics returned them.
                        metrics?.forEach { split ->
                            CenterRow(
                                Modifier.fillMaxWidth(1F)
                            ) {
                                // Picks pace or speed for this split to match the header, and a
                                // missing value counts as 0, which draws an empty bar. Example:
                                // with maxValue 6 and value 3 the bar is 80.dp × 0.5 = 40.dp wide,
                                // and the largest split fills the whole 80.dp.
                                val value = (if (model.speedType == SpeedType.PACE) split.pace else split.speed)
                                    ?.number?.toFloat() ?: 0F
                                // One decimal in the default locale, so 4.36 shows as "4.4", with
                                // a comma separator in locales that use one.
                                Text(
                                    text = "%.1f".format(value),
                                    modifier = Modifier.width(headerWeights[0])
                                )
                                // Bar scaled against the largest value of all splits
                                Box(
                                    modifier = Modifier
                                        .width(headerWeights[1] * (if (maxValue > 0F) value / maxValue else 0F))
                                        .height(dimensionResource(R.dimen.spacing_x_small))
                                        .background(colorResource(R.color.colorButtonAction))
                                )
                            }
                        }
                    }
                }
            }
        }

        // Shown for activities recorded in the app, and for imported ones only when totalRecords
        // is positive. Each tap creates a new ActivityGearFragment for the current activity and
        // passes it to navigateToActivityGear.
        if (!model.activity.imported || model.totalRecords > 0) {
            Button(
                modifier = Modifier
                    .fillMaxWidth(1F)
                    .borders(
                        bottom = dimensionResource(R.dimen.border_medium),
                        color = colorResource(R.color.separator)
                    ),
                colors = ButtonDefaults.textButtonDefaultColors(),
                contentPadding = PaddingValues(vertical = dimensionResource(R.dimen.spacing_large)),
                onClick = {
                    navigateToActivityGear(
                        ActivityGearFragment.newInstance(
                            activity = model.activity
                        )
                    )
                }) {
                Text(
                    text = model.activity.name,
                    color = colorResource(R.color.colorButtonAction)
                )
            }
        }

        // && binds tighter than ||, so this shows for non-imported activities that have records or
        // tracks, or whenever the description is non-blank. An imported activity with a blank
        // description hides the section.
        if (!model.activity.imported && !model.hasNoRecordsAndTracks
            || model.activity.description.isNotBlank()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(1F)
                    .borders(
                        bottom = dimensionResource(R.dimen.border_medium),
                        color = colorResource(R.color.separator)
                    ),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
            ) {
                // Recorded activities start collapsed and imported ones start expanded. The value
                // is read only when first remembered, so a later change to imported does not reset
                // it.
                val collapsed = remember { mutableStateOf(!model.activity.imported) }
                Button(modifier = Modifier
                    .fillMaxWidth(1F),
                    colors = ButtonDefaults.textButtonDefaultColors(),
                    contentPadding = PaddingValues(vertical = dimensionResource(R.dimen.spacing_large)),
                    onClick = {
                        collapsed.value = !collapsed.value
                    }) {
                    Text(
                        text = model.activity.description
                    )
                    Icon(
                        imageVector = if (collapsed.value) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp,
                        contentDescription = null
                    )
                }
                // The expanded body shows the description at body_small size with bottom spacing.
                if (!collapsed.value) {
                    Text(
                        text = model.activity.description,
                        modifier = Modifier
                            .padding(
                                bottom = dimensionResource(R.dimen.spacing_large)
                            ),
                        fontSize = fontDimensionResource(R.dimen.body_small)
                    )
                }
            }
        }
        // Uses the same visibility rule and collapse behaviour as the description section, applied
        // to the postscript.
        if (!model.activity.imported && !model.hasNoRecordsAndTracks
            || model.activity.postscript.isNotBlank()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(1F)
                    .borders(
                        bottom = dimensionResource(R.dimen.border_medium),
                        color = colorResource(R.color.separator)
                    ),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
            ) {
                // Same initial state as the description section: collapsed for recorded
                // activities, expanded for imported ones.
                val collapsed = remember { mutableStateOf(!model.activity.imported) }
                Button(modifier = Modifier
                    .fillMaxWidth(1F),
                    colors = ButtonDefaults.textButtonDefaultColors(),
                    contentPadding = PaddingValues(vertical = dimensionResource(R.dimen.spacing_large)),
                    onClick = {
                        collapsed.value = !collapsed.value
                    }) {
                    Text(
                        text = model.activity.postscript
                    )
                    Icon(
                        imageVector = if (collapsed.value) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp,
                        contentDescription = null
                    )
                }
                if (!collapsed.value) {
                    Text(
                        text = model.activity.postscript,
                        modifier = Modifier
                            .padding(
                                bottom = dimensionResource(R.dimen.spacing_large)
                            ),
                        fontSize = fontDimensionResource(R.dimen.body_small)
                    )
                }
            }
        }

        // The first part equals !imported && !hasNoRecordsAndTracks by De Morgan. The section also
        // shows whenever teamMemberIDs is non-empty, and a null ID list counts as empty.
        if (
            !(model.activity.imported || model.hasNoRecordsAndTracks)
            || model.activity.teamMemberIDs.orEmpty().isNotEmpty()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(1F)
                    .borders(
                        bottom = dimensionResource(R.dimen.border_medium),
                        color = colorResource(R.color.separator)
                    ),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
            ) {
                // Unlike the description and postscript sections, this always starts collapsed. It
                // can only be expanded once member objects are loaded.
                val collapsed = remember { mutableStateOf(true) }

                // While the user data list model reports LOADING, the button is disabled and shows
                // a progress icon. disabledContentColor equals contentColor so the label does not
                // dim during loading.
                val isImporting = userDataListModel.progressScenario == ProgressScenario.LOADING
                Button(modifier = Modifier
                    .fillMaxWidth(1F),
                    enabled = !isImporting,
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = colorResource(R.color.text_body),
                        disabledContentColor = colorResource(R.color.text_body)
                    ),
                    contentPadding = PaddingValues(vertical = dimensionResource(R.dimen.spacing_large)),
                    onClick = {
                        if (model.activity.teamMembers.isNullOrEmpty()) {
                            // With no loaded members, a tap raises an error instead of expanding,
                            // so the section stays collapsed. The third value is null, so the
                            // dialog offers only the default OK action.
                            errorTitleMessageAndClickAction.value = Triple(
                                context.getString(R.string.general_unavailable_data), Error(), null
                            )
                        } else {
                            // Toggles only when members exist, so the expanded list below always
                            // has names to show.
                            collapsed.value = !collapsed.value
                        }
                    }) {
                    // The progress icon is placed before the label and only while loading.
                    if (isImporting) {
                        Icon(
                            modifier = Modifier
                                .padding(
                                    end = dimensionResource(R.dimen.spacing_x_small)
                                )
                                .size(dimensionResource(R.dimen.icon_dimension)),
                            imageVector = ImageVector.vectorResource(id = R.drawable.icon_refresh_progress),
                            contentDescription = stringResource(R.string.general_progress)
                        )
                    }
                    // The count comes from the loaded teamMembers, not teamMemberIDs, so it reads
                    // 0 while members are not loaded even if IDs exist.
                    Text(
                        text = stringResource(
                            R.string.general_share_macro,
                            model.activity.teamMembers.orEmpty().size
                        )
                    )
                    Icon(
                        imageVector = if (collapsed.value) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp,
                        contentDescription = null
                    )
                }
                // The member list is composed only while expanded.
                if (!collapsed.value) {
                    // Joins full names with a comma and space, for example two members give "A,
                    // B". A null list falls back to the unavailable-data string.
                    Text(
                        text = model.activity.teamMembers?.joinToString(", ") { it.fullName }
                            ?: stringResource(R.string.general_unavailable_data),
                        modifier = Modifier
                            .padding(
                                bottom = dimensionResource(R.dimen.spacing_large)
                            ),
                        fontSize = fontDimensionResource(R.dimen.body_small)
                    )
                }
            }
        }

        // Only the first load weight is used and is taken as kilograms; an empty list gives 0. The
        // value is converted to grams and passed to formatGrams with the HIGH format, and the
        // Measure it returns is what the row below shows. For example, 12 kg is passed on as 12000
        // g.
        val load = MeasureSystemManager.formatGrams(
            Measure(model.activity.loadWeights.firstOrNull() ?: 0, MeasureUnit.KILOGRAM)
                .converted(MeasureUnit.GRAM)
                .number.toDouble(),
            MeasureSystemFormat.HIGH
        )

        // Load
        if (load.number.toDouble() > 0) {
            // The row appears only when the formatted load is positive, so a zero or missing
            // weight hides it.
            CenterRow(
                Modifier
                    .fillMaxWidth(1F)
                    .borders(
                        bottom = dimensionResource(R.dimen.border_medium),
                        color = colorResource(R.color.separator)
                    )
                    .padding(
                        vertical = dimensionResource(R.dimen.spacing_large)
                    ),
                Arrangement.SpaceBetween
            ) {
                Text(
                    text = stringResource(R.string.general_loads_and_calories)
                )
                // Short-width ICU formatting in the default locale, so the unit abbreviation and
                // number style follow the device.
                Text(
                    text = MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.SHORT)
                        .format(load)
                )
            }
        }

        // RPE
        model.activity.rpe?.let {
            // Shown only when rpe is non-null. Unlike the other rows, it has both a top and a
            // bottom border.
            CenterRow(
                Modifier
                    .fillMaxWidth(1F)
                    .borders(
                        top = dimensionResource(R.dimen.border_medium),
                        bottom = dimensionResource(R.dimen.border_medium),
                        color = colorResource(R.color.separator)
                    )
                    .padding(
                        vertical = dimensionResource(R.dimen.spacing_large)
                    ),
                Arrangement.SpaceBetween
            ) {
                Text(
                    stringResource(
                        R.string.general_perceived_exertion
                    )
                )
                // Shows the RPE value's name property exactly as stored.
                Text(
                    text = it.name
                )
            }
        }
        // Blank tags are dropped before the emptiness check, so a list holding only blank strings
        // hides the whole row.
        val tags = model.activity.tags.filter { it.isNotBlank() }
        if (tags.isNotEmpty()) {
            val horizontalArrangement = Arrangement.spacedBy(
                space = dimensionResource(R.dimen.spacing_medium)
            )
            // Wraps tags onto more lines when they do not fit the width, with medium spacing
            // between them.
            FlowRow(
                horizontalArrangement = horizontalArrangement,
                modifier = Modifier
                    .fillMaxWidth(1F)
                    .borders(
                        bottom = dimensionResource(R.dimen.border_medium),
                        color = colorResource(R.color.separator)
                    )
                    .padding(
                        vertical = dimensionResource(R.dimen.spacing_large)
                    )
            ) {
                // Each tag is kept to one line and ellipsized, so a long tag is cut short instead
                // of taking a full line of its own.
                tags.forEach {
                    Text(
                        text = it,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }

    // Error dialog
    if (showErrorDialog) {
        // Drawn outside the column, after all sections. The accept action defaults to OK when none
        // was supplied, and a Cancel button is added only when a custom action exists. Dismissal
        // resets the triple to a blank title, which hides the dialog on the next recomposition.
        ErrorAlertDialog(
            title = errorTitleMessageAndClickAction.value.first,
            error = errorTitleMessageAndClickAction.value.second,
            acceptAction = errorTitleMessageAndClickAction.value.third
                ?: AlertDialogAction(
                    text = context.getString(R.string.general_ok)
                ),
            dismissAction = if (errorTitleMessageAndClickAction.value.third != null) {
                // Present only alongside a custom accept action, so a plain error shows a single
                // OK button.
                AlertDialogAction(
                    text = stringResource(
                        R.string.general_cancel
                    )
                )
            } else null,
            onDismissRequest = {
                errorTitleMessageAndClickAction.value = Triple(
                    "", Error(), null
                )
            }
        )
    }
}

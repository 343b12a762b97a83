/*
 * A text button naming the selected activity type (or "all activities" for null) that opens a
 * menu of the given types. isEnable offers the "all activities" entry, which reports null. The
 * menu groups the types as their exercise codes pair them (hiking with backpacking, the runs, the
 * rides...), a divider between groups; each row shows the type's icon, its name and a check on the
 * selected one.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography

@Composable
fun ActivityTypeDropdownMenu(
    activityType: ActivityType?,
    activityTypes: List<ActivityType>,
    modifier: Modifier = Modifier,
    isEnable: Boolean = true,
    onActivityTypeSelected: (ActivityType?) -> Unit
) {
    val expanded = remember { mutableStateOf(false) }
    Box(modifier) {
        TextButton(onClick = { expandMenu(expanded) }) {
            Text(
                text = stringResource(activityType?.stringID ?: R.string.general_all_activities),
                color = colorResource(R.color.text_body),
                style = EvvoroTypography.bodyMediumTextStyle()
            )
            Icon(Icons.Filled.ArrowDropDown, contentDescription = null, tint = colorResource(R.color.text_body))
        }
        DropdownMenu(expanded = expanded.value, onDismissRequest = { collapseMenu(expanded) }) {
            // Types sharing an exercise code form a group, in the order their first type comes.
            val groups = activityTypes.groupBy { it.exerciseType }.values.toList()
            GroupedDropdownMenu(if (isEnable) listOf(listOf(null)) + groups else groups, activityType, expanded, onActivityTypeSelected)
        }
    }
}

@Composable
private fun ColumnScope.GroupedDropdownMenu(
    groups: List<List<ActivityType?>>,
    selected: ActivityType?,
    expanded: MutableState<Boolean>,
    onActivityTypeSelected: (ActivityType?) -> Unit
) {
    groups.forEachIndexed { index, group ->
        if (index > 0) Divider(color = colorResource(R.color.separator))
        group.forEach { type ->
            DropdownMenuItem(onClick = {
                collapseMenu(expanded)
                onActivityTypeSelected(type)
            }) {
                ActivityItemRow(type, type == selected)
            }
        }
    }
}

/** A type's icon (none for "all activities"), its name, and a check when it is the selected one. */
@Composable
fun RowScope.ActivityItemRow(activityType: ActivityType?, selected: Boolean) {
    activityType?.let {
        Icon(
            painterResource(it.drawableID),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.size_medium)),
            tint = colorResource(R.color.text_body)
        )
    }
    Text(
        text = stringResource(activityType?.stringID ?: R.string.general_all_activities),
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_medium)),
        color = colorResource(R.color.text_body)
    )
    if (selected) {
        Icon(Icons.Filled.Check, contentDescription = null, tint = colorResource(R.color.brand_red_primary))
    }
}

private fun expandMenu(state: MutableState<Boolean>) {
    state.value = true
}

private fun collapseMenu(state: MutableState<Boolean>) {
    state.value = false
}

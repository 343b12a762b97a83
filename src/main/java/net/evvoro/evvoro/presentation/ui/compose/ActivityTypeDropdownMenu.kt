/*
 * A text button naming the selected activity type (or "all activities" for null) that opens a
 * menu of the given types. isEnable offers the "all activities" entry, which reports null.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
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
    var expanded by remember { mutableStateOf(false) }
    Box(modifier) {
        TextButton(onClick = { expanded = true }) {
            Text(
                text = stringResource(activityType?.stringID ?: R.string.general_all_activities),
                color = colorResource(R.color.text_body),
                style = EvvoroTypography.bodyMediumTextStyle()
            )
            Icon(Icons.Filled.ArrowDropDown, contentDescription = null, tint = colorResource(R.color.text_body))
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            (if (isEnable) listOf(null) + activityTypes else activityTypes).forEach { type ->
                DropdownMenuItem(onClick = {
                    expanded = false
                    onActivityTypeSelected(type)
                }) {
                    Text(text = stringResource(type?.stringID ?: R.string.general_all_activities))
                }
            }
        }
    }
}

/*
 * Section headers, footers and row labels for the safety-contacts screen. Each one is a
 * parameterless composable that reads its text from string resources, so the language follows the
 * device locale. The ColumnScope and RowScope receivers are not used in the bodies. They only
 * limit where each piece may be called: headers and footers inside a Column, button and menu
 * labels inside a Row. Headers and footers share one look, the tertiary body colour with the 12
 * caption style.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography

@Composable
fun ColumnScope.safetyContactsHeader() {
    androidx.compose.material.Text(
        text = stringResource(R.string.general_safety_contacts),
        color = colorResource(R.color.text_body_tertiary),
        style =  EvvoroTypography.caption12TextStyle()
    )
}

@Composable
fun RowScope.addSafetyContactButton() {
    // Shows the same string as addSafetyContactItem, but this version fills the row's width while
    // the item version keeps its natural width.
    Text(
        text = stringResource(R.string.people_view_button_add_a_safety_contact),
        modifier = Modifier.fillMaxWidth()
    )
}
@Composable
fun RowScope.addSafetyContactItem() {
    Text(text = stringResource(R.string.people_view_button_add_a_safety_contact))
}

@Composable
fun RowScope.addFromPhoneContactsItem() {
    Text(text = stringResource(R.string.alert_view_action_add_from_phone_contacts))
}

@Composable
fun ColumnScope.safetyContactLimitFooter() {
    // The footer states a limit of three safety contacts, but nothing here enforces that limit.
    androidx.compose.material.Text(
        text = stringResource(R.string.people_view_section_footer_you_can_appoint_up_to_3_safety_contacts_for_each_activity),
        color = colorResource(R.color.text_body_tertiary),
        style =  EvvoroTypography.caption12TextStyle(),
    )
}
@Composable
fun ColumnScope.hikePlanSharedFooter() {
    androidx.compose.material.Text(
        text = stringResource(R.string.people_view_section_footer_your_hike_plan_will_be_shared_with_your_safety_contacts),
        color = colorResource(R.color.text_body_tertiary),
        style =  EvvoroTypography.caption12TextStyle(),
    )
}

@Composable
fun RowScope.editItem() {
    Text(text = stringResource(R.string.general_edit))
}

@Composable
fun RowScope.deleteItem() {
    Text(text = stringResource(R.string.general_delete))
}

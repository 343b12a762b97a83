/*
 * Shows a screen where the user picks an activity privacy level and reports the result through a
 * completion callback. ActivityPrivacyEditorView keeps two pieces of state, the chosen Privacy and
 * the ask-again switch, and passes them down to the render helpers, which read and change them on
 * taps. Confirming writes to PreferencesHelper.activityPrivacy according to the scenario, then
 * calls completion with true. Cancelling calls completion with the current selection and false,
 * and leaves preferences alone. For non-Pro users, Pro-only options open the pricing screen
 * instead of being selected.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.PricingSource
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.domain.enums.Privacy
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.ActivityPrivacyEditorScenario
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.enums.EvvoroButtonStyle
import net.evvoro.evvoro.presentation.enums.Hint
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.compose.component.ProBadge
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.hint
import net.evvoro.evvoro.presentation.util.extensions.startPricingActivity

/**
 * Hosts the option list and a button bar. completion receives the selected Privacy and whether the
 * user confirmed (true) or chose later (false).
 */
@Composable
fun ActivityPrivacyEditorView(
    initPrivacy: Privacy,
    scenario: ActivityPrivacyEditorScenario,
    askAgain: Boolean,
    completion: (Privacy, Boolean) -> Unit,
) {
    // The Unit key makes the effect run once each time the view enters composition, so
    // recompositions caused by taps do not log extra screen views.
    LaunchedEffect(Unit) {
        AnalyticsManager.logEvent(
            AnalyticsEvent.SCREEN_VIEW,
            mapOf(AnalyticsEventParameter.SCREEN_CLASS.value to "ActivityPrivacyEditorView")
        )
    }

    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3x_large))) {
        // remember has no key, so a new initPrivacy passed in while the view stays composed will
        // not reset the selection. The switch state always starts off, whatever askAgain is;
        // askAgain only controls whether tapping the selected option clears it.
        val privacy = remember { mutableStateOf(initPrivacy) }
        val askAgainState = remember { mutableStateOf(false) }

        CenterColumn(
            Modifier.padding(dimensionResource(R.dimen.spacing_x_large)),
            Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3x_large))
        ) {
            renderContent(scenario, askAgain, privacy, askAgainState)
        }

        // In SETTINGS, confirm is always enabled. In ACTIVITY, it stays disabled until a real
        // option is chosen. For example, ACTIVITY opened with NOT_SELECTED disables confirm until
        // the user taps an option.
        ButtonBar(
            showTopBorder = true,
            isVertical = false,
            isPrimaryEnabled = scenario == ActivityPrivacyEditorScenario.SETTINGS
                    || privacy.value != Privacy.NOT_SELECTED,
            primaryAction = ButtonBarAction.Button { onConfirmClick(scenario, completion, privacy, askAgainState) },
            primaryContent = { renderButtonLabel(scenario, privacy) },
            secondaryStyle = EvvoroButtonStyle.Tertiary,
            secondaryAction = ButtonBarAction.Button { onCancelClick(completion, privacy) },
            secondaryContent = { laterButton() }
        )
    }
}

@Composable
fun ColumnScope.renderContent(
    scenario: ActivityPrivacyEditorScenario,
    askAgain: Boolean,
    privacy: MutableState<Privacy>,
    askAgainState: MutableState<Boolean>
) {
    // The when is exhaustive over the two scenarios, so adding a scenario forces a title choice
    // here and in renderButtonLabel.
    val title = when (scenario) {
        ActivityPrivacyEditorScenario.SETTINGS -> stringResource(R.string.settings_view_item_title_activity_privacy)
        ActivityPrivacyEditorScenario.ACTIVITY -> stringResource(R.string.general_privacy_setting)
    }

    Text(
        text = title,
        fontWeight = FontWeight.Normal
    )

    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))) {
        val context = LocalContext.current
        // NOT_SELECTED only means "no choice", so it is never offered as a button. The selected
        // option gets the large border in the info colour, and every other option gets the medium
        // separator border.
        Privacy.entries.filter { it != Privacy.NOT_SELECTED }.forEach { privacyOption ->
            TextButton(
                onClick = { onPrivacyClick(askAgain, privacyOption, context, privacy) },
                shape = RoundedCornerShape(dimensionResource(R.dimen.radius_x_large)),
                border = BorderStroke(
                    width = if (privacy.value == privacyOption) dimensionResource(R.dimen.border_large) else dimensionResource(
                        R.dimen.border_medium
                    ),
                    color = if (privacy.value == privacyOption) colorResource(R.color.text_info) else colorResource(
                        R.color.separator
                    )
                )
            ) {
                renderPrivacyOption(privacyOption)
            }
        }

        // The ask-again row appears only outside SETTINGS, and only while the stored preference is
        // still NOT_SELECTED. Once a default is stored, the switch is hidden and stays off.
        if (scenario != ActivityPrivacyEditorScenario.SETTINGS && PreferencesHelper.activityPrivacy == Privacy.NOT_SELECTED) {
            CenterRow(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))) {
                renderAskAgainRow(askAgainState)
            }
        }

        // The hint follows the live selection. It turns from the danger "not uploaded" text to the
        // success "uploaded" text as soon as an option is picked.
        if (scenario == ActivityPrivacyEditorScenario.ACTIVITY) {
            if (privacy.value == Privacy.NOT_SELECTED) {
                renderHint(hint = Hint.DANGER, textId = R.string.hike_editor_privacy_your_hikes_are_not_uploaded)
            } else {
                renderHint(hint = Hint.SUCCESS, textId = R.string.hike_editor_privacy_your_hikes_are_uploaded)
            }
        }
    }
}

@Composable
private fun renderHint(hint: Hint, textId: Int) {
    Text(
        modifier = Modifier.hint(hint),
        text = stringResource(textId),
        fontSize = fontDimensionResource(R.dimen.caption12),
        color = colorResource(hint.textColorID),
        textAlign = TextAlign.Center,
    )
}

/**
 * The checks run in order. First, when askAgain is set, tapping the already-selected option clears
 * it to NOT_SELECTED, even for a Pro-only option. Next, a non-Pro user tapping any other Pro-only
 * option is sent to pricing, and the selection stays unchanged. Otherwise the tapped option
 * becomes the selection.
 */
private fun onPrivacyClick(askAgain: Boolean, privacy: Privacy, context: Context, privacyState: MutableState<Privacy>) {
    if (askAgain && privacyState.value == privacy) {
        privacyState.value = Privacy.NOT_SELECTED
    } else if (privacy.isProOnly && !User.isPro) {
        context.startPricingActivity(PricingSource.ACTIVITY_PRIVACY)
    } else {
        privacyState.value = privacy
    }
}

@Composable
fun RowScope.renderPrivacyOption(privacy: Privacy) {
    CenterRow(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))
    ) {
        renderPrivacyDetails(privacy)
    }
}

@Composable
private fun renderPrivacyDetails(privacy: Privacy) {
    // The icon is drawn only for options that have a drawableId. Its contentDescription comes from
    // privacy.privacy.
    privacy.drawableId?.let { drawableId ->
        Icon(
            painter = painterResource(drawableId),
            contentDescription = privacy.privacy,
            tint = colorResource(R.color.text_body),
            modifier = Modifier
                .size(dimensionResource(R.dimen.size_3x_large))
                .background(
                    colorResource(R.color.separator),
                    RoundedCornerShape(dimensionResource(R.dimen.radius_medium))
                )
                .padding(dimensionResource(R.dimen.spacing_medium))
        )
    }
    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_small))) {
        CenterRow(
            horizontalArrangement = Arrangement.spacedBy(
                dimensionResource(R.dimen.spacing_x_small)
            )
        ) {
            renderPrivacyTitle(privacy)
        }
        // The secondary description line is optional and is skipped when detailId is null.
        privacy.detailId?.let { detailId ->
            Text(
                text = stringResource(detailId),
                color = colorResource(R.color.text_body_tertiary),
                fontSize = fontDimensionResource(R.dimen.caption12)
            )
        }
    }
}

@Composable
private fun renderPrivacyTitle(privacy: Privacy) {
    Text(
        text = stringResource(privacy.stringId),
        color = colorResource(R.color.text_body),
        fontSize = fontDimensionResource(R.dimen.body_small),
        fontWeight = FontWeight.Normal
    )
    // The badge uses the same condition as the pricing gate in onPrivacyClick. An option shows the
    // badge exactly when tapping it would open pricing, except when it is deselected under
    // askAgain.
    if (privacy.isProOnly && !User.isPro) {
        ProBadge()
    }
}

@Composable
fun RowScope.renderAskAgainRow(askAgainState: MutableState<Boolean>) {
    Text(
        text = stringResource(R.string.hike_privacy_editor_item_title_ask_me_again),
        modifier = Modifier.weight(1f),
        color = colorResource(R.color.text_body_secondary),
        fontSize = fontDimensionResource(R.dimen.body_small)
    )
    // The switch only updates askAgainState. Its value matters only when confirming in the
    // ACTIVITY scenario.
    Switch(
        checked = askAgainState.value,
        onCheckedChange = { onAskAgainChanged(askAgainState, it) },
        colors = SwitchDefaults.colors(
            checkedTrackColor = colorResource(R.color.brand_red_primary),
            checkedThumbColor = colorResource(R.color.text_body)
        )
    )
}

private fun onAskAgainChanged(askAgainState: MutableState<Boolean>, value: Boolean) {
    askAgainState.value = value
}

@Composable
fun renderButtonLabel(
    scenario: ActivityPrivacyEditorScenario,
    privacy: MutableState<Privacy>
) {
    // In ACTIVITY, the label changes with the selection, promising an upload only when an option
    // is chosen. In SETTINGS, it is always the plain select label.
    val labelRes = when (scenario) {
        ActivityPrivacyEditorScenario.SETTINGS -> { R.string.hike_privacy_editor_button_select }
        ActivityPrivacyEditorScenario.ACTIVITY -> {
            if (privacy.value != Privacy.NOT_SELECTED) {
                R.string.hike_privacy_editor_button_ok_and_upload
            } else {
                R.string.hike_editor_button_save_activity
            }
        }
    }
    Text(
        text = stringResource(labelRes),
        style = EvvoroTypography.bodyMediumTextStyle()
    )
}

@Composable
private fun laterButton() {
    Text(
        text = stringResource(R.string.general_later),
        style = EvvoroTypography.bodyMediumTextStyle()
    )
}

/**
 * Cancel reports whatever is currently selected, which may be NOT_SELECTED, with false. It never
 * writes to PreferencesHelper.
 */
private fun onCancelClick(completion: (Privacy, Boolean) -> Unit, privacy: MutableState<Privacy>) {
    completion(privacy.value, false)
}

private fun onConfirmClick(
    scenario: ActivityPrivacyEditorScenario,
    completion: (Privacy, Boolean) -> Unit,
    privacy: MutableState<Privacy>,
    askAgainState: MutableState<Boolean>
) {
    // SETTINGS always overwrites the stored default with the selection. ACTIVITY never replaces an
    // existing default with a different choice. With the switch on, it resets the stored value to
    // NOT_SELECTED so the editor will offer the switch again. With the switch off, it stores the
    // selection only if nothing is stored yet.
    when (scenario) {
        ActivityPrivacyEditorScenario.SETTINGS -> {
            PreferencesHelper.activityPrivacy = privacy.value
        }

        ActivityPrivacyEditorScenario.ACTIVITY -> {
            if (askAgainState.value) {
                // Since the switch is shown only while the stored value is already NOT_SELECTED,
                // this write keeps it NOT_SELECTED, so the choice applies to this activity alone.
                PreferencesHelper.activityPrivacy = Privacy.NOT_SELECTED
            } else {
                // Example: if an option was already stored as the default, picking a different
                // option here still reports that choice through completion, but the stored default
                // stays the same.
                if (PreferencesHelper.activityPrivacy == Privacy.NOT_SELECTED) {
                    PreferencesHelper.activityPrivacy = privacy.value
                }
            }
        }
    }
    // completion runs after the preference write in every scenario. It receives the on-screen
    // selection, not the stored value, which can differ when ask-again reset the stored value.
    completion(privacy.value, true)
}

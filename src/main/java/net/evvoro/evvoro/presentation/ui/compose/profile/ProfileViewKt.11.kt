/*
 * Builds parts of the profile screen in Compose: the top bar avatar with the user's name, a mail
 * button that opens a CRM bottom sheet, dropdown items for editing or sharing the profile, and the
 * user body below. None of these functions navigate on their own. Each destination fragment goes
 * to the caller's onFragment callback, and bottom sheets are shown through the activity found from
 * the Context. Menu actions start their work and then write false to the shared expanded state to
 * close the dropdown. The body changes with the user's state, offering email verification or
 * reactivation, and it reads PreferencesHelper to confirm that verification worked.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile

import android.app.AlertDialog
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.fragment.app.Fragment
import com.google.android.gms.internal.play_billing.n2_2
import com.google.android.material.bottomsheet.m_2
import com.skydoves.balloon.compose.BalloonWindow
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.dto.UserData
import net.evvoro.evvoro.domain.enums.UserState
import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType
import net.evvoro.evvoro.presentation.enums.TipElement
import net.evvoro.evvoro.presentation.model.SnackbarData
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.compose.CRMView
import net.evvoro.evvoro.presentation.ui.compose.banner.CampaignBannerView
import net.evvoro.evvoro.presentation.ui.compose.button.MinimumInteractiveIconButton
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.NotificationsRootFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.ProgressWebViewRootFragment
import net.evvoro.evvoro.presentation.ui.fragment.setting.SettingFragment
import net.evvoro.evvoro.presentation.util.extensions.activity
import net.evvoro.evvoro.presentation.util.extensions.fullPageSheet
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet
import net.evvoro.evvoro.presentation.viewmodel.AdvertisementViewModel
import net.evvoro.evvoro.presentation.viewmodel.FreeOnboardingTaskViewModel
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel

/**
 * Renders nothing when the view model has no user, so callers need no null check of their own; the
 * display name is held to one line and cut with an ellipsis.
 */
@Composable
private fun renderTopAppBarAvatar(model: UserViewModel) {
    val user = model.user
    if (user != null) {
        AvatarView(
            UserData(user),
            dimensionResource(R.dimen.radius_6x_large),
            dimensionResource(R.dimen.border_large)
        )
        Text(user.displayName, overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}

/**
 * Builds a new notifications fragment on every call and hands it to the caller instead of showing
 * it here.
 */
private fun openNotifications(onFragment: (Fragment) -> Unit) {
    onFragment(NotificationsRootFragment.newInstance(null))
}

private fun openSettings(onFragment: (Fragment) -> Unit) {
    onFragment(SettingFragment.newInstance())
}

/**
 * The modifiers clip to a circle before the background is drawn, so the fill is circular rather
 * than square.
 */
@Composable
private fun renderTopAppBarBalloon(onFragment: (Fragment) -> Unit, balloonWindow: BalloonWindow) {
    val context = LocalContext.current
    MinimumInteractiveIconButton(
        { showCrmBottomSheet(context, onFragment) },
        Modifier
            .size(dimensionResource(R.dimen.size_semi_4x_large))
            .clip(CircleShape)
            .background(colorResource(R.color.secondary_system_grouped_background))
    ) {
        Icon(Icons.Filled.Email, contentDescription = null)
    }
}

/**
 * The CRM tip is hidden before the activity lookup, so it is dismissed even when the context gives
 * no activity and no sheet opens. The sheet's hide callback goes to CRMView so the view can close
 * itself.
 */
private fun showCrmBottomSheet(context: Context, onFragment: (Fragment) -> Unit) {
    TipElement.CRM_BUTTON.setVisible(false)
    context.activity?.let { activity ->
        activity.showBottomSheet { hideBottomSheet, _ ->
            CRMView(hideBottomSheet, onFragment)
        }
    }
}

/**
 * Both items take the dropdown's expanded state so that each action can close the menu itself; the
 * menu container is built by the caller.
 */
@Composable
private fun renderProfileMenuItems(
    onFragment: (Fragment) -> Unit,
    context: Context,
    expanded: MutableState<Boolean>,
) {
    DropdownMenuItem(onClick = { openEditProfile(onFragment, context, expanded) }) {
        Text(stringResource(R.string.web_view_navigation_title_edit_profile))
    }
    DropdownMenuItem(onClick = { showProfileShareSheet(context, expanded) }) {
        Text(stringResource(R.string.profile_view_share_profile))
    }
}

/**
 * The title comes from Context.getString instead of stringResource because this runs in a click
 * handler, outside composition. It is the same string that labels the menu item, so the item and
 * the web view header match.
 */
private fun openEditProfile(
    onFragment: (Fragment) -> Unit,
    context: Context,
    expanded: MutableState<Boolean>,
) {
    val title = context.getString(R.string.web_view_navigation_title_edit_profile)
    onFragment(
        ProgressWebViewRootFragment.newInstance(
            "https://trailapp.example/settings",
            WebViewOptions(title)
        )
    )
    // The menu closes only after the fragment has been handed to the caller.
    expanded.value = false
}

/**
 * Shows the share view on a transparent sheet using the DisableDragToDismiss variant, and passes
 * the sheet's hide callback so the view can close itself.
 */
private fun showProfileShareSheet(context: Context, expanded: MutableState<Boolean>) {
    context.activity?.let { activity ->
        activity.showBottomSheet(
            backgroundColor = R.color.transparent,
            dismissType = BottomSheetDismissType.DisableDragToDismiss(false),
        ) { hideBottomSheet, _ ->
            ProfileShareView(hideBottomSheet)
        }
    }
    // This runs even when no activity is found, so the menu always closes.
    expanded.value = false
}

/**
 * Shows nothing without a user. Otherwise it stacks the introduction, a button that depends on the
 * account state, onboarding tasks, the campaign banner and follows, with even spacing between
 * them. onBottomSheet is used only on the reactivation path, and onSnackbar only for email
 * verification.
 */
@Composable
private fun UserView(
    model: UserViewModel,
    onboardingModel: FreeOnboardingTaskViewModel,
    advertisementModel: AdvertisementViewModel,
    modifier: Modifier,
    onFragment: (Fragment) -> Unit,
    onBottomSheet: (m_2) -> Unit,
    onSnackbar: (SnackbarData) -> Unit,
) {
    val user = model.user
    if (user != null) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large))
        ) {
            // Read during composition so that tap and click handlers, which run outside
            // composition, can still build dialogs and sheets.
            val context = LocalContext.current
            // The border is applied before the padding, so the text sits inside the rounded
            // outline. Display stops at four lines and ends with an ellipsis.
            Text(
                text = user.introduction,
                modifier = n2_2.d(
                    R.dimen.radius_medium,
                    Modifier
                        .fillMaxWidth()
                        .border(
                            dimensionResource(R.dimen.border_medium),
                            colorResource(R.color.text_body_secondary),
                            RoundedCornerShape(dimensionResource(R.dimen.radius_medium))
                        ),
                    colorResource(R.color.secondary_system_grouped_background)
                )
                    .padding(
                        horizontal = dimensionResource(R.dimen.spacing_large),
                        vertical = dimensionResource(R.dimen.spacing_small)
                    )
                    .pointerInput(Unit) {
                        // Tapping the shortened introduction shows it in full
                        detectTapGestures(onTap = {
                            AlertDialog.Builder(context)
                                .setMessage(user.introduction)
                                .setPositiveButton(android.R.string.ok, null)
                                .show()
                        })
                    },
                color = colorResource(R.color.text_body_secondary),
                fontSize = fontDimensionResource(R.dimen.body_small),
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
            )
            // Only NONACTIVATED and DEACTIVATED get a button. Any other state, ACTIVATED included,
            // shows none.
            when (user.state) {
                UserState.NONACTIVATED -> {
                    // An empty PaddingValues removes the button's default inner padding.
                    TextButton(
                        onClick = { showEmailVerificationSheet(context, onSnackbar) },
                        contentPadding = PaddingValues()
                    ) {
                        Text(stringResource(R.string.profile_view_button_verify_email))
                    }
                }
                UserState.DEACTIVATED -> {
                    TextButton(
                        onClick = { showReactivationBottomSheet(onBottomSheet, context) },
                        contentPadding = PaddingValues()
                    ) {
                        Text(stringResource(R.string.profile_view_button_reactivate_account))
                    }
                }
                else -> {}
            }
            // These sections sit inside the non-null user branch, so none of them appear without a
            // user.
            OnboardingTasksSection(onboardingModel, onFragment)
            CampaignBannerView(advertisementModel, model.user?.isPro ?: false)
            FollowsSection(model, onFragment)
        }
    }
}

/**
 * Uses the DragToDismiss variant. The sheet's hide callback becomes onDone for the verification
 * content.
 */
private fun showEmailVerificationSheet(context: Context, onSnackbar: (SnackbarData) -> Unit) {
    context.activity?.let { activity ->
        activity.showBottomSheet(
            dismissType = BottomSheetDismissType.DragToDismiss(false, false),
        ) { hideBottomSheet, _ ->
            emailVerificationSheetContent(onSnackbar, context, hideBottomSheet)
        }
    }
}

/**
 * onDone is passed twice, once directly and once inside the trailing lambda through
 * onEmailVerified, so both paths close the sheet.
 */
@Composable
private fun emailVerificationSheetContent(
    onSnackbar: (SnackbarData) -> Unit,
    context: Context,
    onDone: () -> Unit,
) {
    EmailVerificationView(
        Modifier.fullPageSheet(),
        false,
        onDone,
    ) { onEmailVerified(onDone, onSnackbar, context) }
}

/**
 * Closes the sheet first. It then reads the stored user from PreferencesHelper instead of the view
 * model, so the snackbar appears only if the stored state now reads ACTIVATED. A null stored user,
 * or any other state, shows no snackbar.
 */
private fun onEmailVerified(
    onDone: () -> Unit,
    onSnackbar: (SnackbarData) -> Unit,
    context: Context,
) {
    onDone()
    val user = PreferencesHelper.user
    if (user?.state == UserState.ACTIVATED) {
        onSnackbar(
            SnackbarData(
                true,
                context.getString(R.string.profile_view_snackbar_your_account_is_verified),
            )
        )
    }
}

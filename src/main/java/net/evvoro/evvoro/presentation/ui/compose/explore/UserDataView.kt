/*
 * Renders one user entry, either as a full-width row or as a fixed-size card. Tapping anywhere on
 * it passes the user's page to the caller's show callback. The composable reads everything from
 * the UserDataViewModel's userData and builds a follower summary line once for both layouts. It
 * then places the avatar, the name with an optional Pro badge, the summary and a follow control.
 * The private Button picks an outlined unfollow control or a filled follow control from
 * isFollowing and sends taps to the model's follow or unfollow. While progressScenario is not
 * NONE, it shows a progress indicator instead of its label.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.enums.UserDataViewLayout
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.compose.component.ProBadge
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.compose.profile.AvatarView
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.viewmodel.UserDataViewModel

/**
 * The filled flag only changes how the follow control looks. show receives the user's pageUri and
 * a WebViewOptions titled with the display name.
 */
@Composable
fun UserDataView(
    userDataViewModel: UserDataViewModel,
    layout: UserDataViewLayout,
    filled: Boolean,
    show: (Uri, WebViewOptions) -> Unit
) {
    // When a followed person also follows this user, that person is named and the remaining
    // followers are counted. With numFollowers 3, the other-followers string gets the count 2.
    // With numFollowers 1, the result is 0, so the name-only string is used.
    val followText = userDataViewModel.userData.followingFollower?.let { following_follower ->
        if (userDataViewModel.userData.numFollowers - 1 > 0) {
            stringResource(
                R.string.user_data_view_text_following_follower_and_other_followers,
                following_follower.displayName,
                userDataViewModel.userData.numFollowers - 1
            )
        } else {
            stringResource(
                R.string.user_data_view_text_following_follower_only,
                following_follower.displayName
            )
        }
    } ?: run {
        // With no followed person to name, a positive follower count is shown as is. Zero or less
        // falls back to the recommendation text.
        if (userDataViewModel.userData.numFollowers > 0) {
            stringResource(
                R.string.user_data_view_text_followers,
                userDataViewModel.userData.numFollowers
            )
        } else {
            stringResource(R.string.user_data_view_text_evvoro_recommendation)
        }
    }

    when (layout) {
        UserDataViewLayout.HORIZONTAL -> {
            // clickable comes before padding, so the padded area is also part of the tap target.
            CenterRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        show(
                            userDataViewModel.userData.pageUri,
                            WebViewOptions(title = userDataViewModel.userData.displayName)
                        )
                    }
                    .padding(
                        horizontal = dimensionResource(R.dimen.spacing_x_large),
                        vertical = dimensionResource(R.dimen.spacing_medium)
                    ),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))
            ) {
                AvatarView(userDataViewModel.userData, 44.dp, 0.dp)
                // weight(1f) gives the text column all the width left after the avatar and button,
                // which pushes the button to the trailing edge.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
                ) {
                    CenterRow(
                        horizontalArrangement = Arrangement.spacedBy(
                            dimensionResource(R.dimen.spacing_x_small)
                        )
                    ) {
                        Text(
                            text = userDataViewModel.userData.displayName,
                            fontSize = fontDimensionResource(R.dimen.body_small),
                            fontWeight = FontWeight.Bold,
                        )
                        if (userDataViewModel.userData.isPro) {
                            ProBadge()
                        }
                    }
                    Text(
                        text = followText,
                        fontSize = fontDimensionResource(R.dimen.caption12)
                    )
                }
                // This call resolves to the private Button in this file, not the Material one,
                // because its first argument is a UserDataViewModel.
                Button(userDataViewModel, filled)
            }
        }
        UserDataViewLayout.VERTICAL -> {
            // The card has a fixed size of 144 by 204 dp. The background is drawn before clickable
            // and the padding comes after it, so the whole rounded card reacts to taps.
            CenterColumn(
                modifier = Modifier
                    .size(width = 144.dp, height = 204.dp)
                    .background(
                        colorResource(R.color.secondary_system_grouped_background),
                        RoundedCornerShape(dimensionResource(R.dimen.radius_x_large))
                    )
                    .clickable {
                        show(
                            userDataViewModel.userData.pageUri,
                            WebViewOptions(title = userDataViewModel.userData.displayName)
                        )
                    }
                    .padding(horizontal = dimensionResource(R.dimen.spacing_x_large))
                    .padding(
                        top = dimensionResource(R.dimen.spacing_2x_large),
                        bottom = dimensionResource(R.dimen.spacing_large)
                    ),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
            ) {
                CenterColumn(
                    verticalArrangement = Arrangement.spacedBy(
                        dimensionResource(R.dimen.spacing_medium)
                    )
                ) {
                    // In this layout the avatar size comes from a dimension resource rather than
                    // the fixed 44 dp used in the row.
                    AvatarView(userDataViewModel.userData, dimensionResource(R.dimen.size_7x_large), 0.dp)
                    CenterRow(
                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
                    ) {
                        // The card width is fixed, so long names are cut to one line with an
                        // ellipsis instead of wrapping.
                        Text(
                            text = userDataViewModel.userData.displayName,
                            fontSize = fontDimensionResource(R.dimen.caption12),
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        if (userDataViewModel.userData.isPro) {
                            ProBadge()
                        }
                    }
                }
                // minLines and maxLines are both 2, so the summary always takes exactly two lines.
                // One-line text and long text therefore leave the button at the same place in the
                // card. Setting lineHeight equal to the font size keeps those two lines tight.
                Text(
                    text = followText,
                    color = colorResource(R.color.text_body_secondary),
                    fontSize = fontDimensionResource(R.dimen.caption10),
                    lineHeight = fontDimensionResource(R.dimen.caption10),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 2
                )
                // Here the control is stretched to the card's inner width. The row layout keeps
                // its natural width.
                Button(userDataViewModel, filled, Modifier.fillMaxWidth())
            }
        }
    }
}

/**
 * A null stored user makes the safe call yield null. In that case the control is still drawn
 * unless userData.encodedID is also null. Both variants are disabled unless User.isActivatedUser
 * returns true.
 */
@Composable
private fun Button(model: UserDataViewModel, filled: Boolean, modifier: Modifier = Modifier) {
    // No follow button on the signed-in user's own entry
    if (PreferencesHelper.user?.encodedID == model.userData.encodedID) { return }

    if (model.userData.isFollowing) {
        // In the followed state, filled inverts the colours to a text_body background with
        // bg_system content and uses the general remove label. Otherwise the background is
        // transparent with text_body content and the label is the followed label. The border is
        // drawn in both cases.
        OutlinedButton(
            onClick = { model.unfollow() },
            enabled = User.isActivatedUser,
            modifier = modifier,
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = colorResource(if (filled) { R.color.text_body } else { R.color.transparent }),
                contentColor = colorResource(if (filled) { R.color.bg_system } else { R.color.text_body }),
                disabledContentColor = colorResource(R.color.text_light)
            ),
            border = BorderStroke(dimensionResource(R.dimen.border_large), colorResource(R.color.text_body)),
            contentPadding = PaddingValues(
                horizontal = dimensionResource(R.dimen.spacing_x_large),
                vertical = dimensionResource(R.dimen.spacing_small)
            )
        ) {
            // While a follow or unfollow is in progress, the label is replaced by a spinner. The
            // button keeps its onClick, so it stays tappable if the user is activated.
            if (model.progressScenario != ProgressScenario.NONE) {
                ProgressView(Modifier, false, 0.dp)
            } else {
                Text(
                    text = stringResource(
                        if (filled) { R.string.general_remove } else { R.string.user_data_view_button_followed }
                    ),
                    fontSize = fontDimensionResource(R.dimen.caption12)
                )
            }
        }
    } else {
        // The not-yet-followed state uses a brand red button. When the user is not activated, it
        // shows the text_light disabled background with text_body content. Its vertical padding is
        // smaller than the outlined variant's.
        Button(
            onClick = { model.follow() },
            enabled = User.isActivatedUser,
            modifier = modifier,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(R.color.brand_red_primary),
                contentColor = colorResource(R.color.text_white),
                disabledBackgroundColor = colorResource(R.color.text_light),
                disabledContentColor = colorResource(R.color.text_body)
            ),
            contentPadding = PaddingValues(
                horizontal = dimensionResource(R.dimen.spacing_x_large),
                vertical = dimensionResource(R.dimen.spacing_x_small)
            )
        ) {
            // This mirrors the outlined branch: any progressScenario other than NONE shows the
            // spinner in place of the follow label.
            if (model.progressScenario != ProgressScenario.NONE) {
                ProgressView(Modifier, false, 0.dp)
            } else {
                Text(
                    text = stringResource(R.string.user_data_view_button_follow),
                    fontSize = fontDimensionResource(R.dimen.caption12)
                )
            }
        }
    }
}

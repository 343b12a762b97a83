/*
 * Renders a section of suggested users taken from a FollowViewModel: a header row with a title and
 * a view-all link, then a horizontally scrolling row of user cards. The composable reads userData
 * and progressScenario straight from the view model, so it redraws only if those values are
 * observable Compose state. Every tap ends in a Fragment handed to the pushFragment callback. That
 * Fragment is a FollowUsersFragment for the full list, or a ProgressWebViewFragment for a link
 * from a card. The header and list are split into scope extensions so they can use RowScope.weight
 * and LazyListScope.items.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.posts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.fragment.app.Fragment
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.enums.UserDataViewLayout
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.explore.UserDataView
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.fragment.ProgressWebViewFragment
import net.evvoro.evvoro.presentation.ui.fragment.explore.FollowUsersFragment
import net.evvoro.evvoro.presentation.util.extensions.CenterLazyRow
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel

@Composable
fun FollowUsersPostView(
    followViewModel: FollowViewModel,
    pushFragment: (Fragment) -> Unit
) {
    // An empty list in any scenario other than LOADING emits no layout at all, so the section
    // takes no space instead of showing a header over an empty row.
    if (followViewModel.userData.isEmpty()) {
        // Nothing to show yet; only indicate progress while loading
        if (followViewModel.progressScenario == ProgressScenario.LOADING) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                ProgressView()
            }
        }
    } else {
        // Header and cards share one column, and the bottom padding separates the whole section
        // from whatever follows in the parent.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = dimensionResource(R.dimen.spacing_medium)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_medium))
        ) {
            CenterRow(
                Modifier.padding(
                    horizontal = dimensionResource(R.dimen.spacing_large),
                    vertical = dimensionResource(R.dimen.spacing_x_medium)
                ),
                Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))
            ) {
                centerRowContent(pushFragment)
            }
            // The content padding matches the header's horizontal padding, so the first card lines
            // up with the title while cards can still scroll out to the row's edges.
            CenterLazyRow(
                contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.spacing_large)),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_medium))
            ) {
                lazyRowItems(followViewModel, pushFragment)
            }
        }
    }
}

@Composable
private fun RowScope.centerRowContent(pushFragment: (Fragment) -> Unit) {
    // weight(1f) gives the title all leftover width, which pushes the view-all link to the end of
    // the row.
    Text(
        text = stringResource(R.string.follow_users_view_text_for_you),
        modifier = Modifier.weight(1f),
        fontSize = fontDimensionResource(R.dimen.caption12),
        fontWeight = FontWeight.Bold
    )

    Text(
        text = stringResource(R.string.follow_users_post_view_button_view_all),
        modifier = Modifier.clickable {
            pushFollowUsersFragment(pushFragment)
        },
        color = colorResource(R.color.brand_red_primary),
        fontSize = fontDimensionResource(R.dimen.caption12),
        fontWeight = FontWeight.Bold
    )
}

/**
 * A new FollowUsersFragment is built on every tap, and the caller decides how it is shown.
 */
private fun pushFollowUsersFragment(pushFragment: (Fragment) -> Unit) {
    pushFragment(FollowUsersFragment.newInstance())
}

private fun LazyListScope.lazyRowItems(followViewModel: FollowViewModel, pushFragment: (Fragment) -> Unit) {
    // One vertical UserDataView is drawn per userData entry, in list order, with no explicit key.
    // Its callback receives a uri and options, and the uri is turned into a string for the web
    // view fragment.
    items(followViewModel.userData) { userData ->
        UserDataView(
            userData,
            UserDataViewLayout.VERTICAL,
            false
        ) { uri, options ->
            pushFragment(ProgressWebViewFragment.newInstance(uri.toString(), options))
        }
    }
}

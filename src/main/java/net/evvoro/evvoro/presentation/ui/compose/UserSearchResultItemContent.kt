/*
 * Draws one row of a user search result list, where tapping the row adds or removes that user from
 * a shared team member list. Invoking the object with a lazy item scope and an index looks up the
 * row's view model, decides membership by encoded ID, and renders the avatar, the name and a round
 * selection marker. Tapping changes the snapshot list, so rows that read it recompose, and then
 * clears focus. Rendering a row near the end of the loaded data also asks the view model for more
 * results.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.remote.dto.UserData
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.compose.profile.AvatarView
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors
import net.evvoro.evvoro.presentation.viewmodel.EvvoroViewModel
import net.evvoro.evvoro.presentation.viewmodel.UserDataViewModel

/**
 * Rows come from items by index, while userData only sets the paging threshold; buffer is how many
 * rows before userData's last index the fetching starts.
 */
internal class UserSearchResultItemContent(
    private val items: List<UserDataViewModel>,
    private val teamMembers: SnapshotStateList<UserData>,
    private val focusManager: FocusManager,
    private val userData: List<UserData>,
    private val buffer: Int,
    private val viewModel: EvvoroViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val model = items[index]
        // Membership is matched by encodedID, not by object equality, and is worked out again each
        // time the row composes.
        val isTeamMember = teamMembers.any { it.encodedID == model.userData.encodedID }
        // The toggle acts on the isTeamMember value from this composition, so a tap flips whatever
        // state the row is showing.
        fun onClick() {
            if (isTeamMember) {
                teamMembers.removeAll { it.encodedID == model.userData.encodedID }
            } else {
                teamMembers.add(model.userData)
            }
            // Focus is cleared after every toggle, whichever way the toggle went.
            focusManager.clearFocus()
        }
        TextButton(
            onClick = ::onClick,
            colors = ButtonDefaults.textButtonDefaultColors()
        ) {
            CenterRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                CenterRow(
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))
                ) {
                    AvatarView(model.userData, dimensionResource(R.dimen.radius_10x_large), 0.dp)
                    Text(
                        text = model.userData.displayName,
                        fontSize = fontDimensionResource(R.dimen.body_small)
                    )
                }
                // The marker is an empty circle with a 2 dp tertiary-colored outline for a
                // non-member, or a borderless red filled circle holding a check icon for a member.
                Box(
                    modifier = Modifier.size(dimensionResource(R.dimen.size_x_large))
                        .clip(CircleShape)
                        .border(
                            if (isTeamMember) 0.dp else 2.dp,
                            colorResource(R.color.text_body_tertiary),
                            CircleShape
                        )
                        .background(
                            if (isTeamMember) colorResource(R.color.brand_red_primary) else colorResource(
                                R.color.transparent
                            ), RectangleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    if (isTeamMember) {
                        Icon(
                            painter = painterResource(R.drawable.ic_check),
                            contentDescription = null,
                            modifier = Modifier.size(dimensionResource(R.dimen.size_x_large)),
                            tint = colorResource(R.color.bg_system)
                        )
                    }
                }
            }
        }
        // Load more results when nearing the end of the list
        if (index >= userData.lastIndex - buffer) {
            // Example: with 20 loaded users lastIndex is 19, so a buffer of 5 starts fetching from
            // index 14 onward; with no users loaded, every index qualifies. This runs during
            // composition, so it fires again whenever such a row recomposes.
            viewModel.fetchData()
        }
    }
}

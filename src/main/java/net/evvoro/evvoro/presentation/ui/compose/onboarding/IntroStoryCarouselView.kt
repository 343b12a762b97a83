/*
 * Builds the contents of a "continue" button: a text label followed by a right-arrow icon. Both
 * functions extend RowScope, so they can only be called inside a row; ContinueButtonRow wraps the
 * content in a CenterRow with extra-small spacing between label and arrow.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.fragment.app.Fragment
import net.evvoro.evvoro.data.remote.dto.Story
import net.evvoro.evvoro.presentation.enums.EvvoroButtonStyle
import net.evvoro.evvoro.presentation.enums.Introduction
import net.evvoro.evvoro.presentation.ui.compose.button.EvvoroButton
import net.evvoro.evvoro.presentation.ui.compose.component.StoryCarouselView
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.fragment.account.AccountFragment
import net.evvoro.evvoro.presentation.util.extensions.getActivity

@Composable
fun RowScope.ContinueButtonContent() {
    Text(
        text = stringResource(R.string.general_continue)
    )

    // A null contentDescription marks the arrow as decorative, so accessibility services skip it
    // and read only the label.
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_right),
        contentDescription = null
    )
}

@Composable
fun RowScope.ContinueButtonRow() {
    CenterRow(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))) {
        ContinueButtonContent()
    }
}

/*
 * Builds the intro onboarding screen: a story carousel with one page per Introduction entry, and a
 * continue button beneath it. Each entry becomes a Story whose content is IntroStoryView for that
 * entry, and StoryCarouselView receives the list and drives the paging. The continue button hands
 * a new AccountFragment to the caller's pushFragment callback, so the caller performs the
 * navigation.
 */
@Composable
fun IntroStoryCarouselView(
    modifier: Modifier = Modifier,
    pushFragment: (fragment: Fragment) -> Unit
) {
    val sContext = LocalContext.current

    Column(
        modifier = modifier
            .padding(vertical = dimensionResource(R.dimen.spacing_3x_large)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The carousel box and the button row split the column's leftover height by weight, 4.5 to
        // 1. The carousel gets 4.5/5.5 of it, about 82%, and the button row about 18%.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(4.5f)
        ) {
            // Builds one Story per enum entry, in declaration order, each with a duration of
            // 4000L. The list is not remembered, so it is rebuilt whenever this box recomposes.
            val stories = Introduction.entries.map { intro ->
                Story(
                    totalMillis = 4000L,
                    content = @Composable { IntroStoryView(intro) }
                )
            }
            StoryCarouselView(
                modifier = Modifier
                    .fillMaxWidth(),
                stories = stories
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_3x_large))
                .padding(top = dimensionResource(R.dimen.spacing_5x_large))
                .weight(1f),
            horizontalArrangement = Arrangement.Center
        ) {
            // isLoading is fixed to false, so the button never shows a loading state. Each tap
            // pushes a freshly created AccountFragment.
            EvvoroButton(
                onClick = { pushFragment(AccountFragment.newInstance(true)) },
                style = EvvoroButtonStyle.Primary(true),
                content = { ContinueButtonContent() }
            )
        }
    }

    // Back press moves the app to the background instead of leaving the intro
    BackHandler {
        // If getActivity finds no activity, the safe call skips the move, but the back press is
        // still consumed.
        sContext.getActivity()?.moveTaskToBack(true)
    }
}

/**
 * Lays out one intro page: the entry's image at full width, above its title and subtitle.
 */
@Composable
private fun IntroStoryView(
    intro: Introduction
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3x_large)),
    ) {
        // The title string doubles as the image's content description, so accessibility services
        // read the title for the picture.
        Image(
            painter = painterResource(id = intro.drawableID),
            contentDescription = stringResource(id = intro.titleStringID),
            modifier = Modifier.fillMaxWidth()
        )

        Column(
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_3x_large)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))
        ) {
            // The title and subtitle are each capped at two lines and cut off with an ellipsis, so
            // long text cannot grow past two lines.
            Text(
                text = stringResource(id = intro.titleStringID),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = EvvoroTypography.titleMediumTextStyle(FontWeight.Bold),
            )

            Text(
                text = stringResource(id = intro.subtitleStringID),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = EvvoroTypography.bodyMediumTextStyle(),
            )
        }
    }
}

/*
 * Builds the final onboarding screen: a welcome image, greeting texts taken from the stored user,
 * and a start button that ends onboarding. ContentPaddingColumn is the body entry point; it
 * applies the outer padding and hands off to FinishColumnContent. That column places the image and
 * greeting block between equal spacers, above a ButtonBar at the bottom. Tapping the button calls
 * finishOnboarding, which saves the FINISH stage and then posts an EventBus message so a
 * subscriber can replace the root fragment. TopAppBarContent supplies an app bar whose title is
 * empty.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.enums.MainActivityLaunchType
import net.evvoro.evvoro.presentation.enums.OnboardingStage
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.compose.component.ZeroElevationTopAppBar
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import org.greenrobot.eventbus.EventBus
import androidx.activity.compose.BackHandler
import androidx.compose.material.Scaffold
import androidx.compose.runtime.LaunchedEffect
import net.evvoro.evvoro.presentation.enums.OnboardingStep

@Composable
fun ColumnScope.UserTitleContent() {
    // The user is read from preferences on every recomposition. If there is no user or no display
    // name, the personal greeting line is skipped and only the general title and slogan are shown.
    val user = PreferencesHelper.getUser()
    user?.displayName?.let { name ->
        Text(
            text = stringResource(R.string.onboarding_finish_view_title_display_name, name),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = EvvoroTypography.titleLargeTextStyle()
        )
    }

    Text(
        text = stringResource(R.string.onboarding_finish_view_title_start_explore),
        textAlign = TextAlign.Center,
        style = EvvoroTypography.titleLargeTextStyle()
    )

    Text(
        text = stringResource(R.string.onboarding_finish_view_subtitle_slogan),
        color = colorResource(R.color.text_body_tertiary),
        textAlign = TextAlign.Center,
        style = EvvoroTypography.bodyMediumTextStyle()
    )
}

@Composable
fun ColumnScope.FinishColumnContent() {
    // This spacer and the one below both have weight 1f, so they split the leftover height
    // equally. That keeps the image block vertically centered in the space above the button bar.
    Spacer(
        modifier = Modifier.weight(1f)
    )

    CenterColumn(
        Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_3x_large)),
        Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3x_large))
    ) {
        WelcomeImageContent()
    }

    Spacer(
        modifier = Modifier.weight(1f)
    )

    ButtonBar(
        primaryAction = ButtonBarAction.Button(
            action = {
                finishOnboarding()
            }
        ),
        primaryContent = {
        StartButtonLabel()
    })
}

@Composable
fun RowScope.StartButtonLabel() {
    Text(
        text = stringResource(R.string.onboarding_finish_view_button_start),
        style = EvvoroTypography.bodyMediumTextStyle()
    )
}

// Marks onboarding as finished and asks for the root fragment to be updated.
fun finishOnboarding() {
    // The stage is saved before the event is posted, so a handler that reads preferences while
    // reacting to the event already sees FINISH.
    PreferencesHelper.setOnboardingStage(OnboardingStage.FINISH)
    EventBus.getDefault().post(MessageEvent.MessageUpdateRootFragment(MainActivityLaunchType.FREE_ONBOARDING))
}

@Composable
fun ColumnScope.WelcomeImageContent() {
    // The image has a fixed 216dp square size, and Fit scales it to stay fully visible inside that
    // box.
    Image(
        painter = painterResource(id = R.drawable.ic_welcome),
        contentDescription = null,
        modifier = Modifier
            .size(216.dp),
        contentScale = ContentScale.Fit
    )

    // The greeting texts sit in their own column with medium spacing, nested inside the larger
    // spacing used around the image.
    CenterColumn(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))) {
        UserTitleContent()
    }
}

// Empty title for the top app bar.
@Composable
fun PlaceholderContent() {
}

@Composable
fun TopAppBarContent() {
    ZeroElevationTopAppBar({
        PlaceholderContent()
    })
}

@Composable
fun ContentPaddingColumn(contentPadding: PaddingValues) {
    // The outer padding is applied first and the extra medium top spacing is added inside it, so
    // the content starts below the app bar with a gap.
    CenterColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding)
            .padding(top = dimensionResource(R.dimen.spacing_medium))
    ) {
        FinishColumnContent()
    }
}

/*
 * Shows the final onboarding screen, a scaffold with a top bar and placeholder content, and
 * records that onboarding is finished. An empty BackHandler swallows back presses.
 * LaunchedEffect(Unit) writes OnboardingStep.FINISH each time the view enters composition, but not
 * on recomposition.
 */
@Composable
fun OnboardingFinishView(
    modifier: Modifier
) {
    // Swallow back presses on the finish screen
    BackHandler {}

    LaunchedEffect(Unit) {
        PreferencesHelper.setOnboardingStep(OnboardingStep.FINISH)
    }

    Scaffold(
        modifier = modifier,
        topBar = { TopAppBarContent() },
        content = {
            ContentPaddingColumn(it)
        }
    )

}

/*
 * Builds a scrolling list of this app's own home-screen widgets so the user can pin one.
 * widgetsContent asks the widget manager for the providers declared in the app's package, then
 * passes them with the manager and context to addWidgetItems. addWidgetItems emits one tappable
 * entry per provider, showing its preview image, its label and, when there is one, its
 * description. Tapping an entry calls requestPinAppWidget for that provider. closeButtonContent is
 * a separate red icon used as a close button's content.
 */
package net.evvoro.evvoro.presentation.ui.compose.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn

/**
 * The content description is a fixed literal rather than a string resource, so it is not
 * localized.
 */
@Composable
fun closeButtonContent() {
    Icon(
        painter = painterResource(id = R.drawable.ic_times),
        contentDescription = "close",
        tint = colorResource(R.color.brand_red_primary),
    )
}

/**
 * Adds one item per provider in list order; an empty list adds no items and no dividers.
 */
fun LazyListScope.addWidgetItems(
    providers: List<AppWidgetProviderInfo>,
    appWidgetManager: AppWidgetManager,
    context: Context
) {
    // The index is used only to decide whether a divider follows this entry.
    itemsIndexed(providers) { index, providerInfo ->
        CenterColumn(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Asks the launcher to pin this widget to the home screen
            TextButton(onClick = {
                appWidgetManager.requestPinAppWidget(
                    providerInfo.provider,
                    null,
                    null
                )
            }) {
                // loadDescription is only called from API 31, so older systems get an empty
                // string, which also becomes the preview image's content description.
                val description = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    providerInfo.loadDescription(context)?.toString() ?: ""
                } else {
                    ""
                }
                CenterColumn(
                    modifier = Modifier.fillMaxWidth(),
                ) {

                    Image(
                        painter = painterResource(id = providerInfo.previewImage),
                        contentDescription = description
                    )
                    Text(
                        text = providerInfo.loadLabel(context.packageManager),
                        color = colorResource(R.color.text_body),
                        fontWeight = FontWeight.Medium,
                    )
                    // isNotBlank hides the secondary line both for the empty pre-31 value and for
                    // a whitespace-only description.
                    if (description.isNotBlank()) {
                        Text(
                            text = description,
                            color = colorResource(R.color.text_body_secondary)
                        )
                    }
                }
            }

            // Dividers go only between entries: with three providers, indices 0 and 1 get one and
            // index 2 does not.
            if (index < providers.size - 1) {
                Divider(
                    color = colorResource(R.color.separator),
                )
            }
        }

    }
}

@Composable
fun widgetsContent(contentPadding: PaddingValues) {
    val context = LocalContext.current
    // Nothing here is remembered, so the manager lookup and provider query run again on every
    // recomposition.
    val appWidgetManager = AppWidgetManager.getInstance(context)

    // The null profile argument leaves the profile choice to the platform, which uses the calling
    // user's profile.
    val providers = AppWidgetManager.getInstance(context)
        .getInstalledProvidersForPackage(context.packageName, null)

    // Modifier.padding applies the caller's insets outside the list, contentPadding adds
    // spacing_x_large around the items inside it, and spacedBy puts spacing_medium between them.
    LazyColumn(
        modifier = Modifier.padding(contentPadding),
        contentPadding = PaddingValues(
            dimensionResource(R.dimen.spacing_x_large)
        ),
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(R.dimen.spacing_medium),
        ),
    ) {
        addWidgetItems(
            providers, appWidgetManager,
            context,
        )
    }
}


/*
 * Shows a widgets screen as a scaffold whose top app bar has a back button that calls the caller's
 * hideBottomSheet callback. It logs a screen-view analytics event when the screen first appears.
 * The same localized title is used in the analytics parameters and in the bar's title.
 */
@Composable
fun WidgetsView(
    modifier: Modifier = Modifier,
    hideBottomSheet: () -> Unit
) {
    val title: String = stringResource(R.string.widgets_view_navigation_title_widgets)

    // Keyed on Unit, so the event is logged once each time the screen enters composition, not on
    // recomposition. It uses the title from that first composition.
    LaunchedEffect(Unit) {
        val parameters: Map<String, String> = mapOf(
            AnalyticsEventParameter.SCREEN_CLASS.value to "WidgetsView",
            AnalyticsEventParameter.SCREEN_NAME.value to title
        )

        AnalyticsManager.logEvent(AnalyticsEvent.SCREEN_VIEW, parameters)
    }
    Scaffold(
        modifier = modifier,
        topBar = { TopBar(title = title) { hideBottomSheet() } }
    ) {
        widgetsContent(it)
    }
}

@Composable
private fun TopBar(
    title: String,
    onBack: () -> Unit
) {
    TopAppBar(
        title = { Title(title = title) },
        navigationIcon = { BackButton { onBack() } }
    )
}

@Composable
private fun Title(title: String) {
    // Long titles are cut to one line with an ellipsis, so the app bar never wraps.
    Text(
        text = title,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Composable
private fun BackButton(onClick: () -> Unit) {
    IconButton(
        onClick = { onClick() },
        content = { closeButtonContent() }
    )
}

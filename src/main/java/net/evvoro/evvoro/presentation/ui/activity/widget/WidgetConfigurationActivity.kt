/*
 * Base activity for configuring a home-screen app widget. It reads the widget ID from the
 * launching intent and sets a cancelled result in advance, then hosts a Compose scaffold whose top
 * bar follows a navigation controller. Subclasses draw the body by implementing the abstract
 * Composable, which receives the context, the nav controller, the widget's provider info and the
 * scaffold padding. Once the settings are applied, the subclass calls done() to return RESULT_OK
 * with the ID. onStart logs a screen-view analytics event named after the widget settings title.
 */
package net.evvoro.evvoro.presentation.ui.activity.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter

abstract class WidgetConfigurationActivity : ComponentActivity() {

    /**
     * Holds the ID of the widget being configured. It stays 0 until onCreate reads it from the
     * intent, and done() sends back whatever value it holds at that point.
     */
    var appWidgetID = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before anything else, so that if the user leaves without calling done(), the widget
        // host receives RESULT_CANCELED.
        setResult(RESULT_CANCELED)

        // If there are no extras, the elvis fallback gives 0, which equals
        // AppWidgetManager.INVALID_APPWIDGET_ID. The check below then closes the activity with its
        // cancelled result.
        appWidgetID = intent?.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID) ?: 0
        if (appWidgetID == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        setContent {
            MaterialTheme {
                val navController = rememberNavController()

                Scaffold(
                    topBar = {
                        var screenTitle by remember { mutableStateOf(getString(dashboardWidgetConfigurationViewTitleID)) }
                        var canNavigateBack by remember { mutableStateOf(false) }

                        // Keeps the title and the back button in step with the current destination
                        val destinationChangedListener = remember(this@WidgetConfigurationActivity) {
                            // An unlabeled destination falls back to the widget settings title.
                            // The back arrow appears only when there is a previous back-stack
                            // entry, so the start destination shows no arrow.
                            NavController.OnDestinationChangedListener { controller, _, _ ->
                                screenTitle = controller.currentDestination?.label as String?
                                    ?: getString(dashboardWidgetConfigurationViewTitleID)
                                canNavigateBack = controller.previousBackStackEntry != null
                            }
                        }
                        DisposableEffect(navController, destinationChangedListener) {
                            navController.addOnDestinationChangedListener(destinationChangedListener)
                            onDispose {
                                navController.removeOnDestinationChangedListener(destinationChangedListener)
                            }
                        }

                        val navigationIcon: (@Composable () -> Unit)? = if (canNavigateBack) {
                            {
                                // navigateUp moves back within the nav graph instead of finishing
                                // the activity, so the cancelled or ok result is not decided here.
                                IconButton(onClick = { navController.navigateUp() }) {
                                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                                }
                            }
                        } else {
                            null
                        }

                        TopAppBar(
                            title = {
                                Text(
                                    text = screenTitle,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            },
                            navigationIcon = navigationIcon,
                            backgroundColor = colorResource(R.color.system_gray6)
                        )
                    },
                    content = { paddingValues ->
                        val appWidgetInfo = AppWidgetManager.getInstance(this).getAppWidgetInfo(appWidgetID)
                        Composable(this, navController, appWidgetInfo, paddingValues)
                    }
                )
            }
        }
    }

    /**
     * Called inside the scaffold's content slot. Implementations should apply paddingValues so the
     * body is not drawn under the top bar.
     */
    @Composable
    abstract fun Composable(
        context: Context,
        navController: NavHostController,
        appWidgetInfo: AppWidgetProviderInfo,
        paddingValues: PaddingValues
    )

    /**
     * Replies to the widget host with the current appWidgetID under EXTRA_APPWIDGET_ID. It
     * replaces the earlier RESULT_CANCELED, then closes the activity.
     */
    fun done() {
        val data = Intent()
        data.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetID)
        setResult(RESULT_OK, data)
        finish()
    }

    /**
     * Runs every time the activity becomes visible, so returning to it logs another screen view.
     * The screen class is the concrete subclass's simple name.
     */
    override fun onStart() {
        super.onStart()

        AnalyticsManager.logEvent(
            AnalyticsEvent.SCREEN_VIEW,
            mapOf(
                AnalyticsEventParameter.SCREEN_NAME.value to getString(dashboardWidgetConfigurationViewTitleID),
                AnalyticsEventParameter.SCREEN_CLASS.value to this::class.java.simpleName)
        )
    }

    /**
     * String resource IDs for screen titles. The dashboard ID also serves as the fallback top-bar
     * title and the analytics screen name.
     */
    companion object {
        val dashboardWidgetConfigurationViewTitleID = R.string.widget_configuration_view_navigation_title_widget_settings
        val durationSettingViewTitleID = R.string.general_duration
        val activityTypeSettingViewTitleID = R.string.general_activity_type
    }

}

/*
 * Draws a decorative left chevron icon with no content description, tinted with the brand red
 * colour resolved through colorResource.
 */
@Composable
fun renderChevronIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_chevron_left),
        contentDescription = null,
        tint = colorResource(R.color.brand_red_primary)
    )
}

package net.evvoro.evvoro.jobs

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.datastore.preferences.core.Preferences
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.glance.appwidget.compose
import kotlinx.coroutines.runBlocking
import net.evvoro.evvoro.common.enums.ExportFormat
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.domain.enums.TrackState
import net.evvoro.evvoro.presentation.enums.DashboardPeriod
import net.evvoro.evvoro.presentation.enums.IntentAction
import net.evvoro.evvoro.presentation.enums.IntentKey
import net.evvoro.evvoro.presentation.ui.activity.PricingActivity
import net.evvoro.evvoro.presentation.ui.glance.dashboard.DashboardGlanceStateDefinition.DashboardAppWidgetState
import net.evvoro.evvoro.presentation.ui.glance.dashboard.DistanceDashboardGlanceAppWidget
import net.evvoro.evvoro.presentation.ui.glance.launcher.LauncherGlanceAppWidget
import net.evvoro.evvoro.presentation.ui.glance.launcher.LauncherGlanceAppWidgetReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    /** A widget as the launcher shows it: its RemoteViews applied to a host view. */
    private fun render(widget: GlanceAppWidget, state: Any): View {
        val app = AppDriver.start()
        return runBlocking { widget.compose(app, state = state) }.apply(app, FrameLayout(app))
    }

    private fun texts(v: View): List<String> =
        (if (v is TextView) listOf(v.text.toString()) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList())

    private fun tap(v: View): Intent {
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        clickable(v)!!.performClick()
        return shadowOf(AppDriver.start()).nextStartedActivity
    }

    /** A placed widget follows the recording: Pause once the shortcut starts tracking; its tap pauses, and it offers Start again. */
    @Test
    fun trackingWidgetFollowsTheRecordingAndItsTapPauses() {
        val app = GpsSession.signedIn()
        // The launcher places the widget: the system binds an id to the receiver and asks it to update.
        val receiver = ComponentName(app, LauncherGlanceAppWidgetReceiver::class.java)
        shadowOf(AppWidgetManager.getInstance(app)).apply { addInstalledProvider(AppWidgetProviderInfo().apply { provider = receiver }) }.bindAppWidgetId(1, receiver)
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(receiver).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(1)))
        // Placed once its receiver has handled that update.
        fun placed() = runBlocking { GlanceAppWidgetManager(app).getGlanceIds(LauncherGlanceAppWidget::class.java) }
        GpsSession.waitFor { placed().isNotEmpty() }
        val id = placed().single()
        // The host runs no Glance session (WorkManager sees a secondary process): the widget is drawn here
        // from the state the app pushed to it, as its session draws it on the update that follows.
        fun shown() = runBlocking { getAppWidgetState<Preferences>(app, PreferencesGlanceStateDefinition, id) }
            .takeIf { it[LauncherGlanceAppWidget.preferenceKey] != null }?.let { render(LauncherGlanceAppWidget(), it) }

        val main = GpsSession.main(GpsSession.intent(app, IntentAction.START_OR_PAUSE_TRACKING.action))
        GpsSession.waitFor { shown()?.let(::texts) == listOf(app.getString(TrackState.PAUSE.stringID)) }
        main.newIntent(tap(shown()!!))
        GpsSession.waitFor { PreferencesHelper.trackState == TrackState.PAUSE }
        GpsSession.waitFor { shown()?.let(::texts) == listOf(app.getString(TrackState.START.stringID)) }
        GpsSession.close(app)
    }

    /** The distance widget sums the user's hikes from Room; its tap carries the metric and period. */
    @Test
    fun distanceWidgetSumsHikesFromRoom() {
        AppDriver.signup("kim")
        HikesAndWindows.hike("One", 2); HikesAndWindows.hike("Two", 3)
        val view = render(DistanceDashboardGlanceAppWidget(), DashboardAppWidgetState(DashboardPeriod.WholeTime, null, PreferencesHelper.user))
        assertTrue(texts(view).any { it.startsWith("5") })
        val intent = tap(view)
        assertTrue(intent.hasExtra(IntentKey.DASHBOARD_METRIC.key) && intent.hasExtra(IntentKey.DASHBOARD_PERIOD.key))
    }

    /** Sharing a hike as plain text sends its description; a Pro format opens pricing for a free user. */
    @Test
    fun shareAsTextSendsTheHikeAndKmlNeedsPro() {
        AppDriver.signup("lou")
        val hike = HikesAndWindows.hike("Coast path", 4)
        val activity = HikesAndWindows.launch(Intent()).let { s -> var a: android.app.Activity? = null; s.onActivity { a = it }; a!! }
        shadowOf(activity).clearNextStartedActivities()
        // The host: Robolectric has no system share sheet to resolve the chooser intent.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "Chooser" } })
        assertTrue(ExportFormat.PLAIN_TEXT.export(activity, hike))
        val sent = shadowOf(activity).nextStartedActivity.let { it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: it }
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Coast path"))
        assertTrue(!ExportFormat.KML.export(activity, hike))
        assertEquals(PricingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}

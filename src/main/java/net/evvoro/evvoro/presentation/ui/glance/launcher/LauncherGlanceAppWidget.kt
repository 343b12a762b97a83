/*
 * Draws a home-screen widget that offers one control for starting or pausing tracking. Each render
 * reads an Int track state from the widget's own Preferences state, falls back to the app
 * preferences, turns it into a TrackState and picks the opposite state as the target; the icon,
 * label and modifier chain all use that target. The companion reload copies the app's current
 * track state into every placed widget's stored state and only then redraws them all.
 */
package net.evvoro.evvoro.presentation.ui.glance.launcher

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalSize
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.GlanceTheme
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.compose.ui.unit.dp
import androidx.glance.appwidget.updateAll
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.domain.enums.TrackState
import net.evvoro.evvoro.presentation.enums.IntentKey
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.util.extensions.getDimension

class LauncherGlanceAppWidget : GlanceAppWidget() {
    override val sizeMode: SizeMode = SizeMode.Exact
    /**
     * Keeps each widget's state as a Preferences store, which lets currentState<Preferences>()
     * below and the writes in reload share preferenceKey.
     */
    override val stateDefinition: PreferencesGlanceStateDefinition = PreferencesGlanceStateDefinition
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            GlanceTheme {
                // The stored state wins; without it the state kept in the app's preferences is used.
                val pref = currentState<Preferences>()[preferenceKey]
                    ?: PreferencesHelper.trackState.state
                val state = TrackState.init(pref)
                // The widget shows and triggers the opposite of the current tracking state.
                val targetState =
                    if (state == TrackState.START) TrackState.PAUSE else TrackState.START
                // The key from IntentKey.START_OR_PAUSE_TRACKING is paired with targetState inside
                // the Column's modifier chain; while tracking runs (START), the pair holds PAUSE.
                val startOrPause = ActionParameters.Key<TrackState>(IntentKey.START_OR_PAUSE_TRACKING.key)
                Column(
                    modifier = GlanceModifier
                        .fillMaxWidth()
                        .height(LocalSize.current.height)
                        .padding(context.getDimension(R.dimen.spacing_x_large).dp)
                        .background(R.color.bg_system)
                        .clickable(
                            actionStartActivity<MainActivity>(
                                actionParametersOf(startOrPause to targetState)
                            )
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Icon and label both come from targetState, so they show the state the widget
                    // would switch to, not the current one; the label string also serves as the
                    // image's content description.
                    Image(
                        provider = ImageProvider(targetState.drawableID),
                        contentDescription = context.getString(targetState.stringID),
                        modifier = GlanceModifier.fillMaxWidth(),
                    )
                    Text(
                        text = context.getString(targetState.stringID),
                        modifier = GlanceModifier.padding(top = context.getDimension(R.dimen.spacing_x_small).dp),
                        style = TextStyle(color = ColorProvider(R.color.text_body))
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Shared by the read in provideGlance and the write in reload, so both must use this one
         * Int key.
         */
        val preferenceKey: Preferences.Key<Int> = intPreferencesKey(PreferenceKey.TRACK_STATE.key)

        /**
         * Call after PreferencesHelper.trackState changes: it pushes that state into every placed
         * widget and redraws them; with no widgets placed, the loop does nothing.
         */
        suspend fun reload(context: Context) {
            val manager = GlanceAppWidgetManager(context)
            // A fresh instance is enough here because it is used only for its stateDefinition and
            // for updateAll.
            val widget = LauncherGlanceAppWidget()
            val glanceIds = manager.getGlanceIds(LauncherGlanceAppWidget::class.java)
            glanceIds.forEach { glanceId ->
                updateAppWidgetState(context, widget.stateDefinition, glanceId) { preferences ->
                    preferences.toMutablePreferences().apply {
                        // Overwrites the widget's stored value with the app's current state, so
                        // the stored-state branch in provideGlance reads it on the next render.
                        this[preferenceKey] = PreferencesHelper.trackState.state
                    }
                }
            }
            // Runs after every widget's state write has been issued, so the redraw picks up the
            // new value.
            widget.updateAll(context)
        }
    }

}

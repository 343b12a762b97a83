/*
 * Draws a home-screen widget that offers one control for starting or pausing tracking. Each render
 * reads an Int track state from the widget's own Preferences state, falls back to the app
 * preferences, turns it into a TrackState and picks the opposite state as the target; the icon,
 * label and modifier chain all use that target. The companion reload copies the app's current
 * track state into every placed widget's stored state and only then redraws them all.
 */
package net.evvoro.evvoro.presentation.ui.glance.launcher

import app.glance.action.b_2
import app.glance.action.c_2
import app.glance.action.g_2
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
import androidx.glance.appwidget.r0_2
import androidx.glance.appwidget.updateAll
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.d_2
import androidx.glance.n_2
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.health.platform.client.proto.o3_2
import androidx.work.e0_2
import g5.i_2
import j3.h_2
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.domain.enums.TrackState
import net.evvoro.evvoro.presentation.enums.IntentKey
import net.evvoro.evvoro.presentation.util.extensions.getDimension

class LauncherGlanceAppWidget : GlanceAppWidget() {
    override val sizeMode: r0_2 = r0_2.a
    /**
     * Keeps each widget's state as a Preferences store, which lets currentState<Preferences>()
     * below and the writes in reload share preferenceKey.
     */
    override val stateDefinition: PreferencesGlanceStateDefinition = PreferencesGlanceStateDefinition
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            n_2.a {
                // The stored state wins; without it the state kept in the app's preferences is used.
                val pref = currentState<Preferences>()[preferenceKey]
                    ?: PreferencesHelper.trackState.state
                val state = TrackState.init(pref)
                // The widget shows and triggers the opposite of the current tracking state.
                val targetState =
                    if (state == TrackState.START) TrackState.PAUSE else TrackState.START
                // The key from IntentKey.START_OR_PAUSE_TRACKING is paired with targetState inside
                // the Column's modifier chain; while tracking runs (START), the pair holds PAUSE.
                val startOrPause = c_2<TrackState>(IntentKey.START_OR_PAUSE_TRACKING.key)
                Column(
                    modifier = d_2
                        .g(
                            d_2.f(
                                d_2.e(GlanceModifier),
                                h_2.b(LocalSize.current.a)
                            ),
                            context.getDimension(R.dimen.spacing_x_large)
                        )
                        .background(R.color.bg_system)
                        .then(
                            b_2(
                                g_2(
                                    e0_2.j(
                                        a5.d_2(startOrPause, targetState)
                                    )
                                )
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
                        modifier = d_2.e(GlanceModifier),
                    )
                    Text(
                        text = context.getString(targetState.stringID),
                        modifier = d_2.h(top = context.getDimension(R.dimen.spacing_x_small)),
                        style = TextStyle(color = i_2(R.color.text_body))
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
                o3_2.P(context, widget.stateDefinition, glanceId) { preferences ->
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

/*
 * Defines the four tasks of the free onboarding checklist and what happens when one is started.
 * Each constant maps to its own icon, title and body strings, and completion is read from and
 * written to the freeOnboardingTasks map in PreferencesHelper, keyed by id. action turns on a set
 * of TipElement hints, posts EventBus messages to move the panel or switch tabs, and may push a
 * web page chosen by getDemoURL. It then always marks the task done. Because isCompleted is read
 * fresh from preferences on every access, actionStringID and buttonStyle change as soon as action
 * has run.
 */
package net.evvoro.evvoro.presentation.enums

import android.location.Location
import android.net.Uri
import androidx.annotation.StringRes
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.location.LocationHelper
import net.evvoro.evvoro.data.local.location.LocationUtils
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.ui.fragment.ProgressWebViewFragment
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.appendingTip
import org.greenrobot.eventbus.EventBus

/**
 * The id is the key under which completion is stored and is also part of the analytics event name,
 * so changing it no longer matches flags stored under the old id.
 */
enum class FreeOnboardingTask(
    val id: String,
) {
    EXPLORE(
        id = "explore",
    ),
    OFFLINE_MAPS(
        id = "offlineMaps",
    ),
    TRACKING(
        id = "tracking",
    ),
    MAP_3D(
        id = "map3D",
    );

    val drawableID: Int
        get() = when (this) {
            EXPLORE -> R.drawable.ic_free_onboarding_task_explore
            OFFLINE_MAPS -> R.drawable.ic_free_onboarding_task_offline_maps
            TRACKING -> R.drawable.ic_free_onboarding_task_tracking
            MAP_3D -> R.drawable.ic_free_onboarding_task_3d_maps
        }

    val titleStringID: Int
        get() = when (this) {
            EXPLORE -> R.string.free_onboarding_task_title_explore
            OFFLINE_MAPS -> R.string.free_onboarding_task_title_offline_maps
            TRACKING -> R.string.free_onboarding_task_title_tracking
            MAP_3D -> R.string.free_onboarding_task_title_3d_maps
        }

    val textStringID: Int
        get() = when (this) {
            EXPLORE -> R.string.free_onboarding_task_text_explore
            OFFLINE_MAPS -> R.string.free_onboarding_task_text_offline_maps
            TRACKING -> R.string.free_onboarding_task_text_tracking
            MAP_3D -> R.string.free_onboarding_task_text_3d_maps
        }

    /**
     * Only MAP_3D is flagged, and action itself never checks this value.
     */
    val isProFeature: Boolean
        get() = when (this) {
            MAP_3D -> true
            else -> false
        }

    /**
     * A task with no entry in the map counts as not completed.
     */
    val isCompleted: Boolean
        get() = PreferencesHelper.freeOnboardingTasks[this.id] ?: false

    /**
     * pushFragment lets the caller decide how a web page fragment is shown; it is called at most
     * once, and only by the OFFLINE_MAPS and MAP_3D branches.
     */
    fun action(pushFragment: (Fragment) -> Unit) {
        when (this) {
            EXPLORE -> {
                listOf(TipElement.TRAIL_TAB, TipElement.COMMUNITY_TAB).forEach {
                    it.setVisible(true)
                }
                EventBus.getDefault().post(
                    MessageEvent.MessageSwitchTab(R.id.menu_item_explore)
                )
            }
            OFFLINE_MAPS -> {
                // The start-activity panel is posted as fully hidden before the demo trail page is
                // opened.
                EventBus.getDefault().post(
                    MessageEvent.MessageUpdateStartActivityPanelAnchor(
                        anchor = DraggableAnchor.HIDDEN
                    )
                )

                listOf(
                    TipElement.DOWNLOAD_ROUTE_BUTTON_ON_WEBSITE,
                    TipElement.SHOW_ON_MAP_BUTTON,
                    TipElement.DOWNLOAD_MAP_BUTTON,
                    TipElement.MAP_DOWNLOADING_PROGRESS_VIEW
                ).forEach {
                    it.setVisible(true)
                }

                // If there is no demo URL, or appendingTip returns null, nothing is pushed, yet
                // the task is still marked complete at the end.
                getDemoURL()?.let { demoURL ->
                    demoURL.appendingTip(TipElement.DOWNLOAD_ROUTE_BUTTON_ON_WEBSITE)?.let {
                        pushFragment(
                            ProgressWebViewFragment.newInstance(
                                url = it.toString()
                            )
                        )
                    }
                }
            }
            TRACKING -> {
                EventBus.getDefault().post(
                    MessageEvent.MessageUpdateStartActivityPanelAnchor(
                        anchor = DraggableAnchor.EXPANDED
                    )
                )

                // This branch turns off the start tracking tip and turns on the other tracking
                // tips.
                TipElement.START_TRACKING_BUTTON.setVisible(false)

                listOf(
                    TipElement.SHOW_HIDE_ROUTE_BUTTON,
                    TipElement.DOWNLOAD_MAP_BUTTON,
                    TipElement.MAP_DOWNLOADING_PROGRESS_VIEW,
                    TipElement.ADD_WAYPOINT_BUTTON,
                    TipElement.TRACKING_SNACKBAR,
                    TipElement.FIRST_RECORD_ADDED
                ).forEach {
                    it.setVisible(true)
                }

                EventBus.getDefault().post(
                    MessageEvent.MessageSwitchTab(R.id.menu_item_map)
                )
            }
            MAP_3D -> {
                // Unlike OFFLINE_MAPS, only the 3D button tip is enabled, and that same tip is the
                // one appended to the demo URL.
                TipElement.MAP_3D_BUTTON_ON_WEBSITE.let {
                    it.setVisible(true)
                    getDemoURL()?.let { demoURL ->
                        demoURL.appendingTip(it)?.let {
                            pushFragment(
                                ProgressWebViewFragment.newInstance(
                                    url = it.toString()
                                )
                            )
                        }
                    }
                }
            }
        }

        // Runs after every branch, even when no page was pushed, so starting a task counts as
        // finishing it.
        complete()
    }

    /**
     * With a last known location, each demo coordinate is measured with Location.distanceTo and
     * the closest entry's Uri wins; a device near 24.7, 121.4 gets the second entry. minByOrNull
     * keeps the earlier entry on a tie. With no last location, the first entry is used.
     */
    private fun getDemoURL(): Uri? {
        // Pick a demo URL which is the closest to the last location
        // (Or the first one if the last location is unknown)
        return LocationHelper.getLastLocation()?.let { lastLocation ->
            availableDemoURLData.minByOrNull {
                lastLocation.distanceTo(
                    LocationUtils.initLocation(it.first.latitude, it.first.longitude)
                )
            }?.second
        } ?: availableDemoURLData.firstOrNull()?.second
    }

    /**
     * Shows the start label until complete has stored true for this id, then the see-again label.
     */
    @get:StringRes
    val actionStringID: Int
        get() = if (this.isCompleted) {
            R.string.free_onboarding_task_action_see_the_task_again
        } else {
            R.string.free_onboarding_task_action_start
        }

    /**
     * Unfinished tasks get a filled Secondary button, and finished ones the outlined Tertiary
     * style.
     */
    val buttonStyle: EvvoroButtonStyle
        get() = if (this.isCompleted) {
            EvvoroButtonStyle.Tertiary
        } else {
            EvvoroButtonStyle.Secondary(true)
        }

    private fun complete() {
        // The analytics event fires only on the first completion, for example
        // tutorial_tracking_complete for TRACKING; later runs skip logging but still rewrite the
        // flag.
        if (PreferencesHelper.freeOnboardingTasks[this.id] != true) {
            AnalyticsManager.logEvent(
                event = "tutorial_${this.id}_complete"
            )
        }

        // The map is changed with put and then assigned back, so the freeOnboardingTasks setter
        // runs with the updated map.
        PreferencesHelper.freeOnboardingTasks = PreferencesHelper.freeOnboardingTasks.apply {
            put(this@FreeOnboardingTask.id, true)
        }
    }

    /**
     * The list is rebuilt on every access, and getDemoURL may read it twice. Each pair joins a
     * coordinate to a trails page under the base address, and appendPath encodes each trail name
     * as a path segment. Order matters because the first entry is the fallback.
     */
    private val availableDemoURLData: List<Pair<Location, Uri>>
        get() {
            val base = "https://trailguide.example".toUri()
            return listOf(
                Pair(LocationUtils.initLocation(23.47592, 120.89987), base.buildUpon().appendPath("trails").appendPath("玉山主峰步道").build()),

                Pair(LocationUtils.initLocation(24.69938, 121.42702), base.buildUpon().appendPath("trails").appendPath("塔曼山步道").build()),

                Pair(LocationUtils.initLocation(22.40001, 114.32389), base.buildUpon().appendPath("trails").appendPath("麥理浩徑-第一段-北潭涌至浪茄").build()),

                Pair(LocationUtils.initLocation(35.39463, 138.73299), base.buildUpon().appendPath("trails").appendPath("富士山-吉田線").build()),

                Pair(LocationUtils.initLocation(33.42187, 126.55036), base.buildUpon().appendPath("trails").appendPath("漢拏山").build()),

                Pair(LocationUtils.initLocation(-8.34741, 116.49551), base.buildUpon().appendPath("trails").appendPath("林賈尼火山").build())
            )
        }
}

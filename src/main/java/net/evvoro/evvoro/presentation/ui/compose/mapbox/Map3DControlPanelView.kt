/*
 * Builds the content of the 3D flyover button. The public RowScope entry point wraps the private
 * row content in a CenterRow. That row draws a film icon followed by a localized caption in small
 * text.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapbox

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import android.annotation.SuppressLint
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.TextButton
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.PuckBearing
import com.mapbox.maps.plugin.animation.CameraAnimatorOptions.Companion.cameraAnimatorOptions
import com.mapbox.maps.plugin.animation.MapAnimationOptions.Companion.mapAnimationOptions
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.animation.pitchBy
import com.mapbox.maps.plugin.locationcomponent.createDefault2DPuck
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.viewport.ViewportStatus
import com.mapbox.maps.plugin.viewport.ViewportStatusObserver
import com.mapbox.maps.plugin.viewport.data.FollowPuckViewportStateOptions
import com.mapbox.maps.plugin.viewport.state.FollowPuckViewportState
import com.mapbox.maps.plugin.viewport.viewport
import net.evvoro.evvoro.common.extensions.converted
import net.evvoro.evvoro.common.extensions.formattedString
import net.evvoro.evvoro.common.extensions.symbol
import net.evvoro.evvoro.common.extensions.valueString
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.enums.Map3DControlPanelToolbarItem
import net.evvoro.evvoro.presentation.enums.MapboxControls
import net.evvoro.evvoro.presentation.enums.MapboxStyle
import net.evvoro.evvoro.presentation.model.ElevationProfileData
import net.evvoro.evvoro.presentation.ui.compose.activity.ElevationProfileView
import net.evvoro.evvoro.presentation.ui.compose.button.CircleIconButton
import net.evvoro.evvoro.presentation.util.MeasureSystemManager
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.blockAllTouchEvents
import net.evvoro.evvoro.presentation.util.extensions.defaultShadow
import net.evvoro.evvoro.presentation.util.extensions.disabled
import net.evvoro.evvoro.presentation.util.extensions.outlinedButtonDefaultColors
import net.evvoro.evvoro.presentation.viewmodel.ElevationProfileViewModel

/* ----------------------- Flyover ContentView Section -------------------------*/

@Composable
fun RowScope.invokeFlyoverButtonContent() {
    CenterRow {
        invokeFlyoverRowContent()
    }
}

@Composable
private fun RowScope.invokeFlyoverRowContent() {
    // The caption is resolved once and used both as the icon's content description and as the
    // visible label, so the two always match.
    val caption = stringResource(R.string.activity_detail_view_button_flyover_3D)
    Icon(painterResource(R.drawable.ic_film), caption,
        Modifier.size(dimensionResource(R.dimen.size_x_large)))
    Text(
        text = caption,
        fontSize = fontDimensionResource(R.dimen.body_small),
        fontWeight = FontWeight.SemiBold)
}

/*
 * Lays Compose controls over a Mapbox MapView and keeps a two-way link between Compose state and
 * the map camera. Map3DControlPanelView holds bearing, pitch, viewport status, first-touch and
 * selected-toolbar state. A DisposableEffect copies camera and viewport changes into that state,
 * and a LaunchedEffect pushes pitch edits back to the camera. Buttons call the private helpers at
 * the end of the file to animate bearing or pitch and to start puck following. The toolbar picks
 * which bottom panel is shown: the pitch slider, the style picker or the elevation summary.
 */
/**
 * Composable View for controlling the map controls
 * */

@SuppressLint("ClickableViewAccessibility")
@Composable
fun Map3DControlPanelView(
    mapboxView: MapView,
    elevationProfileViewModel: ElevationProfileViewModel,
    elevationProfileData: ElevationProfileData,
    showWaypointsToggle: Boolean,
    waypointsVisible: Boolean,
    toggleWaypointsVisibility: () -> Unit,
    header: @Composable (() -> Unit)?,
    snackbarView: @Composable () -> Unit,
    push3DFlyoverFragment: () -> Unit,
) {
    // Seeded from the live camera so the compass is already correct on the first frame. After that
    // it changes only through the camera observer; no control in this view writes it directly.
    var bearing by remember { mutableDoubleStateOf(mapboxView.mapboxMap.cameraState.bearing) }
    // Perspective is written from two sides. The pitch slider writes it and the camera observer
    // writes it back. The LaunchedEffect is keyed on the remembered state object, so a single
    // collector runs for as long as the composable stays composed.
    var perspective by remember { mutableDoubleStateOf(mapboxView.mapboxMap.cameraState.pitch) }.also { state ->
        // Push every pitch change to the map camera
        LaunchedEffect(state) {
            // snapshotFlow emits the current value once at start and then only on changes. The
            // observer only assigns a differing pitch. Together these stop a camera update from
            // echoing back and forth forever.
            snapshotFlow { state.doubleValue }.collect {
                // Only pitch is set in these options, so center, zoom and bearing keep their
                // current values.
                mapboxView.mapboxMap.setCamera(
                    CameraOptions.Builder()
                        .pitch(it)
                        .build()
                )
            }
        }
    }
    // Flips to true on the first touch of the map and never resets. After that, the labelled "3D"
    // pill is swapped for the compact film icon.
    var touchedMapView by remember { mutableStateOf(false) }
    // Starts as Idle, so the location button shows the hollow cursor until the viewport observer
    // reports a state.
    var viewportState by remember { mutableStateOf<ViewportStatus>(ViewportStatus.Idle) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // A null value means no bottom panel is shown. The panel opens on the elevation profile.
    var toolbarItem by remember { mutableStateOf<Map3DControlPanelToolbarItem?>(Map3DControlPanelToolbarItem.ELEVATION_PROFILE) }

    // Keyed on the lifecycle owner. If the owner changes, both observers are disposed and
    // registered again, and the screen-view event is logged again.
    DisposableEffect(lifecycleOwner) {
        AnalyticsManager.logEvent(
            AnalyticsEvent.SCREEN_VIEW,
            mapOf(AnalyticsEventParameter.SCREEN_CLASS.value to "Map3DControlPanelView")
        )
        // Observers
        val cameraChangedObserver = mapboxView.mapboxMap.subscribeCameraChanged {
            // Comparing first keeps writes limited to real bearing changes, so pan or zoom alone
            // does not touch this state.
            if (bearing != it.cameraState.bearing) {
                bearing = it.cameraState.bearing
            }

            // A pitch written here also reaches the snapshotFlow collector, which calls setCamera
            // with that same pitch. The next callback then finds the values equal and stops there.
            if (perspective != it.cameraState.pitch) {
                perspective = it.cameraState.pitch
            }
        }

        // Only the status being moved to is kept. The previous status and the transition reason
        // are ignored.
        val viewportObserver = ViewportStatusObserver { _, to, _ ->
            viewportState = to
        }
        mapboxView.viewport.addStatusObserver(viewportObserver)

        // on Touch
        mapboxView.setOnTouchListener { _, _ ->
            touchedMapView = true
            // Returning false leaves the touch unconsumed, so the map still receives its pan, zoom
            // and rotate gestures.
            false
        }

        // Both subscriptions and the touch listener are released here.
        onDispose {
            cameraChangedObserver.cancel()
            mapboxView.viewport.removeStatusObserver(viewportObserver)
            mapboxView.setOnTouchListener(null)
        }
    }

    // Header and snackbar sit at the top. The weighted spacer pushes the floating buttons, the
    // optional panel and the toolbar down to the bottom.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))
    ) {
        header?.invoke()
        snackbarView()
        Spacer(modifier = Modifier.weight(1f))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            // The compass appears only while the bearing is above 0, so a north-up map hides it.
            // Rotating by 360 minus the bearing turns the icon back toward north: a bearing of 90
            // rotates it 270 degrees.
            Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))) {
                // compass
                if (bearing > 0) CircleIconButton(
                    painterResource(R.drawable.ic_compass),
                    "compass",
                    Modifier.rotate(360f - bearing.toFloat()),
                    iconTint = Color.Unspecified,
                    onClick = { resetBearingAnimation(mapboxView) }
                )

                // 3D button
                if (touchedMapView) CircleIconButton(
                    painterResource(R.drawable.ic_film),
                    "3D flyover",
                    onClick = push3DFlyoverFragment
                ) else Button(
                    onClick = push3DFlyoverFragment,
                    modifier = Modifier.defaultShadow(RoundedCornerShape(50)),
                    shape = RoundedCornerShape(50),
                    colors = ButtonDefaults.buttonColors(
                        contentColor = colorResource(R.color.text_body),
                        backgroundColor = colorResource(R.color.bg_system)
                    ),
                    contentPadding = PaddingValues(dimensionResource(R.dimen.spacing_large))
                ) {
                    // This pill is shown only until the map is first touched, then the icon button
                    // takes its place.
                    Text(text = "3D")
                }
            }

            // The 2D/3D icon shows the mode a tap will switch to. The map_2d icon appears while
            // the map is pitched above 0, and the map_3d icon appears when it is flat.
            Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))) {
                // 2D/3D button
                CircleIconButton(
                    painterResource(if (perspective > 0) R.drawable.ic_map_2d else R.drawable.ic_map_3d),
                    "2D/3D",
                    onClick = { togglePitchAnimation(mapboxView, perspective) }
                )

                // Waypoints visibility toggle button
                if (showWaypointsToggle) {
                    // The slashed marker shows while waypoints are visible, which is the action a
                    // tap will take. Visibility itself is owned and flipped by the caller.
                    CircleIconButton(
                        painterResource(if (waypointsVisible) R.drawable.ic_info_marker_slash else R.drawable.ic_info_marker),
                        "show/hide waypoints",
                        onClick = toggleWaypointsVisibility
                    )
                }

                // Current location tracking button
                val following: Boolean = when (val status = viewportState) {
                    is ViewportStatus.Idle -> false
                    is ViewportStatus.State -> status.state is FollowPuckViewportState
                    is ViewportStatus.Transition -> status.toState is FollowPuckViewportState
                }
                // Following counts as true in a follow-puck state and also during a transition
                // whose target is one. That way the cursor fills as soon as the tap starts the
                // move, not only after it finishes.
                CircleIconButton(
                    painterResource(if (following) R.drawable.ic_cursor_fill else R.drawable.ic_cursor),
                    "current location",
                    onClick = { configureLocationPuck(mapboxView) }
                )
            }
        }
        // Bottom views
        toolbarItem?.let { item ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .blockAllTouchEvents()
                    .defaultShadow(RoundedCornerShape(dimensionResource(R.dimen.radius_x_large)))
                    .background(
                        colorResource(R.color.bg_system),
                        RoundedCornerShape(dimensionResource(R.dimen.radius_x_large))
                    )
                    .padding(vertical = dimensionResource(R.dimen.spacing_x_large))
            ) {
                // The when covers every toolbar entry, so adding an enum value forces a branch for
                // it here.
                when (item) {
                    // Slider edits go only into perspective. The LaunchedEffect then applies them
                    // to the camera, so the slider and the map stay in step through that single
                    // state.
                    Map3DControlPanelToolbarItem.PITCH -> PitchView(
                        value = perspective.toFloat(),
                        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_x_large)),
                        onValueChange = { perspective = it.toDouble() }
                    )

                    // The picker reads and changes the map style directly on the MapboxMap,
                    // outside this composable's state.
                    Map3DControlPanelToolbarItem.MAP_STYLE -> MapStyleView(
                        map = mapboxView.mapboxMap,
                        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_x_large))
                    )

                    // Receives the caller's view model and data unchanged.
                    Map3DControlPanelToolbarItem.ELEVATION_PROFILE -> ElevationProfileControlView(
                        elevationProfileViewModel,
                        elevationProfileData
                    )
                }
            }
        }

        // Bottom Toolbar
        CenterRow(
            modifier = Modifier
                .fillMaxWidth()
                .blockAllTouchEvents()
                .defaultShadow(RoundedCornerShape(dimensionResource(R.dimen.radius_x_large)))
                .background(
                    colorResource(R.color.bg_system),
                    RoundedCornerShape(dimensionResource(R.dimen.radius_x_large))
                ),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Tapping the selected item sets the value to null and collapses the panel. Tapping
            // another item switches to it. The selected item is tinted brand red and the rest
            // tertiary.
            Map3DControlPanelToolbarItem.entries.forEach { item ->
                TextButton(
                    onClick = { toolbarItem = if (toolbarItem == item) null else item },
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = colorResource(
                            id = if (toolbarItem == item) R.color.brand_red_primary else R.color.text_body_tertiary
                        )
                    )
                ) {
                    CenterColumn {
                        // The resolved title is reused as the icon's content description, so
                        // screen readers hear the same label shown under the icon.
                        val title = stringResource(id = item.stringID)
                        Icon(
                            painter = painterResource(id = item.drawableID),
                            contentDescription = title
                        )
                        Text(
                            text = stringResource(id = item.stringID),
                            fontSize = fontDimensionResource(R.dimen.caption10)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the route name and a row of distance, elevation gain and duration, then a divider and a
 * 128 dp elevation chart. Distance uses MeasureSystemManager's high length unit and elevation gain
 * its low unit. Elevation gain passes 0 to valueString, while distance uses its default. The chart
 * is drawn from the view model, not from the data object.
 */
@Composable
private fun ElevationProfileControlView(model: ElevationProfileViewModel, data: ElevationProfileData) {
    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium)),
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.spacing_x_large)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium)),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = data.name,
                fontWeight = FontWeight.Bold
            )
            CenterRow {
                // distance
                val distance = data.totalDistance.converted(MeasureSystemManager.lengthHighUnit)
                Text(
                    text = "${distance.valueString()} ${distance.unit.symbol}",
                    color = colorResource(id = R.color.text_body_tertiary),
                    fontSize = fontDimensionResource(R.dimen.body_small)
                )

                // elevation gain
                val elevationGain = data.totalElevationGain.converted(MeasureSystemManager.lengthLowUnit)
                Text(
                    text = "${elevationGain.valueString(0)} ${elevationGain.unit.symbol}",
                    color = colorResource(id = R.color.text_body_tertiary),
                    fontSize = fontDimensionResource(R.dimen.body_small)
                )

                // duration
                Text(
                    text = data.totalDuration.formattedString,
                    color = colorResource(id = R.color.text_body_tertiary),
                    fontSize = fontDimensionResource(R.dimen.body_small)
                )
            }
        }
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.separator)
        )
        ElevationProfileView(
            model,
            Modifier.height(128.dp)
        )
    }
}

/**
 * A stateless pitch panel with a title, divider, guide text and slider. The caller owns the value
 * and applies changes through onValueChange. The slider range of 0 to 85 caps the pitch the slider
 * can request at 85.
 */
@Composable
private fun PitchView(value: Float, modifier: Modifier = Modifier, onValueChange: (Float) -> Unit) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))
    ) {
        // title
        Text(
            text = stringResource(id = Map3DControlPanelToolbarItem.PITCH.stringID),
            fontWeight = FontWeight.Bold
        )
        // divider
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.separator)
        )
        // description
        Text(
            text = stringResource(id = R.string.map_3D_control_panel_view_description_perspective_control_guide),
            color = colorResource(id = R.color.text_body_tertiary),
            fontSize = fontDimensionResource(R.dimen.body_small)
        )
        // slider
        Slider(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            valueRange = 0f..85f,
            colors = SliderDefaults.colors(
                thumbColor = colorResource(R.color.brand_red_primary),
                activeTrackColor = colorResource(R.color.brand_red_primary),
                inactiveTrackColor = colorResource(R.color.system_gray4),
                disabledThumbColor = colorResource(R.color.system_gray3),
                disabledActiveTrackColor = colorResource(R.color.brand_red_primary).disabled(),
                disabledInactiveTrackColor = colorResource(R.color.system_gray4).disabled()
            )
        )
    }
}

/**
 * Lists every MapboxStyle as an outlined button with a thumbnail, title and check circle. styleUri
 * is read from the map once and then updated only inside the loadStyle callback. Because of this,
 * the highlight moves when the new style has loaded, not when the button is tapped. A style is
 * selected only if its url string equals the map's current style URI exactly; if none match, no
 * entry is highlighted.
 */
@Composable
private fun MapStyleView(map: MapboxMap, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))
    ) {
        // title
        Text(
            text = stringResource(id = Map3DControlPanelToolbarItem.MAP_STYLE.stringID),
            fontWeight = FontWeight.Bold
        )
        // divider
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.separator)
        )
        // buttons
        var styleUri by remember { mutableStateOf(map.styleURI) }
        // The selected entry gets the thicker red border and a filled check. The others get the
        // thinner separator border.
        MapboxStyle.entries.forEach { style ->
            val isSelected = styleUri == style.getUrl()
            // Loading a new style hands control to Mapbox. Selection here follows the URI reported
            // back once loading completes.
            OutlinedButton(
                onClick = { map.loadStyle(style.getUrl()) { styleUri = it.styleURI } },
                colors = ButtonDefaults.outlinedButtonDefaultColors(),
                border = BorderStroke(
                    dimensionResource(if (isSelected) R.dimen.border_large else R.dimen.border_medium),
                    colorResource(id = if (isSelected) R.color.brand_red_primary else R.color.separator)
                ),
                shape = RoundedCornerShape(dimensionResource(R.dimen.radius_x_large)),
                contentPadding = PaddingValues(dimensionResource(R.dimen.spacing_medium)),
            ) {
                // Fills the button width so the weighted title can push the check circle to the
                // far end.
                CenterRow(modifier = Modifier.fillMaxWidth()) {
                    val title = stringResource(id = style.getStringID())
                    Image(
                        painter = painterResource(id = style.getDrawableID()),
                        contentDescription = title,
                        modifier = Modifier
                            .size(56.dp)
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.radius_x_small)))
                    )
                    // The weight lets long titles take the free width without moving the thumbnail
                    // or the check.
                    Text(
                        text = title,
                        modifier = Modifier.weight(1f),
                        fontSize = fontDimensionResource(R.dimen.body_small)
                    )
                    // selection check mark
                    Icon(
                        painter = painterResource(id = R.drawable.ic_check),
                        contentDescription = null,
                        tint = colorResource(R.color.bg_system),
                        modifier = Modifier
                            .background(
                                colorResource(if (isSelected) R.color.brand_red_primary else R.color.transparent),
                                CircleShape
                            )
                            .border(
                                if (isSelected) 0.dp else dimensionResource(R.dimen.border_large),
                                colorResource(if (isSelected) R.color.transparent else R.color.separator),
                                CircleShape
                            )
                    )
                }
            }
        }
    }
}

/**
 * Animates the bearing to 0 over 1000 ms. The camera observer updates bearing on each frame, and
 * the compass disappears once it reaches 0.
 */
private fun resetBearingAnimation(view: MapView) {
    val camera = view.camera
    camera.playAnimatorsTogether(
        camera.createBearingAnimator(cameraAnimatorOptions(0.0)) {
            duration = 1000L
        }
    )
}

/**
 * pitchBy takes a change in pitch rather than a target, so the target minus the current pitch is
 * passed. From 0 it moves to MAP_3D.defaultPitch, and from 45 it moves by -45 to reach 0. The
 * pitch argument is the perspective state at the moment of the tap.
 */
private fun togglePitchAnimation(view: MapView, pitch: Double) {
    val targetPitch = if (pitch > 0) 0.0 else MapboxControls.MAP_3D.defaultPitch
    view.mapboxMap.pitchBy(targetPitch - pitch, mapAnimationOptions { duration(1000L) })
}

private fun configureLocationPuck(view: MapView) {
    // Every tap sets the puck up again: a default 2D puck with bearing shown, location on,
    // heading-based bearing and pulsing. Only then does the viewport start following it.
    view.location.locationPuck = createDefault2DPuck(true)
    view.location.enabled = true
    view.location.puckBearing = PuckBearing.HEADING
    view.location.puckBearingEnabled = true
    view.location.pulsingEnabled = true
    // Built with the builder's defaults, so no custom zoom, pitch or padding is applied while
    // following.
    val followPuckState = view.viewport.makeFollowPuckViewportState(FollowPuckViewportStateOptions.Builder().build())
    // The immediate transition jumps straight to following with no animation. The status observer
    // then reports the new state, and the cursor icon fills.
    view.viewport.transitionTo(
        followPuckState,
        view.viewport.makeImmediateViewportTransition()
    )
}

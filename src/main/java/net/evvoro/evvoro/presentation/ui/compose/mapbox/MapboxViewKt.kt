/*
 * Renders a Mapbox map for one or more recorded tracks, linked to an elevation chart, with an
 * optional 3D control panel or flyover panel on top. MapboxView builds the line sources, waypoint
 * markers, start and end icons and a terrain style from MapboxData, MapboxControls and
 * MapboxOptions. It keeps two pieces of shared state: selectedFeature, set by tapping a waypoint,
 * and highlightFeature, set by the chart or the flyover panel. Effects turn each of them into the
 * other view: a selected waypoint highlights the chart, and a chart selection places a marker on
 * the map. NetworkSnackbarView shows a dismissible warning while the network is unreachable.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapbox

import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.location.Location
import android.util.Log
import android.view.MotionEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.compose.MapboxMap
import com.mapbox.maps.extension.compose.animation.viewport.rememberMapViewportState
import com.mapbox.maps.extension.compose.annotation.ViewAnnotation
import com.mapbox.maps.extension.compose.style.BooleanValue
import com.mapbox.maps.extension.compose.style.ColorValue
import com.mapbox.maps.extension.compose.style.DoubleValue
import com.mapbox.maps.extension.compose.style.LongValue
import com.mapbox.maps.extension.compose.style.MapStyle
import com.mapbox.maps.extension.compose.style.StringValue
import com.mapbox.maps.extension.compose.style.layers.generated.LineCapValue
import com.mapbox.maps.extension.compose.style.layers.generated.LineJoinValue
import com.mapbox.maps.extension.compose.style.layers.generated.LineLayer
import com.mapbox.maps.extension.compose.style.rememberStyleState
import com.mapbox.maps.extension.compose.style.sources.GeoJSONData
import com.mapbox.maps.extension.compose.style.sources.generated.rememberGeoJsonSourceState
import com.mapbox.maps.extension.compose.style.sources.generated.rememberRasterDemSourceState
import com.mapbox.maps.extension.compose.style.terrain.generated.TerrainState
import com.mapbox.maps.extension.compose.style.terrain.generated.rememberTerrainState
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.viewport.data.DefaultViewportTransitionOptions
import com.mapbox.maps.plugin.viewport.data.OverviewViewportStateOptions
import com.mapbox.maps.viewannotation.annotationAnchor
import com.mapbox.maps.viewannotation.geometry
import com.mapbox.maps.viewannotation.viewAnnotationOptions
import java.io.File
import java.time.LocalDateTime
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.converted
import net.evvoro.evvoro.common.extensions.formattedString
import net.evvoro.evvoro.common.extensions.symbol
import net.evvoro.evvoro.common.extensions.toDate
import net.evvoro.evvoro.common.extensions.valueString
import net.evvoro.evvoro.data.enums.GeoJSONProperty
import net.evvoro.evvoro.data.enums.MapboxGeoJSONSource
import net.evvoro.evvoro.data.enums.XMLTag
import net.evvoro.evvoro.data.local.location.LocationUtils
import net.evvoro.evvoro.data.local.location.extension.distance
import net.evvoro.evvoro.data.local.location.extension.toHikingLocation
import net.evvoro.evvoro.data.remote.dto.MapboxData
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.domain.enums.DistanceType
import net.evvoro.evvoro.domain.enums.ProFeature
import net.evvoro.evvoro.domain.logic.extension.getOneLineFeatureCollection
import net.evvoro.evvoro.domain.logic.extension.requiredAltitude
import net.evvoro.evvoro.presentation.enums.MapboxControls
import net.evvoro.evvoro.presentation.model.MapboxOptions
import net.evvoro.evvoro.presentation.model.SnackbarData
import net.evvoro.evvoro.presentation.ui.compose.component.BalloonView
import net.evvoro.evvoro.presentation.ui.compose.component.Snackbar
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.text.toFloatPx
import net.evvoro.evvoro.presentation.ui.fragment.MapboxFragment
import net.evvoro.evvoro.presentation.util.MeasureSystemManager
import net.evvoro.evvoro.presentation.util.extensions.defaultShadow
import net.evvoro.evvoro.presentation.util.extensions.fitBounds
import net.evvoro.evvoro.presentation.viewmodel.ElevationProfileViewModel
import net.evvoro.evvoro.presentation.viewmodel.NetworkViewModel
import net.evvoro.evvoro.presentation.viewmodel.ProViewModel

/**
 * Half of the pixel tolerance the map click listener uses. A tap more than twice this value, in
 * screen pixels on either axis, from the selected waypoint clears the selection.
 */
private const val CIRCLE_ANNOTATION_RADIUS = 14.0

/**
 * Places a BalloonView over a map geometry. The annotation is anchored at its bottom edge and
 * offset by the arrow height, so the arrow tip rather than the balloon body sits on the
 * coordinate. Overlap with other annotations is allowed, so the balloon is never hidden because it
 * collides with markers. maxWidth bounds both the width and the height of the balloon.
 */
@Composable
private fun BalloonViewAnnotation(
    geometry: Geometry,
    file: File? = null,
    name: String = "",
    description: String = "",
    textColor: Color = colorResource(R.color.text_body),
    backgroundColor: Color = colorResource(R.color.bg_system),
    maxWidth: Dp = 480.dp,
    padding: Dp = dimensionResource(R.dimen.spacing_small),
    cornerRadius: Dp = dimensionResource(R.dimen.radius_x_small)
) {
    // The same dimension drives both the vertical offset and the arrow's height, so the anchor
    // offset stays equal to the drawn arrow.
    val arrowHeight = dimensionResource(R.dimen.size_3x_small)
    val arrowHeightPx = arrowHeight.toFloatPx().toDouble()
    ViewAnnotation(
        options = viewAnnotationOptions {
            geometry(geometry)
            allowOverlap(true)
            // Lift the balloon so its arrow points at the geometry
            annotationAnchor {
                anchor(ViewAnnotationAnchor.BOTTOM)
                offsetY(arrowHeightPx)
            }
        }
    ) {
        BalloonView(
            file = file,
            title = name,
            description = description,
            textColor = textColor,
            backgroundColor = backgroundColor,
            maxSize = DpSize(maxWidth, maxWidth),
            contentPadding = PaddingValues(padding),
            cornerRadius = cornerRadius,
            arrowSize = DpSize(dimensionResource(R.dimen.size_medium), arrowHeight)
        )
    }
}

/**
 * Circular close button with the app's default shadow, passed to the control panels as their
 * dismiss slot.
 */
@Composable
private fun DismissButton(onClick: () -> Unit) {
    val shape = CircleShape
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .defaultShadow(shape)
            .background(colorResource(R.color.bg_system), shape)
    ) {
        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
    }
}

/**
 * Main map screen. It derives sources and markers from data, keeps the selection and highlight
 * state, and links the map to an ElevationProfileViewModel through chart listeners. It then draws
 * whichever control panel matches controls. onDismissed is optional; when it is null, no dismiss
 * button is passed to the panels. When the user is not pro, a transparent overlay covers the whole
 * map and routes every tap to showProFeatureIntroductionViewIfNeed.
 */
@Composable
fun MapboxView(
    modifier: Modifier,
    data: MapboxData,
    controls: MapboxControls,
    options: MapboxOptions,
    isFlyoverEnabled: Boolean,
    pushFragment: (Fragment) -> Unit,
    onDismissed: (() -> Unit)?,
    showProFeatureIntroductionViewIfNeed: (ProFeature) -> Unit
) {
    val context = LocalContext.current
    // The initial camera centres on the bounding box, or on a fixed coordinate when there is none.
    // It then fits the geometry collection through the overview transitions below.
    val mapViewportState = rememberMapViewportState {
        setCameraOptions {
            center(
                data.boundingBox?.let {
                    // The centre is the plain average of the bounding box edges. For example, west
                    // 120.0 and east 121.0 give a longitude of 120.5.
                    Point.fromLngLat((it.west() + it.east()) / 2, (it.south() + it.north()) / 2)
                } ?: Point.fromLngLat(120.95726, 23.46999)
            )
            zoom(14.0)
        }
        // A zero-duration overview transition makes the first frame already fitted to the tracks,
        // with no visible flight from the centre point.
        transitionToOverviewState(
            OverviewViewportStateOptions.Builder()
                .geometry(data.geometryCollection)
                .geometryPadding(controls.geometryPadding)
                .build(),
            DefaultViewportTransitionOptions.Builder().maxDurationMs(0L).build()
        )
        // When the controls define a tilt, a second overview animates from the flat fit to the
        // same framing at that pitch over one second. It runs only after the instant fit, so the
        // tilt starts from the fitted view.
        if (controls.defaultPitch > 0.0) {
            transitionToOverviewState(
                OverviewViewportStateOptions.Builder()
                    .geometry(data.geometryCollection)
                    .geometryPadding(controls.geometryPadding)
                    .pitch(controls.defaultPitch)
                    .build(),
                DefaultViewportTransitionOptions.Builder()
                    .maxDurationMs(TimeUnit.SECONDS.toMillis(1L))
                    .build()
            )
        }
    }
    // Builds one GeoJSON source per dataset, with its id derived from the dataset index. Datasets
    // whose feature collection or features are null are skipped, so this list can be shorter than
    // data.datasets. In single-line mode each dataset is first merged through
    // oneLineFeatureCollection.
    val lineSources = data.datasets.mapIndexedNotNull { index, dataset ->
        val lines = if (controls.isSingleLineMode) dataset.first.getOneLineFeatureCollection() else dataset.first
        lines?.features()?.let { features ->
            rememberGeoJsonSourceState(sourceId = MapboxGeoJSONSource.LINES.id(index)) {
                this.data = GeoJSONData(features)
                // Line metrics are turned on only when a gradient colour is configured. The
                // LineLayer below reads this flag back to decide whether to apply the progress
                // gradient.
                lineMetrics = BooleanValue(controls.lineGradientColorID != null)
            }
        }
    }
    // Waypoints from all datasets are combined into one list. The markers are numbered by their
    // position here, starting at 1 and running across all datasets.
    val waypoints = data.datasets.mapNotNull { it.second.features() }.flatten()

    // Filled once by MapEffect. Until then, the camera-fitting chart tap, tap deselection and the
    // control panel do nothing.
    var mapboxView by remember { mutableStateOf<MapView?>(null) }
    var isControlPanelVisible by remember { mutableStateOf(true) }
    var showsWaypoints by remember { mutableStateOf(true) }
    // selectedFeature comes from tapping a waypoint marker. highlightFeature comes from the chart
    // or the flyover panel. Each one clears and drives different views.
    var selectedFeature by remember { mutableStateOf<Feature?>(null) }
    var highlightFeature by remember { mutableStateOf<Feature?>(null) }
    // Fraction of the line length drawn in the gradient colour. 1.0 shows the whole line; the
    // flyover callback lowers it.
    var lineProgress by remember { mutableDoubleStateOf(1.0) }
    // Shows the highlighted feature's description while a highlight exists, and falls back to the
    // track name otherwise.
    var title by remember { mutableStateOf(data.elevationProfileData.name) }
    val highlightWaypointSource =
        rememberGeoJsonSourceState(sourceId = MapboxGeoJSONSource.HIGHLIGHT_WAYPOINT.id(0))
    val proViewModel = remember { ProViewModel() }
    // Remembered without keys, so the view model keeps the locations and listeners from the first
    // composition even if data changes later.
    val elevationProfileViewModel = remember {
        ElevationProfileViewModel(
            context,
            data.elevationProfileData.locations,
            { entry ->
                "H " + Measure(entry.y.roundToInt(), MeasureSystemManager.lengthLowUnit).formattedString
            },
            object : OnChartValueSelectedListener {
                override fun onNothingSelected() {
                    selectedFeature = null
                    highlightFeature = null
                }

                // Clears both states first, so a chart selection replaces any waypoint selection.
                // It then places a marker at the track point that matches the selected x distance.
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    selectedFeature = null
                    highlightFeature = null
                    // Find the first track location at or beyond the selected distance
                    val highlightPoint: Pair<Location, Float>? = run {
                        if (e == null) return@run null
                        // The locations are nested two levels deep. Flattening twice walks every
                        // segment of every track as one continuous sequence.
                        val locations = data.elevationProfileData.locations.flatten().flatten()
                        // The chart's x axis uses the high length unit, for example km. Converting
                        // to metres lets it be compared with the summed flat distances. For
                        // example, x = 1.2 km gives 1200.0.
                        val targetDistance = Measure(e.x, MeasureSystemManager.lengthHighUnit)
                            .converted(MeasureUnit.METER)
                            .number
                            .toDouble()
                        // A running flat distance from the first location; the first location adds
                        // nothing, so a target of 0 returns it. If the cumulative distances are 0,
                        // 800 and 1500 m and the target is 1200 m, the third location is returned.
                        // A target beyond the total length yields null, and no marker is set.
                        var distance = 0.0
                        locations.forEachIndexed { index, location ->
                            locations.getOrNull(index - 1)?.let { previous ->
                                distance += location.distance(previous, DistanceType.FLAT)
                            }
                            if (distance >= targetDistance) {
                                return@run location to e.x
                            }
                        }
                        null
                    }
                    highlightPoint?.let { (location, x) ->
                        val id = UUID.randomUUID().toString()
                        val properties = JsonObject().apply {
                            addProperty(GeoJSONProperty.DATASET_INDEX.key, 0)
                            addProperty(GeoJSONProperty.ID.key, id)
                            // The description is stored under the same key that the highlight
                            // effect uses for the title and that the highlight balloon shows as
                            // its text.
                            addProperty(
                                XMLTag.DESCRIPTION.key,
                                context.getString(
                                    R.string.mapbox_map_view_info_distance_from_start_point,
                                    Measure(x, MeasureSystemManager.lengthHighUnit).formattedString
                                )
                            )
                        }
                        highlightFeature = Feature.fromGeometry(
                            location.toHikingLocation().geoJSON.geometry(),
                            properties,
                            id
                        )
                    }
                }
            },
            object : OnChartGestureListener {
                override fun onChartGestureStart(
                    me: MotionEvent?,
                    lastPerformedGesture: ChartTouchListener.ChartGesture?
                ) {
                }

                override fun onChartGestureEnd(
                    me: MotionEvent?,
                    lastPerformedGesture: ChartTouchListener.ChartGesture?
                ) {
                    // Ending a chart gesture removes the highlight marker, so the chart highlight
                    // appears on the map only while the chart is being touched.
                    highlightFeature = null
                }

                override fun onChartLongPressed(me: MotionEvent?) {}

                override fun onChartDoubleTapped(me: MotionEvent?) {}

                // Tapping the chart refits the camera to every track point. It keeps the 3D
                // default pitch when the map is currently tilted and uses a flat view otherwise.
                override fun onChartSingleTapped(me: MotionEvent?) {
                    mapboxView?.getMapboxMap()?.let { mapboxMap ->
                        val pitch = if (mapboxMap.cameraState.pitch > 0.0) {
                            MapboxControls.MAP_3D.defaultPitch
                        } else {
                            0.0
                        }
                        val points = data.elevationProfileData.locations.flatten().flatten().map { location ->
                            Point.fromLngLat(location.longitude, location.latitude, location.altitude)
                        }
                        mapboxMap.fitBounds(
                            points,
                            CameraOptions.Builder().pitch(pitch).build(),
                            MapboxControls.MAP_3D.geometryPadding
                        )
                    }
                }

                override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {}

                override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {}

                override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {}
            }
        )
    }
    val coroutineScope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current

    // Tied to the lifecycle owner. It starts the pro subscription and runs the pro-feature prompt
    // once per owner. Disposal cancels the prompt job and unsubscribes, so a new owner repeats
    // both.
    DisposableEffect(lifecycleOwner) {
        proViewModel.subscribe()
        val job = coroutineScope.launch {
            showProFeatureIntroductionViewIfNeed(controls.proFeature)
        }
        onDispose {
            job.cancel()
            proViewModel.unsubscribe()
        }
    }

    // Turns a tapped waypoint into a chart highlight. A location is built from the point and the
    // waypoint's TIME property. Any failure, such as a missing or unparsable time, lands in the
    // catch block and clears the chart highlight instead of crashing.
    LaunchedEffect(selectedFeature) {
        try {
            val feature = selectedFeature
            if (feature != null) {
                val point = feature.geometry() as? Point
                if (point != null) {
                    val time = feature.getStringProperty(XMLTag.TIME.key)
                    val location = LocationUtils.initLocation(point.latitude(), point.longitude())
                    // Altitude is copied only when the point carries a third coordinate; otherwise
                    // the location keeps whatever initLocation gave it.
                    if (point.hasAltitude()) {
                        location.altitude = point.altitude()
                    }
                    location.time = LocalDateTime.parse(time).toDate().time
                    elevationProfileViewModel.highlight(location)
                } else {
                    elevationProfileViewModel.highlight(null)
                }
            } else {
                elevationProfileViewModel.highlight(null)
            }
        } catch (e: Exception) {
            Log.e("MapboxView", e.toString())
            elevationProfileViewModel.highlight(null)
        }
    }

    // Pushes the current highlight, or an empty list when it is null, into the dedicated highlight
    // source. It also swaps the title between the highlight description and the track name.
    LaunchedEffect(highlightFeature) {
        val feature = highlightFeature
        highlightWaypointSource.data = GeoJSONData(listOfNotNull(feature))
        title = feature?.getStringProperty(XMLTag.DESCRIPTION.key) ?: data.elevationProfileData.name
    }

    Box(modifier = modifier) {
        MapboxMap(
            modifier = Modifier.fillMaxSize(),
            compass = {},
            scaleBar = {},
            logo = {},
            attribution = {},
            mapViewportState = mapViewportState,
            onMapClickListener = remember(controls) {
                // Remembered per controls value, so the dismissibility captured in the lambda
                // follows controls. The state it writes is read through Compose delegates, so it
                // stays current.
                OnMapClickListener { point ->
                    // Deselect the waypoint when the tap lands outside its marker
                    (selectedFeature?.geometry() as? Point)?.let { selectedPoint ->
                        mapboxView?.getMapboxMap()?.let { mapboxMap ->
                            val selectedPixel = mapboxMap.pixelForCoordinate(selectedPoint)
                            val tappedPixel = mapboxMap.pixelForCoordinate(point)
                            // Compares screen pixels on each axis separately. With a radius of 14,
                            // a tap 30 px to the right of the selected marker clears the
                            // selection, while one 20 px away keeps it.
                            if (abs(selectedPixel.x - tappedPixel.x) > CIRCLE_ANNOTATION_RADIUS * 2 ||
                                abs(selectedPixel.y - tappedPixel.y) > CIRCLE_ANNOTATION_RADIUS * 2
                            ) {
                                selectedFeature = null
                            }
                        }
                    }
                    // On dismissible screens, any tap on the map also toggles the control panel
                    // overlay.
                    if (controls.isDismissible) {
                        isControlPanelVisible = !isControlPanelVisible
                    }
                    // Returning false leaves the click unconsumed, so other map click handling
                    // still receives it.
                    false
                }
            },
            style = {
                val terrain = options.terrainDemSourceURL?.let { demSourceUrl ->
                    val rasterDemSource = rememberRasterDemSourceState {
                        url = StringValue(demSourceUrl)
                        tileSize = LongValue(514L)
                    }
                    rememberTerrainState(rasterDemSource) {
                        exaggeration = DoubleValue(1.0)
                    }
                } ?: TerrainState.disabled
                MapStyle(
                    style = options.style.getUrl(),
                    styleState = rememberStyleState {
                        terrainState = terrain
                    }
                )
            }
        ) {
            // Runs once and hands the underlying MapView to the state used by the chart callbacks,
            // the click listener and the control panels.
            MapEffect(Unit) { mapView ->
                mapboxView = mapView
            }
            lineSources.forEach { lineSource ->
                LineLayer(sourceState = lineSource) {
                    lineCap = LineCapValue.ROUND
                    lineJoin = LineJoinValue.ROUND
                    // Colour and width are read per feature from its properties, so each line
                    // segment can carry its own style.
                    lineColor = ColorValue(Expression.toColor(Expression.get(GeoJSONProperty.LINE_COLOR.key)))
                    lineWidth = DoubleValue(Expression.number(Expression.get(GeoJSONProperty.LINE_WIDTH.key)))
                    // The gradient is applied only when the source was created with line metrics,
                    // which happens only when lineGradientColorID is set.
                    if ((lineSource.lineMetrics.value.contents as? Boolean) == true) {
                        controls.lineGradientColorID?.let { colorId ->
                            // Colour the line up to the current progress, transparent after it
                            lineGradient = ColorValue(
                                Expression.step(
                                    Expression.lineProgress(),
                                    Expression.color(context.getColor(colorId)),
                                    Expression.literal(lineProgress),
                                    Expression.color(0)
                                )
                            )
                        }
                    }
                }
            }
            // Each triple holds a start geometry, an end geometry and a flag. When the flag is
            // true, a single combined start-and-end icon is drawn at the start, and no separate
            // end icon is added.
            for (triple in data.lineStartEndPoints) {
                ViewAnnotation(
                    options = viewAnnotationOptions {
                        geometry(triple.first)
                        allowOverlap(true)
                    }
                ) {
                    Image(
                        painter = painterResource(
                            if (triple.third) R.drawable.ic_start_and_end_point else R.drawable.ic_start_point
                        ),
                        contentDescription = null
                    )
                }
                if (!triple.third) {
                    ViewAnnotation(
                        options = viewAnnotationOptions {
                            geometry(triple.second)
                            allowOverlap(true)
                        }
                    ) {
                        Image(painter = painterResource(R.drawable.ic_end_point), contentDescription = null)
                    }
                }
            }
            // Shared by the numbered waypoint markers and the highlight marker, so both have the
            // same height.
            val waypointSize = dimensionResource(R.dimen.size_large)
            if (showsWaypoints) {
                waypoints.forEachIndexed { index, feature ->
                    feature.geometry()?.let { waypointGeometry ->
                        ViewAnnotation(
                            options = viewAnnotationOptions {
                                geometry(waypointGeometry)
                                allowOverlap(true)
                            }
                        ) {
                            val number = index + 1
                            // The corner radius is half the height, so short numbers give a circle
                            // and longer numbers stretch into a pill. The minimum width equals the
                            // height.
                            val shape = RoundedCornerShape(waypointSize / 2)
                            Box(
                                modifier = Modifier
                                    .widthIn(min = waypointSize)
                                    .height(waypointSize)
                                    .background(
                                        colorResource(
                                            if (selectedFeature == feature) R.color.white else R.color.bg_black
                                        ),
                                        shape
                                    )
                                    .border(
                                        dimensionResource(R.dimen.border_medium),
                                        colorResource(
                                            if (selectedFeature == feature) R.color.bg_black else R.color.white
                                        ),
                                        shape
                                    )
                                    .padding(dimensionResource(R.dimen.spacing_2x_small))
                                    .clickable(enabled = controls.isWaypointSelectable) {
                                        feature.addNumberProperty(GeoJSONProperty.INDEX.key, number)
                                        selectedFeature = feature
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = number.toString(),
                                    color = colorResource(
                                        if (selectedFeature == feature) R.color.bg_black else R.color.white
                                    ),
                                    style = EvvoroTypography.caption12TextStyle(FontWeight.Bold)
                                )
                            }
                        }
                    }
                }
                // Shows a balloon over the selected waypoint only while waypoints are visible.
                // Hiding waypoints also hides the balloon, though selectedFeature stays set.
                selectedFeature?.let { feature ->
                    (feature.geometry() as? Point)?.let { point ->
                        val elevation = Measure(point.requiredAltitude, MeasureUnit.METER)
                            .converted(MeasureSystemManager.lengthLowUnit)
                        // When the view model reports a highlightIndex, the text combines a
                        // distance built from that value in the high length unit with the
                        // elevation. Without it, only the elevation is shown. The elevation is
                        // converted from metres and shown with no decimals.
                        val description = elevationProfileViewModel.highlightIndex?.let { highlightIndex ->
                            val distance = Measure(highlightIndex, MeasureSystemManager.lengthHighUnit)
                            stringResource(
                                R.string.mapbox_map_view_info_distance_from_start_point,
                                "${distance.valueString()} ${distance.unit.symbol}"
                            ) + " / " + stringResource(R.string.general_elevation) + " " +
                                elevation.valueString(0) + " " + elevation.unit.symbol
                        } ?: (stringResource(R.string.general_elevation) + " " + elevation.valueString(0) + " " +
                            elevation.unit.symbol)
                        BalloonViewAnnotation(
                            geometry = point,
                            name = "${
                                feature.getNumberProperty(GeoJSONProperty.INDEX.key).toString().padStart(2, '0')
                            } | ${feature.getStringProperty(XMLTag.DESCRIPTION.key)}",
                            description = description
                        )
                    }
                }
            }
            // The highlight marker is a red circle with a white border and a white centre dot one
            // third of the marker's size.
            highlightFeature?.let { feature ->
                feature.geometry()?.let { highlightGeometry ->
                    ViewAnnotation(
                        options = viewAnnotationOptions {
                            geometry(highlightGeometry)
                            allowOverlap(true)
                        }
                    ) {
                        Box(
                            modifier = Modifier
                                .size(waypointSize)
                                .clip(CircleShape)
                                .background(colorResource(R.color.brand_red_primary))
                                .border(
                                    dimensionResource(R.dimen.border_medium),
                                    colorResource(R.color.white),
                                    CircleShape
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            Box(
                                modifier = Modifier
                                    .size(waypointSize / 3)
                                    .clip(CircleShape)
                                    .background(colorResource(R.color.white))
                            )
                        }
                    }
                    val description = feature.properties()
                        ?.getAsJsonPrimitive(XMLTag.DESCRIPTION.key)
                        ?.asString ?: ""
                    val imageFilePath = feature.properties()
                        ?.getAsJsonPrimitive(GeoJSONProperty.IMAGE_FILE_PATH.key)
                        ?.asString
                    // A balloon appears only when the highlight has a non-blank description or an
                    // image path. For example, the chart-generated highlight always has a
                    // description.
                    if (!(description.isBlank() && imageFilePath == null)) {
                        val file = imageFilePath?.let { File(it) }
                        // With an image, the balloon shows only the picture: no title, a 200 dp
                        // limit and large corners. Without one, it shows the description as its
                        // title on a tinted background, with a 480 dp limit and small corners.
                        BalloonViewAnnotation(
                            geometry = highlightGeometry,
                            file = file,
                            name = if (file == null) description else "",
                            textColor = colorResource(R.color.bg_system),
                            backgroundColor = colorResource(
                                if (file != null) R.color.bg_system else R.color.btn_icon_tint_enabled
                            ),
                            maxWidth = if (file != null) 200.dp else 480.dp,
                            padding = dimensionResource(R.dimen.spacing_x_small),
                            cornerRadius = dimensionResource(
                                if (file != null) R.dimen.radius_x_large else R.dimen.radius_x_small
                            )
                        )
                    }
                }
            }
        }

        // The overlay appears only when the panel is toggled on and MapEffect has already provided
        // the MapView.
        if (isControlPanelVisible) {
            mapboxView?.let { view ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = dimensionResource(R.dimen.spacing_x_large))
                        .padding(
                            top = dimensionResource(R.dimen.spacing_semi_7x_large),
                            bottom = dimensionResource(R.dimen.spacing_4x_large)
                        )
                ) {
                    // Only MAP_3D and FLYOVER_3D have a panel; any other controls value shows an
                    // empty padded box.
                    when (controls) {
                        MapboxControls.MAP_3D -> {
                            Map3DControlPanelView(
                                view,
                                elevationProfileViewModel,
                                data.elevationProfileData,
                                waypoints.isNotEmpty(),
                                showsWaypoints,
                                { showsWaypoints = !showsWaypoints },
                                onDismissed?.let { onDismiss -> @Composable { DismissButton(onDismiss) } },
                                {},
                                {
                                    // The flyover button opens a new map screen in FLYOVER_3D
                                    // mode. Each dataset there is reduced to its one-line
                                    // collection, and datasets without one are dropped. The
                                    // elevation data and options are reused unchanged.
                                    pushFragment(
                                        MapboxFragment.newInstance(
                                            MapboxData(
                                                data.datasets.mapNotNull { dataset ->
                                                    dataset.first.getOneLineFeatureCollection()?.let {
                                                        Pair(it, dataset.second)
                                                    }
                                                },
                                                data.elevationProfileData
                                            ),
                                            MapboxControls.FLYOVER_3D,
                                            options
                                        )
                                    )
                                }
                            )
                        }

                        MapboxControls.FLYOVER_3D -> {
                            // Flyover drives only the first dataset. When there are no datasets,
                            // no flyover panel is shown.
                            data.datasets.firstOrNull()?.let { dataset ->
                                Map3DFlyoverControlPanelView(
                                    view.getMapboxMap(),
                                    dataset,
                                    title,
                                    stringResource(data.elevationProfileData.activityType.stringID),
                                    isFlyoverEnabled,
                                    onDismissed?.let { onDismiss -> @Composable { DismissButton(onDismiss) } },
                                    {},
                                    { feature -> highlightFeature = feature },
                                    { progress -> lineProgress = progress },
                                    { pitch, duration ->
                                        mapViewportState.transitionToOverviewState(
                                            OverviewViewportStateOptions.Builder()
                                                .geometry(data.geometryCollection)
                                                .geometryPadding(controls.geometryPadding)
                                                .pitch(pitch)
                                                .build(),
                                            DefaultViewportTransitionOptions.Builder()
                                                .maxDurationMs(duration)
                                                .build()
                                        )
                                    },
                                    showProFeatureIntroductionViewIfNeed
                                )
                            }
                        }
                    }
                }
            }
        }

        // Covers the map with a transparent, indication-free clickable box for non-pro users. It
        // sits after the map and panels, so it catches every tap before them.
        if (!proViewModel.isPro) {
            // Blocks the map and asks for the pro feature instead
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clickable(interactionSource = null, indication = null) {
                        showProFeatureIntroductionViewIfNeed(controls.proFeature)
                    }
            )
        }
    }
}

/**
 * Network warning banner. Its initial visibility comes from a direct reachability check, and later
 * changes come from NetworkViewModel.
 */
@Composable
fun NetworkSnackbarView() {
    var showsNetworkUnreachableSnackbar by remember { mutableStateOf(!NetworkManager.isNetworkReachable()) }
    val networkViewModel = remember { NetworkViewModel() }.also { viewModel ->
        LaunchedEffect(viewModel.isNetworkReachable) {
            viewModel.isNetworkReachable?.let { showsNetworkUnreachableSnackbar = !it }
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keeps the reachability subscription active only for the current lifecycle owner.
    DisposableEffect(lifecycleOwner) {
        networkViewModel.subscribe()
        onDispose {
            networkViewModel.unsubscribe()
        }
    }

    if (showsNetworkUnreachableSnackbar) {
        Snackbar(
            SnackbarData(
                message = stringResource(R.string.mapbox_map_view_snackbar_description_network_unreachable),
                dismiss = { showsNetworkUnreachableSnackbar = false }
            )
        )
    }
}

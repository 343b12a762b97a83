/*
 * Builds a shareable activity image. The user picks a background bitmap from a grid and swipes a
 * pager to choose one of the ActivityImageLayout overlays, which print the date, name, metrics and
 * device or logo over that bitmap. ActivityImageEditorScaffoldView wraps the editor in a top bar
 * with a close button and logs a screen view. ActivityImageEditorView reads its images, activity
 * data and loading state from ActivityViewModel. Each layout's rendered page is recorded into its
 * own graphics layer as it draws, and Save or Share converts the layer for the page in view into a
 * bitmap for the view model.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import android.graphics.BitmapFactory
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.launch
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.formattedHHMMSS
import net.evvoro.evvoro.common.extensions.formattedMMSS
import net.evvoro.evvoro.common.extensions.formattedString
import net.evvoro.evvoro.domain.enums.SpeedType
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.ActivityImageLayout
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.enums.CircularCheckboxStyle
import net.evvoro.evvoro.presentation.enums.DashboardMetric
import net.evvoro.evvoro.presentation.enums.EvvoroButtonStyle
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.compose.component.CircularCheckbox
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterLazyColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel

/**
 * Editor shown inside a bottom sheet: the close icon only calls hideBottomSheet, and the editor is
 * told to skip its own header because the top bar already carries the title.
 */
@Composable
fun ActivityImageEditorScaffoldView(
    activityViewModel: ActivityViewModel,
    modifier: Modifier,
    hideBottomSheet: () -> Unit
) {
    // The same localized title is used both for the bar text and as the analytics screen name, so
    // the two always match.
    val title = stringResource(R.string.activity_image_editor_view_navigation_title_share_your_exciting_activity)

    // Keyed on Unit, so the screen view is logged once each time this composable enters the
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        AnalyticsManager.logEvent(
            AnalyticsEvent.SCREEN_VIEW,
            mapOf(
                AnalyticsEventParameter.SCREEN_CLASS.value to "ActivityImageEditorView",
                AnalyticsEventParameter.SCREEN_NAME.value to title
            )
        )
    }

    // The Scaffold's content padding is passed to the editor so the pager and buttons start below
    // the top bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                },
                navigationIcon = {
                    IconButton(onClick = { hideBottomSheet() }) {
                        // The icon has no content description; the enclosing IconButton carries
                        // the close action.
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                }
            )
        }
    ) { contentPadding ->
        ActivityImageEditorView(activityViewModel, Modifier.padding(contentPadding), false)
    }
}

/**
 * Editor body: a placeholder while the track image loads; otherwise a layout pager, page dots, a
 * thumbnail grid of candidate backgrounds and a Save/Share button bar. showHeader adds a title and
 * description above everything; without it the description is placed inside the scrolling list
 * instead.
 */
@Composable
@OptIn(ExperimentalFoundationApi::class)
fun ActivityImageEditorView(
    activityViewModel: ActivityViewModel,
    modifier: Modifier = Modifier,
    showHeader : Boolean
) {
    // The context is captured for resource decoding, the view model's bitmap and formatting calls,
    // and the save and share calls launched later.
    val context = LocalContext.current

    // Starts from a bundled drawable so the thumbnail list can be built on the first frame, before
    // the view model's track image is read in the effect below.
    val trackImageBitmap = remember {
        mutableStateOf(BitmapFactory.decodeResource(context.resources, R.drawable.ic_track_image_bg))
    }
    // A snapshot state list, so the effect below can replace its contents and the thumbnail grid
    // recomposes without re-running remember.
    val availableImageBitmaps = remember {
        activityViewModel.availableBitmaps(trackImageBitmap.value, context).toMutableStateList()
    }
    // Nothing is selected until the effect picks the first available bitmap; until then the pager
    // image has a null model.
    val selectedBitmap = remember { mutableStateOf<android.graphics.Bitmap?>(null) }

    // Runs after the first composition and again whenever the view model's track image changes,
    // rebuilding the list from the view model's current track image.
    LaunchedEffect(activityViewModel.trackImageBitmap) {
        availableImageBitmaps.apply{
            // If the view model holds a track image it replaces the bundled fallback; when it is
            // null the fallback is kept.
            trackImageBitmap.value = activityViewModel.trackImageBitmap ?: trackImageBitmap.value
            // Clearing before adding swaps the whole list instead of appending, so repeated runs
            // never leave duplicate thumbnails.
            clear()
            addAll(activityViewModel.availableBitmaps(trackImageBitmap.value, context))
        }
        // Selects the first thumbnail, or null when availableBitmaps returned an empty list.
        selectedBitmap.value = availableImageBitmaps.firstOrNull()
    }

    // The outer column spaces header, pager area and button bar evenly; the middle lazy column
    // takes the remaining height through its weight.
    Column (
        modifier = modifier
            .fillMaxSize()
            .padding(top = dimensionResource(R.dimen.spacing_x_large)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))
    ) {
        // If the coming from tracking the hike, then there should be header
        if (showHeader) {
            // The two header texts are stacked with a smaller gap than the outer column uses.
            Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))) {
                // This title uses the same string as the scaffold's bar title.
                Text(
                    text = stringResource(R.string.activity_image_editor_view_navigation_title_share_your_exciting_activity),
                    fontSize = fontDimensionResource(R.dimen.title_medium),
                    fontWeight = FontWeight.Bold
                )

                // The description appears here only with the header; otherwise the same string is
                // added as a list item further down.
                Text(
                    text = stringResource(R.string.activity_image_editor_view_description_create_activity_share_image_slide_to_change_style),
                    color = colorResource(R.color.text_body_secondary),
                    fontSize = fontDimensionResource(R.dimen.body_small)
                )
            }
        }

        // Fixed size shared by the loading placeholder and the pager height, so the layout does
        // not jump when loading finishes.
        val imageSize = 311.dp

        // While the track image is loading, only the placeholder is composed: the pager, the grid,
        // the graphics layers and the Save/Share bar do not exist yet.
        if (activityViewModel.trackImageProgressScenario == ProgressScenario.LOADING) {
            CenterColumn(modifier = Modifier.fillMaxWidth()) {
                // Same size and corner radius as a pager page, so the placeholder sits where the
                // image will appear.
                Box(
                    modifier = Modifier
                        .size(imageSize)
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.radius_2x_large))),
                    contentAlignment = Alignment.Center
                ) {
                    // A translucent black fill dims the placeholder square behind the spinner.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(R.color.bg_black).copy(alpha = 0.2f), RectangleShape)
                    )
                    // The spinner is centered by the box's contentAlignment.
                    ProgressView()
                }
            }
        } else {
            // Every layout value becomes a page; the page index modulo this count selects the
            // layout.
            val layoutTypes = ActivityImageLayout.entries

            // Start in the middle of a virtually endless pager, on the first layout
            val initialPage = Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % layoutTypes.size
            // The pager reports Int.MAX_VALUE pages so swiping in either direction has no
            // practical end. The initial page is rounded down to a multiple of the layout count.
            // For example, with four layouts, Int.MAX_VALUE / 2 is 1073741823, its remainder by 4
            // is 3, so the start is 1073741820, whose remainder is 0 and shows the first layout.
            val pagerState = rememberPagerState(initialPage = initialPage) {
                Int.MAX_VALUE
            }

            // One graphics layer per layout, not per virtual page. All pages that map to the same
            // layout record into the same layer, and the buttons read the layer for the page in
            // view. The list is built in a fixed order on each composition, which keeps the
            // remember calls stable.
            val gcontentLayers = layoutTypes.map {
                rememberGraphicsLayer()
            }

            // The weight lets this list fill the space between the header and the button bar and
            // scroll when the grid is taller than that space.
            CenterLazyColumn(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))
            ) {
                item {
                    // Providing null removes the overscroll effect, so stretching past a page edge
                    // draws nothing extra around the images.
                    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                        // Horizontal content padding makes the neighboring pages peek in at both
                        // sides, separated by the page spacing.
                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier.height(imageSize),
                            contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.spacing_4x_large)),
                            pageSpacing = dimensionResource(R.dimen.spacing_x_large)
                        ) { page ->

                            // Map the virtual page to the actual layout index
                            val actualIndex = page % layoutTypes.size

                            // The clip gives the page rounded corners. Content alignment puts the
                            // metrics overlay at the bottom unless a child sets its own alignment.
                            Box(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(dimensionResource(R.dimen.radius_2x_large)))
                                    .drawWithContent {
                                        // Every draw pass re-records this page's content into its
                                        // layer and then draws the layer. The layer therefore
                                        // always holds the latest frame of that layout, which is
                                        // what Save and Share export.
                                        gcontentLayers.getOrNull(actualIndex)?.let { layer ->
                                            // call record to capture the content in the graphics layer
                                            layer.record {
                                                // draw the contents of the composable into the graphics layer
                                                this@drawWithContent.drawContent()
                                            }
                                            // draw the graphics layer on the visible canvas
                                            drawLayer(layer)
                                        }
                                    },
                                contentAlignment = Alignment.BottomCenter
                            ) {
                                // All pages show the same selected bitmap. Reading it through a
                                // lambda lets a grid tap change every page's background.
                                GlideImage(
                                    imageModel = { selectedBitmap.value },
                                    modifier = Modifier.fillMaxSize(),
                                    loading = {
                                        ProgressView()
                                    }
                                )

                                // getOrNull guards the lookup, although actualIndex is always
                                // within range because it is a remainder by the list size.
                                layoutTypes.getOrNull(actualIndex)?.let { layout ->
                                    var textAlign = TextAlign.Start

                                    // The branches are chosen by declaration order. Reordering or
                                    // adding ActivityImageLayout entries changes which decoration
                                    // each page gets, and any ordinal past 3 reaches the throwing
                                    // else branch.
                                    when (layout.ordinal) {
                                        // First layout: the app name is centered at the top, and
                                        // the device name appears at the bottom through the later
                                        // when.
                                        0 ->
                                            LogoView(
                                                modifier = Modifier
                                                    .align(Alignment.TopCenter)
                                                    .padding(dimensionResource(R.dimen.spacing_medium))
                                            )

                                        // Second layout: the device name, if any, is pinned top
                                        // right instead of a logo; with no device, the top stays
                                        // empty.
                                        1 ->
                                            activityViewModel.activity.displayDevice?.let { device ->
                                                Text(
                                                    text = device,
                                                    modifier = Modifier
                                                        .align(Alignment.TopEnd)
                                                        .offset(
                                                            x = -dimensionResource(R.dimen.spacing_large),
                                                            y = dimensionResource(R.dimen.spacing_medium)
                                                        ),
                                                    fontSize = fontDimensionResource(R.dimen.caption9)
                                                )
                                            }

                                        // Third layout: a vertical logo tab on the left, with the
                                        // bottom text aligned to the end.
                                        2 -> {
                                            textAlign = TextAlign.End
                                            // Starts at zero and is filled in by onSizeChanged
                                            // after the first measure, so on the first frame the
                                            // offset uses only the spacing.
                                            var logoSize by remember { mutableStateOf(IntSize(0, 0)) }

                                            // Rotation turns the tab on its side but does not
                                            // change its measured box. The offset shifts it left
                                            // by half its width and down by the spacing plus half
                                            // its width, so the rotated tab leans on the left edge
                                            // a little below the top, with its rounded corners
                                            // facing inward.
                                            LogoView(
                                                modifier = Modifier
                                                    .align(Alignment.TopStart)
                                                    .offset {
                                                        // The offset lambda reads logoSize during placement,
                                                        // so a size change moves the tab without recomposing
                                                        // the page.
                                                        IntOffset(
                                                            -logoSize.width / 2,
                                                            context.resources.getDimensionPixelSize(R.dimen.spacing_large) + logoSize.width / 2
                                                        )
                                                    }
                                                    .rotate(90f)
                                                    .background(
                                                        colorResource(R.color.bg_black),
                                                        RoundedCornerShape(
                                                            topStart = dimensionResource(R.dimen.radius_x_small),
                                                            topEnd = dimensionResource(R.dimen.radius_x_small),
                                                            bottomEnd = 0.dp,
                                                            bottomStart = 0.dp
                                                        )
                                                    )
                                                    .padding(
                                                        horizontal = dimensionResource(R.dimen.spacing_medium),
                                                        vertical = dimensionResource(R.dimen.spacing_x_small)
                                                    )
                                                    .onSizeChanged { logoSize = it }
                                            )
                                        }

                                        // Fourth layout: a dark tab hangs from the top edge on the
                                        // right, rounded only at its lower corners, with the text
                                        // aligned to the end.
                                        3 -> {
                                            // Set before the texts below are built, so the date,
                                            // name, metrics and device line all share this
                                            // alignment.
                                            textAlign = TextAlign.End

                                            // Offset only horizontally, so the tab stays flush
                                            // with the top edge.
                                            LogoView(
                                                modifier = Modifier
                                                    .align(Alignment.TopEnd)
                                                    .offset(x = -dimensionResource(R.dimen.spacing_large))
                                                    .background(
                                                        colorResource(R.color.bg_black),
                                                        RoundedCornerShape(
                                                            topStart = 0.dp,
                                                            topEnd = 0.dp,
                                                            bottomEnd = dimensionResource(R.dimen.radius_x_small),
                                                            bottomStart = dimensionResource(R.dimen.radius_x_small)
                                                        )
                                                    )
                                                    .padding(
                                                        horizontal = dimensionResource(R.dimen.spacing_medium),
                                                        vertical = dimensionResource(R.dimen.spacing_x_small)
                                                    )
                                            )
                                        }

                                        else -> throw NoWhenBranchMatchedException()
                                    }

                                    // The gradient runs from transparent to 30 percent black
                                    // toward the bottom, darkening only the area behind the white
                                    // text.
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .background(
                                                brush = Brush.verticalGradient(
                                                    listOf(
                                                        colorResource(R.color.transparent),
                                                        Color.Black.copy(alpha = 0.2f),
                                                        Color.Black.copy(alpha = 0.3f)
                                                    )
                                                )
                                            )
                                    ) {
                                        // The large top padding makes the gradient start well
                                        // above the text, so the fade is gradual.
                                        CenterColumn(
                                            Modifier
                                                .padding(horizontal = dimensionResource(R.dimen.spacing_large))
                                                .padding(
                                                    top = dimensionResource(R.dimen.spacing_6x_large),
                                                    bottom = dimensionResource(R.dimen.spacing_medium)
                                                ),
                                            Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))
                                        ) {
                                            // Date and name are grouped without the spacing used
                                            // between the other overlay sections.
                                            Column {
                                                // The date string comes from the activity and is
                                                // formatted with the current context.
                                                Text(
                                                    text = activityViewModel.activity.formattedDate(context),
                                                    modifier = Modifier.fillMaxWidth(),
                                                    color = colorResource(R.color.text_white),
                                                    textAlign = textAlign,
                                                    style = EvvoroTypography.caption11TextStyle()
                                                )

                                                // Long names are cut to two lines with an ellipsis
                                                // so the metrics row keeps its place.
                                                Text(
                                                    text = activityViewModel.activity.requiredName,
                                                    modifier = Modifier.fillMaxWidth(),
                                                    color = colorResource(R.color.text_white),
                                                    textAlign = textAlign,
                                                    overflow = TextOverflow.Ellipsis,
                                                    maxLines = 2,
                                                    style = EvvoroTypography.titleMediumTextStyle(FontWeight.Bold)
                                                )
                                            }

                                            // Each metric with a value becomes a label and value
                                            // column, separated by weighted spacers.
                                            CenterRow(modifier = Modifier.fillMaxWidth()) {
                                                // The speed type picks the third metric. Pace mode
                                                // shows distance, duration and average pace; any
                                                // other mode shows distance, elevation gain and
                                                // duration.
                                                val metricsList = if (activityViewModel.speedType == SpeedType.PACE) {
                                                    listOf(
                                                        DashboardMetric.DISTANCE,
                                                        DashboardMetric.DURATION,
                                                        DashboardMetric.AVERAGE_PACE
                                                    )
                                                } else {
                                                    listOf(
                                                        DashboardMetric.DISTANCE,
                                                        DashboardMetric.ELEVATION_GAIN,
                                                        DashboardMetric.DURATION
                                                    )
                                                }

                                                // The index is used to decide where spacers go.
                                                metricsList.forEachIndexed { index, metric ->
                                                    val measure = activityViewModel.activity.measurement(metric)

                                                    // A metric with no measurement is skipped
                                                    // completely, with no column and no spacer.
                                                    if (measure != null) {
                                                        // Durations are formatted as hours, minutes and
                                                        // seconds, and pace as minutes and seconds. Every
                                                        // other metric uses the general string format.
                                                        val formattedMeasurement = when (metric) {
                                                            DashboardMetric.DURATION -> measure.formattedHHMMSS
                                                            DashboardMetric.AVERAGE_PACE -> measure.formattedMMSS
                                                            else -> measure.formattedString
                                                        }

                                                        // The column's horizontal alignment follows the
                                                        // layout's text alignment, so end-aligned layouts
                                                        // right-align both label and value.
                                                        Column(
                                                            verticalArrangement = Arrangement.spacedBy(
                                                                dimensionResource(R.dimen.spacing_2x_small)
                                                            ),
                                                            horizontalAlignment = if (textAlign == TextAlign.End) {
                                                                Alignment.End
                                                            } else {
                                                                Alignment.Start
                                                            }
                                                        ) {
                                                            // The metric label comes from the enum's string
                                                            // resource and is kept to one line.
                                                            Text(
                                                                text = stringResource(metric.stringID),
                                                                color = colorResource(R.color.text_white),
                                                                textAlign = textAlign,
                                                                overflow = TextOverflow.Ellipsis,
                                                                maxLines = 1,
                                                                style = EvvoroTypography.caption11TextStyle()
                                                            )
                                                            // The formatted value uses the larger bold style,
                                                            // also kept to one line.
                                                            Text(
                                                                text = formattedMeasurement,
                                                                color = colorResource(R.color.text_white),
                                                                textAlign = textAlign,
                                                                overflow = TextOverflow.Ellipsis,
                                                                maxLines = 1,
                                                                style = EvvoroTypography.titleMediumTextStyle(FontWeight.Bold)
                                                            )
                                                        }

                                                        // No spacer is added after the last listed metric.
                                                        // For three metrics, spacers follow indices 0 and 1,
                                                        // pushing the columns to the left, middle and right.
                                                        if (index < metricsList.lastIndex) {
                                                            Spacer(modifier = Modifier.weight(1f))
                                                        }
                                                    }
                                                }
                                            }

                                            // This branch compares a named entry instead of an
                                            // ordinal, so it does not depend on declaration order.
                                            when (layout) {
                                                // This layout shows the app name at the bottom in
                                                // place of the device line.
                                                ActivityImageLayout.BOTTOM_CENTER_LOGO_BOTTOM_START_ACTIVITY_TYPE ->
                                                    LogoView()

                                                else ->
                                                    activityViewModel.activity.displayDevice?.let { device ->
                                                        Text(
                                                            text = device,
                                                            modifier = Modifier.fillMaxWidth(),
                                                            fontSize = fontDimensionResource(R.dimen.caption9),
                                                            textAlign = textAlign
                                                        )
                                                    }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // The indicator sees only the real layout count. The mapping turns the virtual
                // page into its dot, for example page 1073741821 into dot 1 with four layouts.
                item {
                    HorizontalPagerIndicator(
                        pagerState = pagerState,
                        pageCount = layoutTypes.size,
                        modifier = Modifier,
                        pageIndexMapping = { page -> page % layoutTypes.size },
                        activeColor = colorResource(R.color.text_body),
                        inactiveColor = colorResource(R.color.text_body_secondary)
                    )
                }

                // Without the header, the description is placed here, between the dots and the
                // thumbnails.
                if (!showHeader) {
                    item {
                        Text(
                            text = stringResource(R.string.activity_image_editor_view_description_create_activity_share_image_slide_to_change_style)
                        )
                    }
                }

                // The grid always has three slots per row.
                val imagesPerRow = 3
                // The list is split into rows of three. A list of seven gives rows of 3, 3 and 1.
                items(availableImageBitmaps.chunked(imagesPerRow)) { rowBitmaps ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))
                    ) {
                        // Each thumbnail takes an equal share of the row width. Tapping it makes
                        // it the background on every pager page.
                        rowBitmaps.forEach { bitmap ->
                            ImageButton(
                                onClick = { selectedBitmap.value = bitmap },
                                imageModel = { bitmap },
                                isSelected = selectedBitmap.value == bitmap,
                                modifier = Modifier.weight(1f)
                            )
                        }
                        // Short rows are padded with weighted spacers. A one-image row gets two
                        // spacers, so the thumbnail keeps the same one-third width as the others.
                        repeat(imagesPerRow - rowBitmaps.size) {
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
            }

            // The scope is tied to this composable, so a save or share still running when it
            // leaves the composition is cancelled.
            val coroutineScope = rememberCoroutineScope()

            // Share is the secondary button and Save the primary; both use the graphics layer of
            // the page in view.
            ButtonBar(
                isVertical = false,
                secondaryAction = ButtonBarAction.Button {
                    // currentPage modulo the layout count picks the layer recorded for the visible
                    // layout. If no layer is found, nothing is logged or shared.
                    gcontentLayers.getOrNull(pagerState.currentPage % layoutTypes.size)?.let { currentLayer ->
                        val selectedEvent = if (selectedBitmap.value == activityViewModel.trackImageBitmap)
                            // The event records whether the track image or a different picked
                            // bitmap was shared, by comparing the selection with the view model's
                            // track image.
                            AnalyticsEvent.ACTIVITY_TRACK_IMAGE_SHARE
                        else
                            AnalyticsEvent.ACTIVITY_CUSTOM_IMAGE_SHARE

                        // The activity's required name goes with the event as its parameter.
                        AnalyticsManager.logEvent(
                            selectedEvent,
                            mapOf(AnalyticsEventParameter.ACTIVITY.value to activityViewModel.activity.requiredName)
                        )

                        coroutineScope.launch {
                            // Converting the layer to a bitmap is asynchronous, so it runs in the
                            // coroutine before the result is handed to the view model's share
                            // call.
                            ShareImageCoroutine(context, coroutineScope, currentLayer, activityViewModel)()
                        }
                    }
                    coroutineScope.launch { }
                },
                secondaryContent = {
                    Text(text = stringResource(R.string.share))
                },
                secondaryStyle = EvvoroButtonStyle.Secondary(true),
                primaryAction = ButtonBarAction.Button {
                    // Same layer lookup as Share, so the saved image matches what the pager shows.
                    gcontentLayers.getOrNull(pagerState.currentPage % layoutTypes.size)?.let { currentLayer ->
                        val selectedEvent = if (selectedBitmap.value == activityViewModel.trackImageBitmap)
                            // The save events separate track-image saves from custom-image saves
                            // the same way the share events do.
                            AnalyticsEvent.ACTIVITY_TRACK_IMAGE_SAVE
                        else
                            AnalyticsEvent.ACTIVITY_CUSTOM_IMAGE_SAVE

                        AnalyticsManager.logEvent(
                            selectedEvent,
                            mapOf(AnalyticsEventParameter.ACTIVITY.value to activityViewModel.activity.requiredName)
                        )

                        coroutineScope.launch {
                            // The recorded layer becomes an Android bitmap that the view model
                            // saves with the given context.
                            SaveImageCoroutine(context, coroutineScope, currentLayer, activityViewModel)()
                        }
                    }
                },
                primaryContent = {
                    Text(text = stringResource(R.string.save))
                }
            )
        }
    }
}

/**
 * Square thumbnail button with a selection checkbox in its top-end corner.
 */
@Composable
internal fun ImageButton(
    onClick: () -> Unit,
    imageModel: () -> Any?,
    isSelected: Boolean,
    modifier: Modifier = Modifier
) {
    // The aspect ratio makes each button as tall as its weighted width. Empty content padding and
    // no elevation let the image fill the rounded button.
    Button(
        onClick = onClick,
        modifier = modifier.aspectRatio(1f),
        elevation = null,
        shape = RoundedCornerShape(dimensionResource(R.dimen.radius_medium)),
        contentPadding = PaddingValues()
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopEnd
        ) {
            // The image model is passed as a lambda, matching the pager's GlideImage call.
            GlideImage(
                imageModel = imageModel,
                modifier = Modifier.fillMaxSize(),
                loading = {
                    ProgressView()
                }
            )

            // The checkbox is drawn on top of the image and moved slightly inward from the corner.
            CircularCheckbox(
                isSelected,
                Modifier.offset(
                    x = -dimensionResource(R.dimen.spacing_x_small),
                    y = dimensionResource(R.dimen.spacing_x_small)
                ),
                CircularCheckboxStyle.SECONDARY
            )
        }
    }
}

/**
 * The app name in white, centered in a row; it serves as the logo in several layouts.
 */
@Composable
private fun LogoView(modifier: Modifier = Modifier) {
    // Callers supply alignment, offset, rotation, background and padding through the modifier;
    // this row only centers the text.
    CenterRow(modifier, Arrangement.Center) {
        Text(
            text = stringResource(R.string.app_name),
            color = colorResource(R.color.text_white)
        )
    }
}

/*
 * Builds the activity details screen's cover image, its cover menu and the stats row, and provides
 * small getters and setters for the MutableState holders those pieces share. A cover tap either
 * opens a one-image gallery picker or sets a Boolean state. Menu actions open the gallery or
 * editable gallery, or store a delete lambda in a nullable action state instead of deleting at
 * once, and each clears the menu flag. Every picker result takes the same path: only the first
 * file is used, and updateCover runs only when that file's path differs from the current cover.
 * The cover's model lambda is remembered per view model, so recompositions reuse it.
 */
@file:JvmName("ActivityDetailsViewKt")

package net.evvoro.evvoro.presentation.ui.compose.activity

import android.content.Context
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.net.Uri
import android.view.MotionEvent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.glide.GlideImageState
import java.io.File
import java.util.Locale
import kotlin.Triple
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.MeasureSystemFormat
import net.evvoro.evvoro.common.extensions.converted
import net.evvoro.evvoro.common.extensions.daysTo
import net.evvoro.evvoro.common.extensions.decodedID
import net.evvoro.evvoro.common.extensions.encodedID
import net.evvoro.evvoro.common.extensions.formattedString
import net.evvoro.evvoro.common.extensions.getFormattedString
import net.evvoro.evvoro.common.extensions.userFriendlyMessage
import net.evvoro.evvoro.common.extensions.valueString
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.dto.UserData
import net.evvoro.evvoro.domain.enums.ActivityStatus
import net.evvoro.evvoro.domain.enums.FitnessLevel
import net.evvoro.evvoro.domain.enums.RPE
import net.evvoro.evvoro.domain.enums.SpeedType
import net.evvoro.evvoro.domain.model.ActivitySplitDistanceMetric
import net.evvoro.evvoro.presentation.enums.ActivityEditorTab
import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.enums.EvvoroButtonStyle
import net.evvoro.evvoro.presentation.enums.MapboxControls
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.enums.TipElement
import net.evvoro.evvoro.presentation.model.AlertDialogAction
import net.evvoro.evvoro.presentation.model.SnackbarData
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.ui.compose.SpeedTypeView
import net.evvoro.evvoro.presentation.ui.compose.TeamMemberEditorView
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.DeleteAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.ErrorAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.SuccessAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.WarningAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.badge.FitnessLevelBadge
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.compose.button.MinimumInteractiveIconButton
import net.evvoro.evvoro.presentation.ui.compose.component.PopoverTip
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.component.SnackbarBox
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.fragment.MapboxFragment
import net.evvoro.evvoro.presentation.ui.fragment.UsersFragment
import net.evvoro.evvoro.presentation.ui.fragment.activity.ActivityCommentsFragment
import net.evvoro.evvoro.presentation.ui.fragment.record.RecordsTimelineFragment
import net.evvoro.evvoro.presentation.util.DateUtils
import net.evvoro.evvoro.presentation.util.MeasureSystemManager
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.activity
import net.evvoro.evvoro.presentation.util.extensions.borders
import net.evvoro.evvoro.presentation.util.extensions.fullPageSheet
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.outlinedButtonDefaultColors
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors
import net.evvoro.evvoro.presentation.util.glide.PictureSelectorManager
import net.evvoro.evvoro.presentation.viewmodel.ActivityClapViewModel
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel
import net.evvoro.evvoro.presentation.viewmodel.ProViewModel
import net.evvoro.evvoro.presentation.viewmodel.RouteViewModel
import net.evvoro.evvoro.presentation.viewmodel.UserDataListViewModel
import org.greenrobot.eventbus.EventBus

/**
 * Returns the pending action, which is null when nothing is waiting; deleteCoverClick is what
 * fills it.
 */
private fun basicInfoAction(state: MutableState<(() -> Boolean)?>): (() -> Boolean)? = state.value


/**
 * Drops any pending action so it cannot run later.
 */
private fun clearBasicInfoAction(state: MutableState<(() -> Boolean)?>) {
    state.setBasicInfoAction(null)
}

/**
 * Resets the pair to two empty strings through the internal setter.
 */
private fun resetPairState(state: MutableState<Pair<String, String>>) {
    setPair(state, Pair("", ""))
}

/**
 * The pair is cleared before the callback runs, so the callback already sees the empty pair.
 */
private fun resetPairAndInvoke(function: () -> Unit, state: MutableState<Pair<String, String>>) {
    setPairValue(state, Pair("", ""))
    function()
}

@Composable
private fun basicInfoUpdate(
    model: ActivityViewModel,
    clapModel: ActivityClapViewModel,
    setMapViewVisibility: (Uri, WebViewOptions) -> Unit,
    navigate: (Fragment) -> Unit,
    onDeleteActivity: () -> Unit,
    onSaveClick: () -> Unit,
    onCoverClick: () -> Unit) {
    ActivityBasicInformationView(
        model,
        clapModel,
        setMapViewVisibility,
        navigate,
        onDeleteActivity,
        onSaveClick,
        onCoverClick
    )
}

private fun MutableState<(() -> Boolean)?>.setBasicInfoAction(value: (() -> Boolean)?) {
    this.value = value
}

private fun MutableState<Pair<String, String>>.getPair(): Pair<String, String> = this.value

private fun currentPair(state: MutableState<Pair<String, String>>): Pair<String, String> = state.value

/**
 * Same body as setPairValue but internal, so code elsewhere in the module can call it.
 */
internal fun setPair(state: MutableState<Pair<String, String>>, value: Pair<String, String>) {
    state.value = value
}

private fun setPairValue(state: MutableState<Pair<String, String>>, value: Pair<String, String>) {
    state.value = value
}

private fun isBoolFlagSet(state: MutableState<Boolean>): Boolean = state.value

// Stores the touch position, shifted up by the tracked height, as a packed offset.
private fun onTouchOffset(size: MutableState<IntSize>, offset: MutableState<Offset>, motionEvent: MotionEvent): Boolean {
    val x = motionEvent.x
    // Only the low 32 bits of the packed size value count here; for example, y = 500 with a low
    // half of 200 gives 300.
    val y = motionEvent.y - (currentSize(size) and 0xffffffffL).toInt()
    // x's float bits fill the high 32 bits and y's the low 32. The mask is needed because a
    // negative y has its sign bit set, so widening it to Long would otherwise fill the high half
    // with ones and overwrite x.
    setOffset(offset, (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
    // Always returns false; storing the offset is the function's only effect.
    return false
}

private fun onCoverClick(model: ActivityViewModel, context: Context, state: MutableState<Boolean>) {
    // The gallery opens only when there is neither a local cover file nor a non-blank cover URL;
    // if either exists, the flag is set instead.
    if ((model.activity.coverImage == null) && (model.activity.coverUrl.isBlank())) {
        context.activity?.let {
            // Asks the picker for a single image.
            PictureSelectorManager.openGallery(it, 1) { imageResults -> onCoverImagesSelected(model, imageResults) }
        }
    } else {
        state.setBoolFlag(true)
    }
}

private fun onCoverImagesSelected(model: ActivityViewModel, imageResults: List<File>) {
    // Only the first selected file is used; an empty result list changes nothing.
    val file = imageResults.firstOrNull()
    if (file != null) {
        val absolutePath = file.absolutePath
        // If there is no current cover file, the comparison is against null, so any picked file
        // triggers an update; re-picking the same path does nothing.
        if (absolutePath != model.activity.coverImage?.absolutePath) {
            model.updateCover(file)
        }
    }
}

@Composable
private fun coverButtonContent(model: ActivityViewModel, content: RowScope) {
    val options = ImageOptions(contentDescription = model.activity.requiredName)
    val fillModifier = Modifier.fillMaxSize()
    // The lambda calls coverModel on each call instead of capturing its result, so a later
    // change of cover file or URL is picked up without a new lambda.
    val coverModelProvider = remember(model) { { coverModel(model) } }
    GlideImage(
        imageModel = coverModelProvider,
        modifier = fillModifier,
        imageOptions = options,
        loading = { coverImage(it) },
        failure = { imageState -> coverImageContent(model, this, imageState) }
    )
}

/**
 * A local cover file wins over the URL; with no file the URL is returned even if it is blank.
 */
private fun coverModel(model: ActivityViewModel): Any = model.activity.coverImage ?: model.activity.coverUrl

@Composable
private fun coverImageContent(model: ActivityViewModel, boxScope: BoxScope, imageState: GlideImageState.Failure) {
    val modifier = Modifier
    with(boxScope) {
        Box(modifier = modifier.matchParentSize()) {
            // The ic_hike_cover drawable is always drawn first, so the row added below is placed
            // after it inside the same box.
            Image(
                painter = painterResource(R.drawable.ic_hike_cover),
                contentDescription = "cover",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // The overlay row is shown only when the model has records or tracks.
            if (!model.hasNoRecordsAndTracks) {
                val spacing = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
                CenterRow(
                    Modifier.background(colorResource(R.color.bg_black), RoundedCornerShape(50))
                        .padding(
                            dimensionResource(R.dimen.spacing_large),
                            dimensionResource(R.dimen.spacing_medium)
                        ).align(Alignment.Center),
                    spacing
                ) { addCoverImagePrompt() }
            }
        }
    }
}

private fun clearFlagFalse(state: MutableState<Boolean>) {
    state.setBoolFlag(false)
}

@Composable
private fun dropdownMenuContent(model: ActivityViewModel, context: Context, menuExpandedFlag: MutableState<Boolean>, confirmationAction: MutableState<(() -> Boolean)?>, columnScope: ColumnScope) {
    // The edit item depends on the URL not being blank, while the delete item further down
    // depends on a local cover file, so the menu shows one to three items.
    val coverUrlBlank = model.activity.coverUrl.isBlank()
    if (!coverUrlBlank) {
        DropdownMenuItem(onClick = { editCoverClick(context, model, menuExpandedFlag) }) { editItem() }
    }
    // The gallery item has no condition; it is always in the menu.
    DropdownMenuItem(onClick = { galleryCoverClick(context, model, menuExpandedFlag) }) { takePhotoItem() }
    // Delete appears only when a local cover file exists; a cover that exists only as a URL
    // gets no delete item.
    if (model.activity.coverImage != null) {
        // The lambda captures both states, so tapping only stores the action and closes the menu.
        DropdownMenuItem(onClick = { deleteCoverClick(model, confirmationAction, menuExpandedFlag) }) { deleteCoverPhotoItem() }
    }
}

/**
 * The editable gallery is opened with the current cover URL; its result follows the same
 * first-file, different-path rule.
 */
private fun editCoverClick(context: Context, model: ActivityViewModel, flag: MutableState<Boolean>) {
    context.activity?.let {
        PictureSelectorManager.openEditableGallery(it, model.activity.coverUrl) { imageResults -> onEditCoverImagesSelected(model, imageResults) }
    }

    // The flag is cleared at once, whether or not an activity was found and before the picker
    // returns.
    flag.setBoolFlag(false)
}

private fun onEditCoverImagesSelected(model: ActivityViewModel, imageResults: List<File>) {
    val file = imageResults.firstOrNull()
    if (file != null) {
        val absolutePath = file.absolutePath
        // With no current cover file, every edited result is applied.
        if (absolutePath != model.activity.coverImage?.absolutePath) {
            model.updateCover(file)
        }
    }
}

private fun galleryCoverClick(context: Context, model: ActivityViewModel, confirmationDialogFlag: MutableState<Boolean>) {
    context.activity?.let {
        // Requests a single image, as the plain cover tap does.
        PictureSelectorManager.openGallery(it, 1) { imageResults -> onGalleryCoverSelected(model, imageResults) }
    }

    // At the call site this receives the menu state, so the menu closes at once whatever the
    // picker later returns.
    confirmationDialogFlag.setBoolFlag(false)
}

private fun onGalleryCoverSelected(model: ActivityViewModel, imageResults: List<File>) {
    // An empty selection leaves the cover as it is.
    val file = imageResults.firstOrNull()
    if (file != null) {
        val absolutePath = file.absolutePath
        if (absolutePath != model.activity.coverImage?.absolutePath) {
            model.updateCover(file)
        }
    }
}

private fun deleteCoverClick(model: ActivityViewModel, externalAction: MutableState<(() -> Boolean)?>, menuExpandedFlag: MutableState<Boolean>) {
    // Nothing is deleted here: the lambda is stored in the shared action state and runs only when
    // something reads that state and calls it.
    externalAction.setBasicInfoAction({ deleteCoverAction(model) })
    // The menu closes even though the deletion is still pending.
    menuExpandedFlag.setBoolFlag(false)
}

private fun deleteCoverAction(model: ActivityViewModel): Boolean {
    // Always returns true after deleteCover; no result from the model is checked.
    model.deleteCover()
    return true
}

private fun MutableState<Boolean>.setBoolFlag(value: Boolean) {
    this.value = value
}

private fun currentOffset(state: MutableState<Offset>): Long {
    // Reads the Long held in the state's packed value.
    return state.value.packedValue
}

private fun setOffset(state: MutableState<Offset>, value: Long) {
    // Wraps the raw Long in a new Offset on every call, which replaces the state value.
    state.value = Offset(value)
}

private fun currentSize(state: MutableState<IntSize>): Long {
    return state.value.packedValue
}

private fun setSize(state: MutableState<IntSize>, value: Long) {
    // Wraps the Long in a new IntSize; onTouchOffset reads its low 32 bits back through currentSize.
    state.value = IntSize((value shr 32).toInt(), value.toInt())
}

private fun onSizeChanged(state: MutableState<IntSize>, size: IntSize) {
    // Copies the incoming value's packed value into the stored state.
    setSize(state, size.packedValue)
}

@Composable
private fun renderStatsRow(model: ActivityViewModel, clapViewModel: ActivityClapViewModel, navigate: (Fragment) -> Unit, context: Context, rowScope: RowScope) {
    val modifier = Modifier
    Spacer(with(rowScope) { modifier.weight(1f, true) })

    val text = model.activity.pageView.toString()
    val painterResource = painterResource(R.drawable.ic_eye)
    val white = colorResource(R.color.white)
    val progressScenario = model.progressScenario
    val loading = ProgressScenario.LOADING
    // The view count label shows its loading flag while the activity model is LOADING; it gets
    // no click modifier.
    Label(text, painterResource, white, loading = progressScenario == loading)

    Label(
        model.downloads.toString(),
        painterResource(R.drawable.ic_download),
        colorResource(R.color.white),
        loading = model.progressScenario == loading
    )

    val claps = clapViewModel.numClaps.toString()
    val clapPainter = painterResource(R.drawable.ic_clap)
    val clapColor = colorResource(R.color.white)
    // The clap label is clickable only when the clap model is idle (NONE), while the comments
    // label uses a looser test: anything but LOADING.
    val clapEnabled = clapViewModel.progressScenario == ProgressScenario.NONE
    // The clap click modifier is built on the plain modifier, not on the row-scoped one used
    // above.
    val clapModifier = modifier.clickable(clapEnabled) { openClapsList(navigate, model, clapViewModel, context) }
    val clapLoading = clapViewModel.progressScenario == loading
    Label(claps, clapPainter, clapColor, clapModifier, true, clapLoading)

    // The comment count comes from the activity model, not the clap model.
    val comments = model.totalComments.toString()
    val chatPainter = painterResource(R.drawable.ic_chat)
    val chatColor = colorResource(R.color.white)
    val commentsEnabled = model.progressScenario != loading
    Label(
        comments,
        chatPainter,
        chatColor,
        modifier.clickable(commentsEnabled) { openComments(navigate, model) },
        true,
        model.progressScenario == loading
    )
}

private fun openClapsList(navigate: (Fragment) -> Unit, model: ActivityViewModel, clapViewModel: ActivityClapViewModel, context: Context) {
    // Both titles are read from resources when the user clicks, so they follow the context's
    // current locale.
    val title = context.getString(R.string.hike_claps_view_navigation_title_claps)
    val emptyTitle = context.getString(R.string.hike_claps_view_empty_state_view_title_no_claps)
    // The users list passed on is whatever the clap model holds at click time; an empty list is
    // shown with the no-claps title.
    navigate(
        UsersFragment.Companion.newInstance(
            model.activity,
            clapViewModel.users,
            title,
            emptyTitle)
    )
}


/*
 * Renders the details screen for one activity held by ActivityViewModel, creating companion view
 * models for claps, team members, pro status and routes that are remembered for as long as this
 * composable stays in composition. Effects react to progress changes: when the activity finishes
 * loading, the menu is re-enabled and the content key is renewed, and once team members finish
 * loading they are written back into the activity. While the activity loads, a full-screen
 * progress view replaces everything. Otherwise a pull-to-refresh box holds the content, an
 * optional show-on-map button bar and an error dialog. The clap and team-member view models are
 * cancelled when the lifecycle owner changes or the screen leaves composition.
 */
// Main activity details screen: sets up view models and state, starts effects,
// and lays out the details content, the "show on map" button bar and the error dialog.
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ActivityDetailsView(
  activityViewModel: ActivityViewModel,
  modifier: Modifier,
  pushFragment: (Fragment) -> Unit,
  popFragment: () -> Unit,
  popFragmentToRoot: () -> Unit,
  show: (Uri, WebViewOptions) -> Unit,
  upload: () -> Unit,
  updateMenu: (Boolean) -> Unit,
) {
  val context = LocalContext.current
  // remember has no keys, so this view model is built once and keeps the activity it was first
  // given, even if the activity is later replaced.
  val activityClapViewModel = remember {
    ActivityClapViewModel(activityViewModel.activity)
  }
  val teamMembersViewModel = remember {
    UserDataListViewModel(24, shouldFetchAll = true)
  }
  val proViewModel = remember { ProViewModel() }
  val routeViewModel = remember { RouteViewModel(null, shouldFetch = false) }
  var basicInfoNotificationVisible by remember { mutableStateOf(true) }
  var snackbarData by remember { mutableStateOf<SnackbarData?>(null) }
  // Read from MainActivity only when first remembered; if the host is not a MainActivity the cast
  // yields null and the flag starts as true.
  var isRouteSnackbarVisible by remember {
    mutableStateOf(
      (context.getActivity() as? MainActivity)?.isRouteSnackbarInActivityDetailsVisible ?: true,
    )
  }
  // Timestamp used as a key so the details column is rebuilt when it changes
  var scrollOffset by remember { mutableLongStateOf(DateUtils.now()) }

  val lifecycleOwner = LocalLifecycleOwner.current
  // onDispose runs when the lifecycle owner key changes or the view leaves composition, so the
  // clap and team-member work is cancelled rather than left running after the screen is gone.
  DisposableEffect(lifecycleOwner) {
    onDispose {
      activityClapViewModel.unsubscribe()
      teamMembersViewModel.unsubscribe()
    }
  }

  // Runs on every change of progressScenario, but acts only on NONE. For example, a change from
  // LOADING to NONE re-enables the menu and stores a fresh timestamp, which makes
  // key(scrollOffset) below discard and rebuild the column with its remembered state.
  LaunchedEffect(activityViewModel.progressScenario) {
    if (activityViewModel.progressScenario == ProgressScenario.NONE) {
      updateMenu(true)
      scrollOffset = DateUtils.now()
    }
  }

  // Copy the loaded team members into the activity
  LaunchedEffect(teamMembersViewModel.progressScenario) {
    // Both checks are needed: an empty list or an unfinished load leaves the existing teamMembers
    // untouched, so an empty result never clears them.
    if (teamMembersViewModel.userData.isNotEmpty() &&
      teamMembersViewModel.progressScenario == ProgressScenario.NONE
    ) {
      activityViewModel.activity.teamMembers = teamMembersViewModel.userData.map { it.userData }
    }
  }

  // These effects are part of composition only while the activity is imported; if imported turns
  // false, they leave composition.
  if (activityViewModel.activity.imported) {
    // The Unit key makes the route count fetch run once per entry into this branch, not on every
    // recomposition.
    LaunchedEffect(Unit) {
      routeViewModel.fetchTotalRoutes()
    }
    LaunchedEffect(
      isRouteSnackbarVisible,
      activityViewModel.activity,
      proViewModel.isPro,
      routeViewModel.totalRoutes,
    ) {
      // Runs again whenever any key changes; it only clears the snackbar when the route snackbar
      // is hidden and otherwise keeps the current snackbarData.
      if (!isRouteSnackbarVisible) {
        snackbarData = null
      }
    }
  }

  // Outside a MainActivity the safe cast makes this lambda do nothing.
  val showOnMap: () -> Unit = {
    (context.getActivity() as? MainActivity)?.showActivityOnMap(activityViewModel.activity)
  }

  // While loading, nothing else below is composed, so the pull-refresh state and the error dialog
  // only exist afterwards.
  if (activityViewModel.progressScenario == ProgressScenario.LOADING) {
    ProgressView(showLoadingSkeleton = true)
  } else {
    val refreshing = activityViewModel.isRefreshing
    // One pull refreshes all three view models, but only activityViewModel.isRefreshing drives the
    // indicator.
    val pullRefreshState = rememberPullRefreshState(refreshing, {
      activityViewModel.refresh()
      teamMembersViewModel.refetchData()
      activityClapViewModel.refetchData()
    })
    // The enabled flag is false for imported activities, so pulling does not trigger a refresh for
    // them.
    Box(modifier = Modifier.pullRefresh(pullRefreshState, !activityViewModel.activity.imported)) {
      key(scrollOffset) {
        Column {
          // The caller's modifier with weight(1f) gives the content all the height left over after
          // the button bar.
          SnackbarBox(
            modifier = modifier.weight(1f).fillMaxWidth(),
            snackbarData = snackbarData,
            dialog = null,
          ) {
            ActivityDetailsContent(
              activityViewModel = activityViewModel,
              activityClapViewModel = activityClapViewModel,
              teamMembersViewModel = teamMembersViewModel,
              basicInfoNotificationVisible = basicInfoNotificationVisible,
              onBasicInfoNotificationClose = { basicInfoNotificationVisible = false },
              pushFragment = pushFragment,
              popFragment = popFragment,
              popFragmentToRoot = popFragmentToRoot,
              show = show,
              upload = upload,
            )
          }
          // The bar is left out entirely when there are neither records nor tracks, so the content
          // fills the whole column.
          if (!activityViewModel.hasNoRecordsAndTracks) {
            val tipElement = TipElement.SHOW_ON_MAP_BUTTON
            ButtonBar(
              showTopBorder = true,
              tipElement = tipElement,
              primaryAction = ButtonBarAction.Button { showOnMap() },
              primaryContent = { ActivityDetailsButtonBarContent(activityViewModel) },
              primaryStyle = EvvoroButtonStyle.Secondary(true),
              secondaryAction = ButtonBarAction.DropdownMenu {
                ActivityDetailsDropdownMenu(activityViewModel, context, pushFragment)
              },
            ) {
              moreIcon()
            }
          }
        }
      }
      // It is placed after the keyed column in the same Box, so it draws on top at the top centre.
      PullRefreshIndicator(
        refreshing,
        pullRefreshState,
        Modifier.align(Alignment.TopCenter),
        backgroundColor = Color.Transparent,
        contentColor = colorResource(R.color.system_gray),
      )
      // A non-null error shows the dialog; dismissing it sets error to null, which removes the
      // dialog on the next recomposition.
      activityViewModel.error?.let { error ->
        ErrorAlertDialog(
          stringResource(R.string.alert_view_title_activity_cannot_be_updated),
          error,
          dismiss = { activityViewModel.error = null },
        )
      }
    }
  }
}


/*
 * Builds the top information row of an activity's detail screen, along with two small helpers for
 * its actions. basicInfoRow shows a one-line summary of date, day count, activity type and an
 * optional privacy icon. Unless the activity is the hike currently being recorded, it also shows
 * an edit button and an overflow menu. The menu items call ActivityViewModel, post EventBus
 * messages or open a bottom sheet, and report results by writing the successAlert, errorAlert and
 * isDeleting states that the caller passes in and owns. showCommentsPage wraps the view model in a
 * comments fragment, and runStatusAction maps a sync status to a re-download or a re-upload.
 */
/**
 * Declared on RowScope so that Modifier.weight is available; the summary and the buttons are laid
 * out as siblings in the caller's row.
 */
@Composable
private fun RowScope.basicInfoRow(
    activityViewModel: ActivityViewModel,
    context: Context,
    openWebView: (Uri, WebViewOptions) -> Unit,
    scope: CoroutineScope,
    onActivityDeleted: () -> Unit,
    successAlert: MutableState<Pair<String, String>?>,
    errorAlert: MutableState<Pair<String, String>?>,
    isDeleting: MutableState<Boolean>,
) {
    // Weight 1f gives the summary all the width the buttons leave free, which pushes the edit and
    // menu buttons to the row's end.
    CenterRow(Modifier.weight(1f), Arrangement.Start) {
        // Joins three parts with "·", giving "date·day count·type"; the day count comes from
        // start.daysTo(end) and is formatted by DateUtils.formatDays. maxLines = 1 keeps the row a
        // single line however long the text gets.
        Text(
            text =
                activityViewModel.activity.formattedDate(context) + "·" +
                    DateUtils.formatDays(activityViewModel.activity.start.daysTo(activityViewModel.activity.end), context) +
                    "·" +
                    stringResource(activityViewModel.activity.activityTypeEnum.stringID),
            color = colorResource(R.color.text_body_secondary),
            fontSize = fontDimensionResource(R.dimen.caption12),
            maxLines = 1,
        )
        // The separator sits inside the let block, so a privacy value with no drawable adds
        // neither the icon nor a trailing "·".
        activityViewModel.activity.privacyEnum.drawableId?.let { drawableId ->
            Text(
                text = "·",
                color = colorResource(R.color.text_body_secondary),
                fontSize = fontDimensionResource(R.dimen.caption12),
                maxLines = 1,
            )
            Icon(
                painter = painterResource(drawableId),
                contentDescription = stringResource(activityViewModel.activity.privacyEnum.stringId),
                modifier =
                    Modifier.size(dimensionResource(R.dimen.size_small)),
                tint = colorResource(R.color.text_body_secondary),
            )
        }
    }
    // Every action button is hidden for the activity currently being recorded, so nothing here can
    // edit, move or delete it mid-hike.
    if (!activityViewModel.activity.isCurrentHike()) {
        // Imported activities get no edit button; the overflow menu offers "move to my activities"
        // for them instead.
        if (!activityViewModel.activity.imported) {
            // Tapping the button sets the tip's isVisible to false, so the popover tip is hidden
            // once the button has been used.
            PopoverTip(TipElement.ACTIVITY_EDIT_BUTTON) {
                MinimumInteractiveIconButton(
                    onClick = {
                        showActivityEditorView(context, activityViewModel, ActivityEditorTab.BASIC)
                        TipElement.ACTIVITY_EDIT_BUTTON.setVisible(false)
                    },
                ) {
                    Icon(
                        Icons.Default.Edit,
                        stringResource(R.string.toolbar_title_edit_activity),
                    )
                }
            }
        }
        Box {
            // The expanded flag is remembered inside this Box, so it lives with this row's
            // composition; every menu item and onDismissRequest set it back to false.
            var moreMenuExpanded by remember { mutableStateOf(false) }
            PopoverTip(TipElement.ACTIVITY_MORE_BUTTON) {
                MinimumInteractiveIconButton(
                    onClick = {
                        moreMenuExpanded = true
                        TipElement.ACTIVITY_MORE_BUTTON.setVisible(false)
                    },
                ) {
                    Icon(
                        imageVector = Icons.Default.MoreVert,
                        contentDescription = "More",
                    )
                }
            }
            DropdownMenu(expanded = moreMenuExpanded, onDismissRequest = { moreMenuExpanded = false }) {
                // With no records or tracks there is no route to show, so the item is left out. If
                // routeUri is null the tap only closes the menu.
                if (!activityViewModel.hasNoRecordsAndTracks) {
                    DropdownMenuItem(
                        onClick = {
                            activityViewModel.activity.routeUri?.let { routeUri ->
                                openWebView(routeUri, WebViewOptions())
                            }
                            moreMenuExpanded = false
                        },
                    ) {
                        Text(stringResource(R.string.menu_item_view_route))
                    }
                }
                // Moving to "my activities" and continuing tracking are exclusive: an imported
                // activity only ever shows the first, and a non-imported one shows the second only
                // if it has records or tracks.
                if (activityViewModel.activity.imported) {
                    DropdownMenuItem(
                        onClick = {
                            activityViewModel.becomeMyActivity(
                                {
                                    // The success alert's second element is an empty string, so
                                    // the pair carries only the message text.
                                    successAlert.value =
                                        Pair(context.getString(R.string.alert_view_message_successfully_moved_to_my_activities), "")
                                },
                                {
                                    errorAlert.value =
                                        Pair(
                                            context.getString(R.string.alert_view_title_unable_to_move_this_hike_to_my_activities),
                                            it.userFriendlyMessage,
                                        )
                                },
                            )
                            moreMenuExpanded = false
                        },
                    ) {
                        Text(stringResource(R.string.menu_item_edit_activity_view_move_to_my_activities))
                    }
                } else if (!activityViewModel.hasNoRecordsAndTracks) {
                    DropdownMenuItem(
                        onClick = {
                            if (PreferencesHelper.currentHikeID != PreferenceValue.NULL_ID.value) {
                                errorAlert.value =
                                    Pair(
                                        context.getString(R.string.alert_view_title_unable_to_continue_tracking_for_this_activity),
                                        context.getString(R.string.alert_view_message_please_finish_the_current_activity_on_map_first),
                                    )
                            } else {
                                // The switch to the map tab is posted first, and the
                                // continue-tracking message is posted from its switchedCallback.
                                // This order means tracking resumes only once the switch has been
                                // reported.
                                EventBus.getDefault().post(
                                    MessageEvent.MessageSwitchTab(
                                        itemId = R.id.menu_item_map,
                                        action = {
                                            EventBus.getDefault().post(
                                                MessageEvent.MessageContinueTracking(activityViewModel.activity),
                                            )
                                        },
                                    ),
                                )
                            }
                            moreMenuExpanded = false
                        },
                    ) {
                        Text(stringResource(id = R.string.menu_item_edit_activity_view_continue_tracking))
                    }
                }
                if (!activityViewModel.hasNoRecordsAndTracks) {
                    DropdownMenuItem(
                        onClick = {
                            context.getActivity()?.showBottomSheet { _, _ ->
                                TrackingSpeedView(activityViewModel)
                            }
                            moreMenuExpanded = false
                        },
                    ) {
                        Text(stringResource(R.string.menu_view_tracking_speed))
                    }
                }
                // Delete is shown for every activity that reaches this menu, with or without
                // records. It starts as soon as it is tapped.
                DropdownMenuItem(
                    onClick = {
                        moreMenuExpanded = false
                        isDeleting.value = true
                        scope.launch {
                            deleteActivityCoroutine(
                                {
                                    isDeleting.value = false
                                    // The caller is told about the deletion only on success; a
                                    // failure ends in the error alert instead.
                                    onActivityDeleted()
                                },
                                context,
                                errorAlert,
                            ).invoke(activityViewModel)
                            isDeleting.value = false
                        }
                    },
                ) {
                    Text(stringResource(R.string.menu_item_delete_activity))
                }
            }
        }
    }
}

/**
 * Hands a new ActivityCommentsFragment, built from the shared view model, to the caller-supplied
 * openCommentsPage, which decides how to show it.
 */
private fun showCommentsPage(
    openCommentsPage: (ActivityCommentsFragment) -> Unit,
    activityViewModel: ActivityViewModel,
) {
    openCommentsPage(
        ActivityCommentsFragment.newInstance(
            activityViewModel,
        ),
    )
}

/**
 * Picks the recovery step for a sync status: download states re-sync from the server, and upload
 * states call the caller's retryUpload.
 */
private fun runStatusAction(
    status: ActivityStatus,
    retryUpload: () -> Unit,
    activityViewModel: ActivityViewModel,
) {
    when (status) {
        // Both the never-downloaded and the failed-download states trigger the same server
        // re-sync.
        ActivityStatus.NOT_DOWNLOADED,
        ActivityStatus.DOWNLOAD_FAILURE,
        ->
            activityViewModel.reSyncActivityFromServer()

        // Both the never-uploaded and the failed-upload states delegate to retryUpload, so this
        // helper does not upload anything itself.
        ActivityStatus.NOT_UPLOADED,
        ActivityStatus.UPLOAD_FAILURE,
        ->
            retryUpload()

        else -> {
        }
    }
}


/*
 * Supplies the activity details screen with its speed type picker, delete handling, editor
 * navigation and a fitness badge with device caption. Deleting works in two steps. onDeleteClicked
 * stores a deferred check in pendingHandler and hides the quick-delete control. When that handler
 * is later invoked, checkDeletable either fills the shared alert state with a title and message
 * pair or starts deletion in the background.
 */
@Composable
private fun renderSpeedTypePicker(
    model: ActivityViewModel,
    dismiss: () -> Unit,
) {
    // When the view model has no speed type yet, the picker starts on SPEED.
    SpeedTypeView(
        model.speedType ?: SpeedType.SPEED,
        { type ->
            model.speedType = type
            // The choice is written to the view model before dismissing, so the picker closes only
            // after the new value is set.
            dismiss()
        }
    )
}

private fun onDeleteClicked(
    model: ActivityViewModel,
    context: Context,
    scope: CoroutineScope,
    alert: MutableState<Pair<String, String>?>,
    dismiss: () -> Unit,
    pendingHandler: MutableState<(() -> Boolean)?>,
    showQuickDelete: MutableState<Boolean>,
) {
    // The check does not run here. It runs only when the stored lambda is invoked later by whoever
    // reads pendingHandler.
    pendingHandler.value = { checkDeletable(model, context, scope, alert, dismiss) }
    showQuickDelete.value = false
}

// Refuses to delete the activity being recorded or uploaded; otherwise deletes it in the background.
private fun checkDeletable(
    model: ActivityViewModel,
    context: Context,
    scope: CoroutineScope,
    alert: MutableState<Pair<String, String>?>,
    dismiss: () -> Unit,
): Boolean {
    // An activity whose id equals the current hike id stored in preferences is refused with an
    // alert.
    return if (model.activity.id == PreferencesHelper.currentHikeID) {
        alert.value = Pair(
            context.getString(R.string.alert_view_title_unable_to_delete_current_activity),
            context.getString(R.string.alert_view_message_please_finish_the_current_activity_on_map_first)
        )
        // All three branches return true, so the result does not say whether deletion started. The
        // alert state tells a refusal apart.
        true
    } else if (model.activity.isUploading()) {
        alert.value = Pair(
            context.getString(R.string.alert_view_title_the_activity_cannot_be_deleted_now),
            context.getString(R.string.alert_view_message_please_wait_for_the_upload_to_complete)
        )
        true
    } else {
        // Deletion runs on the IO dispatcher. deleteActivityCoroutine returns a function, which is
        // then applied to the model.
        scope.launch(Dispatchers.IO) {
            deleteActivityCoroutine(
                dismiss,
                context,
                alert
            ).invoke(model)
        }
        true
    }
}

private fun onRouteInfoClicked(
    context: Context,
    model: ActivityViewModel,
) {
    showActivityEditorView(context, model, ActivityEditorTab.ROUTE_INFORMATION)
}

private fun onBasicTabClicked(
    context: Context,
    model: ActivityViewModel,
    it: LinkAnnotation,
) = showActivityEditorView(context, model, ActivityEditorTab.BASIC)

@Composable
private fun renderFitnessAndDevice(
    model: ActivityViewModel,
    boxScope: RowScope,
) {
    with(boxScope) {
        // LEVEL_ZERO shows no badge.
        if (model.activity.fitnessLevel != FitnessLevel.LEVEL_ZERO) {
            FitnessLevelBadge(
                model.activity.fitnessLevel
            )
        }
        // The caption appears only when displayDevice is non-null.
        model.activity.displayDevice?.run {
            Text(
                text = this,
                style = EvvoroTypography.caption12TextStyle()
            )
        }
    }
}


/*
 * Renders the metadata part of an activity's detail screen as one Compose column. Top to bottom it
 * shows an optional collapsible chart of per-split speed or pace bars, a button that opens the
 * gear screen, collapsible description, postscript and team sections, a load row, a
 * perceived-exertion row and a wrapping row of tags. Every section reads the ActivityViewModel
 * again on each recomposition. Only the expanded flags and the pending error are local remembered
 * state. A tap on the team section with no loaded members fills the error triple, which shows the
 * ErrorAlertDialog drawn after the column, and dismissing the dialog clears it.
 */
/**
 * Draws each section under its own visibility rule, so a section with no data takes no space. All
 * sections share the outer horizontal padding and are separated by bottom borders from the borders
 * extension. The opt-in is needed because the tag row uses FlowRow, which is marked
 * ExperimentalLayoutApi. Navigation is not done here; the gear fragment is built and handed to the
 * caller's lambda.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ActivityMetadataView(
    model: ActivityViewModel, userDataListModel: UserDataListViewModel,
    navigateToViewInWebView: (Uri, WebViewOptions) -> Unit,
    navigateToActivityGear: (Fragment) -> Unit
) {
    // Holds the pending error as a title, an Error and an optional accept action. A blank title
    // means no dialog is open. Because it is remembered, it survives recomposition but is lost
    // when this composable leaves the composition.
    val errorTitleMessageAndClickAction = remember {
        mutableStateOf(Triple("", Error(), null as AlertDialogAction?))
    }
    // Captured here because the click lambdas below cannot call the composable stringResource, so
    // they read strings through the context.
    val context = LocalContext.current

    // Error().toString() always includes at least the class name, so in practice the title alone
    // decides. After the team tap the title holds the unavailable-data string and the dialog
    // opens; after dismissal it is blank again and the dialog closes.
    val showErrorDialog = errorTitleMessageAndClickAction.value.first.isNotBlank()
            && errorTitleMessageAndClickAction.value.second.toString().isNotBlank()

    Column(
        modifier = Modifier
            .fillMaxWidth(1F)
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_x_large)
            )
    ) {
        Divider(color = colorResource(R.color.separator))

        // Split distance metrics
        val metrics = model.activity.splitDistanceMetrics(
            Measure(1, MeasureSystemManager.lengthHighUnit),
            model.speedType ?: SpeedType.SPEED
        )
        // The chart appears only with at least two splits, and null metrics count as zero, so a
        // single split shows nothing. Splits are cut per one unit of
        // MeasureSystemManager.lengthHighUnit, and a missing speedType falls back to SPEED.
        if ((metrics?.size ?: 0) > 1) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(1F)
                    .borders(
                        bottom = dimensionResource(R.dimen.border_medium),
                        color = colorResource(R.color.separator)
                    ),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
            ) {
                // Starts collapsed each time the section enters composition and is flipped by the
                // header button below.
                val collapsed = remember { mutableStateOf(true) }
                Button(
                    onClick = {
                        collapsed.value = !collapsed.value
                    },
                    modifier = Modifier.fillMaxWidth(1F),
                    colors = ButtonDefaults.textButtonDefaultColors(),
                    contentPadding = PaddingValues(vertical = dimensionResource(R.dimen.spacing_large))
                ) {
                    // Uses the pace icon only for PACE, so a null speedType shows the speed icon,
                    // matching the SPEED fallback used to compute the metrics.
                    Icon(
                        imageVector = ImageVector.vectorResource(
                            if (model.speedType == SpeedType.PACE) R.drawable.icon_pace else R.drawable.icon_speed
                        ),
                        contentDescription = stringResource(R.string.general_speed)
                    )
                    Icon(
                        imageVector = if (collapsed.value) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp,
                        contentDescription = null
                    )
                }
                // Header and rows are composed only while expanded, so a collapsed chart costs
                // just the toggle button.
                if (!collapsed.value) {
                    Column(
                        modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_3x_large)),
                        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))
                    ) {
                        // Column widths shared by the header and the split rows
                        val headerWeights = listOf(30.dp, 80.dp, 75.dp)
                        // Uses the same fixed widths as the split rows, so the unit label, the
                        // speed or pace icon and the altitude icon line up over the columns
                        // beneath them.
                        CenterRow(
                            Modifier.fillMaxWidth(1F)
                        ) {
                            Text(
                                text = MeasureSystemManager.lengthHighUnit.toString(),
                                modifier = Modifier.width(headerWeights[0])
                            )
                            Icon(
                                modifier = Modifier.width(headerWeights[1]),
                                imageVector = ImageVector.vectorResource(
                                    if (model.speedType == SpeedType.PACE) R.drawable.icon_pace else R.drawable.icon_speed
                                ),
                                contentDescription = context.getString(R.string.general_speed)
                            )
                            Icon(
                                modifier = Modifier.width(headerWeights[2]),
                                imageVector = ImageVector.vectorResource(
                                    id = R.drawable.icon_mountain
                                ),
                                tint = colorResource(R.color.colorAltitude),
                                contentDescription = context.getString(R.string.general_altitude)
                            )
                        }
                        // The largest value across all splits is the one that fills the full bar
                        // width. Splits missing that value are skipped by mapNotNull. A null
                        // speedType uses speed, matching the SPEED fallback of the metrics.
                        val maxValue = when (model.speedType) {
                            SpeedType.SPEED, null ->
                                (metrics?.mapNotNull { it.speed?.number?.toFloat() } ?: listOf(0F)).maxOrNull() ?: 0F

                            SpeedType.PACE ->
                                (metrics?.mapNotNull { it.pace?.number?.toFloat() } ?: listOf(0F)).maxOrNull() ?: 0F
                        }

                        // One row per split, in the order splitDistanceMetrics returned them.
                        metrics?.forEach { split ->
                            CenterRow(
                                Modifier.fillMaxWidth(1F)
                            ) {
                                // Picks pace or speed for this split to match the header, and a
                                // missing value counts as 0, which draws an empty bar. Example:
                                // with maxValue 6 and value 3 the bar is 80.dp × 0.5 = 40.dp wide,
                                // and the largest split fills the whole 80.dp.
                                val value = (if (model.speedType == SpeedType.PACE) split.pace else split.speed)
                                    ?.number?.toFloat() ?: 0F
                                // One decimal in the default locale, so 4.36 shows as "4.4", with
                                // a comma separator in locales that use one.
                                Text(
                                    text = "%.1f".format(value),
                                    modifier = Modifier.width(headerWeights[0])
                                )
                                // Bar scaled against the largest value of all splits
                                Box(
                                    modifier = Modifier
                                        .width(headerWeights[1] * (if (maxValue > 0F) value / maxValue else 0F))
                                        .height(dimensionResource(R.dimen.spacing_x_small))
                                        .background(colorResource(R.color.colorButtonAction))
                                )
                            }
                        }
                    }
                }
            }
        }

        // Shown for activities recorded in the app, and for imported ones only when totalRecords
        // is positive. Each tap creates a new ActivityGearFragment for the current activity and
        // passes it to navigateToActivityGear.
        if (!model.activity.imported || model.totalRecords > 0) {
            Button(
                modifier = Modifier
                    .fillMaxWidth(1F)
                    .borders(
                        bottom = dimensionResource(R.dimen.border_medium),
                        color = colorResource(R.color.separator)
                    ),
                colors = ButtonDefaults.textButtonDefaultColors(),
                contentPadding = PaddingValues(vertical = dimensionResource(R.dimen.spacing_large)),
                onClick = {
                    navigateToActivityGear(
                        ActivityGearFragment.newInstance(
                            activity = model.activity
                        )
                    )
                }) {
                Text(
                    text = model.activity.name,
                    color = colorResource(R.color.colorButtonAction)
                )
            }
        }

        // && binds tighter than ||, so this shows for non-imported activities that have records or
        // tracks, or whenever the description is non-blank. An imported activity with a blank
        // description hides the section.
        if (!model.activity.imported && !model.hasNoRecordsAndTracks
            || model.activity.description.isNotBlank()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(1F)
                    .borders(
                        bottom = dimensionResource(R.dimen.border_medium),
                        color = colorResource(R.color.separator)
                    ),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
            ) {
                // Recorded activities start collapsed and imported ones start expanded. The value
                // is read only when first remembered, so a later change to imported does not reset
                // it.
                val collapsed = remember { mutableStateOf(!model.activity.imported) }
                Button(modifier = Modifier
                    .fillMaxWidth(1F),
                    colors = ButtonDefaults.textButtonDefaultColors(),
                    contentPadding = PaddingValues(vertical = dimensionResource(R.dimen.spacing_large)),
                    onClick = {
                        collapsed.value = !collapsed.value
                    }) {
                    Text(
                        text = model.activity.description
                    )
                    Icon(
                        imageVector = if (collapsed.value) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp,
                        contentDescription = null
                    )
                }
                // The expanded body shows the description at body_small size with bottom spacing.
                if (!collapsed.value) {
                    Text(
                        text = model.activity.description,
                        modifier = Modifier
                            .padding(
                                bottom = dimensionResource(R.dimen.spacing_large)
                            ),
                        fontSize = fontDimensionResource(R.dimen.body_small)
                    )
                }
            }
        }
        // Uses the same visibility rule and collapse behaviour as the description section, applied
        // to the postscript.
        if (!model.activity.imported && !model.hasNoRecordsAndTracks
            || model.activity.postscript.isNotBlank()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(1F)
                    .borders(
                        bottom = dimensionResource(R.dimen.border_medium),
                        color = colorResource(R.color.separator)
                    ),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
            ) {
                // Same initial state as the description section: collapsed for recorded
                // activities, expanded for imported ones.
                val collapsed = remember { mutableStateOf(!model.activity.imported) }
                Button(modifier = Modifier
                    .fillMaxWidth(1F),
                    colors = ButtonDefaults.textButtonDefaultColors(),
                    contentPadding = PaddingValues(vertical = dimensionResource(R.dimen.spacing_large)),
                    onClick = {
                        collapsed.value = !collapsed.value
                    }) {
                    Text(
                        text = model.activity.postscript
                    )
                    Icon(
                        imageVector = if (collapsed.value) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp,
                        contentDescription = null
                    )
                }
                if (!collapsed.value) {
                    Text(
                        text = model.activity.postscript,
                        modifier = Modifier
                            .padding(
                                bottom = dimensionResource(R.dimen.spacing_large)
                            ),
                        fontSize = fontDimensionResource(R.dimen.body_small)
                    )
                }
            }
        }

        // The first part equals !imported && !hasNoRecordsAndTracks by De Morgan. The section also
        // shows whenever teamMemberIDs is non-empty, and a null ID list counts as empty.
        if (
            !(model.activity.imported || model.hasNoRecordsAndTracks)
            || model.activity.teamMemberIDs.orEmpty().isNotEmpty()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(1F)
                    .borders(
                        bottom = dimensionResource(R.dimen.border_medium),
                        color = colorResource(R.color.separator)
                    ),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
            ) {
                // Unlike the description and postscript sections, this always starts collapsed. It
                // can only be expanded once member objects are loaded.
                val collapsed = remember { mutableStateOf(true) }

                // While the user data list model reports LOADING, the button is disabled and shows
                // a progress icon. disabledContentColor equals contentColor so the label does not
                // dim during loading.
                val isImporting = userDataListModel.progressScenario == ProgressScenario.LOADING
                Button(modifier = Modifier
                    .fillMaxWidth(1F),
                    enabled = !isImporting,
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = colorResource(R.color.text_body),
                        disabledContentColor = colorResource(R.color.text_body)
                    ),
                    contentPadding = PaddingValues(vertical = dimensionResource(R.dimen.spacing_large)),
                    onClick = {
                        if (model.activity.teamMembers.isNullOrEmpty()) {
                            // With no loaded members, a tap raises an error instead of expanding,
                            // so the section stays collapsed. The third value is null, so the
                            // dialog offers only the default OK action.
                            errorTitleMessageAndClickAction.value = Triple(
                                context.getString(R.string.general_unavailable_data), Error(), null
                            )
                        } else {
                            // Toggles only when members exist, so the expanded list below always
                            // has names to show.
                            collapsed.value = !collapsed.value
                        }
                    }) {
                    // The progress icon is placed before the label and only while loading.
                    if (isImporting) {
                        Icon(
                            modifier = Modifier
                                .padding(
                                    end = dimensionResource(R.dimen.spacing_x_small)
                                )
                                .size(dimensionResource(R.dimen.icon_dimension)),
                            imageVector = ImageVector.vectorResource(id = R.drawable.icon_refresh_progress),
                            contentDescription = stringResource(R.string.general_progress)
                        )
                    }
                    // The count comes from the loaded teamMembers, not teamMemberIDs, so it reads
                    // 0 while members are not loaded even if IDs exist.
                    Text(
                        text = stringResource(
                            R.string.general_share_macro,
                            model.activity.teamMembers.orEmpty().size
                        )
                    )
                    Icon(
                        imageVector = if (collapsed.value) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp,
                        contentDescription = null
                    )
                }
                // The member list is composed only while expanded.
                if (!collapsed.value) {
                    // Joins full names with a comma and space, for example two members give "A,
                    // B". A null list falls back to the unavailable-data string.
                    Text(
                        text = model.activity.teamMembers?.joinToString(", ") { it.displayName }
                            ?: stringResource(R.string.general_unavailable_data),
                        modifier = Modifier
                            .padding(
                                bottom = dimensionResource(R.dimen.spacing_large)
                            ),
                        fontSize = fontDimensionResource(R.dimen.body_small)
                    )
                }
            }
        }

        // Only the first load weight is used and is taken as kilograms; an empty list gives 0. The
        // value is converted to grams and passed to formatGrams with the HIGH format, and the
        // Measure it returns is what the row below shows. For example, 12 kg is passed on as 12000
        // g.
        val load = MeasureSystemManager.formatGrams(
            Measure(model.activity.loadWeights.firstOrNull() ?: 0, MeasureUnit.KILOGRAM)
                .converted(MeasureUnit.GRAM)
                .number.toDouble(),
            MeasureSystemFormat.HIGH
        )

        // Load
        if (load.number.toDouble() > 0) {
            // The row appears only when the formatted load is positive, so a zero or missing
            // weight hides it.
            CenterRow(
                Modifier
                    .fillMaxWidth(1F)
                    .borders(
                        bottom = dimensionResource(R.dimen.border_medium),
                        color = colorResource(R.color.separator)
                    )
                    .padding(
                        vertical = dimensionResource(R.dimen.spacing_large)
                    ),
                Arrangement.SpaceBetween
            ) {
                Text(
                    text = stringResource(R.string.general_loads_and_calories)
                )
                // Short-width ICU formatting in the default locale, so the unit abbreviation and
                // number style follow the device.
                Text(
                    text = MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.SHORT)
                        .format(load)
                )
            }
        }

        // RPE
        model.activity.rpe?.let {
            // Shown only when rpe is non-null. Unlike the other rows, it has both a top and a
            // bottom border.
            CenterRow(
                Modifier
                    .fillMaxWidth(1F)
                    .borders(
                        top = dimensionResource(R.dimen.border_medium),
                        bottom = dimensionResource(R.dimen.border_medium),
                        color = colorResource(R.color.separator)
                    )
                    .padding(
                        vertical = dimensionResource(R.dimen.spacing_large)
                    ),
                Arrangement.SpaceBetween
            ) {
                Text(
                    stringResource(
                        R.string.general_perceived_exertion
                    )
                )
                // Shows the RPE value's name property exactly as stored.
                Text(
                    text = it.name
                )
            }
        }
        // Blank tags are dropped before the emptiness check, so a list holding only blank strings
        // hides the whole row.
        val tags = model.activity.tags.filter { it.isNotBlank() }
        if (tags.isNotEmpty()) {
            val horizontalArrangement = Arrangement.spacedBy(
                space = dimensionResource(R.dimen.spacing_medium)
            )
            // Wraps tags onto more lines when they do not fit the width, with medium spacing
            // between them.
            FlowRow(
                horizontalArrangement = horizontalArrangement,
                modifier = Modifier
                    .fillMaxWidth(1F)
                    .borders(
                        bottom = dimensionResource(R.dimen.border_medium),
                        color = colorResource(R.color.separator)
                    )
                    .padding(
                        vertical = dimensionResource(R.dimen.spacing_large)
                    )
            ) {
                // Each tag is kept to one line and ellipsized, so a long tag is cut short instead
                // of taking a full line of its own.
                tags.forEach {
                    Text(
                        text = it,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }

    // Error dialog
    if (showErrorDialog) {
        // Drawn outside the column, after all sections. The accept action defaults to OK when none
        // was supplied, and a Cancel button is added only when a custom action exists. Dismissal
        // resets the triple to a blank title, which hides the dialog on the next recomposition.
        ErrorAlertDialog(
            title = errorTitleMessageAndClickAction.value.first,
            error = errorTitleMessageAndClickAction.value.second,
            action = errorTitleMessageAndClickAction.value.third
                ?: AlertDialogAction(
                    text = context.getString(R.string.general_ok)
                ),
            action2 = if (errorTitleMessageAndClickAction.value.third != null) {
                // Present only alongside a custom accept action, so a plain error shows a single
                // OK button.
                AlertDialogAction(
                    text = stringResource(
                        R.string.general_cancel
                    )
                )
            } else null,
            dismiss = {
                errorTitleMessageAndClickAction.value = Triple(
                    "", Error(), null
                )
            }
        )
    }
}


/*
 * Builds the rows of an activity details screen in Compose: a split-speed header, column headings
 * and per-split rows with a scaled progress bar, a waypoints row, and a description header.
 * Expansion flags live in MutableState<Boolean> objects owned by the caller, and small
 * getter/setter pairs read and write them, so flipping a flag recomposes the icons that read it.
 * The view model's speed type decides whether each split row shows speed or pace. The units from
 * MeasureSystemManager decide how many decimals a value gets.
 */
/**
 * Reads the dialog triple held in the state; null means no dialog content is set.
 */
private fun metadataTriple(state: MutableState<Triple<String, Error, AlertDialogAction>?>): Triple<String, Error, AlertDialogAction>? =
    state.value

/**
 * Overload that replaces the held triple, and passing null clears it, so writers and readers share
 * one MutableState.
 */
private fun metadataTriple(state: MutableState<Triple<String, Error, AlertDialogAction>?>, value: Triple<String, Error, AlertDialogAction>?) {
    state.value = value
}

private fun isExpanded(state: MutableState<Boolean>): Boolean = state.value

private fun isExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Flips the flag by reading and then writing the same state, which recomposes
 * splitSpeedIconContent so its chevron follows the new value.
 */
private fun toggleExpanded(state: MutableState<Boolean>) {
    isExpanded(state, !isExpanded(state))
}

@Composable
private fun RowScope.splitSpeedButtonContent(state: MutableState<Boolean>) {
    CenterRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        splitSpeedRowContent(state)
    }
}

@Composable
private fun RowScope.splitSpeedRowContent(state: MutableState<Boolean>) {
    Text(
        text = stringResource(R.string.activity_details_view_text_split_speed),
        fontWeight = FontWeight.W600
    )
    CenterRow(
        horizontalArrangement = Arrangement.End
    ) {
        splitSpeedIconContent(state)
    }
}

@Composable
private fun RowScope.splitSpeedIconContent(state: MutableState<Boolean>) {
    val expanded = isExpanded(state)
    val icon = if (expanded) R.drawable.ic_chevron_right else R.drawable.ic_chevron_down
    Icon(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier.size(dimensionResource(R.dimen.size_medium))
    )
}

/**
 * Heading row for the split table. widths needs at least three entries, and indexes 0 to 2 must
 * match those used by splitDistanceContent so the headings line up with the values.
 */
@Composable
private fun RowScope.metricValuesContent(
    widths: List<Dp>,
    viewModel: ActivityViewModel,
    context: Context
) {
    Text(
        text = stringResource(PreferencesHelper.measureSystem.distanceStringID),
        modifier = Modifier.width(widths[0]),
        color = colorResource(R.color.text_body_secondary),
        fontSize = fontDimensionResource(R.dimen.caption12),
        softWrap = false
    )
    val speedType = viewModel.speedType
    // A null speed type is labelled as speed here.
    Text(
        text = (speedType ?: SpeedType.SPEED).title(context),
        modifier = Modifier.width(widths[1]),
        color = colorResource(R.color.text_body_secondary),
        fontSize = fontDimensionResource(R.dimen.caption12),
        softWrap = false
    )
    val weight = Modifier.weight(1f, true)
    // The weighted spacer takes the space that the progress bar fills in the split rows, which
    // pushes the elevation heading to the end.
    Spacer(weight)
    Text(
        text = stringResource(R.string.general_elevationChange),
        modifier = Modifier.width(widths[2]),
        color = colorResource(R.color.text_body_secondary),
        fontSize = fontDimensionResource(R.dimen.caption12),
        textAlign = TextAlign.End,
        softWrap = false
    )
}

/**
 * One split row: distance, speed or pace, a bar scaled against paceProgressMax, then elevation
 * change. The caller supplies paceProgressMax as the value that maps to the full bar.
 */
@Composable
private fun RowScope.splitDistanceContent(
    split: ActivitySplitDistanceMetric,
    widths: List<Dp>,
    viewModel: ActivityViewModel,
    paceProgressMax: Float
) {
    Text(
        text = formatMeasure(split.distance),
        modifier = Modifier.width(widths[0]),
        fontSize = fontDimensionResource(R.dimen.body_small),
        fontWeight = FontWeight.Bold,
        softWrap = false
    )
    val paceValue = when (viewModel.speedType) {
        SpeedType.SPEED -> split.speed
        SpeedType.PACE -> split.pace
        else -> null
    }
    // If paceValue is null, for example when the speed type is null, the row shows zero in the
    // high speed unit and the bar drops to its minimum length.
    val measure = paceValue ?: Measure(0, MeasureSystemManager.speedHighUnit)
    Text(
        text = formatMeasure(measure),
        modifier = Modifier.width(widths[1]),
        fontSize = fontDimensionResource(R.dimen.body_small),
        fontWeight = FontWeight.Bold,
        softWrap = false
    )
    // The bar length is the measure's number relative to paceProgressMax, mapped through
    // fractionOfWidth so that even a zero value draws a short bar.
    val progress = fractionOfWidth(paceProgressMax, measure.number.toFloat())
    // Weight gives the bar whatever width is left after the three fixed-width text columns,
    // matching the spacer in the heading row.
    val weight = Modifier.weight(1f, true)
    LinearProgressIndicator(
        progress = progress,
        modifier = weight.height(12.dp),
        color = colorResource(R.color.brand_red_bg),
        backgroundColor = colorResource(R.color.transparent),
        strokeCap = StrokeCap.Round
    )
    val formattedString = split.elevationChange.getFormattedString()
    Text(
        text = formattedString,
        modifier = Modifier.width(widths[2]),
        fontSize = fontDimensionResource(R.dimen.body_small),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.End,
        softWrap = false
    )
}

/**
 * High length and speed units are shown with one decimal, and all other units fall back to
 * valueString's default precision.
 */
private fun formatMeasure(measure: Measure): String {
    val unit = measure.unit
    val sys = MeasureSystemManager
    return if (unit == sys.lengthHighUnit || unit == sys.speedHighUnit) {
        measure.valueString(1)
    } else {
        measure.valueString()
    }
}

// Scales value against maxValue while keeping 5% of the track as a minimum bar.
private fun fractionOfWidth(maxValue: Float, value: Float): Float {
    val minimum = maxValue * 0.05f
    // A zero or negative maximum returns 0 before any division, which also avoids dividing by
    // zero.
    if (maxValue <= 0f) {
        return 0f
    }
    // Worked example: with max 10 and value 5, minimum is 0.5, ratio is 0.5, and the result is
    // (9.5 × 0.5 + 0.5) / 10 = 0.525. A value of 0 gives 0.05. The ratio is not clamped, so values
    // above the maximum give more than 1.
    val ratio = value / maxValue
    return ((maxValue - minimum) * ratio + minimum) / maxValue
}

/**
 * Creates the timeline fragment from the view model and hands it to the caller's pushFragment
 * callback, which does the actual navigation.
 */
private fun openTimeline(pushFragment: (RecordsTimelineFragment) -> Unit, viewModel: ActivityViewModel) {
    pushFragment(RecordsTimelineFragment.Companion.newInstance(viewModel))
}

@Composable
private fun RowScope.waypointsContent(viewModel: ActivityViewModel) {
    // The waypoints row keeps the title at the start and the count with its chevron at the end.
    CenterRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        waypointsRowContent(viewModel)
    }
}

@Composable
private fun RowScope.waypointsRowContent(viewModel: ActivityViewModel) {
    Text(
        text = stringResource(R.string.record_menu_button_waypoints),
        fontWeight = FontWeight.W600
    )
    CenterRow(
        horizontalArrangement = Arrangement.End
    ) {
        waypointsCountContent(viewModel)
    }
}

@Composable
private fun RowScope.waypointsCountContent(viewModel: ActivityViewModel) {
    // Shows the view model's total record count beside a map marker icon.
    Label(
        viewModel.totalRecords.toString(),
        painterResource(R.drawable.ic_map_marker),
        colorResource(R.color.text_body)
    )
    val icon = R.drawable.ic_chevron_right
    Icon(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier.size(dimensionResource(R.dimen.size_medium))
    )
}

/**
 * The description has its own expansion state, separate from the split-speed flag.
 */
private fun isDescriptionExpanded(state: MutableState<Boolean>): Boolean = state.value

private fun isDescriptionExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Tapping the description header opens the editor on the description tab only when the activity is
 * not imported and its description is blank. An imported activity with a blank description, or any
 * activity with text, toggles the expansion flag instead.
 */
private fun descriptionTap(viewModel: ActivityViewModel, context: Context, state: MutableState<Boolean>) {
    if (!viewModel.activity.imported && viewModel.activity.description.isBlank()) {
        showActivityEditorView(context, viewModel, ActivityEditorTab.DESCRIPTION)
    } else {
        isDescriptionExpanded(state, !isDescriptionExpanded(state))
    }
}

@Composable
private fun RowScope.descriptionButtonContent(
    viewModel: ActivityViewModel,
    state: MutableState<Boolean>
) {
    CenterRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        descriptionRowContent(viewModel, state)
    }
}

@Composable
private fun RowScope.descriptionRowContent(
    viewModel: ActivityViewModel,
    state: MutableState<Boolean>
) {
    Text(
        text = stringResource(R.string.general_activity_description),
        fontWeight = FontWeight.W600
    )
    CenterRow(
        horizontalArrangement = Arrangement.End
    ) {
        descriptionIconContent(viewModel, state)
    }
}

@Composable
private fun RowScope.descriptionIconContent(
    viewModel: ActivityViewModel,
    state: MutableState<Boolean>
) {
    // A blank description shows a plus icon, whatever the expansion state.
    if (viewModel.activity.description.isBlank()) {
        val icon = R.drawable.ic_plus
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.size_medium))
        )
    } else if (isDescriptionExpanded(state)) {
        // When expanded, shows the description's character length through the word-count string,
        // followed by a right chevron.
        Text(
            text = stringResource(R.string.activity_details_view_text_word_count, viewModel.activity.description.length)
        )
        val icon = R.drawable.ic_chevron_right
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.size_medium))
        )
    } else {
        // When collapsed with a non-blank description, only a down chevron is shown.
        val icon = R.drawable.ic_chevron_down
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.size_medium))
        )
    }
}

/**
 * Plain read of a boolean state, with no setter alongside it.
 */
private fun isFlagSet(state: MutableState<Boolean>): Boolean = state.value


/*
 * Builds the afterword, team member, gear list and RPE rows of an activity details screen and
 * handles their taps. Each expandable row pairs a Composable indicator with a click handler. Both
 * read the same `model.activity` fields, and whether a row is open is kept in a
 * `MutableState<Boolean>` owned by the caller. A blank or empty row shows a plus icon and its tap
 * opens an editor; otherwise the tap flips the expansion state. Saving team members writes to
 * `model.activity` first, then calls `upsert`, which either hides the bottom sheet or fills a
 * shared error triple. The gear list button builds a web URI and passes it to the caller's
 * `navigateTo`.
 */
// Metadata section of the activity details screen: the afterword and team member rows, the gear list row and the RPE row.
// Members used here but declared elsewhere in this file:
//   private fun setErrorDialog(state: MutableState<Triple<String, Error?, AlertDialogAction?>?>, value: Triple<String, Error?, AlertDialogAction?>)
//   private fun isMetadataExpanded(state: MutableState<Boolean>): Boolean
//   private fun showActivityEditorView(context: Context, model: ActivityViewModel, tab: ActivityEditorTab)
private fun setMetadataExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * The editor opens at the AFTERWORD tab only for a non-imported activity whose postscript is
 * blank. Imported activities, and any with text, flip the expansion flag instead, so false becomes
 * true and the indicator changes from the down chevron to the count.
 */
private fun onMetadataToggleClick(
    model: ActivityViewModel,
    context: Context,
    state: MutableState<Boolean>
) {
    when {
        !model.activity.imported && model.activity.postscript.isBlank() -> showActivityEditorView(context, model, ActivityEditorTab.AFTERWORD)
        else -> setMetadataExpanded(state, !isMetadataExpanded(state))
    }
}

@Composable
private fun metadataToggleButtonContent(
    model: ActivityViewModel,
    state: MutableState<Boolean>
) {
    // SpaceBetween across the full width puts the title at the left edge and the indicator group
    // at the right edge.
    CenterRow(Modifier.fillMaxWidth(1f), Arrangement.SpaceBetween) {
        metadataToggleRowContent(model, state)
    }
}

@Composable
private fun metadataToggleRowContent(
    model: ActivityViewModel,
    state: MutableState<Boolean>
) {
    Text(
        text = stringResource(R.string.hike_details_item_title_afterword),
        fontWeight = FontWeight.Medium
    )
    CenterRow(horizontalArrangement = Arrangement.End) {
        postscriptIndicator(model, state)
    }
}

@Composable
private fun postscriptIndicator(
    model: ActivityViewModel,
    state: MutableState<Boolean>
) {
    // The branch order matters. A blank postscript shows the plus even when the state says
    // expanded, so the count branch is reached only when there is text.
    when {
        model.activity.postscript.isBlank() -> Icon(
            painter = painterResource(id = R.drawable.ic_plus),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(id = R.dimen.size_medium))
        )
        isMetadataExpanded(state) -> {
            // The number passed is `postscript.length`, the string's UTF-16 character count, so
            // "Nice hike" gives 9.
            Text(
                text = stringResource(R.string.activity_details_view_text_word_count, model.activity.postscript.length)
            )
            Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(id = R.dimen.size_medium))
            )
        }
        else -> Icon(
            painter = painterResource(id = R.drawable.ic_chevron_down),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(id = R.dimen.size_medium))
        )
    }
}

private fun isTeamMembersExpanded(state: MutableState<Boolean>): Boolean = state.value

private fun setTeamMembersExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun onTeamMembersClick(
    model: ActivityViewModel,
    context: Context,
    teamMembersErrorState: MutableState<Triple<String, Error?, AlertDialogAction?>?>,
    state: MutableState<Boolean>
) {
    when {
        // A null ID list counts as empty through `orEmpty()`. Toggling happens for imported
        // activities or for at least one ID. Otherwise the bottom sheet opens, and if
        // `context.activity` is null the safe call does nothing.
        model.activity.imported || model.activity.teamMemberIDs.orEmpty().isEmpty().not() -> setTeamMembersExpanded(state, !isTeamMembersExpanded(state))
        else -> context.activity?.showBottomSheet { hideBottomSheet, _ ->
            teamMemberEditorContent(model, context, teamMembersErrorState, hideBottomSheet)
        }
    }
}

@Composable
private fun teamMemberEditorContent(
    model: ActivityViewModel,
    context: Context,
    teamMembersErrorState: MutableState<Triple<String, Error?, AlertDialogAction?>?>,
    hideBottomSheet: () -> Unit
) {
    val teamMembers = model.activity.teamMembers
    // The editor starts from the current members and returns the edited list. That list is saved
    // and the sheet is hidden only after `upsert` succeeds.
    TeamMemberEditorView(teamMembers) { members ->
        model.onTeamMembersSaved(hideBottomSheet, context, teamMembersErrorState, members)
    }
}

private fun ActivityViewModel.onTeamMembersSaved(
    afterSaved: () -> Unit,
    context: Context,
    teamMembersErrorState: MutableState<Triple<String, Error?, AlertDialogAction?>?>,
    teamMembers: List<UserData>
) {
    when {
        // An empty selection stores null in both fields rather than empty lists. The indicator's
        // `orEmpty()` check then treats the row as empty and shows the plus.
        teamMembers.isEmpty() -> {
            activity.apply {
                teamMemberIDs = null
                this.teamMembers = null
            }
        }
        else -> {
            activity.apply {
                // Each ID goes through `encodedID` and then `decodedID`, and `mapNotNull` drops
                // members whose result is null while `teamMembers` keeps them all. For example,
                // three members with one null result give two IDs, yet the expanded count reads 3.
                teamMemberIDs = teamMembers.mapNotNull { userData -> userData.encodedID.decodedID }
                this.teamMembers = teamMembers
            }
        }
    }
    // Both fields are assigned before `upsert` runs, and nothing here restores them if it fails.
    // On success `afterSaved` hides the sheet. On failure the state gets the localized title, the
    // error and a null action, for a dialog to read.
    upsert(
        completion = { afterSaved() },
        failure = { error -> teamMembersErrorState.value = Triple(context.getString(R.string.alert_view_title_unable_to_update_team_members), error, null) }
    )
}

@Composable
private fun teamMembersButtonContent(
    model: ActivityViewModel,
    state: MutableState<Boolean>,
    loading: Boolean
) {
    CenterRow(modifier = Modifier.fillMaxWidth(1f), horizontalArrangement = Arrangement.SpaceBetween) {
        teamMembersRowContent(model, state, loading)
    }
}

@Composable
private fun teamMembersRowContent(
    model: ActivityViewModel,
    state: MutableState<Boolean>,
    loading: Boolean
) {
    Text(
        text = stringResource(R.string.hike_details_view_text_team_members),
        fontWeight = FontWeight.Medium
    )
    CenterRow(horizontalArrangement = Arrangement.End) {
        teamMembersIndicator(model, state, loading)
    }
}

@Composable
private fun teamMembersIndicator(
    model: ActivityViewModel,
    state: MutableState<Boolean>,
    loading: Boolean
) {
    when {
        // Loading is checked first, so the spinner replaces the plus, the count and the chevrons
        // while a save is in progress.
        loading -> ProgressView(iconSize = dimensionResource(id = R.dimen.size_medium))
        // Emptiness is judged by `teamMemberIDs`, but the count below comes from `teamMembers`, so
        // the two lists must be updated together, as `onTeamMembersSaved` does.
        model.activity.teamMemberIDs.orEmpty().isEmpty() -> Icon(
            painter = painterResource(id = R.drawable.ic_plus),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(id = R.dimen.size_medium))
        )
        isTeamMembersExpanded(state) -> {
            Text(
                text = stringResource(R.string.activity_details_view_text_team_member_count, model.activity.teamMembers?.size ?: 0)
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(id = R.dimen.size_medium))
            )
        }
        else -> Icon(
            painter = painterResource(id = R.drawable.ic_chevron_down),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(id = R.dimen.size_medium))
        )
    }
}

private fun teamMemberDisplayName(userData: UserData): CharSequence = userData.displayName

@Composable
private fun gearListRowContent(
    model: ActivityViewModel,
    measure: Measure,
    navigateTo: (Uri, WebViewOptions) -> Unit
) {
    Text(
        text = stringResource(R.string.activity_details_view_text_pack_weight_and_gear_list),
        fontWeight = FontWeight.Medium
    )
    // The spacing dimension separates the weight text from the gear list button when both are
    // present.
    CenterRow(
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_semi_x_large))
    ) {
        gearListButtonContent(model, measure, navigateTo)
    }
}

@Composable
private fun gearListButtonContent(
    model: ActivityViewModel,
    measure: Measure,
    navigateTo: (Uri, WebViewOptions) -> Unit
) {
    // The ID is encoded once and reused both to choose the separator and as the URI path segment.
    // A null `gearListID` stays null through the safe call.
    val gearListID = model.activity.gearListID?.encodedID
    Text(
        text = measure.formattedString + gearListID?.let { ", " }.orEmpty()
    )
    when (gearListID) {
        // With no gear list nothing follows the weight text, so the row has no navigation target.
        null -> {}
        else -> {
            OutlinedButton(
                onClick = { openGearList(navigateTo, gearListID) },
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_small)),
                border = BorderStroke(
                    dimensionResource(id = R.dimen.border_large),
                    color = colorResource(R.color.text_body)
                ),
                colors = ButtonDefaults.outlinedButtonDefaultColors()
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    contentDescription = null
                )
            }
        }
    }
}

private fun openGearList(navigateTo: (Uri, WebViewOptions) -> Unit, gearListID: String) {
    // `appendPath` adds "gear-lists" and then the encoded ID as separate, escaped segments after
    // the base URI, giving a path of the form gear-lists/ID.
    val uri = Uri.parse("https://app.example")
        .buildUpon()
        .appendPath("gear-lists")
        .appendPath(gearListID)
        .build()
    // Default `WebViewOptions` are passed, so every gear list opens with the same web view
    // settings.
    navigateTo(uri, WebViewOptions())
}

@Composable
private fun rpeRowContent(rpe: RPE) {
    Text(
        text = stringResource(R.string.general_rpe_scale),
        fontWeight = FontWeight.Medium
    )
    // The exertion label is resolved from `rpe.exertionStringId` and followed by the numeric scale
    // in parentheses, in the form "label (scale)".
    Text(
        text = "${stringResource(rpe.exertionStringId)} (${rpe.scale})"
    )
}


/*
 * Private composables for an activity details screen: pill-shaped chips for a flow row, an
 * icon-and-text label that can show a spinner instead of its text, and the activity's track image.
 * The track image view reads three values from ActivityViewModel: the image progress scenario, the
 * track bitmap and the activity, which is passed on to MainActivity when the image is tapped.
 * resetMetadataResult replaces a text/error/payload triple held in a MutableState.
 */
// Content of the metadata flow row: one highlighted, single-line chip per label
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FlowRowScope.FlowRowChips(
    items: List<String>,
) {
    // The bottom padding comes before the background, so the gap between rows stays untinted,
    // while the inner padding comes after it, so the tint surrounds the text.
    // RoundedCornerShape(50) means 50 percent corners, giving round pill ends, and long labels
    // stay on one line instead of wrapping.
    items.forEach { item ->
        Text(
            text = item,
            modifier = Modifier
                .padding(bottom = dimensionResource(R.dimen.spacing_x_small))
                .background(
                    color = colorResource(R.color.brand_highlight).copy(alpha = 0.15f),
                    shape = RoundedCornerShape(50)
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_large),
                    vertical = dimensionResource(R.dimen.spacing_x_small)
                ),
            color = colorResource(R.color.brand_red_primary),
            fontSize = fontDimensionResource(R.dimen.caption12),
            textAlign = TextAlign.Center,
            softWrap = false,
            maxLines = 1
        )
    }
}

// Clears the metadata result: empty text, a fresh error and no payload
private fun resetMetadataResult(state: MutableState<Triple<String, Error?, Any?>>) {
    // The whole triple is swapped in one assignment, so readers of the state see all three fields
    // change together.
    state.value = Triple("", Error(), null)
}

/**
 * The icon is always drawn, and the label doubles as its content description, so the row keeps an
 * accessible name while the text is replaced by a spinner.
 */
@Composable
private fun Label(
    label: String,
    painter: Painter,
    color: Color,
    modifier: Modifier = Modifier,
    withUnderline: Boolean = false,
    loading: Boolean = false,
) {
    CenterRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
    ) {
        Icon(
            painter = painter,
            contentDescription = label,
            modifier = Modifier.size(dimensionResource(R.dimen.size_large)),
            tint = color
        )
        // The spinner uses zero padding and the icon's size so the row keeps roughly the same
        // height when loading ends.
        if (loading) ProgressView(
            padding = 0.dp,
            iconSize = dimensionResource(R.dimen.size_large),
            iconColor = color
        )
        else Text(
            text = label,
            color = color,
            textDecoration = if (withUnderline) TextDecoration.Underline else null,
            style = EvvoroTypography.bodySmallTextStyle()
        )
    }
}

@Composable
private fun ActivityTrackImageView(
    model: ActivityViewModel
) {
    // Only LOADING shows the spinner. Any other scenario falls through to the bitmap, and when the
    // bitmap is null nothing is drawn at all.
    if (model.trackImageProgressScenario == ProgressScenario.LOADING) {
        ProgressView(Modifier.fillMaxWidth())
    } else {
        model.trackImageBitmap?.let { bitmap ->
            // Tapping the track image shows the activity on the map
            val context = LocalContext.current
            // The safe cast means a tap does nothing if the hosting activity is not MainActivity.
            Button(
                onClick = { (context.getActivity() as? MainActivity)?.showActivityOnMap(model.activity) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_x_large))
                    .aspectRatio(1.5f),
                contentPadding = PaddingValues(0.dp),
                shape = RoundedCornerShape(dimensionResource(R.dimen.radius_x_large))
            ) {
                // Because the button's content padding is zero, the image fills the button's
                // rounded shape. The spinner shows until Glide has loaded the bitmap.
                GlideImage(
                    imageModel = { bitmap },
                    modifier = Modifier.fillMaxSize(),
                    loading = { ProgressView() }
                )
            }
        }
    }
}


/*
 * Resolves the hosting activity from a context and shows the activity editor, opened on a given
 * tab, inside a bottom sheet.
 */
// Opens the activity editor in a full-page bottom sheet that cannot be dragged away.
private fun showActivityEditorView(context: Context, model: ActivityViewModel, tab: ActivityEditorTab) {
    val activity = context.activity
    // When the context resolves to no activity, nothing is shown and the call returns silently.
    if (activity != null) {
        val dismiss = BottomSheetDismissType.DisableDragToDismiss(false)
        // The content lambda receives a hide function first; its second argument is not used here.
        activity.showBottomSheet(dismissType = dismiss) { hideBottomSheet, _ ->
            val modifier = Modifier.fullPageSheet()
            // The editor's trailing callback calls hideBottomSheet, so the editor itself closes
            // the sheet.
            ActivityEditorView(model, tab, modifier) { hideBottomSheet() }
        }
    }
}

/**
 * The scrolling body of the details screen: the basic information with the cover, the dashboard,
 * the track image (not for the hike in progress) and the metadata sections. A chart gesture in the
 * dashboard toggles the list's scrolling so the two don't fight.
 */
@Composable
internal fun ActivityDetailsContent(
    activityViewModel: ActivityViewModel,
    activityClapViewModel: ActivityClapViewModel,
    teamMembersViewModel: UserDataListViewModel,
    basicInfoNotificationVisible: Boolean,
    onBasicInfoNotificationClose: () -> Unit,
    pushFragment: (Fragment) -> Unit,
    popFragment: () -> Unit,
    popFragmentToRoot: () -> Unit,
    show: (Uri, WebViewOptions) -> Unit,
    upload: () -> Unit,
) {
    var userScrollEnabled by remember { mutableStateOf(true) }
    LazyColumn(
        userScrollEnabled = userScrollEnabled,
        contentPadding = PaddingValues(bottom = dimensionResource(R.dimen.spacing_x_large)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))
    ) {
        item {
            basicInfoUpdate(activityViewModel, activityClapViewModel, show, pushFragment, popFragment, popFragmentToRoot, upload)
        }
        // The status notice (not uploaded, download failed...) stays until it is closed.
        val status = activityViewModel.status
        if (basicInfoNotificationVisible && status != null && status != ActivityStatus.UPLOADED && status != ActivityStatus.TRACKING) {
            item {
                CenterRow(Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.spacing_x_large))) {
                    TextButton(colors = ButtonDefaults.textButtonDefaultColors(), onClick = { runStatusAction(status, upload, activityViewModel) }, modifier = Modifier.weight(1f)) {
                        Text(stringResource(status.stringID))
                    }
                    MinimumInteractiveIconButton(onClick = onBasicInfoNotificationClose) { closeIcon() }
                }
            }
        }
        item { separatorItem() }
        item {
            ActivityDetailsDashboardView(activityViewModel, userScrollEnabled) { userScrollEnabled = !userScrollEnabled }
        }
        if (!activityViewModel.activity.isCurrentHike()) {
            item { ActivityTrackImageView(activityViewModel) }
        }
        item {
            ActivityMetadataView(activityViewModel, teamMembersViewModel, show, pushFragment)
        }
    }
}

/**
 * The cover with its menu and counters, then the date/type row with the edit and more buttons and
 * the activity's name. Alerts raised by the menus are shown over it.
 */
@Composable
fun ActivityBasicInformationView(
    model: ActivityViewModel,
    clapModel: ActivityClapViewModel,
    show: (Uri, WebViewOptions) -> Unit,
    pushFragment: (Fragment) -> Unit,
    popFragment: () -> Unit,
    popFragmentToRoot: () -> Unit,
    upload: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val menuExpanded = remember { mutableStateOf(false) }
    val pendingAction = remember { mutableStateOf<(() -> Boolean)?>(null) }
    val successAlert = remember { mutableStateOf<Pair<String, String>?>(null) }
    val errorAlert = remember { mutableStateOf<Pair<String, String>?>(null) }
    val isDeleting = remember { mutableStateOf(false) }

    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))) {
        Box(Modifier.fillMaxWidth().aspectRatio(1.5f)) {
            Row(Modifier.fillMaxSize().clickable { onCoverClick(model, context, menuExpanded) }) {
                coverButtonContent(model, this)
            }
            DropdownMenu(expanded = menuExpanded.value, onDismissRequest = { clearFlagFalse(menuExpanded) }) {
                dropdownMenuContent(model, context, menuExpanded, pendingAction, this)
            }
            CenterRow(
                Modifier.fillMaxWidth().align(Alignment.BottomCenter).padding(dimensionResource(R.dimen.spacing_large)),
                Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large))
            ) {
                renderStatsRow(model, clapModel, pushFragment, context, this)
            }
        }
        Column(Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_x_large))) {
            CenterRow(Modifier.fillMaxWidth()) {
                basicInfoRow(model, context, show, scope, popFragmentToRoot, successAlert, errorAlert, isDeleting)
            }
            Text(text = model.activity.requiredName, style = EvvoroTypography.titleMediumTextStyle())
        }
    }

    basicInfoAction(pendingAction)?.let { action ->
        DeleteAlertDialog(
            stringResource(R.string.alert_view_action_delete_cover_photo),
            "",
            action
        ) { clearBasicInfoAction(pendingAction) }
    }
    successAlert.value?.let { (title, message) ->
        SuccessAlertDialog(title, message) { successAlert.value = null }
    }
    errorAlert.value?.let { (title, message) ->
        WarningAlertDialog(title, message) { errorAlert.value = null }
    }
    if (isDeleting.value) ProgressView(showLoadingSkeleton = true)
}

/**
 * The bar's dropdown: the 3D map of the activity, a route planned from it and the speed type.
 */
@Composable
internal fun ColumnScope.ActivityDetailsDropdownMenu(
    activityViewModel: ActivityViewModel,
    context: Context,
    pushFragment: (Fragment) -> Unit,
) {
    DropdownMenuItem(onClick = {
        pushFragment(MapboxFragment.newInstance(activityViewModel.activity.mapboxData(context), MapboxControls.MAP_3D))
    }) { centerRowContent() }
    DropdownMenuItem(onClick = {
        context.getActivity()?.showBottomSheet { hideBottomSheet, _ ->
            renderSpeedTypePicker(activityViewModel, hideBottomSheet)
        }
    }) { switchSpeedTypeItem() }
}

@Composable
internal fun RowScope.ActivityDetailsButtonBarContent(activityViewModel: ActivityViewModel) {
    showOnMapButton()
}

/**
 * The activity's speed figures in both forms (speed and pace): current, average and fastest.
 */
@Composable
internal fun TrackingSpeedView(activityViewModel: ActivityViewModel) {
    val context = LocalContext.current
    Column(
        Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.spacing_x_large)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))
    ) {
        Text(stringResource(R.string.menu_view_tracking_speed), style = EvvoroTypography.titleMediumTextStyle())
        SpeedType.values().forEach { type ->
            Text(type.title(context), fontWeight = FontWeight.Medium)
            listOf(type.currentSpeedMetric, type.averageSpeedMetric, type.fastestSpeedMetric).forEach { metric ->
                CenterRow(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) {
                    Text(stringResource(metric.stringID))
                    Text(activityViewModel.activity.measurement(metric)?.let { formatMeasure(it) } ?: "-")
                }
            }
        }
    }
}

private fun openComments(navigate: (Fragment) -> Unit, model: ActivityViewModel) {
    showCommentsPage(navigate, model)
}

private fun isMetadataExpanded(state: MutableState<Boolean>): Boolean = state.value

private fun setErrorDialog(state: MutableState<Triple<String, Error?, AlertDialogAction?>?>, value: Triple<String, Error?, AlertDialogAction?>) {
    state.value = value
}

// Deletes the activity through the repository; the screen closes on success, else the alert shows.
private fun deleteActivityCoroutine(
    dismiss: () -> Unit,
    context: Context,
    alert: MutableState<Pair<String, String>?>,
): suspend (ActivityViewModel) -> Unit = { model ->
    val warning = mutableStateOf<Pair<String, String?>?>(null)
    activityDeleteHike(model, dismiss, context, warning)
    warning.value?.let { alert.value = Pair(it.first, it.second.orEmpty()) }
}

/*
 * Renders one row of an activity list as a Compose card: a cover, the date and name, distance,
 * pace or elevation and duration stats, and a status line that depends on the list kind and on
 * download, upload and sync state. A tap does one of four things. It downloads a cloud-only
 * reference route, toggles the selected reference route, opens a web page for online activities,
 * or opens the details screen. A long press on the user's own lists opens a menu to share, upload
 * or delete. Row state lives in remembered Compose values, and two snapshotFlow collectors push
 * changes outward: one clears the download error, the other persists the reference route id.
 * Uploading goes through upload(), which asks for a privacy choice first when none is set.
 */
package net.evvoro.evvoro.presentation.ui.compose

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.Utils
import net.evvoro.evvoro.common.extensions.converted
import net.evvoro.evvoro.common.extensions.formattedString
import net.evvoro.evvoro.common.extensions.symbol
import net.evvoro.evvoro.common.extensions.valueString
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.repository.HikeRepository
import net.evvoro.evvoro.data.local.repository.SyncHikeRepository
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.domain.enums.FitnessLevel
import net.evvoro.evvoro.domain.enums.Privacy
import net.evvoro.evvoro.presentation.enums.ActivitiesViewType
import net.evvoro.evvoro.presentation.enums.ActivityPrivacyEditorScenario
import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType
import net.evvoro.evvoro.presentation.enums.Hint
import net.evvoro.evvoro.presentation.ui.compose.activity.ActivityPrivacyEditorView
import net.evvoro.evvoro.presentation.ui.compose.activity.ActivitySharingView
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.DeleteAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.WarningAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.badge.FitnessLevelBadge
import net.evvoro.evvoro.presentation.ui.compose.badge.PrivacyBadge
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.compose.text.toDp
import net.evvoro.evvoro.presentation.ui.fragment.ProgressWebViewFragment
import net.evvoro.evvoro.presentation.ui.fragment.activity.ActivityDetailsFragment
import net.evvoro.evvoro.presentation.util.DateUtils
import net.evvoro.evvoro.presentation.util.MeasureSystemManager
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.bestQuality
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.getLocale
import net.evvoro.evvoro.presentation.util.extensions.hint
import net.evvoro.evvoro.presentation.util.extensions.shareActivity
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * hikeStats carries the upload progress as a fraction in value and a failure in error, and a null
 * hikeStats counts as no progress and no error. activitiesViewType picks both what is drawn and
 * what a tap does. openFragment and onEditActivity may be null, and then the related tap does
 * nothing.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
fun ActivityItemView(activity: Hike,
                     hikeStats: Result<Double>?,
                     activitiesViewType: ActivitiesViewType,
                     modifier: Modifier,
                     openFragment: ((Fragment)-> Unit)?,
                     onEditActivity: (()->Unit)?,

    ) {

    // remember has no key here, so the view model stays bound to the hike that was passed on first
    // composition.
    val activityViewModel = remember{ ActivityViewModel(initActivity = activity) }
    // Holds the result of the last download; null is shown as the "not downloaded" hint instead of
    // an error.
    val error: MutableState<Error?> = remember{mutableStateOf(null)}
    // True while a download runs; it swaps the status line for a spinner and disables both tap and
    // long press.
    val isDownloading = remember{ mutableStateOf(false) }.also { state ->
        // A new download clears the previous error
        LaunchedEffect(state) {
            // snapshotFlow emits the current value and then every change, but only a switch to
            // true clears the error. The download coroutine writes error first and then sets this
            // to false, so a failure message stays on screen after the spinner goes away.
            snapshotFlow { state.value }.collect { downloading ->
                if (downloading) {
                    error.value = null
                }
            }
        }
    }
    // Only a starting value: the LaunchedEffect keyed on activity below recomputes it when a
    // different Hike is passed in.
    val isDownloadable = remember { mutableStateOf(activity.isEmpty() && activity.isOnEvvoroCloud()) }
    // A row counts as syncable only when the hike allows syncing, is not already in the cloud, and
    // the list is not the reference routes list.
    val isSyncable = remember { mutableStateOf( activity.isSyncable() && !activity.isOnEvvoroCloud() && activitiesViewType !is ActivitiesViewType.ReferenceRoutes ) }
    // Title and message pair for the warning dialog; when both are blank, no warning dialog is
    // shown.
    val badges = remember{ mutableStateOf("" to "") }
    val deleteDialog = remember{ mutableStateOf(false) }
    // Each row reads the preference when it is first composed and keeps its own copy, which
    // follows every later change of the preference, such as another row's selection.
    val referenceHikeId = remember { mutableLongStateOf(PreferencesHelper.referenceHikeID) }.also { state ->
        // Persist the selected reference route
        LaunchedEffect(state) {
            // Every emitted value is written back to the preference, including the first one, so
            // the preference always matches the row's last value.
            snapshotFlow { state.longValue }.collect { PreferencesHelper.referenceHikeID = it }
        }
        // Follow the preference when another row or screen changes it
        DisposableEffect(state) {
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                if (key == PreferenceKey.REFERENCE_HIKE_ID.key) state.longValue = PreferencesHelper.referenceHikeID
            }
            PreferencesHelper.registerOnSharedPreferenceChangeListener(listener)
            onDispose { PreferencesHelper.unregisterOnSharedPreferenceChangeListener(listener) }
        }
    }
    // The remember blocks above would otherwise keep flags computed from the first Hike instance;
    // this keeps them in step with the record and track segment counts stored in Room, for each
    // new instance that arrives for the same row.
    LaunchedEffect(activity, block = ActivityCountsLoader(activity, activitiesViewType, isDownloadable, isSyncable))
    // Tied to this row's composition: downloads and deletes launched from it are cancelled if the
    // row leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // The Box gives the DropdownMenu below the card as its anchor.
    Box {
        val isMenuExpanded = remember { mutableStateOf(false) }
        // Press position in pixels, stored relative to the card's bottom edge so it can be used
        // directly as the menu offset.
        val previewCoordinate = remember { mutableStateOf(Offset(0f, 0f)) }
        // Kept current by onSizeChanged; the press handler needs the height to turn a touch point
        // into a menu offset.
        val itemSize = remember { mutableStateOf(IntSize(0, 0)) }

        CenterRow(
            modifier
                .background(
                    colorResource(R.color.secondary_system_grouped_background),
                    RoundedCornerShape(dimensionResource(R.dimen.radius_x_large))
                )
                .onSizeChanged { itemSize.value = it }
                .pointerInteropFilter {
                    // Remember where the press happened so the menu opens there
                    previewCoordinate.value = Offset(it.x, it.y - itemSize.value.height)
                    // Returning false leaves the event unconsumed, so combinedClickable still sees
                    // the same press. For example, a 300 px tall card pressed at y = 100 stores y
                    // = -200, which lifts the menu from the bottom edge up to the touch point.
                    false
                }
                .combinedClickable(
                    enabled = !isDownloading.value,
                    onLongClick = {
                        if (activitiesViewType !is ActivitiesViewType.ReferenceRoutes
                            && activitiesViewType !is ActivitiesViewType.OnlineActivities) {
                            // The menu opens only for lists other than reference routes and online
                            // activities, because those two lists give a tap its own meaning and
                            // offer no edit actions.
                            isMenuExpanded.value = true
                        }
                    },
                    onClick = {
                        if (activitiesViewType is ActivitiesViewType.ReferenceRoutes) {
                            // Reference route taps are checked in this order: first fetch missing
                            // data, then deselect the current route, otherwise select this one.
                            if (isDownloadable.value) {
                                isDownloading.value = true
                                // The download runs on the IO dispatcher, and its result and the
                                // end of the spinner are written back into snapshot state from
                                // that coroutine.
                                coroutineScope.launch(Dispatchers.IO) {
                                    error.value = SyncHikeRepository.downloadHike(context, activity)
                                    // This is cleared only after error has been assigned, so the
                                    // collector above never wipes out the outcome that was just
                                    // stored.
                                    isDownloading.value = false
                                }
                            } else if (activity.id == referenceHikeId.longValue) {
                                // Tapping the route that is already selected turns the selection
                                // off by storing the NULL_ID value, which the eye icon shows as
                                // not selected.
                                referenceHikeId.longValue = PreferenceValue.NULL_ID.value
                            } else {
                                // Selecting a new route replaces the old one; onEditActivity fires
                                // only when a route is selected, never when it is deselected.
                                referenceHikeId.longValue = activity.id
                                onEditActivity?.invoke()
                            }
                        } else if (activitiesViewType == ActivitiesViewType.OnlineActivities) {
                            // When the hike has no URI or no fragment opener was given, the tap
                            // does nothing.
                            val uri = activity.absoluteUri(false)
                            if (uri != null && openFragment != null) {
                                openFragment(ProgressWebViewFragment.newInstance(uri.toString()))
                            }
                        } else {
                            // Own and linked lists open the details screen, built from the hike id
                            // alone.
                            openFragment?.invoke(ActivityDetailsFragment.newInstance(activity.id))
                        }
                    },
                )
                .padding(dimensionResource(R.dimen.spacing_medium)),
            Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small)),
        ) {
            // Reference routes get no cover, which leaves more width for the text column and the
            // eye icon.
            if (activitiesViewType is ActivitiesViewType.MyActivities
                || activitiesViewType is ActivitiesViewType.LinkedActivities
                || activitiesViewType is ActivitiesViewType.OnlineActivities) {
                CoverSection(activity, Modifier.size(92.dp))
            }
            // weight(1f) lets the text column take all the width left between the cover and the
            // eye icon.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2x_small)),
            ) {
                Text(
                    activity.formattedDate(context),
                    fontSize = fontDimensionResource(R.dimen.caption12),
                    maxLines = 1,
                )
                Text(
                    activity.requiredName,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // Online activities show no sync or download status, only the fitness badge, and
                // only when its level is not zero.
                if (activitiesViewType == ActivitiesViewType.OnlineActivities) {
                    InfoSection(activity)
                    if (activity.fitnessLevel != FitnessLevel.LEVEL_ZERO) {
                        FitnessLevelBadge(activity.fitnessLevel)
                    }
                } else {
                    InfoSection(activity)
                    // The status row shows the first case that applies: current hike in progress,
                    // then the download spinner, then the download error or the not-downloaded
                    // hint, then the not-uploaded hint or the fitness badge, and last the upload
                    // progress or failure.
                    CenterRow(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))) {
                        if (activity.isCurrentHike()) {
                            val hint = Hint.SUCCESS
                            Text(
                                stringResource(R.string.hikes_view_items_text_in_progress),
                                modifier = Modifier.hint(hint),
                                color = colorResource(hint.textColorID),
                                fontSize = fontDimensionResource(R.dimen.caption12),
                                textAlign = TextAlign.Center,
                            )
                        } else if (isDownloading.value) {
                            // Shown only while the download coroutine started by a tap is still
                            // running.
                            ProgressView(iconSize = dimensionResource(R.dimen.size_x_large))
                        } else if (isDownloadable.value) {
                            // Copied into a local val so the null check and the use both read the
                            // same value.
                            val downloadError = error.value
                            if (downloadError != null) {
                                val hint = Hint.DANGER
                                Text(
                                    downloadError.toString(),
                                    modifier = Modifier.hint(hint),
                                    color = colorResource(hint.textColorID),
                                    fontSize = fontDimensionResource(R.dimen.caption12),
                                    textAlign = TextAlign.Center,
                                )
                            } else {
                                val hint = Hint.INFO
                                Text(
                                    stringResource(R.string.hikes_view_items_text_data_not_downloaded),
                                    modifier = Modifier.hint(hint),
                                    color = colorResource(hint.textColorID),
                                    fontSize = fontDimensionResource(R.dimen.caption12),
                                    textAlign = TextAlign.Center,
                                )
                            }
                        } else if (!SyncHikeRepository.isHikeInQueue(activity) && !activity.isUploading()
                            && hikeStats?.exceptionOrNull() == null) {
                            // Reached only when the hike is not queued, not uploading and has no
                            // upload error. A hike that is not synced shows a warning; otherwise
                            // the fitness badge is shown when its level is not zero.
                            if (isSyncable.value) {
                                val hint = Hint.DANGER
                                Text(
                                    stringResource(R.string.activity_item_view_hint_not_uploaded),
                                    modifier = Modifier.hint(hint),
                                    color = colorResource(hint.textColorID),
                                    fontSize = fontDimensionResource(R.dimen.caption12),
                                    textAlign = TextAlign.Center,
                                )
                            } else if (activity.fitnessLevel != FitnessLevel.LEVEL_ZERO) {
                                FitnessLevelBadge(activity.fitnessLevel)
                            }
                        } else {
                            // Reached when the hike is queued, is uploading, or hikeStats reports
                            // an error; the bar stays visible even after a failure.
                            Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))) {
                                // Progress is treated as a fraction from 0 to 1, and it falls back
                                // to 0 when no stats have arrived.
                                val progress = hikeStats?.getOrNull() ?: 0.0
                                val uploadError = hikeStats?.exceptionOrNull()
                                if (uploadError != null) {
                                    Text(
                                        stringResource(R.string.alert_view_title_upload_failed),
                                        color = colorResource(R.color.brand_red_primary),
                                        fontSize = fontDimensionResource(R.dimen.caption12),
                                    )
                                } else {
                                    // Progress becomes a whole percent in the device locale. For
                                    // example, 0.456 × 100 = 45.6, rint gives 46.0, and "%.0f%%"
                                    // prints it as 46 followed by a literal percent sign after the
                                    // localized label.
                                    Text(
                                        String.format(
                                            context.getLocale(),
                                            "%s %.0f%%",
                                            stringResource(R.string.loading_view_title_uploading),
                                            Math.rint(progress * 100)
                                        ),
                                        color = colorResource(R.color.brand_red_primary),
                                        fontSize = fontDimensionResource(R.dimen.caption12),
                                    )
                                }
                                // The bar uses the same fraction as the label, so the text and the
                                // bar always agree.
                                LinearProgressIndicator(
                                    progress = progress.toFloat(),
                                    modifier = Modifier.fillMaxWidth(),
                                    color = colorResource(R.color.brand_red_primary),
                                    backgroundColor = colorResource(R.color.system_gray),
                                )
                            }
                        }
                    }
                }
            }
            // Eye icon for reference routes: open when this row is the selected route, slashed
            // otherwise.
            if (activitiesViewType is ActivitiesViewType.ReferenceRoutes) {
                Image(
                    painterResource(
                        if (activity.id == referenceHikeId.longValue) R.drawable.ic_eye_circle
                        else R.drawable.ic_eye_slash_circle
                    ),
                    null
                )
            }
        }

        // The pixel offset recorded on press is converted to dp so the menu appears where the
        // finger was.
        DropdownMenu(
            expanded = isMenuExpanded.value,
            onDismissRequest = { isMenuExpanded.value = false },
            offset = DpOffset(previewCoordinate.value.x.toDp(), previewCoordinate.value.y.toDp()),
        ) {
            // The share or upload entry depends on the hike. Imported hikes share through a bottom
            // sheet driven by the row's view model, cloud hikes go through context.shareActivity,
            // and every other hike offers upload.
            if (activity.imported) {
                DropdownMenuItem(onClick = {
                    context.getActivity()?.showBottomSheet { hideBottomSheet, _ ->
                        ActivitySharingView(activityViewModel, hideBottomSheet)
                    }
                    isMenuExpanded.value = false
                }) {
                    Text(stringResource(R.string.general_share))
                }
            } else if (activity.isOnEvvoroCloud()) {
                DropdownMenuItem(onClick = {
                    context.shareActivity(activity)
                    isMenuExpanded.value = false
                }) {
                    Text(stringResource(R.string.general_share))
                }
            } else {
                // Closing the menu right after calling upload means the menu is already gone if
                // upload opens the privacy sheet.
                DropdownMenuItem(onClick = {
                    upload(activity, context, coroutineScope)
                    isMenuExpanded.value = false
                }) {
                    Text(stringResource(R.string.general_upload))
                }
            }
            // Delete is offered in every case; the checks on whether deleting is allowed happen
            // only after the user confirms.
            DropdownMenuItem(onClick = {
                deleteDialog.value = true
                isMenuExpanded.value = false
            }) {
                Text(stringResource(R.string.general_delete))
            }
        }
    }

    // The confirm dialog takes priority. The warning pair filled in by its first callback only
    // shows once the second callback has cleared deleteDialog.
    if (deleteDialog.value){
        DeleteAlertDialog(
            stringResource(R.string.alert_view_message_do_you_want_to_delete_it),
            "",
            {
                // The hike currently being recorded cannot be deleted, so the user is told to
                // finish it on the map instead.
                if (activity.id == PreferencesHelper.currentHikeID) {
                    badges.value = context.getString(R.string.alert_view_title_unable_to_delete_current_activity) to
                        context.getString(R.string.alert_view_message_please_finish_the_current_activity_on_map_first)
                } else if (activity.isUploading()) {
                    badges.value = context.getString(R.string.alert_view_title_the_activity_cannot_be_deleted_now) to
                        context.getString(R.string.alert_view_message_please_wait_for_the_upload_to_complete)
                } else {
                    // Deletion runs on IO. Clearing the reference id afterwards writes through the
                    // collector above, so the preference never points at a deleted route.
                    coroutineScope.launch(Dispatchers.IO) {
                        HikeRepository.getInstance().deleteHike(activity)
                            .map { deletedId ->
                                if (deletedId == referenceHikeId.longValue) {
                                    referenceHikeId.longValue = PreferenceValue.NULL_ID.value
                                }
                            }
                            .onFailure { e ->
                                badges.value = context.getString(R.string.alert_view_title_unable_to_delete_this_activity) to e.toString()
                            }
                    }
                }
                true
            },
            { deleteDialog.value = false }
        )
    } else if(badges.value.first.isNotBlank() || badges.value.second.isNotBlank()){
        // Dismissing resets both strings to blank, which is the condition that hides this dialog.
        WarningAlertDialog(
            title = badges.value.first,
            message = badges.value.second,
            dismiss = { badges.value = "" to "" }
        )
    }

}

/**
 * Draws the square cover with a privacy badge at the top left and, for editor picks, a label at
 * the bottom left. When the hike has a cover URL but no local cover file, it downloads the image
 * once, stores it as a JPEG in the hike's directory, sets coverImage and saves the hike in the
 * background. Glide then loads the local file when one exists and the URL otherwise, and shows a
 * gray box both while loading and on failure.
 */
@Composable
private fun CoverSection(activity: Hike, modifier: Modifier) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // Download the remote cover once and keep a local copy next to the activity data
    LaunchedEffect(Unit) {
        // Skips the work when a local copy already exists or there is nothing to fetch, so after
        // the first successful save later compositions do no network work.
        if (activity.coverImage != null || activity.coverUrl.isBlank()) {
            return@LaunchedEffect
        }
        withContext(Dispatchers.IO) {
        val bitmap = Utils.fetchOriginalBitmapFromUrl(context, activity.coverUrl)
        if (bitmap != null) {
            // The current time becomes the file name, so every download writes a new file instead
            // of overwriting an old one.
            val fileName = DateUtils.now().toString()
            val file = File(HikeRepository.getInstance().getHikeDir(activity.id).absolutePath, fileName)
            val stream: OutputStream = FileOutputStream(file)
            val format = Bitmap.CompressFormat.JPEG
            // The bitmap is re-encoded as JPEG at the quality that bestQuality gives for that
            // format.
            bitmap.compress(format, format.bestQuality, stream)
            stream.close()
            // Setting coverImage makes imageModel prefer the local file and makes the guard above
            // skip this block next time.
            activity.coverImage = file
            coroutineScope.launch(Dispatchers.IO) {
                // The database write runs in its own coroutine on IO, like the fetch and file
                // write above.
                HikeRepository.getInstance().upsertHike(activity)
            }
        }
        }
    }

    Box {
        // imageModel is a lambda, so it reads coverImage at load time and picks up a file that has
        // just been saved.
        GlideImage(
            imageModel = { activity.coverImage ?: activity.coverUrl },
            modifier = modifier.clip(RoundedCornerShape(dimensionResource(R.dimen.radius_medium))),
            loading = {
                Box(Modifier.matchParentSize().background(colorResource(R.color.system_gray)))
            },
            failure = {
                Box(Modifier.matchParentSize().background(colorResource(R.color.system_gray)))
            },
        )
        PrivacyBadge(
            activity.privacyEnum,
            Modifier.offset(
                dimensionResource(R.dimen.spacing_x_small),
                dimensionResource(R.dimen.spacing_x_small)
            )
        )
        if (activity.isEditorPick) {
            Text(
                stringResource(R.string.general_editors_pick),
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .offset(
                        dimensionResource(R.dimen.spacing_x_small),
                        -dimensionResource(R.dimen.spacing_x_small)
                    )
                    .background(
                        colorResource(R.color.editor_pick),
                        RoundedCornerShape(dimensionResource(R.dimen.radius_x_small))
                    )
                    .padding(
                        horizontal = dimensionResource(R.dimen.spacing_medium),
                        vertical = dimensionResource(R.dimen.spacing_x_small)
                    ),
                color = colorResource(R.color.text_dark),
                fontSize = fontDimensionResource(R.dimen.caption12),
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/**
 * Lays out one line of stats with icons: distance is always shown, then average pace for walking
 * and running or elevation gain for other types, each only when greater than zero, and finally the
 * duration. Lengths are converted from meters into the units that MeasureSystemManager chooses and
 * printed with its decimal format and the unit symbol.
 */
@Composable
private fun InfoSection(activity: Hike) {
    CenterRow(
        Modifier.fillMaxWidth(),
        Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2x_small)),
    ) {
        Icon(
            painterResource(R.drawable.ic_arrows_h),
            "distance",
            Modifier.size(dimensionResource(R.dimen.size_medium)),
            colorResource(R.color.text_body_secondary)
        )
        // Distance is stored in meters and converted to the larger length unit. For example, with
        // kilometers as that unit, 12345 m becomes 12.345 before formatting.
        val distance = Measure(activity.distanceInMeter, MeasureUnit.METER)
            .converted(MeasureSystemManager.lengthHighUnit)
        val distanceText = MeasureSystemManager.decimalFormat().format(distance.number) + " " + distance.unit.symbol
        Text(
            distanceText,
            modifier = Modifier.weight(1f, fill = false),
            color = colorResource(R.color.text_body_secondary),
            fontSize = fontDimensionResource(R.dimen.caption12),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // Pace replaces elevation gain for walking and running; every other type shows elevation
        // gain in that slot.
        when (activity.activityTypeEnum) {
            ActivityType.WALKING, ActivityType.RUNNING -> {
                // A pace of zero or less hides both the icon and the value, so a hike with no pace
                // leaves no empty slot.
                if (activity.getAveragePace().number.toDouble() > 0.0) {
                    Icon(
                        painterResource(R.drawable.ic_dashboard),
                        "elevation gain",
                        Modifier.size(dimensionResource(R.dimen.size_medium)),
                        colorResource(R.color.text_body_secondary)
                    )
                    Text(
                        activity.getAveragePace().valueString(),
                        modifier = Modifier.weight(1f, fill = false),
                        color = colorResource(R.color.text_body_secondary),
                        fontSize = fontDimensionResource(R.dimen.caption12),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
            else -> {
                // Elevation gain is shown only when it is positive; flat or missing data hides the
                // icon and the value.
                if (activity.elevationGain > 0) {
                    Icon(
                        painterResource(R.drawable.ic_grow_up_arrow),
                        "elevation gain",
                        Modifier.size(dimensionResource(R.dimen.size_medium)),
                        colorResource(R.color.text_body_secondary)
                    )
                    // Elevation gain uses the smaller length unit, so it stays a whole-scale
                    // figure instead of a small fraction of the distance unit.
                    val elevationGain = Measure(activity.elevationGain, MeasureUnit.METER)
                        .converted(MeasureSystemManager.lengthLowUnit)
                    val elevationGainText = MeasureSystemManager.decimalFormat().format(elevationGain.number) +
                        " " + elevationGain.unit.symbol
                    Text(
                        elevationGainText,
                        modifier = Modifier.weight(1f, fill = false),
                        color = colorResource(R.color.text_body_secondary),
                        fontSize = fontDimensionResource(R.dimen.caption12),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
        Icon(
            painterResource(R.drawable.ic_clock),
            "duration",
            Modifier.size(dimensionResource(R.dimen.size_medium)),
            colorResource(R.color.text_body_secondary)
        )
        // Duration is stored in milliseconds and printed through the formattedString extension on
        // Measure.
        Text(
            Measure(activity.durationInMilliSec, MeasureUnit.MILLISECOND).formattedString,
            color = colorResource(R.color.text_body_secondary),
            fontSize = fontDimensionResource(R.dimen.caption12),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Queues the hike for upload. When no privacy has been chosen yet, it first opens a bottom sheet
 * that cannot be dragged away. Saving the choice writes the new privacy into the hike, updates it
 * in the database on IO and then queues it. Cancelling only hides the sheet and queues nothing.
 */
private fun upload(hike: Hike, context: Context,  coroutineScope: CoroutineScope) {
    // An activity without a chosen privacy asks for one before it is queued
    if (hike.privacyEnum == Privacy.NOT_SELECTED) {
        // When the context is not inside an activity, getActivity yields null and no sheet opens,
        // so nothing is queued.
        context.getActivity()?.showBottomSheet(
            dismissType = BottomSheetDismissType.DisableDragToDismiss(false)
        ) { hideBottomSheet, _ ->
            ActivityPrivacyEditorView(hike.privacyEnum, ActivityPrivacyEditorScenario.ACTIVITY, false) { privacy, shouldSave ->
                if (shouldSave) {
                    // Privacy is stored as the string form of the chosen value, and privacyEnum
                    // reads it back from that string.
                    hike.privacy = privacy.toString()
                    coroutineScope.launch(Dispatchers.IO) {
                        HikeRepository.getInstance().upsertHike(hike)
                        // Queuing comes after the database update in the same coroutine, so the
                        // stored record already has the new privacy when it joins the queue.
                        SyncHikeRepository.addHikeToUploadQueue(hike)
                    }
                }
                // The sheet is hidden on both save and cancel.
                hideBottomSheet()
            }
        }
        // Returning here stops the hike from being queued before the user has made a privacy
        // choice.
        return
    }
    // When privacy is already set, the hike is queued right away on the caller's thread without
    // showing any sheet.
    SyncHikeRepository.addHikeToUploadQueue(hike)
}

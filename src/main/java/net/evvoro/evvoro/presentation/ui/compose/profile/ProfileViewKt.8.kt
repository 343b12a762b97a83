/*
 * Builds the profile screen with Jetpack Compose. ProfileView creates and remembers its view
 * models, a snackbar state, a list state and a coroutine scope, wires pull-to-refresh and a
 * lifecycle-keyed effect, and passes all of them into a snackbar box whose content draws the
 * profile. A photo dropdown menu and a pro onboarding tasks banner follow the same pattern:
 * compare each parameter with the composer to build a dirty mask, skip the body when nothing
 * changed, and register a restart lambda so the composer can re-run the function with the same
 * arguments. Click handlers are cached in the composition and rebuilt only when the values they
 * capture change.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.SnackbarData
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpOffset
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.skydoves.balloon.compose.BalloonWindow
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.ActivitySource
import net.evvoro.evvoro.data.enums.StorageSubDir
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType
import net.evvoro.evvoro.presentation.enums.Scene
import net.evvoro.evvoro.presentation.enums.TipElement
import net.evvoro.evvoro.presentation.ui.compose.component.PopoverTip
import net.evvoro.evvoro.presentation.ui.compose.component.SnackbarBox
import net.evvoro.evvoro.presentation.ui.compose.text.toDp
import net.evvoro.evvoro.presentation.ui.fragment.OnlineActivitiesFragment
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.activity
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel
import net.evvoro.evvoro.presentation.viewmodel.AdvertisementViewModel
import net.evvoro.evvoro.presentation.viewmodel.EventBusViewModel
import net.evvoro.evvoro.presentation.viewmodel.FreeOnboardingTaskViewModel
import net.evvoro.evvoro.presentation.viewmodel.NumUnreadNotificationsViewModel
import net.evvoro.evvoro.presentation.viewmodel.OnlineActivityViewModel
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel

object ProfileViewKt {

    /**
     * Opens the full online activities list for the same activity source the section's model was
     * built with. The new fragment is handed to the caller's pushFragment, so this file never
     * touches navigation itself.
     */
    private fun onlineActivitiesFragmentCallback(pushFragment: (Fragment) -> Unit, model: OnlineActivityViewModel) {
        pushFragment(OnlineActivitiesFragment.newInstance(model.activitySource))
    }

    // Re-runs OnlineActivitiesSection when its recompose scope is invalidated.
    private fun onlineActivitiesSectionRestart(
        model: OnlineActivityViewModel,
        modifier: Modifier,
        pushFragment: (Fragment) -> Unit,
        changed: Int,
        composer: Composer,
        recomposeFlags: Int,
    ) {
        // Setting bit 0 of changed forces the re-run to execute its body even when every argument
        // compares equal. The rest of the caller's mask goes through updateChangedFlags before it
        // is reused.
        OnlineActivitiesSection(model, modifier, pushFragment, composer, updateChangedFlags(changed or 1))
    }

    /**
     * Shows a two-item menu at a pixel offset. Each item opens the photo gallery for dir with a
     * different boolean and then dismisses the menu. Bit 3 of defaults means the caller gave no
     * offset, and Offset.Zero is used instead.
     */
    private fun PhotoDropdownMenu(
        model: UserViewModel,
        dir: StorageSubDir,
        expanded: Boolean,
        offset: Offset,
        onDismissRequest: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.startRestartGroup(1070159408)
        var dirty = changed
        // Each parameter owns a pair of bits in changed. When model's pair is zero, the composer
        // compares it and records 4 for changed or 2 for unchanged. Bit 3 selects instance
        // comparison instead of equality.
        if ((changed and 6) == 0) {
            val modelChanged = if ((changed and 8) == 0) composer.changed(model) else composer.changedInstance(model)
            dirty = (if (modelChanged) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            // dir is compared by its ordinal, so passing the same enum constant again never counts
            // as a change.
            dirty = dirty or if (composer.changed(dir.ordinal)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.changed(expanded)) 256 else 128
        }
        val offsetDefaulted = defaults and 8
        // A defaulted offset is marked in its slot without any comparison, because the incoming
        // value is replaced by Offset.Zero below.
        if (offsetDefaulted != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or if (composer.changed(offset)) 2048 else 1024
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or if (composer.changedInstance(onDismissRequest)) 16384 else 8192
        }
        var currentOffset = offset
        // The mask keeps bit 0 and the low bit of each of the five parameter pairs. The unchanged
        // codes 2, 16, 128, 1024 and 8192 add up to 0x2492 (9362). So the body is skipped only
        // when every parameter reads unchanged and no forced run is requested.
        if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
            if (offsetDefaulted != 0) {
                currentOffset = Offset.Zero
            }
            val context = composer.consume(LocalContext)
            // The coroutine scope is created only on the first pass and then read back from the
            // same slot. Clicks therefore launch work in a scope tied to this point in the
            // composition.
            var scopeValue = composer.rememberedValue()
            if (scopeValue === Composer.Empty) {
                scopeValue = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                composer.updateRememberedValue(scopeValue)
            }
            val coroutineScope = scopeValue as CoroutineScope
            // The pixel offset is converted to dp for the menu position.
            val offsetX = currentOffset.x.toDp(composer, 0)
            val offsetY = currentOffset.y.toDp(composer, 0)
            DropdownMenu(
                expanded,
                onDismissRequest,
                null,
                DpOffset(offsetX, offsetY),
                null,
                null,
                rememberComposableLambda(
                    -1893447133,
                    { columnScope: ColumnScope, contentComposer: Composer, contentChanged: Int ->
                        photoDropdownMenuContent(
                            model, dir, context, coroutineScope, onDismissRequest,
                            columnScope, contentComposer, contentChanged,
                        )
                    },
                    composer,
                ),
                composer,
                ((dirty shr 6) and 0xe) or 0x180000 or ((dirty shr 9) and 0x70),
                52,
            )
        } else {
            composer.skipToGroupEnd()
        }
        // The restart lambda captures the offset actually used, which may be Offset.Zero. It also
        // keeps the original defaults mask, so a restart still treats the offset as defaulted.
        val restartOffset = currentOffset
        composer.endRestartGroup()?.updateScope { restartComposer, recomposeFlags ->
            photoDropdownMenuRestart(
                model, dir, expanded, restartOffset, onDismissRequest, changed, defaults,
                restartComposer, recomposeFlags,
            )
        }
    }

    /**
     * Runs inside the menu's column. The check skips the body only when changed has bit 4 set and
     * bit 0 clear.
     */
    private fun photoDropdownMenuContent(
        model: UserViewModel,
        dir: StorageSubDir,
        context: Context,
        coroutineScope: CoroutineScope,
        onDismissRequest: () -> Unit,
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // The first item's click lambda captures five values. It is rebuilt when any of them
            // differs from the previous pass; otherwise the stored lambda is reused, so
            // DropdownMenuItem gets a stable onClick.
            val firstItemInvalid = composer.changedInstance(model) or composer.changed(dir.ordinal) or
                composer.changedInstance(context) or composer.changedInstance(coroutineScope) or
                composer.changed(onDismissRequest)
            // rememberedValue and changed each read the next slot in order. This order of calls
            // must stay the same on every pass, or stored values would be matched with the wrong
            // slots.
            var firstItemClick = composer.rememberedValue()
            if (firstItemInvalid || firstItemClick === Composer.Empty) {
                firstItemClick = { photoDropdownItemCallback(model, dir, context, coroutineScope, onDismissRequest) }
                composer.updateRememberedValue(firstItemClick)
            }
            // The item label comes from a shared singleton lambda. The flags value is passed
            // unchanged on every call.
            DropdownMenuItem(
                firstItemClick as () -> Unit, null, false, null,
                `ComposableSingletons$ProfileViewKt`.INSTANCE.`getLambda$690009184$app_release`(),
                composer, 196608,
            )
            // The same five checks are repeated rather than reused from the first item. Each
            // changed call consumes its own slot, so the second item needs its own comparison
            // results.
            val secondItemInvalid = composer.changedInstance(model) or composer.changed(dir.ordinal) or
                composer.changedInstance(context) or composer.changedInstance(coroutineScope) or
                composer.changed(onDismissRequest)
            var secondItemClick = composer.rememberedValue()
            if (secondItemInvalid || secondItemClick === Composer.Empty) {
                secondItemClick = { photoDropdownItemCallbackTwo(model, dir, context, coroutineScope, onDismissRequest) }
                composer.updateRememberedValue(secondItemClick)
            }
            // The second item differs from the first only in its label and in the false passed to
            // showPhotoGallery.
            DropdownMenuItem(
                secondItemClick as () -> Unit, null, false, null,
                `ComposableSingletons$ProfileViewKt`.INSTANCE.`getLambda$573302807$app_release`(),
                composer, 196608,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Opens the gallery with true, then closes the menu. The menu closes even though the gallery
     * call may start work on coroutineScope that is still running.
     */
    private fun photoDropdownItemCallback(model: UserViewModel, dir: StorageSubDir, context: Context, coroutineScope: CoroutineScope, onDismissRequest: () -> Unit) {
        showPhotoGallery(model, dir, true, context, coroutineScope)
        onDismissRequest()
    }

    /**
     * Opens the gallery with false, then closes the menu in the same order as the first item.
     */
    private fun photoDropdownItemCallbackTwo(model: UserViewModel, dir: StorageSubDir, context: Context, coroutineScope: CoroutineScope, onDismissRequest: () -> Unit) {
        showPhotoGallery(model, dir, false, context, coroutineScope)
        onDismissRequest()
    }

    // Re-runs PhotoDropdownMenu when its recompose scope is invalidated.
    private fun photoDropdownMenuRestart(
        model: UserViewModel,
        dir: StorageSubDir,
        expanded: Boolean,
        offset: Offset,
        onDismissRequest: () -> Unit,
        changed: Int,
        defaults: Int,
        composer: Composer,
        recomposeFlags: Int,
    ) {
        // defaults is passed through unchanged, so an offset that started out defaulted is still
        // replaced by Offset.Zero on the re-run.
        PhotoDropdownMenu(model, dir, expanded, offset, onDismissRequest, composer, updateChangedFlags(changed or 1), defaults)
    }

    /**
     * Wraps the pro onboarding tasks banner in a PopoverTip for
     * TipElement.PRO_ONBOARDING_TASKS_BANNER. The banner itself is drawn by
     * proOnboardingTasksSectionContent inside the tip's content lambda, which receives the
     * BalloonWindow.
     */
    private fun ProOnboardingTasksSectionView(modifier: Modifier, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1750995627)
        val dirty = if ((changed and 6) == 0) {
            (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        // modifier is the only parameter. The body is skipped when its pair reads 2 (unchanged)
        // and bit 0 is clear.
        if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            val context = composer.consume(LocalContext)
            // The popover and the click handler share this one tip element. The handler hides it
            // when the banner is tapped.
            val tipElement: TipElement = TipElement.PRO_ONBOARDING_TASKS_BANNER
            PopoverTip(
                tipElement, null, false, null, null, null, null,
                rememberComposableLambda(
                    -1738363338,
                    { balloonWindow: BalloonWindow, contentComposer: Composer, contentChanged: Int ->
                        proOnboardingTasksSectionContent(modifier, context, tipElement, balloonWindow, contentComposer, contentChanged)
                    },
                    composer,
                ),
                composer, 12582918, 126,
            )
        } else {
            composer.skipToGroupEnd()
        }
        composer.endRestartGroup()?.updateScope { restartComposer, recomposeFlags ->
            proOnboardingTasksSectionRestart(modifier, changed, restartComposer, recomposeFlags)
        }
    }

    private fun proOnboardingTasksSectionContent(
        modifier: Modifier,
        context: Context,
        tipElement: TipElement,
        balloonWindow: BalloonWindow,
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // Clipping comes before clickable, so the click indication is drawn inside the rounded
            // corners of radius_x_large.
            val clippedModifier = modifier.clip(RoundedCornerShape(dimensionResource(R.dimen.radius_x_large, composer)))
            val contextChanged = composer.changedInstance(context)
            var onClick = composer.rememberedValue()
            // Only context is checked. tipElement is the fixed constant chosen above, so the
            // handler needs rebuilding only when context changes.
            if (contextChanged || onClick === Composer.Empty) {
                onClick = { proOnboardingRowClick(tipElement, context) }
                composer.updateRememberedValue(onClick)
            }
            val clickableModifier = clippedModifier.clickable(onClick = onClick as () -> Unit)
            // Box layout node holding the background image and the banner row.
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = materializeModifier(composer, clickableModifier)
            val factory = ComposeUiNode.Constructor
            // On the first pass a new layout node is created; on later passes the existing node is
            // reused. Each Updater.set below writes its value only when the node is new or the
            // value differs.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            androidx.compose.runtime.j_2.J(composer, androidx.compose.ui.node.f_2.k)
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            // The background image uses matchParentSize, so it takes the Box's size without making
            // the Box larger. The Box's size comes from the banner row.
            val painter = painterResource(R.drawable.ic_pro_onboarding_tasks_section_background, composer, 0)
            Image(
                painter, null, BoxScopeInstance.matchParentSize(Modifier), androidx.compose.ui.c_2.v,
                androidx.compose.ui.layout.f_2.a, 0.0f, null, composer, 27704, 96,
            )
            // Horizontal padding is uneven: spacing_2x_large at the start and spacing_x_small at
            // the end. Vertical padding adds spacing_small above and below.
            val rowModifier = Modifier.fillMaxWidth(1.0f)
                .padding(
                    start = dimensionResource(R.dimen.spacing_2x_large, composer),
                    end = dimensionResource(R.dimen.spacing_x_small, composer),
                )
                .padding(vertical = dimensionResource(R.dimen.spacing_small, composer))
            // The row content is a shared singleton lambda. Its children are spaced apart by
            // spacing_large.
            CenterRow(
                rowModifier,
                Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large, composer)),
                `ComposableSingletons$ProfileViewKt`.INSTANCE.`getLambda$1362397120$app_release`(),
                composer, 384, 0,
            )
            // Closes the Box node opened by startReusableNode. Every pass that runs the body must
            // reach both calls as a pair.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Logs the banner click and hides the tip. If the context resolves to an activity, it then
     * opens a bottom sheet that cannot be dragged to dismiss. Without an activity, only the log
     * and the hide happen.
     */
    private fun proOnboardingRowClick(tipElement: TipElement, context: Context) {
        AnalyticsManager.logEvent(AnalyticsEvent.PRO_ONBOARDING_TASKS_BANNER_CLICK)
        tipElement.setVisible(false)
        val activity = context.activity
        if (activity != null) {
            activity.showBottomSheet(
                dismissType = BottomSheetDismissType.DisableDragToDismiss(true),
                content = `ComposableSingletons$ProfileViewKt`.INSTANCE.`getLambda$_258497905$app_release`(),
            )
        }
    }

    // Re-runs ProOnboardingTasksSectionView when its recompose scope is invalidated.
    private fun proOnboardingTasksSectionRestart(modifier: Modifier, changed: Int, composer: Composer, recomposeFlags: Int) {
        ProOnboardingTasksSectionView(modifier, composer, updateChangedFlags(changed or 1))
    }

    /**
     * The entry point for the profile screen. composer has a nullable type but is required: a null
     * composer throws at the non-null assertion below.
     */
    @JvmStatic
    fun ProfileView(
        modifier: Modifier,
        pushFragment: (Fragment) -> Unit,
        showBottomSheet: (com.google.android.material.bottomsheet.m_2) -> Unit,
        composer: Composer?,
        changed: Int,
    ) {
        val currentComposer = composer!!
        currentComposer.startRestartGroup(-1753498203)
        var dirty = if ((changed and 6) == 0) {
            (if (currentComposer.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (currentComposer.changedInstance(pushFragment)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (currentComposer.changedInstance(showBottomSheet)) 256 else 128
        }
        // 146 is 2 + 16 + 128, the unchanged codes for modifier, pushFragment and showBottomSheet.
        // The body is skipped only when all three read unchanged and bit 0 is clear.
        if (currentComposer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val context = currentComposer.consume(LocalContext)
            // Each view model is created once on the first composition and read back from its slot
            // on every later pass. These blocks must keep their order and must never become
            // conditional, or each slot would hand back the wrong object.
            var userViewModelValue = currentComposer.rememberedValue()
            if (userViewModelValue === Composer.Empty) {
                userViewModelValue = UserViewModel(true)
                currentComposer.updateRememberedValue(userViewModelValue)
            }
            val userViewModel = userViewModelValue as UserViewModel
            var freeOnboardingValue = currentComposer.rememberedValue()
            if (freeOnboardingValue === Composer.Empty) {
                freeOnboardingValue = FreeOnboardingTaskViewModel()
                currentComposer.updateRememberedValue(freeOnboardingValue)
            }
            val freeOnboardingTaskViewModel = freeOnboardingValue as FreeOnboardingTaskViewModel
            var unreadNotificationsValue = currentComposer.rememberedValue()
            if (unreadNotificationsValue === Composer.Empty) {
                unreadNotificationsValue = NumUnreadNotificationsViewModel()
                currentComposer.updateRememberedValue(unreadNotificationsValue)
            }
            val numUnreadNotificationsViewModel = unreadNotificationsValue as NumUnreadNotificationsViewModel
            var activitiesValue = currentComposer.rememberedValue()
            if (activitiesValue === Composer.Empty) {
                activitiesValue = ActivitiesViewModel()
                currentComposer.updateRememberedValue(activitiesValue)
            }
            val activitiesViewModel = activitiesValue as ActivitiesViewModel
            var eventBusValue = currentComposer.rememberedValue()
            if (eventBusValue === Composer.Empty) {
                eventBusValue = EventBusViewModel()
                currentComposer.updateRememberedValue(eventBusValue)
            }
            val eventBusViewModel = eventBusValue as EventBusViewModel
            var onlineActivityValue = currentComposer.rememberedValue()
            if (onlineActivityValue === Composer.Empty) {
                // This model is built with ActivitySource.Joined, the context consumed above, and
                // a page size of 3. It is the model whose isRefreshing feeds the pull indicator.
                onlineActivityValue = OnlineActivityViewModel(ActivitySource.Joined, context, pageSize = 3)
                currentComposer.updateRememberedValue(onlineActivityValue)
            }
            val onlineActivityViewModel = onlineActivityValue as OnlineActivityViewModel
            var advertisementValue = currentComposer.rememberedValue()
            if (advertisementValue === Composer.Empty) {
                advertisementValue = AdvertisementViewModel(listOf(Scene.PROFILE_BANNER))
                currentComposer.updateRememberedValue(advertisementValue)
            }
            val advertisementViewModel = advertisementValue as AdvertisementViewModel
            var snackbarValue = currentComposer.rememberedValue()
            if (snackbarValue === Composer.Empty) {
                // Holds the snackbar currently shown, with null meaning none. The same state
                // object goes to profileViewSnackbar and to the content lambda.
                snackbarValue = mutableStateOf<SnackbarData?>(null)
                currentComposer.updateRememberedValue(snackbarValue)
            }
            val snackbarState = snackbarValue as MutableState<SnackbarData?>
            // The list's scroll position survives recomposition. It is also captured by the
            // lifecycle effect.
            val lazyListState: LazyListState = rememberLazyListState(currentComposer)
            var scopeValue = currentComposer.rememberedValue()
            if (scopeValue === Composer.Empty) {
                scopeValue = createCompositionCoroutineScope(EmptyCoroutineContext, currentComposer)
                currentComposer.updateRememberedValue(scopeValue)
            }
            val coroutineScope = scopeValue as CoroutineScope
            // The refresh lambda captures seven values. It is rebuilt when any captured instance
            // differs from the previous pass, so it never calls into a replaced model.
            val refreshInvalid = currentComposer.changedInstance(userViewModel) or
                currentComposer.changedInstance(freeOnboardingTaskViewModel) or
                currentComposer.changedInstance(numUnreadNotificationsViewModel) or
                currentComposer.changedInstance(activitiesViewModel) or
                currentComposer.changedInstance(onlineActivityViewModel) or
                currentComposer.changedInstance(context) or
                currentComposer.changedInstance(advertisementViewModel)
            var refreshValue = currentComposer.rememberedValue()
            if (refreshInvalid || refreshValue === Composer.Empty) {
                refreshValue = {
                    refreshProfile(
                        userViewModel, freeOnboardingTaskViewModel, numUnreadNotificationsViewModel,
                        activitiesViewModel, onlineActivityViewModel, context, advertisementViewModel,
                    )
                }
                currentComposer.updateRememberedValue(refreshValue)
            }
            val refresh = refreshValue as () -> Unit
            val lifecycleOwner = currentComposer.consume(LocalLifecycleOwner)
            // The effect lambda is rebuilt when any of its ten captured values changes.
            // DisposableEffect restarts only when lifecycleOwner changes: then the old effect is
            // disposed and profileViewLifecycleEffect runs again. A rebuilt lambda on its own does
            // not restart the effect.
            val effectInvalid = currentComposer.changedInstance(userViewModel) or
                currentComposer.changedInstance(freeOnboardingTaskViewModel) or
                currentComposer.changedInstance(numUnreadNotificationsViewModel) or
                currentComposer.changedInstance(activitiesViewModel) or
                currentComposer.changedInstance(eventBusViewModel) or
                currentComposer.changed(lazyListState) or
                currentComposer.changedInstance(coroutineScope) or
                currentComposer.changed(refresh) or
                currentComposer.changedInstance(onlineActivityViewModel) or
                currentComposer.changedInstance(advertisementViewModel)
            var effectValue = currentComposer.rememberedValue()
            if (effectInvalid || effectValue === Composer.Empty) {
                effectValue = { effectScope: DisposableEffectScope ->
                    profileViewLifecycleEffect(
                        userViewModel, freeOnboardingTaskViewModel, numUnreadNotificationsViewModel,
                        activitiesViewModel, eventBusViewModel, onlineActivityViewModel, advertisementViewModel,
                        lazyListState, coroutineScope, refresh, effectScope,
                    )
                }
                currentComposer.updateRememberedValue(effectValue)
            }
            DisposableEffect(
                lifecycleOwner,
                effectValue as DisposableEffectScope.() -> DisposableEffectResult,
                currentComposer,
            )
            // The pull indicator is shown while any of these six models reports refreshing. The
            // flags are read during composition, so a change in them shows up only after a
            // recomposition.
            val isRefreshing = userViewModel.isRefreshing() || freeOnboardingTaskViewModel.isRefreshing() ||
                numUnreadNotificationsViewModel.isRefreshing() || activitiesViewModel.isRefreshing() ||
                onlineActivityViewModel.isRefreshing() || advertisementViewModel.isRefreshing()
            val refreshChanged = currentComposer.changed(refresh)
            var onRefreshValue = currentComposer.rememberedValue()
            // onRefresh wraps refresh in another lambda, rebuilt only when refresh itself changes.
            // This keeps the pull state's callback stable between passes.
            if (refreshChanged || onRefreshValue === Composer.Empty) {
                onRefreshValue = { refresh() }
                currentComposer.updateRememberedValue(onRefreshValue)
            }
            val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefreshValue as () -> Unit, currentComposer)
            // pullRefresh covers the whole box, so a pull anywhere on the screen can trigger
            // refresh. The content lambda receives both pullRefreshState and isRefreshing, so the
            // indicator can be drawn there.
            SnackbarBox(
                modifier.fillMaxSize().pullRefresh(pullRefreshState, true),
                androidx.compose.ui.c_2.c,
                profileViewSnackbar(snackbarState),
                null,
                rememberComposableLambda(
                    1079227141,
                    { boxScope: BoxScope, contentComposer: Composer, contentChanged: Int ->
                        profileViewContent(
                            lazyListState, userViewModel, pushFragment, freeOnboardingTaskViewModel,
                            advertisementViewModel, showBottomSheet, activitiesViewModel, onlineActivityViewModel,
                            numUnreadNotificationsViewModel, isRefreshing, pullRefreshState, snackbarState,
                            boxScope, contentComposer, contentChanged,
                        )
                    },
                    currentComposer,
                ),
                currentComposer,
                27696,
                0,
            )
        } else {
            currentComposer.skipToGroupEnd()
        }
        // The restart lambda captures pushFragment and showBottomSheet exactly as given, so a
        // re-run reuses the same callbacks.
        currentComposer.endRestartGroup()?.updateScope { restartComposer, recomposeFlags ->
            profileViewRestart(modifier, pushFragment, showBottomSheet, changed, restartComposer, recomposeFlags)
        }
    }

    // Re-runs ProfileView when its recompose scope is invalidated.
    private fun profileViewRestart(
        modifier: Modifier,
        pushFragment: (Fragment) -> Unit,
        showBottomSheet: (com.google.android.material.bottomsheet.m_2) -> Unit,
        changed: Int,
        composer: Composer,
        recomposeFlags: Int,
    ) {
        // Passes the caller's original changed mask, not dirty. With bit 0 set, the re-run always
        // executes the body.
        ProfileView(modifier, pushFragment, showBottomSheet, composer, updateChangedFlags(changed or 1))
    }
}

/*
 * Shows one stored activity on a Compose screen and passes navigation, media display, upload and
 * menu toggling back to this fragment through callbacks. newInstance puts the activity ID and a
 * finish-hike flow into the arguments. onCreate reads them into the view model and a field, and
 * onViewCreated then shows the safety-watch dialog for that flow. onStart and onStop pair the view
 * model's subscription with, from API 34, a screen-capture callback. Uploading first makes the
 * user choose a privacy when none is set, saves the choice, then tries the upload again.
 */
package net.evvoro.evvoro.presentation.ui.fragment.activity

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.view.MenuProvider

import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.extensions.userFriendlyMessage
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.domain.enums.Privacy
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.ActivityPrivacyEditorScenario
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.enums.FinishHikeFlow
import net.evvoro.evvoro.presentation.ui.compose.activity.ActivityDetailsView
import net.evvoro.evvoro.presentation.ui.compose.activity.ActivityPrivacyEditorView
import net.evvoro.evvoro.presentation.ui.compose.activity.ActivitySharingView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.inflateWithTint
import net.evvoro.evvoro.presentation.util.extensions.safeRemoveMenuProvider
import net.evvoro.evvoro.presentation.util.extensions.safeShowWarningDialog
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safeShowActivityImageEditorDialog
import net.evvoro.evvoro.presentation.util.extensions.safeShowSafetyWatchMessageDialog
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel

class ActivityDetailsFragment : ComposableBaseFragment() {
    /**
     * The fragment builds and owns this view model itself, with syncFromServer set to true.
     */
    private val activityViewModel = ActivityViewModel(syncFromServer = true)
    /**
     * Stays NONE unless onCreate finds a flow in the arguments.
     */
    private var finishHikeFlow = FinishHikeFlow.NONE

    // Screen capture callback, only available from API 34.
    private val screenCaptureCallback = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        Activity.ScreenCaptureCallback {
            // A capture opens the image editor only while this fragment is the current one on the
            // navigation stack and the activity was not imported.
            if (fragmentNavigation?.currentFragment() == this && !activityViewModel.activity.imported)
                safeShowActivityImageEditorDialog(activityViewModel)
        }
    } else null

    private fun setMenuProviderIfNeed() {
        // This guard keeps repeated calls from Compose and onViewCreated from adding a second
        // provider.
        if (null != menuProvider) return
        menuProvider = object : MenuProvider {
            override fun onCreateMenu(
                menu: Menu,
                menuInflater: MenuInflater,
            ) {
                checkIfFragmentAttached {
                    menuInflater.inflateWithTint(
                        R.menu.menu_activity_details, menu, this
                    )
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.menu_item_share -> {
                        showBottomSheet { hideBottomSheet, _ ->
                            ActivitySharingView(activityViewModel, hideBottomSheet)
                        }
                    }
                }
                // Every item returns false, share included, so the selection is never reported as
                // consumed.
                return false
            }
        }
    }

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        // The callbacks are positional, so their order must match ActivityDetailsView's
        // parameters. The last one adds the menu on true and removes it on false.
        ActivityDetailsView(
            activityViewModel,
            Modifier.fillMaxSize().padding(contentPadding),
            { fragmentNavigation?.pushFragment(it) },
            { fragmentNavigation?.popFragment() },
            { fragmentNavigation?.popFragmentToRoot(true) },
            { uri, options -> show(uri, options) },
            { upload() },
            { showMenu ->
                if (showMenu) {
                    setMenuProviderIfNeed()
                } else {
                    // Clearing the field after removal lets a later true call build a new provider
                    // through setMenuProviderIfNeed.
                    menuProvider?.let {
                        safeRemoveMenuProvider(it)
                        menuProvider = null
                    }
                }
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /* handle instance arguments */
        arguments?.let {
            // API 33 and above use the typed getParcelable, and older versions cast the untyped
            // result. A missing key, a wrong type or a thrown exception all give NONE.
            finishHikeFlow = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(
                    BundleKey.FINISH_HIKE_FLOW.key,
                    FinishHikeFlow::class.java
                )
                else it.getParcelable<Parcelable>(
                    BundleKey.FINISH_HIKE_FLOW.key
                ) as? FinishHikeFlow
            } catch (e: Exception) {
                Log.e(it.TAG, "$e")
                null
            } ?: FinishHikeFlow.NONE

            // When no ID was passed, the view model gets PreferenceValue.NULL_ID.value.
            activityViewModel.initActivityID = it.getLong(
                BundleKey.ACTIVITY_ID.key,
                PreferenceValue.NULL_ID.value
            )
        }
    }

    override fun bottomNavigationViewVisibility(): Int {
        // Hides the bottom navigation for as long as this screen is shown.
        return View.GONE
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        // Only finish-hike-flow events get handled here, and every other event reaches just the
        // base class.
        if (event is MessageEvent.MessageFinishHikeFlow) {
            safeShowSafetyWatchMessageDialog(event.finishHikeFlow)
        }
    }

    private fun upload() {
        // Runs on every call to upload, including the repeat call made after a privacy is saved.
        AnalyticsManager.logEvent(
            AnalyticsEvent.ACTIVITY_UPLOAD,
            mapOf(AnalyticsEventParameter.ACTIVITY.value to activityViewModel.activity.requiredName)
        )
        // With no privacy chosen, the upload waits behind an editor sheet that cannot be dragged
        // away. Otherwise the view model uploads directly.
        if (activityViewModel.activity.privacyEnum == Privacy.NOT_SELECTED) {
            showBottomSheet(
                dismissType = BottomSheetDismissType.DisableDragToDismiss(false),
            ) { hideBottomSheet, _ ->
                ActivityPrivacyEditorView(
                    activityViewModel.activity.privacyEnum,
                    ActivityPrivacyEditorScenario.ACTIVITY,
                    false,
                ) { privacy, shouldUpload ->
                    if (shouldUpload) {
                        activityViewModel.activity.privacyEnum = privacy
                        // Once the save succeeds, upload() runs again, and with the privacy now
                        // set it goes on to activityViewModel.upload(). A failed save shows a
                        // warning and does not upload.
                        activityViewModel.upsert(
                            onSuccess = { upload() },
                            onError = {
                                safeShowWarningDialog(
                                    safeGetString(R.string.alert_view_title_unable_to_add_or_update_activity),
                                    it.userFriendlyMessage
                                )
                            },
                        )
                    }
                    // The sheet closes whether or not the user chose to upload.
                    hideBottomSheet()
                }
            }
        } else activityViewModel.upload()
    }

    override fun onStart() {
        super.onStart()
        // Subscribing here and unsubscribing in onStop limits updates to the time the fragment is
        // started.
        activityViewModel.subscribe()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            screenCaptureCallback?.let {
                // The callback runs on the main executor, so it can open a dialog directly. onStop
                // unregisters it.
                requireActivity().registerScreenCaptureCallback(
                    requireActivity().mainExecutor, it
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        activityViewModel.unsubscribe()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            screenCaptureCallback?.let { requireActivity().unregisterScreenCaptureCallback(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The menu is added here only if the activity is already loaded. Otherwise the Compose
        // callback adds it later.
        if (!activityViewModel.activity.isEmpty()) {
            setMenuProviderIfNeed()
        }
        // Runs every time the view is created, using the flow read in onCreate.
        safeShowSafetyWatchMessageDialog(finishHikeFlow)
    }

    companion object {
        fun newInstance(
            activityID: Long,
            finishHikeFlow: FinishHikeFlow = FinishHikeFlow.NONE,
        ) = ActivityDetailsFragment().apply {
            val args = Bundle()
            args.putLong(
                BundleKey.ACTIVITY_ID.key,
                activityID
            )
            // Takes the BundleKey itself, and onCreate reads the value back under
            // BundleKey.FINISH_HIKE_FLOW.key.
            args.safePutParcelable(
                BundleKey.FINISH_HIKE_FLOW,
                finishHikeFlow
            )
            // The arguments are set before the fragment is attached, so onCreate can read them.
            arguments = args
        }
    }
}

/*
 * Extension functions that let any Fragment show dialogs, pickers and Compose bottom sheets,
 * exchange fragment results, manage menu providers and fetch view models without crashing when it
 * is detached. Nearly every helper passes its work through checkIfFragmentAttached, which runs the
 * block with the fragment's context only while the fragment is added and logs an error otherwise.
 * Dialogs are shown on the parentFragmentManager. Bottom sheets are Compose views added to the
 * container found by getContentView. The pickers build a list of labels, show it through
 * safeShowSingleChoiceItemsDialog, and pass the chosen index back to the caller.
 */
package net.evvoro.evvoro.presentation.util.extensions

import android.content.Context
import android.content.DialogInterface
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.core.view.MenuProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.local.location.LocationHelper
import net.evvoro.evvoro.data.remote.dto.ExchangeRates
import net.evvoro.evvoro.data.remote.dto.GearCategory
import net.evvoro.evvoro.data.remote.dto.GearList
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.domain.enums.ProFeature
import net.evvoro.evvoro.domain.enums.Weather
import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType
import net.evvoro.evvoro.presentation.enums.FinishHikeFlow
import net.evvoro.evvoro.presentation.model.AlertDialogAction
import net.evvoro.evvoro.presentation.ui.compose.activity.ActivityImageEditorScaffoldView
import net.evvoro.evvoro.presentation.ui.compose.pricing.ProFeatureIntroductionView
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.RecordEditorRootFragment
import net.evvoro.evvoro.presentation.ui.fragment.dialog.DateTimePickerDialogFragment
import net.evvoro.evvoro.presentation.ui.fragment.dialog.MaterialAlertDialogFragment
import net.evvoro.evvoro.presentation.ui.fragment.dialog.NumberPickerDialogFragment
import net.evvoro.evvoro.presentation.ui.fragment.dialog.SingleChoiceItemsDialogFragment
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.Date

/**
 * Guards an operation that needs a live context. When the fragment is not added, the block is
 * skipped, nothing is returned and only a log line records the skip.
 */
fun Fragment.checkIfFragmentAttached(operation: Context.() -> Unit) {
    if (isAdded && context != null) {
        operation(requireContext())
    } else {
        Log.e(TAG, "Fragment $this not attached to a context.")
    }
}

// Prefers the content view of an enclosing dialog so that overlays appear above it.
fun Fragment.getContentView(): ViewGroup? {
    // The activity's view is the fallback. A DialogFragment receiver replaces it, and a
    // DialogFragment parent is checked last, so a parent dialog wins over both. The result is null
    // only when every candidate yields null.
    var view: ViewGroup? = activity?.getContentView()
    if (this is DialogFragment) {
        view = this.getContentView()
    }
    val fragment = parentFragment
    if (fragment is DialogFragment) {
        view = fragment.getContentView()
    }
    return view
}

inline fun <reified T : ViewModel> Fragment.getViewModel(): T {
    // Scoped to this fragment's own ViewModelStore, so repeated calls for the same T return one
    // instance that lives as long as the fragment, separate from any activity-scoped instance.
    return ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras).get(T::class.java)
}

fun Fragment.safeAddMenuProvider(provider: MenuProvider) {
    checkIfFragmentAttached {
        // Binding to viewLifecycleOwner at RESUMED shows the menu items only while the view is
        // resumed and drops the provider when the view is destroyed. This must therefore run while
        // the fragment has a view, or viewLifecycleOwner throws.
        requireActivity().addMenuProvider(provider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}

fun Fragment.safeGetString(@StringRes resId: Int, vararg formatArgs: Any): String {
    // Returns an empty string instead of throwing when detached, so text built while detaching
    // comes out blank rather than crashing.
    return if (isAdded && context != null) {
        // Without arguments the text is taken as it stands, as getString(resId) does (a "%s" stays).
        if (formatArgs.isEmpty()) getString(resId) else getString(resId, *formatArgs)
    } else {
        Log.e(TAG, "Fragment $this not attached to a context.")
        ""
    }
}

fun Fragment.safeRemoveMenuProvider(provider: MenuProvider) {
    checkIfFragmentAttached {
        requireActivity().removeMenuProvider(provider)
    }
}

fun Fragment.safeSetFragmentResult(requestKey: String, result: Bundle) {
    checkIfFragmentAttached {
        // The result goes to the parent FragmentManager, so only listeners registered on that same
        // manager under the same requestKey receive it.
        parentFragmentManager.setFragmentResult(requestKey, result)
    }
}

fun Fragment.safeSetFragmentResultListener(requestKey: String, listener: (String, Bundle) -> Unit) {
    checkIfFragmentAttached {
        // This fragment is the listener's lifecycle owner, so results are delivered once it is
        // started and the listener is cleared when it is destroyed.
        parentFragmentManager.setFragmentResultListener(requestKey, this@safeSetFragmentResultListener, listener)
    }
}

fun Fragment.safeShowActivityImageEditorDialog(activityViewModel: ActivityViewModel) {
    // Unlike its neighbours this has no attached check of its own. Detached calls still get blank
    // strings from safeGetString.
    MaterialAlertDialogFragment.safeShow(
        parentFragmentManager,
        title = safeGetString(R.string.alert_view_title_share_the_activity_through_activity_image),
        message = safeGetString(R.string.alert_view_message_share_the_activity_through_activity_image),
        positiveAction = AlertDialogAction(
            safeGetString(R.string.alert_view_action_preview_activity_image),
            {
                // The sheet is opened from this fragment, not from the alert dialog, and users
                // cannot drag it away, so it closes only through hideBottomSheet.
                showBottomSheet(
                    dismissType = BottomSheetDismissType.DisableDragToDismiss(false)
                ) { hideBottomSheet, _ ->
                    ActivityImageEditorScaffoldView(
                        activityViewModel = activityViewModel,
                        modifier = Modifier.fullPageSheet(),
                        hideBottomSheet = hideBottomSheet
                    )
                }
                true
            }
        ),
        negativeAction = AlertDialogAction(safeGetString(R.string.general_cancel))
    )
}

fun Fragment.safeShowAlertDialog(
    title: CharSequence,
    message: CharSequence = "",
    iconId: Int? = null,
    positiveAction: AlertDialogAction = AlertDialogAction(),
    negativeAction: AlertDialogAction? = null,
    neutralAction: AlertDialogAction? = null
) {
    checkIfFragmentAttached {
        // The three optional actions stay null unless given, so by default only the positive
        // action is passed.
        MaterialAlertDialogFragment.safeShow(parentFragmentManager, title, message, iconId, positiveAction, negativeAction, neutralAction)
    }
}

fun Fragment.safeShowCurrencyDialog(
    selectedCurrencyCode: String,
    onClickListener: (dialog: DialogInterface, currencyCode: String) -> Unit
) {
    // Both the list order and the meaning of each index come from the key order of the rates map.
    val exchangeRates = ExchangeRates.allRates
    val currencyCodes = exchangeRates.rates.keys.toList()
    // indexOf yields -1 when the code is not among the rate keys, and that value is passed on
    // unchanged as the selection.
    val selectedCurrencyIndex = currencyCodes.indexOf(selectedCurrencyCode)
    safeShowSingleChoiceItemsDialog(
        title = "",
        items = currencyCodes,
        selectedItemIndex = selectedCurrencyIndex
    ) { dialog, index ->
        onClickListener(dialog, currencyCodes[index])
    }
}

fun Fragment.safeShowDateTimePickerDialog(
    title: String = "",
    message: String = "",
    displayDate: Date = Date(),
    timeInitialDate: Date? = null,
    maxDate: Date? = null,
    is24HourView: Boolean = true,
    onClickListener: (calendar: Calendar) -> Unit
) {
    checkIfFragmentAttached {
        // Only forwards the arguments. A null timeInitialDate or maxDate is passed as null
        // unchanged.
        DateTimePickerDialogFragment.safeShow(
            parentFragmentManager,
            title,
            message,
            displayDate,
            timeInitialDate,
            maxDate,
            is24HourView,
            onClickListener
        )
    }
}

fun Fragment.safeShowGearCategoryDialog(
    gearCategories: List<GearCategory>,
    selectedCategoryIndex: Int,
    onClickListener: (dialog: DialogInterface, which: Int) -> Unit
) {
    // requireContext runs while the labels are built, before the attached check inside the called
    // helper. This must therefore be called while attached, or it throws.
    safeShowSingleChoiceItemsDialog(
        title = "",
        items = gearCategories
            .map { it.l10nName(requireContext()) },
        selectedItemIndex = selectedCategoryIndex,
        onClickListener = onClickListener
    )
}

fun Fragment.safeShowGearListsDialog(
    gearLists: List<GearList>,
    selectedGearListIndex: Int,
    onClickListener: (dialog: DialogInterface, which: Int) -> Unit
) {
    safeShowSingleChoiceItemsDialog(
        title = "",
        items = listOf(safeGetString(R.string.general_not_selected)) + gearLists
            .map { it.name },
        selectedItemIndex = selectedGearListIndex,
        onClickListener = onClickListener
    )
}

fun Fragment.safeShowLocationRequestMessageDialog() {
    checkIfFragmentAttached {
        MaterialAlertDialogFragment.safeShowLocationRequestMessage(parentFragmentManager, this)
    }
}

/**
 * Defaults give a range of 0 to 10000 starting at 0. The picker's handling of currentIndex outside
 * the range is not decided here.
 */
fun Fragment.safeShowNumberPickerDialog(
    title: String = "",
    currentIndex: Int = 0,
    minIndex: Int = 0,
    maxIndex: Int = 10000,
    unit: String = "",
    onClickListener: (which: Int) -> Unit
) {
    checkIfFragmentAttached {
        NumberPickerDialogFragment.safeShow(
            parentFragmentManager,
            title,
            currentIndex,
            minIndex,
            maxIndex,
            unit,
            onClickListener
        )
    }
}

fun Fragment.safeShowRecordEditor(
    type: Long,
    _fragmentNavigation: BaseFragment.FragmentNavigation?,
    id: Long = PreferenceValue.NULL_ID.value,
    hid: Long = PreferenceValue.NULL_ID.value,
    recordMessage: String = "",
    location: Location? = LocationHelper.getLastLocation(),
    finishHikeFlow: FinishHikeFlow = FinishHikeFlow.NONE
) {
    checkIfFragmentAttached {
        // If authorization returns false the editor is never created. The title and message passed
        // are the texts for adding or editing a waypoint without being logged in.
        if (!User.authorization(
                parentFragmentManager,
                safeGetString(R.string.alert_view_title_unable_to_add_or_update_waypoint),
                safeGetString(R.string.alert_view_message_please_log_in_first_to_add_or_edit_this_waypoint),
                this,
                _fragmentNavigation
            )
        ) {
            return@checkIfFragmentAttached
        }
        RecordEditorRootFragment.newInstance(
            hid, id, recordMessage, type, location, finishHikeFlow
        ).safeShow(parentFragmentManager)
    }
}

fun Fragment.safeShowSafetyWatchMessageDialog(finishHikeFlow: FinishHikeFlow) {
    // Only the two safety-watch flows show anything. Every other FinishHikeFlow value returns
    // silently.
    when (finishHikeFlow) {
        FinishHikeFlow.FINISH_WITH_SEND_SAFE_MESSAGE -> {
            // The parent is handed over as the fragment to dismiss, and the safe cast makes it
            // null when the parent is not a DialogFragment.
            safeShowSendSafeMessageDialog(false, parentFragment as? DialogFragment)
        }
        FinishHikeFlow.FINISH_WITH_SAFETY_WATCH_OUT_OF_SYNC -> {
            safeShowAlertDialog(
                title = getString(R.string.alert_view_title_safety_watch_is_out_of_sync),
                message = getString(R.string.alert_view_message_safety_watch_is_out_of_sync)
            )
        }
        else -> return
    }
}

fun Fragment.safeShowSendSafeMessageDialog(isEmergencyMessage: Boolean, dismissFragment: DialogFragment?) {
    checkIfFragmentAttached {
        MaterialAlertDialogFragment.safeShowSendSafeMessage(
            parentFragmentManager,
            this,
            isEmergencyMessage,
            dismissFragment
        )
    }
}

fun Fragment.safeShowSingleChoiceItemsDialog(
    title: String,
    subtitle: String = "",
    items: List<String>,
    selectedItemIndex: Int,
    onClickListener: (dialog: DialogInterface, which: Int) -> Unit
) {
    checkIfFragmentAttached {
        // selectedItemIndex and the listener's which both index into items, so callers that
        // reorder or prefix items must translate indices themselves.
        SingleChoiceItemsDialogFragment.safeShow(
            parentFragmentManager,
            title,
            subtitle,
            items,
            selectedItemIndex,
            onClickListener
        )
    }
}

fun Fragment.safeShowSuccessDialog(
    title: CharSequence,
    message: CharSequence = "",
    positiveAction: AlertDialogAction = AlertDialogAction()
) {
    checkIfFragmentAttached {
        MaterialAlertDialogFragment.safeShowSuccess(parentFragmentManager, title, message, positiveAction)
    }
}

fun Fragment.safeShowWarningDialog(
    title: CharSequence,
    message: CharSequence = "",
    positiveAction: AlertDialogAction = AlertDialogAction(),
    negativeAction: AlertDialogAction? = null
) {
    checkIfFragmentAttached {
        MaterialAlertDialogFragment.safeShowWarning(parentFragmentManager, title, message, positiveAction, negativeAction)
    }
}

fun Fragment.safeShowWeatherDialog(
    weather: Weather = Weather.CLEAR,
    onClickListener: (dialog: DialogInterface, which: Int) -> Unit
) {
    // The weather enum's index must match the order of the string array, since it selects the
    // pre-checked row. Reading resources requires the fragment to be attached.
    val list = resources.getStringArray(R.array.weather).toList()
    safeShowSingleChoiceItemsDialog(
        title = "",
        items = list,
        selectedItemIndex = weather.index,
        onClickListener = onClickListener
    )
}

// Adds a compose-hosted bottom sheet on top of the current content view.
fun Fragment.showBottomSheet(
    sheetShape: Shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
    @ColorRes containerColor: Int = R.color.bg_system,
    dismissType: BottomSheetDismissType = BottomSheetDismissType.DragToDismiss(true, true),
    dismissFragmentsOnHidden: Boolean = false,
    onDismissed: (() -> Unit)? = null,
    content: @Composable (hideBottomSheet: () -> Unit, onDismissTypeChange: (BottomSheetDismissType) -> Unit) -> Unit
) {
    // Nothing is shown when no content view is found.
    getContentView()?.composeBottomSheet(sheetShape, containerColor, dismissType, onDismissed, content)
}

fun Fragment.showProFeatureIntroductionView(proFeature: ProFeature, onRequestProAccount: (() -> Unit)? = null) {
    // The pro-account callback is handed to the sheet as its dismiss callback, and drag-to-dismiss
    // is turned off.
    showBottomSheet(dismissType = BottomSheetDismissType.DisableDragToDismiss(true), onDismissed = onRequestProAccount) { hideBottomSheet, _ ->
        ProFeatureIntroductionView(
            proFeature = proFeature,
            hideBottomSheet = hideBottomSheet
        )
    }
}

fun Fragment.switchTabInMainActivity(
    itemId: Int,
    pushFragments: List<Fragment> = emptyList(),
    completion: (() -> Unit)? = null
) {
    // The switch is only posted to the default EventBus. No attachment check applies, and the tab
    // change, pushed fragments and completion depend entirely on whichever subscriber is
    // registered.
    EventBus.getDefault().post(MessageEvent.MessageSwitchTab(itemId, pushFragments, completion))
}

@get:JvmName("contentViewOf")
val Fragment.contentView: ViewGroup? get() = getContentView()

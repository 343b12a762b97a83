/*
 * Shows a single modal alert dialog with up to three buttons, built from a title, a message, an
 * optional icon and button actions. The companion's safeShow entry points dismiss whichever dialog
 * the companion last showed, then call newInstance to build a fragment. newInstance puts the texts
 * in the arguments Bundle and stores the actions in a shared map keyed by that Bundle's hash code.
 * onCreate reads both back, onCreateDialog turns them into buttons, and onDismiss removes the map
 * entry unless the host is changing configuration. The preset helpers (activation, login,
 * location request, safety watch, success, warning) only pick strings, icons and actions before
 * delegating to safeShow.
 */
package net.evvoro.evvoro.presentation.ui.fragment.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.model.AlertDialogAction
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment
import net.evvoro.evvoro.presentation.ui.fragment.ProgressWebViewFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.AccountRootFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.RecordEditorRootFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.SafetyWatchSendLocationRootFragment
import net.evvoro.evvoro.presentation.util.extensions.safeShow

/**
 * Cannot be cancelled by back press or an outside tap, so the user must pick one of the buttons.
 */
class MaterialAlertDialogFragment : DialogFragment() {

    /**
     * Empty until onCreate reads the arguments, and stays empty when no arguments were set.
     */
    private var title: CharSequence = ""
    private var message: CharSequence = ""
    /**
     * Taken from the arguments in onCreate and given to the builder as the dialog icon.
     */
    private var drawableID: Int? = null
    /**
     * Always present, so the dialog always has a positive button, even when the action map has no
     * entry.
     */
    private var positiveAction: AlertDialogAction = AlertDialogAction()
    /**
     * Null means the builder adds no negative button.
     */
    private var negativeAction: AlertDialogAction? = null
    /**
     * Null means the builder adds no neutral button.
     */
    private var neutralAction: AlertDialogAction? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments are missing, every field keeps its default: empty texts and a single
        // default positive action.
        arguments?.let {
            title = it.getCharSequence(BundleKey.TITLE.key) ?: ""
            message = it.getCharSequence(BundleKey.MESSAGE.key) ?: ""
            drawableID = it.getInt(BundleKey.DRAWABLE_ID.key)
            
            // The key must be the hash of the same Bundle instance newInstance stored. A miss
            // leaves the default actions in place.
            val actions = actionsMap[it.hashCode()]
            if (actions != null) {
                positiveAction = actions.first
                negativeAction = actions.second
                neutralAction = actions.third
            }
        }
    }

    /**
     * Runs after onCreate, so the fields already hold the values from the arguments and the action
     * map.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both the fragment and the builder are made non-cancelable. The fragment flag covers back
        // presses and outside taps on the created dialog.
        this.isCancelable = false
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.HBTheme_MaterialAlertDialog).apply {
            setCancelable(false)
            // The Boolean returned by an action is ignored here. Tapping any button still closes
            // the dialog through the builder's normal behaviour.
            setPositiveButton(this@MaterialAlertDialogFragment.positiveAction.text) { _, _ ->
                this@MaterialAlertDialogFragment.positiveAction.action.invoke()
            }
            // Blank strings are skipped rather than set, so the dialog shows no empty title area
            // or message area.
            if (title.isNotBlank()) setTitle(title)
            if (message.isNotBlank()) setMessage(message)
            drawableID?.let { setIcon(it) }
            negativeAction?.let {
                setNegativeButton(it.text) { _, _ -> it.action.invoke() }
            }
            neutralAction?.let {
                setNeutralButton(it.text) { _, _ -> it.action.invoke() }
            }
        }
        // The builder is configured entirely inside apply, so create() sees every button, text and
        // icon set above.
        return builder.create()
    }

    /**
     * Dismissal is the only place map entries are removed. Without it, each shown dialog would
     * keep its action lambdas, and the contexts they capture, alive in the companion map. The
     * dismissal that a configuration change makes as it tears the view down keeps the entry for
     * the recreated dialog.
     */
    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        arguments?.let {
            if (activity?.isChangingConfigurations != true) {
                actionsMap.remove(it.hashCode())
            }
        }
        if (currentAlertDialog === this) currentAlertDialog = null
    }

    companion object {
        /**
         * Holds at most one fragment, the one most recently shown through safeShow until it is
         * dismissed, so a new alert replaces the old one instead of stacking on it.
         */
        private var currentAlertDialog: MaterialAlertDialogFragment? = null

        // Actions can't be stored in a Bundle, so they are kept here keyed by the arguments' hash code.
        private val actionsMap = mutableMapOf<Int, Triple<AlertDialogAction, AlertDialogAction?, AlertDialogAction?>>()

        /**
         * Returns whatever the safeShow extension reports for showing the new fragment through the
         * given manager.
         */
        fun safeShow(
            manager: FragmentManager,
            title: CharSequence,
            message: CharSequence = "",
            drawableID: Int? = null,
            positiveAction: AlertDialogAction = AlertDialogAction(),
            negativeAction: AlertDialogAction? = null,
            neutralAction: AlertDialogAction? = null
        ): Boolean {
            try {
                // Dismissing with state loss allowed avoids an exception after
                // onSaveInstanceState. Any other failure is only logged, so the new dialog is
                // still shown.
                currentAlertDialog?.dismissAllowingStateLoss()
            } catch (e: Exception) {
                Log.e(TAG, e.toString())
            }
            // Cleared before building the new fragment, so a failure in newInstance does not leave
            // a stale reference behind.
            currentAlertDialog = null
            // The reference is stored before the show attempt, so it is set even when showing
            // reports false.
            return newInstance(
                title,
                message,
                drawableID,
                positiveAction,
                negativeAction,
                neutralAction
            ).also { currentAlertDialog = it }
                .safeShow(manager)
        }

        /**
         * Builds the account-not-activated prompt. If navigation is null, the positive button only
         * closes the dialog.
         */
        fun safeShowActivation(
            manager: FragmentManager,
            title: CharSequence,
            context: Context,
            navigation: BaseFragment.FragmentNavigation?
        ): Boolean {
            val message = context.getString(R.string.alert_view_message_your_account_is_not_activated)

            val positiveText = context.getString(R.string.alert_view_action_go_to_account_settings)
            // Pushes an in-app web view onto the caller's navigation stack, titled with the
            // account settings string.
            val positiveAction = AlertDialogAction(positiveText) {
                navigation?.pushFragment(
                    ProgressWebViewFragment.newInstance(
                        "https://trailapp.example/settings/account",
                        WebViewOptions(context.getString(R.string.settings_view_item_title_account_settings))
                    )
                )
                true
            }

            val neutralText = context.getString(R.string.alert_view_action_tap_to_update_account_status)
            val neutralAction = AlertDialogAction(neutralText) {
                // Starts a user refresh request with this context. The dialog itself does not wait
                // for or show the result.
                RequestManager.getUser(context)
                true
            }

            val negativeText = context.getString(R.string.general_cancel)
            // Built from text alone, so the default action runs and the button only closes the
            // dialog.
            val negativeAction = AlertDialogAction(negativeText)

            return safeShow(manager, title, message, null, positiveAction, negativeAction, neutralAction)
        }

        /**
         * Returns false without showing anything when no hike is in progress. That is the case
         * when the stored current hike ID equals the preference NULL_ID value.
         */
        fun safeShowLocationRequestMessage(manager: FragmentManager, context: Context): Boolean {
            val hikeID = PreferencesHelper.getCurrentHikeID()
            if (hikeID == PreferenceValue.NULL_ID.value) return false

            val title = context.getString(R.string.alert_view_title_location_request)
            val message = context.getString(R.string.alert_view_message_location_request)

            val positiveText = context.getString(R.string.alert_view_action_send_location)
            val positiveAction = AlertDialogAction(positiveText) {
                // The hike ID read at call time is captured, so the editor opens for that hike
                // even if the stored ID changes before the tap.
                return@AlertDialogAction RecordEditorRootFragment.newInstance(hikeID = hikeID)
                    .safeShow(manager)
            }

            val negativeText = context.getString(R.string.alert_view_action_reply_later)
            val negativeAction = AlertDialogAction(negativeText)

            return safeShow(manager, title, message, null, positiveAction, null, negativeAction)
        }

        /**
         * The login button switches to the "me" tab when navigation is the main activity. For any
         * other navigation, or null, it opens the account sheet over the current screen.
         */
        fun safeShowLogin(
            manager: FragmentManager,
            title: CharSequence,
            message: CharSequence,
            context: Context,
            navigation: BaseFragment.FragmentNavigation?
        ): Boolean {
            val positiveText = context.getString(R.string.alert_view_action_log_in_to_evvoro)
            val positiveAction = AlertDialogAction(positiveText) {
                if (navigation is MainActivity) {
                    navigation.switchTab(R.id.menu_item_me)
                } else {
                    AccountRootFragment.newInstance().safeShow(manager)
                }
                true
            }

            val negativeText = context.getString(R.string.general_cancel)
            val negativeAction = AlertDialogAction(negativeText)

            // The neutral slot is null here, so the dialog has only the login and cancel buttons.
            return safeShow(manager, title, message, null, positiveAction, negativeAction, null)
        }

        /**
         * Disabled true means the user turned the safety watch off: the dialog uses the "disabled"
         * title and message and an OK button. False means the watch ended: it uses the "ended"
         * texts and a Cancel button.
         */
        fun safeShowSendSafeMessage(
            manager: FragmentManager,
            context: Context,
            disabled: Boolean,
            dialog: DialogFragment?
        ): Boolean {
            val title = context.getString(
                if (disabled) R.string.alert_view_title_you_have_disabled_safety_watch
                else R.string.alert_view_title_safety_watch_is_end
            )
            val message = context.getString(
                if (disabled) R.string.alert_view_message_notify_contacts_and_stop_update
                else R.string.alert_view_message_send_safe_message_to_your_contacts
            )

            val positiveText = context.getString(R.string.alert_view_action_send_safe_message)
            val positiveAction = AlertDialogAction(positiveText) {
                // Opens the send-location sheet with true as its single argument, through the same
                // manager as this dialog.
                return@AlertDialogAction SafetyWatchSendLocationRootFragment.newInstance(true)
                    .safeShow(manager)
            }

            val negativeText = context.getString(if (disabled) R.string.general_ok else R.string.general_cancel)
            val negativeAction = AlertDialogAction(negativeText) {
                // Only in the disabled case does OK also close the caller's dialog. Cancel in the
                // ended case leaves it open.
                if(disabled) dialog?.dismissAllowingStateLoss()
                return@AlertDialogAction true
            }

            return safeShow(manager, title, message, null, positiveAction, negativeAction, null)
        }

        /**
         * Success style: the sync-finished icon and a single positive button.
         */
        fun safeShowSuccess(
            manager: FragmentManager,
            title: CharSequence,
            message: CharSequence = "",
            positiveAction: AlertDialogAction = AlertDialogAction()
        ): Boolean {
            return safeShow(
                manager,
                title,
                message,
                R.drawable.ic_sync_finished,
                positiveAction
            )
        }

        /**
         * Warning style: the exclamation icon, with an optional negative button and no neutral
         * button.
         */
        fun safeShowWarning(
            manager: FragmentManager,
            title: CharSequence,
            message: CharSequence = "",
            positiveAction: AlertDialogAction = AlertDialogAction(),
            negativeAction: AlertDialogAction? = null
        ): Boolean {
            return safeShow(
                manager,
                title,
                message,
                R.drawable.ic_exclamation_circle,
                positiveAction,
                negativeAction
            )
        }

        /**
         * Private, so every dialog is built here and the map always holds the actions for its
         * arguments Bundle.
         */
        private fun newInstance(
            title: CharSequence,
            message: CharSequence = "",
            drawableID: Int? = null,
            positiveAction: AlertDialogAction = AlertDialogAction(),
            negativeAction: AlertDialogAction? = null,
            neutralAction: AlertDialogAction? = null
        ): MaterialAlertDialogFragment {
            return MaterialAlertDialogFragment().apply {
                val args = Bundle().also {
                    it.putCharSequence(BundleKey.TITLE.key, title)
                    it.putCharSequence(BundleKey.MESSAGE.key, message)
                    // The icon key is written only when an icon is given, so plain alerts carry no
                    // icon entry.
                    if (drawableID != null) it.putInt(BundleKey.DRAWABLE_ID.key, drawableID)
                }
                this.arguments = args
                // Actions are stored only after the Bundle is complete, and the map key is that
                // exact Bundle's hash code. onCreate and onDismiss look it up with the same
                // instance taken from arguments.
                actionsMap[args.hashCode()] = Triple(positiveAction, negativeAction, neutralAction)
            }
        }
    }
}

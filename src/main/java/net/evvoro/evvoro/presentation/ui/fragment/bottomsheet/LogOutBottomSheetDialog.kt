/*
 * Shown before logging out while some hikes are still not uploaded, this dialog asks the user to
 * either upload them or log out anyway. Two tappable containers act as a single radio group, and
 * the OK button does nothing until one of them has been chosen. If the user picks upload and any
 * hike still lacks a privacy setting, a privacy editor sheet opens first. Applying a privacy to
 * all hikes saves them and then presses OK again, so the upload path runs with the updated hikes.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.repository.HikeRepository
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.databinding.BottomSheetDialogLogOutBinding
import net.evvoro.evvoro.domain.enums.Privacy
import net.evvoro.evvoro.presentation.enums.ActivityPrivacyEditorScenario
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.ui.compose.activity.ActivityPrivacyEditorView
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet

/**
 * The caller passes the unsynced hikes through the constructor. The count fills the description
 * text, and the list itself is both uploaded and edited in place when a privacy is applied.
 */
class LogOutBottomSheetDialog(
    private val dirtyHikes: List<Hike>
) : BaseBottomSheetDialogFragment<BottomSheetDialogLogOutBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = BottomSheetDialogLogOutBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerListeners()
        binding?.textViewDescription?.text = safeGetString(
            R.string.logout_confirmation_view_text_activities_not_yet_uploaded, dirtyHikes.size
        )
        // This runs after registerListeners, because attaching a click listener makes a view
        // clickable. Setting it to false here keeps OK inactive until updateRadioButton enables
        // it.
        binding?.okButton?.isClickable = false
    }

    private fun registerListeners() {
        binding?.uploadContainer?.setOnClickListener { it: View ->
            onUploadRadioSelected(it)
        }
        binding?.logOutContainer?.setOnClickListener { it: View ->
            onLogOutRadioSelected(it)
        }
        binding?.cancelButton?.setOnClickListener { it: View -> dismissDialog(it) }
        binding?.okButton?.setOnClickListener { it: View -> onOkClick(it) }
    }

    private fun onUploadRadioSelected(view: View) {
        checkRadioButton(binding?.uploadRadioButton)
    }

    private fun onLogOutRadioSelected(view: View) {
        checkRadioButton(binding?.logOutRadioButton)
    }

    /**
     * Each button is checked only when it is the one passed in, so at most one stays checked. For
     * example, choosing upload checks the upload button and unchecks the log-out button.
     */
    private fun checkRadioButton(checkedButton: RadioButton?) {
        getRadioButtons().forEach { radioButton ->
            updateRadioButton(radioButton, radioButton == checkedButton)
        }
    }

    private fun getRadioButtons(): Array<RadioButton?> {
        return arrayOf(binding?.uploadRadioButton, binding?.logOutRadioButton)
    }

    /**
     * A selected button gets the brand red tint and makes OK clickable, while the other button
     * gets the secondary text tint. Nothing here sets OK back to unclickable, so it stays active
     * once any option has been chosen.
     */
    private fun updateRadioButton(radioButton: RadioButton?, selected: Boolean) {
        radioButton?.isChecked = selected

        if (selected) {
            radioButton?.buttonTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.brand_red_primary)

            binding?.okButton?.isClickable = true
        } else {
            radioButton?.buttonTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.text_body_secondary)
        }
    }

    private fun dismissDialog(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onOkClick(view: View) {
        // Log-out is checked before upload. With neither option checked, the click does nothing.
        if (binding?.logOutRadioButton?.isChecked == true) {
            RequestManager.logout(requireContext())
            dismissAllowingStateLoss()
        } else if (binding?.uploadRadioButton?.isChecked == true) {
            // Hikes without a chosen privacy must get one before uploading
            val hasHidePrivacy =
                dirtyHikes.any { it.privacy == Privacy.NOT_SELECTED.privacy }

            // The sheet is opened with NOT_SELECTED as its starting privacy. Its callback hands
            // the user's choice and the apply-to-all flag to applyPrivacyToHikes, along with the
            // hide callback for the sheet.
            if (hasHidePrivacy) {
                showBottomSheet { hideBottomSheet, _ ->
                    ActivityPrivacyEditorView(
                        initPrivacy = Privacy.NOT_SELECTED,
                        scenario = ActivityPrivacyEditorScenario.ACTIVITY,
                        askAgain = false,
                        completion = { privacy, applyToAll ->
                            applyPrivacyToHikes(
                                setPrivacy = privacy,
                                onUpdated = { hideBottomSheet() },
                                applyToAll = applyToAll
                            )
                        }
                    )
                }
            } else {
                uploadDirtyHikes()
            }
        }
    }

    private fun uploadDirtyHikes() {
        // The sync only starts when the host is a MainActivity that has a mainFragment. The dialog
        // is dismissed in either case.
        val mainActivity = requireActivity() as? MainActivity
        mainActivity?.mainFragment?.syncHikesInLogOutFlow(dirtyHikes)
        dismissAllowingStateLoss()
    }

    private fun applyPrivacyToHikes(setPrivacy: Privacy, onUpdated: ()-> Unit, applyToAll: Boolean) {
        // When applyToAll is true, every dirty hike gets the chosen privacy and is saved on the IO
        // dispatcher. The OK click is then repeated on the main thread, so onOkClick runs again
        // and finds no hike left without a privacy.
        if(applyToAll) {
            lifecycleScope.launch(Dispatchers.IO) {
                for (hike in dirtyHikes) {
                    hike.privacy = setPrivacy.privacy
                    HikeRepository.getInstance().upsertHike(hike)
                }

                withContext(Dispatchers.Main) {
                    binding?.okButton?.performClick()
                }
            }
        }
        // This runs right away and does not wait for the coroutine above, so the editor sheet
        // closes while the saves may still be in progress.
        onUpdated()
    }
}

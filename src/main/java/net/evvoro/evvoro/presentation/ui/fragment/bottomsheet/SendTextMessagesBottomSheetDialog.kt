/*
 * Shows three buttons for a message and a list of phone numbers given in the constructor. One
 * sends the message by SMS to those numbers, one offers it to other apps through a share, and one
 * only closes the sheet. The two sending buttons log their own analytics event first, and all
 * three buttons dismiss the sheet afterwards.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import net.evvoro.evvoro.databinding.BottomSheetDialogSendTextMessagesBinding
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.util.extensions.shareSMSMessage
import net.evvoro.evvoro.presentation.util.extensions.shareText

class SendTextMessagesBottomSheetDialog(
    private val message: String,
    private val mobilePhones: List<String>
) : BaseBottomSheetDialogFragment<BottomSheetDialogSendTextMessagesBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached only if binding is non-null at this point.
        binding?.buttonSendWithSms?.setOnClickListener {
            AnalyticsManager.logEvent(AnalyticsEvent.SAFETY_WATCH_SMS_BUTTON_CLICK)
            requireContext().shareSMSMessage(mobilePhones, message)
            // dismissAllowingStateLoss lets the sheet close even after the host has saved its
            // state.
            dismissAllowingStateLoss()
        }
        binding?.buttonSendToOtherApp?.setOnClickListener {
            AnalyticsManager.logEvent(AnalyticsEvent.SAFETY_WATCH_MESSAGE_SHARE_BUTTON_CLICK)
            requireContext().shareText(text = message)
            dismissAllowingStateLoss()
        }
        // Cancel logs no analytics event.
        binding?.buttonCancel?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): BottomSheetDialogSendTextMessagesBinding {
        return BottomSheetDialogSendTextMessagesBinding.inflate(inflater, container, false)
    }
}

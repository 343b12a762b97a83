/*
 * Shows a modal date picker, with an optional time picker, and reports the chosen moment to a
 * callback. Callers go through the companion safeShow. That packs the title, message, dates and
 * time-picker flag into fragment arguments, attaches the listener and shows the dialog. onCreate
 * reads the arguments back into fields, and onCreateDialog relies on them when it inflates the
 * binding and sets up the pickers. On OK, the pickers' values are combined into a Calendar. The
 * dialog is dismissed first, and then the listener is called.
 */
package net.evvoro.evvoro.presentation.ui.fragment.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.databinding.DialogDatetimeBinding
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safePutSerializable
import net.evvoro.evvoro.presentation.util.extensions.safeShow
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class DateTimePickerDialogFragment : DialogFragment() {

    // ===== >>> View Binding Start
    private var binding: DialogDatetimeBinding? = null
    // ===== <<< View Binding End

    // ===== >>> Properties Start
    private var title: String = ""
    private var message: String = ""
    /**
     * Starts at the current time. onCreate replaces it with the DATE argument, or sets the current
     * time again if that argument is missing or cannot be read.
     */
    private var displayDate: Date = Date()
    /**
     * A null minDate or maxDate means no bound, and initDatePicker then leaves that side of the
     * picker unchanged.
     */
    private var minDate: Date? = null
    private var maxDate: Date? = null
    private var isTimePickerEnable: Boolean = true
    // ===== <<< Properties End

    // ===== >>> Initializers Start
    private val calendar: Calendar
        get(){
            // Builds a new Calendar in the default zone on every access. Each field read therefore
            // starts fresh from displayDate, and no shared instance is mutated.
            return Calendar.getInstance().apply {
                time = displayDate
            }
        }

    /**
     * The bounds are applied before updateDate, so the display date is set after the allowed range
     * is in place.
     */
    private fun initDatePicker() {
        // Min Date
        this.minDate?.let {
            val cal = Calendar.getInstance().apply {
                time = it
            }
            binding?.datePicker?.minDate = cal.timeInMillis
        }
        // Max Date
        this.maxDate?.let {
            val cal = Calendar.getInstance().apply {
                time = it
            }
            binding?.datePicker?.maxDate = cal.timeInMillis
        }
        // Show the display date
        binding?.datePicker?.apply {
            // Calendar.MONTH is zero-based, which matches the month argument DatePicker expects.
            this.updateDate(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        }

    }

    private fun initTimePicker() {
        // When the time picker is disabled, the view is hidden with GONE and its hour and minute
        // are not set from displayDate.
        if (this.isTimePickerEnable) {
            binding?.timePicker?.hour = calendar.get(Calendar.HOUR_OF_DAY)
            binding?.timePicker?.minute = calendar.get(Calendar.MINUTE)
            binding?.timePicker?.apply {
                visibility = View.VISIBLE
            }
        } else {
            binding?.timePicker?.apply {
                visibility = View.GONE
            }
        }
    }
    // ===== <<< Initializers End

    // ===== >>> Handle Confirm and Cancel Start
    /**
     * 仕様
     *  - キャンセルボタンが押下されたときの処理
     */
    private fun onCancelClicked(di: DialogInterface, i: Int) {
    }

    /**
     * 仕様
     *  - OKボタンが押下されたときの処理
     */
    private fun onConfirmClicked(di: DialogInterface, i: Int) {
        // Starts from the current instant. set replaces only year through minute, so seconds and
        // milliseconds stay as they are now. For example, confirming 9:30 while the clock shows 42
        // seconds gives 9:30:42.
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        binding?.datePicker?.apply {
            // Inside the nested apply, year, month and dayOfMonth come from the date picker, and
            // hour and minute come from the time picker. If the binding is null, the calendar
            // keeps the current time.
            binding?.timePicker?.apply {
                calendar.set(year, month, dayOfMonth, hour, minute)
            }
        }
        // Dismissing with state loss allowed avoids an exception if the click arrives after state
        // has been saved. The listener runs only after the dismissal.
        dismissAllowingStateLoss()

        // The listener is set only through setOnClickListener, and the call is skipped while it is
        // null.
        onClickListener?.invoke(calendar)
    }
    // ===== <<< Handle Confirm and Cancel End

    // ===== >>> Override Functions Start
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each Date is read with the typed getSerializable on API 33 and above, and with a cast on
        // older APIs. Any exception is logged and treated as absent.
        this.arguments?.apply {
            title = getString(BundleKey.TITLE.key) ?: ""
            message = getString(BundleKey.MESSAGE.key) ?: ""
            val date: Date? = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializable(BundleKey.DATE.key, Date::class.java)
                } else {
                    getSerializable(BundleKey.DATE.key) as? Date
                }
            } catch (e: Exception) {
                Log.e(this.TAG, e.toString())
                null
            }
            displayDate = date ?: Date()
            minDate = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializable(BundleKey.MIN_DATE.key, Date::class.java)
                } else {
                    getSerializable(BundleKey.MIN_DATE.key) as? Date
                }
            } catch (e: Exception) {
                Log.e(this.TAG, e.toString())
                null
            }
            maxDate = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializable(BundleKey.MAX_DATE.key, Date::class.java)
                } else {
                    getSerializable(BundleKey.MAX_DATE.key) as? Date
                }
            } catch (e: Exception) {
                Log.e(this.TAG, e.toString())
                null
            }
            // When the key is absent, the time picker defaults to being shown.
            isTimePickerEnable = this.getBoolean(BundleKey.IS_TIME_PICKER_ENABLE.key, true)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Inflated here because the picker setup needs both the view and the fields parsed in
        // onCreate.
        binding = DialogDatetimeBinding.inflate(this.layoutInflater)
        initDatePicker()
        initTimePicker()

        // A blank message leaves the layout's own text in place.
        if (message.isNotBlank()) {
            binding?.textViewMessage?.text = message
        }

        // Cancelability is turned off on both the fragment and the builder, so only the two
        // buttons close the dialog.
        setCancelable(false)

        return MaterialAlertDialogBuilder(requireContext(), R.style.HBTheme_MaterialAlertDialog)
            .setCancelable(false)
            .setTitle(title)
            .setView(binding?.root)
            .setNegativeButton(safeGetString(R.string.general_cancel)) { di, i ->
                onCancelClicked(di, i)
            }
            .setPositiveButton(safeGetString(R.string.general_ok)) { di, i ->
                onConfirmClicked(di, i)
            }.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment holds no views after they are destroyed.
        binding = null
    }
    // ===== <<< Override Functions End

    // ===== >>> Declarations Start
    private var onClickListener: ((Calendar) -> Unit)? = null
    fun setOnClickListener(onClickListener: ((Calendar) -> Unit)) {
        this.onClickListener = onClickListener
    }
    // ===== <<< Declarations End

    // ===== >>> Companions Start
    companion object {
        // ===== >>> Static Functions Start
        private fun newInstance(
            title: String,
            message: String,
            displayDate: Date,
            minDate: Date?,
            maxDate: Date?,
            isTimePickerEnable: Boolean = true
        ): DateTimePickerDialogFragment {
            val args = Bundle().apply {
                putString(BundleKey.TITLE.key, title)
                putString(BundleKey.MESSAGE.key, message)
                safePutSerializable(BundleKey.DATE, displayDate)
                safePutSerializable(BundleKey.MIN_DATE, minDate)
                safePutSerializable(BundleKey.MAX_DATE, maxDate)
                putBoolean(BundleKey.IS_TIME_PICKER_ENABLE.key, isTimePickerEnable)
            }

            val fragment = DateTimePickerDialogFragment()
            fragment.arguments = args

            return fragment
        }
        // ===== <<< Static Functions End

        // ===== >>> Initialize Functions Start
        fun safeShow(
            manager: FragmentManager,
            title: String = "",
            message: String = "",
            displayDate: Date = Date(),
            minDate: Date? = null,
            maxDate: Date? = null,
            isTimePickerEnable: Boolean = true,
            onClickListener: (Calendar) -> Unit
        ){
            // newInstance is private, so this is the only way to create the dialog. The listener
            // is attached before the dialog is shown, so a confirmation always finds it set on
            // this instance.
            this.newInstance(title, message, displayDate, minDate, maxDate, isTimePickerEnable)
                .also { it.setOnClickListener(onClickListener) }
                .safeShow(manager)
        }
        // ===== <<< Initialize Functions End

    }
    // ===== <<< Companions End
}

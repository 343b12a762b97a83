/*
 * Shows a non-cancelable dialog for picking a whole number between a minimum and a maximum, with
 * an optional title and unit label. The companion's safeShow packs the values into the fragment's
 * arguments through newInstance and attaches the callback before showing. onCreate reads the
 * arguments back into fields, and onCreateDialog inflates the layout and sets up the picker from
 * them. The picker itself always counts from zero, so the OK handler adds minNumber back before it
 * calls the listener.
 */
package net.evvoro.evvoro.presentation.ui.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import net.evvoro.evvoro.R
import net.evvoro.evvoro.databinding.DialogNumberBinding
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safeShow

/**
 * 數字選擇器Dialog
 *
 */
class NumberPickerDialogFragment : DialogFragment() {

    /**
     * Set only through setOnClickListener and never put in the arguments bundle; while it is null,
     * pressing OK reports nothing.
     */
    private var onClickListener: ((Int) -> Unit)? = null

    private var title = ""
    private var displayNumber = 0
    private var minNumber = 0
    private var maxNumber = 10000
    private var unit = ""

    private var binding: DialogNumberBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any key missing from a present bundle reads as 0 for numbers and "" for strings, so the
        // field defaults above apply only when there are no arguments at all.
        arguments?.let {
            title = it.getString(BundleKey.TITLE.key).orEmpty()
            displayNumber = it.getInt(BundleKey.NUMBER.key)
            minNumber = it.getInt(BundleKey.MIN_NUMBER.key)
            maxNumber = it.getInt(BundleKey.MAX_NUMBER.key)
            unit = it.getString(BundleKey.UNIT.key).orEmpty()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding must exist before initNumberPicker runs, because that method reaches the
        // picker only through safe calls and would set up nothing if it were null.
        binding = DialogNumberBinding.inflate(layoutInflater)
        initNumberPicker()
        binding?.textViewUnit?.text = unit

        // With this false, the DialogFragment does not dismiss on back press or on a touch
        // outside, so the dialog's buttons are the only way to close it.
        this.isCancelable = false

        return MaterialAlertDialogBuilder(requireContext(), R.style.HBTheme_MaterialAlertDialog).apply {
            // builder's cancelable flag
            setCancelable(false)
            setTitle(title)
            setPositiveButton(this@NumberPickerDialogFragment.safeGetString(R.string.general_ok)) { dialog, which ->
                onClickListener?.invoke((binding?.numberPicker?.value ?: 0) + minNumber)
            }
            setNegativeButton(this@NumberPickerDialogFragment.safeGetString(R.string.general_cancel)) { _, _ -> }
        }.setView(binding?.root).create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the inflated views after they are
        // destroyed.
        binding = null
    }

    /**
     * Shifts the range to start at zero and shows labels shifted back. For example, min 5, max 20
     * and display 8 give a picker range of 0..15 with value 3, shown as "8".
     */
    private fun initNumberPicker() {
        binding?.numberPicker?.minValue = 0
        binding?.numberPicker?.maxValue = maxNumber - minNumber
        binding?.numberPicker?.value = displayNumber - minNumber
        binding?.numberPicker?.setFormatter { value -> (value + minNumber).toString() }
    }

    /**
     * 設置Click Listener
     *
     * @param onClickListener
     */
    fun setOnClickListener(onClickListener: (value: Int) -> Unit) {
        this.onClickListener = onClickListener
    }

    companion object {

        /**
         * 開啟AlertDialog
         *
         * @param manager
         */
        fun safeShow(
                manager: FragmentManager,
                title: String = "",
                displayValue: Int = 0,
                minValue: Int = 0,
                maxValue: Int = 10000,
                unit: String = "",
                onClickListener: (value: Int) -> Unit
        ) {
            val dialog = NumberPickerDialogFragment.newInstance(title = title, number = displayValue, minNumber = minValue, maxNumber = maxValue, unit = unit)
            dialog.setOnClickListener(onClickListener)
            // The listener is attached before the dialog is shown, so it is already in place when
            // the user can press OK.
            dialog.safeShow(manager)
        }

        /**
         * 產生Instance實體
         */
        private fun newInstance(title: String, number: Int, minNumber: Int, maxNumber: Int, unit: String): NumberPickerDialogFragment {
            val fragment = NumberPickerDialogFragment()

            val args = Bundle()
            args.putString(BundleKey.TITLE.key, title)
            args.putInt(BundleKey.NUMBER.key, number)
            args.putInt(BundleKey.MIN_NUMBER.key, minNumber)
            args.putInt(BundleKey.MAX_NUMBER.key, maxNumber)
            args.putString(BundleKey.UNIT.key, unit)
            fragment.arguments = args

            return fragment
        }
    }
}

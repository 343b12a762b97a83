/*
 * Shows a non-cancelable single-choice list dialog, with an optional smaller, recoloured subtitle
 * under the title. The companion's safeShow stores the title, subtitle, items and preselected
 * index in the arguments through newInstance and attaches the callback. onCreate reads them back,
 * and onCreateDialog builds the dialog from them. Each tap on an item overwrites checkedItem, and
 * only the OK button passes the latest index to the listener together with the dialog.
 */
package net.evvoro.evvoro.presentation.ui.fragment.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safeShow

/**
 * 單選清單Dialog
 *
 */
class SingleChoiceItemsDialogFragment : DialogFragment() {

    /**
     * Set only through setOnClickListener and kept out of the arguments; while it is null, OK
     * reports nothing.
     */
    private var onClickListener: ((DialogInterface, Int) -> Unit)? = null

    private var title = ""
    private var subtitle = ""
    private var items = Array(0) { "" }
    private var checkedItem = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Each missing string returns from onCreate at once, so the fields after it keep their
            // defaults. For example, a missing subtitle leaves items empty and checkedItem at 0.
            title = it.getString(BundleKey.TITLE.key) ?: return
            subtitle = it.getString(BundleKey.SUBTITLE.key) ?: return
            items = it.getStringArray(BundleKey.ITEMS.key) ?: return
            checkedItem = it.getInt(BundleKey.CHECKED_ITEM.key, 0)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A blank subtitle, including the default "", gives a title without the second styled
        // line.
        val titleStringResId = if (subtitle.isNotBlank()) {
            val spannable = "$title\n$subtitle"
            val sp = SpannableString("$spannable")
            // The span starts at the newline, not after it. With title "Hi" and subtitle "Sub",
            // the text "Hi\nSub" has length 6, and the span covers indices 2..6.
            val s = title.length // Starting Point
            val e = spannable.length // Ending Point
            sp.setSpan(RelativeSizeSpan(0.75f), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) // 0.75 means size is decreased to 75%
            sp.setSpan(ForegroundColorSpan(requireContext().getColor(R.color.text_body)), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) // 字體顏色
            sp
        } else {
            SpannableString(title)
        }

        // Stops back press and outside touches from dismissing the fragment, so only the buttons
        // close it.
        this.isCancelable = false

        return MaterialAlertDialogBuilder(requireContext(), R.style.HBTheme_MaterialAlertDialog).apply {
            // builder's cancelable flag
            setCancelable(false)
            setTitle(titleStringResId)
            // The preselection is clamped so a negative index such as -1 shows the first item as
            // checked. The field is clamped too, so pressing OK without tapping an item reports
            // the checked item. Each tap stores the tapped index for the OK handler.
            checkedItem = checkedItem.coerceAtLeast(0)
            setSingleChoiceItems(items, checkedItem) { dialog, which ->
                checkedItem = which
            }
            setPositiveButton(this@SingleChoiceItemsDialogFragment.safeGetString(R.string.general_ok)) { dialog, which ->
                onClickListener?.invoke(dialog, checkedItem)
            }
            setNegativeButton(this@SingleChoiceItemsDialogFragment.safeGetString(R.string.general_cancel)) { _, _ -> }
        }.create()
    }

    /**
     * 設置Click Listener
     *
     * @param onClickListener
     */
    fun setOnClickListener(onClickListener: (DialogInterface, Int) -> Unit) {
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
                title: String,
                subtitle: String = "",
                items: List<String>,
                checkedItem: Int,
                onClickListener: (DialogInterface, Int) -> Unit
        ) {
            val dialog = SingleChoiceItemsDialogFragment.newInstance(title, subtitle, items, checkedItem)
            dialog.setOnClickListener(onClickListener)
            dialog.safeShow(manager)
        }

        /**
         * 產生Instance實體
         */
        private fun newInstance(title: String, subtitle: String, items: List<String>, checkedItem: Int): SingleChoiceItemsDialogFragment {
            val fragment = SingleChoiceItemsDialogFragment()

            val args = Bundle()
            args.putString(BundleKey.TITLE.key, title)
            args.putString(BundleKey.SUBTITLE.key, subtitle)
            // The list is copied into an array because the bundle holds a String array, which
            // onCreate reads back with getStringArray.
            args.putStringArray(BundleKey.ITEMS.key, items.toTypedArray())
            args.putInt(BundleKey.CHECKED_ITEM.key, checkedItem)
            fragment.arguments = args

            return fragment
        }
    }
}

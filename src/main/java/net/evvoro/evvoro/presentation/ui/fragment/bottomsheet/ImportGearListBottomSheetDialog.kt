/*
 * Shows a modal bottom sheet for importing a gear list, with a close icon, a link to a CSV
 * template and an import button. The template button parses a fixed URL string and opens it with
 * the fragmentNavigation passed in. The import button first calls User.authorization with a title
 * and message asking the user to log in. Only when that call returns true does it ask
 * MainActivity's main fragment to launch the document picker and then close the sheet.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.UrlString
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.databinding.BottomSheetDialogGearListImportBinding
import net.evvoro.evvoro.presentation.enums.Presentation
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment
import net.evvoro.evvoro.presentation.util.extensions.open
import net.evvoro.evvoro.presentation.util.extensions.safeGetString

/**
 * The navigation is held only so the template link can be opened through it; it may be null.
 */
class ImportGearListBottomSheetDialog(private val fragmentNavigation: BaseFragment.FragmentNavigation?) :
    BaseBottomSheetDialogFragment<BottomSheetDialogGearListImportBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presentation = Presentation.MODALLY
        binding?.imageViewClose?.setOnClickListener { dismissAllowingStateLoss() }
        binding?.buttonDownloadCsvTemplate?.setOnClickListener {
            Uri.parse(UrlString.GEAR_LIST_CSV_TEMPLATE.url).open(
                requireContext(),
                fragmentNavigation
            )
        }
        // When authorization returns false, the sheet stays open and no picker is started.
        binding?.buttonImport?.setOnClickListener {
            if (User.authorization(
                    parentFragmentManager,
                    safeGetString(R.string.alert_view_title_unable_to_select_import_file),
                    safeGetString(R.string.alert_view_message_please_log_in_first_and_try_again),
                    requireContext()
                )
            ) {
                (requireActivity() as? MainActivity)?.mainFragment?.launchImportDocumentPicker()
                // The sheet closes even when the activity is not a MainActivity and the picker
                // call was skipped.
                dismissAllowingStateLoss()
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = BottomSheetDialogGearListImportBinding.inflate(inflater, container, false)
}

/*
 * Asks the user to confirm clearing cached data. The delete button removes unused map categories,
 * then deletes the app cache directory, then closes the sheet. Cancel closes the sheet without
 * deleting anything.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import net.evvoro.evvoro.common.Utils
import net.evvoro.evvoro.databinding.BottomSheetDialogDeleteCacheDataBinding

class DeleteCacheDataBottomSheetDialog: BaseBottomSheetDialogFragment<BottomSheetDialogDeleteCacheDataBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            buttonDeleteCacheData.setOnClickListener {
                Utils.deleteAllUnusedMapCategories(requireContext())
                val path = requireContext().cacheDir
                // deleteRecursively removes the cache directory itself as well as its contents;
                // its false result on partial failure is ignored.
                path.deleteRecursively()
                dismissAllowingStateLoss()
            }
            buttonCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): BottomSheetDialogDeleteCacheDataBinding
        = BottomSheetDialogDeleteCacheDataBinding.inflate(inflater, container, false)
}

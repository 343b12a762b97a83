/*
 * Shows one DetailedImageData full screen. onCreate unpacks it from the arguments written by
 * newInstance. onViewCreated puts its file in the zoomable BigImageView and its description, date
 * and location in text views. A long press opens a bottom sheet whose Save and Share buttons first
 * hide the sheet, then either decode the file and hand it to GalleryManager or share its content
 * URI with a download message. Every action reads the single detailedImageData field, which keeps
 * a default instance when the arguments are missing or unreadable.
 * SaveButtonContent and ShareButtonContent supply the save and share button labels as RowScope
 * composables, each rendering one localized string.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.lifecycleScope
import com.github.piasy.biv.view.BigImageView
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.getTAG
import net.evvoro.evvoro.data.enums.UrlString
import net.evvoro.evvoro.data.local.extensions.contentUri
import net.evvoro.evvoro.data.local.media.GalleryManager
import net.evvoro.evvoro.databinding.FragmentImageViewBinding
import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.model.DetailedImageData
import net.evvoro.evvoro.presentation.util.extensions.requestWriteExternalStoragePermission
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors
import net.evvoro.evvoro.presentation.util.extensions.shareUri
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet
import java.io.File
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class ImageViewFragment : BaseFragment<FragmentImageViewBinding>() {
    /**
     * Holds a default instance until onCreate replaces it, so the view code never sees null; its
     * file may still be null, which the save and share paths check.
     */
    private var detailedImageData: DetailedImageData = DetailedImageData()

    /**
     * @noti        arguments에서 이미지 정보를 받아온다
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also { bundle ->
            val key = BundleKey.DETAILED_IMAGE_DATA
            // API 33 and later use the type-checked getter; older releases use the deprecated
            // untyped getter plus a safe cast, so a value of another class becomes null. Any
            // exception while unparcelling is logged and also becomes null.
            val data: DetailedImageData? = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(key.key, DetailedImageData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>(key.key) as? DetailedImageData
                }
            } catch (e: Exception) {
                Log.e(bundle.getTAG(), e.toString())
                null
            }
            // A missing or unreadable entry falls back to an empty DetailedImageData instead of
            // failing the fragment.
            detailedImageData = data ?: DetailedImageData()
        }
    }

    /**
     * @noti        전달 받은 이미지 데이터로 화면을 구성한다
     * */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.bigImage?.showImage(Uri.fromFile(detailedImageData.file))
        binding?.textViewDescription?.text =
            detailedImageData.description
        binding?.textViewDate?.text =
            detailedImageData.dateString
        binding?.textViewLocation?.text =
            detailedImageData.locationString
        // Returning true consumes the long press. Both buttons receive the sheet's hide callback
        // so they can close it before acting.
        binding?.bigImage?.setOnLongClickListener {
            showBottomSheet(
                dismissType = BottomSheetDismissType.DragToDismiss(false, false)
            ) { hideBottomSheet, _ ->
                Column {
                    TextButton(
                        onClick = {
                            dismissAndSave(hideBottomSheet)
                        },
                        modifier = Modifier
                            .fillMaxWidth(),
                        colors = ButtonDefaults.textButtonDefaultColors(),
                        contentPadding = PaddingValues()
                    ) {
                        SaveButtonContent()
                    }
                    Divider(color = colorResource(R.color.separator))
                    TextButton(
                        onClick = {
                            shareImage(hideBottomSheet)
                        },
                        modifier = Modifier
                            .fillMaxWidth(),
                        colors = ButtonDefaults.textButtonDefaultColors(),
                        contentPadding = PaddingValues()
                    ) {
                        ShareButtonContent()
                    }
                }
            }
            true
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentImageViewBinding =
        FragmentImageViewBinding.inflate(inflater, container, false)

    /**
     * Asks the host activity for external storage write permission; the result callback is empty,
     * so nothing follows a grant or a denial.
     */
    private fun requestWritePermission(context: Context) {
        requireActivity().requestWriteExternalStoragePermission {}
    }

    private fun shareImage(
        onDismissBottomSheet: () -> Unit
    ) {
        // The sheet is hidden before sharing whether or not a file exists; with a null file the
        // call only closes the sheet.
        onDismissBottomSheet()
        detailedImageData.file?.let { file ->
            requireContext().shareUri(
                file.contentUri(requireContext()),
                safeGetString(R.string.share_download_evvoro_app_to_easily_share_activity_photos) +
                        "\n" +
                        UrlString.APP_DOWNLOAD.url
            )
        }
    }

    /**
     * The sheet closes first. The save then runs only if a file exists and the fragment is still
     * attached, with the attached Context passed in as this. The permission request comes after
     * the save attempt and runs even when the file is null.
     */
    private fun dismissAndSave(onDismissBottomSheet: () -> Unit) {
        onDismissBottomSheet()
        detailedImageData.file?.let { file ->
            checkIfFragmentAttached {
                saveImageToGallery(file, this)
            }
        }
        checkIfFragmentAttached {
            requestWritePermission(this)
        }
    }

    private fun saveImageToGallery(file: File, context: Context) {
        // Decodes the whole file into memory at full size with no sampling, and reuses the file's
        // own name as the gallery filename; the fragment's lifecycleScope is passed along with it.
        val bitmap: Bitmap = BitmapFactory.decodeFile(file.path) ?: return
        val filename = file.name
        GalleryManager.saveImage(context, lifecycleScope, bitmap, filename)
    }

    companion object {
        /**
         * Stores the data under BundleKey.DETAILED_IMAGE_DATA, the key onCreate reads back, so the
         * data survives fragment re-creation through the arguments bundle.
         */
        fun newInstance(detailedImageData: DetailedImageData): ImageViewFragment =
            ImageViewFragment().apply {
                arguments = Bundle().apply {
                    safePutParcelable(
                        BundleKey.DETAILED_IMAGE_DATA,
                        detailedImageData
                    )
                }
            }
    }
}

@Composable
fun RowScope.SaveButtonContent() {
    Text(text = stringResource(R.string.general_save))
}

@Composable
fun RowScope.ShareButtonContent() {
    Text(text = stringResource(R.string.general_share))
}

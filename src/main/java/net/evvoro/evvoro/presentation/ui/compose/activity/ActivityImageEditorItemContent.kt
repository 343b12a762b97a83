/*
 * Renders one row of an image-picker grid inside a lazy list, with each slot of the row at an
 * equal width. Every non-null bitmap becomes a selectable image button, and every null slot
 * becomes a dashed add button that opens the system document picker for an image. Selection state
 * and the track-background placeholder are shared through the two MutableState holders passed in,
 * so other composables see the same selection. The picked image arrives later through the hosting
 * Activity's result callback under BuildConfig.REQUEST_CODE_GALLERY.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource

import net.evvoro.evvoro.BuildConfig
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.util.extensions.dashedBorder
import net.evvoro.evvoro.presentation.util.extensions.isDarkMode
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel

/**
 * One row of the image grid: an image button per bitmap, an add button for each empty
 * slot, and spacers filling the row up to [columns].
 */
class ActivityImageEditorItemContent(
    private val items: List<List<Bitmap?>>,
    private val columns: Int,
    private val activityViewModel: ActivityViewModel,
    private val trackImageBackgroundBitmapDelegate: MutableState<Bitmap?>,
    private val selectedBitmapDelegate: MutableState<Bitmap?>,
    private val context: Context,
) {
    /**
     * The scope parameter is not read, and index must be a valid position in items or the lookup
     * throws.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // This shadows the constructor's list of rows, so below here items is only the row at
        // index.
        val items = items[index]
        val gap = dimensionResource(R.dimen.spacing_x_large)
        Row(
            modifier = Modifier.padding(horizontal = gap),
            horizontalArrangement = Arrangement.spacedBy(gap),
        ) {
            // A null entry marks an empty slot and takes the run branch below, which draws an add
            // button instead of an image.
            items.forEach { item ->
                item?.let {
                    // The track background placeholder is shown with the current track image
                    val imageBitmap =
                        if (item == trackImageBackgroundBitmapDelegate.value) {
                            // The placeholder bitmap is swapped for the view model's track image,
                            // so selecting it stores that image rather than the placeholder.
                            activityViewModel.trackImageBitmap
                        } else {
                            item
                        }

                    // Keyed on imageBitmap so the callback is rebuilt when the track image
                    // replaces the placeholder, keeping the stored selection current.
                    val onSelect = remember(imageBitmap) {
                        {
                            selectedBitmapDelegate.value = imageBitmap
                        }
                    }
                    val imageProvider = remember(imageBitmap, item) {
                        {
                            imageBitmap ?: item
                        }
                    }

                    // The button shows as selected when the shared selection equals the bitmap
                    // this slot would select.
                    ImageButton(
                        onSelect,
                        imageProvider,
                        selectedBitmapDelegate.value == imageBitmap,
                        Modifier.weight(1f),
                    )
                } ?: run {
                    // Keyed on context, so the launcher lambda is kept across recompositions until
                    // the context changes.
                    val onAddClick = remember(context) {
                        {
                            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                            intent.type = "image/*"
                            intent.addCategory(Intent.CATEGORY_OPENABLE)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png"))
                            }
                            (context as? Activity)?.startActivityForResult(
                                intent,
                                BuildConfig.REQUEST_CODE_GALLERY,
                            )
                            // Makes the lambda's result Unit so it matches Button's onClick type.
                            Unit
                        }
                    }
                    // Same weight and a 1:1 aspect ratio as the image buttons, so empty slots line
                    // up with filled ones.
                    Button(
                        onClick = onAddClick,
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(1f)
                            .dashedBorder(
                                listOf(6f, 6f),
                                dimensionResource(R.dimen.radius_medium),
                                colorResource(id = R.color.text_info),
                                dimensionResource(R.dimen.border_large),
                            ),
                        elevation = null,
                        shape = RoundedCornerShape(dimensionResource(R.dimen.radius_medium)),
                        colors = ButtonDefaults.buttonColors(
                            contentColor = colorResource(
                                id = when {
                                    // Dark mode uses white content on the info background; light
                                    // mode uses the info text colour.
                                    context.isDarkMode -> R.color.text_white
                                    else -> R.color.text_info
                                }
                            ),
                            backgroundColor = colorResource(id = R.color.bg_info),
                            disabledContentColor = colorResource(
                                id = when {
                                    context.isDarkMode -> R.color.text_white
                                    else -> R.color.system_gray2
                                }
                            ),
                            disabledBackgroundColor = colorResource(id = R.color.quaternary_system_fill)
                                .copy(alpha = 0.08f),
                        ),
                        contentPadding = PaddingValues(),
                        content = {
                            Icon(
                                imageVector = ImageVector.vectorResource(R.drawable.ic_add),
                                contentDescription = null,
                            )
                        },
                    )
                }
            }
            (0 until columns - items.size).forEach {
                // Pads short rows so every cell keeps its width; for example, with columns = 3 and
                // two items, one spacer is added, and with items.size >= columns the range is
                // empty.
                Spacer(Modifier.weight(1f))
            }
        }
    }

}

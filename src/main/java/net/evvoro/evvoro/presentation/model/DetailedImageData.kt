/*
 * Mutable holder for an image file plus its description, date text and location text, made
 * Parcelable through @Parcelize so it can travel in Android bundles.
 */
package net.evvoro.evvoro.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.File

@Parcelize
data class DetailedImageData(var file: File? = null,
                             var description: String = "",
                             var dateString: String = "",
                             var locationString: String = ""): Parcelable

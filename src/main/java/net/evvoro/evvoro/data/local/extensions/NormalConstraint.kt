/*
 * A Compressor constraint that decodes the image downsampled toward width by height, corrects its
 * rotation, and overwrites the file in the given format and quality.
 */
package net.evvoro.evvoro.data.local.extensions

import android.graphics.Bitmap

import id.zelory.compressor.constraint.Constraint
import id.zelory.compressor.determineImageRotation
import id.zelory.compressor.overWrite

import java.io.File

class NormalConstraint(
    private val width: Int = 612,
    private val height: Int = 816,
    private val format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    private val quality: Int = 80
) : Constraint {
    /**
     * This is set by the first satisfy call, so isSatisfied reports true from then on. Nothing
     * resets it, so an instance applies its work only once.
     */
    private var isResolved: Boolean = false

    override fun isSatisfied(imageFile: File): Boolean = isResolved

    override fun satisfy(imageFile: File): File {
        val bitmap = determineImageRotation(bitmap = decodeSampledBitmap(imageFile, width, height), imageFile = imageFile)
        val resultImage = overWrite(imageFile, bitmap, format, quality)

        isResolved = true
        return resultImage
    }
}

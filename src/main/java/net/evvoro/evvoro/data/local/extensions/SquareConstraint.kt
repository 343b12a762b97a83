/*
 * A Compressor constraint that makes the image a centered square with a side of at most size. It
 * decodes the image downsampled toward size, corrects rotation, crops the middle, and overwrites
 * the file.
 */
package net.evvoro.evvoro.data.local.extensions

import android.graphics.Bitmap

import id.zelory.compressor.constraint.Constraint
import id.zelory.compressor.determineImageRotation
import id.zelory.compressor.overWrite

import java.io.File

import kotlin.math.min

import net.evvoro.evvoro.data.local.file.FileUtils
import net.evvoro.evvoro.presentation.util.extensions.getAcceptableQuality

class SquareConstraint(
    private val size: Int,
    private val format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    private val quality: Int = Bitmap.CompressFormat.JPEG.getAcceptableQuality()
) : Constraint {
    /**
     * The constraint holds only when the file is already square with a side of at most size.
     */
    override fun isSatisfied(imageFile: File): Boolean {
        val options = with(FileUtils) { imageFile.getBitmapOptions() }
        return options.outWidth == options.outHeight && options.outWidth <= size
    }

    override fun satisfy(imageFile: File): File {
        val bitmap = determineImageRotation(bitmap = decodeSampledBitmap(imageFile, size, size), imageFile = imageFile)
        // The crop side is the smallest of size, width and height, so it always fits inside the
        // bitmap. For example, a 1000×600 decode with size 800 gives 600, and the crop starts at x
        // 200, y 0.
        val cropRect = min(min(size, bitmap.width), bitmap.height)

        val croppedImage = Bitmap.createBitmap(
            bitmap,
            bitmap.width / 2 - cropRect / 2,
            bitmap.height / 2 - cropRect / 2,
            cropRect,
            cropRect
        )
        return overWrite(imageFile, croppedImage, format, quality)
    }
}

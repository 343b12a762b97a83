/*
 * Compressor constraint that re-encodes an image at falling quality until its size nears
 * maxFileSize. Each satisfy call overwrites the file from the bitmap loaded on the first pass, not
 * from the already recompressed file.
 */
package net.evvoro.evvoro.data.local.extensions

import android.graphics.Bitmap
import id.zelory.compressor.compressFormat
import id.zelory.compressor.constraint.Constraint
import id.zelory.compressor.loadBitmap
import id.zelory.compressor.overWrite
import java.io.File

class ApproachingSizeConstraint(
    private val maxFileSize: Long,
    private val stepSize: Int = 10,
    private val maxIteration: Int = 10,
    private val minQuality: Int = 10
) : Constraint {

    private var iteration: Int = 0
    private var originalBitmap: Bitmap? = null

    override fun isSatisfied(imageFile: File): Boolean {
        // The file is accepted once it is under 110% of maxFileSize. For example, with maxFileSize
        // 1000 it is accepted below 1100 bytes. It is also accepted after maxIteration passes,
        // because iteration is never reset.
        return imageFile.length() - maxFileSize < maxFileSize * 0.1 || iteration >= maxIteration
    }

    override fun satisfy(imageFile: File): File {
        if (originalBitmap == null)
            originalBitmap = loadBitmap(imageFile)

        iteration++
        var quality = 100 - iteration * stepSize
        if (quality < minQuality) quality = minQuality

        return overWrite(
            imageFile,
            originalBitmap ?: loadBitmap(imageFile),
            imageFile.compressFormat(),
            quality
        )
    }
}

/*
 * Extensions on the Compressor library's Compression builder, plus a sampled bitmap decoder.
 * approachingSize, normal and square each build one constraint and register it through constraint,
 * so several can be chained in one compression block. decodeSampledBitmap first reads only the
 * image bounds. It then decodes with both subsampling and density scaling, so the output lands on
 * the requested size.
 */
package net.evvoro.evvoro.data.local.extensions

import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.BitmapFactory
import id.zelory.compressor.calculateInSampleSize
import id.zelory.compressor.constraint.Compression
import net.evvoro.evvoro.presentation.util.extensions.getAcceptableQuality
import java.io.File

fun Compression.approachingSize(
    maxFileSize: Long,
    stepSize: Int = 10,
    maxIteration: Int = 10,
    minQuality: Int = 10
) {
    ApproachingSizeConstraint(
        maxFileSize,
        stepSize,
        maxIteration,
        minQuality
    ).also {
        constraint(it)
    }
}

internal fun decodeSampledBitmap(imageFile: File, width: Int, height: Int): Bitmap {
    // First decode with inJustDecodeBounds=true to check dimensions
    return BitmapFactory.Options().run {
        // This first decode only fills outWidth and outHeight, which the sampling and scaling
        // steps below depend on.
        inJustDecodeBounds = true
        BitmapFactory.decodeFile(imageFile.absolutePath, this)

        // Calculate inSampleSize
        inSampleSize = calculateInSampleSize(this, width, height)

        // Decode bitmap with inSampleSize set
        inJustDecodeBounds = false

        // Scale to the requested size through the bitmap density
        val actualHeight = outHeight
        val actualWidth = outWidth
        val scaledRatio = actualWidth.toFloat() / actualHeight
        val desiredRatio = width.toFloat() / height
        val inSampleSize = this.inSampleSize

        // Scaling matches the relatively shorter side. Take a 4000x3000 file asked for 800x800
        // with inSampleSize 2: the ratio 1.33 exceeds 1, so the 1500 sampled rows are scaled by
        // 1600/3000 to 800, and the width becomes about 1067.
        if (scaledRatio > desiredRatio) {
            inDensity = actualHeight
            inTargetDensity = height * inSampleSize
        } else if (scaledRatio <= desiredRatio) {
            inDensity = actualWidth
            inTargetDensity = width * inSampleSize
        }

        BitmapFactory.decodeFile(imageFile.absolutePath, this)
    }
}

fun Compression.normal(
    maxWidth: Int = 612,
    maxHeight: Int = 816,
    compressFormat: CompressFormat = CompressFormat.JPEG,
    quality: Int = 80
) {
    NormalConstraint(
        maxWidth,
        maxHeight,
        compressFormat,
        quality
    ).also {
        constraint(it)
    }
}

fun Compression.square(
    baseLength: Int,
    compressFormat: CompressFormat = CompressFormat.JPEG,
    quality: Int = CompressFormat.JPEG.getAcceptableQuality()
) {
    SquareConstraint(
        baseLength,
        compressFormat,
        quality
    ).also {
        constraint(it)
    }
}

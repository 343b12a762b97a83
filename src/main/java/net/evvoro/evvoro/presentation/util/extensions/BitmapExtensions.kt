/*
 * Maps a Bitmap.CompressFormat to the MIME type, file suffix and quality values used when writing
 * compressed images.
 */
package net.evvoro.evvoro.presentation.util.extensions

import android.graphics.Bitmap

/**
 * The else branch covers every WEBP variant, so all of them report image/webp and .webp.
 */
val Bitmap.CompressFormat.mimeType: String
    get() {
        return when (this) {
            Bitmap.CompressFormat.JPEG -> "image/jpeg"
            Bitmap.CompressFormat.PNG -> "image/png"
            else -> "image/webp"
        }
    }

val Bitmap.CompressFormat.fileExtension: String
    get() {
        return when (this) {
            Bitmap.CompressFormat.JPEG -> ".jpg"
            Bitmap.CompressFormat.PNG -> ".png"
            else -> ".webp"
        }
    }

/**
 * Every format returns the same value; quality is the 0 to 100 argument passed to Bitmap.compress.
 */
val Bitmap.CompressFormat.bestQuality: Int
    get() {
        return when (this) {
            Bitmap.CompressFormat.JPEG -> 100
            Bitmap.CompressFormat.PNG -> 100
            else -> 100
        }
    }

val Bitmap.CompressFormat.acceptableQuality: Int
    get() {
        return when (this) {
            Bitmap.CompressFormat.JPEG -> 80
            Bitmap.CompressFormat.PNG -> 80
            else -> 80
        }
    }

@JvmName("acceptableQualityOf")
fun Bitmap.CompressFormat.getAcceptableQuality(): Int = acceptableQuality

@JvmName("bestQualityOf")
fun Bitmap.CompressFormat.getBestQuality(): Int = bestQuality

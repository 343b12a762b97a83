/*
 * Turns fields of a parsed GPX extension block into app values. Base64 image strings are decoded
 * into temporary files, and the weather string is mapped to a Weather value.
 */
package net.evvoro.evvoro.data.local.extensions

import gpx.GpxImageResult
import java.io.File
import net.evvoro.evvoro.common.extensions.base64Decoding
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.domain.enums.Weather

/**
 * Convert base64String to image, use for both pro and free users
 * Free -> [first image]
 * Pro -> [all images]
 */
fun GpxImageResult.readImage(): Result<List<File>> {
    val imageFiles = mutableListOf<File>()
    // Pro users get every image decoded and others get only the first. A string that fails to
    // decode is dropped rather than turned into a failure, so the list can be shorter than images,
    // or empty.
    when (User.isPro()) {
        true -> {
            images.forEach {
                val imageBitmap = it.base64Decoding(File.createTempFile("image", "temp")).getOrNull()
                imageBitmap?.let { ib ->
                    imageFiles.add(ib)
                }
            }
        }
        false -> {
            val imageBitmap = images.firstOrNull()
                ?.let { it.base64Decoding(File.createTempFile("image", "temp")).getOrNull() }
            imageBitmap?.let { imageFiles.add(it) }
        }
    }
    return Result.success(imageFiles)
}

/**
 * Convert weather string to [Weather]
 */
fun GpxImageResult.readWeather(): Result<Weather> {
    // When Weather.init gives null, the call fails instead of supplying a default.
    Weather.init(weather)?.let {
        return Result.success(it)
    }
    return Result.failure(Error("readWeather(): Weather is null"))
}

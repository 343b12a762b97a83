/*
 * Copies GPX metadata onto a Hike entity. readMetadata is the entry point: it checks which fields
 * are present, calls the small read helpers that wrap each field in a Result, and writes each
 * success onto the hike it mutates and returns. Any failure returns early, and fields already
 * written stay on the hike. The extension block goes through readMetadataExtensions, which copies
 * optional values and reuses readImage for the cover.
 */
package net.evvoro.evvoro.data.local.extensions

import android.content.Context
import gpx.GpxMetadataResult
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.domain.enums.FitnessLevel

fun GpxMetadataResult.readName(): Result<String> {
    return try {
        Result.success(name)
    } catch (e: Exception) {
        Result.failure(Error("readName(): ${e.message}"))
    }
}

fun GpxMetadataResult.readDesc(): Result<String> {
    return try {
        Result.success(desc)
    } catch (e: Exception) {
        Result.failure(Error("readDesc(): ${e.message}"))
    }
}

/**
 * Splits on commas with no trimming, so "a, b" gives "a" and " b", and an empty string gives a
 * list holding one empty string.
 */
fun GpxMetadataResult.readKeyword(): Result<List<String>> {
    return try {
        Result.success(keywords.split(","))
    } catch (e: Exception) {
        Result.failure(Error("readKeyword(): ${e.message}"))
    }
}

/**
 * info extracted from general name/desc/keywords tags
 *
 * - if name exist
 * name -> name
 * - if desc exist
 * desc -> description
 * - if keywords exist and differ from the default keywords
 * keywords -> tags
 * - if extensions exist
 * extensions -> [readMetadataExtensions]
 */
fun GpxMetadataResult.readMetadata(hike: Hike, context: Context): Result<Hike> {
    // Null or blank names are skipped, so an existing hike name is not overwritten with nothing.
    if (name.isNullOrBlank().not()) {
        readName()
            .onFailure { return Result.failure(it as Error) }
            .onSuccess {
                hike.name = it
            }
    }
    if (desc.isNullOrBlank().not()) {
        readDesc()
            .onFailure { return Result.failure(it as Error) }
            .onSuccess {
                hike.description = it
            }
    }
    // Unlike name and desc, keywords only need to be non-null; an empty string still reaches the
    // comparison below.
    if (keywords != null) {
        readKeyword()
            .onFailure { return Result.failure(it as Error) }
            .onSuccess {
                // Lists are compared as comma-joined strings, so tags change only when content or
                // order differs from the defaults for this context. For example, defaults [a, b]
                // and keywords "a,b" leave tags untouched.
                if (it.joinToString(",") != Hike.defaultKeywords(context).joinToString(","))
                    hike.tags = it
            }
    }
    // A failure in the extension block aborts the whole read, though fields set above remain on
    // the hike.
    if (extensions != null)
        readMetadataExtensions(hike)
            .onFailure { return Result.failure(it as Error) }

    return Result.success(hike)
}

/**
 * Extensions extracted from GPX metadata
 */
fun GpxMetadataResult.readMetadataExtensions(hike: Hike): Result<Hike> {
    // Any exception while reading, such as from the toInt conversion, becomes a failure, and
    // fields assigned before it keep their new values.
    return try {
        extensions.apply {
            postscript?.let {
                hike.postscript = it
            }
            fitnessLevel?.let {
                hike.fitnessLevel = FitnessLevel.init(it.toInt())
            }
            loadWeights?.let {
                hike.loadWeights = it
            }
            // Only the first decoded image becomes the cover; a failed or empty decode leaves the
            // cover unchanged.
            if (images.isNullOrEmpty().not()) {
                readImage()
                    .onSuccess {
                        it.firstOrNull()?.let { file ->
                            hike.coverImage = file
                        }
                    }
            }
            activityType?.let { type ->
                if (type.isBlank().not()) {
                    hike.activityTypeEnum = ActivityType.init(type)
                }
            }
            routeInformation?.let { information ->
                if (information.isBlank().not()) {
                    hike.routeInformation = information
                }
            }
            // Unlike its neighbours, trailID is assigned without a presence check, so the hike's
            // value is always replaced.
            hike.trailID = trailID
            // Inside apply, this is the string itself; blank values are ignored so the hike's
            // earlier value survives.
            trackImageURL?.apply {
                if (isNullOrBlank().not()) hike.trackImageURL = this
            }
            device?.apply {
                if (isNullOrBlank().not()) hike.device = this
            }
            source?.apply {
                if (isNullOrBlank().not()) hike.source = this
            }
        }

        Result.success(hike)
    } catch (e: Exception) {
        Result.failure(Error("readMetadataExtensions(): ${e.message}"))
    }
}

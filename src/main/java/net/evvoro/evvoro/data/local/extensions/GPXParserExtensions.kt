/*
 * Parses a GPX file into a GpxPayload. The file is opened through a Context and fed to a
 * namespace-aware pull parser, which is handed to readGpx; any exception becomes a failed Result.
 */
package net.evvoro.evvoro.data.local.extensions

import android.content.Context
import android.util.Xml
import gpx.GpxPayload
import gpxparser.GPXParser
import org.xmlpull.v1.XmlPullParser
import java.io.File

fun GPXParser.create(file: File, context: Context): Result<GpxPayload> {
    return try {
        val inputStream = file.toInputStream(context)
        val result = inputStream.use { stream ->
            val parser = Xml.newPullParser().apply {
                setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true)
                setInput(stream, null)
                // Moves past the prolog to the root start tag, so readGpx begins on an element.
                nextTag()
            }
            readGpx(parser)
        }
        inputStream?.close()
        Result.success(result)
    } catch (e: Exception) {
        Result.failure(Error("create(): ${e.message}"))
    }
}

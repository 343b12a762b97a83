/*
 * Serializes one Hike into a KML document string and saves it as a file named after the hike.
 * Every helper writes through the same XmlSerializer and returns it wrapped in a Result. Each
 * andThen step runs only if the step before it succeeded, so the first Err stops all further
 * output and becomes the result. The helpers open and close their own elements, which keeps start
 * and end tags balanced as long as every step succeeds. writeToFile is the only public entry: it
 * points the serializer at a StringWriter, starts the document, writes the kml tree, ends the
 * document and hands the text to FileUtils.
 */
package net.evvoro.evvoro.data.local.file

import android.content.Context
import android.util.Xml
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.fold
import com.github.michaelbull.result.onFailure
import net.evvoro.evvoro.data.enums.XMLTag
import net.evvoro.evvoro.data.enums.namespaceUri
import net.evvoro.evvoro.data.local.extensions.base64Encoding
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.HikingLocation
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.data.local.room.entity.TrackSegment
import net.evvoro.evvoro.domain.enums.FitnessLevel
import net.evvoro.evvoro.presentation.util.DateUtils
import net.evvoro.evvoro.presentation.util.extensions.appName
import org.xmlpull.v1.XmlSerializer
import java.io.File
import java.io.StringWriter
import java.io.Writer
import java.nio.charset.StandardCharsets
import java.util.Date

/**
 * Holds no state of its own, so every call to writeToFile works with a new serializer and writer.
 */
object KmlWriter {

    /**
     * writes KML data
     */
    private fun writeKml(serializer: XmlSerializer, hike: Hike, context: Context): Result<XmlSerializer, Error> =
        addPrefix(
            serializer, XMLTag.ATOM, XMLTag.ATOM.namespaceUri
        ).andThen {
            // The prefix has to be set before this start tag so that the XmlSerializer declares
            // the binding on the root element, where it covers every later element that passes
            // XMLTag.ATOM as its tag.
            addStartTag(serializer, tagType = XMLTag.KML)
        }.andThen {
            // Attributes must follow their start tag directly and come before any child, so this
            // has to run before composeDocument writes anything inside the root.
            addAttribute(serializer, tagType = XMLTag.XMLNS, value = "http://www.opengis.net/kml/2.2")
        }.andThen {
            // Everything between the root start and end tags comes from composeDocument. An Err
            // there skips the closing tag, and writeToFile then takes the failure path.
            composeDocument(serializer, hike, context)
        }.andThen {
            addEndTag(serializer, tagType = XMLTag.KML)
        }

    private fun composeDocument(
        serializer: XmlSerializer,
        hike: Hike,
        context: Context
    ): Result<XmlSerializer, Error> =
        addStartTag(
            serializer,
            tagType = XMLTag.DOCUMENT
        ).andThen {
            // addString writes its element even when hike.name is empty, so the document always
            // has a NAME child.
            addString(
                serializer, tagType = XMLTag.NAME, value = hike.name
            )
        }.andThen {
            addAuthor(serializer, context)
        }.andThen {
            // A link is written only when absoluteUri returns a URI; on null the chain goes on
            // with the unchanged serializer.
            hike.absoluteUri(false).let { uri ->
                uri?.let { addLink(serializer, it.toString()) }
                    ?: Ok(serializer)
            }
        }.andThen {
            addString(
                serializer, tagType = XMLTag.DESCRIPTION, value = hike.description
            )
        }.andThen {
            addDocumentExtendedData(serializer, hike, context)
        }.andThen {
            // Records are written before tracks, so a reader meets the point placemarks first and
            // the line placemarks after them.
            addRecordsFolder(serializer, hike, context)
        }.andThen {
            addTracksFolder(serializer, hike, context)
        }.andThen {
            addEndTag(serializer, tagType = XMLTag.DOCUMENT)
        }

    private fun addRecordsFolder(
        serializer: XmlSerializer,
        hike: Hike,
        context: Context
    ): Result<XmlSerializer, Error> =
        addStartTag(
            serializer,
            tagType = XMLTag.FOLDER
        ).andThen {
            // The folder name joins context.appName with the literal suffix shown, so it changes
            // if the app name changes.
            addString(
                serializer,
                tagType = XMLTag.NAME,
                value = "Hiking Records by ${context.appName} 17.12"
            )
        }.andThen {
            addRecordPlaceMarks(serializer, hike, context)
        }.andThen {
            addEndTag(serializer, tagType = XMLTag.FOLDER)
        }

    private fun addTracksFolder(
        serializer: XmlSerializer,
        hike: Hike,
        context: Context
    ): Result<XmlSerializer, Error> =
        addStartTag(
            serializer,
            tagType = XMLTag.FOLDER
        ).andThen {
            addString(
                serializer,
                tagType = XMLTag.NAME,
                value = "Hiking Tracks by ${context.appName} 17.12"
            )
        }.andThen {
            // Writes one placemark per track segment, in the order of hike.trackSegments.
            addTrackPlaceMarks(serializer, hike)
        }.andThen {
            addEndTag(serializer, tagType = XMLTag.FOLDER)
        }

    private fun addAuthor(
        serializer: XmlSerializer,
        context: Context
    ): Result<XmlSerializer, Error> =
        addStartTag(
            serializer,
            tag = XMLTag.ATOM,
            tagType = XMLTag.AUTHOR
        ).andThen {
            // Uses the ATOM tag for both start and end, so the NAME element sits in the same
            // namespace as its AUTHOR parent.
            addString(
                serializer,
                tag = XMLTag.ATOM,
                tagType = XMLTag.NAME,
                value = "${context.appName} 17.12"
            )
        }.andThen {
            addEndTag(
                serializer,
                tag = XMLTag.ATOM,
                tagType = XMLTag.AUTHOR
            )
        }

    private fun addTrackPlaceMarks(
        serializer: XmlSerializer,
        hike: Hike
    ): Result<XmlSerializer, Error> {
        // The return value of each addTrackPlaceMark call is not looked at, and this step always
        // yields Ok(serializer).
        hike.trackSegments.forEach { addTrackPlaceMark(serializer, it) }
        return Ok(serializer)
    }

    private fun addTrackPlaceMark(
        serializer: XmlSerializer,
        trackSegment: TrackSegment
    ): Result<XmlSerializer, Error> =
        addStartTag(
            serializer,
            tagType = XMLTag.PLACEMARK
        ).andThen {
            // Coordinates come from the points sorted by date, the same order used for the time
            // span and the speed and course lists.
            addLineString(serializer, trackSegment)
        }.andThen {
            // The span runs from the earliest to the latest sorted point. For a segment with no
            // points, both ends fall back to the current time, so the TimeSpan is still written
            // with begin equal to end.
            trackSegment.sortedTrackPointsByDate.let { trackPoints ->
                addTimeSpan(
                    serializer,
                    trackPoints.firstOrNull()?.date ?: Date(),
                    trackPoints.lastOrNull()?.date ?: Date()
                )
            }
        }.andThen {
            addTrackPlaceMarkExtendedData(serializer, trackSegment)
        }.andThen {
            addEndTag(serializer, tagType = XMLTag.PLACEMARK)
        }

    private fun addTrackPlaceMarkExtendedData(
        serializer: XmlSerializer,
        trackSegment: TrackSegment
    ): Result<XmlSerializer, Error> {
        // Sorting once here and reusing the list keeps entry i of speeds and courses matched to
        // coordinate tuple i from addLineString. For example, speeds 1.2 and 0.8 become "1.2 0.8".
        val sortedPoints = trackSegment.sortedTrackPointsByDate
        val speeds = sortedPoints.map { point -> point.location.speed }.joinToString(" ")
        val courses = sortedPoints.map { point -> point.location.course }.joinToString(" ")
        return addStartTag(
            serializer,
            tagType = XMLTag.EXTENDEDDATA
        ).andThen {
            addData(serializer, XMLTag.SPEEDS, speeds)
        }.andThen {
            addData(serializer, XMLTag.COURSES, courses)
        }.andThen {
            addEndTag(serializer, tagType = XMLTag.EXTENDEDDATA)
        }
    }

    private fun addRecordPlaceMarks(
        serializer: XmlSerializer,
        hike: Hike,
        context: Context
    ): Result<XmlSerializer, Error> {
        // Unlike tracks, the first single-record call that fails ends this step with its Err;
        // otherwise it returns Ok(serializer).
        hike.records.forEach { record ->
            addRecordPlaceMark(serializer, record, hike, context).onFailure { return Err(it) }
        }
        return Ok(serializer)
    }

    private fun addRecordPlaceMark(
        serializer: XmlSerializer,
        hikingRecord: HikingRecord,
        hike: Hike,
        context: Context
    ): Result<XmlSerializer, Error> =
        addStartTag(
            serializer,
            tagType = XMLTag.PLACEMARK
        ).andThen {
            // recordDescription is used for both NAME and DESCRIPTION, so the two elements always
            // carry the same text.
            addString(
                serializer,
                tagType = XMLTag.NAME,
                value = hikingRecord.recordDescription
            )
        }.andThen {
            addString(
                serializer,
                tagType = XMLTag.DESCRIPTION,
                value = hikingRecord.recordDescription
            )
        }.andThen {
            // Each record placemark gets its own author block and, when a URI exists, the hike's
            // link, not a link of its own.
            addAuthor(serializer, context)
        }.andThen {
            hike.absoluteUri(false).let { uri ->
                uri?.let { addLink(serializer, it.toString()) }
                    ?: Ok(serializer)
            }
        }.andThen {
            addTimeStamp(serializer, hikingRecord.date)
        }.andThen {
            // The point comes from the record's own location, not from any track point.
            addPoint(serializer, hikingRecord.location)
        }.andThen {
            addRecordPlaceMarkExtendedData(serializer, hikingRecord)
        }.andThen {
            addEndTag(serializer, tagType = XMLTag.PLACEMARK)
        }

    private fun addRecordPlaceMarkExtendedData(
        serializer: XmlSerializer,
        hikingRecord: HikingRecord
    ): Result<XmlSerializer, Error> =
        addStartTag(
            serializer,
            tagType = XMLTag.EXTENDEDDATA
        ).andThen {
            // Numbers and weather are written through toString(), so their text follows Kotlin's
            // default formatting for each type.
            addData(serializer, XMLTag.SPEED, hikingRecord.location.speed.toString())
        }.andThen {
            addData(serializer, XMLTag.COURSE, hikingRecord.location.course.toString())
        }.andThen {
            addData(serializer, XMLTag.WEATHER, hikingRecord.weather.toString())
        }.andThen {
            // Images are embedded only while the imageExported preference is on; when it is off
            // the record carries just speed, course and weather.
            if (PreferencesHelper.imageExported) {
                // the first image that fails aborts the record's extended data
                hikingRecord.imageFiles.forEach { file ->
                    addImage(serializer, file).onFailure { return Err(it) }
                }
            }
            addEndTag(
                serializer,
                tagType = XMLTag.EXTENDEDDATA
            )
        }.andThen {
            Ok(serializer)
        }

    private fun addDocumentExtendedData(
        serializer: XmlSerializer,
        hike: Hike,
        context: Context
    ): Result<XmlSerializer, Error> {
        // The keyword list always starts with requiredName. Non-blank tags follow, or the default
        // keywords when no tag survives the filter. For example, a hike named Ridge with tags
        // ["peak", " "] gives "Ridge,peak".
        val tags = mutableListOf<String>().apply {
            add(hike.requiredName)
            val cleanedTags = hike.tags.filter { !it.isNullOrBlank() && it.isNotBlank() }
            if (cleanedTags.isNotEmpty()) {
                addAll(cleanedTags)
            } else {
                addAll(Hike.defaultKeywords(context))
            }
        }
        return addStartTag(
            serializer,
            tagType = XMLTag.EXTENDEDDATA
        ).andThen {
            // postscript is written even when it is empty, because addData does not skip blank
            // values.
            addData(serializer, XMLTag.POSTSCRIPT, hike.postscript)
        }.andThen {
            if (!PreferencesHelper.imageExported) {
                Ok(serializer)
            } else {
                // The cover image goes in only when image export is on. A null or missing cover
                // file writes nothing and still succeeds.
                addImage(serializer, hike.coverImage)
            }
        }.andThen {
            addData(serializer, XMLTag.KEYWORDS, tags.joinToString(","))
        }.andThen {
            // LEVEL_ZERO leaves out the fitness entry entirely; any other level is written as its
            // numeric level.
            if (hike.fitnessLevel == FitnessLevel.LEVEL_ZERO) {
                Ok(serializer)
            } else {
                addData(serializer, XMLTag.FITNESS_LEVEL, hike.fitnessLevel.level.toString())
            }
        }.andThen {
            // Every load weight gets its own Data element under the same LOAD_WEIGHT name, so a
            // reader has to collect repeated entries. Results from these calls are not checked.
            hike.loadWeights.forEach { addData(serializer, XMLTag.LOAD_WEIGHT, it.toString()) }
            Ok(serializer)
        }.andThen {
            // The activity type is always written, unlike the optional fields that follow, which
            // are skipped when null or blank.
            addData(serializer, XMLTag.ACTIVITY_TYPE, hike.activityTypeEnum.type)
        }.andThen {
            if (hike.routeInformation.isBlank()) {
                Ok(serializer)
            } else {
                addData(serializer, XMLTag.ROUTE_INFORMATION, hike.routeInformation)
            }
        }.andThen {
            // The trail ID is written in lowercase text form and is left out when null.
            hike.trailID?.let { trailID ->
                addData(serializer, XMLTag.TRAIL_ID, trailID.toString().lowercase())
            } ?: Ok(serializer)
        }.andThen {
            // trackImageURL, device and source each follow the same rule: a null or blank value
            // leaves out the Data element.
            hike.trackImageURL?.let { trackImageURL ->
                if (trackImageURL.isNotBlank()) {
                    addData(serializer, XMLTag.TRACK_IMAGE_URL, trackImageURL)
                } else {
                    Ok(serializer)
                }
            } ?: Ok(serializer)
        }.andThen {
            hike.device?.let { device ->
                if (device.isNotBlank()) {
                    addData(serializer, XMLTag.DEVICE, device)
                } else {
                    Ok(serializer)
                }
            } ?: Ok(serializer)
        }.andThen {
            hike.source?.let { source ->
                if (source.isNotBlank()) {
                    addData(serializer, XMLTag.SOURCE, source)
                } else {
                    Ok(serializer)
                }
            } ?: Ok(serializer)
        }.andThen {
            addEndTag(serializer, tagType = XMLTag.EXTENDEDDATA)
        }
    }

    /**
     * With no tag, the element takes serializer.namespace, which is the namespace of the element
     * currently open, so plain children stay in their parent's namespace. With a tag, the namespace
     * URI bound to it is passed as the namespace argument. Exceptions from the serializer, such as
     * one thrown in an invalid state, turn into an Err named after this helper.
     */
    private fun addStartTag(
        serializer: XmlSerializer,
        tag: XMLTag? = null,
        tagType: XMLTag
    ): Result<XmlSerializer, Error> =
        try {
            Ok(
                if (tag != null) serializer.startTag(tag.namespaceUri, tagType.key)
                else serializer.startTag(serializer.namespace, tagType.key)
            )
        } catch (e: Exception) {
            Err(Error("addStartTag(): ${e.message}"))
        }

    private fun addPoint(
        serializer: XmlSerializer,
        location: HikingLocation
    ): Result<XmlSerializer, Error> =
        addStartTag(
            serializer,
            tagType = XMLTag.POINT
        ).andThen {
            // KML orders coordinates as longitude, latitude, altitude with commas between them,
            // for example "121.5,25.0,300.0".
            addString(
                serializer,
                tagType = XMLTag.COORDINATES,
                value = "${location.longitude},${location.latitude},${location.altitude}"
            )
        }.andThen {
            addEndTag(serializer, tagType = XMLTag.POINT)
        }

    private fun addLink(
        serializer: XmlSerializer,
        href: String
    ): Result<XmlSerializer, Error> =
        addStartTag(
            serializer,
            tag = XMLTag.ATOM,
            tagType = XMLTag.LINK
        ).andThen {
            // An empty href makes addAttribute skip the attribute, which leaves a LINK element
            // with no href.
            addAttribute(
                serializer,
                tag = XMLTag.ATOM,
                tagType = XMLTag.HREF,
                value = href
            )
        }.andThen {
            addEndTag(
                serializer,
                tag = XMLTag.ATOM,
                tagType = XMLTag.LINK
            )
        }

    /**
     * The namespace must match the one used by the matching start tag; otherwise the XmlSerializer
     * throws and the exception is returned as an Err.
     */
    private fun addEndTag(
        serializer: XmlSerializer,
        tag: XMLTag? = null,
        tagType: XMLTag
    ): Result<XmlSerializer, Error> =
        try {
            Ok(
                if (tag != null) serializer.endTag(tag.namespaceUri, tagType.key)
                else serializer.endTag(serializer.namespace, tagType.key)
            )
        } catch (e: Exception) {
            Err(Error("addEndTag(): ${e.message}"))
        }

    private fun addLineString(
        serializer: XmlSerializer,
        trackSegment: TrackSegment
    ): Result<XmlSerializer, Error> {
        // One comma-separated tuple per point, sorted by date. The tuples are joined with single
        // spaces, which is how KML separates positions in a coordinates element.
        val data = arrayListOf<String>()
        trackSegment.sortedTrackPointsByDate.forEach {
            data.add("${it.location.longitude},${it.location.latitude},${it.location.altitude}")
        }
        return addStartTag(
            serializer,
            tagType = XMLTag.LINESTRING
        ).andThen {
            addString(
                serializer,
                tagType = XMLTag.COORDINATES,
                value = data.joinToString(" ")
            )
        }.andThen {
            addEndTag(
                serializer,
                tagType = XMLTag.LINESTRING
            )
        }
    }

    private fun addTimeSpan(
        serializer: XmlSerializer,
        begin: Date,
        end: Date
    ): Result<XmlSerializer, Error> {
        // Both ends are formatted with the same RFC 3339 format object, which is created anew on
        // each call.
        val dateFormat = DateUtils.rfc3339DateFormat()
        val tag = XMLTag.TIME_SPAN
        return addStartTag(serializer, tagType = tag)
            .andThen {
                addString(
                    serializer,
                    tagType = XMLTag.BEGIN,
                    value = dateFormat.format(begin)
                )
            }
            .andThen {
                addString(
                    serializer,
                    tagType = XMLTag.END,
                    value = dateFormat.format(end)
                )
            }.andThen {
                addEndTag(serializer, tagType = tag)
            }
    }

    private fun addTimeStamp(
        serializer: XmlSerializer,
        date: Date
    ): Result<XmlSerializer, Error> {
        // A TimeStamp carries a single WHEN instant, unlike the begin and end pair written for
        // track segments.
        val dateFormat = DateUtils.rfc3339DateFormat()
        val tag = XMLTag.TIMESTAMP
        return addStartTag(serializer, tagType = tag)
            .andThen {
                addString(
                    serializer,
                    tagType = XMLTag.WHEN,
                    value = dateFormat.format(date)
                )
            }
            .andThen {
                addEndTag(serializer, tagType = tag)
            }
    }

    private fun addData(
        serializer: XmlSerializer,
        name: XMLTag,
        value: String
    ): Result<XmlSerializer, Error> =
        addStartTag(
            serializer,
            tagType = XMLTag.DATA
        ).andThen {
            // The entry's name is stored as an attribute holding name.key, and the value is stored
            // as the text of a VALUE child element.
            addAttribute(
                serializer,
                tagType = XMLTag.NAME,
                value = name.key
            )
        }.andThen {
            addString(
                serializer,
                tagType = XMLTag.VALUE,
                value = value
            )
        }.andThen {
            addEndTag(serializer, tagType = XMLTag.DATA)
        }

    private fun addAttribute(
        serializer: XmlSerializer,
        tag: XMLTag? = null,
        tagType: XMLTag,
        value: String
    ): Result<XmlSerializer, Error> {
        // Blank values are dropped without error, so callers never write an attribute with an
        // empty value.
        if (value.isBlank()) return Ok(serializer)
        return try {
            Ok(
                if (tag != null) serializer.attribute(tag.namespaceUri, tagType.key, value)
                else serializer.attribute(serializer.namespace, tagType.key, value)
            )
        } catch (e: Exception) {
            Err(Error("addAttribute(): ${e.message}"))
        }
    }

    /**
     * Opens, fills and closes one text element. The same optional tag is used on both start and
     * end so the namespaces match.
     */
    private fun addString(
        serializer: XmlSerializer,
        tag: XMLTag? = null,
        tagType: XMLTag,
        value: String,
    ): Result<XmlSerializer, Error> =
        addStartTag(serializer, tag = tag, tagType = tagType)
            .andThen {
                // XmlSerializer.text escapes markup characters itself, so callers can pass raw
                // user text.
                setText(serializer, value)
            }.andThen {
                addEndTag(serializer, tag = tag, tagType = tagType)
            }

    private fun setText(
        serializer: XmlSerializer,
        value: String
    ): Result<XmlSerializer, Error> =
        try {
            Ok(serializer.text(value))
        } catch (e: Exception) {
            Err(Error("addText(): ${e.message}"))
        }

    private fun addPrefix(
        serializer: XmlSerializer,
        prefix: XMLTag,
        namespace: String
    ): Result<XmlSerializer, Error> =
        try {
            // setPrefix only declares a binding for the next start tag; it writes no output by
            // itself.
            serializer.setPrefix(prefix.key, namespace)
            Ok(serializer)
        } catch (e: Exception) {
            Err(Error("addPrefix(): ${e.message}"))
        }

    private fun addImage(
        serializer: XmlSerializer,
        file: File?
    ): Result<XmlSerializer, Error> {
        // A null path, a missing file or a directory adds nothing and returns Ok. Only a regular
        // file produces a Data element.
        file?.let {
            if (file.isFile) {
                return addStartTag(serializer, tagType = XMLTag.DATA)
                    .andThen {
                        addAttribute(serializer, tagType = XMLTag.NAME, value = XMLTag.IMAGE.key)
                    }.andThen {
                        // base64Encoding returns a Result. If encoding fails, the Data start tag
                        // has already been written and the Err travels up the chain without the
                        // end tag.
                        file.base64Encoding().fold({ Ok(it) }, { Err(Error(it.message)) })
                    }.andThen { encoding ->
                        addString(serializer, tagType = XMLTag.VALUE, value = encoding)
                    }.andThen {
                        addEndTag(serializer, tagType = XMLTag.DATA)
                    }
            }
        }
        return Ok(serializer)
    }

    fun writeToFile(hike: Hike, context: Context): kotlin.Result<File> {
        // Xml.newSerializer is called once per export, so no serializer state is shared between
        // exports.
        val serializer =
            Xml.newSerializer() ?: return kotlin.Result.failure(Error("KmlWriter: writeToFile(): XmlSerializer init failed"))
        // Slashes are replaced so the name cannot contain a path separator. For example, a hike
        // named "A/B" becomes "A-B.kml".
        val kmlFilename = "${hike.requiredName}.kml".replace("/", "-", ignoreCase = true)
        val kmlRoot = StringWriter()
        // The serializer writes into the in-memory kmlRoot. The text is read only after close()
        // has ended the document and flushed the output.
        return create(serializer, kmlRoot)
            .andThen {
                writeKml(serializer, hike, context)
            }.andThen {
                close(serializer)
            }.andThen {
                // The Ok value of the whole call is whatever FileUtils.saveFileToCacheDirectory
                // returns for the saved KML text.
                FileUtils.saveFileToCacheDirectory(kmlFilename, kmlRoot.toString()).fold({ Ok(it) }, { Err(Error(it.message)) })
            }.onFailure {
                // in any case we must close serializer before exit function.
                close(serializer)
            }.fold({ kotlin.Result.success(it) }, { kotlin.Result.failure(it) })
    }

    /**
     * The output has to be set and the document started before any tag is written. The encoding
     * name is UTF-8 and the standalone flag is false.
     */
    private fun create(serializer: XmlSerializer, writer: Writer): Result<XmlSerializer, Error> =
        try {
            serializer.setOutput(writer)
            serializer.startDocument(StandardCharsets.UTF_8.toString(), false)
            Ok(serializer)
        } catch (e: Exception) {
            Err(Error("startDocument(): ${e.message}"))
        }

    /**
     * endDocument closes any start tags still open and flushes the output, which is why the
     * failure path can call it after a partial write.
     */
    private fun close(serializer: XmlSerializer): Result<XmlSerializer, Error> =
        try {
            serializer.endDocument()
            Ok(serializer)
        } catch (e: Exception) {
            Err(Error("endDocument(): ${e.message}"))
        }
}

/*
 * Turns a Hike, with its records, track segments and track points, into a GPX 1.1 XML document and
 * saves it as a file in the cache directory. One XmlSerializer, writing into an in-memory
 * StringWriter, is passed through every helper, so the order of the calls is the order of elements
 * in the output: document start, root attributes, metadata, way points, track, document end. Every
 * helper returns Result<XmlSerializer>, and callers stop at the first failure by returning it. The
 * loops over records, segments and points are the exception: they carry on with the next item. The
 * low-level helpers wrap any serializer exception in an Error whose message names the helper.
 */
package net.evvoro.evvoro.data.local.file

import android.content.Context
import android.util.Xml
import net.evvoro.evvoro.data.enums.XMLTag
import net.evvoro.evvoro.data.enums.namespaceUri
import net.evvoro.evvoro.data.local.extensions.base64Encoding
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.data.local.room.entity.TrackPoint
import net.evvoro.evvoro.data.local.room.entity.TrackSegment
import net.evvoro.evvoro.domain.enums.FitnessLevel
import net.evvoro.evvoro.presentation.util.DateUtils
import net.evvoro.evvoro.presentation.util.extensions.getAppName
import org.xmlpull.v1.XmlSerializer
import java.io.File
import java.io.StringWriter
import java.io.Writer
import java.nio.charset.StandardCharsets
import java.util.Date
import java.util.TimeZone

/**
 * Holds no state of its own. Every helper takes the serializer as a parameter, so all state lives
 * in the serializer created per call of writeToFile.
 */
object GpxWriter {

    /**
     * Builds the whole document in memory and writes it to disk only after the serializer has
     * closed it. On success the Result is the saved cache file. On failure it is the first Error
     * raised by a step, and no file is saved.
     */
    fun writeToFile(
        hike: Hike,
        context: Context
    ): Result<File> {
        // The serializer is a platform object of platform type, so the elvis turns a null result
        // into a failed Result before any output exists.
        val serializer: XmlSerializer = Xml.newSerializer()
            ?: return Result.failure(Error("GpxWriter: writeToFile(): XmlSerializer init failed"))

        // Slashes are replaced so the hike name cannot add directory levels to the path. For
        // example, "Day 1/2" becomes "Day 1-2.gpx".
        val filename: String =
            "${hike.requiredName}.gpx".replace(oldValue = "/", newValue = "-", ignoreCase = true)
        // Collects the full XML text. Nothing reaches the file system until writer.toString() is
        // passed to FileUtils after close.
        val writer = StringWriter()

        // The labelled run block lets each step leave early with return@run. The first failing
        // step's Result becomes result, and the later steps never run.
        val result: Result<File> = run {
            // create must come first, because setOutput and startDocument have to be called before
            // any prefix, tag or attribute can be written.
            create(serializer = serializer, writer = writer).onFailure { return@run Result.failure(it) }
            writeGpx(serializer = serializer, hike = hike, context = context).onFailure { return@run Result.failure(it) }
            // endDocument closes any still-open tags and flushes, so the StringWriter holds the
            // complete text only after this step.
            close(serializer = serializer).onFailure { return@run Result.failure(it) }
            // This call is the last expression of the run block, so its Result<File> is what
            // writeToFile returns when every earlier step succeeded.
            FileUtils.saveFileToCacheDirectory(
                fileName = filename,
                source = writer.toString()
            )
        }
        // On any failure the document is closed before the error is returned
        result.onFailure { error ->
            close(serializer = serializer)
            return Result.failure(error as Error)
        }

        // Reached on success only, because the onFailure block above always returns.
        return result
    }

    /**
     * Writes the <gpx> root element with its namespaces and attributes,
     * followed by the metadata, the way points and the tracks.
     */
    private fun writeGpx(
        serializer: XmlSerializer,
        hike: Hike,
        context: Context
    ): Result<XmlSerializer> {

        // Prefix bindings apply to the next start tag, so both calls must come before the <gpx>
        // start tag for their xmlns declarations to appear on the root element.
        addPrefix(
            serializer = serializer,
            prefix = XMLTag.GPXHB,
            namespaceUri = XMLTag.GPXHB.namespaceUri
        ).onFailure { return Result.failure(it) }
        addPrefix(
            serializer = serializer,
            prefix = XMLTag.XSI,
            namespaceUri = XMLTag.XSI.namespaceUri
        ).onFailure { return Result.failure(it) }
        // Attributes can be added only after a start tag and before any child content, which is
        // why the four addAttribute calls sit between this tag and the metadata.
        addStartTag(serializer = serializer, tag = XMLTag.GPX).onFailure { return Result.failure(it) }
        runCatching { serializer.attribute(serializer.namespace, "creator", context.getAppName()) }
            .onFailure { return Result.failure(Error("addAttribute(): ${it.message}")) }
        addAttribute(
            serializer = serializer,
            attribute = XMLTag.VERSION,
            value = "1.1"
        ).onFailure { return Result.failure(it) }
        // The default namespace is written as an ordinary attribute. Child tags written without a
        // namespace take the serializer's current namespace, as addStartTag shows.
        addAttribute(
            serializer = serializer,
            attribute = XMLTag.XMLNS,
            value = "http://www.topografix.com/GPX/1/1"
        ).onFailure { return Result.failure(it) }
        // Passing the XSI namespace makes the serializer emit this attribute with the prefix bound
        // above. The value lists namespace URIs, each followed by its schema location.
        addAttribute(
            serializer = serializer,
            namespace = XMLTag.XSI,
            attribute = XMLTag.SCHEMA_LOCATION,
            value = "http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd https://outdoor-app.example/xmlschemas/1/5 https://outdoor-app.example/xmlschemas/1/5/gpxhb.xsd"
        ).onFailure { return Result.failure(it) }
        // Metadata, then way points, then the track follows the element sequence of the GPX 1.1
        // schema. Reordering these calls reorders the output.
        composeMetadata(serializer = serializer, hike = hike, context = context).onFailure { return Result.failure(it) }
        addWayPoints(serializer = serializer, hike = hike, context = context).onFailure { return Result.failure(it) }
        addTracks(serializer = serializer, hike = hike, context = context).onFailure { return Result.failure(it) }
        addEndTag(serializer = serializer, tag = XMLTag.GPX).onFailure { return Result.failure(it) }

        return Result.success(serializer)
    }

    /**
     * Writes the <metadata> element. The keywords are the hike name followed by its non-blank tags,
     * or by the default keywords if there are none.
     */
    private fun composeMetadata(
        serializer: XmlSerializer,
        hike: Hike,
        context: Context
    ): Result<XmlSerializer> {
        // The list always starts with the hike name. For example, the name "Ridge" with tags ["a",
        // " ", "b"] gives ["Ridge", "a", "b"], and addKeyword later joins it as "Ridge,a,b".
        val keywords = mutableListOf(hike.requiredName)
        val tags = hike.tags.filter(String::isNotBlank)
        if (tags.isNotEmpty()) {
            keywords += tags
        } else {
            // Used only when every tag is blank or there are no tags, so the keywords never hold
            // just the name.
            keywords += Hike.defaultKeywords(context = context)
        }

        addStartTag(serializer = serializer, tag = XMLTag.METADATA).onFailure { return Result.failure(it) }
        addString(serializer = serializer, tag = XMLTag.NAME, value = hike.requiredName).onFailure { return Result.failure(it) }
        // addString skips blank values, so a hike without a description gets no <desc> element at
        // all.
        addString(serializer = serializer, tag = XMLTag.DESC, value = hike.description).onFailure { return Result.failure(it) }
        addAuthor(serializer = serializer, context = context).onFailure { return Result.failure(it) }
        // absoluteUri(false) may be null, and then no <link> is written. The return inside
        // onFailure leaves composeMetadata itself, because onFailure is inline.
        hike.absoluteUri(false).also {
            it?.run {
                addLink(
                    serializer = serializer,
                    uri = this.toString(),
                    text = context.getAppName()
                ).onFailure { error -> return Result.failure(error) }
            }
        }
        // The metadata time is the hike's start, formatted in UTC by addTime.
        addTime(serializer = serializer, date = hike.start).onFailure { return Result.failure(it) }
        addKeyword(serializer = serializer, keywords = keywords).onFailure { return Result.failure(it) }
        // The extensions go last inside <metadata>, after the keywords, as the schema's element
        // order puts them.
        addMetaDataExtensions(serializer = serializer, hike = hike).onFailure { return Result.failure(it) }
        addEndTag(serializer = serializer, tag = XMLTag.METADATA).onFailure { return Result.failure(it) }

        return Result.success(serializer)
    }

    /**
     * Writes a <wpt> element for each record of the hike.
     * A failed way point does not stop the others and its error is not returned.
     */
    private fun addWayPoints(
        serializer: XmlSerializer,
        hike: Hike,
        context: Context
    ): Result<XmlSerializer> {
        // Each record is written in list order into the same serializer. The method returns
        // success whatever the individual records gave.
        hike.records.map { hikingRecord ->
            addWayPoint(
                serializer = serializer,
                record = hikingRecord,
                hike = hike,
                context = context
            ).getOrElse {
                val error = it as Error
                Result.failure<XmlSerializer>(Error("Failed to addWayPoints(): $error"))
            }
        }

        return Result.success(serializer)
    }

    /**
     * Writes one <wpt>. The lat and lon attributes come first, because attributes are allowed only
     * directly after the start tag, before the child elements.
     */
    private fun addWayPoint(
        serializer: XmlSerializer,
        record: HikingRecord,
        hike: Hike,
        context: Context
    ): Result<XmlSerializer> {

        addStartTag(serializer = serializer, tag = XMLTag.WAY_POINT).onFailure { return Result.failure(it) }
        addAttribute(
            serializer = serializer,
            attribute = XMLTag.LAT,
            value = "${record.location.latitude}"
        ).onFailure { return Result.failure(it) }
        addAttribute(
            serializer = serializer,
            attribute = XMLTag.LON,
            value = "${record.location.longitude}"
        ).onFailure { return Result.failure(it) }
        // A string template of a number is never blank, so <ele> is always written. An altitude of
        // 0.0 becomes "0.0".
        addString(
            serializer = serializer,
            tag = XMLTag.ELEVATION,
            value = "${record.location.altitude}"
        ).onFailure { return Result.failure(it) }
        // <time> and <cmt> carry the same record date, both formatted in UTC in the RFC 3339 style
        // of DateUtils.
        addTime(serializer = serializer, date = record.date).onFailure { return Result.failure(it) }
        addString(
            serializer = serializer,
            tag = XMLTag.CMT,
            value = DateUtils.rfc3339DateFormat(timeZone = TimeZone.getTimeZone("UTC"))
                .format(record.date)
        ).onFailure { return Result.failure(it) }
        // The record description fills both <name> and <desc>. When it is blank, addString drops
        // both.
        addString(serializer = serializer, tag = XMLTag.NAME, value = record.recordDescription).onFailure { return Result.failure(it) }
        addString(serializer = serializer, tag = XMLTag.DESC, value = record.recordDescription).onFailure { return Result.failure(it) }
        addString(
            serializer = serializer,
            tag = XMLTag.SRC,
            value = context.getAppName()
        ).onFailure { return Result.failure(it) }
        // Every way point gets the same link to the hike, which is present only when
        // absoluteUri(false) is not null.
        hike.absoluteUri(false).also {
            it?.run {
                addLink(
                    serializer = serializer,
                    uri = this.toString(),
                    text = context.getAppName()
                ).onFailure { error -> return Result.failure(error) }
            }
        }
        // The extensions' Result is that of their closing tag alone, as addWptExtensions shows.
        addWptExtensions(serializer = serializer, record = record).onFailure { return Result.failure(it) }
        addEndTag(serializer = serializer, tag = XMLTag.WAY_POINT).onFailure { return Result.failure(it) }

        return Result.success(serializer)
    }

    /**
     * Writes the <trk> element with the hike's name, descriptions, link and all its track segments.
     */
    private fun addTracks(
        serializer: XmlSerializer,
        hike: Hike,
        context: Context
    ): Result<XmlSerializer> {

        // The hike name goes into the <name> child, which has to be written before the other
        // child elements.
        addStartTag(serializer = serializer, tag = XMLTag.TRACK).onFailure { return Result.failure(it) }
        addString(
            serializer = serializer,
            tag = XMLTag.NAME,
            value = hike.requiredName
        ).onFailure { return Result.failure(it) }
        // The hike description fills both <cmt> and <desc>. When it is blank, neither element
        // appears.
        addString(serializer = serializer, tag = XMLTag.CMT, value = hike.description).onFailure { return Result.failure(it) }
        addString(serializer = serializer, tag = XMLTag.DESC, value = hike.description).onFailure { return Result.failure(it) }
        addString(serializer = serializer, tag = XMLTag.SRC, value = context.getAppName()).onFailure { return Result.failure(it) }
        hike.absoluteUri(false).also {
            it?.run {
                addLink(
                    serializer = serializer,
                    uri = this.toString(),
                    text = context.getAppName()
                ).onFailure { error -> return Result.failure(error) }
            }
        }
        // All segments of the hike are nested in this single <trk>, in the order of
        // hike.trackSegments.
        addTrackSegments(serializer = serializer, hike = hike, context = context).onFailure { return Result.failure(it) }
        addEndTag(serializer = serializer, tag = XMLTag.TRACK).onFailure { return Result.failure(it) }

        return Result.success(serializer)
    }

    // A failed segment does not stop the others and its error is not returned
    private fun addTrackSegments(
        serializer: XmlSerializer,
        hike: Hike,
        context: Context
    ): Result<XmlSerializer> {

        hike.trackSegments.map {
            addTrackSegment(serializer = serializer, segment = it, context = context).getOrElse { failure ->
                val error = failure as Error
                Result.failure<XmlSerializer>(Error("Failed to addTrackSegments(): $error"))
            }
        }

        return Result.success(serializer)
    }

    /**
     * Wraps one segment's points in <trkseg>. If the start tag fails, nothing more is written for
     * this segment.
     */
    private fun addTrackSegment(
        serializer: XmlSerializer,
        segment: TrackSegment,
        context: Context
    ): Result<XmlSerializer> {

        addStartTag(serializer = serializer, tag = XMLTag.SEGMENT).onFailure { return Result.failure(it) }
        addTrackPoints(serializer = serializer, segment = segment, context = context).onFailure { return Result.failure(it) }
        addEndTag(serializer = serializer, tag = XMLTag.SEGMENT).onFailure { return Result.failure(it) }

        return Result.success(serializer)
    }

    // A failed track point does not stop the others and its error is not returned
    private fun addTrackPoints(
        serializer: XmlSerializer,
        segment: TrackSegment,
        context: Context
    ): Result<XmlSerializer> {

        // Points are written in the order given by sortedTrackPointsByDate, each into the shared
        // serializer.
        segment.sortedTrackPointsByDate.map { trackPoint ->
            addTrackPoint(
                serializer = serializer,
                point = trackPoint,
                context = context
            ).getOrElse {
                val error = it as Error
                Result.failure<XmlSerializer>(Error("Failed to addTrackPoints(): $error"))
            }
        }

        return Result.success(serializer)
    }

    /**
     * Writes one <trkpt> with lat and lon attributes, then ele, time, src and extensions as
     * children.
     */
    private fun addTrackPoint(
        serializer: XmlSerializer,
        point: TrackPoint,
        context: Context
    ): Result<XmlSerializer> {

        addStartTag(
            serializer = serializer,
            tag = XMLTag.TRACK_POINT
        ).onFailure { return Result.failure(it) }
        addAttribute(
            serializer = serializer,
            attribute = XMLTag.LAT, value =
            "${point.location.latitude}"
        ).onFailure { return Result.failure(it) }
        addAttribute(
            serializer = serializer,
            attribute = XMLTag.LON,
            value = "${point.location.longitude}"
        ).onFailure { return Result.failure(it) }
        addString(
            serializer = serializer,
            tag = XMLTag.ELEVATION,
            value = "${point.location.altitude}"
        ).onFailure { return Result.failure(it) }
        // The time here comes from the point's location date, whereas a way point uses the
        // record's own date.
        addTime(serializer = serializer, date = point.location.date).onFailure { return Result.failure(it) }
        addString(
            serializer = serializer,
            tag = XMLTag.SRC,
            value = context.getAppName()
        ).onFailure { return Result.failure(it) }
        addTrkExtensions(serializer = serializer, point = point).onFailure { return Result.failure(it) }
        addEndTag(
            serializer = serializer,
            tag = XMLTag.TRACK_POINT
        ).onFailure { return Result.failure(it) }

        return Result.success(serializer)
    }

    /**
     * Joins with a bare comma and no spaces. If the joined text is blank, addString writes no
     * <keywords> element.
     */
    private fun addKeyword(
        serializer: XmlSerializer,
        keywords: List<String>
    ): Result<XmlSerializer> {
        return addString(
            serializer = serializer,
            tag = XMLTag.KEYWORDS,
            value = keywords.joinToString(separator = ",")
        )
    }

    /**
     * Writes <author> with the app name and a link to a fixed site address, also labelled with the
     * app name.
     */
    private fun addAuthor(
        serializer: XmlSerializer,
        context: Context
    ): Result<XmlSerializer> {

        addStartTag(serializer = serializer, tag = XMLTag.AUTHOR).onFailure { return Result.failure(it) }
        addString(
            serializer = serializer,
            tag = XMLTag.NAME,
            value = context.getAppName()
        ).onFailure { return Result.failure(it) }
        addLink(
            serializer = serializer,
            uri = "https://outdoor-app.example",
            text = context.getAppName()
        ).onFailure { return Result.failure(it) }
        addEndTag(serializer = serializer, tag = XMLTag.AUTHOR).onFailure { return Result.failure(it) }

        return Result.success(serializer)
    }

    /**
     * The href attribute must come before the <text> child. A blank text omits <text> but still
     * writes <link> with its href.
     */
    private fun addLink(
        serializer: XmlSerializer,
        uri: String,
        text: String
    ): Result<XmlSerializer> {

        addStartTag(serializer = serializer, tag = XMLTag.LINK).onFailure { return Result.failure(it) }
        addAttribute(serializer = serializer, attribute = XMLTag.HREF, value = uri).onFailure { return Result.failure(it) }
        addString(serializer = serializer, tag = XMLTag.TEXT, value = text).onFailure { return Result.failure(it) }
        addEndTag(serializer = serializer, tag = XMLTag.LINK).onFailure { return Result.failure(it) }

        return Result.success(serializer)
    }

    /**
     * Writes the hike's <extensions> element inside <metadata>.
     */
    private fun addMetaDataExtensions(
        serializer: XmlSerializer,
        hike: Hike
    ): Result<XmlSerializer> {

        addStartTag(serializer = serializer, tag = XMLTag.EXTENSIONS).onFailure { return Result.failure(it) }
        // Like every value in this block, the postscript is skipped when it is blank.
        addString(
            serializer = serializer,
            namespace = XMLTag.GPXHB,
            tag = XMLTag.POSTSCRIPT,
            value = hike.postscript
        ).onFailure { return Result.failure(it) }
        // LEVEL_ZERO writes no element. Any other level is written as its numeric level value.
        if (hike.fitnessLevel != FitnessLevel.LEVEL_ZERO) {
            addString(
                serializer = serializer,
                namespace = XMLTag.GPXHB,
                tag = XMLTag.FITNESS_LEVEL,
                value = "${hike.fitnessLevel.level}"
            ).onFailure { return Result.failure(it) }
        }
        // Writes one element per load weight, in list order, using each weight's toString text. An
        // empty list writes none.
        hike.loadWeights.forEach {
            addString(
                serializer = serializer,
                namespace = XMLTag.GPXHB,
                tag = XMLTag.LOAD_WEIGHT,
                value = it.toString()
            )
        }
        // Images are exported only when the preference flag is set. addImage writes nothing for a
        // missing cover or one that is not a regular file.
        if (PreferencesHelper.imageExported) {
            addImage(
                serializer = serializer,
                imageFile = hike.coverImage
            ).onFailure { return Result.failure(it) }
        }
        // The activity type is always offered, and it appears only if its type text is not blank.
        addString(
            serializer = serializer,
            namespace = XMLTag.GPXHB,
            tag = XMLTag.ACTIVITY_TYPE,
            value = hike.activityTypeEnum.type
        ).onFailure { return Result.failure(it) }
        if (hike.routeInformation.isNotBlank()) {
            addString(
                serializer = serializer,
                namespace = XMLTag.GPXHB,
                tag = XMLTag.ROUTE_INFORMATION,
                value = hike.routeInformation
            ).onFailure { return Result.failure(it) }
        }
        // The trail id's toString text is lowercased, so an id with upper-case letters is written
        // in lower case.
        hike.trailID?.let { trailID ->
            addString(
                serializer = serializer,
                namespace = XMLTag.GPXHB,
                tag = XMLTag.TRAIL_ID,
                value = trailID.toString().lowercase()
            ).onFailure { return Result.failure(it) }
        }
        hike.trackImageURL?.let { trackImageURL ->
            addString(
                serializer = serializer,
                namespace = XMLTag.GPXHB,
                tag = XMLTag.TRACK_IMAGE_URL,
                value = trackImageURL
            ).onFailure { return Result.failure(it) }
        }
        // Copied into a local so that the isNullOrBlank check can smart-cast it to a non-null
        // String for addString.
        val device = hike.device
        if (!device.isNullOrBlank()) {
            addString(
                serializer = serializer,
                namespace = XMLTag.GPXHB,
                tag = XMLTag.DEVICE,
                value = device
            ).onFailure { return Result.failure(it) }
        }
        val source = hike.source
        if (!source.isNullOrBlank()) {
            addString(
                serializer = serializer,
                namespace = XMLTag.GPXHB,
                tag = XMLTag.SOURCE,
                value = source
            ).onFailure { return Result.failure(it) }
        }
        // Closing <extensions> is the last step. A failure of any required value above returns
        // before this tag.
        addEndTag(serializer = serializer, tag = XMLTag.EXTENSIONS).onFailure { return Result.failure(it) }

        return Result.success(serializer)
    }

    /**
     * Writes the <extensions> element of a way point.
     * A failure inside the element only skips its remaining values;
     * the images and the closing tag are still written.
     */
    private fun addWptExtensions(
        serializer: XmlSerializer,
        record: HikingRecord
    ): Result<XmlSerializer> {

        // Weather, speed and course are written in that order inside this block. Leaving it with
        // return@run still reaches the image loop and the closing tag below.
        run {
            addStartTag(serializer = serializer, tag = XMLTag.EXTENSIONS).onFailure { return@run }
            addString(
                serializer = serializer,
                namespace = XMLTag.GPXHB,
                tag = XMLTag.WEATHER,
                value = record.weather.weatherName
            ).onFailure { return@run }
            addString(
                serializer = serializer,
                namespace = XMLTag.GPXHB,
                tag = XMLTag.SPEED,
                value = "${record.location.speed}"
            ).onFailure { return@run }
            addString(
                serializer = serializer,
                namespace = XMLTag.GPXHB,
                tag = XMLTag.COURSE,
                value = "${record.location.course}"
            )
        }
        // Each existing image file of the record becomes its own base64 image element, in the
        // order of imageFiles.
        if (PreferencesHelper.imageExported) {
            record.imageFiles.map {
                addImage(serializer = serializer, imageFile = it)
            }
        }
        // The method's Result is that of this closing tag alone.
        return addEndTag(serializer = serializer, tag = XMLTag.EXTENSIONS)
    }

    /**
     * Writes the <extensions> element of a track point with its speed and course.
     */
    private fun addTrkExtensions(
        serializer: XmlSerializer,
        point: TrackPoint
    ): Result<XmlSerializer> {

        addStartTag(serializer = serializer, tag = XMLTag.EXTENSIONS).onFailure { return Result.failure(it) }
        addString(
            serializer = serializer,
            namespace = XMLTag.GPXHB,
            tag = XMLTag.SPEED,
            value = "${point.location.speed}"
        ).onFailure { return Result.failure(it) }
        addString(
            serializer = serializer,
            namespace = XMLTag.GPXHB,
            tag = XMLTag.COURSE,
            value = "${point.location.course}"
        ).onFailure { return Result.failure(it) }

        addEndTag(serializer = serializer, tag = XMLTag.EXTENSIONS).onFailure { return Result.failure(it) }

        return Result.success(serializer)
    }

    /**
     * Writes an element only when the value has visible text. For example, "  " writes nothing and
     * still returns success. The same namespace goes to the start and end tag so that they match.
     */
    private fun addString(
        serializer: XmlSerializer,
        namespace: XMLTag? = null,
        tag: XMLTag,
        value: String
    ): Result<XmlSerializer> {
        if (value.isNotBlank()) {
            addStartTag(serializer = serializer, namespace = namespace, tag = tag).onFailure { return Result.failure(it) }
            setText(serializer = serializer, text = value).onFailure { return Result.failure(it) }
            addEndTag(serializer = serializer, namespace = namespace, tag = tag).onFailure { return Result.failure(it) }
        }
        return Result.success(serializer)
    }

    /**
     * A new UTC formatter is created for each call, so times never depend on the device's time
     * zone.
     */
    private fun addTime(
        serializer: XmlSerializer,
        date: Date
    ): Result<XmlSerializer> {
        return addString(
            serializer = serializer,
            tag = XMLTag.TIME,
            value = DateUtils.rfc3339DateFormat(timeZone = TimeZone.getTimeZone("UTC")).format(date)
        )
    }

    /**
     * A null image or one that is not a regular file yields success without writing anything. A
     * failure to read or encode the file is returned, and the encoded text is written through
     * addString.
     */
    private fun addImage(
        serializer: XmlSerializer,
        imageFile: File?
    ): Result<XmlSerializer> {
        if (imageFile?.isFile == true) {
            imageFile.base64Encoding().getOrElse { error -> return Result.failure(error) }
                .let { encodedImage ->
                    return addString(
                        serializer = serializer,
                        namespace = XMLTag.GPXHB,
                        tag = XMLTag.IMAGE,
                        value = encodedImage
                    )
                }

        }

        return Result.success(serializer)
    }

    /**
     * XmlSerializer.text escapes markup characters such as < and &, so free text from the hike
     * cannot break the document structure.
     */
    private fun setText(
        serializer: XmlSerializer,
        text: String
    ): Result<XmlSerializer> {
        return try {
            serializer.text(text)
            Result.success(serializer)
        } catch (e: Exception) {
            return Result.failure(Error("addText(): ${e.message}"))
        }
    }

    /**
     * Without an explicit namespace, the tag takes the serializer's current namespace, that of the
     * enclosing element, so unprefixed children stay in their parent's namespace.
     */
    private fun addStartTag(
        serializer: XmlSerializer,
        namespace: XMLTag? = null,
        tag: XMLTag
    ): Result<XmlSerializer> {
        return try {
            serializer.startTag(namespace?.namespaceUri ?: serializer.namespace, tag.key)
            Result.success(serializer)
        } catch (e: Exception) {
            Result.failure(Error("addStartTag(): ${e.message}"))
        }
    }

    /**
     * The binding applies to the next start tag and its children, so it must be set before the tag
     * that should declare it.
     */
    private fun addPrefix(
        serializer: XmlSerializer,
        prefix: XMLTag,
        namespaceUri: String
    ): Result<XmlSerializer> {
        return try {
            serializer.setPrefix(prefix.key, namespaceUri)
            Result.success(serializer)
        } catch (e: Exception) {
            Result.failure(Error("addPrefix(): ${e.message}"))
        }
    }

    /**
     * Valid only between a start tag and its first content. Anywhere else the serializer throws,
     * and the exception becomes a failed Result.
     */
    private fun addAttribute(
        serializer: XmlSerializer,
        namespace: XMLTag? = null,
        attribute: XMLTag,
        value: String
    ): Result<XmlSerializer> {
        return try {
            if (namespace != null) {
                serializer.attribute(namespace.namespaceUri, attribute.key, value)
            } else {
                serializer.attribute(serializer.namespace, attribute.key, value)
            }
            Result.success(serializer)
        } catch (e: Exception) {
            Result.failure(Error("addAttribute(): ${e.message}"))
        }
    }

    /**
     * The namespace and name must match the innermost open start tag. The non-null branch passes
     * the same namespace addString gave to the start tag.
     */
    private fun addEndTag(
        serializer: XmlSerializer,
        namespace: XMLTag? = null,
        tag: XMLTag
    ): Result<XmlSerializer> {
        return try {
            if (namespace != null) {
                serializer.endTag(namespace.namespaceUri, tag.key)
            } else {
                serializer.endTag(serializer.namespace, tag.key)
            }
            Result.success(serializer)
        } catch (e: Exception) {
            Result.failure(Error("endStartTag(): ${e.message}"))
        }
    }

    /**
     * Binds the serializer to the writer and writes the XML declaration with UTF-8 encoding and
     * standalone set to no. This must happen before any other serializer call.
     */
    private fun create(
        serializer: XmlSerializer,
        writer: Writer
    ): Result<XmlSerializer> {
        return try {
            serializer.setOutput(writer)
            serializer.startDocument(StandardCharsets.UTF_8.toString(), false)
            Result.success(serializer)
        } catch (e: Exception) {
            Result.failure(Error("startDocument(): ${e.message}"))
        }
    }

    /**
     * Ends the document. The serializer closes any still-open elements and flushes its output to
     * the writer.
     */
    private fun close(
        serializer: XmlSerializer
    ): Result<XmlSerializer> {
        return try {
            serializer.endDocument()
            Result.success(serializer)
        } catch (e: Exception) {
            Result.failure(Error("endDocument(): ${e.message}"))
        }
    }
}

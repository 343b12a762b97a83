/*
 * Reads a KML file into a Hike with an XmlPullParser. Each reader requires its element's start
 * tag, loops over the child start tags until its own end tag, sends known children to further
 * readers and skips the rest, then requires the end tag. Document name, description and
 * ExtendedData fill fields on the hike. Each Placemark in a Folder adds a HikingRecord (from a
 * Point), a TrackSegment (from a LineString with an optional TimeSpan and per-point speeds and
 * courses), or both to the same Hike. Exceptions are caught in each reader and passed upward as
 * ResultWrapper failures. Because the parser holds the position, every reader must be called while
 * it sits on that reader's start tag, and must leave it on the matching end tag.
 */
package net.evvoro.evvoro.data.local.file

import android.content.Context
import android.icu.util.MeasureUnit
import android.location.Location
import android.util.Log
import android.util.Xml
import java.io.File
import java.nio.charset.StandardCharsets
import java.util.Date
import java.util.UUID
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.extensions.base64Decoding
import net.evvoro.evvoro.common.extensions.converted
import net.evvoro.evvoro.common.extensions.toParseOr
import net.evvoro.evvoro.data.enums.XMLTag
import net.evvoro.evvoro.data.local.extensions.lastRecordOrNull
import net.evvoro.evvoro.data.local.extensions.toInputStream
import net.evvoro.evvoro.data.local.location.LocationUtils
import net.evvoro.evvoro.data.local.location.SimplifyHelper
import net.evvoro.evvoro.data.local.location.extension.duration
import net.evvoro.evvoro.data.local.location.extension.isEmpty
import net.evvoro.evvoro.data.local.location.extension.toHikingLocation
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.data.local.room.entity.TrackPoint
import net.evvoro.evvoro.data.local.room.entity.TrackSegment
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.domain.enums.FitnessLevel
import net.evvoro.evvoro.domain.enums.Weather
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.util.DateUtils
import org.xmlpull.v1.XmlPullParser

/**
 * The object has no fields. All parse state lives in the XmlPullParser that parseToHike creates
 * for each call and in the Hike being filled.
 */
object KmlParser : HikeParser {

    // Stops at the end tag of the current element or at the end of the document.
    private fun loopMustContinue(cycle: Int) = !(cycle == XmlPullParser.END_TAG || cycle == XmlPullParser.END_DOCUMENT)

    /**
     * Tags imports handled by this parser with the KML import event for analytics, as the
     * HikeParser interface requires.
     */
    override val analyticsEvent: AnalyticsEvent
        get() = AnalyticsEvent.KML_IMPORT

    /**
     * Parse an [file] to [Hike] obj by pull parser
     */
    override fun parseToHike(file: File, context: Context): Result<Hike> {
        // A fresh parser is created for each call, and the elvis branch turns a null parser into a
        // Failure before any file is opened.
        val parser = Xml.newPullParser() ?: return Result.failure(Error("parseToHike(): Create PullParser failed"))
        // The private overload does the parsing. The Hike is post-processed here only on success,
        // so a failed parse returns without touching the partial Hike.
        return when (val result = parseToHike(parser, file, context)) {
            else if result.isFailure -> Result.failure(result.exceptionOrNull()!!)
            else -> {
                val hike = result.getOrThrow().apply {
                    // This runs after every Placemark has been appended, so it sees all the
                    // records and track segments read from the file.
                    updateDataWithTracksAndRecords(true)
                }
                val originHikeName = hike.name
                // Removes a leading copy of the hike's formatted date, with slashes turned into
                // dashes, and then trims the name. For example, if formattedDate gave 2021/05/03
                // and the name read was "2021-05-03 Morning Walk", the name becomes "Morning
                // Walk". A name without that prefix is only trimmed.
                hike.name = originHikeName.replace("^(${hike.formattedDate(context).replace("/", "-")})".toRegex(), "").trim()
                Result.success(hike)
            }
        }
    }

    private fun parseToHike(parser: XmlPullParser, file: File, context: Context): Result<Hike> {
        return try {
            // With namespace processing on, name returns the local name without any prefix, which
            // is what the XMLTag keys are compared against. Every require passes a null namespace,
            // so any namespace matches.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true)
            // The stream is opened through the Context and closed once readKml returns.
            val inputStream = file.toInputStream(context)
            parser.setInput(inputStream, StandardCharsets.UTF_8.toString())
            // Moves from the start of the document to the first tag. If no tag can be reached
            // here, the require in readKml throws, and the Failure comes from there.
            parser.toNextTag()
            // The Hike starts out named after the file without its extension. A Name element in
            // the Document overwrites this.
            parser.readKml(Hike(name = file.nameWithoutExtension, imported = true), context).also {
                inputStream?.close()
            }
        } catch (e: Exception) {
            // Any exception from opening the stream or setting up the parser becomes a Failure
            // tagged create().
            Result.failure(Error("create(): ${e.message}"))
        }
    }

    private fun XmlPullParser.readImage(): Result<File> {
        // The temp file is created first as the target for base64Decoding. base64Decoding turns
        // the Data value text into the File that is returned.
        val imageFile = File.createTempFile("image", "temp")
        return when (val result = readData()) {
            else if result.isFailure -> Result.failure(result.exceptionOrNull()!!)
            else -> result.getOrThrow().base64Decoding(imageFile)
        }
    }

    /**
     * Splits the Data value on commas without trimming. For example, "peak, forest" yields "peak"
     * and " forest", with the leading space kept.
     */
    private fun XmlPullParser.readKeyWord(): Result<List<String>> =
        when (val result = readData()) {
            else if result.isFailure -> Result.failure(result.exceptionOrNull()!!)
            else -> result.getOrThrow().split(",").let { Result.success(it) }
        }

    /**
     * Reads the Document element. A failed Name or Description aborts with a Failure. ExtendedData
     * and Folder are read for their side effects on the hike, and any other child is skipped.
     */
    private fun XmlPullParser.readDocument(hike: Hike, context: Context): Result<Hike> {
        return try {
            require(XmlPullParser.START_TAG, null, XMLTag.DOCUMENT.key)
            // The loop stops at the first END_TAG. Every child start tag is fully consumed by its
            // reader or by skip, each of which leaves the parser on that child's end tag, so the
            // END_TAG reached here is the Document's own. The require after the loop then checks
            // it.
            while (loopMustContinue(next())) {
                // Text and whitespace between children fall through here; only start tags are
                // dispatched.
                if (eventType != XmlPullParser.START_TAG) continue

                when (name) {
                    XMLTag.NAME.key -> when (val result = readString(string = XMLTag.NAME)) {
                        else if result.isFailure -> return Result.failure(result.exceptionOrNull()!!)
                        else -> hike.name = result.getOrThrow()
                    }
                    XMLTag.DESCRIPTION.key -> when (val result = readString(string = XMLTag.DESCRIPTION)) {
                        else if result.isFailure -> return Result.failure(result.exceptionOrNull()!!)
                        else -> hike.description = result.getOrThrow()
                    }
                    // Sets the postscript, cover image, tags and other hike fields directly on the
                    // hike passed in.
                    XMLTag.EXTENDEDDATA.key -> readDocumentExtendedData(hike, context).onFailure { return Result.failure(it) }
                    // Each Placemark in the Folder appends a record, a track segment or both to
                    // the hike.
                    XMLTag.FOLDER.key -> readFolder(hike).onFailure { return Result.failure(it) }
                    else -> skip()
                }
            }
            // If the loop stopped on END_DOCUMENT, this require throws. A file cut off inside the
            // Document therefore becomes a Failure rather than a partial Hike.
            require(XmlPullParser.END_TAG, null, XMLTag.DOCUMENT.key)
            return Result.success(hike)
        } catch (e: Exception) {
            Result.failure(Error("readDocument(): ${e.message}"))
        }
    }

    /**
     * Reads the Document's ExtendedData. Children are told apart by their name attribute, not
     * their tag. Each matched child is read with readData, which requires it to be a Data element.
     * The first child that fails to read or convert ends the whole method with a Failure.
     */
    private fun XmlPullParser.readDocumentExtendedData(hike: Hike, context: Context): Result<Hike> {
        return try {
            require(XmlPullParser.START_TAG, null, XMLTag.EXTENDEDDATA.key)
            while (loopMustContinue(next())) {
                if (eventType != XmlPullParser.START_TAG) continue

                when (getAttributeValue(null, XMLTag.NAME.key)) {
                    XMLTag.POSTSCRIPT.key -> when (val result = readData()) {
                        else if result.isFailure -> return Result.failure(Error("Failed to parse POSTSCRIPT: ${result.exceptionOrNull()!!}"))
                        else -> hike.postscript = result.getOrThrow()
                    }
                    // The decoded image file becomes the hike's cover image.
                    XMLTag.IMAGE.key -> when (val result = readImage()) {
                        else if result.isFailure -> return Result.failure(Error("Failed to parse IMAGE: ${result.exceptionOrNull()!!}"))
                        else -> hike.coverImage = result.getOrThrow()
                    }
                    XMLTag.KEYWORDS.key -> when (val result = readKeyWord()) {
                        else if result.isFailure -> return Result.failure(Error("Failed to parse KEYWORD: ${result.exceptionOrNull()!!}"))
                        else -> {
                            // Tags are taken only when the comma-joined keywords do not contain
                            // the comma-joined default keywords as a substring. For example, if
                            // the defaults were Hiking and Nature, then "Hiking,Nature,Lake"
                            // contains "Hiking,Nature" and hike.tags keeps its current value.
                            // "Lake,River" would set the tags.
                            if (!result.getOrThrow().joinToString(",").contains(
                                    Hike.defaultKeywords(context).joinToString(
                                        ","
                                    )
                                )
                            ) hike.tags = result.getOrThrow()
                        }
                    }
                    XMLTag.FITNESS_LEVEL.key -> when (val result = readData()) {
                        else if result.isFailure -> return Result.failure(Error("Failed to parse FITNESS_LEVEL: ${result.exceptionOrNull()!!}"))
                        else -> try {
                            // The value must be an integer string. toInt throws on anything else,
                            // and the resulting Failure aborts the whole block.
                            hike.fitnessLevel = FitnessLevel.init(result.getOrThrow().toInt())
                        } catch (e: Exception) {
                            return Result.failure(Error("Failed to cast String to int for fitness level: ${e.message}"))
                        }
                    }
                    XMLTag.LOAD_WEIGHT.key -> when (val result = readData()) {
                        else if result.isFailure -> return Result.failure(Error("Failed to parse LOAD_WEIGHT: ${result.exceptionOrNull()!!}"))
                        else -> try {
                            // Each LOAD_WEIGHT entry is appended to a copy of the list, and the
                            // copy is assigned back. Several entries therefore accumulate in file
                            // order instead of replacing each other.
                            val loadWeights = hike.loadWeights.toMutableList()
                            loadWeights.add(result.getOrThrow().toFloat())
                            hike.loadWeights = loadWeights
                        } catch (e: Exception) {
                            return Result.failure(Error("Failed to cast String to float for load weight: ${e.message}"))
                        }
                    }
                    XMLTag.ACTIVITY_TYPE.key -> when (val result = readData()) {
                        else if result.isFailure -> return Result.failure(Error("Failed to parse ACTIVITY_TYPE: ${result.exceptionOrNull()!!}"))
                        else -> hike.activityTypeEnum = ActivityType.init(result.getOrThrow())
                    }
                    XMLTag.ROUTE_INFORMATION.key -> when (val result = readData()) {
                        else if result.isFailure -> return Result.failure(Error("Failed to parse ROUTE_INFORMATION: ${result.exceptionOrNull()!!}"))
                        else -> hike.routeInformation = result.getOrThrow()
                    }
                    XMLTag.TRAIL_ID.key -> when (val result = readData()) {
                        else if result.isFailure -> return Result.failure(Error("Failed to parse TRAIL_ID: ${result.exceptionOrNull()!!}"))
                        else -> try {
                            // UUID.fromString throws IllegalArgumentException for text that is not
                            // in UUID form, and that ends the whole block with a Failure.
                            hike.trailID = UUID.fromString(result.getOrThrow())
                        } catch (e: Exception) {
                            return Result.failure(Error("Failed to parse TRAIL_ID: $e"))
                        }
                    }
                    // For TRACK_IMAGE_URL, DEVICE and SOURCE, a blank value leaves the hike field
                    // at its previous value.
                    XMLTag.TRACK_IMAGE_URL.key -> when (val result = readData()) {
                        else if result.isFailure -> return Result.failure(Error("Failed to parse TRACK_IMAGE_URL: ${result.exceptionOrNull()!!}"))
                        else -> if (result.getOrThrow().isNotBlank()) hike.trackImageURL = result.getOrThrow()
                    }
                    XMLTag.DEVICE.key -> when (val result = readData()) {
                        else if result.isFailure -> return Result.failure(Error("Failed to parse DEVICE: ${result.exceptionOrNull()!!}"))
                        else -> if (result.getOrThrow().isNotBlank()) hike.device = result.getOrThrow()
                    }
                    XMLTag.SOURCE.key -> when (val result = readData()) {
                        else if result.isFailure -> return Result.failure(Error("Failed to parse SOURCE: ${result.exceptionOrNull()!!}"))
                        else -> if (result.getOrThrow().isNotBlank()) hike.source = result.getOrThrow()
                    }
                    else -> skip()
                }
            }
            require(XmlPullParser.END_TAG, null, XMLTag.EXTENDEDDATA.key)
            return Result.success(hike)
        } catch (e: Exception) {
            Result.failure(Error("Failed to parse ${e.message}"))
        }
    }

    /**
     * Reads a LineString into the shared tracks list. The coordinates text is split into tuples,
     * and each tuple becomes a Location; a tuple that does not parse becomes a location at 0.0,
     * 0.0 instead of failing. Locations are placed by index: an existing slot, such as one created
     * earlier from per-point speeds, takes the new latitude, longitude and altitude and keeps its
     * other values, and positions past the end are appended.
     */
    private fun XmlPullParser.readLineString(locations: MutableList<Location>): Result<MutableList<Location>> {
        return try {
            require(XmlPullParser.START_TAG, null, XMLTag.LINESTRING.key)
            while (loopMustContinue(next())) {
                if (eventType != XmlPullParser.START_TAG) continue

                when (name) {
                    XMLTag.COORDINATES.key -> {
                        when (val result = readString(string = XMLTag.COORDINATES)
                            .transform { string -> string.splitWhiteSpace() }
                            .mapCatching {
                                it.map { string ->
                                    string.splitCoordinate()
                                        .getOrElse { LocationUtils.initLocation(0.0, 0.0) }
                                }
                            }) {
                            else if result.isFailure -> return Result.failure(Error("Failed to parse COORDINATES: ${result.exceptionOrNull()!!}"))
                            else -> result.getOrThrow().forEachIndexed { index, s ->
                                if (locations.size > index) locations[index].apply {
                                    latitude = s.latitude
                                    longitude = s.longitude
                                    altitude = s.altitude
                                } else locations.add(s)
                            }
                        }
                    }
                    else -> skip()
                }
            }
            require(XmlPullParser.END_TAG, null, XMLTag.LINESTRING.key)
            return Result.success(locations)
        } catch (e: Exception) {
            Result.failure(Error("Failed to parse ${e.message}"))
        }
    }

    /**
     * Copies latitude, longitude and altitude from the Point's coordinates into the record's
     * existing location object, so other fields on it, such as its date, are kept. Coordinates
     * without exactly three comma parts fail the Point.
     */
    private fun XmlPullParser.readPoint(record: HikingRecord): Result<HikingRecord> {
        return try {
            require(XmlPullParser.START_TAG, null, XMLTag.POINT.key)
            while (loopMustContinue(next())) {
                if (eventType != XmlPullParser.START_TAG) continue
                when (name) {
                    XMLTag.COORDINATES.key -> when (val result = readString(string = XMLTag.COORDINATES).transform { it.splitCoordinate() }) {
                        else if result.isFailure -> return Result.failure(Error("Failed to parse COORDINATES: ${result.exceptionOrNull()!!}"))
                        else -> with(result.getOrThrow()) {
                            record.location.latitude = latitude
                            record.location.longitude = longitude
                            record.location.altitude = altitude
                        }
                    }
                    else -> skip()
                }
            }
            require(XmlPullParser.END_TAG, null, XMLTag.POINT.key)
            return Result.success(record)
        } catch (e: Exception) {
            Result.failure(Error("Failed to parse ${e.message}"))
        }
    }

    private fun XmlPullParser.readPlacemark(hike: Hike): Result<Hike> {
        // Date(0) marks a record that has not seen a TimeStamp yet. The check after the loop
        // compares against this exact value.
        val record = HikingRecord(date = Date(0))
        // Holds the track locations of this Placemark only. LineString, TimeSpan and track
        // ExtendedData all write into this same list by index.
        val tracks = mutableListOf<Location>()
        return try {
            require(XmlPullParser.START_TAG, null, XMLTag.PLACEMARK.key)
            while (loopMustContinue(next())) {
                if (eventType != XmlPullParser.START_TAG) continue

                when (name) {
                    // Name, Description, TimeStamp and Point all go to readRecord, which chooses
                    // its reader from the current tag name.
                    XMLTag.NAME.key, XMLTag.DESCRIPTION.key, XMLTag.TIMESTAMP.key, XMLTag.POINT.key -> when (val result = readRecord(record)) {
                        else if result.isFailure -> return Result.failure(result.exceptionOrNull()!!)
                        else -> {}
                    }
                    // LineString and TimeSpan both fill tracks. TimeSpan spreads its times over
                    // the locations already in the list, so it has an effect only when it comes
                    // after the LineString.
                    XMLTag.LINESTRING.key, XMLTag.TIME_SPAN.key -> when (val result =
                        readTrackLocations(tracks)) {
                        else if result.isFailure -> return Result.failure(result.exceptionOrNull()!!)
                        else -> {}
                    }
                    XMLTag.EXTENDEDDATA.key -> {
                        // ExtendedData belongs to the record when a Point has already filled the
                        // record's location, and to the track otherwise. Its position therefore
                        // matters: an ExtendedData placed before the Point is read as track speeds
                        // and courses.
                        if (!record.location.isEmpty()) {
                            when (val result = readRecord(record)) {
                                else if result.isFailure -> return Result.failure(result.exceptionOrNull()!!)
                                else -> {}
                            }
                        } else {
                            when (val result = readTrackLocations(tracks)) {
                                else if result.isFailure -> return Result.failure(result.exceptionOrNull()!!)
                                else -> {}
                            }
                        }
                    }
                    else -> skip()
                }
            }
            require(XmlPullParser.END_TAG, null, XMLTag.PLACEMARK.key)
            // A record is added only when its location was filled, normally by a Point. A
            // Placemark holding only a LineString adds no record.
            if (!record.location.isEmpty()) {
                // Without a timestamp the record is dated from the previous record plus the travel time
                if (record.date == Date(0)) {
                    // For example, with the previous record at 09:00:00 and a duration that
                    // converts to 600000 ms, this record gets 09:10:00. With no earlier record,
                    // the current time is used.
                    if (hike.records.lastRecordOrNull != null) record.location.date =
                            Date(hike.records.last().location.let {
                                it.date.time + record.location.toLocation().duration(it.toLocation()).converted(MeasureUnit.MILLISECOND).number.toLong()
                            })
                    else record.location.date = Date()
                    // record.date is kept equal to the location date, just as readRecord does for
                    // a TimeStamp.
                    record.date = record.location.date
                }
                hike.records += record
            }

            // Drops empty track locations, then gives a time to every location whose time is still
            // 0. The first gets DateUtils.now(), and each later one gets the previous time plus
            // the duration between the two points. Locations that already have a time, for example
            // from a TimeSpan, keep it and become the base for the next one.
            tracks.filter { !it.isEmpty() }
                .fold(mutableListOf<Location>()) { acc, location ->
                    val timeToAdd = if (acc.isNotEmpty()) acc.last().time + location.duration(acc.last()).converted(MeasureUnit.MILLISECOND).number.toLong() else DateUtils.now()
                    acc.add(if (location.time == 0L) location.apply { this.time = timeToAdd } else location)
                    acc
                }
                .takeIf { it.isNotEmpty() }?.run {
                    // The timed locations are simplified before conversion, so the segment can
                    // hold fewer points than the file did.
                    val simplifiedLocations = SimplifyHelper.simplifyLocations(this)
                    val segment = TrackSegment()
                    segment.trackPoints = simplifiedLocations.map { location ->
                        val recordTime = Date(location.time)
                        val point = TrackPoint()
                        // Each TrackPoint uses the Location's time in milliseconds both for its
                        // hiking location and for its own date.
                        point.location = location.toHikingLocation(recordTime)
                        point.date = recordTime
                        point
                    }.toMutableList()
                    // The segment takes the date of the first point in sortedTrackPointsByDate
                    // order.
                    segment.date = segment.sortedTrackPointsByDate.first().date
                    hike.trackSegments += segment
                }
            return Result.success(hike)
        } catch (e: Exception) {
            // Any exception, including one raised inside readTrackLocations, becomes a Failure
            // tagged readPlacemark().
            Result.failure(Error("readPlacemark(): ${e.message}"))
        }
    }

    /**
     * Parse the kml root into [hike] by reading its document.
     */
    private fun XmlPullParser.readKml(hike: Hike, context: Context): Result<Hike> {
        return try {
            // The first tag must be the kml root start tag; any other root makes require throw and
            // the parse fail.
            require(XmlPullParser.START_TAG, null, XMLTag.KML.key)
            while (loopMustContinue(next())) {
                if (eventType != XmlPullParser.START_TAG) continue

                when (name) {
                    // Only Document children are read; other elements at root level are skipped.
                    XMLTag.DOCUMENT.key -> readDocument(hike, context).onFailure { return Result.failure(it) }
                    else -> skip()
                }
            }
            require(XmlPullParser.END_TAG, null, XMLTag.KML.key)
            return Result.success(hike)
        } catch (e: Exception) {
            // The exception message is passed on as it is; parseToHike wraps setup errors
            // separately with create().
            Result.failure(Error(e.message))
        }
    }

    /**
     * Reads a Folder. Placemark children add to the hike, and everything else, including nested
     * Folders, is skipped.
     */
    private fun XmlPullParser.readFolder(hike: Hike): Result<Hike> {
        return try {
            require(XmlPullParser.START_TAG, null, XMLTag.FOLDER.key)
            while (loopMustContinue(next())) {
                if (eventType != XmlPullParser.START_TAG) continue

                when (name) {
                    XMLTag.PLACEMARK.key -> readPlacemark(hike).onFailure { return Result.failure(it) }
                    else -> skip()
                }
            }
            require(XmlPullParser.END_TAG, null, XMLTag.FOLDER.key)
            return Result.success(hike)
        } catch (e: Exception) {
            Result.failure(Error("readFolder(): ${e.message}"))
        }
    }

    /**
     * Dispatches on the tag the parser currently sits on, so it must be called on a start tag.
     * Unknown tags are skipped, which still leaves the parser on their end tag.
     */
    private fun XmlPullParser.readRecord(record: HikingRecord): Result<HikingRecord> {
        return when (name) {
            XMLTag.NAME.key -> {
                // Name and Description share recordDescription: the first non-blank one wins, and
                // later ones are skipped. The trim removes every character at or below the space
                // character, so tabs and newlines go too. For example, Name "Summit" followed by
                // Description "Great view" leaves "Summit", while a blank Name lets the
                // Description fill it.
                if (record.recordDescription.isBlank()) when (val result = readString(string = XMLTag.NAME).mapCatching { it.trim { c -> c <= ' ' } }) {
                    else if result.isFailure -> Result.failure(result.exceptionOrNull()!!)
                    else -> Result.success(record.apply {
                        this.recordDescription = result.getOrThrow()
                    })
                } else {
                    skip()
                    Result.success(record)
                }
            }
            XMLTag.DESCRIPTION.key -> {
                if (record.recordDescription.isBlank()) when (val result = readString(string = XMLTag.DESCRIPTION).mapCatching { it.trim { c -> c <= ' ' } }) {
                    else if result.isFailure -> Result.failure(result.exceptionOrNull()!!)
                    else -> Result.success(record.apply {
                        this.recordDescription = result.getOrThrow()
                    })
                } else {
                    skip()
                    Result.success(record)
                }
            }
            // A TimeStamp sets both the location date and record.date. This replaces the Date(0)
            // mark, so readPlacemark no longer derives a date for the record.
            XMLTag.TIMESTAMP.key -> when (val result = readTimeStamp()) {
                else if result.isFailure -> Result.failure(result.exceptionOrNull()!!)
                else -> {
                    record.location.date = result.getOrThrow()
                    record.date = record.location.date
                    Result.success(record)
                }
            }
            // readPoint writes into the record itself, so the record returned here is the same
            // object.
            XMLTag.POINT.key -> when (val result = readPoint(record)) {
                else if result.isFailure -> Result.failure(result.exceptionOrNull()!!)
                else -> Result.success(record)
            }
            XMLTag.EXTENDEDDATA.key -> when (val result = readRecordsExtendedData(record)) {
                else if result.isFailure -> Result.failure(result.exceptionOrNull()!!)
                else -> Result.success(record)
            }
            else -> {
                skip()
                Result.success(record)
            }
        }
    }

    /**
     * Reads a record's ExtendedData: speed, weather, course and images, matched by the name
     * attribute of each Data child.
     */
    private fun XmlPullParser.readRecordsExtendedData(record: HikingRecord): Result<HikingRecord> {
        return try {
            val files: MutableList<File> = mutableListOf()
            require(XmlPullParser.START_TAG, null, XMLTag.EXTENDEDDATA.key)
            while (loopMustContinue(next())) {
                if (eventType != XmlPullParser.START_TAG) continue

                when (getAttributeValue(null, XMLTag.NAME.key)) {
                    XMLTag.SPEED.key -> when (val result = readData().mapCatching { it.toDouble() }) {
                        else if result.isFailure -> return Result.failure(Error("Failed to parse POSTSCRIPT: ${result.exceptionOrNull()!!}"))
                        else -> record.location.speed = result.getOrThrow()
                    }
                    // A weather value that Weather.init maps to null falls back to CLEAR instead
                    // of failing.
                    XMLTag.WEATHER.key -> when (val result = readData().mapCatching { Weather.init(it) }.mapCatching { it ?: Weather.CLEAR }) {
                        else if result.isFailure -> return Result.failure(Error("Failed to parse IMAGE: ${result.exceptionOrNull()!!}"))
                        else -> record.weather = result.getOrThrow()
                    }
                    XMLTag.COURSE.key -> when (val result = readData().mapCatching { it.toDouble() }) {
                        else if result.isFailure -> return Result.failure(Error("Failed to parse KEYWORD: ${result.exceptionOrNull()!!}"))
                        else -> record.location.course = result.getOrThrow()
                    }
                    // Decoded images are collected in file order and attached only after the whole
                    // block has been read.
                    XMLTag.IMAGE.key -> when (val result =
                        readImage().mapCatching { it.also { file -> files.add(file) } }) {
                        else if result.isFailure -> return Result.failure(Error("Failed to parse IMAGE: ${result.exceptionOrNull()!!}"))
                        else -> {}
                    }
                    else -> skip()
                }
            }
            require(XmlPullParser.END_TAG, null, XMLTag.EXTENDEDDATA.key)
            if (files.isNotEmpty()) record.apply {
                // Pro users keep every image, and other users keep only the first one in file
                // order. For example, three images give a Pro user three files and anyone else
                // one.
                if (User.isPro) this.imageFiles = files
                else this.imageFiles = listOf(files.first())
            }
            Result.success(record)
        } catch (e: Exception) {
            Result.failure(Error("Failed to parse ${e.message}"))
        }
    }

    /**
     * Reads a simple text element. When tag is null, require checks only the local name, not the
     * namespace. The parser must start on the element's start tag and ends on its end tag; an
     * element that holds child elements fails the end-tag check.
     */
    private fun XmlPullParser.readString(tag: XMLTag? = null, string: XMLTag): Result<String> {
        return try {
            require(XmlPullParser.START_TAG, tag?.key, string.key)
            when (val result = readText()) {
                else if result.isFailure -> Result.failure(result.exceptionOrNull()!!)
                else -> Result.success(result.getOrThrow().also {
                    require(XmlPullParser.END_TAG, tag?.key, string.key)
                })
            }
        } catch (e: Exception) {
            Result.failure(Error("readString(tag=$string): $e"))
        }
    }

    /**
     * Parses a KML tuple with longitude first, then latitude, then altitude. Exactly three parts
     * are required, so "121.5,25.0" without an altitude fails, and a non-numeric part throws and
     * also fails.
     */
    private fun String.splitCoordinate(): Result<Location> {
        return try {
            val location = LocationUtils.initLocation(0.0, 0.0)
            val coordinate = split(",")
            if (coordinate.size == 3) {
                location.longitude = coordinate[0].toDouble()
                location.latitude = coordinate[1].toDouble()
                location.altitude = coordinate[2].toDouble()
                Result.success(location)
            } else Result.failure(Error("SplitCoordinate(): The $this is not fit the format"))
        } catch (e: Exception) {
            Result.failure(Error("SplitCoordinate(): ${e.message}"))
        }
    }

    /**
     * Trims and splits on runs of whitespace, so spaces, tabs and newlines all separate values.
     * Blank input yields one empty string, which callers turn into a 0.0, 0.0 location or a 0f
     * value.
     */
    private fun String.splitWhiteSpace(): Result<List<String>> {
        return try {
            Result.success(trim().split("\\s+".toRegex()))
        } catch (e: Exception) {
            Result.failure(Error("splitWhiteSpace(): ${e.message}"))
        }
    }

    /**
     * Begin and end stay at Date(0), the epoch, when the element lacks them. A missing End then
     * yields a negative span in readTrackLocations.
     */
    private fun XmlPullParser.readTimeSpan(): Result<Pair<Date, Date>> {
        var beginDate = Date(0)
        var endDate = Date(0)
        return try {
            require(XmlPullParser.START_TAG, null, XMLTag.TIME_SPAN.key)
            while (loopMustContinue(next())) {
                if (eventType != XmlPullParser.START_TAG) continue
                when (name) {
                    XMLTag.BEGIN.key -> when (val result = readString(string = XMLTag.BEGIN).transform { it.toParseOr(DateUtils.rfc3339DateFormat()) }) {
                        else if result.isFailure -> return Result.failure(Error("Failed to parse WHEN: ${result.exceptionOrNull()!!}"))
                        else -> beginDate = result.getOrThrow()
                    }
                    XMLTag.END.key -> when (val result = readString(string = XMLTag.END).transform { it.toParseOr(DateUtils.rfc3339DateFormat()) }) {
                        else if result.isFailure -> return Result.failure(Error("Failed to parse WHEN: ${result.exceptionOrNull()!!}"))
                        else -> endDate = result.getOrThrow()
                    }
                    else -> skip()
                }
            }
            require(XmlPullParser.END_TAG, null, XMLTag.TIME_SPAN.key)
            Result.success(Pair(beginDate, endDate))
        } catch (e: Exception) {
            Result.failure(Error("Failed to parse ${e.message}"))
        }
    }

    /**
     * Parse the timestamp
     */
    private fun XmlPullParser.readTimeStamp(): Result<Date> {
        // Defaults to the current time when the TimeStamp has no When child.
        var resultDate = Date()
        return try {
            require(XmlPullParser.START_TAG, null, XMLTag.TIMESTAMP.key)
            while (loopMustContinue(next())) {
                if (eventType != XmlPullParser.START_TAG) continue
                when (name) {
                    XMLTag.WHEN.key -> when (val result = readString(string = XMLTag.WHEN).transform { it.toParseOr(DateUtils.rfc3339DateFormat()) }) {
                        else if result.isFailure -> return Result.failure(Error("Failed to parse WHEN: ${result.exceptionOrNull()!!}"))
                        else -> resultDate = result.getOrThrow()
                    }
                    else -> skip()
                }
            }
            require(XmlPullParser.END_TAG, null, XMLTag.TIMESTAMP.key)
            Result.success(resultDate)
        } catch (e: Exception) {
            Result.failure(Error("Failed to parse ${e.message}"))
        }
    }

    /**
     * Reads a Data element and returns the text of its Value child. Without a Value child the
     * result is the empty string, and with several the last one wins.
     */
    private fun XmlPullParser.readData(): Result<String> {
        return try {
            require(XmlPullParser.START_TAG, null, XMLTag.DATA.key)
            var resultString = ""
            while (loopMustContinue(next())) {
                if (eventType != XmlPullParser.START_TAG) continue
                when (name) {
                    XMLTag.VALUE.key -> when (val result = readString(string = XMLTag.VALUE)) {
                        else if result.isFailure -> return Result.failure(result.exceptionOrNull()!!)
                        else -> resultString = result.getOrThrow()
                    }
                    else -> skip()
                }
            }
            require(XmlPullParser.END_TAG, null, XMLTag.DATA.key)
            Result.success(resultString)
        } catch (e: Exception) {
            Result.failure(Error("Failed to parse ${e.message}"))
        }
    }

    /**
     * Dispatches on the current tag: LineString fills tracks, TimeSpan gives them times, and
     * ExtendedData adds per-point speed and course.
     */
    private fun XmlPullParser.readTrackLocations(tracks: MutableList<Location>): Result<MutableList<Location>> {
        return when (name) {
            XMLTag.LINESTRING.key -> {
                // readLineString updates tracks in place, and tracks is returned as the result.
                readLineString(tracks).onFailure { return Result.failure(it) }
                Result.success(tracks)
            }
            XMLTag.TIME_SPAN.key -> {
                when (val result = readTimeSpan()) {
                    else if result.isFailure -> return Result.failure(Error("Failed to readTimeSpan(): ${result.exceptionOrNull()!!}"))
                    else -> {
                        // The first location is set to the span start, so the loop below can use
                        // tracks.first().time as its base.
                        tracks.firstOrNull()?.apply { time = result.getOrThrow().first.time }

                        // Spread the time span evenly over the track locations
                        val timeDiff = (result.getOrThrow().second.time - result.getOrThrow().first.time) / tracks.size.coerceAtLeast(1)

                        // Example: a begin of 10:00:00, an end of 10:00:30 and four locations give
                        // timeDiff = 30000 / 4 = 7500 ms, so the offsets are 0, 7500, 15000 and
                        // 22500 ms. With no locations, the divisor is held at 1 and no location
                        // is changed.
                        tracks.forEachIndexed { index, location ->
                            location.time = timeDiff.times(index).plus(tracks.first().time)
                        }

                        // The last location is set to the span end, because dividing by the count
                        // rather than the count minus one leaves it a step short; in the example
                        // above it moves from 10:00:22.5 to 10:00:30.
                        tracks.lastOrNull()?.apply { time = result.getOrThrow().second.time }

                        return Result.success(tracks)
                    }
                }
            }
            XMLTag.EXTENDEDDATA.key -> when (val result = readTracksExtendedData(tracks)) {
                else if result.isFailure -> Result.failure(result.exceptionOrNull()!!)
                else -> Result.success(tracks)
            }
            else -> {
                skip()
                Result.success(tracks)
            }
        }
    }

    /**
     * Reads track ExtendedData. A child is chosen by its name attribute but read with readString
     * as a SPEEDS or COURSES element, so it must carry that tag name or require throws. Its text
     * holds one space-separated value per track point, applied by index.
     */
    private fun XmlPullParser.readTracksExtendedData(tracks: MutableList<Location>): Result<MutableList<Location>> {
        try {
            require(XmlPullParser.START_TAG, null, XMLTag.EXTENDEDDATA.key)
            while (loopMustContinue(next())) {
                if (eventType != XmlPullParser.START_TAG) continue

                when (getAttributeValue(null, XMLTag.NAME.key)) {
                    // Values that do not parse as a Float become 0f. Values past the end of tracks
                    // create new 0.0, 0.0 locations, whose coordinates a later LineString fills in
                    // by index.
                    // For example, "1.2 x 3.0" over two locations sets speeds 1.2 and 0, then adds
                    // a third location with speed 3.0.
                    XMLTag.SPEED.key -> when (val result = readString(string = XMLTag.SPEEDS).transform { it.splitWhiteSpace() }) {
                        else if result.isFailure -> return Result.failure(Error("Failed to parse SPEED: ${result.exceptionOrNull()!!}"))
                        else -> result.getOrThrow().forEachIndexed { index, string ->
                            tracks.getOrNull(index)?.apply { speed = string.toFloatOrNull() ?: 0f }
                                ?: tracks.add(LocationUtils.initLocation(0.0, 0.0).also { location ->
                                    location.speed = string.toFloatOrNull() ?: 0f
                                })
                        }
                    }
                    // Course values go to bearing, with the same parsing, defaults and appending
                    // as speeds.
                    XMLTag.COURSE.key -> when (val result = readString(string = XMLTag.COURSES).transform { it.splitWhiteSpace() }) {
                        else if result.isFailure -> return Result.failure(Error("Failed to parse COURSE: ${result.exceptionOrNull()!!}"))
                        else -> result.getOrThrow().forEachIndexed { index, string ->
                            tracks.getOrNull(index)?.apply { bearing = string.toFloatOrNull() ?: 0f }
                                ?: tracks.add(LocationUtils.initLocation(0.0, 0.0).also { location ->
                                    location.bearing = string.toFloatOrNull() ?: 0f
                                })
                        }
                    }
                    else -> skip()
                }
            }
            require(XmlPullParser.END_TAG, null, XMLTag.EXTENDEDDATA.key)
            return Result.success(tracks)
        } catch (e: Exception) {
            return Result.failure(Error("Failed to parse ${e.message}"))
        }
    }

    /**
     * Advances one event. On text, the text is returned and nextTag moves on to the element's end
     * tag. On anything else, such as the end tag of an empty element, the result is the empty
     * string and the parser stays on that event for the caller's end-tag check.
     */
    private fun XmlPullParser.readText(): Result<String> {
        var string = ""
        return if (next() == XmlPullParser.TEXT) {
            string = text
            toNextTag()
                .mapCatching { string }
        } else Result.success(string)
    }

    /**
     * nextTag skips whitespace and throws on any other content; the exception becomes a Failure
     * instead of propagating.
     */
    private fun XmlPullParser.toNextTag(): Result<XmlPullParser> = try {
        nextTag()
        Result.success(this)
    } catch (e: Exception) {
        Result.failure(Error("toNextTag(): ${e.message}"))
    }

    /**
     * Consumes the current element and all its descendants by counting depth, which leaves the
     * parser on the matching end tag. For example, on element a containing an empty element b, b's
     * start raises depth to 2, b's end lowers it to 1, and a's end brings it to 0. Errors,
     * including a call made off a start tag, are only logged, and parsing resumes from wherever
     * the parser stopped.
     */
    private fun XmlPullParser.skip() = try {
        check(eventType == XmlPullParser.START_TAG)
        var depth = 1
        while (depth != 0) {
            when (next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    } catch (e: Exception) {
        Log.d(TAG, "skip(): ${e.message}")
    }
}

/** Runs next on a success and passes its result on; a failure stays as it is. */
private inline fun <T, R> Result<T>.transform(next: (T) -> Result<R>): Result<R> =
    fold(next) { Result.failure(it) }

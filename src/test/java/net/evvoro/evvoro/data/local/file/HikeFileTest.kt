package net.evvoro.evvoro.data.local.file

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.util.Date
import net.evvoro.evvoro.data.DataTestApp
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.HikingLocation
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.data.local.room.entity.TrackPoint
import net.evvoro.evvoro.data.local.room.entity.TrackSegment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = DataTestApp::class)
class HikeFileTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        PreferencesHelper.initialize(context)
    }

    private fun hike() = Hike(name = "Ridge", description = "windy").apply {
        val start = 1_700_000_000_000
        trackSegments = listOf(TrackSegment(date = Date(start)).apply {
            trackPoints = (0..2).map { i ->
                TrackPoint(date = Date(start + i * 60_000)).apply {
                    location = HikingLocation(latitude = 25.0 + i * 0.01, longitude = 121.5 + i % 2 * 0.01, altitude = 300.0 + i, date = date)
                }
            }.toMutableList()
        })
        records = listOf(HikingRecord(recordDescription = "summit", date = Date(start + 90_000)).apply {
            location = HikingLocation(latitude = 25.02, longitude = 121.5, altitude = 302.0, date = date)
        })
    }

    private fun assertReadBack(file: File, parser: HikeParser) {
        val read = parser.parseToHike(file, context).getOrThrow()
        assertEquals("windy", read.description)
        assertEquals(listOf(25.0, 25.01, 25.02), read.trackSegments.single().sortedTrackPointsByDate.map { it.location.latitude })
        assertEquals("summit", read.records.single().recordDescription)
        assertEquals(25.02, read.records.single().location.latitude, 1e-9)
        // an imported route gets its figures from its track
        assertEquals(2997.0, read.distanceInMeter.toDouble(), 3.0)
        assertEquals(120_000L, read.durationInMilliSec)
    }

    @Test
    fun kmlAndGeoJsonFilesAreWrittenAndReadBack() {
        assertReadBack(KmlWriter.writeToFile(hike(), context).getOrThrow(), KmlParser)
        assertReadBack(GeoJSONWriter.writeToFile(hike(), context).getOrThrow(), GeoJSONParser)
    }

    @Test
    fun gpxFilesAreWrittenAndReadBack() {
        val file = GpxWriter.writeToFile(hike(), context).getOrThrow()
        assertEquals(3, Regex("<trkpt ").findAll(file.readText()).count())
        assertReadBack(file, GpxParser)
    }

    @Test
    fun brokenFilesFailToParse() {
        val file = File(context.cacheDir, "broken.geojson").apply { writeText("{ not json") }
        assertTrue(GeoJSONParser.parseToHike(file, context).isFailure)
        assertTrue(KmlParser.parseToHike(File(context.cacheDir, "missing.kml"), context).isFailure)
        val gpx = File(context.cacheDir, "broken.gpx").apply { writeText("<gpx><wpt lat=\"north\" lon=\"1\"/></gpx>") }
        assertTrue(GpxParser.parseToHike(gpx, context).isFailure)
    }
}

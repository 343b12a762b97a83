/*
 * Tests the Room database through its DAOs, each test on a fresh in-memory AppDatabase that setUp
 * builds and tearDown closes, so no rows carry over between tests. One test saves a hike with a
 * record, a track segment and two track points, reads them back through the relation queries, and
 * checks that deleting the hike leaves no records or segments counted for its id. The other test
 * checks that a record naming a hike id with no row is refused. Records and track points hold a
 * location id, so each location is inserted first through the location helper.
 */
package net.evvoro.evvoro.data.local.room

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.evvoro.evvoro.data.DataTestApp
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.HikingLocation
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.data.local.room.entity.TrackPoint
import net.evvoro.evvoro.data.local.room.entity.TrackSegment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = DataTestApp::class)
class AppDatabaseTest {
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        PreferencesHelper.initialize(context)
        // allowMainThreadQueries lets the test call the blocking DAO inserts straight from the
        // test thread, which Room otherwise refuses.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun tearDown() = db.close()

    /**
     * Inserts a location with fixed longitude and altitude and returns the id insert gives back,
     * which callers pass as locationID.
     */
    private fun location(latitude: Double, time: Long) =
        db.hikingLocationDAO().insert(HikingLocation(latitude = latitude, longitude = 121.5, altitude = 300.0, date = Date(time)))

    @Test
    fun savesAHikeWithRecordsSegmentsAndPointsAndReadsThemBack() = runBlocking {
        val userId = UUID.randomUUID()
        val hikeId = db.hikeDAO().insert(Hike(name = "Ridge", userId = userId, distanceInMeter = 1200, tags = listOf("a", "b")))
        db.hikingRecordDAO().insert(HikingRecord(hikeID = hikeId, recordDescription = "summit", locationID = location(25.0, 5_000)))
        val segmentId = db.trackSegmentDAO().insert(TrackSegment(hikeID = hikeId, date = Date(1_000)))
        // The points go in at 1 000 and 3 000 ms, so the order checked below is latitude 24.9 then
        // 24.95.
        listOf(24.9 to 1_000L, 24.95 to 3_000L).forEach { (latitude, time) ->
            db.trackPointDAO().insert(TrackPoint(trackSegmentId = segmentId, locationID = location(latitude, time), date = Date(time)))
        }

        val hike = db.hikeDAO().fetchHikeById(hikeId).first()!!
        assertEquals("Ridge", hike.name)
        assertEquals(listOf("a", "b"), hike.tags)
        assertEquals(1200L, hike.distanceInMeter)
        // The query is filtered by a random userId, so single() fails unless this is the only hike
        // returned.
        assertEquals(hike.uuid, db.hikeDAO().fetchMyHikes(userId).first().single().uuid)
        val record = db.hikingRecordDAO().fetchHikingRecordWithDetailByHikeId(hikeId).first().single().mergedRecord
        assertEquals("summit", record.recordDescription)
        assertEquals(25.0, record.location.latitude, 0.0)
        val points = db.trackSegmentDAO().fetchTrackSegmentWithTrackPointAndHikingLocationByHikeId(hikeId).first()
            .single().trackPointAndHikingLocations
        assertEquals(listOf(24.9, 24.95), points.map { it.hikingLocation.latitude })

        // Deleting the hike takes its records and segments with it.
        db.hikeDAO().delete(hike)
        // Once its row is gone, the hike's flow emits null.
        assertNull(db.hikeDAO().fetchHikeById(hikeId).first())
        assertEquals(0, db.hikingRecordDAO().fetchNumberOfRecords(hikeId).first())
        assertEquals(0, db.trackSegmentDAO().fetchNumberOfTrackSegments(hikeId).first())
    }

    @Test
    fun refusesARecordOfAMissingHike() {
        val locationId = location(25.0, 0)
        assertThrows(Exception::class.java) {
            // No hike with id 404 was inserted in this fresh database, so any exception from the
            // insert passes.
            db.hikingRecordDAO().insert(HikingRecord(hikeID = 404, locationID = locationId))
        }
    }
}

/*
 * Tests RequestManager against a LocalServer that setUp starts and tearDown stops, with
 * RequestManager's base URL pointed at that server. Request callbacks run on the Robolectric main
 * looper, so each test polls its condition with waitFor, which idles that looper until the
 * condition holds or ten seconds pass. The tests cover a signup that stores the user and session
 * and a logout that clears them, a refused login, and a hike sync. In the sync test, a hike is
 * saved through the repositories and uploaded by SyncHikeRepository on another thread. It is then
 * deleted on the device and expunged on the server. Singletons that outlive one test (upload
 * results, the database and repository instances) are reset before use.
 */
package net.evvoro.evvoro.data.remote.api

import net.evvoro.evvoro.start.AppHost
import net.evvoro.evvoro.data.local.room.AppDatabase
import net.evvoro.evvoro.data.local.repository.HikeRepository
import net.evvoro.evvoro.data.local.repository.HikingLocationRepository
import net.evvoro.evvoro.data.local.repository.HikingRecordRepository
import net.evvoro.evvoro.data.local.repository.RecordMediaRepository
import net.evvoro.evvoro.data.local.repository.TrackPointRepository
import net.evvoro.evvoro.data.local.repository.TrackSegmentRepository
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.facebook.FacebookSdk
import com.skydoves.sandwich.StatusCode
import java.util.Date
import java.util.Locale
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import net.evvoro.evvoro.data.enums.CookieName
import net.evvoro.evvoro.data.DataTestApp
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.repository.SyncHikeRepository
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.HikingLocation
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.data.local.room.entity.TrackPoint
import net.evvoro.evvoro.data.local.room.entity.TrackSegment
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.util.NetworkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = DataTestApp::class)
class RequestManagerTest {
    private lateinit var server: LocalServer
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        server = LocalServer.start()
        // Every request in these tests goes to the server started on the line above.
        RequestManager.baseUrl = server.baseUrl()
        RequestManager.initialize(context)
        PreferencesHelper.initialize(context)
        SyncHikeRepository.uploadResult.clear() // a new process: no upload of the last test's app in progress
        // Logging out also signs out of Facebook, whose SDK must be set up for that.
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(context)
    }

    @After
    fun tearDown() = server.stop()

    /** Answers arrive on the main looper, which the test thread runs. */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            // Past the deadline, check throws IllegalStateException with "timed out", which fails
            // the test.
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // The short sleep gives network threads time to answer; idle() then runs whatever
            // callbacks they posted.
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun signupHoldsTheSessionAndLogoutEndsIt() {
        var user: User? = null
        // Any failure fails the test with the status code and exception.
        RequestManager.signup("ann", "ann@example.com", "secret-1", Locale.US,
            onSuccess = { user = it }, onFailure = { code, e -> fail("$code $e") })
        waitFor { user != null }
        assertTrue(RequestManager.logined())
        assertNotNull(RequestManager.getCookie(CookieName.CSRF))
        assertEquals("ann@example.com", PreferencesHelper.user?.email)

        // Logout finishes asynchronously, so the test waits for the stored user to clear. lastUser
        // keeps the logged-out user's encodedID.
        RequestManager.logout(context)
        waitFor { PreferencesHelper.user == null }
        assertFalse(RequestManager.logined())
        assertEquals(user?.encodedID, PreferencesHelper.lastUser?.encodedID)
    }

    @Test
    fun anUnknownAccountIsRefused() {
        var status: StatusCode? = null
        // No test here signs up this email, so the login must fail with Unauthorized and leave no
        // session.
        RequestManager.login(email = "nobody@example.com", password = "secret-1", onFailure = { code, _ -> status = code })
        waitFor { status != null }
        assertEquals(StatusCode.Unauthorized, status)
        assertFalse(RequestManager.logined())
    }

    @Test
    fun syncWaitsForEachStepAndTakesTheServersIdsAndExpungesDeletedHikes() {
        var user: User? = null
        RequestManager.signup("bo", "bo@example.com", "secret-1", Locale.US, onSuccess = { user = it })
        waitFor { user != null }
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        // Gives the active network the internet capability before NetworkManager is initialized
        // with this context.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        NetworkManager.initialize(context)
        val hike = Hike(name = "Ridge")
        // The hike, its record, segment and point are all marked dirty. Each location copies the
        // date of the record or point that owns it.
        hike.apply {
            dirty = true
            records = listOf(HikingRecord(recordDescription = "summit", hikeUUID = hike.uuid).apply {
                dirty = true
                location = HikingLocation(latitude = 25.0, longitude = 121.5, date = date)
            })
            trackSegments = listOf(TrackSegment(date = Date(1_000)).apply {
                dirty = true
                trackPoints = mutableListOf(TrackPoint(date = Date(1_000)).apply {
                    dirty = true
                    location = HikingLocation(latitude = 25.0, longitude = 121.5, date = date)
                })
            })
        }
        // A hike saved on the device (this app's database, and repositories that use it): the sync stores what the server took
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        AppHost.bindRoomInvalidation(ApplicationProvider.getApplicationContext())
        // Each repository's cached instance is cleared the same way, so getInstance builds
        // repositories on the new database.
        listOf(HikeRepository::class, HikingLocationRepository::class, HikingRecordRepository::class, RecordMediaRepository::class,
            TrackPointRepository::class, TrackSegmentRepository::class).forEach { it.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) }
        // getOrThrow rethrows if the upsert's Result is a failure. The tracks and records are
        // updated before the hike is saved.
        runBlocking(Dispatchers.IO) { HikeRepository.getInstance().upsertWholeHike(hike.apply { updateDataWithTracksAndRecords(true) }, true) }.getOrThrow()
        var done = false
        // The sync runs on its own thread, so the test thread stays free to run the main looper,
        // where the request answers arrive.
        thread { runBlocking { SyncHikeRepository.syncHike(hike) }; done = true }
        waitFor { done }
        // After the sync, the hike, its record and its point are on the cloud and the hike is no
        // longer dirty. No upload result is left for the hike's id.
        assertTrue(hike.isOnEvvoroCloud() && !hike.isDirty())
        assertTrue(hike.records.single().isOnEvvoroCloud())
        assertTrue(hike.trackSegments.single().trackPoints.single().isOnEvvoroCloud())
        assertFalse(SyncHikeRepository.uploadResult.containsKey(hike.id))

        // Deleted on the device, it is expunged on the server at the next sync
        runBlocking(Dispatchers.IO) { HikeRepository(AppDatabase.getInstance(context).hikeDAO()).deleteHike(hike) }.getOrThrow()
        assertEquals(setOf(hike.uuid.toString()), PreferencesHelper.expungedHikes)
        SyncHikeRepository.deleteAllSyncables()
        waitFor { PreferencesHelper.expungedHikes.isEmpty() }
    }
}

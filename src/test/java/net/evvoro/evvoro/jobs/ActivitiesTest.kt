package net.evvoro.evvoro.jobs

import net.evvoro.evvoro.data.local.repository.SyncHikeRepository
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import android.net.ConnectivityManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ActivityScenario
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.repository.HikeRepository
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.HikingLocation
import net.evvoro.evvoro.data.local.room.entity.TrackPoint
import net.evvoro.evvoro.data.local.room.entity.TrackSegment
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.domain.enums.Privacy
import net.evvoro.evvoro.domain.enums.RPE
import net.evvoro.evvoro.presentation.enums.DashboardPeriod
import net.evvoro.evvoro.presentation.enums.IntentAction
import net.evvoro.evvoro.presentation.enums.IntentKey
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.ui.activity.PricingActivity
import net.evvoro.evvoro.presentation.ui.fragment.MapboxFragment
import net.evvoro.evvoro.presentation.ui.fragment.activity.ActivitiesFragment
import net.evvoro.evvoro.presentation.ui.fragment.dashboard.DashboardFragment
import net.evvoro.evvoro.presentation.ui.fragment.setting.SettingFragment
import net.evvoro.evvoro.start.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowLooper

/** Shared by the tests that run the app: saved hikes of the logged-in user, the app started by an intent. */
object HikesAndWindows {
    /** A finished hike of [km] kilometres climbing [climb] metres, saved in Room as the app saves one. */
    fun hike(name: String, km: Int, climb: Int = 100): Hike = runBlocking(Dispatchers.IO) {
        HikeRepository.getInstance().upsertWholeHike(Hike(name = name, distanceInMeter = km * 1000L, elevationGain = climb,
            durationInMilliSec = km * 900_000L, start = Date(1_700_000_000_000)), true).getOrThrow()
    }

    /** A walked hike of three GPS fixes, saved as the app saves a finished one. */
    fun walked(name: String): Hike = runBlocking(Dispatchers.IO) {
        val t = 1_700_000_000_000
        HikeRepository.getInstance().upsertWholeHike(Hike(name = name, start = Date(t)).apply {
            trackSegments = listOf(TrackSegment(date = Date(t)).apply {
                trackPoints = (0..2).map { i -> TrackPoint(date = Date(t + i * 600_000)).apply {
                    location = HikingLocation(latitude = 25.0 + i * 0.01, longitude = 121.5, altitude = 300.0 + i * 50, date = date) } }.toMutableList()
            })
            updateDataWithTracksAndRecords(true)
        }, true).getOrThrow()
    }

    /** Waits (the looper's clock runs on, so posted and delayed work runs) until [done]. */
    fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(5)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            layout()
        }
    }

    /** Robolectric draws no frames, and Compose measures (and so composes lazy lists' rows) when a frame is drawn. */
    fun layout() {
        fun visit(v: View) {
            if (v is ViewRootForTest) v.measureAndLayoutForTest()
            if (v is ViewGroup) for (i in 0 until v.childCount) visit(v.getChildAt(i))
        }
        roots().forEach(::visit)
    }

    /** The root views of every window: activities, dialogs, sheets and popups. */
    fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>).filterIsInstance<View>()
    }

    /** MainActivity started by [intent], as a widget, shortcut or file manager starts it. */
    fun launch(intent: Intent): ActivityScenario<MainActivity> {
        val app = AppDriver.start()
        return ActivityScenario.launch<MainActivity>(intent.setClass(app, MainActivity::class.java)).also { ShadowLooper.idleMainLooper() }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp") // a tall screen composes the whole profile without scrolling
class ActivitiesTest {
    /** Waits until every one of [texts] is part of a text on the screen. */
    private fun see(vararg texts: String) = try {
        HikesAndWindows.waitFor { GpsSession.screen().let { t -> texts.all { x -> t.any { x in it } } } }
    } catch (e: IllegalStateException) { throw AssertionError("no ${texts.toList()} in ${GpsSession.screen()}") }

    private fun nodes(v: View): List<SemanticsNode> = when {
        !v.isShown -> emptyList()
        v is ViewRootForTest -> v.semanticsOwner.getAllSemanticsNodes(true)
        v is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Taps the last Compose element, in any window, that shows or is labelled [text] (null: the lowest unlabelled one). */
    private fun tap(text: String?) {
        fun clickables() = HikesAndWindows.roots().flatMap(::nodes).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        if (text != null) runCatching { HikesAndWindows.waitFor { clickables().any { n -> texts(n).any { text in it } } } } // sheets come up in their own time
        val clickable = clickables()
        val node = if (text == null) clickable.filter { texts(it).isEmpty() }.maxBy { it.boundsInRoot.top }
            else clickable.lastOrNull { n -> texts(n).any { text in it } } ?: throw AssertionError("no $text in ${clickable.map(::texts)}")
        node.config[SemanticsActions.OnClick].action!!()
        if (text != null) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        HikesAndWindows.layout()
    }

    /** The user's hikes in Room ([imported]: downloaded routes). */
    private fun saved(imported: Boolean = false) = runBlocking { HikeRepository.getInstance().fetchHikes(imported).first() }

    /** Signs up [user] with four saved hikes and opens the Me tab, which counts them. */
    private fun meWithFourHikes(user: String, block: (ActivityScenario<MainActivity>) -> Unit) {
        MainScreen.login(user)
        listOf("Ridge", "Lake", "Fort", "Pass").forEach { HikesAndWindows.hike(it, 3) }
        MainScreen.launch().use { s ->
            s.onActivity { it.switchTab(R.id.menu_item_me, emptyList(), null) }
            see("My activities (4)")
            block(s)
        }
    }

    /** Signs up [user] with a walked hike "Ridge" and opens it from the Me tab's latest activities, as the user does. */
    private fun details(user: String, block: (ActivityScenario<MainActivity>) -> Unit) {
        MainScreen.login(user)
        HikesAndWindows.walked("Ridge")
        MainScreen.launch().use { s ->
            s.onActivity { it.switchTab(R.id.menu_item_me, emptyList(), null) }
            see("Ridge")
            tap("Ridge")
            see("Elevation gain", "Show on map")
            block(s)
        }
    }

    /** Without a stored user the shortcut backs nothing up. */
    @Test
    fun backUpNeedsAUser() {
        HikesAndWindows.launch(Intent(IntentAction.BACK_UP.action)).use { s ->
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            assertTrue(AppDriver.on(s) { it.currentFragment() } !is SettingFragment)
        }
    }

    /** The Me tab's "See my activities" opens the list of the user's saved hikes. */
    @Test
    fun myActivitiesListsTheSavedHikes() = meWithFourHikes("cal") { s ->
        tap("See my activities")
        see("Ridge", "Lake", "Fort", "Pass")
        assertTrue(AppDriver.on(s) { it.currentFragment() } is ActivitiesFragment)
    }

    /** My activities whose fetch the server refuses (it is out of reach) say "Unable to download", whose tap opens the error. */
    @Test
    fun myActivitiesShowTheirDownloadError() = meWithFourHikes("cme") {
        AppHost.server.stop()
        tap("See my activities")
        see("Unable to download")
        tap("Unable to download")
        see("Unable to download your activity", "Failed to connect", "Contact support")
    }

    /** Comments: a comment on a hike that was uploaded from another device, which the server then refuses (it is out of reach), shows its error in the list. */
    @Test
    fun aRefusedCommentShowsItsError() {
        val me = MainScreen.login("ccr")
        MainScreen.add("hikes", """{"userID":"${me.id}","name":"Ridge","privacy":"public"}""")
        MainScreen.launch().use { s ->
            s.onActivity { it.switchTab(R.id.menu_item_me, emptyList(), null) }
            see("Ridge")
            tap("Ridge")
            see("Show on map")
            HikesAndWindows.roots().flatMap(::nodes).last { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && texts(n) == listOf("0", "0") } // the comments' count
                .config[SemanticsActions.OnClick].action!!()
            see("Comments", "View placeholder add a comment")
            AppHost.server.stop()
            type("", "Great view")
            tap("Send")
            see("Failed to connect")
        }
    }

    /** An empty list of downloaded routes offers Import, whose sheet lists the sources of a route; "From files" opens the document picker. */
    @Test
    fun emptyDownloadedRoutesOfferTheImportSheet() {
        MainScreen.login("cei")
        MainScreen.launch().use { s ->
            s.onActivity { it.switchTab(R.id.menu_item_me, emptyList(), null) }
            tap("Downloaded routes")
            see("No activities", "Import")
            HikesAndWindows.roots().flatMap(AppDriver::views).last { it.isShown && (it as? TextView)?.text == "Import" }.performClick()
            see("Search in explore", "From route planner", "From files")
            tap("From files")
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, AppDriver.on(s) { shadowOf(it).nextStartedActivity }.action)
        }
    }

    /** Near the free limit of downloaded routes (80 of 100) a free user's list shows the Pro banner, whose upgrade opens the plans. */
    @Test
    fun manyDownloadedRoutesShowTheProBanner() {
        MainScreen.login("cpb")
        runBlocking(Dispatchers.IO) { repeat(80) { HikeRepository.getInstance().upsertWholeHike(Hike(name = "Route $it", imported = true), true) } }
        MainScreen.launch().use { s ->
            s.onActivity { it.switchTab(R.id.menu_item_me, emptyList(), null) }
            tap("Downloaded routes")
            see("Downloaded routes 80 100", "Upgrade now")
            tap("Upgrade now")
            assertEquals(PricingActivity::class.java.name, AppDriver.on(s) { shadowOf(it).nextStartedActivity }.component?.className)
        }
    }

    /** A hike's details show the figures worked out from its track. */
    @Test
    fun detailsShowTheTracksFigures() = details("cad") {
        see("2.22", "Minute duration 20", "Average speed", "6.66")
    }

    /** Uploading asks for a privacy first, then sends the hike with its track (and no tags, as it has none) to the cloud; nothing stays to upload. */
    @Test
    fun uploadChoosesPrivacyAndSendsTheHike() = details("cud") {
        tap("Click to upload")
        see("Privacy setting")
        tap("Public")
        tap("Ok and upload")
        var online: Hike? = null
        HikesAndWindows.waitFor { // the hike, then its track with all its points
            RequestManager.router.getUnsyncedHikes(emptyList()).send(onSuccess = { _, _, h: List<Hike>? ->
                h?.singleOrNull { it.name == "Ridge" && it.privacyEnum == Privacy.PUBLIC }
                    ?.let { RequestManager.router.getHike(it.encodedID).send(onSuccess = { _, _, full: Hike -> online = full }) }
            })
            online?.trackSegments?.singleOrNull()?.trackPoints?.size == 3
        }
        assertEquals(emptyList<String>(), online!!.tags)
        HikesAndWindows.waitFor { PreferencesHelper.uploadHikeIDs.isEmpty() && !saved().single().apply { runBlocking { fetchTracksAndRecords() } }.isDirty() }
    }

    /** The 3D map of a hike is Pro: a free user meets its introduction with the upgrade offer. */
    @Test
    fun map3dIsProOnly() = details("c3d") { s ->
        val activity = AppDriver.on(s) { it }
        tap(null)
        // The host: a Compose popup (the menu) asks for a frame after each frame, so idling never ends while it shows;
        // run a bounded number of tasks instead.
        val looper = shadowOf(android.os.Looper.getMainLooper())
        val run = { repeat(300) { if (looper.nextScheduledTaskTime.toMillis() > 0) looper.runOneTask() }; HikesAndWindows.layout() }
        val item = { HikesAndWindows.roots().flatMap(::nodes).lastOrNull { n -> texts(n).any { "3d map" in it } && n.config.getOrNull(SemanticsActions.OnClick) != null } }
        repeat(20) { if (item() == null) run() }
        item()!!
            .config[SemanticsActions.OnClick].action!!()
        run()
        assertTrue(activity.currentFragment() is MapboxFragment)
        assertTrue(GpsSession.screen().contains("For not free trail users"))
        // The menu stays open under the map: close it as the back key does
        HikesAndWindows.roots().filter { "Popup" in it.javaClass.name }.forEach { p ->
            listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { p.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        }
        run()
    }

    /** Sets the text of the last editable Compose field, in any window, that holds [current] (once there is one). */
    private fun type(current: String, text: String) {
        fun field() = HikesAndWindows.roots().flatMap(::nodes).lastOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text == current }
        HikesAndWindows.waitFor { field() != null }
        field()!!.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        HikesAndWindows.layout()
    }

    /**
     * The editor renames the hike and changes its type, privacy (a free user's private one is refused: pricing opens),
     * RPE, tags, team members, gear list and afterword; saved, the hike keeps them in Room, and its upload takes them to the server;
     * reopened, the editor shows the team member.
     */
    @Test
    fun editorEditsTheHike() {
        val gus = MainScreen.login("gus19")
        PreferencesHelper.isWhatsNewShown = true // What's New, over the screen, would take the back press
        details("ced") { s ->
            val kit = MainScreen.add("gearLists", """{"name":"Day kit","userID":"${PreferencesHelper.user!!.id}"}""")["id"].asString
            tap("Edit activity")
            see("Basic info")
            type("Ridge", "Ridge at dawn")
            tap("Activity type running")
            tap("Privacy setting")
            tap("Private")
            assertEquals(PricingActivity::class.java.name, AppDriver.on(s) { shadowOf(it).nextStartedActivity }.component?.className)
            tap("Public")
            tap("Ok and upload")
            tap("Rpe scale")
            HikesAndWindows.waitFor { HikesAndWindows.roots().flatMap(::nodes).any { it.config.getOrNull(SemanticsActions.SetProgress) != null } }
            HikesAndWindows.roots().flatMap(::nodes).last { it.config.getOrNull(SemanticsActions.SetProgress) != null }.config[SemanticsActions.SetProgress].action!!(4f)
            tap("Done")
            tap("Tags")
            type("", "misty")
            tap("Done")
            tap("Team members")
            type("", "gus")
            tap("gus19")
            tap("Done")
            tap("Pack weight and gear list")
            tap("Pack weight source gear list")
            see("Day kit")
            AppDriver.tap("Done")
            HikesAndWindows.waitFor { GpsSession.screen().none { "Pack weight source gear list" in it } } // the sheet hands its list back as it goes
            see("Day kit", "Rpe exertion moderate (4)", "misty", "gus19", "Privacy public")
            tap("Afterword")
            type("", "Misty morning")
            tap("Save")
            HikesAndWindows.waitFor { saved().single().run {
                name == "Ridge at dawn" && activityTypeEnum == ActivityType.RUNNING && privacyEnum == Privacy.PUBLIC && rpe == RPE.MODERATE &&
                    tags == listOf("misty") && teamMemberIDs == listOf(gus.id) && gearListID.toString() == kit && postscript == "Misty morning"
            } }
            val uploaded = mapOf("name" to "\"Ridge at dawn\"", "activityType" to "\"running\"", "privacy" to "\"public\"", "rpeScale" to "4",
                "tags" to "[\"misty\"]", "teamMemberIDs" to "[\"${gus.id}\"]", "gearListID" to "\"$kit\"", "postscript" to "\"Misty morning\"")
            HikesAndWindows.waitFor { GpsSession.stored("hikes").any { h -> uploaded.all { (k, v) -> h[k]?.toString() == v } } }
            AppDriver.on(s) { @Suppress("DEPRECATION") it.onBackPressed() }
            see("My activities (1)")
            tap("Ridge at dawn")
            tap("Edit activity")
            see("gus19") // the reopened editor finds its member by encoded ID
        }
    }

    /** Only public is free: a free user who picks a private upload meets the pricing screen, and the hike stays unshared. */
    @Test
    fun privateUploadIsPro() = details("cpu") { s ->
        tap("Click to upload")
        see("Privacy setting")
        tap("Private")
        assertEquals(PricingActivity::class.java.name, AppDriver.on(s) { shadowOf(it).nextStartedActivity }.component?.className)
        assertEquals(Privacy.NOT_SELECTED, saved().single().privacyEnum)
    }

    /** A GPX file opened with the app (ACTION_VIEW) becomes a downloaded route, listed under Downloaded routes with its figures. */
    @Test
    fun openingAGpxFileImportsTheRoute() {
        MainScreen.login("cid")
        val gpx = File(AppDriver.start().cacheDir, "hill.gpx").apply { writeText("""<?xml version="1.0"?><gpx version="1.1" creator="t">
            <metadata><name>Hill walk</name></metadata><trk><trkseg>
            <trkpt lat="25.0" lon="121.5"><ele>100</ele><time>2024-01-01T08:00:00Z</time></trkpt>
            <trkpt lat="25.01" lon="121.5"><ele>150</ele><time>2024-01-01T08:30:00Z</time></trkpt>
            <trkpt lat="25.02" lon="121.5"><ele>180</ele><time>2024-01-01T09:00:00Z</time></trkpt></trkseg></trk></gpx>""") }
        HikesAndWindows.launch(Intent(Intent.ACTION_VIEW, Uri.fromFile(gpx))).use { s ->
            HikesAndWindows.waitFor { saved(true).any { it.name == "Hill walk" } }
            see("Downloaded routes", "Hill walk", "2.22 km", "80 m", "Hour duration 1")
            assertTrue(saved().isEmpty())
        }
    }

    /** A KML file as other apps write it, its TimeSpan before its LineString and one coordinate tuple a line, imports with its track. */
    @Test
    fun openingAKmlFileImportsItsTrack() {
        MainScreen.login("cik")
        val kml = File(AppDriver.start().cacheDir, "lake.kml").apply { writeText("""<?xml version="1.0"?><kml xmlns="http://www.opengis.net/kml/2.2"><Document>
            <name>Lake walk</name><Folder><Placemark>
            <TimeSpan><begin>2024-01-01T08:00:00+0000</begin><end>2024-01-01T09:00:00+0000</end></TimeSpan>
            <LineString><coordinates>121.5,25.0,100
121.5,25.01,150
121.5,25.02,180</coordinates></LineString></Placemark></Folder></Document></kml>""") }
        HikesAndWindows.launch(Intent(Intent.ACTION_VIEW, Uri.fromFile(kml))).use {
            HikesAndWindows.waitFor { saved(true).any { it.name == "Lake walk" } }
            see("Downloaded routes", "Lake walk", "2.22 km")
        }
    }

    /** Import picks its parser by the file's extension: a file of another kind is refused with a message, and nothing is saved. */
    @Test
    fun openingAnUnsupportedFileIsRefused() {
        MainScreen.login("cif")
        val notes = File(AppDriver.start().cacheDir, "notes.txt").apply { writeText("not a route") }
        HikesAndWindows.launch(Intent(Intent.ACTION_VIEW, Uri.fromFile(notes))).use {
            see("Unable to import", "File type is not supported")
            assertTrue(saved(true).isEmpty() && saved().isEmpty())
        }
    }

    /** Exporting a hike as GPX shares a file that holds its track. */
    @Test
    fun exportAsGpxSharesTheTrack() = details("cex") { s ->
        val activity = AppDriver.on(s) { it }
        // The host: Robolectric has no system share sheet to resolve the chooser intent.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "Chooser" } })
        AppDriver.on(s) { it.findViewById<View>(R.id.menu_item_share)!!.performClick() }
        see("Choose a sharing method")
        tap("File")
        tap("Gpx")
        var sent: Intent? = null
        HikesAndWindows.waitFor { shadowOf(activity).nextStartedActivity?.let { sent = it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) }; sent != null }
        val uri = sent!!.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(3, Regex("<trkpt ").findAll(activity.contentResolver.openInputStream(uri)!!.reader().readText()).count())
    }

    /** Sharing a hike as an image opens the image editor. */
    @Test
    fun shareAsImageOpensTheEditor() = details("csi") { s ->
        // The host: as a device's decoder does, no bitmap for a resource that is not an image.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        AppDriver.on(s) { it.findViewById<View>(R.id.menu_item_share)!!.performClick() }
        see("Choose a sharing method")
        tap("Image")
        see("Share your exciting activity", "Save")
    }

    /** The dashboard widget's tap opens the dashboard with the user's totals. */
    @Test
    fun dashboardWidgetOpensTheTotals() {
        MainScreen.login("cdb")
        HikesAndWindows.hike("Ridge", 2); HikesAndWindows.hike("Lake", 4)
        HikesAndWindows.launch(Intent().putExtra(IntentKey.DASHBOARD_PERIOD.key, DashboardPeriod.WholeTime)).use { s ->
            see("Whole time", "6 km")
            assertTrue(AppDriver.on(s) { it.currentFragment() } is DashboardFragment)
        }
    }

    /** A hike queued for upload while offline is sent when the network comes back, and leaves the queue. */
    @Test
    fun theUploadQueueIsSentOnReconnect() {
        MainScreen.login("crq")
        val hike = HikesAndWindows.walked("Ridge").apply { privacyEnum = Privacy.PUBLIC }
        runBlocking(Dispatchers.IO) { HikeRepository.getInstance().upsertHike(hike) }
        SyncHikeRepository.addHikeToUploadQueue(hike)
        val cm = AppDriver.start().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).networkCallbacks.forEach { it.onLost(cm.activeNetwork!!); it.onAvailable(cm.activeNetwork!!) }
        var online = emptyList<Hike>()
        HikesAndWindows.waitFor {
            RequestManager.router.getUnsyncedHikes(emptyList()).send(onSuccess = { _, _, h: List<Hike>? -> online = h.orEmpty() })
            online.any { it.name == "Ridge" } && PreferencesHelper.uploadHikeIDs.isEmpty()
        }
    }
}

package net.evvoro.evvoro.jobs

import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.os.Looper
import androidx.appcompat.widget.SearchView
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import java.time.Duration
import android.webkit.GeolocationPermissions
import android.webkit.WebView
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.presentation.enums.IntentAction
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.viewmodel.ActivityCommentViewModel
import net.evvoro.evvoro.data.local.room.entity.Hike
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Explore, trails and posts, run from MainActivity against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ExploreTest {
    /** Gives each test a Compose recomposer and frame clock of its own (the default ones outlive the first test). */
    @get:Rule
    val compose = AppDriver.composeRule()

    private val app: Application get() = androidx.test.core.app.ApplicationProvider.getApplicationContext()

    @After
    fun close() = GpsSession.close(app)

    private fun all(v: View): List<View> = if (v is ViewGroup && v.isShown) listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)

    private fun nodes(v: View): List<SemanticsNode> = all(v).filterIsInstance<ViewRootForTest>().filter { (it as View).isShown }
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /** Waits with a deadline, a frame a pass. */
    private fun waitFor(seconds: Int = 15, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(10)
            frame()
        }
    }

    private fun labels(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Taps (or long-presses) what shows [label]: a view's text, or a Compose text or icon description. */
    private fun tap(label: String, long: Boolean = false) {
        val view = HikesAndWindows.roots().flatMap(::all).lastOrNull { it.isShown && (it as? TextView)?.text?.toString() == label }
            ?.let { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } }
        if (view != null && !long) view.performClick() else {
            val key = if (long) SemanticsActions.OnLongClick else SemanticsActions.OnClick
            val ns = HikesAndWindows.roots().flatMap(::nodes).filter { it.config.getOrNull(key) != null }
            (ns.lastOrNull { labels(it).any { l -> label in l } } ?: throw AssertionError("no '$label' to tap in ${ns.map(::labels)}")).config[key].action!!()
        }
        settle()
    }

    private fun settle() = repeat(20) { frame() }

    private fun frame() {
        compose.mainClock.advanceTimeBy(16)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    }

    private fun texts() = GpsSession.screen()
    private fun until(what: String, done: () -> Boolean) = try { waitFor(done = done) } catch (e: IllegalStateException) { throw AssertionError("not $what: ${texts()}") }
    private fun see(text: String) = try { waitFor { texts().any { text in it } } } catch (e: IllegalStateException) { throw AssertionError("no '$text' in ${texts()}") }
    private fun urls() = HikesAndWindows.roots().flatMap(::all).filterIsInstance<WebView>().mapNotNull { shadowOf(it).lastLoadedUrl }
    private fun loads(prefix: String) = try { waitFor { urls().any { it.startsWith(prefix) } } } catch (e: IllegalStateException) { throw AssertionError("no $prefix in ${urls()}") }
    private lateinit var main: MainActivity
    private fun launch(intent: Intent? = null) { main = GpsSession.main(intent ?: GpsSession.intent(app)).get() }
    private fun tab() = main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId
    private fun nav(id: Int) { main.findViewById<View>(id)!!.performClick(); settle() }

    /** Someone else's public activity (start today, at 25N 121.5E). */
    private fun othersHike(owner: String, name: String, views: Int = 0): String {
        val u = MainScreen.login(owner)
        return MainScreen.add("hikes", """{"userID":"${u.id}","name":"$name","privacy":"public","start":"${java.time.Instant.now()}","end":"${java.time.Instant.now()}",
            "representativePoint":[121.5,25.0],"distance":5000,"duration":7200,"pageView":$views}""")["encodedID"].asString
    }

    /** The Explore tab opens on Community (its four feeds) with the official trails and blog pages beside it; the blog page, which is not to get GPS, is refused the location when it asks. */
    @Test
    fun exploreHomeShowsCommunityAndTheWebTabs() {
        MainScreen.login("ann26")
        launch()
        see("Highlights")
        assertTrue(texts().containsAll(listOf("Community", "Official trails", "Blog", "Followings", "My activities")))
        assertTrue(urls().none { it.startsWith("https://trailsite.example/explore/trails") })
        tap("Official trails")
        loads("https://trailsite.example/explore/trails")
        tap("Blog")
        loads("https://trails.example/posts")
        val allowed = mutableListOf<Boolean>()
        shadowOf(HikesAndWindows.roots().flatMap(::all).filterIsInstance<WebView>().first { shadowOf(it).lastLoadedUrl?.startsWith("https://trails.example/posts") == true })
            .webChromeClient.onGeolocationPermissionsShowPrompt("https://trails.example", GeolocationPermissions.Callback { _, allow, _ -> allowed += allow })
        assertEquals(listOf(false), allowed)
    }

    /** A signed-in member with nothing on the cloud yet sees My activities empty, not asked to log in. */
    @Test
    fun myActivitiesOfANewMemberAreEmpty() {
        MainScreen.login("amy26")
        launch()
        see("My activities")
        tap("My activities")
        see("No my activities on evvoro cloud")
        assertTrue(texts().none { "Please log in first" in it })
    }

    /** The Highlights feed shows the curations and story posts the server has. */
    @Test
    fun highlightsShowCurationsAndPosts() {
        MainScreen.add("curations", """{"title":"Autumn ridges","scene":"activities","onlineAt":"2020-01-01T00:00:00Z","ctaURL":"https://trailsite.example/curations/1"}""")
        MainScreen.add("posts", """{"title":"Packing light","status":"published","publishedAt":"2024-05-01T00:00:00Z"}""")
        MainScreen.login("bea27")
        launch()
        see("Highlights")
        tap("Highlights")
        see("Autumn ridges")
        see("Packing light")
    }

    /** With more posts than a page holds, scrolling down the Highlights feed loads the next page and then the popular activities. */
    @Test
    fun highlightsLoadTheNextPageThenPopularActivities() {
        othersHike("ned27", "Lake loop", views = 100_000)
        repeat(13) { MainScreen.add("posts", """{"title":"Story $it","status":"published","publishedAt":"2024-05-01T00:00:00Z"}""") }
        MainScreen.login("meg27")
        launch()
        see("Highlights")
        tap("Highlights")
        see("Story 0")
        fun down() = HikesAndWindows.roots().flatMap(::nodes).filter { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
            .forEach { it.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 2000f) }
        until("Lake loop listed") { down(); settle(); texts().any { "Lake loop" in it } }
    }

    /** Nearby activities list someone else's activity; its download button opens its route download page. */
    @Test
    fun nearbyActivityDownloadsAsRoute() {
        val id = othersHike("bob28", "Ridge walk")
        GpsSession.signedIn()
        launch()
        val lm = shadowOf(app.getSystemService(LocationManager::class.java))
        lm.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 25.0; longitude = 121.5; time = System.currentTimeMillis() })
        see("Nearby activities")
        tap("Nearby activities")
        see("Ridge walk")
        tap("download")
        loads("https://trailnote.example/hikes/$id/download")
    }

    /** A query typed into Explore's search bar and submitted lists the matching member on the User tab (trails: the web search) and joins the search history. */
    @Test
    fun searchListsMatchingMembers() {
        MainScreen.login("dora30")
        MainScreen.login("dan30")
        launch()
        see("Highlights")
        val bar = HikesAndWindows.roots().flatMap(::all).filterIsInstance<SearchView>().single()
        bar.isIconified = false
        bar.setQuery("dora", false)
        see("Plan using route planner dora")
        bar.setQuery("dora", true)
        settle()
        tap("User")
        see("dora30")
        assertTrue(texts().none { "dan30" in it })
        tap("Official trails")
        loads("https://trailsite.example/explore/trails")
        assertTrue(urls().any { "query=dora" in it })
        bar.setQuery("", false)
        see("Search history")
        assertEquals(listOf("dora"), PreferencesHelper.searchHistoriesInExplore)
    }

    /** From the start: the trails tab, a submitted search; gives the search's filter badge. */
    private fun searchTrails(query: String): TextView {
        launch()
        see("Highlights")
        tap("Official trails")
        val bar = HikesAndWindows.roots().flatMap(::all).filterIsInstance<SearchView>().single()
        bar.isIconified = false
        bar.setQuery(query, true)
        settle()
        return main.findViewById<TextView>(R.id.badge_text_view)!!
    }

    /** Taps the filter item that holds the badge, which opens the filter sheet. */
    private fun openTheFilter(badge: View) {
        generateSequence(badge) { it.parent as? View }.first { it.isClickable }.performClick()
        settle()
    }

    /** On the trails tab, a search's filter item opens the filter sheet (fitness levels 1 to 5); a risk level shows the server's count, and showing the results reloads the result tabs with it and badges the item. */
    @Test
    fun filterNarrowsTheSearchResults() {
        MainScreen.login("fay30")
        MainScreen.add("trails", """{"name":"Ridge path","riskLevel":1}""")
        MainScreen.add("trails", """{"name":"Ridge edge","riskLevel":3}""")
        MainScreen.add("trails", """{"name":"Ridge crest","riskLevel":3}""")
        val badge = searchTrails("ridge")
        assertTrue(!badge.isShown)
        openTheFilter(badge)
        assertEquals((1..5).map { "Fitness level $it" }, texts().filter { it.startsWith("Fitness level ") })
        tap("Risk level 3")
        see("Show search results (2)")
        tap("Show search results (2)")
        waitFor { urls().any { "query=ridge" in it && "risk-levels=3" in it } }
        val shown = main.findViewById<TextView>(R.id.badge_text_view)!! // the menu is made again
        assertTrue(shown.isShown)
        assertEquals("1", shown.text.toString())
    }

    /** A risk level picked in the filter sheet is taken back with its Reset, and the search is counted unfiltered again. */
    @Test
    fun filterResetTakesBackAPickedLevel() {
        MainScreen.login("gil30")
        MainScreen.add("trails", """{"name":"Ridge path","riskLevel":1}""")
        MainScreen.add("trails", """{"name":"Ridge edge","riskLevel":3}""")
        openTheFilter(searchTrails("ridge"))
        tap("Risk level 3")
        see("Show search results (1)")
        val reset = app.getString(R.string.common_button_reset_title)
        val button = HikesAndWindows.roots().flatMap(::nodes).last { reset in labels(it) }
        assertTrue("$reset is disabled", button.config.getOrNull(SemanticsProperties.Disabled) == null)
        tap(reset)
        see("Show search results (2)")
    }

    /** Comments: one on a public activity is posted and listed; once the activity turns private the server answers 404 and nothing is added. */
    @Test
    fun commentIsPostedOrRefusedWhenTheActivityIsGone() {
        val owner = MainScreen.login("kim29")
        val json = """{"id":"${java.util.UUID.randomUUID()}","userID":"${owner.id}","name":"Open hill","privacy":"public"}"""
        val id = MainScreen.add("hikes", json)["encodedID"].asString
        MainScreen.login("lee29")
        var hike: Hike? = null
        RequestManager.router.getHike(id).send(onSuccess = { _, _, h -> hike = h })
        waitFor { hike != null }
        val vm = ActivityCommentViewModel(hike!!)
        waitFor { vm.progressScenario == ProgressScenario.NONE } // the comments have loaded (a later answer would clear the error), as before one is typed
        vm.currentComment = "Great view"
        vm.postComment()
        waitFor { vm.getComments().any { it.comment == "Great view" } }
        MainScreen.add("hikes", json.replace("public", "private"))
        vm.currentComment = "Again"
        vm.postComment()
        waitFor { vm.error != null }
        assertEquals(listOf("Great view"), vm.getComments().map { it.comment })
        assertEquals("Again", vm.currentComment)
    }

    /** Me → Saved routes lists the saved trail; removing it unsaves it on the server. */
    @Test
    fun savedTrailIsListedAndRemoved() {
        val me = MainScreen.login("fay31")
        val trail = MainScreen.add("trails", """{"name":"Cloud pass","addresses":["Hualien"]}""")
        var saved = false
        RequestManager.router.postFavoriteTrail(trail["encodedID"].asString).send(onSuccess = { _, _, _ -> saved = true })
        waitFor { saved }
        launch()
        nav(R.id.menu_item_me)
        see("Saved routes")
        tap("Saved routes")
        see("Cloud pass")
        tap("Cloud pass", long = true)
        tap("Remove this trail")
        tap("Delete")
        until("Cloud pass removed") { texts().none { it == "Cloud pass" } }
        var left: Int? = null
        RequestManager.router.getTrails(me.encodedID, "saved", page = 0, pageSize = 10).send(onSuccess = { _, _, l -> left = l?.size })
        waitFor { left != null }
        assertEquals(0, left)
    }

    /** The Events tab loads the events page with the user's place, and the achievements page beside it. */
    @Test
    fun eventsTabLoadsEventsAndAchievements() {
        MainScreen.login("gil32")
        launch()
        nav(R.id.menu_item_events)
        loads("https://trailsite.example/events")
        tap("Unlocked achievements")
        loads("https://trailsite.example/achievements")
    }

    /** The route planner tab loads the planner; Me → Planned routes lists a route and deletes it on the server. */
    @Test
    fun plannedRouteIsListedAndDeleted() {
        val me = MainScreen.login("hal33")
        MainScreen.add("routes", """{"userID":"${me.id}","name":"Coast ridge plan","distance":12000}""")
        launch()
        nav(R.id.menu_item_route_planner)
        loads("https://trails.example/maps")
        nav(R.id.menu_item_me)
        tap("Planned routes")
        see("Coast ridge plan")
        tap("Coast ridge plan", long = true)
        tap("Delete")
        tap("Delete")
        until("route removed") { texts().none { it == "Coast ridge plan" } }
        var left: Int? = null
        RequestManager.router.getRoutes(null, offset = 0, limit = 10).send(onSuccess = { _, _, l -> left = l.size })
        waitFor { left != null }
        assertEquals(0, left)
    }

    /** An official event link opens the Events tab with that event's page. */
    @Test
    fun eventLinkOpensTheEventsTab() {
        MainScreen.login("ivy34")
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://trekkit.example/events/7")).setClass(app, MainActivity::class.java))
        loads("https://trekkit.example/events/7")
        assertEquals(R.id.menu_item_events, tab())
    }

    /** Links by kind: /maps goes to the planner tab, an outside site to the in-app web view; the shortcut opens nearby trails. */
    @Test
    fun linksAndShortcutGoToTheirScreens() {
        MainScreen.login("jo34")
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://trekkit.example/maps")).setClass(app, MainActivity::class.java))
        waitFor { tab() == R.id.menu_item_route_planner }
        GpsSession.close(app)
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/guide")).setClass(app, MainActivity::class.java))
        loads("https://example.org/guide")
        GpsSession.close(app)
        launch(GpsSession.intent(app, IntentAction.EXPLORE_NEARBY_TRAILS.action))
        loads("https://trailsite.example/explore/trails")
    }

    /** With the user's own public activity and its two photos among the popular ones, the Highlights feed settles once idle, before and after a swipe to the second photo (no recomposition on idle frames). */
    @Test
    fun highlightsSettleOnceIdle() {
        val me = MainScreen.login("una26")
        MainScreen.add("hikes", """{"userID":"${me.id}","name":"Ridge in fog","privacy":"public","start":"${java.time.Instant.now()}","pageView":100000,
            "coverURL":"http://127.0.0.1:9/cover.jpg","trackImageURL":"http://127.0.0.1:9/track.jpg"}""")
        launch()
        see("Highlights")
        tap("Highlights")
        see("Ridge in fog")
        fun changes() = Recomposer.runningRecomposers.value.sumOf { it.changeCount }
        fun settled() = until("settled") { val before = changes(); repeat(20) { frame() }; changes() == before }
        settled()
        HikesAndWindows.roots().flatMap(::all).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
            .single { it.config.getOrNull(SemanticsProperties.CollectionInfo)?.columnCount == 2 }.config[SemanticsActions.PageRight].action!!()
        see("2 / 2")
        settled()
    }

    /** A clap on someone else's popular activity reaches the server after the debounce. */
    @Test
    fun clapOnAnActivityIsSaved() {
        val id = othersHike("cal29", "Lake loop", views = 100_000)
        GpsSession.signedIn()
        launch()
        see("Highlights")
        tap("Highlights")
        see("Lake loop")
        repeat(50) { Thread.sleep(10); frame() } // the post's claps load first: their answer resets a clap made before it
        tap("clap")
        var claps = 0
        waitFor {
            RequestManager.router.getHikeClaps(id).send(onSuccess = { _, _, c -> claps = c.orEmpty().sumOf { it.claps } })
            settle()
            claps > 0
        }
        assertEquals(1, claps)
    }
}

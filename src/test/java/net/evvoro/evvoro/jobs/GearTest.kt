package net.evvoro.evvoro.jobs

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import android.icu.util.MeasureUnit
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import com.skydoves.sandwich.retrofit.datasource.DataSource
import java.io.File
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.converted
import net.evvoro.evvoro.common.extensions.formattedString
import net.evvoro.evvoro.data.local.file.CsvParser
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.Gear
import net.evvoro.evvoro.data.remote.dto.GearCategory
import net.evvoro.evvoro.data.remote.dto.GearList
import net.evvoro.evvoro.data.remote.dto.GearListItem
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.domain.enums.GearCategoryAttribute
import net.evvoro.evvoro.common.enums.Limit
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.ui.activity.PricingActivity
import org.robolectric.Shadows.shadowOf
import net.evvoro.evvoro.presentation.viewmodel.GearViewModel
import net.evvoro.evvoro.presentation.util.MeasureSystemManager
import net.evvoro.evvoro.start.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A phone-sized window: each gear screen shows its controls within it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class GearTest {
    private val router get() = RequestManager.router
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private fun string(id: Int) = app.getString(id)

    /** What the server answers to [request]. */
    private inline fun <reified T : Any> get(request: DataSource<T>): T {
        var out: T? = null
        request.send(onSuccess = { _, _, it -> out = it }, onError = { _, _, e -> throw e })
        AppDriver.waitFor { out != null }
        return out!!
    }

    /** Every shown view of every window (activity, dialogs, bottom sheets, popups). */
    private fun views(): List<View> = HikesAndWindows.roots().flatMap(AppDriver::views).filter { it.isShown }

    /** Taps the clickable view around the shown label [text] (a text or a description, not a field's content). */
    private fun tap(text: String) {
        val find = { views().lastOrNull { it !is EditText && ((it as? TextView)?.text?.toString() == text || it.contentDescription?.toString() == text) } }
        try { AppDriver.waitFor { find() != null } } catch (e: IllegalStateException) { throw AssertionError("no '$text' in ${GpsSession.screen()}") }
        var v = find()!!
        while (!v.isClickable && v.parent !is AdapterView<*>) v = v.parent as View
        (v.parent as? AdapterView<*>)?.let { it.performItemClick(v, it.getPositionForView(v), 0) } ?: v.performClick()
        AppDriver.waitFor { true }
    }

    /** Types [text] into the field under the label [label]. */
    private fun type(label: String, text: String) {
        AppDriver.waitFor { views().any { (it as? TextView)?.text?.toString() == label } }
        val shown = views()
        (shown.drop(shown.indexOfLast { it !is EditText && (it as? TextView)?.text?.toString() == label }).first { it is EditText } as EditText).setText(text)
    }

    /** Waits until a window shows [text]. */
    private fun shows(text: String) = GpsSession.waitFor { text in GpsSession.screen() }

    /** Waits until the sheet titled [title] has closed. */
    private fun closed(title: String) = AppDriver.waitFor { views().none { (it as? TextView)?.text?.toString() == title } }

    /** A signed-up user [name] who has seen what's new. */
    private fun login(name: String) = MainScreen.login(name).also { PreferencesHelper.isWhatsNewShown = true }

    /** The Me tab, scrolled as its user scrolls it to the gear section's [button], which opens My gears or My gear lists. */
    private fun gearsTab(s: ActivityScenario<MainActivity>, button: Int) {
        MainScreen.meTab(s)
        val list = { AppDriver.roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }.first { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null } }
        HikesAndWindows.waitFor { (string(button) in MainScreen.texts(s)).also { if (!it) list().config[SemanticsActions.ScrollBy].action!!(0f, 300f) } }
        AppDriver.click(s, string(button))
    }

    /** My gears lists the default categories; Edit → a category opens its editor (Pro), which renames it; Add → Add gear saves a gear into it, which shows under it with its details, whose banner sheet's ad opens its page. */
    @Test
    fun aGearAddedInTheClosetShowsInItsCategory() {
        login("gear39")
        MainScreen.add("advertisements", """{"scene":"gear","onlineAt":"2020-01-01T00:00:00Z","imageURL":"${get(router.getGearCategoryIcons()).first()}","ctaURL":"https://trails.example/tents"}""") // an image the app can load: one that fails hides the ad
        MainScreen.launch().use { s ->
            gearsTab(s, R.string.general_my_gears)
            PreferencesHelper.user = PreferencesHelper.user!!.copy(isPro = true) // custom categories are Pro; the billing stand-in never makes one
            tap(string(R.string.general_edit))
            tap(string(R.string.gear_category_clothes))
            type(string(R.string.gear_category_editor_text_category_name), "Layers")
            tap(string(R.string.gear_category_attribute_wear))
            tap(string(R.string.general_done))
            closed(string(R.string.gear_category_editor_navigation_title_edit_gear_category))
            assertEquals(GearCategoryAttribute.WEAR, get(router.getGearCategories()).single { it.name == "Layers" }.attribute)
            tap(string(R.string.general_done))
            tap("Add")
            tap("Add gear")
            type(string(R.string.gear_details_view_text_gear_name), "Jacket")
            type(string(R.string.general_weight), "450")
            type(string(R.string.gear_editor_text_brand), "Summit")
            tap(string(R.string.general_plus_sign))
            tap(string(R.string.general_done))
            AppDriver.waitFor { get(router.getGears()).isNotEmpty() }
            val jacket = get(router.getGears()).single()
            assertEquals(listOf("Jacket", 450, "Summit", 2), listOf(jacket.name, jacket.grams, jacket.brand, jacket.quantity))
            assertEquals("Layers", get(router.getGearCategories()).single { it.id == jacket.categoryID }.name)
            closed(string(R.string.gear_editor_navigation_title_add_new_gear))
            tap("Layers")
            tap("Jacket")
            MainScreen.waitText(s, "0 kcal") // the details: calories, brand, link, model, price
            AppDriver.waitFor { views().any { it.id == R.id.image_view_banner && it.isShown } } // the banner sheet's ad (an image, no label) opens its page
            generateSequence(views().last { it.id == R.id.image_view_banner && it.isShown }) { it.parent as? View }.first { it.isClickable }.performClick()
            AppDriver.waitFor { views().any { it is WebView && shadowOf(it).lastLoadedUrl == "https://trails.example/tents" } }
        }
    }

    /** The shown rows of the gear lists page, by their titles. */
    private fun rows() = views().filter { it.id == R.id.gear_list_view }.map { it.findViewById<TextView>(R.id.text_view_title)!!.text.toString() }

    /** The value shown under the title [title] among the gear list page's weights. */
    private fun stat(title: Int) = views().first { it.id == R.id.text_view_title && (it as TextView).text == string(title) }
        .let { (it.parent as View).findViewById<TextView>(R.id.text_view_value)!!.text.toString() }

    /**
     * My gear lists → Add → Add gear list: the editor makes the list, which opens from the lists; its Add → gears from my
     * gears, each under its category's header: a picked gear joins it, and the page shows its weights by kind and the pie chart's
     * legend; More → Edit renames it and sets its description and days; More → Copy copies it; More → Delete, after its question, deletes it.
     */
    @Test
    fun aGearListMadeInTheEditorTakesGearsFromTheCloset() {
        login("gear40")
        val icon = get(router.getGearCategoryIcons()).first()
        val (shelter, kitchen) = get(router.putGearCategories(listOf(GearCategory(name = "Shelter", imageURL = icon),
            GearCategory(name = "Kitchen", imageURL = icon, attribute = GearCategoryAttribute.CONSUMABLE))))
        get(router.putGears(listOf(Gear(name = "Tent", categoryID = shelter.id, grams = 900), Gear(name = "Stove", categoryID = kitchen.id, grams = 300))))
        MainScreen.launch().use { s ->
            gearsTab(s, R.string.general_my_gear_lists)
            tap("Add")
            tap("Add gear list")
            type(string(R.string.gear_list_editor_text_list_name), "Weekend")
            tap(string(R.string.general_done))
            AppDriver.waitFor { get(router.getGearLists(0, 10)).isNotEmpty() }
            val weekend = get(router.getGearLists(0, 10)).single()
            assertEquals("Weekend", weekend.name)
            tap("Weekend")
            shows(string(R.string.gear_lists_view_empty_state_view_title_no_saved_gears))
            tap("Add")
            tap("Add gear from my gears")
            shows("Stove")
            assertEquals(listOf("Shelter", "Tent", "Kitchen", "Stove"), views().filter { it.id == R.id.title || it.id == R.id.text_view_gear_list_cell_gear_name }
                .sortedBy { IntArray(2).also(it::getLocationOnScreen)[1] }.map { (it as TextView).text.toString() })
            tap("Stove")
            tap(string(R.string.general_done))
            AppDriver.waitFor { get(router.getGearsInGearList(weekend.encodedID)).isNotEmpty() }
            assertEquals("Stove" to 1, get(router.getGearsInGearList(weekend.encodedID)).single().let { it.name to it.quantityInGearList })
            AppDriver.waitFor { views().any { it.id == R.id.legend_label && (it as TextView).text == "Kitchen" } }
            val grams = MeasureSystemManager.formatGrams(300.0).formattedString
            assertEquals(listOf(grams, grams, MeasureSystemManager.formatGrams(0.0).formattedString),
                listOf(R.string.general_weight, R.string.gear_category_attribute_consumable, R.string.gear_category_attribute_base).map(::stat))
            tap("More")
            tap(string(R.string.general_edit))
            type(string(R.string.gear_list_editor_text_list_name), "Long weekend")
            type(string(R.string.description), "Two nights")
            AppDriver.on(s) { _ -> AppDriver.views(views().filterIsInstance<NumberPicker>().single()).filterIsInstance<EditText>().single().apply { requestFocus(); setText("3"); clearFocus() } }
            tap(string(R.string.general_done))
            AppDriver.waitFor { get(router.getGearLists(0, 10)).single().let { it.name == "Long weekend" && it.description == "Two nights" && it.days == 3 } }
            shows("3 ${string(R.string.general_days)}")
            shows("Two nights")
            AppDriver.waitFor { views().any { it.id == R.id.text_view_gear_list_title && (it as TextView).text == "Long weekend" } }
            tap("More")
            tap(string(R.string.general_copy))
            AppDriver.waitFor { get(router.getGearLists(0, 10)).size == 2 }
            tap("More")
            tap(string(R.string.general_delete))
            tap(string(R.string.general_delete))
            AppDriver.waitFor { get(router.getGearLists(0, 10)).none { it.id == weekend.id } }
            AppDriver.waitFor { rows() == get(router.getGearLists(0, 10)).map { it.name } }
        }
    }

    /** A list's page: Add → Add gear from gear list copies another list's gears in; a tapped gear's + raises its quantity there; a long-pressed gear is removed from it. */
    @Test
    fun aGearListTakesAnotherListsGearsAndChangesOrRemovesThem() {
        login("gearcopyin")
        val category = get(router.putGearCategories(listOf(GearCategory(name = "Shelter", imageURL = get(router.getGearCategoryIcons()).first())))).single()
        val (tent, stove) = get(router.putGears(listOf(Gear(name = "Tent", categoryID = category.id, grams = 900, quantity = 2), Gear(name = "Stove", categoryID = category.id, grams = 300))))
        val (trip, summit) = get(router.putGearLists(listOf(GearList(name = "Trip"), GearList(name = "Summit"))))
        get(router.putGearListItems(listOf(GearListItem(summit.id, tent.id, 1), GearListItem(summit.id, stove.id, 1))))
        val inTrip = { get(router.getGearsInGearList(trip.encodedID)).associate { it.name to it.quantityInGearList } }
        MainScreen.launch().use { s ->
            gearsTab(s, R.string.general_my_gear_lists)
            tap("Trip")
            shows(string(R.string.gear_lists_view_empty_state_view_title_no_saved_gears))
            tap("Add")
            tap("Add gear from gear list")
            tap("Summit")
            tap(string(R.string.general_ok))
            AppDriver.waitFor { inTrip() == mapOf("Tent" to 1, "Stove" to 1) }
            tap("Tent")
            tap(string(R.string.general_plus_sign))
            GpsSession.waitFor { inTrip()["Tent"] == 2 }
            AppDriver.on(s) { @Suppress("DEPRECATION") it.onBackPressed() }
            shows("x 2")
            generateSequence(views().first { it.id == R.id.text_view_name && (it as TextView).text == "Stove" }) { it.parent as? View }.first { it.isLongClickable }.performLongClick()
            AppDriver.tap(string(R.string.general_delete))
            AppDriver.tap(string(R.string.general_delete))
            AppDriver.waitFor { inTrip() == mapOf("Tent" to 2) && views().none { it.id == R.id.text_view_name && (it as TextView).text == "Stove" } }
        }
    }

    /** The sheet of gears from my gears, open while the phone turns, still adds the picked gear to its list. */
    @Test
    fun theGearsSheetAddsToItsListAfterThePhoneTurns() {
        login("gearturn")
        val category = get(router.putGearCategories(listOf(GearCategory(name = "Shelter", imageURL = get(router.getGearCategoryIcons()).first())))).single()
        get(router.putGears(listOf(Gear(name = "Stove", categoryID = category.id, grams = 300))))
        val trip = get(router.putGearLists(listOf(GearList(name = "Trip")))).single()
        MainScreen.launch().use { s ->
            gearsTab(s, R.string.general_my_gear_lists)
            tap("Trip")
            tap("Add")
            tap("Add gear from my gears")
            shows("Stove")
            s.recreate()
            tap("Stove")
            tap(string(R.string.general_done))
            AppDriver.waitFor { get(router.getGearsInGearList(trip.encodedID)).any { it.name == "Stove" } }
        }
    }

    /** A list's page: the sheet of a long-pressed gear, tapped away, closes, and back then leaves the list's page. */
    @Test
    fun aGearsSheetTappedAwayLetsBackLeaveTheList() {
        login("gearsheet")
        val category = get(router.putGearCategories(listOf(GearCategory(name = "Shelter", imageURL = get(router.getGearCategoryIcons()).first())))).single()
        val stove = get(router.putGears(listOf(Gear(name = "Stove", categoryID = category.id, grams = 300)))).single()
        val trip = get(router.putGearLists(listOf(GearList(name = "Trip")))).single()
        get(router.putGearListItems(listOf(GearListItem(trip.id, stove.id, 1))))
        MainScreen.launch().use { s ->
            gearsTab(s, R.string.general_my_gear_lists)
            tap("Trip")
            AppDriver.waitFor { views().any { it.id == R.id.text_view_name && (it as TextView).text == "Stove" } }
            val layers = { AppDriver.on(s) { it.findViewById<ViewGroup>(android.R.id.content)!!.childCount } }
            val page = layers()
            generateSequence(views().first { it.id == R.id.text_view_name && (it as TextView).text == "Stove" }) { it.parent as? View }.first { it.isLongClickable }.performLongClick()
            AppDriver.waitFor { layers() == page + 1 }
            AppDriver.tap("Close sheet")
            AppDriver.waitFor { layers() == page }
            AppDriver.on(s) { @Suppress("DEPRECATION") it.onBackPressed() }
            AppDriver.waitFor { rows() == listOf("Trip") }
        }
    }

    /** A signed-up free user's lists page with two lists (the free banner shown) shows each list once, and then asks the server for no more. */
    @Test
    fun theGearListsPageShowsEachListOnceAndThenRests() {
        login("gearonce")
        get(router.putGearLists(listOf(GearList(name = "A"), GearList(name = "B"))))
        MainScreen.launch().use { s ->
            gearsTab(s, R.string.general_my_gear_lists)
            shows(app.getString(R.string.banner_title_gear_lists, "2", Limit.NUM_GEAR_LISTS.limit.toString()))
            val asked = { AppHost.server.requests().count { it.startsWith("GET /gear-lists?") } }
            val before = asked()
            repeat(50) { Thread.sleep(10); shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) } // a second of the app's time, idle
            assertEquals(listOf("A", "B"), rows().sorted())
            assertEquals(before, asked())
            assertTrue(views().none { it is SwipeRefreshLayout && it.isRefreshing })
        }
    }

    /** A new user's gear lists page offers to create one; once a list made there is copied and the copy deleted, its rows are the server's lists. */
    @Test
    fun theGearListsPageShowsTheServersListsAfterACopyIsDeleted() {
        login("gearrows")
        MainScreen.launch().use { s ->
            gearsTab(s, R.string.general_my_gear_lists)
            shows(string(R.string.gear_lists_view_empty_state_view_title_no_saved_gear_list))
            tap(string(R.string.gear_lists_view_empty_state_view_button_create_new_list))
            type(string(R.string.gear_list_editor_text_list_name), "Weekend")
            tap(string(R.string.general_done))
            tap("Weekend")
            tap("More")
            tap(string(R.string.general_copy))
            AppDriver.waitFor { get(router.getGearLists(0, 10)).size == 2 }
            AppDriver.on(s) { @Suppress("DEPRECATION") it.onBackPressed() }
            AppDriver.waitFor { rows().size == 2 }
            generateSequence(views().first { it.id == R.id.gear_list_view }) { it.parent as? View }.first { it.isLongClickable }.performLongClick()
            AppDriver.tap(string(R.string.general_delete))
            AppDriver.tap(string(R.string.general_delete))
            AppDriver.waitFor { get(router.getGearLists(0, 10)).size == 1 && rows().size < 2 }
            assertEquals(get(router.getGearLists(0, 10)).map { it.name }, rows())
        }
    }

    /** A free user with the free number of gear lists is sent to the pricing screen, and no list is made. */
    @Test
    fun aFreeUserAtTheGearListLimitGetsThePricingScreen() {
        login("gearlimit")
        get(router.putGearLists((1..Limit.NUM_GEAR_LISTS.limit).map { GearList(name = "L$it") }))
        MainScreen.launch().use { s ->
            gearsTab(s, R.string.general_my_gear_lists)
            tap("Add")
            tap("Add gear list")
            AppDriver.waitFor { generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == PricingActivity::class.java.name } }
            assertEquals(Limit.NUM_GEAR_LISTS.limit, get(router.getGearLists(0, 10)).size)
        }
    }

    /** The gear editor requires a name and a weight: it shows both warnings and sends nothing. */
    @Test
    fun theGearEditorRequiresANameAndAWeight() {
        login("gearform")
        MainScreen.launch().use { s ->
            gearsTab(s, R.string.general_my_gears)
            tap("Add")
            tap("Add gear")
            tap(string(R.string.general_done))
            shows(app.getString(R.string.general_is_required, string(R.string.general_weight)))
            shows(app.getString(R.string.general_is_required, string(R.string.gear_details_view_text_gear_name)))
            assertTrue(get(router.getGears()).isEmpty())
        }
    }

    /** A gear the server can't save keeps the editor open with a warning. */
    @Test
    fun aGearTheServerCantSaveShowsAWarning() {
        login("gearfail")
        MainScreen.launch().use { s ->
            gearsTab(s, R.string.general_my_gears)
            tap("Add")
            tap("Add gear")
            type(string(R.string.gear_details_view_text_gear_name), "Stove")
            type(string(R.string.general_weight), "300")
            AppHost.server.stop()
            tap(string(R.string.general_done))
            GpsSession.waitFor(20) { string(R.string.alert_view_title_unable_to_add_or_update_gear) in GpsSession.screen() }
            assertTrue(string(R.string.gear_editor_navigation_title_add_new_gear) in GpsSession.screen())
        }
    }

    /** My gears → Import → the sheet's Import opens the document picker; the .csv file picked there becomes a gear list with its categories, gears and quantities; a dialog names it, and My gears shows its categories. */
    @Test
    fun aCsvFilePickedFromTheImportSheetBecomesAGearList() {
        login("gear41")
        val file = File(app.filesDir, "Alps.csv").apply { writeText("Category,Item Name,weight,unit,qty\nSleep,Bag,1,kg,1\nFood,Bar,50,,4\n") }
        MainScreen.launch().use { s ->
            gearsTab(s, R.string.general_my_gears)
            tap(string(R.string.general_import))
            shows(string(R.string.gear_list_import_view_button_download_csv_template))
            tap(string(R.string.general_import))
            val picker = AppDriver.on(s) { shadowOf(it).nextStartedActivityForResult }
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
            AppDriver.on(s) { shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file))) }
            AppDriver.waitFor { get(router.getGearLists(0, 10)).isNotEmpty() }
            val list = get(router.getGearLists(0, 10)).single()
            assertTrue(list.name.startsWith("Alps")) // the name of the file's copy
            AppDriver.waitFor { get(router.getGearsInGearList(list.encodedID)).size == 2 }
            assertEquals(mapOf("Bag" to 1, "Bar" to 4), get(router.getGearsInGearList(list.encodedID)).associate { it.name to it.quantityInGearList })
            val categories = get(router.getGearCategories()).associate { it.id to it.name }
            assertEquals(mapOf("Bag" to "Sleep", "Bar" to "Food"), get(router.getGearsInGearList(list.encodedID)).associate { it.name to categories[it.categoryID] })
            shows(app.getString(R.string.alert_view_title_successfully_imported, list.name))
            tap(string(R.string.general_ok))
            tap(string(R.string.general_my_gears))
            shows("Food") // the imported categories, at once
        }
    }

    /** A quoted cell, as spreadsheets write one that holds a comma, is one cell; a bare inch mark in a cell still reads. */
    @Test
    fun csvCellsQuotedOrHoldingABareQuoteAreRead() {
        MainScreen.login("gearquote")
        val file = File(app.filesDir, "q.csv")
        file.writeText("Category,Item Name,weight,qty\nSleep,\"Pad, inflatable\",400,1\n")
        assertEquals(listOf("Pad, inflatable"), CsvParser.parseToGearList(file, app).getOrThrow().third.map { it.name })
        file.writeText("Category,Item Name,weight,qty\nSleep,Pad 72\",400,1\n")
        assertEquals(listOf("Pad 72\""), CsvParser.parseToGearList(file, app).getOrThrow().third.map { it.name })
    }

    /** Pack weight: each gear counts times its quantity in the list; a category filter keeps only those categories. */
    @Test
    fun packWeightSumsGearsTimesTheirQuantityInTheList() {
        MainScreen.login("gearpack")
        val (food, wear) = get(router.putGearCategories(listOf(
            GearCategory(name = "Food", attribute = GearCategoryAttribute.CONSUMABLE), GearCategory(name = "Wear"))))
        val list = get(router.putGearLists(listOf(GearList(name = "Weekend")))).single()
        val gears = get(router.putGears(listOf(Gear(name = "Bar", categoryID = food.id, grams = 200), Gear(name = "Jacket", categoryID = wear.id, grams = 300))))
        get(router.putGearListItems(gears.mapIndexed { i, g -> GearListItem(list.id, g.id, i + 1) }))
        val model = GearViewModel(list)
        AppDriver.waitFor { model.gears.size == 2 }
        assertEquals(800.0, model.totalWeights().converted(MeasureUnit.GRAM).number.toDouble(), 0.01)
        assertEquals(200.0, model.totalWeights(listOf(food)).converted(MeasureUnit.GRAM).number.toDouble(), 0.01)
    }

    /** CSV rows: blank categories go to Others, a category takes its first row's attribute, bad numbers become 0; no user, no parse. */
    @Test
    fun csvRowsFallBackToOthersAndTakeTheFirstRowsAttribute() {
        MainScreen.login("gearcsv")
        val file = File(app.filesDir, "x.csv")
        file.writeText("Category,Item Name,weight,unit,qty,worn\n,Hat,3,oz,-2,\nCoat,Coat,abc,,1,y\nCoat,Vest,2,lb,1,\n")
        val (_, categories, gears) = CsvParser.parseToGearList(file, app).getOrThrow()
        assertEquals(listOf(app.getString(R.string.general_others), "Coat"), categories.map { it.name })
        assertEquals(GearCategoryAttribute.WEAR, categories[1].attribute)
        assertEquals(listOf(85, 0, 907), gears.map { it.grams })
        assertEquals(0, gears[0].quantity)
        PreferencesHelper.user = null
        assertTrue(CsvParser.parseToGearList(file, app).isFailure)
    }

}

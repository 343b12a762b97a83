package net.evvoro.evvoro.jobs

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import android.icu.util.MeasureUnit
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.skydoves.sandwich.retrofit.datasource.DataSource
import java.io.File
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.converted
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
import net.evvoro.evvoro.start.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A tall screen: the profile's gear section is composed without scrolling. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class FGearTest {
    private val router get() = RequestManager.router
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** What the server answers to [request]. */
    private inline fun <reified T : Any> get(request: DataSource<T>): T {
        var out: T? = null
        request.send(onSuccess = { _, _, it -> out = it }, onError = { _, _, e -> throw e })
        A.waitFor { out != null }
        return out!!
    }

    /** Every view of every window (activity, dialogs, bottom sheets, popups). */
    private fun views(): List<View> = C.roots().flatMap(A::views)

    /** Taps the shown view with [id], or the clickable view around the text [text]. */
    private fun tap(text: String? = null, id: Int = 0) {
        val find = { views().lastOrNull { it.isShown && if (text == null) it.id == id else (it as? TextView)?.text?.toString() == text } }
        try { A.waitFor { find() != null } } catch (e: IllegalStateException) { throw AssertionError("no '$text' $id in ${B.screen()}") }
        var v = find()!!
        while (!v.isClickable && v.parent !is AdapterView<*>) v = v.parent as View
        (v.parent as? AdapterView<*>)?.let { it.performItemClick(v, it.getPositionForView(v), 0) } ?: v.performClick()
        A.waitFor { true }
    }

    private fun type(id: Int, text: String) = views().last { it.id == id && it.isShown }.let { (it as EditText).setText(text) }

    /** The Me tab's gear section: [button] opens My gears or My gear lists. */
    private fun gearsTab(s: ActivityScenario<MainActivity>, button: Int) {
        s.onActivity { it.switchTab(R.id.menu_item_me, emptyList(), null) }
        D.waitText(s, app.getString(button))
        A.click(s, app.getString(button))
    }

    /** Job 39: a new user's My gears lists the default categories; a gear added there is saved to the first one and shows under it, with its details, whose banner sheet's ad opens its page. */
    @Test
    fun aGearAddedInTheClosetShowsInItsCategory() {
        D.login("gear39")
        D.add("advertisements", """{"scene":"gear","onlineAt":"2020-01-01T00:00:00Z","imageURL":"https://img.example/tent.png","ctaURL":"https://trails.example/tents"}""")
        D.launch().use { s ->
            gearsTab(s, R.string.general_my_gears)
            D.waitText(s, app.getString(R.string.gear_category_clothes))
            tap(id = R.id.menu_item_add)
            tap("Add gear")
            A.waitFor { views().any { it.id == R.id.edit_text_gear_name && it.isShown } }
            type(R.id.edit_text_gear_name, "Jacket")
            type(R.id.edit_text_gear_weight, "450")
            type(R.id.edit_text_gear_brand, "Summit")
            tap(id = R.id.menu_item_done)
            A.waitFor { get(router.getGears()).isNotEmpty() }
            val jacket = get(router.getGears()).single()
            assertEquals(listOf("Jacket", 450, "Summit"), listOf(jacket.name, jacket.grams, jacket.brand))
            assertEquals("Clothes", get(router.getGearCategories()).single { it.id == jacket.categoryID }.name)
            tap(app.getString(R.string.gear_category_clothes))
            tap("Jacket")
            D.waitText(s, "0 kcal") // the details: calories, brand, link, model, price
            tap(id = R.id.image_view_banner) // the banner sheet's ad opens its page
            A.waitFor { views().any { it is WebView && shadowOf(it).lastLoadedUrl == "https://trails.example/tents" } }
        }
    }

    /** Job 40: My gear lists → add gear list → the editor creates it on the server; the lists page shows it and opens it; More → Copy copies it. */
    @Test
    fun aGearListMadeInTheEditorOpensFromTheLists() {
        D.login("gear40")
        D.launch().use { s ->
            gearsTab(s, R.string.general_my_gear_lists)
            tap(id = R.id.menu_item_add)
            tap("Add gear list")
            A.waitFor { views().any { it.id == R.id.edit_text_gear_list_name && it.isShown } }
            type(R.id.edit_text_gear_list_name, "Weekend")
            tap(id = R.id.menu_item_done)
            A.waitFor { get(router.getGearLists(0, 10)).isNotEmpty() }
            assertEquals("Weekend", get(router.getGearLists(0, 10)).single().name)
            tap("Weekend")
            D.waitText(s, app.getString(R.string.general_weight))
            tap(id = R.id.menu_item_more)
            tap(app.getString(R.string.general_copy))
            A.waitFor { get(router.getGearLists(0, 10)).size == 2 }
        }
    }

    /** Job 40, pack planning: a list's Add → gears from the closet → the picked gear joins the list on the server and on screen. */
    @Test
    fun gearsPickedFromTheClosetJoinTheList() {
        D.login("gearpick")
        val shelter = get(router.putGearCategories(listOf(GearCategory(name = "Shelter", imageURL = get(router.getGearCategoryIcons()).first())))).single()
        get(router.putGears(listOf(Gear(name = "Stove", categoryID = shelter.id, grams = 300))))
        val trip = get(router.putGearLists(listOf(GearList(name = "Trip")))).single()
        D.launch().use { s ->
            gearsTab(s, R.string.general_my_gear_lists)
            tap("Trip")
            tap(id = R.id.menu_item_add)
            tap("Add gear from gear list")
            tap("Stove")
            tap(id = R.id.menu_item_done)
            A.waitFor { get(router.getGearsInGearList(trip.encodedID)).isNotEmpty() }
            assertEquals("Stove" to 1, get(router.getGearsInGearList(trip.encodedID)).single().let { it.name to it.quantityInGearList })
            D.waitText(s, "Stove")
        }
    }

    /** A free user with the free number of gear lists is sent to the pricing screen, and no list is made. */
    @Test
    fun aFreeUserAtTheGearListLimitGetsThePricingScreen() {
        D.login("gearlimit")
        get(router.putGearLists((1..Limit.NUM_GEAR_LISTS.limit).map { GearList(name = "L$it") }))
        D.launch().use { s ->
            gearsTab(s, R.string.general_my_gear_lists)
            tap(id = R.id.menu_item_add)
            tap("Add gear list")
            A.waitFor { generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == PricingActivity::class.java.name } }
            assertEquals(Limit.NUM_GEAR_LISTS.limit, get(router.getGearLists(0, 10)).size)
        }
    }

    /** The gear editor requires a name and a weight: it shows both warnings and sends nothing. */
    @Test
    fun theGearEditorRequiresANameAndAWeight() {
        D.login("gearform")
        D.launch().use { s ->
            gearsTab(s, R.string.general_my_gears)
            tap(id = R.id.menu_item_add)
            tap("Add gear")
            tap(id = R.id.menu_item_done)
            A.waitFor { views().any { it.id == R.id.gear_weight_missing && it.isShown } }
            assertTrue(views().single { it.id == R.id.gear_name_missing }.isShown)
            assertTrue(get(router.getGears()).isEmpty())
        }
    }

    /** A gear the server can't save keeps the editor open with a warning. */
    @Test
    fun aGearTheServerCantSaveShowsAWarning() {
        D.login("gearfail")
        D.launch().use { s ->
            gearsTab(s, R.string.general_my_gears)
            tap(id = R.id.menu_item_add)
            tap("Add gear")
            A.waitFor { views().any { it.id == R.id.edit_text_gear_name && it.isShown } }
            type(R.id.edit_text_gear_name, "Stove")
            type(R.id.edit_text_gear_weight, "300")
            AppHost.server.stop()
            tap(id = R.id.menu_item_done)
            B.waitFor(20) { app.getString(R.string.alert_view_title_unable_to_add_or_update_gear) in B.screen() }
            assertTrue(views().any { it.id == R.id.edit_text_gear_name && it.isShown })
        }
    }

    /** Job 41: opening a .csv file makes a gear list with its categories, gears and quantities. */
    @Test
    fun anOpenedCsvFileBecomesAGearList() {
        D.login("gear41")
        val file = File(app.filesDir, "Alps.csv").apply { writeText("Category,Item Name,weight,unit,qty\nSleep,Bag,1,kg,1\nFood,Bar,50,,4\n") }
        D.launch(Intent(Intent.ACTION_VIEW, Uri.fromFile(file)).setClass(app, MainActivity::class.java)).use { s ->
            A.waitFor { get(router.getGearLists(0, 10)).isNotEmpty() }
            val list = get(router.getGearLists(0, 10)).single()
            assertTrue(list.name.startsWith("Alps")) // the name of the file's copy
            A.waitFor { get(router.getGearsInGearList(list.encodedID)).size == 2 }
            assertEquals(mapOf("Bag" to 1, "Bar" to 4), get(router.getGearsInGearList(list.encodedID)).associate { it.name to it.quantityInGearList })
            val categories = get(router.getGearCategories()).associate { it.id to it.name }
            assertEquals(mapOf("Bag" to "Sleep", "Bar" to "Food"), get(router.getGearsInGearList(list.encodedID)).associate { it.name to categories[it.categoryID] })
        }
    }

    /** Pack weight: each gear counts times its quantity in the list; a category filter keeps only those categories. */
    @Test
    fun packWeightSumsGearsTimesTheirQuantityInTheList() {
        D.login("gearpack")
        val (food, wear) = get(router.putGearCategories(listOf(
            GearCategory(name = "Food", attribute = GearCategoryAttribute.CONSUMABLE), GearCategory(name = "Wear"))))
        val list = get(router.putGearLists(listOf(GearList(name = "Weekend")))).single()
        val gears = get(router.putGears(listOf(Gear(name = "Bar", categoryID = food.id, grams = 200), Gear(name = "Jacket", categoryID = wear.id, grams = 300))))
        get(router.putGearListItems(gears.mapIndexed { i, g -> GearListItem(list.id, g.id, i + 1) }))
        val model = GearViewModel(list)
        A.waitFor { model.gears.size == 2 }
        assertEquals(800.0, model.totalWeights().converted(MeasureUnit.GRAM).number.toDouble(), 0.01)
        assertEquals(200.0, model.totalWeights(listOf(food)).converted(MeasureUnit.GRAM).number.toDouble(), 0.01)
    }

    /** CSV rows: blank categories go to Others, a category takes its first row's attribute, bad numbers become 0; no user, no parse. */
    @Test
    fun csvRowsFallBackToOthersAndTakeTheFirstRowsAttribute() {
        D.login("gearcsv")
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

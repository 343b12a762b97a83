/*
 * One gear list: its name, description and days, its weights (total, base, wear, consumable) and
 * calories, a pie chart of its weight by category (a tapped category opens its gears, Back returns)
 * with a legend row a slice, and its gears under their categories' headers. The toolbar menu
 * (GearListMenuProvider) opens the link, add and more popups: a new gear, gears picked from the
 * closet or another list's gears; edit, copy, share or delete the list. A tapped gear opens its
 * details (its quantity in the list), a long-pressed one can be removed from the list. The list
 * comes from the arguments, or is fetched by its ID.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.res.stringResource
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.flexibleadapter.items.IFlexible
import java.text.NumberFormat
import java.util.UUID
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.Limit
import net.evvoro.evvoro.common.extensions.formattedString
import net.evvoro.evvoro.common.extensions.getSymbol
import net.evvoro.evvoro.common.extensions.userFriendlyMessage
import net.evvoro.evvoro.common.extensions.valueString
import net.evvoro.evvoro.data.enums.PricingSource
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.Gear
import net.evvoro.evvoro.data.remote.dto.GearCategory
import net.evvoro.evvoro.data.remote.dto.GearList
import net.evvoro.evvoro.data.remote.dto.GearListItem
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.databinding.FragmentGearListBinding
import net.evvoro.evvoro.databinding.GearListStatsViewBinding
import net.evvoro.evvoro.databinding.ItemPieChartLegendRowBinding
import net.evvoro.evvoro.domain.enums.GearCategoryAttribute
import net.evvoro.evvoro.presentation.enums.ActivitiesViewType
import net.evvoro.evvoro.presentation.enums.Banner
import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.model.AlertDialogAction
import net.evvoro.evvoro.presentation.ui.compose.button.DeleteTextButton
import net.evvoro.evvoro.presentation.ui.fragment.activity.ActivitiesFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.GearEditorFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.GearListEditorFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.GearsSelectionFragment
import net.evvoro.evvoro.presentation.ui.view.flexibleitem.GearCategoryHeaderItem
import net.evvoro.evvoro.presentation.ui.view.flexibleitem.GearFlexibleItem
import net.evvoro.evvoro.presentation.ui.view.flexibleitem.SectionableAdapter
import net.evvoro.evvoro.presentation.util.MeasureSystemManager
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safeShow
import net.evvoro.evvoro.presentation.util.extensions.safeShowAlertDialog
import net.evvoro.evvoro.presentation.util.extensions.safeShowGearListsDialog
import net.evvoro.evvoro.presentation.util.extensions.safeShowWarningDialog
import net.evvoro.evvoro.presentation.util.extensions.shareText
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet
import net.evvoro.evvoro.presentation.util.extensions.startPricingActivity
import net.evvoro.evvoro.presentation.viewmodel.GearListViewModel
import org.greenrobot.eventbus.EventBus

/**
 * The page's state is gearList and hasGearList, plus the fetched gears and gearCategories. Either
 * onCreate fills them from the arguments, or the view model's flow fills them later, and every
 * redraw reads them. The public popup methods below are entry points for the toolbar menu.
 */
open class GearListFragment : BaseFragment<FragmentGearListBinding>() {

    /**
     * Starts as an empty GearList() placeholder. It is replaced from the arguments, by the view
     * model's flow, or by a MessageGearListDidAddOrEdit for the same ID. Other classes can read it
     * but only this class can set it.
     */
    var gearList: GearList = GearList()
        private set

    /**
     * Read from the GEAR_LIST_CAN_COPY argument, and false when that key or the whole arguments
     * bundle is missing. isCopyAllowed combines it with User.isPro.
     */
    private var canCopy = false

    /** False until a list comes from the arguments or the server. */
    private var hasGearList = false

    /**
     * Non-null only when the arguments carry no parcelable list but do carry a UUID under
     * GEAR_LIST_ID. Its presence delays the first update and keeps the free-limit banner hidden.
     */
    private var gearListViewModel: GearListViewModel? = null

    /** The gears in the list, handed to the selection sheet. */
    private var gears: List<Gear> = emptyList()

    /** The user's categories: the gears' headers and the pie chart's slices. */
    private var gearCategories: List<GearCategory> = emptyList()

    /** The category whose gears the pie chart shows, or null for the categories. */
    private var pieChartCategory: GearCategory? = null

    /**
     * Created once with the fragment and kept across view recreations. showGears replaces its
     * whole data set on each redraw.
     */
    private val gearsAdapter = SectionableAdapter<IFlexible<*>>(emptyList())

    /**
     * Only the pre-TIRAMISU getParcelable call and the getSerializable call use deprecated
     * overloads.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, canCopy stays false and there is neither a list nor a view model.
        // update then finds hasGearList false and draws the empty state at once.
        arguments?.let { args ->
            canCopy = args.getBoolean(BundleKey.GEAR_LIST_CAN_COPY.key)
            // The typed getParcelable overload needs API 33. Older devices use the untyped one
            // with a safe cast, so a value of the wrong type becomes null.
            val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(BundleKey.GEAR_LIST.key, GearList::class.java)
            } else {
                args.getParcelable(BundleKey.GEAR_LIST.key) as? GearList
            }
            // A parcelable list takes precedence. The ID is only read when no list was passed, so
            // passing both never starts a fetch by ID.
            if (list != null) {
                gearList = list
                hasGearList = true
            } else {
                (args.getSerializable(BundleKey.GEAR_LIST_ID.key) as? UUID)?.let { gearListViewModel = GearListViewModel(it) }
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentGearListBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned on every view creation, so a recreated view gets a provider bound to this
        // fragment again.
        menuProvider = GearListMenuProvider(this)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = gearsAdapter
        // The divider drawable is registered only for the item_flexible_gear layout, so the
        // category header rows get no divider.
        binding?.recyclerView?.addItemDecoration(
            FlexibleItemDecoration(requireContext()).apply {
                withDivider(R.drawable.recycle_divider, R.layout.item_flexible_gear)
                withDrawOver(true)
            }
        )
        // Each GearFlexibleItem carries its category header. Turning header display on at start-up
        // makes those headers appear as soon as showGears sets the data.
        gearsAdapter.setDisplayHeadersAtStartUp(true)
            .addListener(ItemClickListener())
            .addListener(ItemLongClickListener())
        // fetchGears returns at once while hasGearList is false, so a pull before a list exists
        // starts no request.
        binding?.swipeRefreshLayout?.setOnRefreshListener { fetchGears() }
        // The empty list's button adds a new gear to it.
        binding?.emptyStateView?.buttonCta?.setOnClickListener { showGearEditor() }
        // Passing null returns the chart from one category's gears to the per-category slices.
        binding?.back?.setOnClickListener { showPieChart(null) }
        // The chart's own legend and description are switched off because showPieChart builds its
        // own legend rows in legendLayout.
        binding?.gearListPieChart?.apply {
            legend.isEnabled = false
            description.isEnabled = false
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                // A category's slice opens its gears; a gear's slice opens nothing.
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    (e?.data as? GearCategory)?.let { showPieChart(it) }
                }

                // Tapping empty space keeps the current chart as it is.
                override fun onNothingSelected() {}
            })
        }
        // A list fetched by ID shows once it arrives.
        if (gearListViewModel == null) update()
        // snapshotFlow turns the view model's Compose state into a flow, and filterNotNull skips
        // the not-yet-loaded state. Each later non-null value replaces gearList and runs update
        // again. The collector lives in the view's lifecycle scope, so it stops with the view and
        // restarts when the view is created again.
        gearListViewModel?.let { viewModel ->
            viewLifecycleOwner.lifecycleScope.launch {
                snapshotFlow { viewModel.gearList }.filterNotNull().collect {
                    gearList = it
                    hasGearList = true
                    update()
                }
            }
        }
    }

    /**
     * Header fields are drawn first. With a real list, the gears are fetched and fetchGears ends
     * in showGears. Without one, showGears draws the current, possibly empty, data straight away.
     */
    private fun update() {
        showGearList()
        if (hasGearList) fetchGears() else showGears()
    }

    /** The list's title, description and days, and the free-limit banner where a copy needs Pro. */
    private fun showGearList() {
        // The title and menu are refreshed before the binding check, so they still update when the
        // view is gone. The binding-based fields below are skipped in that case.
        setTitle(gearList.name)
        invalidateMenu()
        val binding = binding ?: return
        binding.textViewGearListTitle.text = gearList.name
        // The title and days stay hidden while gearList is still the placeholder. The description
        // is hidden whenever it is blank, even for a real list.
        binding.textViewGearListTitle.isVisible = hasGearList
        binding.textViewGearListDescription.text = gearList.description
        binding.textViewGearListDescription.isVisible = gearList.description.isNotBlank()
        // For days = 3 this reads "3 " followed by the general_days text.
        binding.textViewNumberOfDays.text = "${gearList.days} ${safeGetString(R.string.general_days)}"
        binding.textViewNumberOfDays.isVisible = hasGearList
        // The banner text is built from the limit on the number of gear lists
        // (Limit.NUM_GEAR_LISTS).
        val banner = Banner.GearListsView(Limit.NUM_GEAR_LISTS.limit)
        binding.bannerTitle.text = banner.title(null, requireContext())
        binding.bannerBody.text = banner.description(null, requireContext())
        // primaryAction may return null, or a pair whose second part is the action to run. A null
        // result makes the tap do nothing.
        val upgrade = View.OnClickListener { banner.primaryAction(null, requireContext(), fragmentNavigation)?.second?.invoke() }
        binding.bannerTitle.setOnClickListener(upgrade)
        binding.bannerBody.setOnClickListener(upgrade)
        // Shown on a list opened from the lists page, whose count decides whether it may be copied.
        binding.bannerTitle.isVisible = hasGearList && gearListViewModel == null && !isCopyAllowed()
        // The body always follows the title's visibility, so the two show and hide together.
        binding.bannerBody.isVisible = binding.bannerTitle.isVisible
    }

    /**
     * For example, a non-Pro user who opened the list with canCopy false gets the pricing screen
     * instead of a copy.
     */
    private fun isCopyAllowed() = canCopy || User.isPro

    /** The categories, then the list's gears. */
    private fun fetchGears() {
        // The categories are fetched before the gears, and the gears request starts only inside
        // the categories' success callback. This means showGears always groups by a category set
        // fetched in the same pass.
        if (!hasGearList) return
        binding?.swipeRefreshLayout?.isRefreshing = true
        // If the categories fail, the spinner stops and a dialog shows, but nothing is redrawn. If
        // the gears fail, showGears redraws the previously loaded gears and passes the error as
        // the empty-state message, which is only visible when that list is empty.
        RequestManager.router.getGearCategories().send(
            onSuccess = { _, _, categories ->
                gearCategories = categories
                RequestManager.router.getGearsInGearList(gearList.encodedID).send(
                    onSuccess = { _, _, gears ->
                        this.gears = gears
                        showGears()
                    },
                    onError = { _, _, error -> showGears(error.userFriendlyMessage) },
                )
            },
            onError = { _, _, error ->
                binding?.swipeRefreshLayout?.isRefreshing = false
                safeShowWarningDialog(safeGetString(R.string.alert_view_title_unable_to_fetch_gear_categories), error.userFriendlyMessage)
            },
        )
    }

    /** The gears under their categories, the weights, the pie chart, or the empty state with [message]. */
    private fun showGears(message: String = "") {
        val binding = binding ?: return
        binding.swipeRefreshLayout.isRefreshing = false
        // Categories keep their server order, and a category with no gears gets no header. Each
        // header carries the formatted weight of its own gears. Gears whose categoryID matches
        // none of the user's categories are appended at the end without a header. Example:
        // categories A and B with gears g1 in A and g2 in C give [A: g1] followed by g2 on its
        // own.
        val items = gearCategories.flatMap { category ->
            val inCategory = gears.filter { it.categoryID == category.id }
            if (inCategory.isEmpty()) return@flatMap emptyList()
            val header = GearCategoryHeaderItem(category, grams(inCategory), requireContext())
            inCategory.map { GearFlexibleItem(it, true, header) }
        } + gears.filter { gear -> gearCategories.none { it.id == gear.categoryID } }.map { GearFlexibleItem(it, true) }
        gearsAdapter.updateDataSet(items)

        // A gear whose category is unknown counts as BASE. Uncategorised gears therefore add to
        // the base weight.
        val attributeOf = { gear: Gear -> gearCategories.firstOrNull { it.id == gear.categoryID }?.attribute ?: GearCategoryAttribute.BASE }
        showStats(binding.layoutTotalWeight, null, R.string.general_weight, grams(gears).formattedString)
        // Calories are summed over all gears and shown as a plain number, with no unit formatting.
        showStats(binding.layoutCalories, null, R.string.dashboard_metric_title_estimated_calories, gears.sumOf { it.getTotalCalories() }.toString())
        showStats(binding.layoutBaseWeight, R.drawable.ic_backpacking, R.string.gear_category_attribute_base,
            grams(gears.filter { attributeOf(it) == GearCategoryAttribute.BASE }).formattedString)
        showStats(binding.layoutWear, R.drawable.ic_wear, R.string.gear_category_attribute_wear,
            grams(gears.filter { attributeOf(it) == GearCategoryAttribute.WEAR }).formattedString)
        showStats(binding.layoutConsumable, R.drawable.ic_consumable, R.string.gear_category_attribute_consumable,
            grams(gears.filter { attributeOf(it) == GearCategoryAttribute.CONSUMABLE }).formattedString)
        // The drilled-in category is kept only while some gear is still in it, matched by ID.
        // Otherwise the chart falls back to the category slices.
        showPieChart(pieChartCategory?.takeIf { category -> gears.any { it.categoryID == category.id } })

        // The empty state shows only when there are no gears. Its message is empty except after a
        // failed gear fetch.
        binding.emptyStateView.root.isVisible = gears.isEmpty()
        binding.emptyStateView.textViewTitle.text = safeGetString(R.string.gear_lists_view_empty_state_view_title_no_saved_gears)
        binding.emptyStateView.textViewMessage.text = message
        binding.emptyStateView.buttonCta.text = safeGetString(R.string.gears_view_empty_state_view_button_add_a_gear_now)
    }

    /**
     * Sums getTotalGrams over the given gears and formats the result through MeasureSystemManager.
     * The result gives the formatted string, value and unit used by the stats rows, headers and
     * legend.
     */
    private fun grams(gears: List<Gear>) = MeasureSystemManager.formatGrams(gears.sumOf { it.getTotalGrams() }.toDouble())

    private fun showStats(stats: GearListStatsViewBinding, imageId: Int?, titleId: Int, value: String) {
        // A null imageId hides the icon, as for the total weight and calories rows. The row itself
        // is always made visible.
        imageId?.let { stats.image.setImageResource(it) }
        stats.image.isVisible = imageId != null
        stats.textViewTitle.text = safeGetString(titleId)
        stats.textViewValue.text = value
        stats.root.isVisible = true
    }

    /**
     * The weight of each category with gears, or of each gear of [category], as slices with a legend
     * row each (colour, name, weight, unit, share); the centre shows their total.
     */
    private fun showPieChart(category: GearCategory?) {
        // When there is no view, this returns before pieChartCategory is set, so the drill-down
        // state is left unchanged.
        val binding = binding ?: return
        pieChartCategory = category
        // With no category, each category becomes one slice labelled with its localised name, and
        // the category is stored in data so the tap listener can drill into it. With a category,
        // each of its gears becomes a slice with no data, so tapping it opens nothing. Slices of
        // zero weight are dropped, so an empty category gets neither a slice nor a legend row.
        val entries = (if (category == null) {
            gearCategories.map { c -> PieEntry(gears.filter { it.categoryID == c.id }.sumOf { it.getTotalGrams() }.toFloat(), c.l10nName(requireContext())).apply { data = c } }
        } else {
            gears.filter { it.categoryID == category.id }.map { PieEntry(it.getTotalGrams().toFloat(), it.name) }
        }).filter(::hasNonZeroValue)
        // The colours cycle through the ten in categoryColors by index. The 11th slice reuses the
        // first colour, and each legend row takes the same colour as its slice.
        val colors = entries.indices.map { requireContext().getColor(categoryColors[it % categoryColors.size]) }
        binding.gearListPieChart.data = PieData(PieDataSet(entries, "").apply { setColors(colors) })
        // The total covers only the slices shown. Each share is value / total, so slices of 600 g
        // and 400 g read 60% and 40%. With no slices the loop never runs, so no division by zero
        // happens, and the chart section is hidden.
        val total = entries.sumOf { it.value.toDouble() }
        binding.pieChartCenterLabel.text = category?.l10nName(requireContext()) ?: safeGetString(R.string.general_weight)
        binding.pieChartCenterValue.text = MeasureSystemManager.formatGrams(total).formattedString
        binding.back.isVisible = category != null
        // Rows are removed and inflated again on every call. Each one is attached to legendLayout
        // at inflation (attachToRoot = true).
        binding.legendLayout.removeAllViews()
        entries.forEachIndexed { index, entry ->
            val row = ItemPieChartLegendRowBinding.inflate(layoutInflater, binding.legendLayout, true)
            val weight = MeasureSystemManager.formatGrams(entry.value.toDouble())
            row.legendColor.setBackgroundColor(colors[index])
            row.legendLabel.text = entry.label
            row.legendValue.text = weight.valueString()
            row.legendUnit.text = weight.unit.getSymbol()
            row.legendPercentage.text = NumberFormat.getPercentInstance().format(entry.value / total)
        }
        binding.linearLayoutPieChart.isVisible = entries.isNotEmpty()
    }

    /**
     * Requires strictly more than zero, so zero and negative weights both leave the chart.
     */
    private fun hasNonZeroValue(entry: PieEntry) = entry.value > 0

    /**
     * A saved gear comes back through MessageGearDidAddOrEdit, which makes onMessageEvent fetch
     * the list again.
     */
    private fun showGearEditor() {
        GearEditorFragment.newInstance(gearList = gearList).safeShow(parentFragmentManager)
    }

    /** The link popup: the linked activities or the planned routes. */
    fun showLinkPopupMenu(itemId: Int) {
        // Any item other than the linked activities opens the planned routes linked to this list.
        showPopupMenu(itemId, R.menu.menu_gear_list_link) { item ->
            when (item.itemId) {
                R.id.menu_item_linked_activities ->
                    fragmentNavigation?.pushFragment(ActivitiesFragment.newInstance(ActivitiesViewType.LinkedActivities(gearList)))
                else -> fragmentNavigation?.pushFragment(PlannedRoutesFragment.newInstance(gearList))
            }
        }
    }

    /** The add popup: a new gear into the list, gears picked from the closet, or another list's gears. */
    fun showAddPopupMenu(itemId: Int) {
        showPopupMenu(itemId, R.menu.menu_gear_list_add) { item ->
            when (item.itemId) {
                R.id.menu_item_add_new_gear -> showGearEditor()
                // The selection sheet receives the gears and categories as last fetched here, so
                // before the first fetch it gets empty lists.
                R.id.menu_item_add_gear -> GearsSelectionFragment.newInstance(gearList, gears, gearCategories).safeShow(parentFragmentManager)
                else -> showGearListsToCopy()
            }
        }
    }

    /** The user's other lists to pick one from, whose gears join this one. */
    private fun showGearListsToCopy() {
        // Page 0 with a size of Int.MAX_VALUE asks for all of the user's lists. The current list
        // is left out by ID.
        RequestManager.router.getGearLists(0, Int.MAX_VALUE).send(
            onSuccess = { _, _, lists ->
                val others = lists.filter { it.id != gearList.id }
                safeShowGearListsDialog(others, 0) { _, which ->
                    others.getOrNull(which - 1)?.let(::copyGears)
                }
            },
            onError = { _, _, error ->
                safeShowWarningDialog(safeGetString(R.string.alert_view_title_unable_to_fetch_gear_lists), error.userFriendlyMessage)
            },
        )
    }

    /** Puts the gears of [source] that this list lacks into it, with their quantities there. */
    private fun copyGears(source: GearList) {
        // Shared by both requests below, so a failure in either step shows the same dialog.
        val failed = { error: Error ->
            safeShowWarningDialog(safeGetString(R.string.alert_view_title_unable_to_add_gear_to_this_list), error.userFriendlyMessage)
        }
        // Gears are compared by ID with this list's last fetched gears. If the source has g1 and
        // g2 and this list already has g2, only g1 is put. Each item takes the gear's
        // quantityInGearList from the source list. When nothing is new, no request is sent and
        // nothing is shown. A successful put posts MessageGearsDidAdd, which triggers a new fetch.
        RequestManager.router.getGearsInGearList(source.encodedID).send(
            onSuccess = { _, _, sourceGears ->
                val newGears = sourceGears.filter { gear -> gears.none { it.id == gear.id } }
                if (newGears.isEmpty()) return@send
                RequestManager.router.putGearListItems(newGears.map { GearListItem(gearList.id, it.id, it.quantityInGearList) }).send(
                    onSuccess = { _, _, _ -> EventBus.getDefault().post(MessageEvent.MessageGearsDidAdd(newGears)) },
                    onError = { _, _, error -> failed(error) },
                )
            },
            onError = { _, _, error -> failed(error) },
        )
    }

    /** The more popup: edit, copy (within the free number of lists unless Pro), share or delete the list. */
    fun showMorePopupMenu(itemId: Int) {
        // For deletion, a bound list gets a title about linked lists and a message with its
        // numbers of hikes and routes. Other lists get the generic title and an empty message. The
        // list is deleted only from the dialog's positive action.
        showPopupMenu(itemId, R.menu.menu_gear_list_more) { item ->
            when (item.itemId) {
                R.id.menu_item_edit -> GearListEditorFragment.newInstance(gearList).safeShow(parentFragmentManager)
                R.id.menu_item_copy -> copyGearList()
                R.id.menu_item_share -> requireContext().shareText(
                    safeGetString(R.string.share_check_out_my_hiking_gear_list_made_by_evvoro), gearList.getUrl().toString()
                )
                R.id.menu_item_delete -> safeShowAlertDialog(
                    safeGetString(
                        if (gearList.isBound()) R.string.alert_view_title_do_you_want_to_delete_this_linked_gear_list
                        else R.string.alert_view_message_do_you_want_to_delete_it
                    ),
                    if (gearList.isBound()) safeGetString(
                        R.string.alert_view_message_it_wil_affect_activities_and_planned_routes_linked_to_this_list,
                        gearList.numHikes, gearList.numRoutes
                    ) else "",
                    positiveAction = AlertDialogAction(safeGetString(R.string.general_delete)) { deleteGearList() },
                    negativeAction = AlertDialogAction(safeGetString(R.string.general_cancel)),
                )
            }
        }
    }

    private fun copyGearList() {
        // When copying is not allowed, the pricing screen opens and no request is made.
        if (!isCopyAllowed()) return requireContext().startPricingActivity(PricingSource.UNLIMITED_GEAR_LISTS)
        // A successful copy only posts MessageGearListDidCopy. This page's onMessageEvent falls
        // into its else branch for it and does nothing.
        RequestManager.router.copyGearList(gearList.encodedID).send(
            onSuccess = { _, _, copy -> EventBus.getDefault().post(MessageEvent.MessageGearListDidCopy(copy)) },
            onError = { _, _, error ->
                safeShowWarningDialog(safeGetString(R.string.alert_view_title_unable_to_add_this_gear_list, gearList.name), error.userFriendlyMessage)
            },
        )
    }

    /** Deletes the list; the lists page drops it and this page closes. */
    private fun deleteGearList(): Boolean {
        // The deletion event is posted before the page is popped. A failure leaves the page open
        // with a warning.
        RequestManager.router.deleteGearList(gearList.encodedID).send(
            success = { _, _, _ ->
                EventBus.getDefault().post(MessageEvent.MessageGearListDidDelete(gearList))
                fragmentNavigation?.popFragment()
            },
            failure = { _, _, error ->
                safeShowWarningDialog(safeGetString(R.string.alert_view_title_unable_to_delete_this_gear_list), error.userFriendlyMessage)
            },
        )
        // Returns true as soon as the request starts, whatever its outcome.
        return true
    }

    /** Takes [gear] out of the list (the gear itself stays in the closet). */
    private fun removeGear(gear: Gear): Boolean {
        // On success this page removes the gear locally through its own
        // MessageGearDidDeleteFromGearList handler, without fetching again.
        RequestManager.router.deleteGearInGearList(gearList.encodedID, gear.encodedID).send(
            success = { _, _, _ -> EventBus.getDefault().post(MessageEvent.MessageGearDidDeleteFromGearList(gear, gearList)) },
            failure = { _, _, error ->
                safeShowWarningDialog(safeGetString(R.string.alert_view_title_unable_to_delete_this_gear), error.userFriendlyMessage)
            },
        )
        return true
    }

    /** A tapped gear opens its details, where its quantity in this list changes. */
    inner class ItemClickListener : FlexibleAdapter.OnItemClickListener {
        /**
         * Category headers and any other rows are consumed too (true), but only a GearFlexibleItem
         * opens the details page.
         */
        override fun onItemClick(view: View?, position: Int): Boolean {
            (gearsAdapter.getItem(position) as? GearFlexibleItem)?.let {
                fragmentNavigation?.pushFragment(GearDetailsFragment.newInstance(it.gear, gearCategories, gearList))
            }
            return true
        }
    }

    /** A long-pressed gear offers to remove it from the list. */
    inner class ItemLongClickListener : FlexibleAdapter.OnItemLongClickListener {
        override fun onItemLongClick(position: Int) {
            // A long press on a header or any other non-gear row does nothing.
            val gear = (gearsAdapter.getItem(position) as? GearFlexibleItem)?.gear ?: return
            showBottomSheet(dismissType = BottomSheetDismissType.DragToDismiss(false, false)) { hideBottomSheet, _ ->
                Column {
                    DeleteTextButton(
                        title = stringResource(R.string.alert_view_title_remove_this_gear_from_current_list),
                        message = if (gearList.isBound()) stringResource(
                            R.string.alert_view_message_it_wil_affect_activities_and_planned_routes_linked_to_this_list,
                            gearList.numHikes, gearList.numRoutes
                        ) else "",
                    ) {
                        // The sheet closes before the request starts, so a failure only shows up
                        // as the warning dialog.
                        hideBottomSheet()
                        removeGear(gear)
                    }
                }
            }
        }
    }

    /** Gears added, changed or removed, and the list edited, show at once. */
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        // Added or edited gears trigger a full new fetch for any list, without checking the list
        // ID. A removal is applied locally, and only for this list's ID. A list edit replaces
        // gearList and redraws only its header fields, leaving the gears untouched.
        when (event) {
            is MessageEvent.MessageGearDidAddOrEdit, is MessageEvent.MessageGearsDidAdd -> fetchGears()
            is MessageEvent.MessageGearDidDeleteFromGearList -> if (event.gearList.id == gearList.id) {
                gears = gears.filter { it.id != event.gear.id }
                showGears()
            }
            is MessageEvent.MessageGearListDidAddOrEdit -> if (event.gearList.id == gearList.id) {
                gearList = event.gearList
                showGearList()
            }
            else -> {}
        }
    }

    /** Shows [menuRes] under the toolbar item [itemId]; [onSelected] gets the chosen item. */
    private fun showPopupMenu(itemId: Int, menuRes: Int, onSelected: (MenuItem) -> Unit) {
        // The anchor is the toolbar item's view found by ID in the activity, falling back to the
        // fragment's root view. With neither, no popup is shown.
        val anchor = activity?.findViewById<View>(itemId) ?: view ?: return
        PopupMenu(requireContext(), anchor).apply {
            menuInflater.inflate(menuRes, menu)
            setOnMenuItemClickListener { item ->
                onSelected(item)
                // Returning true marks every item click as handled.
                true
            }
            show()
        }
    }

    /**
     * The order matters because showPieChart assigns these colours to slices by index.
     */
    private companion object {
        /** The pie chart's slice colours, in turn. */
        val categoryColors = listOf(
            R.color.gear_category1, R.color.gear_category2, R.color.gear_category3, R.color.gear_category4, R.color.gear_category5,
            R.color.gear_category6, R.color.gear_category7, R.color.gear_category8, R.color.gear_category9, R.color.gear_category10,
        )
    }
}

/*
 * Shows a modal bottom sheet that lists all of the user's gears grouped by category, so the user
 * can pick gears that are not yet in one gear list and add them to it. newInstance parks the gear
 * list, the gears already in it and the categories in a companion map. onCreate reads that entry
 * back and onDestroy removes it unless the host is changing configuration. onViewCreated sets up
 * the toolbar and list, then fetches every gear. After the fetch and after each tap, the whole item
 * list is rebuilt from allGears, gearsInGearList and selectedGears. Done either sends the selection
 * in one put request or, with nothing chosen, closes at once.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.flexibleadapter.FlexibleAdapter
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.getUserFriendlyMessage
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.Gear
import net.evvoro.evvoro.data.remote.dto.GearCategory
import net.evvoro.evvoro.data.remote.dto.GearList
import net.evvoro.evvoro.data.remote.dto.GearListItem
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.databinding.FragmentGearsSelectionBinding
import net.evvoro.evvoro.presentation.enums.Presentation
import net.evvoro.evvoro.presentation.ui.view.flexibleitem.GearCategoryHeaderItem
import net.evvoro.evvoro.presentation.ui.view.flexibleitem.GearsSelectionFlexibleItem
import net.evvoro.evvoro.presentation.ui.view.flexibleitem.SectionableAdapter
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.getContentView
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safeShowWarningDialog
import org.greenrobot.eventbus.EventBus

class GearsSelectionFragment : BaseBottomSheetDialogFragment<FragmentGearsSelectionBinding>() {

    companion object {
        // Keyed by the hash of the fragment's arguments bundle
        private val gearsMap : MutableMap<Int, Triple<GearList, List<Gear>, List<GearCategory>>> = mutableMapOf()
        fun newInstance(
            gearList: GearList,
            gears: List<Gear>,
            gearCategories: List<GearCategory>
        ): GearsSelectionFragment {
            val args = Bundle()
            val fragment = GearsSelectionFragment()
            fragment.arguments = args

            // The data goes in the companion map rather than into the Bundle itself, so onCreate
            // only finds it while arguments still holds this same Bundle instance.
            gearsMap[args.hashCode()] = Triple(gearList, gears, gearCategories)

            return fragment
        }
    }

    /**
     * Starts empty and only gets items once updateFlexibleItemList swaps in a full data set.
     */
    private val gearsAdapter = SectionableAdapter<GearsSelectionFlexibleItem>(emptyList())

    private var allGears = mutableListOf<Gear>()
    private var gearsInGearList = listOf<Gear>()
    private var gearCategories = listOf<GearCategory>()
    private var gearList = GearList()
    /**
     * Holds the gears tapped during this session, each with quantityInGearList set to 1; Done
     * sends exactly these.
     */
    private val selectedGears = mutableListOf<Gear>()

    @Suppress("UNUSED_PARAMETER")
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentGearsSelectionBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presentation = Presentation.MODALLY

        arguments?.let {
            // If no map entry matches, the fields keep their empty defaults, so no gear counts as
            // already being in the list.
            gearsMap[it.hashCode()]?.let { (gearList, gearsInList, categories) ->
                this.gearList = gearList
                gearsInGearList = gearsInList
                gearCategories = categories
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the entry so the companion map does not keep gear data for a fragment that is
        // gone; a configuration change keeps it for the recreated sheet.
        if (activity?.isChangingConfigurations != true) {
            arguments?.let { gearsMap.remove(it.hashCode()) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initRecyclerView(savedInstanceState)
        fetchAllGears()
    }

    private fun initToolbar() {
        binding?.toolbar?.let {
            it.inflateMenu(R.menu.menu_done)
            it.navigationIcon?.setTint(requireContext().getColor(R.color.brand_red_primary))

            it.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.menu_item_done -> {
                        // When nothing is selected, no request is made, yet the empty selection is
                        // still passed on before the sheet closes.
                        if (selectedGears.isEmpty()) {
                            EventBus.getDefault().post(MessageEvent.MessageGearsDidAdd(selectedGears))
                            dismissAllowingStateLoss()
                        } else {
                            upsertGearListItems()
                        }
                        true
                    }
                    else -> false
                }
            }

            it.setNavigationOnClickListener { dismissAllowingStateLoss() }
        }
    }

    private fun initRecyclerView(savedInstanceState: Bundle?) {
        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = gearsAdapter
            it.isNestedScrollingEnabled = false
            it.setHasFixedSize(true)
            it.addItemDecoration(FlexibleItemDecoration(requireContext()).apply {
                withDivider(R.drawable.recycle_divider, R.layout.item_flexible_gears_selection)
                withDrawOver(true)
            })
        }
        gearsAdapter.setDisplayHeadersAtStartUp(true).addListener(ItemClickListener())
    }

    /**
     * Keeps the categories in their given order but drops any with no gear in allGears; for
     * example, categories A, B and C with gears only in A and C give [A, C].
     */
    private fun getAvailableCategories(): List<GearCategory> {
        return gearCategories.filter { category ->
            allGears.any { it.categoryID == category.id }
        }
    }

    /**
     * Returns null for items that are not gear rows, which makes onItemClick report the click as
     * unhandled.
     */
    private fun getGear(position: Int): Gear? {
        return gearsAdapter.getItem(position)?.let {
            return if (it is GearsSelectionFlexibleItem) it.gear else null
        }
    }

    /**
     * Rebuilds every row from scratch: gears are grouped category by category in
     * getAvailableCategories order, and each row carries flags for whether the gear is already in
     * the list and whether it is selected.
     */
    private fun updateFlexibleItemList() {
        val items = arrayListOf<GearsSelectionFlexibleItem>()

        getAvailableCategories().forEach { category ->
            allGears.filter { it.categoryID == category.id }.mapIndexed { index, gear ->
                var headerItem: GearCategoryHeaderItem? = null

                // index is the gear's position within its category, so each category's first
                // gear is built with the category's header item.
                if (index <= 0) {
                    headerItem = GearCategoryHeaderItem(category, context = requireContext())
                }

                GearsSelectionFlexibleItem(
                    gear,
                    headerItem,
                    gearsInGearList.contains(gear),
                    selectedGears.contains(gear),
                    requireContext()
                )
            }.let {
                items.addAll(it)
            }
        }

        // The swap and the hiding of the loading view are queued on the RecyclerView's UI thread,
        // so they run together once the rebuilt list is ready.
        binding?.recyclerView?.post {
            gearsAdapter.updateDataSet(items)
            hideLoadingView()
        }
    }

    /**
     * Each selected gear becomes a GearListItem for gearList.id with its quantityInGearList. On
     * failure the loading view is hidden and a warning is shown. On success the selection is
     * passed on only when the response body is non-null, and the sheet closes either way.
     */
    private fun upsertGearListItems() {
        showLoadingView()

        selectedGears.map { gear ->
            GearListItem(gearList.id, gear.id, gear.quantityInGearList)
        }.let {
            RequestManager.router.putGearListItems(it).send(
                failure = { _, _, error ->
                    hideLoadingView()
                    safeShowWarningDialog(
                        safeGetString(R.string.alert_view_title_unable_to_add_gear_to_this_list),
                        error.getUserFriendlyMessage()
                    )
                },
                success = { _, _, gearListItems ->
                    gearListItems?.let {
                        EventBus.getDefault().post(MessageEvent.MessageGearsDidAdd(selectedGears))
                    }
                    hideLoadingView()
                    dismissAllowingStateLoss()
                }
            )
        }
    }

    /**
     * A failed fetch only hides the loading view and leaves the list empty; a successful one hands
     * a mutable copy of the gears to setAllGears.
     */
    private fun fetchAllGears() {
        showLoadingView()
        RequestManager.router.getGears().send(
            failure = { _, _, _ -> hideLoadingView() },
            success = { _, _, gears -> if (isAdded) gears?.toMutableList()?.let { setAllGears(it) } ?: hideLoadingView() }
        )
    }

    /**
     * Every fetch replaces allGears outright; selectedGears and the other flags are then
     * re-matched against the new gears during the rebuild.
     */
    private fun setAllGears(gears: MutableList<Gear>) {
        allGears = gears
        updateFlexibleItemList()
    }

    private fun showLoadingView() {
        binding?.loadingView?.show(getContentView())
    }

    private fun hideLoadingView() {
        binding?.loadingView?.hide()
    }

    @Suppress("UNUSED_PARAMETER")
    inner class ItemClickListener : FlexibleAdapter.OnItemClickListener {
        override fun onItemClick(view: View?, position: Int): Boolean {
            // Only gears that are not in the list yet and have a quantity of at least 1 can be
            // toggled; a tap on any other gear is still consumed, but nothing changes. Deselecting
            // removes every equal entry.
            return getGear(position)?.let { gear ->
                if (!gearsInGearList.contains(gear) && gear.quantity >= 1) {
                    if (selectedGears.contains(gear)) {
                        selectedGears.removeAll { it == gear }
                    } else {
                        gear.quantityInGearList = 1
                        selectedGears.add(gear)
                    }
                    updateFlexibleItemList()
                }
                true
            } ?: false
        }
    }
}

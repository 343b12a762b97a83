/*
 * One gear list: its name, total weight and calories, the gears it holds, and the toolbar menu
 * (GearListMenuProvider) with the link, add and more popups. The list comes from the arguments, or
 * is fetched by its ID.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.compose.runtime.snapshotFlow
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.UUID
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.formattedString
import net.evvoro.evvoro.common.extensions.userFriendlyMessage
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.Gear
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.data.remote.dto.GearList
import net.evvoro.evvoro.databinding.FragmentGearListBinding
import net.evvoro.evvoro.presentation.enums.ActivitiesViewType
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.fragment.activity.ActivitiesFragment
import net.evvoro.evvoro.presentation.ui.view.flexibleitem.GearFlexibleItem
import net.evvoro.evvoro.presentation.ui.view.flexibleitem.SectionableAdapter
import net.evvoro.evvoro.presentation.util.MeasureSystemManager
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.viewmodel.GearListViewModel
import net.evvoro.evvoro.data.enums.PricingSource
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.GearEditorFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.GearsSelectionFragment
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.safeShow
import net.evvoro.evvoro.presentation.util.extensions.startPricingActivity
import org.greenrobot.eventbus.EventBus

open class GearListFragment : BaseFragment<FragmentGearListBinding>() {

    var gearList: GearList = GearList()
        private set

    private var canCopy = false

    /** False until a list comes from the arguments or the server. */
    private var hasGearList = false

    private var gearListViewModel: GearListViewModel? = null

    /** The gears shown, handed to the selection sheet. */
    private var gears: List<Gear> = emptyList()

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            canCopy = args.getBoolean(BundleKey.GEAR_LIST_CAN_COPY.key)
            val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(BundleKey.GEAR_LIST.key, GearList::class.java)
            } else {
                args.getParcelable(BundleKey.GEAR_LIST.key) as? GearList
            }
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
        menuProvider = GearListMenuProvider(this)
        // A list fetched by ID shows once it arrives.
        if (gearListViewModel == null) update()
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

    private fun update() {
        setTitle(gearList.name)
        invalidateMenu()
        if (!hasGearList) return showGears(emptyList())
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        RequestManager.router.getGearsInGearList(gearList.encodedID).send(
            onSuccess = { _, _, gears -> showGears(gears) },
            onError = { _, _, error -> showGears(emptyList(), error.userFriendlyMessage) },
        )
    }

    /** The gears, the totals, or the empty state with [message]. */
    private fun showGears(gears: List<Gear>, message: String = "") {
        val binding = binding ?: return
        this.gears = gears
        binding.recyclerView.adapter = SectionableAdapter(gears.map { GearFlexibleItem(it, true) })
        binding.layoutTotalWeight.textViewTitle.text = safeGetString(R.string.general_weight)
        binding.layoutTotalWeight.textViewValue.text =
            MeasureSystemManager.formatGrams(gears.sumOf { it.getTotalGrams() }.toDouble()).formattedString
        binding.layoutCalories.textViewTitle.text = safeGetString(R.string.dashboard_metric_title_estimated_calories)
        binding.layoutCalories.textViewValue.text = gears.sumOf { it.getTotalCalories() }.toString()
        binding.emptyStateView.root.isVisible = gears.isEmpty()
        binding.emptyStateView.textViewMessage.text = message
    }

    /** The link popup: the linked activities or the planned routes. */
    fun showLinkPopupMenu(itemId: Int) {
        showPopupMenu(itemId, R.menu.menu_gear_list_link) { index ->
            when (index) {
                0 -> fragmentNavigation?.pushFragment(ActivitiesFragment.newInstance(ActivitiesViewType.LinkedActivities(gearList)))
                else -> fragmentNavigation?.pushFragment(PlannedRoutesFragment.newInstance(gearList))
            }
        }
    }

    /** The add popup: a new gear into the list, or gears picked from the closet. */
    fun showAddPopupMenu(itemId: Int) {
        showPopupMenu(itemId, R.menu.menu_gear_list_add) { index ->
            if (index == 0) GearEditorFragment.newInstance(gearList = gearList).safeShow(parentFragmentManager)
            else RequestManager.router.getGearCategories().send(onSuccess = { _, _, categories ->
                GearsSelectionFragment.newInstance(gearList, gears, categories).safeShow(parentFragmentManager)
            })
        }
    }

    /** The more popup: a copy of the list, within the free number of lists unless Pro. */
    fun showMorePopupMenu(itemId: Int) {
        showPopupMenu(itemId, R.menu.menu_gear_list_more) {
            if (!canCopy) return@showPopupMenu requireContext().startPricingActivity(PricingSource.UNLIMITED_GEAR_LISTS)
            RequestManager.router.copyGearList(gearList.encodedID).send(onSuccess = { _, _, copy ->
                EventBus.getDefault().post(MessageEvent.MessageGearListDidCopy(copy))
            })
        }
    }

    /** Gears added to the list, new or picked, show at once. */
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        if (event is MessageEvent.MessageGearDidAddOrEdit || event is MessageEvent.MessageGearsDidAdd) update()
    }

    /** Shows [menuRes] under the toolbar item [itemId]; [onSelected] gets the chosen item's position. */
    private fun showPopupMenu(itemId: Int, menuRes: Int, onSelected: (Int) -> Unit) {
        val anchor = activity?.findViewById<View>(itemId) ?: view ?: return
        PopupMenu(requireContext(), anchor).apply {
            menuInflater.inflate(menuRes, menu)
            setOnMenuItemClickListener { item ->
                (0 until menu.size()).firstOrNull { menu.getItem(it) == item }?.let(onSelected)
                true
            }
            show()
        }
    }
}

/*
 * Shows hiking records as a swipeable pager of detail pages, opening at a chosen position.
 * newInstance keeps the record list in a companion map keyed by the argument Bundle's hashCode;
 * onCreate copies it out and clamps the start index, and onDestroy removes the entry unless the
 * host is changing configuration. The toolbar menu edits the current record, shows it on the map
 * tab, or opens a popup whose delete path removes it through the repository on the IO dispatcher
 * and then drops the page on the main thread. On each page change, side overlays appear and fade
 * out.
 */
package net.evvoro.evvoro.presentation.ui.fragment.record

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout

import androidx.appcompat.widget.PopupMenu
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.userFriendlyMessage
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.repository.HikingRecordRepository
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.databinding.FragmentRecordViewPagerBinding
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.model.AlertDialogAction
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.inflateWithTint
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safeShowAlertDialog
import net.evvoro.evvoro.presentation.util.extensions.safeShowRecordEditor
import net.evvoro.evvoro.presentation.util.extensions.safeShowWarningDialog
import net.evvoro.evvoro.presentation.util.extensions.switchTabInMainActivity

import org.greenrobot.eventbus.EventBus

class RecordViewPagerFragment : BaseFragment<FragmentRecordViewPagerBinding>() {

    /**
     * Working copy that the adapter, the menu handlers and the overlays all index into; removePage
     * shrinks it, so positions shift after every delete.
     */
    private var records = mutableListOf<HikingRecord>()
    /**
     * Start page, already clamped to a valid index of records by onCreate.
     */
    private var initialPosition: Int = 0

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentRecordViewPagerBinding {
        return FragmentRecordViewPagerBinding.inflate(inflater, container, false)
    }

    companion object {
        /**
         * Holds the record lists outside the Bundle, keyed by the hashCode of the arguments Bundle
         * built in newInstance; onCreate reads an entry and onDestroy removes it, outside a
         * configuration change. If no entry is found, records stays empty.
         */
        private val recordsMap = mutableMapOf<Int, List<HikingRecord>>()

        fun newInstance(records: List<HikingRecord>, initialPosition: Int): RecordViewPagerFragment {
            val fragment = RecordViewPagerFragment()
            val args = Bundle().apply {
                // Inside apply, this is the Bundle under construction, so its hashCode becomes the
                // key that onCreate and onDestroy look up from arguments.
                recordsMap[this.hashCode()] = records
                putInt(BundleKey.INITIAL_POSITION.key, initialPosition)
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * Sends the record on the default EventBus; showRecordOnMap runs it as the callback after
         * switching to the map tab.
         */
        private fun postRecordMessage(record: HikingRecord) {
            EventBus.getDefault().post(MessageEvent.MessageRecord(record))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { args ->
            recordsMap[args.hashCode()]?.let {
                records = it.toMutableList()
            }
            // Clamps into range: with 3 records and a stored 7, min(2, 7) gives 2 and max(0, 2)
            // gives 2; with no records lastIndex is -1, so max(0, -1) gives 0.
            initialPosition = max(0, min(records.lastIndex, args.getInt(BundleKey.INITIAL_POSITION.key)))
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops the shared list so the companion map does not keep it after this fragment is gone;
        // a configuration change keeps it for the recreated fragment.
        if (activity?.isChangingConfigurations != true) {
            arguments?.let { recordsMap.remove(it.hashCode()) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        menuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                checkIfFragmentAttached {
                    // Chooses the menu from the record at the start position, not the page
                    // currently shown; an out-of-range index counts as not imported.
                    val imported = records.getOrNull(initialPosition)?.hike?.imported ?: false
                    menuInflater.inflateWithTint(
                        if (imported) R.menu.menu_imported_record_view_pager else R.menu.menu_my_record_view_pager,
                        menu,
                        this
                    )
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.menu_item_edit -> {
                        binding?.viewPager?.let { viewPager ->
                            val currentItem = viewPager.currentItem
                            // If no record is at this position, return true still marks the item
                            // as handled without opening the editor.
                            val record = records.getOrNull(currentItem) ?: return true
                            safeShowRecordEditor(record.hikeID, fragmentNavigation, hid = record.id)
                        }
                    }
                    R.id.menu_item_map -> {
                        binding?.viewPager?.let { viewPager ->
                            showRecordOnMap(viewPager.currentItem)
                        }
                    }
                    R.id.menu_item_more -> {
                        binding?.viewPager?.let { viewPager ->
                            val currentItem = viewPager.currentItem
                            // If no record is at this position, return true still marks the item
                            // as handled without opening the popup.
                            val record = records.getOrNull(currentItem) ?: return true

                            checkIfFragmentAttached {
                                showRecordMoreMenu(this@RecordViewPagerFragment, menuItem, record, currentItem, this)
                            }
                        }
                    }
                    else -> { return false }
                }

                return true
            }

            // Anchors the popup to the activity view whose id matches the tapped toolbar item.
            private fun showRecordMoreMenu(fragment: RecordViewPagerFragment, item: MenuItem, record: HikingRecord, position: Int, context: Context) {
                // Create a PopupMenu
                PopupMenu(context, fragment.requireActivity().findViewById(item.itemId) ?: fragment.requireView()).apply {
                    // Inflate the menu resource
                    menuInflater.inflate(R.menu.menu_record_more, menu)

                    // Hide the delete menu item if the hike is imported
                    menu.findItem(R.id.menu_item_delete).isVisible = !record.hike.imported

                    // Handle menu item clicks
                    setOnMenuItemClickListener { menuItem ->
                        handleRecordMenuItem(fragment, position, menuItem)
                    }

                    // Show the menu
                    show()
                }
            }

            // Returns true only for the two ids it handles, so any other popup item is reported as
            // not consumed.
            private fun handleRecordMenuItem(fragment: RecordViewPagerFragment, position: Int, item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.menu_item_show_on_map -> {
                        fragment.showRecordOnMap(position)
                        return true
                    }
                    R.id.menu_item_delete -> {
                        // Delete runs only from the positive button; cancel just closes the
                        // dialog.
                        fragment.safeShowAlertDialog(fragment.safeGetString(R.string.alert_view_message_do_you_want_to_delete_it),
                            positiveAction = AlertDialogAction(fragment.safeGetString(R.string.general_delete)) {
                                deleteRecordAt(fragment, position)
                            }, negativeAction = AlertDialogAction(fragment.safeGetString(R.string.general_cancel)))
                        return true
                    }
                }
                return false
            }

            private fun deleteRecordAt(fragment: RecordViewPagerFragment, position: Int): Boolean {
                return fragment.deleteRecord(position)
            }

            override fun onPrepareMenu(menu: Menu) { }

            override fun onMenuClosed(menu: Menu) { }

        }

        binding?.viewPager?.adapter = RecordDetailsStatePagerAdapter(this@RecordViewPagerFragment)

        binding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                fadeOutLeftRightLayout(position)
            }
        })

        // Posted to the view's queue so the jump runs after this setup has finished; false skips
        // the scroll animation.
        binding?.viewPager?.post {
            scrollToInitialPosition()
        }
    }

    /**
     * Reads the record before launching, so the coroutine deletes the item that was at this
     * position when the user confirmed. True is returned at once, before the delete finishes.
     */
    private fun deleteRecord(position: Int): Boolean {
        val record = records.getOrNull(position) ?: return false

        lifecycleScope.launch(Dispatchers.IO) {
            HikingRecordRepository.getInstance().deleteRecord(record).onSuccess {
                withContext(Dispatchers.Main) {
                    // Pops the screen when this was the last record, and still removes the page so
                    // the list and the adapter stay in step.
                    val index = records.indexOfFirst { it === record }
                    if (index < 0) return@withContext
                    if (records.size - 1 == 0) {
                        fragmentNavigation?.popFragment()
                    }
                    removePage(index)
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    // On failure, the list and the pages stay unchanged and a warning shows the
                    // error's userFriendlyMessage.
                    safeShowWarningDialog(safeGetString(R.string.alert_view_title_unable_to_delete_this_activity), it.userFriendlyMessage)
                }
            }
        }
        return true
    }

    private fun fadeOutLeftRightLayout(position: Int) {
        // With 3 records at position 2, the left overlay is visible and the right one is GONE
        // because 2 >= 3 - 1; at position 0 only the right one shows.
        val leftVisibility = if (0 >= position) GONE else VISIBLE
        binding?.leftRelativeLayout?.visibility = leftVisibility
        if (leftVisibility == VISIBLE) fadeOutRelativeLayout(binding?.leftRelativeLayout)

        val rightVisibility = if (position >= records.size - 1) GONE else VISIBLE
        binding?.rightRelativeLayout?.visibility = rightVisibility
        if (rightVisibility == VISIBLE)  fadeOutRelativeLayout(binding?.rightRelativeLayout)
    }

    private fun fadeOutRelativeLayout(relativeLayout: RelativeLayout?) {
        // Each visible overlay plays the fade and is set to GONE when it ends, so the side hints
        // flash briefly after every page change.
        val fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                relativeLayout?.visibility = GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        relativeLayout?.startAnimation(fadeOutAnimation)
    }

    private fun scrollToInitialPosition() {
        // Scroll to the specific initial position
        binding?.viewPager?.setCurrentItem(initialPosition, false)
    }

    /**
     * Page count and page ids come from records, so every change to that list must be followed by
     * an adapter notification.
     */
    inner class RecordDetailsStatePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return records.size
        }
        override fun createFragment(position: Int): Fragment {
            // Each page gets the whole list plus its own index, rather than a single record.
            return RecordDetailsFragment.newInstance(records, position)
        }

        /**
         * Ids come from each record's hashCode; containsItem checks against the current list, so
         * FragmentStateAdapter can drop the saved state of pages whose record was removed.
         */
        override fun getItemId(position: Int): Long {
            return records[position].hashCode().toLong()
        }
        override fun containsItem(itemId: Long): Boolean {
            return records.map { it.hashCode().toLong() }.contains(itemId)
        }
    }

    fun removePage(position: Int) {
        // The list must shrink before notifyItemRemoved, because the adapter reads records.size as
        // its item count.
        records.removeAt(position)
        binding?.viewPager?.adapter?.notifyItemRemoved(position)
    }

    fun showRecordOnMap(position: Int) {
        records.getOrNull(position)?.let { record ->
            if (record.hikeID != PreferencesHelper.currentHikeID && record.hikeID != PreferencesHelper.referenceHikeID) {
                PreferencesHelper.referenceHikeID = record.hikeID
            }
            // The record message is posted only from the callback passed to the tab switch, not
            // before it.
            switchTabInMainActivity(R.id.menu_item_map) { postRecordMessage(record) }

        }

    }

}

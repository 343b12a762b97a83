/*
 * Hosts the Compose editor for a list of pack weights and returns the result through EventBus.
 * newInstance packs the weights, a default weight and an optional gear list ID into arguments.
 * onCreate unpacks them into fields, and Composable hands those fields to PackWeightsEditorView.
 * Tapping Done posts a MessagePackWeights event with packWeights and gearListID, then dismisses
 * the enclosing DialogFragment if there is one.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.core.view.MenuProvider
import androidx.fragment.app.DialogFragment
import java.util.UUID
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.compose.activity.PackWeightsEditorView
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.inflateWithTint
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safePutSerializable
import org.greenrobot.eventbus.EventBus

class PackWeightsEditorFragment : ComposableBaseFragment() {

    /**
     * Starts empty and is replaced only when the arguments carry PACK_WEIGHTS.
     */
    private var packWeights = listOf<Float>()

    /**
     * Null when newInstance got no gear list ID, since the key is then never written. It is posted
     * back alongside the weights.
     */
    private var gearListID: UUID? = null
    /**
     * Falls back to the hiking load weight when the arguments carry no DEFAULT_PACK_WEIGHT.
     */
    private var defaultPackageWeight = ActivityType.HIKING.defaultLoadWeight

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        // The horizontal spacing is applied first and contentPadding second, so both insets add up
        // around the editor.
        PackWeightsEditorView(
            packWeights,
            defaultPackageWeight,
            gearListID,
            Modifier
                .fillMaxSize()
                .padding(horizontal = dimensionResource(R.dimen.spacing_x_large))
                .padding(contentPadding)
        )
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { bundle ->
            if (bundle.containsKey(BundleKey.PACK_WEIGHTS.key)) {
                // A stored array becomes a List, and a null array gives an empty list. Example:
                // floatArrayOf(1.5f, 2f) becomes listOf(1.5f, 2f).
                packWeights = bundle.getFloatArray(BundleKey.PACK_WEIGHTS.key)?.toList().orEmpty()
            }
            if (bundle.containsKey(BundleKey.DEFAULT_PACK_WEIGHT.key)) {
                // The hiking default is returned only if the key exists but does not hold a Float.
                defaultPackageWeight =
                    bundle.getFloat(BundleKey.DEFAULT_PACK_WEIGHT.key, ActivityType.HIKING.defaultLoadWeight)
            }
            if (bundle.containsKey(BundleKey.GEAR_LIST_ID.key)) {
                // Uses the typed getter on API 33 and later and a safe cast before that. A read
                // error or a wrong type leaves gearListID null.
                gearListID = try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getSerializable(BundleKey.GEAR_LIST_ID.key, UUID::class.java)
                    } else {
                        bundle.getSerializable(BundleKey.GEAR_LIST_ID.key) as? UUID
                    }
                } catch (e: Exception) {
                    Log.e(bundle.TAG, e.toString())
                    null
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(safeGetString(R.string.pack_weights_editor_view_navigation_title))

        menuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                checkIfFragmentAttached {
                    menuInflater.inflateWithTint(R.menu.menu_done, menu, this)
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Only the Done item posts, and the event carries the current packWeights field
                // and gearListID.
                if (menuItem.itemId == R.id.menu_item_done) {
                    // After posting, dismissAllowingStateLoss lets the parent dialog close even
                    // after its state was saved. If the parent is not a DialogFragment, nothing is
                    // dismissed.
                    EventBus.getDefault()
                        .post(MessageEvent.MessagePackWeights(packWeights, gearListID))
                    (this@PackWeightsEditorFragment.parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
                }
                // Returns false for every item, Done included, so the selection is never reported
                // as consumed.
                return false
            }
        }
    }

    companion object {

        fun newInstance(
            packWeights: List<Float>,
            defaultPackageWeight: Float,
            gearListID: UUID?
        ) =
            PackWeightsEditorFragment().apply {
                arguments = Bundle().apply {
                    // Weights go in as a float array, which onCreate turns back into a List.
                    putFloatArray(BundleKey.PACK_WEIGHTS.key, packWeights.toFloatArray())
                    putFloat(BundleKey.DEFAULT_PACK_WEIGHT.key, defaultPackageWeight)
                    // No GEAR_LIST_ID entry is written for a null ID, so onCreate leaves the field
                    // null.
                    gearListID?.let {
                        safePutSerializable(BundleKey.GEAR_LIST_ID, it)
                    }
                }
            }
    }
}

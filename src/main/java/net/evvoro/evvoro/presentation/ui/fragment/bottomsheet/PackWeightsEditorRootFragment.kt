/*
 * Hosts the pack-weights editor as the single root page of a navigation bottom sheet. newInstance
 * packs the weight list, the default weight and an optional gear list id into the arguments
 * bundle. onCreate reads them back into fields, and getRootFragment builds the editor from those
 * fields and registers this sheet as its navigation listener. Until onCreate has run, the fields
 * still hold their defaults.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet

import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment

import java.util.UUID

import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.activity.NavigationBottomSheetDialogFragment
import net.evvoro.evvoro.presentation.ui.fragment.PackWeightsEditorFragment
import net.evvoro.evvoro.presentation.util.extensions.safePutSerializable

class PackWeightsEditorRootFragment(override val numberOfRootFragments: Int = 1) :
    NavigationBottomSheetDialogFragment() {
    companion object {
        fun newInstance(
            packWeights: List<Float>,
            defaultPackWeight: Float,
            gearListId: UUID?
        ): PackWeightsEditorRootFragment {
            return PackWeightsEditorRootFragment().apply {
                arguments = Bundle().apply {
                    // Bundle has no setter for List<Float>, so the list is stored as a FloatArray
                    // and turned back into a list in onCreate.
                    putFloatArray(BundleKey.PACK_WEIGHTS.key, packWeights.toFloatArray())
                    putFloat(BundleKey.DEFAULT_PACK_WEIGHT.key, defaultPackWeight)
                    // A null id writes no key at all, so onCreate skips the lookup and gearListID
                    // stays null.
                    gearListId?.let { safePutSerializable(BundleKey.GEAR_LIST_ID, it) }
                }
            }
        }
    }

    private var packWeights = listOf<Float>()
    /**
     * Used when the arguments carry no default weight.
     */
    private var defaultPackageWeight = ActivityType.HIKING.defaultLoadWeight
    private var gearListID: UUID? = null


    /**
     * index is ignored: every root page is a new editor built from the current field values.
     */
    override fun getRootFragment(index: Int): Fragment {
        val homeFragment = PackWeightsEditorFragment
            .newInstance(packWeights, defaultPackageWeight, gearListID)
        // Add the listener
        homeFragment.fragmentNavigation = this
        return homeFragment
    }


    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.containsKey(BundleKey.PACK_WEIGHTS.key)) {
                // If the key exists but holds no float array, packWeights becomes an empty list
                // rather than staying unchanged.
                packWeights = it.getFloatArray(BundleKey.PACK_WEIGHTS.key)?.toList() ?: listOf()
            }
            if (it.containsKey(BundleKey.DEFAULT_PACK_WEIGHT.key)) {
                // The key is known to exist, so this fallback is only returned when the stored
                // value is not a float.
                val defaultLoadWeight = ActivityType.HIKING.defaultLoadWeight
                defaultPackageWeight =
                    it.getFloat(BundleKey.DEFAULT_PACK_WEIGHT.key, defaultLoadWeight)
            }
            if (it.containsKey(BundleKey.GEAR_LIST_ID.key)) {
                gearListID = try {
                    // From API 33 the typed getSerializable is used; older versions use the
                    // deprecated untyped call with a safe cast, which is why onCreate is marked
                    // @Suppress("DEPRECATION").
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable(
                            BundleKey.GEAR_LIST_ID.key,
                            UUID::class.java
                        )
                    } else {
                        it.getSerializable(BundleKey.GEAR_LIST_ID.key) as? UUID
                    }
                } catch (e: Exception) {
                    // Any failure while reading the id is logged and leaves gearListID null
                    // instead of crashing the sheet.
                    Log.e(it.TAG, e.toString())
                    null
                }

            }
        }
    }
}

/*
 * Moves a hike ID, an optional trail UUID and an optional location from newInstance into fragment
 * arguments, restores them into fields in onCreate, and passes them to
 * TrailConnectFragment.newInstance when the root page is built. This sheet is set as that page's
 * fragmentNavigation. Optional values are written only when non-null and read only when their key
 * is present, so an absent key leaves the field null. getRootFragment sees the defaults until
 * onCreate has run.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet

import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import java.util.UUID
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.activity.NavigationBottomSheetDialogFragment
import net.evvoro.evvoro.presentation.ui.fragment.TrailConnectFragment
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable
import net.evvoro.evvoro.presentation.util.extensions.safePutSerializable

/**
 * A fragment which serves as the root fragment for the trail connect bottom sheet.
 */
class TrailConnectRootFragment(override val numberOfRootFragments: Int = 1) : NavigationBottomSheetDialogFragment() {

    /** The hike (activity) ID */
    private var activityID: Long = PreferenceValue.NULL_ID.value

    /** The UUID of the trail to connect to the hike */
    private var trailID: UUID? = null

    /** The location passed to the trail connect fragment */
    private var location : Location? = null

    /**
     * The position is not read; each call creates a new TrailConnectFragment from the current
     * fields.
     */
    override fun getRootFragment(position: Int): Fragment {
        val fragment = TrailConnectFragment.newInstance(activityID = activityID, trailID = trailID,
            location = location)
        fragment.fragmentNavigation = this
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Always written by newInstance; getLong would give 0, not NULL_ID, if the key were
            // missing.
            activityID = it.getLong(BundleKey.ACTIVITY_ID.key)
            // Checking for the key first leaves trailID null when newInstance was given no trail.
            if (it.containsKey(BundleKey.TRAIL_ID.key)) {
                trailID = try {
                    // API 33 and later use the typed getSerializable; older releases use the
                    // deprecated untyped call, where as? yields null for a non-UUID value.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable(BundleKey.TRAIL_ID.key, UUID::class.java)
                    }
                    else it.getSerializable(BundleKey.TRAIL_ID.key) as? UUID
                } catch (e: Exception) {
                    // A failed read is logged and the trail ID becomes null, so onCreate does not
                    // throw.
                    Log.e(it.TAG, e.toString())
                    null
                }
            }
            // Follows the same pattern as the trail ID: the key exists only when a location was
            // passed, and any read failure yields null.
            if (it.containsKey(BundleKey.LOCATION.key)) {
                location = try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable(BundleKey.LOCATION.key, Location::class.java)
                    } else {
                        it.getParcelable(BundleKey.LOCATION.key) as? Location
                    }
                } catch (e: Exception) {
                    Log.e(
                        it.TAG,
                        e.toString()
                    )
                    null
                }
            }
        }
    }

    companion object {
        /**
         * Create a new instance of the TrailConnectRootFragment
         * @param activityID the hike id
         * @param trailID the trail id
         * @param location the location
         * @return an instance of the TrailConnectRootFragment
         */
        fun newInstance(
            activityID: Long,
            trailID: UUID?,
            location:Location?
        ): TrailConnectRootFragment {
            val fragment = TrailConnectRootFragment()
            val args = Bundle()
            args.putLong(BundleKey.ACTIVITY_ID.key, activityID)
            // A null trail or location is left out of the bundle entirely, which is what the
            // containsKey checks in onCreate rely on.
            if (trailID != null)
                args.safePutSerializable(BundleKey.TRAIL_ID, trailID)
            if (location != null)
                args.safePutParcelable(BundleKey.LOCATION, location)
            fragment.arguments = args
            return fragment
        }
    }
}

/*
 * Packs the record-editing inputs (record IDs, message, hike ID, location and finish-hike flow)
 * into fragment arguments in newInstance, copies them back into private fields in onCreate, and
 * passes them to RecordEditorFragment.newInstance when the root page is built. The fields keep
 * their defaults until onCreate has run, so getRootFragment must come after onCreate to see the
 * caller's values. The editor it creates gets this sheet as its fragmentNavigation.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet

import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.enums.FinishHikeFlow
import net.evvoro.evvoro.presentation.ui.activity.NavigationBottomSheetDialogFragment
import net.evvoro.evvoro.presentation.ui.fragment.record.RecordEditorFragment
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable

/**
 * A fragment which serves as the root fragment for the record editor bottom sheet.
 */
class RecordEditorRootFragment(
    override val numberOfRootFragments: Int = 1
) : NavigationBottomSheetDialogFragment() {

    /** The current record ID */
    private var currentRecordID: Long = PreferenceValue.NULL_ID.value

    /** The previous record ID */
    private var prevRecordID: Long = PreferenceValue.NULL_ID.value

    /** The record message */
    private var recordMessage: String = ""

    /** The hike (activity) ID */
    private var hikeID: Long = PreferenceValue.NULL_ID.value

    /** The location passed to the record editor */
    private var location: Location? = null

    /** The finish hike flow type */
    private var finishHikeFlow: FinishHikeFlow = FinishHikeFlow.NONE

    /**
     * The position is not read, so every call returns a fresh editor built from the same fields.
     */
    override fun getRootFragment(position: Int): Fragment {
        val fragment = RecordEditorFragment.newInstance(
            recordId = currentRecordID,
            previousRecordID = prevRecordID,
            recordMessage = recordMessage,
            activityId = hikeID,
            location = location,
            finishHikeFlow = finishHikeFlow
        )
        // Sets this sheet as the editor's fragmentNavigation before the editor is returned.
        fragment.fragmentNavigation = this
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every field keeps its default: NULL_ID for the IDs, an empty message,
        // no location and FinishHikeFlow.NONE.
        arguments?.let { bundle ->
            currentRecordID = bundle.getLong(BundleKey.RECORD_ID.key)
            // getLong gives 0 for an absent key, not NULL_ID; newInstance always writes both
            // record ID keys, so the caller's values are read.
            prevRecordID = bundle.getLong(BundleKey.PREVIOUS_RECORD_ID.key)
            // A missing or null string becomes empty, matching the field's default.
            recordMessage = bundle.getString(BundleKey.RECORD_MESSAGE.key) ?: ""
            @Suppress("DEPRECATION")
            location = try {
                // API 33 and later use the typed getParcelable overload; older releases use the
                // deprecated untyped one, where as? turns a value of another type into null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    bundle.getParcelable(BundleKey.LOCATION.key, Location::class.java)
                else bundle.getParcelable(BundleKey.LOCATION.key) as? Location
            } catch (e: Exception) {
                // Any failure while reading is logged and treated as no location, so this read
                // never makes onCreate throw.
                Log.e(bundle.TAG, e.toString())
                null
            }
            hikeID = bundle.getLong(BundleKey.ACTIVITY_ID.key)

            // Uses the same version split and error handling as the location read, with
            // FinishHikeFlow read as a Parcelable.
            @Suppress("DEPRECATION")
            val flow: FinishHikeFlow? = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    bundle.getParcelable(BundleKey.FINISH_HIKE_FLOW.key, FinishHikeFlow::class.java)
                else bundle.getParcelable(BundleKey.FINISH_HIKE_FLOW.key) as? FinishHikeFlow
            } catch (e: Exception) {
                Log.e(bundle.TAG, e.toString())
                null
            }
            // A missing, mistyped or unreadable flow falls back to NONE.
            finishHikeFlow = flow ?: FinishHikeFlow.NONE
        }
    }

    companion object {
        /**
         * Create a new instance of RecordEditorRootFragment with optional parameters
         */
        fun newInstance(
            recordID: Long = PreferenceValue.NULL_ID.value,
            previousRecordID: Long = PreferenceValue.NULL_ID.value,
            recordMessage: String = "",
            hikeID: Long = PreferenceValue.NULL_ID.value,
            location: Location? = null,
            finishHikeFlow: FinishHikeFlow = FinishHikeFlow.NONE
        ): RecordEditorRootFragment {
            // Writes the IDs and message unconditionally, so onCreate's getLong calls read the
            // caller's values rather than 0.
            return RecordEditorRootFragment().apply {
                arguments = Bundle().apply {
                    putLong(BundleKey.RECORD_ID.key, recordID)
                    putLong(BundleKey.PREVIOUS_RECORD_ID.key, previousRecordID)
                    putString(BundleKey.RECORD_MESSAGE.key, recordMessage)
                    putLong(BundleKey.ACTIVITY_ID.key, hikeID)
                    safePutParcelable(BundleKey.LOCATION, location)
                    safePutParcelable(BundleKey.FINISH_HIKE_FLOW, finishHikeFlow)
                }
            }
        }
    }
}

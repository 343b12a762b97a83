/*
 * Shows a list of people identified by UUID and lets each one be edited in a bottom sheet.
 * newInstance puts the IDs into the arguments Bundle as an ArrayList. onCreate reads them back
 * into peopleIDs, and Composable hands that list to PeopleView. peopleIDs is read only in
 * onCreate, so the arguments must be set before the fragment is created, which newInstance does.
 */
package net.evvoro.evvoro.presentation.ui.fragment.safetywatch

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.PeopleView
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.PersonEditorView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safePutSerializable
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet
import java.util.UUID

class PeopleFragment : ComposableBaseFragment() {

    /**
     * Stays empty unless onCreate finds a list under BundleKey.PEOPLE_IDS, so PeopleView gets an
     * empty list when the arguments are missing or unreadable.
     */
    private var peopleIDs: List<UUID> = arrayListOf()

    // region <Override lifecycle methods>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            var temp: ArrayList<*>? = null
            try {
                // From API 33 the typed getSerializable overload is used. Older releases use the
                // untyped call with as?, which gives null instead of throwing when the stored
                // value is not an ArrayList.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    temp = it.getSerializable(BundleKey.PEOPLE_IDS.key, ArrayList::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    temp = it.getSerializable(BundleKey.PEOPLE_IDS.key) as? ArrayList<*>
                }
            } catch (ex: Exception) {
                // A failed read is only logged, so temp stays null and peopleIDs keeps its
                // previous value.
                Log.e(it.TAG, ex.toString())
            }
            // toList copies the list, so later changes to the Bundle's ArrayList do not reach
            // peopleIDs.
            @Suppress("UNCHECKED_CAST")
            (temp as ArrayList<UUID>?)?.let { list ->
                peopleIDs = list.toList()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(safeGetString(R.string.general_safety_contacts))
    }
    // endregion

    // region <Composable functions>
    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        PeopleView(
            peopleIDs = peopleIDs,
            modifier = Modifier.fillMaxSize().padding(contentPadding),
            showPersonEditor = { peopleViewModel, person ->
                showBottomSheet(
                    dismissType = BottomSheetDismissType.DisableDragToDismiss(false),
                    content = { hideBottomSheet, _ ->
                        PersonEditorView(
                            viewModel = peopleViewModel,
                            person = person,
                            hideBottomSheet = hideBottomSheet
                        )
                    }
                )
            }
        )
    }
    // endregion

    companion object {
        fun newInstance(
            peopleIDs: List<UUID>
        ): PeopleFragment =
            PeopleFragment().apply {
                arguments = Bundle().apply {
                    safePutSerializable(
                        BundleKey.PEOPLE_IDS,
                        ArrayList(peopleIDs)
                    )
                }
            }
    }
}

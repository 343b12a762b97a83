/*
 * Shows a list of user data for one hike in Compose, under a title passed in the arguments. The
 * hike and the view models are not put into the Bundle. Instead, newInstance parks them in a
 * companion map keyed by the arguments Bundle's hash code, onCreate reads them back and onDestroy
 * removes them unless the host is changing configuration. The title and the empty-state text
 * travel as Bundle strings.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.compose.UsersView
import net.evvoro.evvoro.presentation.viewmodel.UserDataViewModel

class UsersFragment : ComposableBaseFragment() {

    /**
     * These defaults stay in place when the arguments are missing or the map has no entry for
     * their hash.
     */
    private var activity = Hike()
    private var userDataViewModels: List<UserDataViewModel> = listOf()
    private var title = ""
    private var emptyStateTitle = ""

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        UsersView(
            userDataViewModels = userDataViewModels,
            activity = activity,
            emptyStateTitle = emptyStateTitle,
            modifier = Modifier.padding(contentPadding),
            show = { uri, options ->
                show(uri = uri, options = options)
            },
        )
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        arguments?.let { bundle ->
            title = bundle.getString(BundleKey.TITLE.key) ?: ""
            emptyStateTitle = bundle.getString(BundleKey.EMPTY_STATE_TITLE.key) ?: ""

            // The key is the hash of the arguments Bundle as seen now; data is found only when it
            // equals the hash recorded in newInstance.
            val info = userDataViewModelsMap[bundle.hashCode()]
            if (info != null) {
                activity = info.first
                userDataViewModels = info.second
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        arguments?.let { bundle ->
            // The property activity is the hike here; a configuration change keeps the entry for
            // the recreated fragment.
            if (getActivity()?.isChangingConfigurations != true) {
                userDataViewModelsMap.remove(bundle.hashCode())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set fragment title
        setTitle(title)
    }

    companion object {

        /**
         * Lives as long as the class and is shared by all instances; entries are added only by
         * newInstance and removed only by onDestroy outside a configuration change.
         */
        private val userDataViewModelsMap = mutableMapOf<Int, Pair<Hike, List<UserDataViewModel>>>()

        /**
         * Factory method to create a fragment showing a list of user data.
         */
        fun newInstance(
            activity: Hike,
            userDataViewModels: List<UserDataViewModel>,
            title: String,
            emptyStateTitle: String,
        ): UsersFragment {
            val fragment = UsersFragment()
            val bundle = Bundle()

            bundle.putString(BundleKey.TITLE.key, title)
            bundle.putString(BundleKey.EMPTY_STATE_TITLE.key, emptyStateTitle)
            fragment.arguments = bundle
            // Keyed by the same Bundle object that was just set as the fragment's arguments, so
            // onCreate can look it up through those arguments.
            userDataViewModelsMap[bundle.hashCode()] = Pair(activity, userDataViewModels)

            return fragment
        }
    }
}

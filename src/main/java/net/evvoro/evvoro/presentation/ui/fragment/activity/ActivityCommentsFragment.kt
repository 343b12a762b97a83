/*
 * Shows the comments of one activity through ActivityCommentsView, under the comments title.
 * Instead of putting the ActivityViewModel into the Bundle, newInstance parks it in a companion
 * map keyed by the new bundle's hash. onCreate looks the model up through that same bundle, and
 * onDestroy removes the entry.
 */
package net.evvoro.evvoro.presentation.ui.fragment.activity

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.activity.ActivityCommentsView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel

class ActivityCommentsFragment : ComposableBaseFragment() {

    /**
     * Starts as a fresh model and is replaced in onCreate when the map holds one for this
     * fragment's arguments. Otherwise the fresh model is what the view shows.
     */
    private var activityViewModel = ActivityViewModel()

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        val activity = activityViewModel.activity

        ActivityCommentsView(
            activity = activity,
            modifier = Modifier.padding(contentPadding),
            onShow = { uri, options ->
                show(uri, options)
            }
        )
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // The lookup succeeds only while arguments is the same Bundle object that newInstance
            // created, because the key is that object's hash.
            activityViewModelMap[it.hashCode()]?.let { model ->
                activityViewModel = model
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        arguments?.let {
            // Removing the entry stops the companion map from holding the model after the fragment
            // is destroyed for good; a configuration change keeps it for the recreated fragment.
            if (activity?.isChangingConfigurations != true) {
                activityViewModelMap.remove(it.hashCode())
            }
        }
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(
            this@ActivityCommentsFragment.safeGetString(R.string.hike_comments_view_navigation_title_comments
            )
        )
    }


    companion object {

        // View models handed over by newInstance, keyed by the identity hash of the fragment's arguments bundle
        private val activityViewModelMap : MutableMap<Int, ActivityViewModel> = mutableMapOf()

        fun newInstance(activityViewModel : ActivityViewModel) : ActivityCommentsFragment {
            return ActivityCommentsFragment().apply {
                this.arguments =
                    Bundle().apply {
                        // hashCode() here resolves to the innermost receiver, which is the new
                        // Bundle rather than the fragment. This matches the it.hashCode() lookup
                        // in onCreate.
                        activityViewModelMap[hashCode()] = activityViewModel
                    }
            }
        }

    }

}

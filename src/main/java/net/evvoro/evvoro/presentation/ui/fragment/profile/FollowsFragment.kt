/*
 * Lists a user's followers or followings through FollowsView, with the list type passed in as a
 * parcelable argument. newInstance stores the FollowType in the arguments bundle, onCreate reads
 * it back, and Composable hands it to the view. Once the view exists, the title is set from the
 * signed-in user's display name. Fragments the view supplies are pushed onto the navigation stack.
 */
package net.evvoro.evvoro.presentation.ui.fragment.profile

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.domain.enums.FollowType
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.compose.profile.FollowsView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable

/**
 * Fragment Layout: FollowsFragment (compose)
 */

class FollowsFragment: ComposableBaseFragment() {

    companion object {
        fun newInstance(
            followType: FollowType
        ): FollowsFragment {
            val fragment = FollowsFragment()
            val bundle = Bundle()
            bundle.safePutParcelable(BundleKey.FOLLOW_TYPE, followType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Defaults to FOLLOWER so the view always has a type, even when no arguments are set or they
     * cannot be read.
     */
    private var followType: FollowType = FollowType.FOLLOWER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            val key = BundleKey.FOLLOW_TYPE
            var parcelable: FollowType? = null
            try {
                // From Android 13 (TIRAMISU) the type-safe getParcelable overload is used; older
                // versions use the deprecated one and a safe cast, so a stored value of another
                // type becomes null instead of throwing.
                parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(key.key, FollowType::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>(key.key) as? FollowType
                }
            } catch (e: Exception) {
                // A read failure is only logged, and followType then falls back to FOLLOWER below.
                Log.e(bundle.TAG, e.toString())
            }
            followType = parcelable ?: FollowType.FOLLOWER
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentUser = PreferencesHelper.getUser()
        // A missing user or display name gives an empty title.
        setTitle(currentUser?.displayName ?: "")
    }

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        FollowsView(
            followType = followType,
            modifier = Modifier.padding(contentPadding),
            pushFragment = ::onPushFragment
        )
    }

    private fun onPushFragment(fragment: Fragment) {
        fragmentNavigation?.pushFragment(fragment)
    }
}

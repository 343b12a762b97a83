/*
 * Holds a single Compose lambda that renders MyProfileLinkView.
 */
package net.evvoro.evvoro.presentation.ui.fragment.explore

import androidx.compose.runtime.Composable
import net.evvoro.evvoro.presentation.ui.compose.MyProfileLinkView

/**
 * Bottom sheet content of the follow users screen that links to the user's own profile.
 */
internal object ComposableSingletonsFollowUsersFragment {
    /**
     * The second argument is ignored, and hideBottomSheet is passed straight to MyProfileLinkView.
     */
    val myProfileLinkContent: @Composable (hideBottomSheet: () -> Unit, Function1<*, *>) -> Unit =
        { hideBottomSheet, _ ->
            MyProfileLinkView(hideBottomSheet)
        }
}

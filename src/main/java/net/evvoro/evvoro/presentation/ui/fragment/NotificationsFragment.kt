/*
 * Shows the notification list as a Compose screen and routes a tapped notification's ctaURL either
 * to the hike details screen or to show. A single NotificationsViewModel is owned by the fragment.
 * The composable subscribes it while in composition and unsubscribes it on dispose. An optional
 * Uri given to newInstance is read back in onCreate into the view model's readUri. onViewCreated
 * then replays it through the same routing as a tap, and the menu's mark-as-read item calls
 * realAllNotifications.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import android.net.Uri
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
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.net.toUri
import androidx.core.view.MenuProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.local.repository.HikeRepository
import net.evvoro.evvoro.data.remote.dto.Notification
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.compose.NotificationsView
import net.evvoro.evvoro.presentation.ui.fragment.activity.ActivityDetailsFragment
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.inflateWithTint
import net.evvoro.evvoro.presentation.util.extensions.isHikeDetails
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable
import net.evvoro.evvoro.presentation.viewmodel.NotificationsViewModel

class NotificationsFragment : ComposableBaseFragment() {

    companion object {
        /**
         * The arguments Bundle is always attached, but the URL key is only written for a non-null
         * readUri, so onCreate later reads no Uri in that case.
         */
        fun newInstance(readUri: Uri?): NotificationsFragment {
            return NotificationsFragment().also {
                it.arguments = Bundle().also { args ->
                    if (readUri != null) {
                        args.safePutParcelable(
                            BundleKey.URL,
                            readUri
                        )
                    }
                }
            }
        }
    }

    private val notificationsViewModel = NotificationsViewModel()

    // Set once readUri has been replayed. readUri itself stays set, as the view model still needs
    // it to mark the notification read when its page arrives.
    private var isReadUriReplayed = false

    /**
     * A blank ctaURL is ignored. A URL that fails isHikeDetails, or has no usable last path
     * segment, goes straight to show. Only hike-details URLs trigger a repository lookup.
     */
    private fun executeNotification(notification: Notification) {
        if (notification.ctaURL.isBlank()) {
            return
        }

        val url = notification.ctaURL.toUri()
        val path = url.lastPathSegment

        if (!url.isHikeDetails || path.isNullOrBlank()) {
            show(url)
            return
        }

        // first() takes just the current value of each flow. The encoded-ID lookup runs only when
        // the pathname lookup yields null. For a URL ending in "abc", if no hike has pathname
        // "abc" but one has encoded ID "abc", that hike's id is pushed.
        lifecycleScope.launch(Dispatchers.IO) {
            // The last path segment may be either a pathname or an encoded ID
            val hike =
                HikeRepository.getInstance().fetchHikeByPathname(path).first()
                    ?: HikeRepository.getInstance().fetchHikeByEncodedID(path)
                        .first()

            // Navigation and show touch the UI, so the result is handled back on the main
            // dispatcher.
            withContext(Dispatchers.Main) {
                if (hike == null) {
                    show(url)
                } else {
                    fragmentNavigation?.pushFragment(
                        ActivityDetailsFragment.newInstance(
                            hike.id
                        )
                    )
                }
            }
        }
    }

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        val lifecycleOwner = LocalLifecycleOwner.current

        // Keyed on the lifecycle owner, so a new owner disposes the old subscription before
        // subscribing again.
        DisposableEffect(lifecycleOwner) {
            notificationsViewModel.subscribe()

            onDispose { notificationsViewModel.unsubscribe() }
        }

        NotificationsView(
            notificationsViewModel = notificationsViewModel,
            modifier = Modifier.fillMaxSize().padding(contentPadding),
            executeNotification = { executeNotification(it) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // On API 33 and above the typed getParcelable is used. Older releases use the untyped
            // call with a safe cast, so a non-Uri value becomes null. Any exception is logged and
            // treated as no Uri.
            val arg = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(BundleKey.URL.key, Uri::class.java)
                } else {
                    it.getParcelable<android.os.Parcelable>(BundleKey.URL.key) as? Uri
                }
            } catch (e: Exception) {
                Log.e(it.TAG, e.toString())
                null
            }
            // Set to null when the key is absent or unreadable, which makes onViewCreated skip the
            // replay.
            notificationsViewModel.readUri = arg
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        menuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Inflation runs only while the fragment is attached, because the tint needs its
                // context.
                checkIfFragmentAttached {
                    menuInflater.inflateWithTint(
                        menuRes = R.menu.menu_notification,
                        menu = menu,
                        context = this
                    )
                }
            }

            override fun onPrepareMenu(menu: Menu) {}

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returning true consumes the click, while false leaves other items to other
                // handlers.
                return when (menuItem.itemId) {
                    R.id.menu_item_mark_as_read -> {
                        notificationsViewModel.realAllNotifications()
                        true
                    }

                    else -> {
                        false
                    }
                }
            }

            override fun onMenuClosed(menu: Menu) {}
        }

        // Wraps the Uri in a Notification carrying only ctaURL, reusing executeNotification's
        // routing. It is replayed once: not again by a recreated view, nor by a restored fragment.
        notificationsViewModel.readUri?.takeUnless { isReadUriReplayed || savedInstanceState != null }?.let { uri ->
            isReadUriReplayed = true
            executeNotification(Notification(ctaURL = uri.toString()))
        }
    }
}

/*
 * Hosts the notifications screen as the single root page of a bottom sheet that cannot be dragged,
 * optionally starting from a Uri. newInstance stores the Uri in the arguments only when it is
 * non-null. onCreate reads it back with the call that suits the API level and leaves it null if it
 * is missing, of the wrong type or unreadable. getRootFragment passes that value on to
 * NotificationsFragment.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.fragment.app.Fragment
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.activity.NavigationBottomSheetDialogFragment
import net.evvoro.evvoro.presentation.ui.fragment.NotificationsFragment
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable

class NotificationsRootFragment(override val numberOfRootFragments: Int = 1) : NavigationBottomSheetDialogFragment() {
    private var uri: Uri? = null

    override fun getRootFragment(index: Int): Fragment {
        val fragment = NotificationsFragment.newInstance(uri)
        fragment.fragmentNavigation = this
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            val key = BundleKey.URL
            var parcelable: Uri? = null
            try {
                // API 33 and later use the typed lookup. Older versions read an untyped Parcelable
                // and cast it with as?, which yields null when the stored value is not a Uri.
                parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(key.key, Uri::class.java)
                } else {
                    it.getParcelable<Parcelable>(key.key) as? Uri
                }
            } catch (e: Exception) {
                // A read failure is only logged, and uri is then set to null.
                Log.e(it.TAG, e.toString())
            }
            uri = parcelable
        }
        isDraggable = false
    }

    companion object {
        fun newInstance(uri: Uri?): NotificationsRootFragment {
            val fragment = NotificationsRootFragment()
            val args = Bundle()
            uri?.also {
                args.safePutParcelable(BundleKey.URL, it)
            }
            fragment.arguments = args
            return fragment
        }
    }
}

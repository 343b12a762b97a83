/*
 * Shows a web page with a progress indicator inside a navigation bottom sheet. The URL and an
 * optional dialog listener travel in the arguments bundle. WebViewOptions do not go in the bundle:
 * newInstance stores them in a companion map keyed by the bundle's hashCode, onCreate looks them
 * up using its arguments' hashCode, and onDestroy removes the entry unless the host is changing
 * configuration. The root page is built from the url and options fields, so it only matches the
 * arguments after onCreate has run.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet

import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment

import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.model.DialogListener
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.activity.NavigationBottomSheetDialogFragment
import net.evvoro.evvoro.presentation.ui.fragment.ProgressWebViewFragment
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable

class ProgressWebViewRootFragment(
    override val numberOfRootFragments: Int = 1
) : NavigationBottomSheetDialogFragment() {
    companion object {
        /**
         * Shared by all instances; an entry lives from newInstance until onDestroy of the fragment
         * holding that bundle, outside a configuration change.
         */
        private val webViewOptionsMap = mutableMapOf<Int, WebViewOptions>()
        fun newInstance(
            url: String,
            options: WebViewOptions = WebViewOptions(),
            listener: DialogListener? = null
        ): ProgressWebViewRootFragment {
            val bundle = Bundle()
            bundle.putString(BundleKey.URL.key, url)
            listener?.let {
                bundle.safePutParcelable(BundleKey.DIALOG_LISTENERS, it)
            }
            val fragment = ProgressWebViewRootFragment().apply {
                arguments = bundle
            }
            // The key is taken after the bundle is fully filled and attached as arguments, so
            // onCreate uses the same bundle object when it looks it up.
            webViewOptionsMap[bundle.hashCode()] = options
            return fragment
        }
    }

    /**
     * Stays empty if the arguments have no URL.
     */
    private var url: String = ""
    private var options: WebViewOptions = WebViewOptions()


    override fun getRootFragment(index: Int): Fragment {
        val homeFragment = ProgressWebViewFragment.newInstance(url, options)
        // Add the listener
        homeFragment.fragmentNavigation = this
        return homeFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            url = it.getString(BundleKey.URL.key) ?: ""
            // If no entry is found, the default WebViewOptions are kept.
            webViewOptionsMap[it.hashCode()]?.let { webViewOptions ->
                options = webViewOptions
            }
            val dialogListener = try {
                // The typed getParcelable is used from API 33; older versions use the untyped call
                // with a safe cast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(
                        BundleKey.DIALOG_LISTENERS.key,
                        DialogListener::class.java
                    )
                } else {
                    it.getParcelable(BundleKey.DIALOG_LISTENERS.key) as? DialogListener
                }
            } catch (e: Exception) {
                Log.e(it.TAG, e.toString())
                null
            }
            // Always called, even with null, for example when no listener was given or reading it
            // failed.
            this.dialogListener = dialogListener
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        arguments?.let {
            // Removing the entry here keeps the shared map from keeping options for destroyed
            // sheets; a configuration change keeps it for the recreated sheet.
            if (activity?.isChangingConfigurations != true) {
                webViewOptionsMap.remove(it.hashCode())
            }
        }
    }
}

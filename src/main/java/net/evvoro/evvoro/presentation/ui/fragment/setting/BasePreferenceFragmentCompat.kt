/*
 * Base class for the app's preference screens shown inside a fragment-navigation host activity. On
 * attach it keeps the host as its navigator. Whenever the screen becomes visible again (tab
 * switch, transaction, resume, unhide), it logs a screen-view analytics event, shows or hides the
 * shared action bar, and reapplies its stored title. Preference clicks either push the fragment
 * class named on the preference, passing its extras, or run a handler registered under the
 * preference key. URIs open natively when possible and otherwise in a progress web view.
 */
package net.evvoro.evvoro.presentation.ui.fragment.setting

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.ncapdevi.fragnav.FragNavController
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment
import net.evvoro.evvoro.presentation.ui.fragment.ProgressWebViewFragment
import net.evvoro.evvoro.presentation.util.extensions.navigateURLWithNativeWay

abstract class BasePreferenceFragmentCompat : PreferenceFragmentCompat() {
    /**
     * Stored so the title can be reapplied each time the screen becomes visible; it is also logged
     * as the screen name.
     */
    private var fragmentTitle: String? = ""
    /**
     * Subclasses override this to keep the action bar hidden while they are on top.
     */
    open var showActionBar = true
    var fragmentNavigation: BaseFragment.FragmentNavigation? = null
    /**
     * Handlers keyed by preference key, consulted only for preferences that declare no fragment
     * class.
     */
    val preferenceClickFuncMap =
        mutableMapOf<String, PreferenceClickFunc<Preference>>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set only when the host implements the interface; otherwise every navigation call below
        // is a no-op through the safe calls.
        if (context is BaseFragment.FragmentNavigation) {
            fragmentNavigation = context
        }
    }

    private fun logScreenView() {
        AnalyticsManager.logEvent(
            AnalyticsEvent.SCREEN_VIEW,
            mapOf(
                AnalyticsEventParameter.SCREEN_NAME.value to fragmentTitle.toString(),
                AnalyticsEventParameter.SCREEN_CLASS.value to javaClass.simpleName
            )
        )
    }

    private fun setActionBarVisibility(visible: Boolean) {
        // Only the fragment currently on top may change the shared action bar, so a background
        // screen cannot hide it. With no navigator, currentFragment() yields null and the method
        // also returns here.
        if (fragmentNavigation?.currentFragment() != this) return

        try {
            if (visible) {
                (activity as? AppCompatActivity)?.supportActionBar?.show()
            } else {
                (activity as? AppCompatActivity)?.supportActionBar?.hide()
            }
        } catch (e: Exception) {
            // Failures are logged and swallowed so a visibility refresh never crashes the screen.
            Log.e(TAG, e.toString())
        }

    }

    /**
     * Lets callers pass the enum key; it is converted to the string key through toString().
     */
    fun <T : Preference> findPreference(preferenceKey: PreferenceKey): T? {
        return findPreference<T>(preferenceKey.toString())
    }

    /**
     * Empty on purpose; subclasses load their own preference XML here.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {}
    open fun onFragmentTransaction(transactionType: FragNavController.TransactionType) {
        logScreenView()
        setActionBarVisibility(showActionBar)
        setTitle(fragmentTitle)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Refreshes only when the screen becomes visible; hiding leaves the bar and title to the
        // screen shown next.
        if (!hidden) {
            setActionBarVisibility(showActionBar)
            setTitle(fragmentTitle)
        }
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        if (preference.fragment == null) {
            // Returns true only when a handler exists, so unhandled keys fall through to false and
            // the default handling.
            if (preferenceClickFuncMap.containsKey(preference.key)) {
                preferenceClickFuncMap[preference.key]?.apply(preference)
                return true
            }
        } else {
            // parentFragmentManager and requireContext() would throw on a detached fragment, so
            // the click is declined instead.
            if (!isAdded) return false
            val fragmentInstance = preference.fragment ?: return false
            val targetFragment: Fragment =
                parentFragmentManager.fragmentFactory.instantiate(
                    requireContext().classLoader,
                    fragmentInstance
                )

            // Extras declared on the preference become the new fragment's arguments.
            targetFragment.arguments = preference.extras
            fragmentNavigation?.pushFragment(targetFragment)
            return true
        }

        return false
    }

    override fun onResume() {
        super.onResume()
        // Unlike the transaction callbacks, resuming does not reapply the title.
        logScreenView()
        setActionBarVisibility(showActionBar)
    }

    open fun onTabTransaction(tabIndex: Int) {
        logScreenView()
        setActionBarVisibility(showActionBar)
        setTitle(fragmentTitle)
    }

    fun setTitle(title: String?) {
        fragmentTitle = title
        // The title is still stored when there is no activity, so a later visibility refresh can
        // apply it.
        if ((activity as AppCompatActivity?) == null) return
        (activity as AppCompatActivity?)!!.title = fragmentTitle
    }

    open fun show(uri: Uri, options: WebViewOptions = WebViewOptions()) {
        val context = requireContext()

        // The native route is tried first; only if it declines is the URL pushed as an in-app web
        // view.
        if (!uri.navigateURLWithNativeWay(context, fragmentNavigation)) {
            fragmentNavigation?.pushFragment(
                ProgressWebViewFragment.newInstance(uri.toString(), options)
            )
        }
    }

    interface FragmentNavigation {
        fun pushFragment(fragment: Fragment?)
    }

    /**
     * The type parameter is named Preference and hides the androidx type inside this interface.
     */
    interface PreferenceClickFunc<Preference> {
        fun apply(preference: Preference)
    }
}

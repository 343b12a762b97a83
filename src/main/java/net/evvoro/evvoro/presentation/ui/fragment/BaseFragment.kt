/*
 * Base for view-binding fragments that keeps the host chrome in step with whichever fragment is
 * showing. On view creation, resume, unhide, tab switches and navigation transactions it reapplies
 * the stored title, action bar visibility and bottom navigation, and it logs a screen-view
 * analytics event. Every chrome call first checks whether the parent is a
 * NavigationBottomSheetDialogFragment, and if so sends the title, menu and menu providers to that
 * sheet instead of the activity. The navigation handle is picked up in onAttach from the parent
 * fragment or the context. The event bus subscription lasts from onStart to onStop, and a sticky
 * loading event there decides whether back presses are consumed.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ncapdevi.fragnav.FragNavController
import kotlin.reflect.KClass
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.activity.NavigationAppCompatActivity
import net.evvoro.evvoro.presentation.ui.activity.NavigationBottomSheetDialogFragment
import net.evvoro.evvoro.presentation.ui.interfaces.BackPressedDispatcher
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.activity
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.isNativeHandling
import net.evvoro.evvoro.presentation.util.extensions.navigateURLWithNativeWay
import net.evvoro.evvoro.presentation.util.extensions.safeAddMenuProvider
import net.evvoro.evvoro.presentation.util.extensions.safeRegister
import net.evvoro.evvoro.presentation.util.extensions.safeRemoveMenuProvider
import net.evvoro.evvoro.presentation.util.extensions.safeUnregister
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment<VBinding : ViewBinding> : Fragment(), BackPressedDispatcher {


    /**
     * Navigation contract that onAttach looks up, first on the parent fragment and then on the
     * host context; show pushes web views through it, and setActionBarVisibility compares its
     * currentFragment against this fragment.
     */
    interface FragmentNavigation {

        fun currentFragment(): Fragment?

        fun isRootFragment(): Boolean

        fun popFragment(): Boolean

        fun popFragmentToRoot(animated: Boolean)

        fun <T : Fragment> popToFragment(fragmentClass: KClass<T>)

        fun pushFragment(fragment: Fragment?)

        fun switchTab(itemId: Int, pushFragments: List<Fragment> = listOf(), action: (() -> Unit)? = null)
    }

    /**
     * Custom MenuProvider, added to the parent bottom sheet or to the activity
     *
     * @see AppCompatActivity.addMenuProvider
     * @see AppCompatActivity.removeMenuProvider
     */
    var menuProvider: MenuProvider? = null
        set(value) {
            // The value is stored before it is registered so that onHiddenChanged and
            // onDestroyView can later remove or re-add this same provider; any previous provider is
            // removed first, and assigning null registers nothing new.
            field?.let {
                if (this.isParentNavigationBottomSheetDialogFragment()) {
                    (parentFragment as? NavigationBottomSheetDialogFragment)?.removeMenuProvider(it)
                } else {
                    safeRemoveMenuProvider(it)
                }
            }
            field = value
            field?.let {
                if (this.isParentNavigationBottomSheetDialogFragment()) {
                    (parentFragment as? NavigationBottomSheetDialogFragment)?.addMenuProvider(it)
                } else {
                    safeAddMenuProvider(it)
                }
            }
        }


    /**
     * Mirrors the last MessageLoadingViewVisibilityDidChange event received; while it is true,
     * onBackPressed returns true.
     */
    private var isLoading: Boolean = false

    /**
     * Current fragment navigation
     */
    var fragmentNavigation: FragmentNavigation? = null

    /**
     * Stored title of the Fragment, re-applied when the fragment is shown again
     */
    private var fragmentTitle: String = ""

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime
     * and stays unset when getViewBinding throws.
     */
    var binding: VBinding? = null

    /**
     * Visibility of the BottomNavigationView
     *
     * @return View.VISIBLE by default
     */
    open fun bottomNavigationViewVisibility(): Int {
        return View.VISIBLE
    }

    /**
     * Runs the same refresh as onTabTransaction; transactionType is not read here.
     */
    open fun onFragmentTransaction(transactionType: FragNavController.TransactionType) {
        logScreenView()
        setActionBarVisibility(this.isActionBarVisible())
        updateNavigationBar()
        setTitle(fragmentTitle)
    }

    /**
     * Handle a selected activity options Menu Item
     */
    open fun onActivityOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false reports the item as unhandled; subclasses override this to consume
        // items.
        return false
    }

    /**
     * onTabTransaction
     *
     * @param tabIndex Selected Position
     */
    open fun onTabTransaction(tabIndex: Int) {
        logScreenView()
        setActionBarVisibility(this.isActionBarVisible())
        updateNavigationBar()
        setTitle(fragmentTitle)
    }

    /**
     * Use, for event bus
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: MessageEvent) {
        // Because the subscription is sticky, the latest loading event posted before onStart is
        // delivered on registration, so isLoading is correct again after a stop; other event types
        // are ignored unless a subclass overrides this.
        when (event) {
            is MessageEvent.MessageLoadingViewVisibilityDidChange -> {
                isLoading = event.visible
            }
            else -> {
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Reports the back press as handled while the loading view is visible.
        return isLoading
    }

    override fun onStart() {
        super.onStart()
        // Subscribed only while started, so an event posted while the fragment is stopped reaches
        // it later only if it was posted as sticky.
        EventBus.getDefault().safeRegister(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().safeUnregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Resume only logs a screen view and reapplies action bar visibility; the title is
        // reapplied in onViewCreated, onHiddenChanged and the transaction callbacks.
        logScreenView()
        setActionBarVisibility(this.isActionBarVisible())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A navigation set before attach is kept. Otherwise a parent fragment that implements
        // FragmentNavigation wins over the host context, and if neither implements it the field
        // stays null and navigation calls do nothing.
        if (fragmentNavigation == null) {
            if (parentFragment is FragmentNavigation) {
                fragmentNavigation = parentFragment!! as FragmentNavigation
            } else {
                if (context is FragmentNavigation) {
                    fragmentNavigation = context
                }
            }
        }
    }

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): VBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If getViewBinding throws, the error is logged and null is returned, so the fragment gets
        // no view and binding is not assigned.
        return try {
            binding = getViewBinding(inflater, container, savedInstanceState)
            binding?.root
        } catch (ex: Exception) {
            Log.e(TAG, ex.toString())
            null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applied once the view exists so that a title stored by an earlier setTitle call reaches
        // the host.
        setActionBarVisibility(this.isActionBarVisible())
        setTitle(fragmentTitle)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Hiding removes the menu provider from whichever host holds it. Showing reapplies the
        // chrome and registers the provider again, so only visible fragments add menu items.
        if (hidden) {
            menuProvider?.let { menuProvider: MenuProvider ->
                if (this.isParentNavigationBottomSheetDialogFragment()) {
                    (parentFragment as? NavigationBottomSheetDialogFragment)?.removeMenuProvider(menuProvider)
                } else {
                    safeRemoveMenuProvider(menuProvider)
                }
            }
        } else {
            setActionBarVisibility(this.isActionBarVisible())
            setTitle(fragmentTitle)

            menuProvider?.let { menuProvider: MenuProvider ->
                if (this.isParentNavigationBottomSheetDialogFragment()) {
                    (parentFragment as? NavigationBottomSheetDialogFragment)?.addMenuProvider(menuProvider)
                } else {
                    safeAddMenuProvider(menuProvider)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The provider is removed here, but the field keeps it, so it is registered again only by
        // the next unhide or a new assignment.
        menuProvider?.let { menuProvider: MenuProvider ->
            if (this.isParentNavigationBottomSheetDialogFragment()) {
                (parentFragment as? NavigationBottomSheetDialogFragment)?.removeMenuProvider(menuProvider)
            } else {
                safeRemoveMenuProvider(menuProvider)
            }
        }

        binding = null
    }

    fun invalidateMenu() {
        // Inside a sheet only the sheet's menu is rebuilt; otherwise the whole activity options
        // menu is invalidated.
        if (this.isParentNavigationBottomSheetDialogFragment()) {
            (parentFragment as? NavigationBottomSheetDialogFragment)?.invalidateMenu()
        } else {
            requireActivity().invalidateOptionsMenu()
        }
    }

    /**
     * Set Title to Fragment
     *
     */
    @Suppress("unused")
    fun setTitle(title: String) {
        // Stored first so that later transactions, unhides and view creation can reapply it, and
        // logScreenView can use it as the screen name.
        fragmentTitle = title

        if (this.isParentNavigationBottomSheetDialogFragment()) {
            (parentFragment as? NavigationBottomSheetDialogFragment)?.updateTitle(fragmentTitle)
        } else {
            (activity as? AppCompatActivity)?.title = title
        }
    }

    /**
     * Whether the Action Bar should be visible
     */
    open fun isActionBarVisible(): Boolean {
        // By default fragments inside a bottom sheet ask for the activity action bar to be hidden,
        // since their title goes to the sheet instead.
        return !this.isParentNavigationBottomSheetDialogFragment()
    }

    fun setActionBarVisibility(visible: Boolean) {
        // Only the current fragment, or a child of it, changes the action bar. With no navigation
        // both calls give null, which never equals this, so the method returns unless
        // parentFragment is also null.
        if (fragmentNavigation?.currentFragment() != this &&
            fragmentNavigation?.currentFragment() != this.parentFragment) {
            return
        }

        // Fragments hosted in a sheet never change the activity action bar, and failures in show
        // or hide are only logged.
        if (!this.isParentNavigationBottomSheetDialogFragment()) {
            try {
                if (visible) {
                    (activity as? AppCompatActivity)?.supportActionBar?.show()
                } else {
                    (activity as? AppCompatActivity)?.supportActionBar?.hide()
                }
            } catch (ex: Exception) {
                Log.e(TAG, ex.toString())
            }
        }
    }

    /**
     * if visible true then show Home button
     */
    fun setHomeAsUpVisibility(visible: Boolean) {
        // The up arrow and the home button both follow the same flag.
        checkIfFragmentAttached {
            try {
                (this.activity as? AppCompatActivity)?.supportActionBar?.let {
                    it.setDisplayHomeAsUpEnabled(visible)
                    it.setHomeButtonEnabled(visible)
                }
            } catch (ex: Exception) {
                Log.e(this.TAG, ex.toString())
            }
        }
    }

    /**
     * Navigate to New Screen(Hybrid Solution)
     *
     * @param uri Valid Uri
     * @param options web view options
     */
    open fun show(uri: Uri, options: WebViewOptions = WebViewOptions()) {
        checkIfFragmentAttached {
            // A true result means the uri was handled natively, and if isNativeHandling also
            // holds, an enclosing DialogFragment parent is dismissed. Any other uri opens in a
            // ProgressWebViewFragment pushed through fragmentNavigation.
            if (uri.navigateURLWithNativeWay(this, fragmentNavigation)) {
                if (uri.isNativeHandling) {
                    (parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
                }
                return@checkIfFragmentAttached
            }
            fragmentNavigation?.pushFragment(ProgressWebViewFragment.newInstance(uri.toString(), options))
        }
    }

    private fun logScreenView() {
        // With a blank stored title the class name is used, so an untitled fragment logs its
        // simple class name as both the screen name and the screen class.
        val fragmentTitle = fragmentTitle.ifBlank { this.javaClass.simpleName }

        AnalyticsManager.logEvent(
            AnalyticsEvent.SCREEN_VIEW, mapOf(
                AnalyticsEventParameter.SCREEN_NAME.value to fragmentTitle,
                AnalyticsEventParameter.SCREEN_CLASS.value to this.javaClass.simpleName
            )
        )
    }

    private fun isParentNavigationBottomSheetDialogFragment(): Boolean {
        return this.parentFragment is NavigationBottomSheetDialogFragment
    }


    /**
     * Update Navigation(Bottom)
     *
     */
    fun updateNavigationBar() {
        // don't update navigation bar
        if (this.isParentNavigationBottomSheetDialogFragment()) {
            return
        }

        (activity as? NavigationAppCompatActivity<*>)?.updateNavigationBar()
    }
}

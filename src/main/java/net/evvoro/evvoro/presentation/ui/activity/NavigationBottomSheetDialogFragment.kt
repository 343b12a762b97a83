/*
 * Base of the "*RootFragment" bottom sheets: a sheet with a toolbar (title, menu, back or close
 * button) over a FragNav stack of child fragments that navigate through it. Back pops the stack,
 * and at the root closes the sheet unless canDismissByBackPress is off.
 */
package net.evvoro.evvoro.presentation.ui.activity

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavTransactionOptions
import kotlin.reflect.KClass
import net.evvoro.evvoro.R
import net.evvoro.evvoro.databinding.BottomSheetDialogFragmentContainerViewBinding
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.BaseBottomSheetDialogFragment
import net.evvoro.evvoro.presentation.ui.interfaces.BackPressedDispatcher

abstract class NavigationBottomSheetDialogFragment :
    BaseBottomSheetDialogFragment<BottomSheetDialogFragmentContainerViewBinding>(),
    BaseFragment.FragmentNavigation, FragNavController.RootFragmentListener, FragNavController.TransactionListener {

    /** Whether back at the root closes the sheet. */
    var canDismissByBackPress = true

    /** Whether the toolbar shows a close button while the root is shown. */
    var isDismissButtonVisible = true

    private var title = ""

    private val menuProviders = mutableListOf<MenuProvider>()

    val fragNavController by lazy { FragNavController(childFragmentManager, R.id.fragment_container_view) }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        BottomSheetDialogFragmentContainerViewBinding.inflate(inflater, container, false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A page in a sheet opens whole: its bottom bar is in view even where the sheet can't be dragged up
        (dialog as? BottomSheetDialog)?.behavior?.apply { skipCollapsed = true; state = BottomSheetBehavior.STATE_EXPANDED }
        (dialog as? ComponentDialog)?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if ((currentFragment() as? BackPressedDispatcher)?.onBackPressed() == true) return
                if (popFragment()) return
                if (canDismissByBackPress) dismissAllowingStateLoss()
            }
        })
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.setNavigationOnClickListener { if (!popFragment()) dismissAllowingStateLoss() }
        menuProviders.forEach { binding?.toolbar?.addMenuProvider(it) }
        fragNavController.apply {
            rootFragmentListener = this@NavigationBottomSheetDialogFragment
            transactionListener = this@NavigationBottomSheetDialogFragment
            // The screen under the top one stays in place (hidden), so its views and event subscriptions live on
            fragmentHideStrategy = FragNavController.HIDE
            defaultTransactionOptions = FragNavTransactionOptions.newBuilder().allowStateLoss(true).build()
            initialize(FragNavController.TAB1, savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        fragNavController.onSaveInstanceState(outState)
    }

    fun updateTitle(title: String) {
        this.title = title
        binding?.toolbar?.title = title
    }

    fun addMenuProvider(menuProvider: MenuProvider) {
        if (menuProviders.contains(menuProvider)) return
        menuProviders += menuProvider
        binding?.toolbar?.addMenuProvider(menuProvider)
    }

    fun removeMenuProvider(menuProvider: MenuProvider) {
        menuProviders -= menuProvider
        binding?.toolbar?.removeMenuProvider(menuProvider)
    }

    fun invalidateMenu() {
        binding?.toolbar?.invalidateMenu()
    }

    /** Back arrow below the root, close button (if visible) at the root. */
    private fun updateNavigationButton() {
        val toolbar = binding?.toolbar ?: return
        toolbar.title = title
        when {
            !fragNavController.isRootFragment -> toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
            isDismissButtonVisible -> toolbar.setNavigationIcon(R.drawable.ic_close_24dp)
            else -> toolbar.navigationIcon = null
        }
    }

    override fun onTabTransaction(fragment: Fragment?, index: Int) {
        updateNavigationButton()
        (fragment as? BaseFragment<*>)?.onTabTransaction(index)
    }

    override fun onFragmentTransaction(fragment: Fragment?, transactionType: FragNavController.TransactionType) {
        updateNavigationButton()
        (fragment as? BaseFragment<*>)?.onFragmentTransaction(transactionType)
    }

    override fun currentFragment(): Fragment? = fragNavController.currentFrag

    override fun isRootFragment(): Boolean = fragNavController.isRootFragment

    override fun popFragment(): Boolean = !fragNavController.isRootFragment && fragNavController.popFragment()

    override fun popFragmentToRoot(animated: Boolean) {
        fragNavController.clearStack()
    }

    override fun <T : Fragment> popToFragment(fragmentClass: KClass<T>) {
        val stack = fragNavController.currentStack ?: return
        val index = stack.indexOfLast { fragmentClass.isInstance(it) }
        if (index >= 0 && index < stack.lastIndex) fragNavController.popFragments(stack.lastIndex - index)
    }

    override fun pushFragment(fragment: Fragment?) {
        // A pushed fragment navigates through this sheet.
        (fragment as? BaseFragment<*>)?.fragmentNavigation = this
        fragNavController.pushFragment(fragment)
    }

    override fun switchTab(itemId: Int, pushFragments: List<Fragment>, action: (() -> Unit)?) {
        fragNavController.switchTab(itemId)
        pushFragments.forEach { pushFragment(it) }
        action?.invoke()
    }
}

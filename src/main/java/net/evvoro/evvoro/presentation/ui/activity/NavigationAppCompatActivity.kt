/*
 * Base of the app's activities: inflates the subclass's view binding, takes its toolbar as the
 * action bar and keeps FragNav stacks in the fragmentLayout container. Fragments navigate through
 * it (BaseFragment.FragmentNavigation); back and up pop the current stack before leaving.
 */
package net.evvoro.evvoro.presentation.ui.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavTransactionOptions
import kotlin.reflect.KClass
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment
import net.evvoro.evvoro.presentation.ui.interfaces.BackPressedDispatcher

abstract class NavigationAppCompatActivity<VBinding : ViewBinding> : AppCompatActivity(),
    BaseFragment.FragmentNavigation, FragNavController.RootFragmentListener, FragNavController.TransactionListener {

    /** A new binding; read once in onCreate. */
    abstract val viewBinding: VBinding

    /** The container view id of the fragment stacks. */
    abstract val fragmentLayout: Int

    /** The toolbar set as the action bar, or null for none. */
    abstract val navigationBar: Toolbar?

    lateinit var binding: VBinding
        private set

    lateinit var fragNavController: FragNavController
        private set

    /** The controller that navigation goes through; subclasses may hand over to a nested one. */
    open val currentFragNavController: FragNavController get() = fragNavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = viewBinding
        setContentView(binding.root)
        navigationBar?.let { setSupportActionBar(it) }

        fragNavController = FragNavController(supportFragmentManager, fragmentLayout).apply {
            rootFragmentListener = this@NavigationAppCompatActivity
            transactionListener = this@NavigationAppCompatActivity
            defaultTransactionOptions = FragNavTransactionOptions.newBuilder().allowStateLoss(true).build()
        }
        // Assigned first: initialize already calls back into onTabTransaction.
        fragNavController.initialize(FragNavController.TAB1, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        fragNavController.onSaveInstanceState(outState)
    }

    /** Shows the up arrow whenever the current stack is deeper than its root. */
    fun updateNavigationBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(!currentFragNavController.isRootFragment)
    }

    override fun onTabTransaction(fragment: Fragment?, index: Int) {
        updateNavigationBar()
        if (currentFragNavController === fragNavController) (fragment as? BaseFragment<*>)?.onTabTransaction(index)
    }

    override fun onFragmentTransaction(fragment: Fragment?, transactionType: FragNavController.TransactionType) {
        updateNavigationBar()
        // A nested controller's host tells its own fragments.
        if (currentFragNavController === fragNavController) (fragment as? BaseFragment<*>)?.onFragmentTransaction(transactionType)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home && popFragment()) return true
        if ((currentFragment() as? BaseFragment<*>)?.onActivityOptionsItemSelected(item) == true) return true
        return super.onOptionsItemSelected(item)
    }

    /** Set while the dispatcher has the press, so a callback that calls onBackPressed goes on below. */
    private var dispatchingBack = false

    /**
     * An enabled callback of the dispatcher (a Compose screen's BackHandler) takes the back press
     * first; else the shown fragment may take it; then the stack is popped; at its root the
     * activity goes back.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!dispatchingBack && onBackPressedDispatcher.hasEnabledCallbacks()) {
            dispatchingBack = true
            try { onBackPressedDispatcher.onBackPressed() } finally { dispatchingBack = false }
            return
        }
        if ((currentFragment() as? BackPressedDispatcher)?.onBackPressed() == true) return
        if (popFragment()) return
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    override fun currentFragment(): Fragment? = currentFragNavController.currentFrag

    override fun isRootFragment(): Boolean = currentFragNavController.isRootFragment

    override fun popFragment(): Boolean = !currentFragNavController.isRootFragment && currentFragNavController.popFragment()

    override fun popFragmentToRoot(animated: Boolean) {
        currentFragNavController.clearStack()
    }

    override fun <T : Fragment> popToFragment(fragmentClass: KClass<T>) {
        val stack = currentFragNavController.currentStack ?: return
        val index = stack.indexOfLast { fragmentClass.isInstance(it) }
        if (index >= 0 && index < stack.lastIndex) currentFragNavController.popFragments(stack.lastIndex - index)
    }

    override fun pushFragment(fragment: Fragment?) {
        currentFragNavController.pushFragment(fragment)
    }

    override fun switchTab(itemId: Int, pushFragments: List<Fragment>, action: (() -> Unit)?) {
        currentFragNavController.switchTab(itemId)
        pushFragments.forEach { pushFragment(it) }
        action?.invoke()
    }
}

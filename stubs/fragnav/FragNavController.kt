// Stand-in for FragNav (com.ncapdevi:frag-nav): per-tab fragment stacks kept in one FragmentManager container.
package com.ncapdevi.fragnav

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

interface FragNavLogger {
    fun error(message: String, throwable: Throwable)
}

class FragNavTransactionOptions private constructor(val allowStateLoss: Boolean) {
    class Builder {
        private var allowStateLoss = false
        fun allowStateLoss(allow: Boolean) = apply { allowStateLoss = allow }
        fun build() = FragNavTransactionOptions(allowStateLoss)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

/** Each tab keeps a stack of fragment tags; only the top fragment of the current tab is shown. */
class FragNavController(private val fragmentManager: FragmentManager, @IdRes private val containerId: Int) {
    enum class TransactionType { PUSH, POP, REPLACE }

    interface RootFragmentListener {
        val numberOfRootFragments: Int
        fun getRootFragment(index: Int): Fragment
    }

    interface TransactionListener {
        fun onTabTransaction(fragment: Fragment?, index: Int)
        fun onFragmentTransaction(fragment: Fragment?, transactionType: TransactionType)
    }

    var rootFragmentListener: RootFragmentListener? = null
    var transactionListener: TransactionListener? = null
    var fragNavLogger: FragNavLogger? = null
    var defaultTransactionOptions: FragNavTransactionOptions? = null
    /** How the fragment that leaves the screen is kept: [DETACH] or [HIDE]. */
    var fragmentHideStrategy = DETACH

    private val stacks = mutableListOf<ArrayList<String>>()
    private var tagCount = 0
    var currentStackIndex = TAB1
        private set

    val currentStack: List<Fragment>? get() = getStack(currentStackIndex)
    val currentFrag: Fragment? get() = stacks.getOrNull(currentStackIndex)?.lastOrNull()?.let { fragmentManager.findFragmentByTag(it) }
    val isRootFragment: Boolean get() = (stacks.getOrNull(currentStackIndex)?.size ?: 0) <= 1
    val size: Int get() = stacks.size

    fun getStack(index: Int): List<Fragment>? =
        stacks.getOrNull(index)?.mapNotNull { fragmentManager.findFragmentByTag(it) }

    /** Builds the stacks and shows [index]'s root; a saved state restores the stacks instead. */
    fun initialize(index: Int = TAB1, savedInstanceState: Bundle? = null) {
        if (savedInstanceState != null && restore(savedInstanceState)) return
        val count = rootFragmentListener?.numberOfRootFragments ?: 1
        stacks.clear()
        repeat(count) { stacks += ArrayList<String>() }
        currentStackIndex = index.coerceIn(0, count - 1)
        val transaction = fragmentManager.beginTransaction()
        fragmentManager.fragments.filter { it.id == containerId }.forEach { transaction.remove(it) }
        val root = addRoot(transaction, currentStackIndex)
        commit(transaction, null)
        transactionListener?.onTabTransaction(root, currentStackIndex)
    }

    fun switchTab(index: Int, transactionOptions: FragNavTransactionOptions? = null) {
        if (index >= stacks.size) throw IndexOutOfBoundsException("no tab $index, there are ${stacks.size}")
        if (index == currentStackIndex && currentFrag != null) return
        val transaction = fragmentManager.beginTransaction()
        currentFrag?.let { leave(transaction, it) }
        currentStackIndex = index
        val shown = currentFrag?.also { enter(transaction, it) } ?: addRoot(transaction, index)
        commit(transaction, transactionOptions)
        transactionListener?.onTabTransaction(shown, index)
    }

    fun pushFragment(fragment: Fragment?, transactionOptions: FragNavTransactionOptions? = null) {
        fragment ?: return
        val transaction = fragmentManager.beginTransaction()
        currentFrag?.let { leave(transaction, it) }
        add(transaction, fragment)
        commit(transaction, transactionOptions)
        transactionListener?.onFragmentTransaction(fragment, TransactionType.PUSH)
    }

    fun popFragment(transactionOptions: FragNavTransactionOptions? = null): Boolean = popFragments(1, transactionOptions)

    /** Pops up to [popDepth] fragments, never the root; false if nothing was popped. */
    fun popFragments(popDepth: Int, transactionOptions: FragNavTransactionOptions? = null): Boolean {
        val stack = stacks.getOrNull(currentStackIndex) ?: return false
        val depth = minOf(popDepth, stack.size - 1)
        if (depth <= 0) return false
        val transaction = fragmentManager.beginTransaction()
        repeat(depth) { fragmentManager.findFragmentByTag(stack.removeAt(stack.lastIndex))?.let { transaction.remove(it) } }
        val shown = currentFrag?.also { enter(transaction, it) }
        commit(transaction, transactionOptions)
        transactionListener?.onFragmentTransaction(shown, TransactionType.POP)
        return true
    }

    fun clearStack(transactionOptions: FragNavTransactionOptions? = null) {
        popFragments((stacks.getOrNull(currentStackIndex)?.size ?: 0) - 1, transactionOptions)
    }

    fun replaceFragment(fragment: Fragment, transactionOptions: FragNavTransactionOptions? = null) {
        val stack = stacks.getOrNull(currentStackIndex) ?: return
        val transaction = fragmentManager.beginTransaction()
        currentFrag?.let { transaction.remove(it) }
        if (stack.isNotEmpty()) stack.removeAt(stack.lastIndex)
        add(transaction, fragment)
        commit(transaction, transactionOptions)
        transactionListener?.onFragmentTransaction(fragment, TransactionType.REPLACE)
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_INDEX, currentStackIndex)
        outState.putInt(KEY_COUNT, tagCount)
        outState.putInt(KEY_STACKS, stacks.size)
        stacks.forEachIndexed { i, stack -> outState.putStringArrayList(KEY_STACKS + i, stack) }
    }

    private fun restore(state: Bundle): Boolean {
        val count = state.getInt(KEY_STACKS, -1)
        if (count <= 0) return false
        stacks.clear()
        repeat(count) { stacks += state.getStringArrayList(KEY_STACKS + it) ?: ArrayList() }
        tagCount = state.getInt(KEY_COUNT)
        currentStackIndex = state.getInt(KEY_INDEX)
        return true
    }

    private fun addRoot(transaction: FragmentTransaction, index: Int): Fragment {
        val root = rootFragmentListener?.getRootFragment(index)
            ?: throw IllegalStateException("no root fragment for tab $index: set rootFragmentListener")
        add(transaction, root)
        return root
    }

    private fun add(transaction: FragmentTransaction, fragment: Fragment) {
        val tag = fragment.javaClass.name + ++tagCount
        stacks[currentStackIndex].add(tag)
        transaction.add(containerId, fragment, tag)
    }

    private fun leave(transaction: FragmentTransaction, fragment: Fragment) {
        // Every strategy value other than HIDE detaches in this stub, unlike FragNav, where REMOVE
        // removes the fragment that leaves and DETACH_ON_NAVIGATE_HIDE_ON_SWITCH hides it on a tab
        // switch.
        if (fragmentHideStrategy == HIDE) transaction.hide(fragment) else transaction.detach(fragment)
    }

    private fun enter(transaction: FragmentTransaction, fragment: Fragment) {
        if (fragmentHideStrategy == HIDE) transaction.show(fragment) else transaction.attach(fragment)
    }

    private fun commit(transaction: FragmentTransaction, options: FragNavTransactionOptions?) {
        try {
            if ((options ?: defaultTransactionOptions)?.allowStateLoss == true) transaction.commitNowAllowingStateLoss()
            else transaction.commitNow()
        } catch (e: IllegalStateException) {
            // Asked from inside another transaction (a fragment's onViewCreated): it runs right after that one.
            if (e.message?.contains("already executing") == true) transaction.commitAllowingStateLoss()
            else fragNavLogger?.error("fragment transaction failed", e) ?: throw e
        }
    }

    companion object {
        const val TAB1 = 0
        const val DETACH = 0
        const val HIDE = 1
        private const val KEY_INDEX = "fragnav.index"
        private const val KEY_COUNT = "fragnav.tags"
        private const val KEY_STACKS = "fragnav.stack"
    }
}

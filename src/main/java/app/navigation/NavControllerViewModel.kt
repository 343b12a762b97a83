/*
 * Keeps one ViewModelStore per back stack entry id, in insertion order; when this ViewModel is
 * cleared, every store is cleared and the map emptied, and toString lists the ids.
 */
package app.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore

/**
 * [ViewModel] that holds one [ViewModelStore] per back stack entry id.
 */
class NavControllerViewModel : ViewModel() {

    @JvmField
    val backStackEntries = LinkedHashMap<String, ViewModelStore>()

    /**
     * Calls [ViewModelStore.clear] on every [ViewModelStore] this
     * ViewModel knows about and clears its internal state.
     */
    public override fun onCleared() {
        // Stores are cleared before the map is emptied so that each entry's ViewModels are cleared
        // while they can still be reached.
        for (store in backStackEntries.values) {
            store.clear()
        }
        backStackEntries.clear()
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("NavControllerViewModel")
        sb.append('{')
        sb.append(System.identityHashCode(this).toHexString())
        sb.append('}')
        sb.append(" ViewModelStores (")
        // Ids are joined with ", " and no trailing separator, so ids a and b give "(a, b)".
        val it = backStackEntries.keys.iterator()
        while (it.hasNext()) {
            sb.append(it.next())
            if (it.hasNext()) {
                sb.append(", ")
            }
        }
        sb.append(')')
        return sb.toString()
    }
}

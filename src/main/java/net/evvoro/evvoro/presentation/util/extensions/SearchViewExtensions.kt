/*
 * Sets up an AppCompat SearchView in one call. It binds the view to the activity's searchable
 * configuration, sets the hint and iconified state, and wires the submit, change, close and focus
 * callbacks before filling in the initial text. By default the view starts collapsed only when
 * that text is blank.
 */
package net.evvoro.evvoro.presentation.util.extensions

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.view.View
import androidx.appcompat.widget.SearchView

fun SearchView.setUp(
    activity: Activity,
    queryHint: String?,
    searchText: String,
    iconified: Boolean = searchText.isBlank(),
    submit: Boolean = false,
    onQueryTextSubmit: (String?) -> Unit,
    onQueryTextChange: (String?) -> Unit,
    onClose: (() -> Boolean)? = null,
    onFocusChange: ((view: View, hasFocus: Boolean) -> Unit)? = null,
) {
    val searchManager = activity.getSystemService(Context.SEARCH_SERVICE) as SearchManager

    this.setSearchableInfo(
        searchManager.getSearchableInfo(activity.componentName),
    )
    this.queryHint = queryHint
    isIconified = iconified

    this.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            onQueryTextSubmit.invoke(query)
            this@setUp.clearFocus()

            // True for a non-null query tells the widget the submit was handled, so it skips its
            // own default search action.
            return query != null
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            onQueryTextChange.invoke(newText)
            return true
        }
    })

    onClose?.let { listener ->
        this.setOnCloseListener { listener.invoke() }
    }

    this.setOnQueryTextFocusChangeListener { view, hasFocus ->
        onFocusChange?.invoke(view, hasFocus)
    }

    // The listeners are attached first, so this initial text can reach onQueryTextChange, and also
    // onQueryTextSubmit when submit is true.
    this.setQuery(searchText, submit)
    this.clearFocus()
}

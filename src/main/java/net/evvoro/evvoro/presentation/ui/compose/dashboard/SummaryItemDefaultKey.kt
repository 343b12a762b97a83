/*
 * Maps every item to a null key, whatever the item is.
 */
package net.evvoro.evvoro.presentation.ui.compose.dashboard

// Default key: items carry no explicit key.
private object SummaryItemDefaultKey: (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {
        return null
    }
}

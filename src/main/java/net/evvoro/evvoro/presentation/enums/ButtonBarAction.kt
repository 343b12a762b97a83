/*
 * Represents a button bar action: a click callback or a ProductBillingHandler dropdown.
 */
package net.evvoro.evvoro.presentation.enums

import billing.ProductBillingHandler

sealed class ButtonBarAction {
    data class Button(val action: () -> Unit) : ButtonBarAction()

    data class DropdownMenu(val content: ProductBillingHandler) : ButtonBarAction()
}

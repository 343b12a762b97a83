/*
 * Lists the first URL path components, such as "pricing" or "offer-code", that the entries stand
 * for.
 */
package net.evvoro.evvoro.data.enums

//noinspection SpellCheckingInspection
enum class NativePath(
    val firstPathComponent: String
) {
    PRICING("pricing"),
    CHECKOUT("checkout"),
    LOGIN("login"),
    SIGNUP("signup"),
    OFFER_CODE("offer-code"),
    GIFTS("gifts")
}

/*
 * Gives a null content type for every index; reading items first still throws for an out-of-range
 * index.
 */
package net.evvoro.evvoro.presentation.ui.compose

class UserGridIndexedContentType(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}

/*
 * Swaps the elements at two indices of a mutable list in place.
 */
package net.evvoro.evvoro.common.extensions

fun <E> MutableList<E>.swap(a: Int, b: Int) {
    val tmp = this[b]
    this[b] = this[a]
    this[a] = tmp
}

/*
 * Toggles whether an element is in a mutable set.
 */
package net.evvoro.evvoro.common.extensions

/**
 * Returns the Boolean from whichever remove or add call was made.
 */
fun <T> MutableSet<T>.addOrRemove(element: T): Boolean {
  return if (this.contains(element)) {
    remove(element)
  } else {
    add(element)
  }
}

/*
 * Toggles an item in an observable Compose list, returning the result of the remove or add.
 */
package net.evvoro.evvoro.presentation.util.extensions

import androidx.compose.runtime.snapshots.SnapshotStateList

fun <T> SnapshotStateList<T>.addOrRemove(item: T): Boolean =
    if (this.contains(item)) {
        this.remove(item)
    } else {
        this.add(item)
    }

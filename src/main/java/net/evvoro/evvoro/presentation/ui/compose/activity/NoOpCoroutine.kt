/*
 * A suspending callable whose invoke returns immediately without doing anything.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

class NoOpCoroutine {
    suspend operator fun invoke() {}
}

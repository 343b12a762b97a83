/*
 * Lists the kinds of work a progress indicator can stand for, including none.
 */
package net.evvoro.evvoro.presentation.enums

enum class ProgressScenario {
    NONE,
    LOADING,
    DELETING,
    UPSERTING
}

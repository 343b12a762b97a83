/*
 * Two scenarios for the activity privacy editor, with no data or behavior attached.
 */
package net.evvoro.evvoro.presentation.enums

enum class ActivityPrivacyEditorScenario {
  SETTINGS,
  ACTIVITY}

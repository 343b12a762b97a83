/*
 * Two alarm kinds, one-time and repeating, with no data attached.
 */
package net.evvoro.evvoro.presentation.enums

enum class AlarmType {
  ONE_TIME, REPEAT
}

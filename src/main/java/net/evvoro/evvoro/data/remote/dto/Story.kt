/*
 * Pairs a random id and a duration in milliseconds with composable content to display.
 */
package net.evvoro.evvoro.data.remote.dto

import androidx.compose.runtime.Composable

import java.util.UUID

data class Story(
    val id: UUID = UUID.randomUUID(),
    val totalMillis: Long,
    val content: @Composable () -> Unit
)

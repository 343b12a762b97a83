/*
 * Carries one snackbar's message, an optional success flag, a text-and-callback action pair, and
 * optional dismiss and timeout callbacks.
 */
package net.evvoro.evvoro.presentation.model

data class SnackbarData(
    val isSuccess: Boolean? = null,
    val message: String,

    val action: Pair<String, () -> Unit>? = null,
    val dismiss: (() -> Unit)? = null,
    val timeout: (() -> Unit)? = null
)

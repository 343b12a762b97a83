/*
 * Terminal collector for save results: a success calls onSuccess, and a failure passes its
 * exception, as an Error (wrapped if needed), to onError.
 */
package net.evvoro.evvoro.data.local.room.entity

import kotlinx.coroutines.flow.FlowCollector

class DownloadResultCollector(private val onSuccess: () -> Unit, private val onError: (Error) -> Unit) : FlowCollector<Result<Hike>> {

    override suspend fun emit(value: Result<Hike>) {
        val result = value

        if (result.isSuccess) onSuccess()
        if (result.isFailure) {
            val exception = result.exceptionOrNull()
            onError(exception as? Error ?: Error(exception))
        }

    }
}

/*
 * Catch-style handler that ignores the collector and reports any throwable to onError as an Error
 * holding its toString text.
 */
package net.evvoro.evvoro.data.local.room.entity

import kotlinx.coroutines.flow.FlowCollector

class DownloadErrorHandler(private val onError: (Error)-> Unit) : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<Any?>, e: Throwable) {
        onError(Error(e.toString()))
    }
}

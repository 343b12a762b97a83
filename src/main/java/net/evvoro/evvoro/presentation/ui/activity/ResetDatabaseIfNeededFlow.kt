/*
 * Wraps an upstream Boolean flow so that each collection re-collects it, passing every value
 * through a ResetDatabaseIfNeededCollector around the downstream collector.
 */
package net.evvoro.evvoro.presentation.ui.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ResetDatabaseIfNeededFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ResetDatabaseIfNeededCollector(collector))
    }
}

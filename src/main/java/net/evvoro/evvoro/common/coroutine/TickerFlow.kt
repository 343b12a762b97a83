/*
 * Turns a coroutine ticker channel into a Flow that emits Unit every period milliseconds, starting
 * after initialDelay, which defaults to one period.
 */
package net.evvoro.evvoro.common.coroutine

import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.TickerMode
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@ObsoleteCoroutinesApi
fun tickerFlow(
    period: Long,
    initialDelay: Long = period,
    context: CoroutineContext = EmptyCoroutineContext,
    mode: TickerMode = TickerMode.FIXED_PERIOD
): Flow<Unit> = require(period > 0L).let {
    // The require check runs first and throws IllegalArgumentException for a zero or negative
    // period, before any channel is made.
    flow { emitAll(ticker(period, initialDelay, context, mode)) }
}

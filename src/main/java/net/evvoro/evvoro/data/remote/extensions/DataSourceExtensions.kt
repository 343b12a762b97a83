/*
 * Thin wrappers that turn a Sandwich DataSource into a response data source and dispatch its
 * outcome.
 */
package net.evvoro.evvoro.data.remote.extensions

import android.os.Looper
import okhttp3.Headers
import com.skydoves.sandwich.StatusCode
import com.skydoves.sandwich.retrofit.datasource.DataSource
import com.skydoves.sandwich.retrofit.datasource.DataSourceTransformer

/**
 * The result is delivered through responseLooper, the main looper by default; both callbacks
 * default to no-ops, so omitting them discards the outcome.
 */
inline fun <reified T : Any> DataSource<T>.send(
    responseLooper: Looper = Looper.getMainLooper(),
    noinline onSuccess: (StatusCode, Headers, T) -> Unit = { _, _, _ -> },
    noinline onError: (StatusCode, Headers, Error) -> Unit = { _, _, _ -> }
) =
    DataSourceTransformer.toResponseDataSource(this@send)
        // An empty answer (204) passes Unit to the routes typed Unit (they answer nothing), null to the others (whose callers take T?).
        .send(responseLooper, { s, h, d -> @Suppress("UNCHECKED_CAST") (onSuccess as (StatusCode, Headers, Any?) -> Unit)(s, h, d ?: Unit.takeIf { T::class == Unit::class }) }, onError)

/**
 * Same conversion, but the outcome is exposed through sendFlow instead of callbacks.
 */
/**
 * The same send with the callbacks named success and failure, as some callers name them; the data
 * is null for an empty answer.
 */
fun <T : Any> DataSource<T>.send(
    success: (StatusCode, Headers, T?) -> Unit,
    failure: (StatusCode, Headers, Error) -> Unit = { _, _, _ -> },
) = DataSourceTransformer.toResponseDataSource(this@send)
    .send(Looper.getMainLooper(), @Suppress("UNCHECKED_CAST") (success as (StatusCode, Headers, Any?) -> Unit), failure)

fun <T : Any> DataSource<T>.sendFlow(responseLooper: Looper = Looper.getMainLooper()) =
    DataSourceTransformer.toResponseDataSource(this@sendFlow)
        .sendFlow(responseLooper)

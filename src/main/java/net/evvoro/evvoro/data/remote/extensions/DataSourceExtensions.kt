/*
 * Thin wrappers that turn a Sandwich DataSource into a response data source and dispatch its
 * outcome.
 */
package net.evvoro.evvoro.data.remote.extensions

import android.os.Looper
import at.z_2
import com.skydoves.sandwich.StatusCode
import com.skydoves.sandwich.retrofit.datasource.DataSource
import com.skydoves.sandwich.retrofit.datasource.DataSourceTransformer

/**
 * The result is delivered through responseLooper, the main looper by default; both callbacks
 * default to no-ops, so omitting them discards the outcome.
 */
fun <T : Any> DataSource<T>.send(
    responseLooper: Looper = Looper.getMainLooper(),
    onSuccess: (StatusCode, z_2, T) -> Unit = { _, _, _ -> },
    onError: (StatusCode, z_2, Error) -> Unit = { _, _, _ -> }
) =
    DataSourceTransformer.toResponseDataSource(this@send)
        .send(responseLooper, onSuccess, onError)

/**
 * Same conversion, but the outcome is exposed through sendFlow instead of callbacks.
 */
fun <T : Any> DataSource<T>.sendFlow(responseLooper: Looper = Looper.getMainLooper()) =
    DataSourceTransformer.toResponseDataSource(this@sendFlow)
        .sendFlow(responseLooper)

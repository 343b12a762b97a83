// Stand-in for Sandwich 2.x sandwich-retrofit-datasource: a Retrofit call that is requested, retried, retained and chained.
package com.skydoves.sandwich.retrofit.datasource

import android.os.Handler
import android.os.Looper
import com.skydoves.sandwich.retrofit.datasource.disposables.CompositeDisposable
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

interface DataSource<T> {
    fun combine(call: Call<T>, callback: Callback<T>?): DataSource<T>
    fun retry(retryCount: Int, interval: Long): DataSource<T>
    fun joinDisposable(disposable: CompositeDisposable): DataSource<T>
    fun request(): DataSource<T>
    /** Requests [dataSource] once this source has its response (or at once if it already has). */
    fun <R> concat(dataSource: DataSource<R>): DataSource<R>
    fun invalidate()
}

/** RETAIN keeps a successful response and hands it out again instead of fetching anew. */
enum class DataRetainPolicy { RETAIN, NO_RETAIN }

class ResponseDataSource<T> : DataSource<T> {
    var call: Call<T>? = null
    private var callback: Callback<T>? = null
    private var attempts = 1
    private var interval = 0L
    private var policy = DataRetainPolicy.NO_RETAIN
    private var retained: Response<T>? = null
    private var inFlight: Call<T>? = null
    private var done = false
    private val next = mutableListOf<DataSource<*>>()

    override fun combine(call: Call<T>, callback: Callback<T>?) = apply { this.call = call; this.callback = callback }

    /** [retryCount] is the number of attempts made in all when transport failures repeat. */
    override fun retry(retryCount: Int, interval: Long) = apply { attempts = maxOf(1, retryCount); this.interval = interval }

    fun dataRetainPolicy(dataRetainPolicy: DataRetainPolicy) = apply { policy = dataRetainPolicy }

    override fun joinDisposable(disposable: CompositeDisposable) = apply { disposable.add(this) }

    override fun request(): ResponseDataSource<T> {
        val kept = retained
        if (kept != null && policy == DataRetainPolicy.RETAIN) {
            call?.let { callback?.onResponse(it, kept) }
            finish()
        } else {
            done = false
            enqueue(attempts)
        }
        return this
    }

    private fun enqueue(left: Int) {
        val call = (call ?: return finish()).let { if (it.isExecuted) it.clone() else it }
        this.call = call
        inFlight = call
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (policy == DataRetainPolicy.RETAIN && response.isSuccessful) retained = response
                callback?.onResponse(call, response)
                finish()
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                callback?.onFailure(call, t)
                if (left > 1 && !call.isCanceled) {
                    Handler(Looper.getMainLooper()).postDelayed({ enqueue(left - 1) }, interval)
                } else {
                    finish()
                }
            }
        })
    }

    private fun finish() {
        done = true
        inFlight = null
        val queued = next.toList()
        next.clear()
        queued.forEach { it.request() }
    }

    override fun <R> concat(dataSource: DataSource<R>): DataSource<R> {
        if (done) dataSource.request() else next += dataSource
        return dataSource
    }

    override fun invalidate() {
        inFlight?.cancel()
        inFlight = null
        retained = null
        next.clear()
    }
}

object DataSourceTransformer {
    fun <T> toResponseDataSource(dataSource: DataSource<T>): ResponseDataSource<T> =
        dataSource as? ResponseDataSource<T> ?: throw IllegalArgumentException("not a ResponseDataSource: $dataSource")
}

fun <T> DataSource<T>.toResponseDataSource(): ResponseDataSource<T> = DataSourceTransformer.toResponseDataSource(this)

/** Lets Retrofit service methods return DataSource<T>: each call is wrapped, not yet requested. */
class DataSourceCallAdapterFactory private constructor() : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != DataSource::class.java || returnType !is ParameterizedType) return null
        val body = getParameterUpperBound(0, returnType)
        return object : CallAdapter<Any, DataSource<Any>> {
            override fun responseType() = body
            override fun adapt(call: Call<Any>): DataSource<Any> = ResponseDataSource<Any>().apply { this.call = call }
        }
    }

    companion object {
        @JvmStatic
        fun create() = DataSourceCallAdapterFactory()
    }
}

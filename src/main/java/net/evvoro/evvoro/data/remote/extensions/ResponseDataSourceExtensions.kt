/*
 * Sends a Retrofit call wrapped in a Sandwich ResponseDataSource and reports the outcome through
 * plain callbacks or a Flow. send logs the URL and attaches a Retrofit callback that turns each
 * raw response into an ApiResponse. It posts that result to a Handler on the chosen looper, where
 * one branch per ApiResponse kind calls onSuccess or onError with the status code, headers and
 * either the data or an Error. A CSRF token request is chained in front when the CSRF cookie is
 * missing or expiring. sendFlow adapts the two callbacks into a Flow of status, headers and data
 * triples.
 */
package net.evvoro.evvoro.data.remote.extensions

import android.os.Handler
import android.os.Looper
import android.util.Log

import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.SandwichInitializer
import com.skydoves.sandwich.StatusCode
import com.skydoves.sandwich.exceptions.NoContentException
import com.skydoves.sandwich.retrofit.statusCode
import com.skydoves.sandwich.retrofit.datasource.DataRetainPolicy
import com.skydoves.sandwich.retrofit.datasource.ResponseDataSource
import com.skydoves.sandwich.retrofit.datasource.disposables.CompositeDisposable
import com.skydoves.sandwich.retrofit.datasource.toResponseDataSource

import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch

import net.evvoro.evvoro.EvvoroApplication
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.Utils
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.enums.CookieName
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.json.GsonUtils
import net.evvoro.evvoro.data.remote.util.NetworkManager

import okhttp3.Headers

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Returns the data source that carries the request, which is the chained one when a token is
 * fetched first, or the receiver when it holds no call. onSuccess gets null data for 204 and 205,
 * Unit for other empty bodies, and the body otherwise.
 */
fun <T: Any> ResponseDataSource<T>.send(
    responseLooper: Looper = Looper.getMainLooper(),
    onSuccess: (StatusCode, Headers, Any?) -> Unit = { _, _, _ -> },
    onError: (StatusCode, Headers, Error) -> Unit = { _, _, _ -> },
): ResponseDataSource<T> {
    val call = this.call
    // The URL captured here is reused in the response logs and compared against the token URL
    // below.
    val requestedResponseDataSource = if (call != null) {
        val request = call.request().url.also {
            Log.d(TAG, "request ==> $it")
        }
        // Counts exceptions across attempts; it lives in the closure shared by every response
        // posted during this send call.
        var retry = 0

        fun postResponse(response: ApiResponse<T>) {
            // A new Handler per response moves both callbacks onto responseLooper, which is the
            // main thread by default.
            Handler(responseLooper).post {
                when (response) {
                    is ApiResponse.Success -> {
                        try {
                            // onResponse stores Unit when the body is null, so Unit here means an
                            // empty body rather than a real payload.
                            when (response.data) {
                                is Unit -> {
                                    val statusCode = (response.tag as? Response<*>
                                        ?: throw IllegalArgumentException("You can access the `tag` only for the encapsulated ApiResponse.Success<T> using the Response class.")).statusCode
                                    // For example, a 204 with no body arrives as Success(Unit) and
                                    // reaches onSuccess(NoContent, headers, null), while a 200
                                    // with no body reaches onSuccess with the data Unit.
                                    when (statusCode) {
                                        StatusCode.NoContent, StatusCode.ResetContent -> {
                                            onSuccess(
                                                statusCode,
                                                (response.tag as? Response<*>
                                                    ?: throw IllegalArgumentException("You can access the `tag` only for the encapsulated ApiResponse.Success<T> using the Response class.")).raw().headers,
                                                null)
                                        }
                                        else -> {
                                            onSuccess(
                                                statusCode,
                                                (response.tag as? Response<*>
                                                    ?: throw IllegalArgumentException("You can access the `tag` only for the encapsulated ApiResponse.Success<T> using the Response class.")).raw().headers,
                                                response.data)
                                        }
                                    }
                                }
                                else -> {
                                    // onResponse below sets the tag to the Retrofit Response, so
                                    // the status code and headers come straight from it.
                                    onSuccess(
                                        (response.tag as? Response<*>
                                            ?: throw IllegalArgumentException("You can access the `tag` only for the encapsulated ApiResponse.Success<T> using the Response class.")).statusCode,
                                        (response.tag as? Response<*>
                                            ?: throw IllegalArgumentException("You can access the `tag` only for the encapsulated ApiResponse.Success<T> using the Response class.")).raw().headers,
                                        response.data)
                                }
                            }
                        } catch (e: NoContentException) {
                            // An empty 204 or 205 reported by Sandwich as NoContentException still
                            // counts as a success with null data. Any other code is rethrown from
                            // this catch block, so the generic catch below does not receive it.
                            when (e.code) {
                                StatusCode.NoContent.code, StatusCode.ResetContent.code -> {
                                    onSuccess(
                                        (response.tag as? Response<*>
                                            ?: throw IllegalArgumentException("You can access the `tag` only for the encapsulated ApiResponse.Success<T> using the Response class.")).statusCode,
                                        (response.tag as? Response<*>
                                            ?: throw IllegalArgumentException("You can access the `tag` only for the encapsulated ApiResponse.Success<T> using the Response class.")).raw().headers,
                                        null)
                                }
                                else -> {
                                    throw e
                                }
                            }
                        } catch (e: Exception) {
                            // Any other exception while handling a success, including one thrown
                            // by onSuccess itself, is reported through onError with the response's
                            // status and headers.
                            Log.e(response.TAG, "response error <== $e")
                            onError(
                                (response.tag as? Response<*>
                                    ?: throw IllegalArgumentException("You can access the `tag` only for the encapsulated ApiResponse.Success<T> using the Response class.")).statusCode,
                                (response.tag as? Response<*>
                                    ?: throw IllegalArgumentException("You can access the `tag` only for the encapsulated ApiResponse.Success<T> using the Response class.")).raw().headers,
                                Error(e.toString()))
                        }
                    }
                    is ApiResponse.Failure.Error -> {
                        try {
                            // errorBody can be null, which leaves payloadError null.
                            val payloadBody = (response.payload as? Response<*>
                                ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")).errorBody()
                            // The server reports the reason in the "message" field of a JSON body
                            val payloadError = payloadBody?.string()?.let {
                                // The parse result is read with getOrNull, so a body that does not
                                // parse as a JSON object gives null. A body without a "message"
                                // key renders as the text "null" through the string template.
                                GsonUtils.fromJson(it, Map::class.java).map { map ->
                                    Error("${map["message"]}")
                                }.getOrNull()
                            }
                            // Falls back to "unknown error" when there is no body or it did not
                            // parse.
                            val error =  payloadError ?: Error("unknown error")
                            Log.e(response.TAG, "response error <== $error")
                            onError(
                                (response.payload as? Response<*>
                                    ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")).statusCode,
                                (response.payload as? Response<*>
                                    ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")).raw().headers,
                                error)
                        } catch (e: Exception) {
                            // Reached when reading or parsing the error body throws; onError then
                            // gets the exception text.
                            Log.e(response.TAG, "response error <== $e")
                            onError(
                                (response.payload as? Response<*>
                                    ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")).statusCode,
                                (response.payload as? Response<*>
                                    ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")).raw().headers,
                                Error(e.toString()))
                        }
                    }
                    is ApiResponse.Failure.Exception -> {
                        // With no network, the error carries the localized no-connection string;
                        // otherwise it carries the ApiResponse's own text.
                        val error = when(NetworkManager.isNetworkReachable()) {
                            false -> Error(EvvoroApplication.appContext().getString(R.string.general_no_internet_connection))
                            else -> Error(response.toString())
                        }
                        Log.e(response.TAG, "response exception <== $error")
                        // Only the last of the retried attempts reports the failure
                        retry += 1
                        // onError fires only when the count reaches exactly 3; the first two
                        // exceptions, and any after the third, are only logged. For example, three
                        // failed attempts log on attempts 1 and 2 and call onError once on attempt
                        // 3.
                        when (retry) {
                            3 -> {
                                onError(StatusCode.Unknown, Headers.Builder().build(), error)
                            }
                            else -> {

                            }
                        }
                    }
                }
            }
        }

        // Retries up to 3 times with a delay from Utils.exponentialBackOff scaled by 1000 into
        // milliseconds. It joins a fresh CompositeDisposable and keeps the fetched data in the
        // source. combine attaches the callback below to this call.
        val originDataSourceWrapper = this.retry(3, (Utils.exponentialBackOff(1, 2) * 1000).toLong()).joinDisposable(CompositeDisposable())
            .dataRetainPolicy(
                DataRetainPolicy.RETAIN
            ).combine(call, object: Callback<T> {
                // Transport failures become ApiResponse.Failure.Exception and pass through the
                // retry counter in postResponse.
                override fun onFailure(call: Call<T>, throwable: Throwable) {
                    val exception: ApiResponse<T> = ApiResponse.exception(throwable).also {
                        Log.d(this@send.TAG, "response <== $request")
                    }
                    postResponse(exception)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    val successCodeRange = SandwichInitializer.successCodeRange
                    val apiResponse: ApiResponse<T> = try {
                        // Codes in Sandwich's configured success range become Success with the
                        // Response as tag, and a null body is stored as Unit under an unchecked
                        // cast. Any other code becomes Failure.Error with the Response as payload.
                        when (response.code()) {
                            in successCodeRange -> ApiResponse.Success(data = (response.body()
                                ?: Unit) as T, tag = response)
                            else -> ApiResponse.Failure.Error(response)
                        }
                    } catch (e: Exception) {
                        ApiResponse.Failure.Exception(e)
                    }
                    // Runs the result through Sandwich's global operator and mappers before
                    // posting, so those hooks see every response.
                    val mappedResponse = ApiResponse.maps(ApiResponse.operate(apiResponse))
                    Log.d(this@send.TAG, "response <== $request")
                    postResponse(mappedResponse)
                }
            })
        // Fetch a CSRF token first when the cookie is missing or about to expire,
        // unless this is the token request itself
        val cookie = RequestManager.getCookie(CookieName.CSRF)
        // The token endpoint's URL comes from building its data source only to read the request
        // URL, so the token call can be recognised and never chained to itself.
        val csrfTokenUrl = RequestManager.router.getCSRFToken().toResponseDataSource().call?.request()?.url
        // Chaining happens when the URLs differ and the cookie is absent, has no value, or reports
        // isExpired(1L).
        if (request != csrfTokenUrl && (cookie?.value == null || cookie.isExpired(1L))) {
            // The token request runs first and the original source follows it through concat; the
            // cast restores the caller's type.
            RequestManager.getCSRFToken().concat(originDataSourceWrapper) as ResponseDataSource<T>
        } else {
            originDataSourceWrapper.request()
        }
    } else {
        null
    }
    // Without a call, onError runs at once on the calling thread rather than on responseLooper,
    // and the unchanged receiver is returned.
    return requestedResponseDataSource ?: run {
        onError(StatusCode.Unknown, Headers.Builder().build(), Error("empty api call"))
        this
    }
}

/**
 * Emits one triple per success, and an error closes the flow.
 */
fun <T: Any> ResponseDataSource<T>.sendFlow(
    responseLooper: Looper = Looper.getMainLooper(),
): Flow<Triple<StatusCode, Headers, Any?>> {
    // The flow does not close by itself after a success, only on an error or when the collector
    // stops. awaitClose keeps the producer alive until then, and cancel ends its scope.
    return callbackFlow {
        // close(error) ends the flow with the Error as its cause. The catch below logs and
        // swallows it, so collectors see normal completion without an exception.
        this@sendFlow.send(responseLooper = responseLooper,
            onSuccess = { statusCode: StatusCode, headers: Headers, data: Any? ->
                trySend(Triple(statusCode, headers, data))
            },
            onError = { statusCode: StatusCode, headers: Headers, error: Error ->
                close(error)
            }
        )
        awaitClose { cancel() }
    }.catch { error ->
        Log.e(TAG, error.toString())
    }
}

// Stand-in for Sandwich 2.x core (com.github.skydoves:sandwich): the response model, status codes and settings the request layer uses.
package com.skydoves.sandwich

sealed interface ApiResponse<out T> {
    data class Success<T>(val data: T, val tag: Any? = null) : ApiResponse<T>

    sealed interface Failure<T> : ApiResponse<T> {
        /** A response outside the success range; payload is what produced it (the Retrofit Response). */
        open class Error(val payload: Any?) : Failure<Nothing> {
            override fun toString() = "[ApiResponse.Failure.Error](payload=$payload)"
        }

        open class Exception(val throwable: Throwable) : Failure<Nothing> {
            val message: String? = throwable.message
            override fun toString() = "[ApiResponse.Failure.Exception](message=$message)"
        }
    }

    companion object {
        fun exception(ex: Throwable): Failure.Exception = Failure.Exception(ex)

        /** Runs the global operators; the app sets none, so the response passes unchanged. */
        fun <T> operate(response: ApiResponse<T>): ApiResponse<T> = response

        /** Runs the global failure mappers; the app sets none, so the response passes unchanged. */
        fun <T> maps(response: ApiResponse<T>): ApiResponse<T> = response
    }
}

object SandwichInitializer {
    @JvmStatic
    var successCodeRange: IntRange = 200..299
}

enum class StatusCode(val code: Int) {
    Unknown(-1), Continue(100), SwitchingProtocols(101), Processing(102), EarlyHints(103),
    OK(200), Created(201), Accepted(202), NonAuthoritative(203), NoContent(204), ResetContent(205),
    PartialContent(206), MultiStatus(207), AlreadyReported(208), IMUsed(226),
    MultipleChoices(300), MovePermanently(301), Found(302), SeeOther(303), NotModified(304),
    UseProxy(305), TemporaryRedirect(307), PermanentRedirect(308),
    BadRequest(400), Unauthorized(401), PaymentRequired(402), Forbidden(403), NotFound(404),
    MethodNotAllowed(405), NotAcceptable(406), ProxyAuthenticationRequired(407), RequestTimeout(408),
    Conflict(409), Gone(410), LengthRequired(411), PreconditionFailed(412), PayloadTooLarge(413),
    UriTooLong(414), UnsupportedMediaType(415), RangeNotSatisfiable(416), ExpectationFailed(417),
    ImATeapot(418), MisdirectedRequest(421), UnprocessableEntity(422), Locked(423), FailedDependency(424),
    TooEarly(425), UpgradeRequired(426), PreconditionRequired(428), TooManyRequests(429),
    RequestHeaderFieldsTooLarge(431), UnavailableForLegalReasons(451),
    InternalServerError(500), NotImplemented(501), BadGateway(502), ServiceUnavailable(503),
    GatewayTimeout(504), HttpVersionNotSupported(505), VariantAlsoNegotiates(506),
    InsufficientStorage(507), LoopDetected(508), NotExtended(510), NetworkAuthenticationRequired(511);

    companion object {
        fun of(code: Int): StatusCode = entries.firstOrNull { it.code == code } ?: Unknown
    }
}

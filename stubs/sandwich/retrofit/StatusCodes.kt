// Stand-in for Sandwich 2.x sandwich-retrofit: reads a Retrofit response's status as a StatusCode.
package com.skydoves.sandwich.retrofit

import com.skydoves.sandwich.StatusCode
import retrofit2.Response

val Response<*>.statusCode: StatusCode get() = StatusCode.of(code())

/*
 * Gives OkHttp a hook that rebuilds each outgoing request with an Authorization bearer header
 * taken from the stored token, then passes the copy on down the chain.
 */
package com.aldevel.animeson.data.network

import com.aldevel.animeson.data.preference.AppPreferences

import java.io.IOException

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * We can pass login token here for every call.
 */
class NetworkInterceptor @Inject constructor(
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val requestBuilder = originalRequest.newBuilder()
        val requestWithUserAgent = commonHeaders(requestBuilder)
            .method(originalRequest.method, originalRequest.body)
            .build()
        return chain.proceed(requestWithUserAgent)
    }

    private fun commonHeaders(requestBuilder: Request.Builder): Request.Builder {
        // header() replaces any existing Authorization value. The token is read on every request,
        // so a new token applies from the next call, and a null token would be interpolated as the
        // text "Bearer null".
        requestBuilder.header("Authorization", "Bearer ${AppPreferences.token}")
        return requestBuilder
    }
}

/*
 * Adds fixed client headers and, when a provider is given, its auth headers to each request before
 * passing it down the chain. Without a provider, requests carry only the fixed headers.
 */
package com.alvoria.core_networking.interceptors

import android.os.Build
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.core_networking.auth.APIAuthHeaderProvider
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(
    private val authHeaderProvider: APIAuthHeaderProvider?,
    private val buildRepository: BuildRepository,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = with(chain.request().newBuilder()) {
            // Values already on the request stay, because addHeader appends these beside them.
            headers().forEach { (name, value) -> addHeader(name, value) }
            build()
        }
        return chain.proceed(request)
    }

    /**
     * Same set as AlvoriaHeaderInterceptor but without the PR number header.
     */
    private fun headers() = buildMap {
        put("Content-Type", "application/json")
        put(
            "User-Agent",
            "switch-android/${buildRepository.versionName()} (${buildRepository.applicationId()}; build:${buildRepository.versionCode()}; API ${Build.VERSION.SDK_INT})"
        )
        put("X-Client-Platform", "Android")
        put("X-Device-Id", buildRepository.deviceId())
        put(
            "X-Client-Version",
            "${buildRepository.versionName()}.${buildRepository.versionCode()}"
        )
        // A null provider or a null result adds no auth headers. Auth entries come last, so they
        // replace any earlier key with the same name.
        authHeaderProvider?.authHeaders()?.forEach { (name, value) -> put(name, value) }
    }
}

/*
 * Adds fixed client headers, auth headers and, on non-release builds, a pull request number to
 * every request before passing it on. The headers are rebuilt on each call from the build
 * repository, debug preferences and auth header provider, so a change in any of them shows on the
 * next request.
 */
package com.alvoria.core_networking.interceptors

import android.os.Build
import com.alvoria.core_domain.domain.preferences.DebugPreferences
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.core_networking.auth.alvoria.AlvoriaAuthHeaderProvider
import okhttp3.Interceptor
import okhttp3.Response

class AlvoriaHeaderInterceptor(
    private val authHeaderProvider: AlvoriaAuthHeaderProvider,
    private val buildRepository: BuildRepository,
    private val debugPreferences: DebugPreferences,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = with(chain.request().newBuilder()) {
            // addHeader appends rather than replaces, so a header already on the request keeps its
            // value and gains this one beside it.
            headers().forEach { (name, value) -> addHeader(name, value) }
            build()
        }
        return chain.proceed(request)
    }

    /**
     * The map keeps the last value put for each key, so auth headers, added last, override any
     * header of the same name above.
     */
    private fun headers() = buildMap {
        put("Content-Type", "application/json")
        put("X-Client-Platform", "Android")
        put(
            "User-Agent",
            "switch-android/${buildRepository.versionName()} (${buildRepository.applicationId()}; build:${buildRepository.versionCode()}; API ${Build.VERSION.SDK_INT})"
        )
        put("X-Device-Id", buildRepository.deviceId())
        put(
            "X-Client-Version",
            "${buildRepository.versionName()}.${buildRepository.versionCode()}"
        )
        // Only non-release builds send the pull request number, and only when it is not blank.
        if (buildRepository.isReleaseVersion().not()) {
            val headerValue = debugPreferences.pullRequestNumber()
            if (headerValue.isNotBlank()) {
                put("AlvoriaPrNumber", headerValue)
            }
        }
        authHeaderProvider.authHeaders().forEach { (name, value) -> put(name, value) }
    }
}

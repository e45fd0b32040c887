package com.alvoria.core_networking.interceptors

import com.alvoria.core_domain.domain.preferences.SystemPreferences
import okhttp3.Interceptor
import okhttp3.Response

class DomainInterceptor(
    private val systemPrefs: SystemPreferences,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val selectedSite = systemPrefs.selectedSite()

        val originalHttpUrl = originalRequest.url

        val authUrl = selectedSite?.authUrl.orEmpty().let { url ->
            when {
                url.startsWith("https://") -> url.removePrefix("https://")
                url.startsWith("http://") -> url.removePrefix("http://")
                else -> url
            }
        }

        // Only the host changes; scheme, port, path and query come from the original URL.
        val url2 = originalHttpUrl.newBuilder()
            .host(authUrl)
            .build()

        val newRequest = originalRequest.newBuilder()
            .url(url2)
            .build()

        return chain.proceed(newRequest)
    }
}

package com.alvoria.core_networking.interceptors

import com.alvoria.core_domain.domain.preferences.SystemPreferences
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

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

        // The host changes; path and query come from the original URL. A site URL that names its
        // scheme also gives the scheme and port (the same as the original's for an https site).
        val site = selectedSite?.authUrl?.toHttpUrlOrNull()
        val newUrl = if (site != null) {
            originalHttpUrl.newBuilder().scheme(site.scheme).host(site.host).port(site.port).build()
        } else if (authUrl.isEmpty()) {
            throw IOException("No site URL selected")
        } else {
            originalHttpUrl.newBuilder()
                .host(authUrl)
                .build()
        }

        val newRequest = originalRequest.newBuilder()
            .url(newUrl)
            .build()

        return chain.proceed(newRequest)
    }
}

/*
 * Checks successful responses for a non-empty identity cookie in their Set-Cookie headers and
 * saves its name=value part as a COOKIE token. Failed responses, and responses with a missing or
 * cleared cookie, leave the stored token as it is.
 */
package com.alvoria.core_networking.interceptors

import com.alvoria.core_networking.auth.AuthTokenRepository
import com.alvoria.core_networking.auth.AuthTokenType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response

class AlvoriaAuthInterceptor(private val tokenRepository: AuthTokenRepository) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val response = chain.proceed(chain.request())

        if (response.isSuccessful) {
            authCookie(response.headers.values("set-cookie"))?.let { authCookie ->
                if (authCookie.isNotBlank()) {
                    // The save runs in a GlobalScope IO coroutine, so the response is returned
                    // without waiting and the save may finish after the caller has it.
                    GlobalScope.launch(Dispatchers.IO) {
                        tokenRepository.saveToken(authCookie, AuthTokenType.COOKIE)
                    }
                }
            }
        }

        return response
    }

    /**
     * Takes the first matching header and skips one whose value is empty ("name=;"); for example
     * ".AspNetCore.Identity.MobileApp=abc; path=/" yields ".AspNetCore.Identity.MobileApp=abc".
     */
    private fun authCookie(values: List<String>) =
        values.firstOrNull {
            it.startsWith(".AspNetCore.Identity.MobileApp=") &&
                    !it.startsWith(".AspNetCore.Identity.MobileApp=;")
        }?.run {
            split(";").first()
        }
}

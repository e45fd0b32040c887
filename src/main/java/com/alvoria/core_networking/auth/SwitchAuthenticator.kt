package com.alvoria.core_networking.auth

import java.io.IOException
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 *
 * Adds authentication challenge as per https://square.github.io/okhttp/authentication/
 *
 * Retries the failed request with the headers returned by the challenge handler,
 * which refreshes the session when the parsed error shows an invalid session.
 */
class SwitchAuthenticator(private val challengeHandler: AuthChallengeHandler) : Authenticator {
    @Throws(IOException::class)
    override fun authenticate(route: Route?, response: Response): Request? {
        // We're trying to make sure we retry the auth flow synchronized and concurrent
        synchronized(this) {
            // Null or an empty map returns null, so OkHttp stops and hands the failed response to
            // the caller.
            return challengeHandler.handleAuthenticationChallenge(response)
                ?.takeIf { it.isNotEmpty() }
                ?.let { headers ->
                    val builder = response.request.newBuilder()

                    for (entry in headers.entries) {
                        // Remove before adding so the retry carries one value per header, not the
                        // stale token as well.
                        builder.removeHeader(entry.key)
                        builder.addHeader(entry.key, entry.value)
                    }
                    builder.build()
                }
        }
    }
}

package com.alvoria.core_networking.auth

import com.alvoria.core_domain.domain.model.LogoutReason
import com.alvoria.core_domain.domain.util.LogoutHandler
import com.alvoria.core_networking.dto.request.auth.ReqAuth
import com.alvoria.core_networking.dto.request.auth.ReqAuthTokens
import com.alvoria.core_networking.endpoints.AuthApi
import com.alvoria.core_networking.extensions.parseErrors
import com.alvoria.core_networking.util.ErrorsUtil
import java.io.IOException
import okhttp3.Response

/**
 * The basic auth handler can either:
 * - refresh the auth token and return the new auth headers
 * - log out when refreshing fails
 * - do nothing
 */
class AuthChallengeHandlerImpl(
    private val api: AuthApi,
    private val tokenRepository: AuthTokenRepository,
    private val authHeaderProvider: APIAuthHeaderProvider,
    private val logoutHandler: LogoutHandler,
) : AuthChallengeHandler {
    @Throws(IOException::class)
    override fun handleAuthenticationChallenge(response: Response): Map<String, String>? {
        // Check if this is an 'invalid session' error
        val error = response.parseErrors()
        if (!ErrorsUtil.doesSessionTokenNeedRefreshing(error)) {
            return null
        }

        // Find the auth token the request was made with,
        // falling back to the currently saved token.
        var requestToken =
            response.request.header("Authorization")
                ?: tokenRepository.token(AuthTokenType.ACCESS_TOKEN)
        // Strip the scheme so the raw token compares equal to the saved one, e.g. "Bearer abc"
        // becomes "abc".
        if (requestToken?.startsWith("Bearer ") == true) {
            requestToken = requestToken.removePrefix("Bearer ")
        }

        // We're trying to make sure we retry the auth flow synchronized and concurrent
        synchronized(this) {
            // Read only after taking the lock, so a token saved by a refresh on another thread is
            // seen here.
            val earliestSavedToken = tokenRepository.token(AuthTokenType.ACCESS_TOKEN)

            // Only handle requests that were sent with an auth header
            if (response.request.header("Authorization") != null) {
                // A different saved token means another caller already refreshed, so reuse it
                // instead of spending the refresh token again.
                if (earliestSavedToken != requestToken && earliestSavedToken != null && requestToken != null) {
                    // earliestToken != requestToken means,
                    // the request contains expired token and we have new
                    // so retry the request with the new token
                    return authHeaderProvider.authHeaders(earliestSavedToken)
                } else {
                    // The request was made with the current token,
                    // so ask for a new token
                    val refreshToken = tokenRepository.token(AuthTokenType.REFRESH) ?: ""
                    val email = tokenRepository.token(AuthTokenType.EMAIL) ?: ""
                    // An IOException from the refresh call is rethrown; any other exception is
                    // swallowed and ends in hard logout.
                    try {
                        // Sync call
                        val auth =
                            api.refresh(
                                ReqAuth(
                                    auth = ReqAuthTokens(email, null, refreshToken),
                                ),
                            ).execute().body()

                        val token = auth?.token
                        val refresh = auth?.refresh
                        // Both values must be non-empty; a null body or a half response falls
                        // through to logout.
                        if (!token.isNullOrEmpty() && !refresh.isNullOrEmpty()) {
                            tokenRepository.saveTokenSync(token, AuthTokenType.ACCESS_TOKEN)
                            tokenRepository.saveTokenSync(refresh, AuthTokenType.REFRESH)
                            return authHeaderProvider.authHeaders(token)
                        }
                        // empty token/refresh, will do hard logout
                    } catch (e: IOException) {
                        throw e
                    } catch (e: Exception) {
                        // ignore
                    }

                    // Null is still returned after logout, so the failed request is never retried.
                    logoutHandler.handleHardLogout(false, LogoutReason.SWITCH_AUTH_FAILED)
                }
            }

            // If no auth headers were sent within the original request,
            // do not retry.
            return null
        }
    }
}

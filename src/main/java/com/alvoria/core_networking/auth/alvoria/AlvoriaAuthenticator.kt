package com.alvoria.core_networking.auth.alvoria

import com.alvoria.core_domain.domain.model.LogoutReason
import com.alvoria.core_domain.domain.util.LogoutHandler
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 *
 * Adds authentication challenge as per https://square.github.io/okhttp/authentication/
 *
 * Logs the user out on a 401 response.
 */
class AlvoriaAuthenticator(val logoutHandler: LogoutHandler) : Authenticator {

    /**
     * Null on every path means OkHttp delivers the failed response unchanged.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        // Only a 401 triggers logout; any other code is just not retried.
        if (response.code == 401) {
            logoutHandler.handleHardLogout(false, LogoutReason.ALVORIA_AUTH_FAILED)
        }

        // Never retry the request
        return null
    }
}

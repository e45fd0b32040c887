package com.alvoria.core_networking.auth

import java.io.IOException
import okhttp3.Response

/**
 * Handles the auth challenge of a failed response.
 */
interface AuthChallengeHandler {

    /**
     * We want to handle the case of [doesSessionTokenNeedRefreshing] returning true in the response,
     * and optionally refresh the token and add it to the appropriate places.
     *
     * Returning a nonempty map means the caller can retry the failed request, usually by adding those headers.
     * Returning null or an empty map means no further calls should be made.
     */
    @Throws(IOException::class)
    fun handleAuthenticationChallenge(response: Response): Map<String, String>?
}

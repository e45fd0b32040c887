package com.alvoria.core_networking.auth

import okhttp3.Response

/**
 * Handles outcomes of an [AuthChallengeHandler].
 */
interface AuthChallengeErrorHandler {

    /**
     * Handle a response obtained when refreshing auth fails.
     */
    fun refreshAuthFailed(response: Response)
}

/*
 * Requests a password reset email for the given address and turns the HTTP outcome into a Result,
 * so callers never receive a thrown exception.
 */
package com.alvoria.user_data.repository

import com.alvoria.core_networking.dto.request.email.ReqPasswordReset
import com.alvoria.core_networking.endpoints.PasswordApi
import com.alvoria.core_networking.util.NetworkResponseHelper
import com.alvoria.user_domain.repository.PasswordResetRepository

internal class PasswordResetRepositoryImpl(
    private val api: PasswordApi,
) : PasswordResetRepository {

    override suspend fun resetPassword(email: String) = try {
        val res = api.resetPassword(ReqPasswordReset(email))
        // Success carries an empty string, while a non-successful response becomes a failure built
        // by NetworkResponseHelper.
        if (res.isSuccessful) Result.success("") else Result.failure(NetworkResponseHelper.exception(res))
    } catch (e: Exception) {
        // Any thrown Exception, such as a network error from the call, is returned as a failure.
        Result.failure(e)
    }
}

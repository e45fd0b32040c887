/*
 * Sends a forgot-password request for an email and turns the outcome into a Result: Unit on a
 * successful status, a NetworkResponseHelper failure otherwise, and any thrown exception as a
 * failure.
 */
package com.alvoria.alvoria_user_data.repository

import com.alvoria.alvoria_user_domain.repository.PasswordResetRepository
import com.alvoria.core_networking.dto.request.alvoria.register.ReqForgotPassword
import com.alvoria.core_networking.endpoints.alvoria.AlvoriaAccountApi
import com.alvoria.core_networking.util.NetworkResponseHelper

class PasswordResetRepositoryImpl(
    private val api: AlvoriaAccountApi,
) : PasswordResetRepository {

    override suspend fun resetPassword(
        email: String,
    ): Result<Unit> {
        return try {
            val request = ReqForgotPassword(
                email = email,
                product = 2,
            )
            val response = api.forgotPassword(request)
            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                Result.failure(NetworkResponseHelper.exception(response))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}

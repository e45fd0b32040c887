/*
 * Asks the two-factor API to send a code and wraps the outcome in a Result. A successful HTTP
 * response gives success, and any other response gives a failure carrying an exception built by
 * NetworkResponseHelper. Any thrown exception also becomes a failure.
 */
package com.alvoria.alvoria_user_data.repository

import com.alvoria.alvoria_user_domain.repository.TwoFactorAuthRepository
import com.alvoria.core_networking.endpoints.alvoria.TwoFactorAuthApi
import com.alvoria.core_networking.util.NetworkResponseHelper

class TwoFactorAuthRepositoryImpl(
    private val api: TwoFactorAuthApi,
) : TwoFactorAuthRepository {
    override suspend fun sendTwoFactorAuthCode(): Result<Unit> {
        return try {
            val response = api.sendTwoFactorAuthCode()

            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                Result.failure(NetworkResponseHelper.exception(response))
            }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }
}

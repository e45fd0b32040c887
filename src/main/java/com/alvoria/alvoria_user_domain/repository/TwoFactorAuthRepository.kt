package com.alvoria.alvoria_user_domain.repository

/**
 * Takes no arguments, so the recipient comes from state behind this interface.
 */
interface TwoFactorAuthRepository {

    /**
     * Sends a two factor auth code to the user
     */
    suspend fun sendTwoFactorAuthCode(): Result<Unit>
}

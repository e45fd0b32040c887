/*
 * Declares checking, deregistering and registering a token; only registration reports its outcome
 * through a Result.
 */
package com.alvoria.alvoria_user_domain.repository

interface NotificationRegistrationRepository {
    fun checkToken()

    suspend fun deregisterToken()

    suspend fun registerToken(token: String): Result<Unit>
}

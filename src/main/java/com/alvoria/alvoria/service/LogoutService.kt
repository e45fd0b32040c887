/*
 * Groups logout work, which here is deregistering the push notification token.
 */
package com.alvoria.alvoria.service

import com.alvoria.alvoria_user_domain.repository.NotificationRegistrationRepository
import javax.inject.Inject

/**
 * Service that contains the logout related tasks
 */
class LogoutService @Inject constructor(
    private val notificationRegistrationRepository: NotificationRegistrationRepository,
) {
    /**
     * Suspends until deregistration ends; repository exceptions reach the caller.
     */
    suspend fun logout() {
        notificationRegistrationRepository.deregisterToken()
    }
}

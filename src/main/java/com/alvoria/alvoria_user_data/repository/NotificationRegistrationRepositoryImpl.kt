/*
 * Registers this device for push notifications under an installation id kept in user preferences.
 * checkToken fetches the Firebase Messaging token and, on success, runs registerToken on the IO
 * dispatcher in GlobalScope. registerToken sends the id with the token, and deregisterToken sends
 * the stored id for removal.
 */
package com.alvoria.alvoria_user_data.repository

import com.alvoria.alvoria_user_domain.repository.NotificationRegistrationRepository
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.core_networking.dto.request.alvoria.notification.ReqRegisterPushNotifications
import com.alvoria.core_networking.endpoints.alvoria.NotificationsApi
import com.alvoria.core_networking.util.NetworkResponseHelper
import com.google.firebase.messaging.FirebaseMessaging
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NotificationRegistrationRepositoryImpl(
    private val userPreferences: UserPreferences,
    private val api: NotificationsApi,
) : NotificationRegistrationRepository {

    override fun checkToken() {
        // Failed token fetches are dropped, and the Result of the launched registration is
        // discarded.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val tk = task.result
                GlobalScope.launch(Dispatchers.IO) {
                    registerToken(tk)
                }
            }
        }
    }

    override suspend fun registerToken(token: String): Result<Unit> {
        // A null or blank stored id counts as missing, so the first registration saves a new
        // random UUID that later calls reuse.
        var installationId = userPreferences.notificationInstallationId() ?: ""
        if (installationId.isBlank()) {
            installationId = UUID.randomUUID().toString()
            userPreferences.setNotificationInstallationId(installationId)
        }

        // Non-success responses and thrown exceptions both come back as Result.failure instead of
        // propagating.
        return try {
            val response = api.registerForNotifications(
                ReqRegisterPushNotifications(
                    installationId = installationId,
                    platform = "fcm",
                    pushChannel = token
                )
            )

            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                Result.failure(NetworkResponseHelper.exception(response))
            }
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }

    override suspend fun deregisterToken() {
        val installationId = userPreferences.notificationInstallationId()
        // With no stored id there is nothing to send, so no request is made.
        if (installationId.isNullOrBlank()) return

        try {
            api.deregisterFromNotifications(installationId)
        } catch (_: Exception) {
            // Deregistration failures are ignored.
        }
    }
}

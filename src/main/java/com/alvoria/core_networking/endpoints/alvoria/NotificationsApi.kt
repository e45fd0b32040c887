/*
 * Registers a push installation by PUT and removes it by DELETE on its id; neither call returns a
 * body.
 */
package com.alvoria.core_networking.endpoints.alvoria

import com.alvoria.core_networking.dto.request.alvoria.notification.ReqRegisterPushNotifications
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.Path

interface NotificationsApi {

    @PUT("api/notification/push/installation")
    suspend fun registerForNotifications(
        @Body installationRequest: ReqRegisterPushNotifications
    ): Response<Void>

    /**
     * Retrofit URL-encodes this String segment, so a slash in installationId becomes %2F rather
     * than a new segment.
     */
    @DELETE("api/notification/push/installation/{installation_id}")
    suspend fun deregisterFromNotifications(
        @Path("installation_id") installationId: String
    ): Response<Void>

}

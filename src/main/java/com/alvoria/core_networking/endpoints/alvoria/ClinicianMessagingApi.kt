/*
 * Declares the clinician messaging calls: listing user groups and unread summaries per workspace,
 * creating a conversation with a practice, sending messages, and uploading and downloading
 * attachments. Most calls are scoped by an organisation id sent either as a path segment or as the
 * organisationId query parameter.
 */
package com.alvoria.core_networking.endpoints.alvoria

import com.alvoria.core_networking.dto.request.alvoria.clinician_messaging.ReqMessageConversation
import com.alvoria.core_networking.dto.request.alvoria.clinician_messaging.ReqMessagePractice
import com.alvoria.core_networking.dto.response.alvoria.clinician_messaging.RspAttachment
import com.alvoria.core_networking.dto.response.alvoria.clinician_messaging.RspClinicianConversationUnreadSummaries
import com.alvoria.core_networking.dto.response.alvoria.clinician_messaging.RspGpConversation
import com.alvoria.core_networking.dto.response.alvoria.clinician_messaging.RspGpMessageParent
import com.alvoria.core_networking.dto.response.alvoria.clinician_messaging.RspGpUserGroups
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ClinicianMessagingApi {
    /**
     * The Kotlin parameter is named workspaceId but fills the {organisationId} placeholder; only
     * the annotation name has to match the template.
     */
    @GET("api/clinicianmessaging/workspaces/{organisationId}/user-groups")
    suspend fun userGroups(
        @Path("organisationId") workspaceId: Long
    ): Response<RspGpUserGroups>

    @POST("api/clinicianmessaging/MessagePractice")
    suspend fun createGpConversation(
        @Body request: ReqMessagePractice
    ): Response<RspGpConversation>

    @POST("api/clinicianmessaging/conversation/send")
    suspend fun messagePractice(
        @Body request: ReqMessageConversation
    ): Response<RspGpMessageParent>

    /**
     * The RequestBody is sent as given, bypassing the converter, so its own media type becomes the
     * Content-Type; callers that omit source send source=LocalFile.
     */
    @POST("api/clinicianmessaging/attachments")
    suspend fun uploadAttachment(
        @Body file: RequestBody,
        @Query("organisationId") organisationId: Long,
        @Query("source") source: String = "LocalFile"
    ): Response<RspAttachment>

    @GET("api/clinicianmessaging/conversation/{id}")
    suspend fun conversation(
        @Path("id") conversationId: String,
        @Query("organisationId") organisationId: Long
    ): Response<RspGpConversation>

    @GET("api/clinicianmessaging/workspaces/{organisationId}/unread-summary")
    suspend fun unreadSummaries(
        @Path("organisationId") workspaceId: Long
    ): Response<RspClinicianConversationUnreadSummaries>

    @GET("api/clinicianmessaging/conversation/{conversationUrlId}/attachment/{attachmentId}/{fileName}")
    suspend fun downloadAttachment(
        @Path("conversationUrlId", encoded = true) conversationUrlId: String,
        @Path("attachmentId", encoded = true) attachmentId: Long,
        @Path("fileName", encoded = true) fileName: String,
        @Query("organisationId") organisationId: Long
    ): Response<ResponseBody>
}

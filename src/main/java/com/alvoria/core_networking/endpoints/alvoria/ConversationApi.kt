/*
 * Fetches a workspace's unread tickets and initial summary details, each by a GET whose
 * workspaceId is sent as the organisationId query parameter.
 */
package com.alvoria.core_networking.endpoints.alvoria

import com.alvoria.core_networking.dto.response.alvoria.conversation.RspUnreadTickets
import com.alvoria.core_networking.dto.response.alvoria.conversation.RspUserGroups
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ConversationApi {
    @GET("api/conversation/web/unreadtickets")
    suspend fun unreadTickets(
        @Query("organisationId") workspaceId: Long,
    ): Response<RspUnreadTickets>

    @GET("api/conversation/web/initialsummarydetails")
    suspend fun initialSummaryDetails(
        @Query("organisationId") workspaceId: Long,
    ): Response<RspUserGroups>
}

package com.alvoria.unread_counts_data.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.alvoria.alvoria_user_domain.model.user.UserOrganisation
import com.alvoria.core_networking.endpoints.alvoria.ClinicianMessagingApi
import com.alvoria.core_networking.endpoints.alvoria.ConversationApi
import com.alvoria.core_networking.util.NetworkResponseHelper
import com.alvoria.core_storage.dao.alvoria.messaging.UnreadMessageDao
import com.alvoria.core_storage.entity.alvoria.messaging.UnreadMessageEntity
import com.alvoria.unread_counts_data.mapper.toEntities
import com.alvoria.unread_counts_data.mapper.toUnreadMessage
import com.alvoria.unread_counts_data.mapper.unreadTicketEntity
import com.alvoria.unread_counts_domain.model.UnreadCounts
import com.alvoria.unread_counts_domain.model.UnreadMessage
import com.alvoria.unread_counts_domain.repository.UnreadCountPollRepository
import com.alvoria.unread_counts_domain.repository.UnreadCountRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Unread inbox tickets and unread clinician conversation items of each workspace, kept in the
 * unread_message table. A row keeps its notified flag for as long as the server reports it unread.
 */
internal class UnreadCountRepositoryImpl(
    private val conversationApi: ConversationApi,
    private val clinicianMessagingApi: ClinicianMessagingApi,
    private val dao: UnreadMessageDao,
    private val pollRepository: UnreadCountPollRepository,
) : UnreadCountRepository {

    /**
     * The viewed conversation's rows are removed at once, then the poll restarts so the counts are
     * fetched again from the server.
     */
    override fun restartUnreadCountPollForViewedConversationId(
        conversationId: String,
        userId: String,
        context: Context,
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            dao.unreadMessages(userId)
                .filter { it.conversationId == conversationId }
                .groupBy { it.type }
                .forEach { (type, rows) -> dao.deleteMessages(rows.map { it.id }, type) }
            pollRepository.startUnreadCountPoll(context, true)
        }
    }

    override fun unreadMessageLive(): LiveData<List<UnreadMessage?>> =
        dao.unreadMessagesLive().map { list -> list.map { it.toUnreadMessage() } }

    override suspend fun updateUnreadMessages(
        workspaces: List<UserOrganisation>,
        userId: String,
    ): Result<UnreadCounts> = try {
        val unread = workspaces.flatMap { workspace -> fetchUnread(workspace.id, userId) }
        val stored = dao.unreadMessages(userId)
        val notifiedKeys = stored.filter { it.notified }.map { it.key() }.toSet()
        val unreadKeys = unread.map { it.key() }.toSet()
        // Rows the server no longer reports are read now.
        stored.filter { it.key() !in unreadKeys }
            .groupBy { it.type }
            .forEach { (type, rows) -> dao.deleteMessages(rows.map { it.id }, type) }
        val rows = unread.map { it.copy(notified = it.key() in notifiedKeys) }
        dao.insert(*rows.toTypedArray())
        Result.success(
            UnreadCounts(
                total = rows.size,
                unnotified = rows.filter { !it.notified }.map { it.toUnreadMessage() },
            )
        )
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun markMessagesAsNotified(ids: List<String>) {
        dao.setMessagesAsNotified(ids)
    }

    private suspend fun fetchUnread(workspaceId: Long, userId: String): List<UnreadMessageEntity> {
        val tickets = conversationApi.unreadTickets(workspaceId)
        if (!tickets.isSuccessful) throw NetworkResponseHelper.exception(tickets)
        val summaries = clinicianMessagingApi.unreadSummaries(workspaceId)
        if (!summaries.isSuccessful) throw NetworkResponseHelper.exception(summaries)
        return tickets.body()?.unreadTicketIds.orEmpty().map { unreadTicketEntity(it, workspaceId, userId) } +
            summaries.body()?.unreadSummaries.orEmpty().flatMap { it.toEntities(workspaceId, userId) }
    }

    // The table's primary key.
    private fun UnreadMessageEntity.key() = listOf(id, workspaceId, conversationId, type)
}

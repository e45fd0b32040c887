/*
 * Keeps a local cache of a hospital's email entries in step with a remote API and hands them out
 * as domain Email objects. Reads come from the DAO only. fetchAndCacheEmails walks the paginated
 * list and then either replaces or merges the cached rows. Create, edit and delete call the API
 * first and touch the DAO only after a successful response. saveRecentItem keeps a separate usage
 * record per email in the recent-items table, written on a background coroutine.
 */
package com.alvoria.email_data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.alvoria.core_networking.dto.headers.PaginationLinkHeaders
import com.alvoria.core_networking.dto.headers.PaginationLinkPosition
import com.alvoria.core_networking.dto.request.email.ReqEmail
import com.alvoria.core_networking.endpoints.EmailApi
import com.alvoria.core_networking.util.NetworkResponseHelper
import com.alvoria.core_storage.dao.directory.EmailDao
import com.alvoria.core_storage.dao.recent.RecentItemDao
import com.alvoria.core_storage.entity.directory.EmailEntity
import com.alvoria.core_storage.entity.recent.RecentItemDataEntity
import com.alvoria.email_data.mapper.toEmail
import com.alvoria.email_data.mapper.toEntity
import com.alvoria.email_domain.model.Email
import com.alvoria.email_domain.repository.EmailRepository
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EmailRepositoryImpl(
    private val dao: EmailDao, private val recentItemDao: RecentItemDao,
    private val api: EmailApi
) : EmailRepository {

    override fun cachedEmailsLive(hospitalId: Long): LiveData<List<Email>> {
        // The LiveData transformation converts every list the DAO emits, so observers always
        // receive domain objects.
        return dao.emailsLive(hospitalId).map { emails -> emails.map { it.toEmail() } }
    }

    override suspend fun cachedEmails(hospitalId: Long): List<Email> {
        return dao.emails(hospitalId).map { it.toEmail() }
    }

    override suspend fun fetchAndCacheEmails(hospitalId: Long): Result<List<Email>> {
        return try {
            val cachedEmailEntities = mutableListOf<EmailEntity>()
            var next: String? = null
            var hasFailedResponse = false
            // The first request asks for page 1 with 50 entries; each later request uses the NEXT
            // link from the previous response as given. The loop stops once a response has no NEXT
            // link. A failed response is still read for headers and body, so its entries, if any,
            // are kept.
            do {
                val response = if (next == null) {
                    api.emails(hospitalId = hospitalId, page = 1, pageSize = 50)
                } else api.emails(next)
                val paginationLinkHeaders = PaginationLinkHeaders(response.headers())
                next = paginationLinkHeaders.links[PaginationLinkPosition.NEXT]
                // A null body adds nothing, and DTOs whose toEntity returns null are dropped.
                val emailEntities = response.body()?.data?.mapNotNull { it.toEntity() }
                cachedEmailEntities.addAll(emailEntities ?: emptyList())
                if (!response.isSuccessful) hasFailedResponse = true
            } while (next !== null)

            // A generic failure is returned only when some page failed and no entries were
            // collected. If every page succeeded but held no entries, the empty list still goes to
            // insertAndDeleteMissing.
            if (hasFailedResponse && cachedEmailEntities.isEmpty())
                return Result.failure(Exception())

            // After a failed page the list is incomplete, so nothing cached is deleted
            if (hasFailedResponse) {
                dao.insert(*cachedEmailEntities.toTypedArray())
            } else {
                // Only a run with no failed page passes its list as the complete set for this
                // hospital.
                dao.insertAndDeleteMissing(hospitalId, cachedEmailEntities)
            }

            // The result is read back from the DAO, so it also includes cached rows that were kept
            // after a partial failure.
            return Result.success(dao.emails(hospitalId).map { it.toEmail() })
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }

    override fun email(id: Long): Email? {
        return dao.emailSync(id)?.toEmail()
    }

    override suspend fun createEmail(
        hospitalId: Long,
        name: String,
        value: String
    ): Result<Email> {
        return try {
            val response = api.createEmail(ReqEmail(name, value), hospitalId)
            val cachedEmail = response.body()?.data?.toEmail()
            // The cache is written only when the status is successful and the body mapped to an
            // Email.
            if (cachedEmail == null || !response.isSuccessful) {
                return Result.failure(NetworkResponseHelper.exception(response))
            }
            dao.insert(cachedEmail.toEntity())
            return Result.success(cachedEmail)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }

    override suspend fun editEmail(
        hospitalId: Long,
        emailId: Long,
        name: String,
        value: String
    ): Result<Email> {
        return try {
            val response = api.updateEmail(
                hospitalId = hospitalId,
                emailId = emailId,
                request = ReqEmail(title = name, value = value)
            )
            val cachedEmail = response.body()?.data?.toEmail()
            if (cachedEmail == null || !response.isSuccessful) {
                return Result.failure(NetworkResponseHelper.exception(response))
            }
            dao.insert(cachedEmail.toEntity())
            return Result.success(cachedEmail)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }

    override suspend fun deleteEmail(emailId: Long, hospitalId: Long): Result<Any> {
        return try {
            val response = api.deleteEmail(hospitalId = hospitalId, emailId = emailId)
            return if (!response.isSuccessful) {
                Result.failure(NetworkResponseHelper.exception(response))
            } else {
                // The local row is removed only after the server confirms the delete.
                dao.delete(emailId)
                Result.success("")
            }
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }

    override fun saveRecentItem(emailId: Long, hospitalId: Long, recentItemType: Int) {
        // Fire-and-forget on the IO dispatcher: the method returns before the write happens, and
        // callers can't observe completion or errors.
        GlobalScope.launch(Dispatchers.IO) {
            val user = recentItemDao.item(emailId, recentItemType, "")
            // An existing record gets a fresh updatedAt and its count raised by one before being
            // re-inserted. A new record starts at count 0, so the second call for the same email
            // leaves count at 1.
            if (user != null) {
                user.updatedAt = Date()
                user.count++
                recentItemDao.insert(user)
            } else {
                recentItemDao.insert(
                    RecentItemDataEntity(
                        "", emailId, Date(), Date(), recentItemType, "", hospitalId, 0
                    )
                )
            }
        }
    }
}

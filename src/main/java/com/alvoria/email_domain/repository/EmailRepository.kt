package com.alvoria.email_domain.repository

import androidx.lifecycle.LiveData
import com.alvoria.email_domain.model.Email

// TODO- Un jank this interface so it is not mixing cache and api calls in one repository
interface EmailRepository {
    suspend fun fetchAndCacheEmails(hospitalId: Long): Result<List<Email>>
    suspend fun cachedEmails(hospitalId: Long): List<Email>
    /**
     * This LiveData variant lets callers observe the cache, whereas cachedEmails returns a single
     * snapshot.
     */
    fun cachedEmailsLive(hospitalId: Long): LiveData<List<Email>>


    suspend fun createEmail(
        hospitalId: Long,
        name: String,
        value: String
    ): Result<Email>

    suspend fun editEmail(
        hospitalId: Long,
        emailId: Long,
        name: String,
        value: String
    ): Result<Email>

    /**
     * The arguments go emailId first and then hospitalId, unlike createEmail and editEmail.
     * Swapping the two Longs still compiles.
     */
    suspend fun deleteEmail(emailId: Long, hospitalId: Long): Result<Any>

    fun saveRecentItem(emailId: Long, hospitalId: Long, recentItemType: Int)
    fun email(id: Long): Email?
}

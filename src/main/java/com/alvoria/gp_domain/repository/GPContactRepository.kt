package com.alvoria.gp_domain.repository

import com.alvoria.gp_domain.model.GPContact
import com.alvoria.gp_domain.model.GPContactPagingResult
import com.alvoria.gp_domain.model.GPPracticeInformation

/**
 * Encapsulates access to GPContact
 */
interface GPContactRepository {
    /**
     * Returns a GPContact record with this [odsCode]
     */
    suspend fun gpContact(odsCode: String): Result<GPContact>

    /**
     * Returns a paged result of GPContact items by searching near this [longitude] & [latitude]
     * and matching [searchQuery]
     */
    suspend fun gpContacts(
        longitude: Double?,
        latitude: Double?,
        searchQuery: String?
    ): Result<GPContactPagingResult>

    /**
     * Returns a paged result of GPContact items by using the API [url]
     */
    suspend fun gpContacts(url: String): Result<GPContactPagingResult>

    /**
     * Returns GP practice's availability
     */
    suspend fun practiceAvailability(id: Long, organisationId: Long): Result<GPPracticeInformation>

    /**
     * Same availability lookup as the id-based overload, but keyed by the practice's ODS code, as
     * gpContact is. Failures are reported in the returned Result.
     */
    suspend fun practiceAvailability(odsCode: String, organisationId: Long): Result<GPPracticeInformation>

    /**
     * Saves [gpContact] item to recents list
     */
    fun saveRecentItem(gpContact: GPContact, hospitalId: Long, recentItemType: Int)
}

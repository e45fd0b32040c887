/*
 * Passes excluded numbers between callers through an in-memory map keyed by id, and caching the
 * same id again replaces the earlier entry.
 */
package com.alvoria.admin_data.repository

import com.alvoria.admin_domain.repository.EditAdminRepository
import com.alvoria.number_domain.model.ExcludedNumber

class EditAdminRepositoryImpl : EditAdminRepository {
    private val excludedNumbers = mutableMapOf<Long, ExcludedNumber>()
    override fun cacheInMemory(number: ExcludedNumber) {
        excludedNumbers[number.id] = number
    }

    /**
     * Returns null for an unknown id and for any id that has already been read once.
     */
    override fun number(id: Long): ExcludedNumber? {
        val excludedNumber = excludedNumbers[id]
        // treat this as a read-once query
        excludedNumbers.remove(id)
        return excludedNumber
    }
}

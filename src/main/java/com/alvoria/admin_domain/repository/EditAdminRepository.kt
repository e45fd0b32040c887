/*
 * Caches ExcludedNumber objects in memory; lookup by id may return null.
 */
package com.alvoria.admin_domain.repository

import com.alvoria.number_domain.model.ExcludedNumber

interface EditAdminRepository {
    fun cacheInMemory(number: ExcludedNumber)

    fun number(id: Long): ExcludedNumber?
}

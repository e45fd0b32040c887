/*
 * Defines id lookup and in-memory staging for directory numbers and emails.
 */
package com.alvoria.directory_domain.repository

import com.alvoria.email_domain.model.Email
import com.alvoria.number_domain.model.HospitalNumber

interface EditDirectoryRepository {
    fun number(id: Long): HospitalNumber?
    fun cacheInMemory(number: HospitalNumber)

    fun email(id: Long): Email?
    fun cacheInMemory(email: Email)
}

/*
 * Looks up numbers and emails by id: it rejects non-positive ids, then returns any value staged
 * with cacheInMemory, and only then asks the backing repository. The two maps are keyed by id and
 * nothing here clears them.
 */
package com.alvoria.directory_data.repository

import com.alvoria.directory_domain.repository.EditDirectoryRepository
import com.alvoria.email_domain.model.Email
import com.alvoria.email_domain.repository.EmailRepository
import com.alvoria.number_domain.model.HospitalNumber
import com.alvoria.number_domain.repository.HospitalNumberRepository

class EditDirectoryRepositoryImpl(
    private val numberRepository: HospitalNumberRepository,
    private val emailRepository: EmailRepository
) : EditDirectoryRepository {
    private val inMemoryNumberCache: MutableMap<Long, HospitalNumber> =
        mutableMapOf()
    private val inMemoryEmailCache: MutableMap<Long, Email> =
        mutableMapOf()

    override fun number(id: Long): HospitalNumber? {

        // Non-positive ids, such as 0 or -3, return null without consulting the cache or the
        // repository.
        if (id <= 0) {
            return null
        }

        // A staged entry shadows the repository's value for the same id.
        inMemoryNumberCache[id]?.let { return it }

        return numberRepository.number(id)
    }

    override fun cacheInMemory(number: HospitalNumber) {
        // The last call for an id replaces any earlier entry.
        inMemoryNumberCache[number.id] = number
    }

    override fun email(id: Long): Email? {

        if (id <= 0) {
            return null
        }

        inMemoryEmailCache[id]?.let { return it }

        return emailRepository.email(id)
    }

    override fun cacheInMemory(email: Email) {
        inMemoryEmailCache[email.id] = email
    }
}

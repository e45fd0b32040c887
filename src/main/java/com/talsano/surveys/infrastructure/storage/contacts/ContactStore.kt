/*
 * Declares a storage contract for saving a respondent verification time, for adding, removing and
 * listing contact actions, and for clearing user data.
 */
package com.talsano.surveys.infrastructure.storage.contacts

import com.talsano.surveys.entities.models.ContactAction

interface ContactStore {
    fun clearUserData()

    fun saveRespondentVerificationTime(timeMs: Long)

    fun saveContactAction(action: ContactAction)

    fun removeContactAction(action: ContactAction)

    fun loadContactActions(): List<ContactAction>
}

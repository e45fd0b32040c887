/*
 * Keeps clinician messages paired with their image bytes in an in-memory map keyed by message id,
 * so callers can cache, look up, remove one entry or clear all of them.
 */
package com.alvoria.contact_gp_data.repository

import com.alvoria.clinician_messaging_domain.model.ClinicianMessage
import com.alvoria.contact_gp_domain.repository.ContactGpRepository

internal class ContactGpRepositoryImpl :
    ContactGpRepository {

    /**
     * Caching again under an existing message id replaces the earlier pair, and looking up an
     * unknown id returns null.
     */
    private val imageCache: MutableMap<String, Pair<ClinicianMessage, ByteArray>> =
        mutableMapOf()

    override fun cacheClinicianMessage(message: ClinicianMessage, image: ByteArray) {
        imageCache[message.id] = Pair(message, image)
    }

    override fun clinicianMessageImage(id: String): Pair<ClinicianMessage, ByteArray>? {
        return imageCache[id]
    }

    override fun removeImage(messageId: String) {
        imageCache.remove(messageId)
    }

    override fun clear() {
        imageCache.clear()
    }
}

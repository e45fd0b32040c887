/*
 * Contract for caching a clinician message with its image bytes, fetched by message ID as a
 * nullable pair.
 */
package com.alvoria.contact_gp_domain.repository

import com.alvoria.clinician_messaging_domain.model.ClinicianMessage

interface ContactGpRepository {
    fun cacheClinicianMessage(message: ClinicianMessage, image: ByteArray)
    fun clinicianMessageImage(id: String): Pair<ClinicianMessage, ByteArray>?
    fun clear()
    fun removeImage(messageId: String)
}

/*
 * Holds a conversation's numeric id together with its URL and local string identifiers.
 */
package com.alvoria.clinician_messaging_domain.model

data class GpConversationLite(val id: Long, val urlId: String, val localId: String)

/*
 * Holds an attachment's numeric id and the name shown for it.
 */
package com.alvoria.messaging_domain

data class Attachment(
    val id: Long,
    val displayName: String
)

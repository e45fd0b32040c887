/*
 * Serializable data class carrying one Email, which must itself have a serializer.
 */
package com.alvoria.directory_presentation.navigation

import com.alvoria.email_domain.model.Email
import kotlinx.serialization.Serializable

@Serializable
data class EditEmailRoute(
    val email: Email
)

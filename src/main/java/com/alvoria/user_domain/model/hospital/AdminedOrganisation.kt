package com.alvoria.user_domain.model.hospital

/**
 * An organisation the user administers, stored as id and name.
 */
data class AdminedOrganisation(
    val id: String,
    val name: String,
)

/*
 * Three independent access flags; nothing here makes adminable imply editable or readable.
 */
package com.alvoria.user_domain.model.hospital

data class HospitalPermissions(
    val readable: Boolean,
    val editable: Boolean,
    val adminable: Boolean,
)

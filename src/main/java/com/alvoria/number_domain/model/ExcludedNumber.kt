/*
 * One excluded phone number, with its display name and owning hospital id.
 */
package com.alvoria.number_domain.model

data class ExcludedNumber(
    val id: Long,
    val number: String,
    val hospitalId: Long,
    val name: String
)

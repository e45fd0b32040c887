/*
 * Carries pagination links and a total count; every field is non-nullable.
 */
package com.alvoria.core_networking.dto.response.headers

data class PaginationHeaders(
    val first: String,
    val last: String,
    val next: String,
    val previous: String,
    val total: Int,
)

package com.alvoria.core_networking.dto.headers

/**
 * Each field is null when its header is absent or not an integer.
 */
data class PaginationHeaders(
    /**
     * Value of the X-pages header
     */
    val totalPages: Int?,
    /**
     * Value of the X-total header
     */
    val total: Int?,
    /**
     * Value of the X-page header
     */
    val currentPage: Int?,
)

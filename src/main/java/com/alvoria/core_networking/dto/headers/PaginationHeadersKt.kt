/*
 * Parses the X-pages, X-total and X-page headers into PaginationHeaders; absent or non-integer
 * values become null.
 */
package com.alvoria.core_networking.dto.headers

import okhttp3.Headers

fun Headers.toPaginationHeaders(): PaginationHeaders {
    return PaginationHeaders(
        totalPages = this["X-pages"]?.toIntOrNull(),
        total = this["X-total"]?.toIntOrNull(),
        currentPage = this["X-page"]?.toIntOrNull(),
    )
}

/*
 * Turns an OkHttp response's Link and X-total headers into PaginationHeaders. Each comma-separated
 * Link entry of the form <url>; rel is kept only when its rel part matches a
 * PaginationLinkPosition. A later entry for the same position overwrites an earlier one, and any
 * position with no link becomes an empty string.
 */
package com.alvoria.core_networking.mapper

import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_networking.dto.response.headers.PaginationHeaders
import com.alvoria.core_networking.dto.response.headers.PaginationLinkPosition
import okhttp3.Headers

fun Headers.paginationHeaders(): PaginationHeaders {

    val linkHeader = this["Link"]
    val totalHeader = this["X-total"]

    val linkMap = mutableMapOf<PaginationLinkPosition, String>()
    linkHeader?.split(",")?.forEach {
        val linkArr = it.split(";")
        // Entries with more or fewer than one ';' (for example, extra parameters) are skipped, and
        // a missing or non-numeric X-total becomes zero.
        if (linkArr.size != 2) return@forEach
        if (PaginationLinkPosition.getByValue(linkArr[1].trim()) == null) return@forEach

        val position = PaginationLinkPosition.getByValue(linkArr[1].trim())
        val link = linkArr[0].trim().replace("<", "").replace(">", "")
        position?.let { pos -> linkMap[pos] = link }
    }

    return PaginationHeaders(
        linkMap[PaginationLinkPosition.FIRST] ?: "",
        linkMap[PaginationLinkPosition.LAST] ?: "",
        linkMap[PaginationLinkPosition.NEXT] ?: "",
        linkMap[PaginationLinkPosition.PREVIOUS] ?: "",
        totalHeader?.toIntOrNull().orZero()
    )
}

/*
 * One page of excluded numbers plus a nullable link to the next page.
 */
package com.alvoria.number_domain.model

data class ExcludedNumberPagingResult(
    val numbers: List<ExcludedNumber>,
    val nextUrl: String?
)

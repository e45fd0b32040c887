/*
 * One page of GP contacts together with a nullable URL for the next page.
 */
package com.alvoria.gp_domain.model

data class GPContactPagingResult(
    val contacts: List<GPContact>,
    val nextUrl: String?,
)

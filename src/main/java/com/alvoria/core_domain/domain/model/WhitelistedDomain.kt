/*
 * Pairs a domain string with a flag allowing its subdomains.
 */
package com.alvoria.core_domain.domain.model

data class WhitelistedDomain(
    val domain: String,
    val allowSubdomains: Boolean,
)

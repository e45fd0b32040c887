package com.alvoria.core_storage.entity.config

/**
 * Data class equality covers both fields, so equal domains with different allowSubdomains are
 * unequal.
 */
data class WhitelistedDomainEntity(
    val domain: String,
    val allowSubdomains: Boolean
) {
    companion object {
        const val TABLE_NAME = "whitelisted_domain"
    }
}

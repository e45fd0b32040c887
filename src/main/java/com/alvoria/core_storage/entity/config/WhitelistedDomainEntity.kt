/*
 * Room table keyed by the domain string, so each domain appears once, with a per-domain
 * allowSubdomains flag.
 */
package com.alvoria.core_storage.entity.config

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = WhitelistedDomainEntity.TABLE_NAME)
data class WhitelistedDomainEntity(
    @PrimaryKey val domain: String,
    val allowSubdomains: Boolean
) {
    companion object {
        const val TABLE_NAME = "whitelisted_domain"
    }
}

/*
 * Converts whitelisted domains among the network, domain and storage forms. Only the network form
 * can hold nulls, so only that conversion can fail or apply a default; the entity conversions copy
 * both fields unchanged.
 */
package com.alvoria.config_data.mapper

import com.alvoria.core_domain.domain.extensions.orTrue
import com.alvoria.core_domain.domain.model.WhitelistedDomain
import com.alvoria.core_networking.dto.response.config.RspConfigWhitelistedDomain
import com.alvoria.core_storage.entity.config.WhitelistedDomainEntity

internal fun RspConfigWhitelistedDomain.toWhitelistedDomain() :WhitelistedDomain? {
    return WhitelistedDomain(
        domain = domain ?: return null,
        allowSubdomains = allowSubDomains.orTrue()
    )
}

internal fun WhitelistedDomain.toEntity() = WhitelistedDomainEntity(
    domain = domain,
    allowSubdomains = allowSubdomains
)

internal fun WhitelistedDomainEntity.toWhitelistedDomain() = WhitelistedDomain(
    domain = domain,
    allowSubdomains = allowSubdomains
)

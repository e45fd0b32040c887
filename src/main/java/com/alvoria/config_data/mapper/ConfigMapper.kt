/*
 * Maps the network config response to the domain GeneralConfig, turning every null field except
 * countryId into an empty string or empty list.
 */
package com.alvoria.config_data.mapper

import com.alvoria.config_domain.model.GeneralConfig
import com.alvoria.core_networking.dto.response.config.RspConfig

internal fun RspConfig.toConfig(): GeneralConfig = GeneralConfig(
    countryId = countryId,
    termsUrl = termsUrl.orEmpty(),
    roles = roles?.toRoles().orEmpty(),
    grades = grades?.toGrades().orEmpty(),
    whitelistedDomains = whitelistedDomains?.mapNotNull {
        // Entries without a domain convert to null and are dropped here.
        it.toWhitelistedDomain()
    }.orEmpty()
)

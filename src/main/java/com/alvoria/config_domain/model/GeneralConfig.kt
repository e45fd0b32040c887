/*
 * Holds general configuration values as one immutable value, in which only countryId may be null.
 */
package com.alvoria.config_domain.model

import com.alvoria.core_domain.domain.model.WhitelistedDomain

data class GeneralConfig(
    val countryId: Long?,
    val termsUrl: String,
    val roles: List<UserRole>,
    val grades: List<UserGrade>,
    val whitelistedDomains: List<WhitelistedDomain>,
)

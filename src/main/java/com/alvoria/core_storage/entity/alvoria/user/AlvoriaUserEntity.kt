package com.alvoria.core_storage.entity.alvoria.user

import com.alvoria.core_storage.entity.alvoria.organisation.AlvoriaUserOrganisationEntity

/**
 * Not a table; bundles one user row with its related rows.
 */
internal data class AlvoriaUserEntity(
    val user: AlvoriaUserDataEntity,
    val organisations: List<AlvoriaUserOrganisationEntity>,
    val twoFactorCredentials: TwoFactorCredentialsEntity?,
    val onboarding: OnboardingEntity?,
)

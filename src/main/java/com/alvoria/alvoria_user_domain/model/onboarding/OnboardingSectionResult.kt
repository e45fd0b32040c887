/*
 * Holds four flags saying which onboarding steps are required: organisation selection, security
 * PIN, terms agreement and notification permission.
 */
package com.alvoria.alvoria_user_domain.model.onboarding

data class OnboardingSectionResult(
    val requiresOrganisationSelect: Boolean,
    val requiresSecurityPin: Boolean,
    val requiresTermsOfServiceAgreement: Boolean,
    val requiresNotificationPermission: Boolean
)

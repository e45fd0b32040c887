/*
 * Holds the outcome of choosing an organisation: whether notification permissions should be
 * requested next.
 */
package com.alvoria.alvoria_onboarding_presentation.model

data class OrganisationSelectResult(
    val requestNotificationPermissions: Boolean
)

/*
 * Immutable screen state holding the GP name, workspace organisation name and feature to display.
 */
package com.alvoria.alvoria_onboarding_presentation.login.complete

import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature

data class AlvoriaLoginCompleteState(
    val gpName: String,
    val organisationName: String,
    val feature: AlvoriaFeature,
)

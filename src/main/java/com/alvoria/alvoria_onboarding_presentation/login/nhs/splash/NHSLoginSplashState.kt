/*
 * Holds the single immutable snapshot the splash screen renders; a non-null signOutPrompt means
 * the sign-out confirmation dialog is showing.
 */
package com.alvoria.alvoria_onboarding_presentation.login.nhs.splash

import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.core_domain.domain.model.error.PromptData
import com.alvoria.core_domain.domain.navigation.UIText

data class NHSLoginSplashState(
    val title: UIText,
    val email: String,
    val isReAuth: Boolean,
    val feature: AlvoriaFeature,
    val signOutPrompt: PromptData? = null,
)

/*
 * Screen state for the unknown-account-status splash; signOutPrompt is null until sign out is
 * pressed and returns to null on dismissal.
 */
package com.alvoria.alvoria_onboarding_presentation.sign_up.splash.unknown_account_status

import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.core_domain.domain.model.error.PromptData
import com.alvoria.core_domain.domain.navigation.UIText

data class UnknownAlvoriaAccountStatusState(
    val feature: AlvoriaFeature,
    val splashTitle: UIText,
    val email: String,
    val signOutPrompt: PromptData? = null,
)

/*
 * Decides whether a login email should go down the NHS path. It returns true when
 * isNhsEmailDomain() passes, or when isUhlEmailDomain() passes and the uhlSsoEnabled() system
 * preference is on.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.login.password

import com.alvoria.core_domain.domain.extensions.isNhsEmailDomain
import com.alvoria.core_domain.domain.extensions.isUhlEmailDomain
import com.alvoria.core_domain.domain.preferences.SystemPreferences

class ShouldEmailContinueWithNhsUseCase(
    private val systemPreferences: SystemPreferences,
) {
    operator fun invoke(email: String): Boolean {
        // Because || short-circuits, the preference is read only when the NHS check fails; a UHL
        // email returns false while uhlSsoEnabled() is off.
        return email.isNhsEmailDomain() ||
            (email.isUhlEmailDomain() && systemPreferences.uhlSsoEnabled())
    }
}

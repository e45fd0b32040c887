/*
 * Passes a secure-access on/off choice straight to SecurityPinRepository; it suspends, so callers
 * must run it inside a coroutine.
 */
package com.alvoria.settings_domain.use_case.security

import com.alvoria.security_domain.repository.SecurityPinRepository

class SetSecureAccessEnabledUseCase(
  private val repository: SecurityPinRepository,
) {
  suspend operator fun invoke(enabled: Boolean) {
    repository.setSecureAccessEnabled(enabled)
  }
}

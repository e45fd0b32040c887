/*
 * Reports whether secure access is on by asking SecurityPinRepository directly, without suspending
 * or keeping the result.
 */
package com.alvoria.settings_domain.use_case.security

import com.alvoria.security_domain.repository.SecurityPinRepository

class CheckIsSecureAccessEnabledUseCase(
  private val repository: SecurityPinRepository,
) {
  operator fun invoke(): Boolean {
    return repository.isSecureAccessEnabled()
  }
}

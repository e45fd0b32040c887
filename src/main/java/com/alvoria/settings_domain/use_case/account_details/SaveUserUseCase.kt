/*
 * Wraps a LoggedInUserRepository behind a suspending invoke operator that takes no arguments.
 */
package com.alvoria.settings_domain.use_case.account_details

import com.alvoria.user_domain.repository.LoggedInUserRepository

class SaveUserUseCase(
  private val userRepository: LoggedInUserRepository,
) {
  suspend operator fun invoke() {
  }
}

/*
 * Suspends while asking the user repository whether the user must still agree to Scribe, and
 * returns that answer unchanged. Hilt keeps one instance per ViewModel scope.
 */
package com.alvoria.alvoria_web_domain.use_cases

import com.alvoria.alvoria_user_domain.repository.UserRepository
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

@ViewModelScoped
class DisplayScribeAgreementUseCase
@Inject
constructor(
    private val userRepository: UserRepository,
) {
    suspend operator fun invoke(): Boolean {
        return userRepository.doesUserNeedToAgreeToScribe()
    }
}

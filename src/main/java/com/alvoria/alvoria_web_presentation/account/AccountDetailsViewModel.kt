/*
 * Keeps the account page's state in Compose state, building the page URL from the base URL and a
 * fixed path and taking the script from the use cases. Loading starts true and is cleared only in
 * the callback given to the base class's injectAuthCookie, which is what lets the screen show the
 * web view.
 */
package com.alvoria.alvoria_web_presentation.account

import androidx.compose.runtime.mutableStateOf
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.alvoria_web_domain.use_cases.AccountDetailsUseCases
import com.alvoria.alvoria_web_presentation.BaseWebViewModel
import com.alvoria.core_domain.domain.repository.BuildRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AccountDetailsViewModel
    @Inject
    constructor(
        private val useCases: AccountDetailsUseCases,
        userRepository: UserRepository,
        buildRepository: BuildRepository,
    ) : BaseWebViewModel(userRepository, buildRepository) {
        private var stateHolder =
            mutableStateOf(
                AccountDetailsState(
                    url = buildRepository.alvoriaBaseUrl() + "account/user/name-and-email",
                    javascript = useCases.javascript(),
                ),
            )

        private fun setState(state: AccountDetailsState) {
            stateHolder.value = state
        }

        val state: AccountDetailsState
            get() = stateHolder.value

        init {
            injectAuthCookie {
                setState(
                    state.copy(
                        isLoading = false,
                    ),
                )
            }
        }
    }

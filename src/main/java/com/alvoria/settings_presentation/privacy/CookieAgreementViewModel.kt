/*
 * Saves the user's cookie consent and reports results to the screen as one-shot events.
 * agreeToCookies reads the user id first, then in a coroutine saves, tracks and emits Success;
 * showCookiePolicy only emits an OpenUrl event.
 */
package com.alvoria.settings_presentation.privacy

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.settings_domain.use_case.privacy.CookieAgreementUseCases
import com.alvoria.user_domain.repository.LoggedInUserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CookieAgreementViewModel
    @Inject
    constructor(
        private val useCases: CookieAgreementUseCases,
        private val userRepository: LoggedInUserRepository,
    ) : ViewModel() {
        // With no replay or buffer, events emitted while nothing collects are dropped, and emit
        // waits for active collectors.
        private val _uiEvent = MutableSharedFlow<UIEvent>()
        val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

        fun agreeToCookies(
            agree: Boolean,
            context: Context,
        ) {
            // -1 when no user is logged in
            val userId = userRepository.loggedInUser()?.id ?: -1L
            viewModelScope.launch {
                // Runs first, so Success follows a returned save, and a throw here skips tracking
                // and Success.
                userRepository.agreeToPecr(agree, userId, false, context)
                useCases.trackCookiesAgreed(agree)
                _uiEvent.emit(UIEvent.Success)
            }
        }

        fun showCookiePolicy() {
            viewModelScope.launch {
                _uiEvent.emit(UIEvent.OpenUrl("https://www.company.example/cookie-policy"))
            }
        }
    }

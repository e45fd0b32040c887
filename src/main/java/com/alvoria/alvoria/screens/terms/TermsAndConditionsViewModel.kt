/*
 * Holds the terms screen's state, seeded with the injected url, and records the user's agreement
 * through two repositories before emitting a one-off success event. Instances come from the
 * assisted Factory, which provideFactory wraps as a ViewModelProvider.Factory so the url can be
 * supplied at creation.
 */
package com.alvoria.alvoria.screens.terms

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.user_domain.repository.LoggedInUserRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class TermsAndConditionsViewModel @AssistedInject constructor(
    private val userRepository: LoggedInUserRepository,
    private val alvoriaUserRepository: UserRepository,
    @Assisted
    private val url: String
) : ViewModel() {
    /**
     * A default Channel is rendezvous, so send suspends until a collector receives and Success is
     * not delivered until uiEvent is collected.
     */
    private val _uiEvent = Channel<UIEvent>()
    /**
     * receiveAsFlow hands each event to only one collector, so several collectors split events
     * instead of all seeing them.
     */
    val uiEvent: Flow<UIEvent> = _uiEvent.receiveAsFlow()
    var state by mutableStateOf(
        TermsAndConditionsState(url = url)
    )
        private set

    /**
     * Work runs in viewModelScope, so clearing the ViewModel mid-call cancels the remaining steps,
     * including the Success event.
     */
    fun agreeToTerms() {
        viewModelScope.launch {
            // The alvoria user repository records agreement only when it has a logged-in user. The
            // other repository records it every time.
            if (alvoriaUserRepository.loggedInUser() != null) {
                alvoriaUserRepository.agreeToTerms()
            }
            userRepository.agreeToTerms()
            // Reached only after both repository calls return; an exception from either skips it.
            _uiEvent.send(UIEvent.Success)
        }
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            url: String,
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {

                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored and the terms ViewModel is always built, so the
                    // unchecked cast holds only when this type is requested.
                    return assistedFactory.create(url) as T
                }
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(url: String): TermsAndConditionsViewModel
    }
}

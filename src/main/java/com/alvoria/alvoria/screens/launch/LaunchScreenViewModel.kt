package com.alvoria.alvoria.screens.launch

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvoria.alvoria_user_domain.repository.SecurityPinRepository
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.core_domain.domain.navigation.UIEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Launch gate: biometrics are asked for only when a logged-in user has them enabled on this device
 * and the security check is due. Success is sent once they pass.
 */
@HiltViewModel
class LaunchScreenViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val securityPinRepository: SecurityPinRepository,
    private val eventTracker: EventTracker
) : ViewModel() {

    private val _uiEvent = Channel<UIEvent>()
    val uiEvent: Flow<UIEvent> = _uiEvent.receiveAsFlow()

    var state by mutableStateOf(
        LaunchScreenState(
            checkBiometrics = userRepository.loggedInUser()?.alvoriaUserId?.let { userId ->
                securityPinRepository.securityCheckOnLaunch(userId) &&
                    securityPinRepository.isBiometricAuthEnabledForDevice(userId)
            } ?: false
        )
    )
        private set

    fun onEvent(event: LaunchScreenEvent) {
        when (event) {
            LaunchScreenEvent.OnBiometricsPassed -> {
                userRepository.loggedInUser()?.let { user ->
                    securityPinRepository.completedSecurityCheck(user.alvoriaUserId)
                }
                eventTracker.track(Analytic.AppUnlocked(isBiometrics = true, isPin = false, attempts = 1))
                state = state.copy(checkBiometrics = false)
                viewModelScope.launch { _uiEvent.send(UIEvent.Success) }
            }
        }
    }
}

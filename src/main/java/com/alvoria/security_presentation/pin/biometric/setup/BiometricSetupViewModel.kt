/*
 * Drives the biometric setup screen: onEvent forwards each BiometricSetupEvent to a tracking or
 * settings use case. The onboarding flag captured on screen view is reused when confirmation is
 * tracked, and success is signalled back through uiEvent.
 */
package com.alvoria.security_presentation.pin.biometric.setup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvoria.alvoria_user_domain.util.OnboardingStep
import com.alvoria.core_domain.domain.model.header.HeaderProgress
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.security_domain.use_case.BiometricSetupUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BiometricSetupViewModel @Inject constructor(
    private val useCases: BiometricSetupUseCases,
) : ViewModel() {

    /**
     * Only OnTrackScreenViewed sets this flag; if confirmation arrives first, the enabled event is
     * tracked with onboarding false.
     */
    private var isOnboarding = false

    /**
     * No replay or buffer is configured, so a Success emitted while nothing is collecting is
     * dropped.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    fun onEvent(event: BiometricSetupEvent) {
        when (event) {
            is BiometricSetupEvent.OnTrackScreenViewed -> {
                isOnboarding = event.isOnboarding
                useCases.trackScreenViewed(event.isOnboarding)
            }

            is BiometricSetupEvent.OnEnableBiometrics -> {
                useCases.trackEnableSelected()
            }

            is BiometricSetupEvent.OnSkip -> {
                useCases.trackSkipSelected()
            }

            is BiometricSetupEvent.OnBiometricsConfirmed -> viewModelScope.launch {
                useCases.enableBiometrics(true)
                useCases.trackBiometricsEnabled(isOnboarding)
                _uiEvent.emit(UIEvent.Success)
            }
        }
    }

    fun headerProgress(completed: Boolean): HeaderProgress {
        return useCases.onboardingProgress(OnboardingStep.BIOMETRICS, completed)
    }
}

/*
 * Runs a two-stage PIN setup screen: the user enters a PIN and submits it for validation, then
 * types it again to confirm. All input goes through onEvent, which replaces the Compose state with
 * an updated copy and sends one-time navigation events on a shared flow. Once a confirmation
 * matches, isComplete is set and every later event is ignored. A mismatch counter carries over
 * between confirmation attempts; it drives the attempts-left warning and, after three misses,
 * clears the PIN and navigates up. Header progress is recalculated from an onboarding step on each
 * state change.
 */
package com.alvoria.security_presentation.pin.setup.pin

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvoria.alvoria_user_domain.util.OnboardingStep
import com.alvoria.core_domain.domain.constants.Constants
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.security_domain.use_case.SetSecurityPinUseCases
import com.alvoria.security_presentation.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PinSetupViewModel @Inject constructor(
    private val useCases: SetSecurityPinUseCases,
) : ViewModel() {

    /**
     * The screen opens at the PIN_SETUP progress step, and the required PIN length is fixed from
     * the shared constant.
     */
    var state by mutableStateOf(
        PinSetupState(
            pinLength = Constants.SECURITY_PIN_LENGTH,
            headerProgress = useCases.onboardingProgress(OnboardingStep.PIN_SETUP),
        ),
    )
        private set

    /**
     * This flow has no replay or buffer, so an event sent while nothing is collecting is dropped.
     */
    private val _uiEvent = MutableSharedFlow<PinSetupUiEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    /**
     * Counts consecutive confirmation mismatches; it is reset on a match, on back press, and after
     * reaching maxConfirmationAttempts.
     */
    private var incorrectConfirmationCount = 0
    private val maxConfirmationAttempts = 3

    /**
     * Set from outside the view model; it is read only when tracking a successful setup.
     */
    var isOnboarding = false

    fun onEvent(event: PinSetupEvent) {
        // Once setup is complete, further input cannot change the stored PIN or send events again.
        if (state.isComplete) {
            return
        }

        when (event) {
            is PinSetupEvent.OnPinValueChanged -> {
                // Input longer than pinLength is ignored and leaves state unchanged, so the field
                // can never exceed the required length.
                if (event.pin.length <= state.pinLength) {
                    state = state.copy(
                        pin = event.pin,
                        pinError = null,
                        infoWarning = false,
                        headerProgress = useCases.onboardingProgress(
                            if (event.pin.length == state.pinLength) {
                                OnboardingStep.PIN_SET
                            } else {
                                OnboardingStep.PIN_SETUP
                            },
                        ),
                    )
                }
            }
            is PinSetupEvent.OnPinConfirmValueChanged -> {
                if (event.pin.length <= state.pinLength) {
                    state = state.copy(
                        confirmPin = event.pin,
                        pinError = null,
                        headerProgress = useCases.onboardingProgress(
                            if (event.pin.length == state.pinLength) {
                                OnboardingStep.PIN_CONFIRMED
                            } else {
                                OnboardingStep.PIN_CONFIRM
                            },
                        ),
                    )
                }
            }

            is PinSetupEvent.OnBackPressed -> {
                // Going back starts a new entry: both fields, the counter and the attempts warning
                // are all cleared.
                incorrectConfirmationCount = 0
                state = state.copy(pin = "", confirmPin = "", attemptsWarning = null)
                viewModelScope.launch {
                    _uiEvent.emit(PinSetupUiEvent.NavigateUp)
                }
            }
            is PinSetupEvent.OnSubmitPinValue -> {
                val isPinValid = useCases.validatePin(state.pin)
                // The tracker receives a failure flag, which is true when validation rejected the
                // PIN.
                useCases.trackPinSet(!isPinValid)
                if (isPinValid) {
                    viewModelScope.launch {
                        _uiEvent.emit(PinSetupUiEvent.NavigateToPinConfirmation)
                    }
                    state = state.copy(headerProgress = useCases.onboardingProgress(OnboardingStep.PIN_CONFIRM))
                } else {
                    // A rejected PIN is wiped from both fields so the user must start over, and
                    // the insecure-PIN message is shown.
                    state = state.copy(
                        pin = "",
                        confirmPin = "",
                        pinError = UIText.StringResource(resId = R.string.insecure_pin_error),
                        infoWarning = true,
                        headerProgress = useCases.onboardingProgress(OnboardingStep.PIN_SETUP),
                    )
                }
            }
            is PinSetupEvent.OnPinConfirmed -> {
                // A confirm event with a partial entry does nothing, and the counter does not
                // change.
                if (state.confirmPin.length == state.pinLength) {
                    val pinsMatch = state.confirmPin == state.pin
                    val error = when {
                        !pinsMatch -> UIText.StringResource(R.string.pin_no_match)
                        else -> null
                    }
                    
                    if (pinsMatch) {
                        incorrectConfirmationCount = 0
                    } else {
                        incorrectConfirmationCount++
                    }
                    
                    // Example: the first and second mismatches set the counter to 1 and 2, and the
                    // third sets it to 3, which triggers navigation up.
                    val shouldNavigateUp = incorrectConfirmationCount >= maxConfirmationAttempts
                    
                    useCases.trackConfirmPinSet(!pinsMatch)

                    // confirmAttemptsText reads the counter after it has been updated. On the
                    // third miss no attempts are left, so the warning and pinError are both null
                    // and the PIN is cleared.
                    state = state.copy(
                        pin = if (shouldNavigateUp) "" else state.pin,
                        confirmPin = if (error == null) state.confirmPin else "",
                        pinError = if (shouldNavigateUp) null else error,
                        isComplete = pinsMatch,
                        attemptsWarning = confirmAttemptsText(),
                        headerProgress = useCases.onboardingProgress(
                            if (shouldNavigateUp) OnboardingStep.PIN_SETUP else OnboardingStep.PIN_CONFIRMED,
                        ),
                    )
                    if (pinsMatch) {
                        useCases.trackPinSetupSuccess(isOnboarding)
                        viewModelScope.launch {
                            // This reads state after the copy above; on a match the copy keeps pin
                            // unchanged, so the confirmed PIN is saved.
                            useCases.setPin(state.pin)
                            if (useCases.biometricsAvailable()) {
                                _uiEvent.emit(PinSetupUiEvent.SetupBiometrics)
                            } else {
                                _uiEvent.emit(PinSetupUiEvent.SetupComplete)
                            }
                        }
                    } else if (shouldNavigateUp) {
                        // The counter is reset so that returning to this screen allows a full set
                        // of attempts again.
                        incorrectConfirmationCount = 0
                        viewModelScope.launch {
                            _uiEvent.emit(PinSetupUiEvent.NavigateUp)
                        }
                    }
                }
            }
        }
    }

    /**
     * Example: with a counter of 1, two attempts are left and the formatted plural text is used;
     * with 2, the single-attempt text is used; with 0 or 3, the result is null.
     */
    private fun confirmAttemptsText(): UIText? {
        if (incorrectConfirmationCount <= 0) {
            return null
        } else {
            val attemptsLeft = maxConfirmationAttempts - incorrectConfirmationCount
            return when {
                attemptsLeft == 1 -> UIText.StringResource(R.string.confirm_pin_1_attempt_left)
                attemptsLeft > 0 -> UIText.FormatString(
                    R.string.confirm_pin_attempts_left,
                    UIText.DynamicString(attemptsLeft.toString()),
                )
                else -> null
            }
        }
    }
}

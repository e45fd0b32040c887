/*
 * Drives the terms-of-service sign-up step: the screen reads Compose-observable state and collects
 * one-shot events from a channel. Agreeing sets loading, then calls the agree use case in
 * viewModelScope. On success it clears loading and sends Success with the section result. On
 * failure it clears loading and stores an alert built from the error. Dismissing the alert only
 * nulls it.
 */
package com.alvoria.alvoria_onboarding_presentation.sign_up.terms

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.TermsOfServiceUseCases
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.alvoria_user_domain.util.OnboardingStep
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TermsOfServiceViewModel @Inject constructor(
    private val useCases: TermsOfServiceUseCases,
) : ViewModel() {



    /**
     * Terms URL and TERMS-step header progress are computed once, at construction; only this class
     * can reassign state.
     */
    var state by mutableStateOf(
        TermsOfServiceState(
            termsUrl = useCases.termsOfServiceUrl(),
            onboardingProgress = useCases.onboardingProgress.invoke(
                OnboardingStep.TERMS
            )
        )
    ); private set


    /**
     * A default Channel is rendezvous, so each send suspends until the screen receives it, and
     * each event reaches one collector.
     */
    private val _uiEvent = Channel<TermsOfServiceUiEvent>()
    /**
     * Events already received are not replayed to later collectors.
     */
    val uiEvent = _uiEvent.receiveAsFlow()

    fun onEvent(event: TermsOfServiceEvent) {
        when (event) {
            is TermsOfServiceEvent.OnDismissAlert -> {
                // Nulling errorAlert removes the alert, while copy keeps loading, URL and
                // progress.
                this.state = this.state.copy(errorAlert = null)
            }

            is TermsOfServiceEvent.OnAgreeToTerms -> {
                // Loading is set before the coroutine starts so progress shows at once; both fold
                // branches reset it.
                this.state = this.state.copy(isLoading = true)
                viewModelScope.launch {
                    // State is updated before Success is sent; a null localizedMessage becomes an
                    // empty dynamic string.
                    useCases.agreeToTerms(true)
                        .fold(
                            onSuccess = {
                                this@TermsOfServiceViewModel.state =
                                    this@TermsOfServiceViewModel.state.copy(isLoading = false)
                                _uiEvent.send(
                                    TermsOfServiceUiEvent.Success(
                                        useCases.sectionResult(true)
                                    )
                                )
                            },
                            onFailure = {
                                this@TermsOfServiceViewModel.state =
                                    this@TermsOfServiceViewModel.state.copy(
                                        isLoading = false,
                                        errorAlert = AlertTextUtil.alertData(
                                            it,
                                            UIText.StringResource(
                                                R.string.failed_to_agree_terms_title
                                            ),
                                            UIText.DynamicString(
                                                it.localizedMessage ?: ""
                                            )
                                        )
                                    )
                            }
                        )
                }
            }
        }
    }
}

/*
 * Drives the email-confirmation screen by turning ConfirmEmailEvent inputs into calls on the
 * confirm-email use cases and user repositories. Results show up as Compose-observed
 * ConfirmEmailState and one-shot UIEvents. The resendCodeOnLaunch flag is fixed at construction.
 * It picks where the email comes from and whether a silent resend runs in init. User-triggered
 * requests set isLoading, and onEvent drops every event while it is true. The composable at the
 * end gets the assisted factory through a Hilt entry point on the current activity and builds the
 * view model in a caller-chosen ViewModelStoreOwner.
 */
package com.alvoria.onboarding_presentation.sign_up.email_confirmation

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.email_domain.repository.ChangeEmailRepository
import com.alvoria.onboarding_domain.use_case.email_confirmation.ConfirmEmailUseCases
import com.alvoria.onboarding_presentation.R
import com.alvoria.onboarding_presentation.di.OnboardingViewModelFactoryProvider
import com.alvoria.user_domain.repository.LoggedInUserRepository

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ConfirmEmailViewModel @AssistedInject constructor(
    private val useCases: ConfirmEmailUseCases,
    private val userRepository: LoggedInUserRepository,
    private val changeEmailRepository: ChangeEmailRepository,
    @Assisted resendCodeOnLaunch: Boolean
) : ViewModel() {

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            resendCodeOnLaunch: Boolean
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // The cast is unchecked because modelClass is ignored: whatever class is requested,
            // this factory returns a ConfirmEmailViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(resendCodeOnLaunch) as T
            }
        }
    }

    // If we are changing their email, then we want the email & password from the ChangeEmailRepository
    private val email = if (resendCodeOnLaunch) changeEmailRepository.email else null
    private val password = if (resendCodeOnLaunch) changeEmailRepository.password else null

    /**
     * The shown email is the change-email address when resendCodeOnLaunch is true and that address
     * is non-null, otherwise the logged-in user's email, otherwise an empty string.
     */
    private val stateHolder = mutableStateOf(
        ConfirmEmailState(
            isLoading = false,
            email = email ?: userRepository.loggedInUser()?.email ?: ""
        )
    )
    /**
     * Backing the state with mutableStateOf makes composables that read it recompose when setState
     * swaps in a new copy.
     */
    val state: ConfirmEmailState
        get() = stateHolder.value
    private fun setState(newState: ConfirmEmailState) {
        stateHolder.value = newState
    }

    /**
     * With no replay or buffer, emit suspends until collectors take the event, and an event
     * emitted while nobody collects is lost.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    @AssistedFactory
    interface Factory {
        fun create(resendCodeOnLaunch: Boolean): ConfirmEmailViewModel
    }

    /**
     * The launch-time resend passes notify = false, so it never sets isLoading and shows no alert
     * or snackbar; input is still accepted while it runs.
     */
    init {
        if (resendCodeOnLaunch) resendCode(notify = false)
    }

    fun onEvent(event: ConfirmEmailEvent) {
        // While a confirm or a user-triggered resend is in flight, every event is ignored,
        // including back and alert dismissal.
        if (state.isLoading) return

        when (event) {
            is ConfirmEmailEvent.OnBackPressed -> viewModelScope.launch {
                _uiEvent.emit(UIEvent.NavigateUp)
            }
            is ConfirmEmailEvent.OnCodeEntered -> confirmCode(event.code)
            is ConfirmEmailEvent.OnResendEmailPressed -> resendCode(notify = true)
            is ConfirmEmailEvent.OnDismissAlert -> setState(state.copy(errorAlert = null))
        }
    }

    private fun confirmCode(code: String) {
        if (state.isLoading) return
        setIsLoading(true)

        viewModelScope.launch {
            val result = useCases.confirmUser(
                code = code,
                userId = userRepository.loggedInUser()?.id.orZero()
            )

            // On failure the alert gets a confirm-failed default title and the exception message
            // as its default text, and isLoading returns to false so input is accepted again.
            result.onFailure { exception ->
                setState(
                    state.copy(
                        isLoading = false,
                        errorAlert = AlertTextUtil.alertData(
                            exception,
                            defaultTitle = UIText.StringResource(R.string.code_confirm_failed),
                            defaultMessage = UIText.DynamicString(exception.localizedMessage ?: "")
                        )
                    )
                )
                return@launch
            }

            // Example: opened with resendCodeOnLaunch = true and the repository holding both
            // values, the user is re-authenticated before Success. With the flag false both fields
            // are null and this step is skipped.
            if (!password.isNullOrBlank() && !email.isNullOrBlank()) {
                // Both are only set when the user changed their email, so authenticate
                // with the new email & password combination.
                userRepository.authenticate(email, password)
            }

            // This runs on every successful confirmation, whichever path opened the screen.
            changeEmailRepository.clear()

            // isLoading is left true here, so onEvent keeps ignoring events after Success is
            // emitted.
            _uiEvent.emit(UIEvent.Success)
        }
    }

    /**
     * notify separates the user-triggered resend, which shows loading, an error alert or a
     * snackbar, from the silent launch resend, whose result is dropped.
     */
    private fun resendCode(notify: Boolean) {
        if (notify) setIsLoading(true)

        viewModelScope.launch {
            // This uses the same email fallback chain as the initial state.
            val result = useCases.resendCode(email ?: userRepository.loggedInUser()?.email ?: "")

            result.onFailure { exception ->
                if (notify) {
                    setState(
                        state.copy(
                            isLoading = false,
                            errorAlert = AlertTextUtil.alertData(
                                exception,
                                defaultTitle = UIText.StringResource(R.string.unable_to_resend_email),
                                defaultMessage = UIText.DynamicString(exception.localizedMessage ?: "")
                            )
                        )
                    )
                }
            }.onSuccess {
                if (notify) {
                    setIsLoading(false)
                    _uiEvent.emit(
                        UIEvent.ShowSnackbar(
                            UIText.StringResource(R.string.email_sent)
                        )
                    )
                }
            }
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        setState(state.copy(isLoading = isLoading))
    }
}

/**
 * Creates or fetches the view model in storeOwner. canResend only matters when no instance exists
 * there yet, because viewModel returns an existing one unchanged.
 */
@Composable
fun confirmEmailViewModel(
    canResend: Boolean,
    storeOwner: ViewModelStoreOwner,
): ConfirmEmailViewModel {
    // The cast throws if the composition provides no activity.
    val activity = LocalActivity.current as Activity
    val factoryProvider =
        EntryPointAccessors.fromActivity(
            activity,
            OnboardingViewModelFactoryProvider::class.java,
        )
    val factory = factoryProvider.confirmEmailViewModelFactory()
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = ConfirmEmailViewModel.provideFactory(factory, canResend),
        extras =
            if (storeOwner is HasDefaultViewModelProviderFactory) {
                // The owner's default creation extras are used when it supplies them, otherwise
                // none.
                storeOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            },
    )
}

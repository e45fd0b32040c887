/*
 * Checks the user's password for a given ConfirmPasswordReason and reports the outcome to the UI.
 * A composable helper gets the Hilt assisted factory from the current Activity, and provideFactory
 * wraps it so the lifecycle viewModel call can build the instance with that reason. The UI sends
 * ConfirmPasswordEvent values to onEvent, reads Compose-backed state through getState, and
 * collects one-off signals from uiEvent. While a check is running, onEvent ignores every event.
 */
package com.alvoria.settings_presentation.password.confirm

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.email_domain.repository.ChangeEmailRepository
import com.alvoria.settings_domain.use_case.password.ConfirmPasswordUseCases
import com.alvoria.settings_presentation.R
import com.alvoria.settings_presentation.password.change.ConfirmPasswordReason
import com.alvoria.user_domain.repository.LoggedInUserRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alvoria.settings_presentation.di.SettingsViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

/**
 * Built only through Factory, because reason is supplied at creation rather than from the
 * dependency graph. Reason sets both the initial message and what a successful check does.
 */
class ConfirmPasswordViewModel @AssistedInject constructor(
    private val loggedInUserRepository: LoggedInUserRepository,
    private val useCases: ConfirmPasswordUseCases,
    private val changeEmailRepository: ChangeEmailRepository,
    @Assisted
    val reason: ConfirmPasswordReason
) : ViewModel() {

    companion object {
        /**
         * Adapts the assisted factory to ViewModelProvider.Factory. It ignores modelClass, so the
         * unchecked cast holds only when ConfirmPasswordViewModel is the class requested.
         */
        fun provideFactory(
            assistedFactory: Factory,
            reason: ConfirmPasswordReason
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(reason) as T
                }
            }
    }

    @AssistedFactory
    interface Factory {
        fun create(reason: ConfirmPasswordReason): ConfirmPasswordViewModel
    }

    /**
     * Kept in Compose mutable state, so composables that read getState recompose on each
     * replacement.
     */
    private val state = mutableStateOf(
        ConfirmPasswordState(
            message = UIText.StringResource(reason.message)
        )
    )

    /**
     * It has no replay or buffer, so an event emitted while nothing is collecting is dropped
     * rather than delivered later.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    fun onEvent(event: ConfirmPasswordEvent) {
        // While loading, back presses and alert dismissals are dropped too, not only repeated
        // confirms.
        if (state.value.isLoading) return
        when (event) {
            is ConfirmPasswordEvent.OnConfirmPassword -> {
                // Set before launching, so a second confirm that arrives before the coroutine runs
                // hits the guard above.
                setIsLoading(true)
                viewModelScope.launch {
                    useCases
                        .confirmPassword(
                            event.password,
                            loggedInUserRepository.loggedInUser()?.email ?: ""
                        )
                        .onSuccess {

                            // For CHANGE_EMAIL, the confirmed password is stored in
                            // changeEmailRepository. Every other reason clears that repository
                            // instead.
                            when (reason) {
                                ConfirmPasswordReason.CHANGE_EMAIL -> changeEmailRepository.storeConfirmedPassword(
                                    event.password
                                )

                                else -> {
                                    changeEmailRepository.clear()
                                }
                            }
                            // Loading is reset before Success is emitted, so the screen is
                            // interactive again when the UI reacts.
                            setIsLoading(false)
                            _uiEvent.emit(UIEvent.Success)
                        }
                        .onFailure {
                            // A single copy clears loading and sets the alert together.
                            // AlertTextUtil builds the alert from the error, with confirm_password
                            // as the default title and no default message.
                            setState(
                                state.value.copy(
                                    isLoading = false,
                                    errorAlert = AlertTextUtil.alertData(
                                        error = it,
                                        defaultTitle = UIText.StringResource(R.string.confirm_password),
                                        defaultMessage = null,
                                    ),
                                ),
                            )
                        }
                }
            }

            is ConfirmPasswordEvent.OnBackPressed -> {
                viewModelScope.launch {
                    _uiEvent.emit(UIEvent.NavigateUp)
                }
            }

            is ConfirmPasswordEvent.OnDismissErrorAlert -> {
                // Closing the alert also hides the forgot-password prompt.
                setState(
                    state.value.copy(
                        errorAlert = null,
                        showForgotPasswordPrompt = false
                    )
                )
            }

            is ConfirmPasswordEvent.OnForgotPasswordPressed -> {
                setState(
                    state.value.copy(
                        showForgotPasswordPrompt = true
                    )
                )
            }
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        setState(state.value.copy(isLoading = isLoading))
    }

    /**
     * Every change arrives here as a whole-object replacement, which triggers the Compose update.
     */
    private fun setState(state: ConfirmPasswordState) {
        this.state.value = state
    }

    fun getState() = state.value
}

@Composable
fun confirmPasswordViewModel(
    reason: ConfirmPasswordReason,
    storeOwner: ViewModelStoreOwner,
): ConfirmPasswordViewModel {
    // Takes the assisted factory from the Hilt entry point on the Activity. The cast throws if
    // LocalActivity provides none.
    val viewModelFactory =
        EntryPointAccessors.fromActivity(
            LocalActivity.current as Activity,
            SettingsViewModelFactoryProvider::class.java,
        ).confirmPasswordViewModelFactory()

    // Scoped to storeOwner, so an owner that already holds an instance gets it back unchanged, and
    // a new reason is ignored. Extras come from the owner's defaults when it offers them;
    // otherwise they are empty.
    return viewModel(
        factory =
            ConfirmPasswordViewModel.provideFactory(
                assistedFactory = viewModelFactory,
                reason = reason,
            ),
        viewModelStoreOwner = storeOwner,
        extras =
            storeOwner.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty },
    )
}

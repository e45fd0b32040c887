/*
 * Runs the login screen. The UI sends each LoginEvent to onEvent. A login attempt checks the
 * fields, clears the stored data of an earlier user if a different email is signing in, and then
 * authenticates inside viewModelScope. Results reach the UI in two ways. Lasting screen data (the
 * busy flag, field errors and alerts) lives in the observable state. One-off navigation and URL
 * requests go through a channel that the UI collects as uiEvent. A failure caused by a
 * non-accredited email gets its own prompt, and that prompt's buttons call back into onEvent.
 */
package com.alvoria.onboarding_presentation.login

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvoria.core_domain.domain.model.error.PromptAction
import com.alvoria.core_domain.domain.model.error.PromptActionType
import com.alvoria.core_domain.domain.model.error.PromptData
import com.alvoria.core_domain.domain.model.error.SwitchException
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.core_domain.domain.util.LogoutHandler
import com.alvoria.onboarding_domain.use_case.login.LoginUseCases
import com.alvoria.onboarding_presentation.R
import com.alvoria.onboarding_presentation.navigation.ForgotPasswordLoginRoute
import com.alvoria.onboarding_presentation.navigation.NavRouteSignUp
import com.alvoria.onboarding_presentation.navigation.UserNotConfirmedRoute
import com.alvoria.user_domain.repository.LoggedInUserRepository
import com.alvoria.user_domain.use_case.AuthUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val useCases: LoginUseCases,
    private val authUseCases: AuthUseCases,
    private val loggedInUserRepository: LoggedInUserRepository,
    private val logoutHandler: LogoutHandler
) : ViewModel() {

    /**
     * A Channel created with no capacity argument is a rendezvous channel, so each send suspends
     * until a collector takes the value. That is why every send below runs inside a coroutine.
     */
    private val _uiEvent = Channel<UIEvent>()
    /**
     * Through receiveAsFlow, each event reaches only one collector and is not replayed to later
     * collectors.
     */
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * The secure-email warning flag and the previous email are read once, when the view model is
     * built.
     */
    var state by mutableStateOf(
        LoginState(
            showSecureEmailWarning = useCases.showSecureEmailWarning(),
            previousUserEmail = useCases.previousUserEmail()
        )
    )
        /**
         * The UI can only read state; every change goes through copy calls inside this class.
         */
        private set

    fun onEvent(event: LoginEvent) {
        when (event) {
            is LoginEvent.OnLoginClick ->
                login(
                    email = event.email,
                    password = event.password,
                    context = event.context
                )

            is LoginEvent.OnDismissErrorAlert ->
                state = state.copy(errorAlert = null, expiredEmailAlert = null)

            is LoginEvent.OnBackPressed ->
                viewModelScope.launch {
                    _uiEvent.send(UIEvent.NavigateUp)
                }

            is LoginEvent.OnSecureEmailWarningPressed ->
                viewModelScope.launch {
                    _uiEvent.send(UIEvent.OpenUrl("https://help.example/articles/accepted-email-domains"))
                }

            is LoginEvent.OnForgotPassword ->
                viewModelScope.launch {
                    _uiEvent.send(UIEvent.Navigate(ForgotPasswordLoginRoute))
                }
        }
    }

    private fun login(
        email: String,
        password: String,
        context: Context
    ) {
        // This blocks repeated taps while a request is running. Each outcome of auth's result sets
        // isLoggingIn back to false, either directly or through showExpiredEmailAlert.
        if (state.isLoggingIn.not()) {
            // If validation fails, isLoggingIn stays false and only the field errors change.
            if (validate(email, password)) {
                state = state.copy(isLoggingIn = true)

                val previousUserEmail = loggedInUserRepository.previouslyLoggedInUserEmail()

                // A different user is signing in: clear the previous user's data first
                if (previousUserEmail.isNullOrBlank().not() && (previousUserEmail != email.trim())) {
                    // Authentication starts in the completion callback, so it runs only after the
                    // earlier user's data has been cleared. The flags keep the clear silent and
                    // leave analytics untouched.
                    logoutHandler.clearLoggedInData(
                        notify = false,
                        resetAnalytics = false
                    ) {
                        auth(email, password, context)
                    }
                } else {
                    auth(email, password, context)
                }
            }
        }
    }

    /**
     * Only emptiness is checked, so a whitespace-only email passes here even though auth trims it.
     * Both error lists are written on every call, which removes stale errors once the fields are
     * filled.
     */
    private fun validate(email: String, password: String): Boolean {
        val newEmailErrors = mutableListOf<UIText>()
        val newPasswordErrors = mutableListOf<UIText>()

        if (email.isEmpty()) {
            newEmailErrors.add(
                UIText.StringResource(R.string.error_please_enter_email_address)
            )
        }

        if (password.isEmpty()) {
            newPasswordErrors.add(
                UIText.StringResource(R.string.error_please_enter_your_password)
            )
        }

        state = state.copy(
            emailErrors = newEmailErrors,
            passwordErrors = newPasswordErrors
        )

        return newEmailErrors.isEmpty() && newPasswordErrors.isEmpty()
    }

    private fun auth(
        email: String,
        password: String,
        context: Context
    ) {
        viewModelScope.launch {
            // Only the email is trimmed; the password is sent exactly as typed.
            val result = authUseCases.auth(email.trim(), password)

            result.onSuccess { user ->
                useCases.checkPecrAgreement(
                    remoteValue = loggedInUserRepository.loggedInUser()?.pecrAccepted,
                    context = context
                )
                state = state.copy(isLoggingIn = false)
                // A user with no confirmation time goes to the not-confirmed screen; any other
                // user completes login with Success.
                if (user.confirmedAt == null) {
                    _uiEvent.send(
                        UIEvent.Navigate(UserNotConfirmedRoute)
                    )
                } else {
                    _uiEvent.send(UIEvent.Success)
                }
            }.onFailure { error ->
                if (displayInvalidDomainError(error)) {
                    showExpiredEmailAlert()
                    return@launch
                }
                state = state.copy(
                    isLoggingIn = false,
                    errorAlert = AlertTextUtil.alertData(
                        error = error,
                        defaultTitle = UIText.StringResource(R.string.unable_to_login),
                        defaultMessage = UIText.DynamicString(error.localizedMessage ?: "")
                    )
                )
            }
        }
    }

    /**
     * The result is true only for a SwitchException with at least one error whose code matches.
     * Any other Throwable, or a null errors list, gives false.
     */
    private fun displayInvalidDomainError(exception: Throwable) =
        (exception as? SwitchException)?.errors?.any {
            it.code == "non_accredited_email"
        } ?: false

    private fun showExpiredEmailAlert() {
        val title = UIText.StringResource(R.string.unaccredited_email_login_error_title)
        val message = UIText.StringResource(R.string.unaccredited_email_login_error_message)
        // Each action first dismisses the alert, which clears both errorAlert and
        // expiredEmailAlert. "More info" then opens the help page through the existing event, and
        // "Sign up" navigates to the sign-up route.
        val actions = listOf(
            PromptAction(
                title = UIText.StringResource(R.string.more_info),
                action = {
                    onEvent(LoginEvent.OnDismissErrorAlert)
                    onEvent(LoginEvent.OnSecureEmailWarningPressed)
                },
                type = PromptActionType.STANDARD
            ),
            PromptAction(
                title = UIText.StringResource(R.string.sign_up),
                action = {
                    onEvent(LoginEvent.OnDismissErrorAlert)
                    viewModelScope.launch {
                        _uiEvent.send(UIEvent.Navigate(NavRouteSignUp))
                    }
                },
                type = PromptActionType.STANDARD
            )
        )
        // The busy flag must be reset here, because the failure branch returns before reaching its
        // own reset.
        state = state.copy(isLoggingIn = false, expiredEmailAlert = PromptData(title, message, actions))
    }
}

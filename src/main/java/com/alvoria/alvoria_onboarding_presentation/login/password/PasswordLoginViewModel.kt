/*
 * Runs a password login screen. It builds Compose state from the assisted feature and email, and
 * turns screen events passed to onEvent into validation, login calls and one-shot events. A login
 * goes through useCases.login; on success it fetches the Switch user and routes to two-factor
 * verify or setup. A 403 SwitchException asks the user to confirm the email. Other failures show
 * an error alert, or, for auth features, retry through loginWithSwitch and map the account status
 * to an alert or prompt. Every state change assigns a copy to state, isLoading stops logins from
 * overlapping, and two SharedFlows carry navigation and login outcomes to the screen.
 */
package com.alvoria.alvoria_onboarding_presentation.login.password

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.alvoria.alvoria_onboarding_domain.use_case.login.password.PasswordLoginUseCases
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.alvoria_onboarding_presentation.util.EmailAutoCompleteAdapter
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.alvoria_user_domain.model.user.AlvoriaAccountStatus
import com.alvoria.alvoria_user_domain.model.user.AlvoriaUser
import com.alvoria.core_domain.domain.extensions.isValidEmail
import com.alvoria.core_domain.domain.model.LogoutReason
import com.alvoria.core_domain.domain.model.WhitelistedDomain
import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.model.error.PromptAction
import com.alvoria.core_domain.domain.model.error.PromptActionType
import com.alvoria.core_domain.domain.model.error.PromptData
import com.alvoria.core_domain.domain.model.error.SwitchException
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.core_domain.domain.util.LogoutHandler
import com.alvoria.user_domain.repository.LoggedInUserRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Dagger supplies the use cases, repository, logout handler and preferences, while feature and
 * email come from the caller through Factory.create; the "feature" and "email" keys here must
 * match the keys on Factory.create.
 */
class PasswordLoginViewModel
    @AssistedInject
    constructor(
        private val useCases: PasswordLoginUseCases,
        private val loggedInUserRepository: LoggedInUserRepository,
        private val logoutHandler: LogoutHandler,
        private val userPreferences: UserPreferences,
        @Assisted("feature") private val feature: AlvoriaFeature,
        @Assisted("email") private val email: String,
    ) : ViewModel() {
        // Built once at construction: an auth feature gets the log-in title and no logo, any other
        // feature gets the enter-password title with the logo. isReAuth is true when a login was
        // completed before or the feature is auth. The email shown prefers the logged-in user's
        // email and falls back to the assisted email.
        private val stateDelegate =
            mutableStateOf(
                PasswordLoginState(
                    title =
                        when {
                            feature.isAuth() -> UIText.StringResource(R.string.login_to_your_alvoria_account)
                            else -> UIText.StringResource(R.string.enter_your_alvoria_password)
                        },
                    email =
                        loggedInUserRepository.loggedInUser()?.email?.let {
                            it
                        } ?: email,
                    displayLogo = !feature.isAuth(),
                    isReAuth = userPreferences.completedAlvoriaLogin() || feature.isAuth(),
                    feature = feature,
                ),
            )

        // Compose mutable state, so composables that read it recompose on each assignment; only
        // this class can replace it, and every update below assigns a copy rather than mutating
        // fields.
        var state by stateDelegate
            private set

        // Default MutableSharedFlow settings keep no replay, so an event emitted while nothing
        // collects is dropped, and emit suspends while a collector is still busy.
        private val _uiEvent = MutableSharedFlow<UIEvent>()
        val uiEvent = _uiEvent.asSharedFlow()

        // Login outcomes (two-factor routing, confirm email, reset or clear password) go on their
        // own stream, apart from the generic navigation events in uiEvent.
        private val _loginEvent = MutableSharedFlow<PasswordLoginUiEvent>()
        val loginUiEvent = _loginEvent.asSharedFlow()

        // Empty until the init coroutine loads the list.
        private var whitelistedDomains: List<WhitelistedDomain> = emptyList()

        // Tracked once per ViewModel instance, at creation, not on each recomposition of the
        // screen.
        init {
            useCases.trackScreenViewed()
            viewModelScope.launch {
                whitelistedDomains = useCases.whitelistedDomains()

                // The auto-complete adapter is attached only when at least one domain comes back;
                // with an empty list, state keeps its current adapter value.
                if (whitelistedDomains.isNotEmpty()) {
                    state =
                        state.copy(
                            emailAutoCompleteAdapter =
                                EmailAutoCompleteAdapter(
                                    whitelistedDomains,
                                ),
                        )
                }
            }
        }

        // Single entry point for screen events; each branch either emits a one-shot event on
        // viewModelScope, changes state, or starts a login after validation.
        fun onEvent(event: PasswordLoginEvent) {
            when (event) {
                is PasswordLoginEvent.OnBackPressed ->
                    viewModelScope.launch {
                        _uiEvent.emit(UIEvent.NavigateUp)
                    }

                is PasswordLoginEvent.OnForgotPasswordClicked ->
                    viewModelScope.launch {
                        _loginEvent.emit(PasswordLoginUiEvent.ResetPassword)
                    }

                is PasswordLoginEvent.OnContinuePressed -> {
                    // Continue path: only the password is validated, and the email sent to login
                    // comes from the logged-in user, not from the event.
                    if (validatePassword(password = event.password)) {
                        login(
                            email = loggedInUserRepository.loggedInUser()?.email ?: "",
                            password = event.password,
                            context = event.context,
                        )
                    }
                }

                is PasswordLoginEvent.OnEmailChanged -> {
                    // This branch only removes errors, never adds them: typing a valid email
                    // clears an existing email error at once, while an invalid email is left for
                    // the next validateForm call to report.
                    if (state.emailErrors.isNotEmpty() && event.email.isValidEmail()) {
                        state = state.copy(emailErrors = emptyList())
                    }
                }

                is PasswordLoginEvent.OnLoginPressed -> {
                    // Login path: both fields are validated and the typed email is used. For
                    // example, a valid email with an empty password yields one password error and
                    // no email errors, so validateForm returns false and no login starts.
                    if (validateForm(email = event.email, password = event.password)) {
                        login(
                            email = event.email,
                            password = event.password,
                            context = event.context,
                        )
                    }
                }

                is PasswordLoginEvent.OnDismissErrorAlert -> dismissError()
                is PasswordLoginEvent.OnSignOutPressed -> showSignOutPrompt()
                is PasswordLoginEvent.OnSignOutConfirmed -> signOut()
            }
        }

        // Bridges the assisted Factory to ViewModelProvider so feature and email can reach the
        // constructor; create ignores modelClass and always returns a PasswordLoginViewModel, cast
        // unchecked to T.
        companion object {
            fun provideFactory(
                assistedFactory: Factory,
                feature: AlvoriaFeature,
                email: String,
            ): ViewModelProvider.Factory =
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return assistedFactory.create(feature, email) as T
                    }
                }
        }

        // Closes every dialog at once (error alert, prompt and both info alerts) and leaves field
        // errors and isLoading as they are.
        private fun dismissError() {
            state =
                state.copy(
                    errorAlert = null,
                    prompt = null,
                    loginWithNhsError = null,
                    signUpError = null,
                )
        }

        private fun setIsLoading(isLoading: Boolean) {
            state =
                state.copy(
                    isLoading = isLoading,
                )
        }

        // isLoading works as a re-entry guard: it is set synchronously before the coroutine
        // launches, so a second press while a login runs returns at once. Each outcome branch in
        // loginWithAlvoria sets it back to false.
        private fun login(
            email: String,
            password: String,
            context: Context,
        ) {
            if (state.isLoading) {
                return
            }

            setIsLoading(true)
            viewModelScope.launch {
                loginWithAlvoria(email = email, password = password, context = context)
            }
        }

        // Works through the login attempts in order. For example, a failure that is a
        // SwitchException with code 403 emits LoginSuccessConfirmEmail. Any other failure on a
        // non-auth feature shows the login-failed alert. On an auth feature the same failure falls
        // through to loginWithSwitch.
        private suspend fun loginWithAlvoria(
            email: String,
            password: String,
            context: Context,
        ) {
            // After a successful login the Switch user is fetched for the same email before
            // success is reported; if that fetch fails, the alert shows but no failed login is
            // tracked.
            useCases.login(
                password = password,
                email = email,
                context = context,
            ).fold(
                onSuccess = { alvoriaUser ->
                    useCases.fetchSwitchUser(email).fold(
                        onSuccess = { loginSuccess(axUser = alvoriaUser) },
                        onFailure = { loginFailed(trackingFailure = false, error = it) },
                    )
                },
                onFailure = { alvoriaLoginError ->
                    if (alvoriaLoginError is SwitchException && alvoriaLoginError.responseCode == 403) {
                        // A 403 is treated as an account that still needs email confirmation:
                        // loading stops, a failed login is tracked, and the screen is sent to
                        // confirm the email instead of getting an error alert.
                        setIsLoading(false)
                        useCases.trackLoginFailed()
                        _loginEvent.emit(PasswordLoginUiEvent.LoginSuccessConfirmEmail)
                    } else {
                        // fold is inline, so this return leaves loginWithAlvoria itself and the
                        // Switch check below is skipped.
                        if (!feature.isAuth()) {
                            return loginFailed(trackingFailure = true, error = alvoriaLoginError)
                        }
                        // continue onto next alvoria account check
                        useCases.loginWithSwitch(
                            email = email,
                            password = password,
                        ).fold(
                            onSuccess = { switchUser ->
                                val alvoriaAccountsStatus =
                                    useCases.alvoriaAccountStatus(
                                        switchUserId = switchUser.id,
                                        email = email,
                                    )
                                when (alvoriaAccountsStatus) {
                                    // SSO statuses show the loginWithNhsError alert, email
                                    // statuses show the OK/reset prompt, and any other status
                                    // shows a sign-up alert whose variant depends on
                                    // shouldEmailContinueWithNhs. In every case deleteSwitchUser
                                    // runs afterwards, since the Switch login was only used to
                                    // look up the status.
                                    AlvoriaAccountStatus.ACCOUNT_EXISTS_SSO, AlvoriaAccountStatus.NOT_CONFIRMED_SSO ->
                                        showUserMustLoginWithAlvoriaError(sso = true)

                                    AlvoriaAccountStatus.ACCOUNT_EXISTS_EMAIL, AlvoriaAccountStatus.NOT_CONFIRMED_EMAIL ->
                                        showUserMustLoginWithAlvoriaError(sso = false)

                                    else ->
                                        showUserMustSignUpWithAlvoriaError(
                                            sso = useCases.shouldEmailContinueWithNhs(email),
                                        )
                                }
                                useCases.deleteSwitchUser()
                            },
                            onFailure = {
                                loginFailed(trackingFailure = true, error = it)
                            },
                        )
                    }
                },
            )
        }

        // Success is tracked and loading cleared before the emit, which may suspend. Two-factor
        // counts as already set up when the phone number or secondary email field is non-blank or
        // TOTP is enabled. For example, both fields blank and hasTotpEnabled false emits
        // LoginSuccessSetupTwoFA.
        private suspend fun loginSuccess(axUser: AlvoriaUser) {
            useCases.trackLoginSuccess()
            setIsLoading(false)
            when {
                !axUser.twoFactorAuthCredentials.obfuscatedPhoneNumber.isBlank() ||
                    !axUser.twoFactorAuthCredentials.obfuscatedSecondaryEmail.isBlank() ||
                    axUser.twoFactorAuthCredentials.hasTotpEnabled -> {
                    _loginEvent.emit(PasswordLoginUiEvent.LoginSuccessVerifyTwoFA)
                }

                else -> {
                    _loginEvent.emit(PasswordLoginUiEvent.LoginSuccessSetupTwoFA)
                }
            }
        }

        // Both branches stop loading and clear errorAlert and signUpError. With sso the message
        // goes in the loginWithNhsError alert and any existing prompt is left in place; without
        // sso, a prompt with two actions is shown instead.
        private fun showUserMustLoginWithAlvoriaError(sso: Boolean) {
            if (sso) {
                state =
                    state.copy(
                        isLoading = false,
                        errorAlert = null,
                        loginWithNhsError =
                            AlertData(
                                title = UIText.StringResource(R.string.login_with_alvoria_title),
                                message = UIText.StringResource(R.string.login_with_nhs_message),
                            ),
                        signUpError = null,
                    )
            } else {
                state =
                    state.copy(
                        isLoading = false,
                        errorAlert = null,
                        loginWithNhsError = null,
                        signUpError = null,
                        prompt =
                            PromptData(
                                title = UIText.StringResource(R.string.login_with_alvoria_title),
                                message = UIText.StringResource(R.string.login_with_alvoria_message),
                                actions =
                                    listOf(
                                        PromptAction(
                                            title = UIText.StringResource(R.string.ok),
                                            type = PromptActionType.STANDARD,
                                            action = {
                                                onEvent(PasswordLoginEvent.OnDismissErrorAlert)
                                                viewModelScope.launch {
                                                    // Each action sends the dismiss event first so the
                                                    // prompt closes, then emits its follow-up: OK clears
                                                    // the password field, and the second action starts
                                                    // the password reset flow.
                                                    _loginEvent.emit(PasswordLoginUiEvent.ClearPassword)
                                                }
                                            },
                                        ),
                                        PromptAction(
                                            title =
                                                UIText.StringResource(
                                                    R.string.dont_know_alvoria_password,
                                                ),
                                            type = PromptActionType.STANDARD,
                                            action = {
                                                onEvent(PasswordLoginEvent.OnDismissErrorAlert)
                                                viewModelScope.launch {
                                                    _loginEvent.emit(PasswordLoginUiEvent.ResetPassword)
                                                }
                                            },
                                        ),
                                    ),
                            ),
                    )
            }
        }

        // Same shape as the must-login case: with sso the continue message goes in
        // loginWithNhsError, otherwise the sign-up message goes in signUpError. Neither branch
        // touches prompt.
        private fun showUserMustSignUpWithAlvoriaError(sso: Boolean) {
            if (sso) {
                state =
                    state.copy(
                        isLoading = false,
                        errorAlert = null,
                        loginWithNhsError =
                            AlertData(
                                title = UIText.StringResource(R.string.login_with_alvoria_title),
                                message =
                                    UIText.StringResource(
                                        R.string.continue_with_nhs_switch_expired_message,
                                    ),
                            ),
                        signUpError = null,
                    )
            } else {
                state =
                    state.copy(
                        isLoading = false,
                        errorAlert = null,
                        loginWithNhsError = null,
                        signUpError =
                            AlertData(
                                title = UIText.StringResource(R.string.login_with_alvoria_title),
                                message =
                                    UIText.StringResource(
                                        R.string.sign_up_with_alvoria_switch_expired_message,
                                    ),
                            ),
                    )
            }
        }

        // trackingFailure is false only on the path where login succeeded but fetchSwitchUser
        // failed. The alert is built from the error by AlertTextUtil, with the login-failed
        // strings passed as defaults.
        private fun loginFailed(
            trackingFailure: Boolean,
            error: Throwable,
        ) {
            if (trackingFailure) {
                useCases.trackLoginFailed()
            }
            state =
                state.copy(
                    errorAlert =
                        AlertTextUtil.alertData(
                            error = error,
                            defaultTitle = UIText.StringResource(R.string.login_failed_title),
                            defaultMessage =
                                UIText.StringResource(R.string.login_failed_message),
                        ),
                    isLoading = false,
                )
        }

        // passwordErrors is written to state even when empty, so an earlier empty-password error
        // disappears as soon as a non-empty password is submitted. Returns true only when the list
        // is empty.
        private fun validatePassword(password: String): Boolean {
            val passwordErrors =
                buildList {
                    if (password.isEmpty()) {
                        add(UIText.StringResource(R.string.empty_password))
                    }
                }

            state =
                state.copy(
                    passwordErrors = passwordErrors,
                )

            return passwordErrors.isEmpty()
        }

        // Both error lists are always written together, so a passing check clears stale errors on
        // both fields. For example, a valid email with any non-empty password sets both lists
        // empty and returns true.
        private fun validateForm(
            email: String,
            password: String,
        ): Boolean {
            val passwordErrors =
                buildList {
                    if (password.isEmpty()) {
                        add(UIText.StringResource(R.string.empty_password))
                    }
                }

            val emailErrors =
                when (email.isValidEmail()) {
                    true -> emptyList()
                    false -> listOf(UIText.StringResource(R.string.enter_valid_email))
                }

            state =
                state.copy(
                    emailErrors = emailErrors,
                    passwordErrors = passwordErrors,
                )

            return passwordErrors.isEmpty() && emailErrors.isEmpty()
        }

        // Cancel only dismisses the prompt; Sign out dismisses it and then calls signOut directly,
        // the same call OnSignOutConfirmed makes.
        private fun showSignOutPrompt() {
            state =
                state.copy(
                    prompt =
                        PromptData(
                            title = UIText.StringResource(R.string.sign_out_alert_title),
                            message = UIText.StringResource(R.string.sign_out_alert_message),
                            actions =
                                listOf(
                                    PromptAction(
                                        title = UIText.StringResource(R.string.cancel),
                                        type = PromptActionType.STANDARD,
                                        action = {
                                            onEvent(PasswordLoginEvent.OnDismissErrorAlert)
                                        },
                                    ),
                                    PromptAction(
                                        title = UIText.StringResource(R.string.sign_out),
                                        type = PromptActionType.STANDARD,
                                        action = {
                                            onEvent(PasswordLoginEvent.OnDismissErrorAlert)
                                            signOut()
                                        },
                                    ),
                                ),
                        ),
                )
        }

        // Hard logout flagged as user-initiated with the MANUAL reason; this ViewModel's own state
        // is not changed here.
        private fun signOut() = logoutHandler.handleHardLogout(userInitiated = true, reason = LogoutReason.MANUAL)

        // Dagger generates this factory; its @Assisted keys must match the constructor's keys for
        // the arguments to be matched up.
        @AssistedFactory
        interface Factory {
            fun create(
                @Assisted("feature") feature: AlvoriaFeature,
                @Assisted("email") email: String,
            ): PasswordLoginViewModel
        }
    }

/*
 * Runs the sign-up and email-confirmation screens as a single Compose state snapshot
 * (`AlvoriaSignUpState`), which is always replaced through `copy`, plus one-off UI events sent on
 * a shared flow. Credentials are validated and passed to `register`, and success emits
 * `SignUpWithPasswordSuccess`. Confirmation can then happen in three ways: a deep link stored by
 * `setVerifyEmailLink` and consumed by `verifyConfirmationLink`, repeated `pollConfirmedStatus`
 * calls, or a manual `checkConfirmedStatus` login. Each successful path ends by agreeing to terms,
 * checking the PECR agreement, reading the two-factor status and emitting `AccountConfirmed`.
 * Whitelisted email domains load asynchronously at construction and gate which emails
 * `createAccount` accepts.
 */
package com.alvoria.alvoria_onboarding_presentation.sign_up

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.SignUpUseCases
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.alvoria_onboarding_presentation.util.EmailAutoCompleteAdapter
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.alvoria_user_domain.model.user.AlvoriaAccountStatus
import com.alvoria.alvoria_user_domain.model.user.AlvoriaVerifyEmailData
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.alvoria_user_domain.util.OnboardingStep
import com.alvoria.core_domain.domain.extensions.isValidEmail
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_domain.domain.model.LogoutReason
import com.alvoria.core_domain.domain.model.WhitelistedDomain
import com.alvoria.core_domain.domain.model.error.PromptAction
import com.alvoria.core_domain.domain.model.error.PromptActionType
import com.alvoria.core_domain.domain.model.error.PromptData
import com.alvoria.core_domain.domain.model.header.HeaderProgress
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.core_domain.domain.util.EmailValidator
import com.alvoria.core_domain.domain.util.LogoutHandler
import com.alvoria.user_domain.repository.LoggedInUserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AlvoriaSignUpViewModel @Inject constructor(
    private val useCases: SignUpUseCases,
    private val loggedInUserRepository: LoggedInUserRepository,
    private val userRepository: UserRepository,
    private val logoutHandler: LogoutHandler
) : ViewModel() {

    /**
     * The initializer does not run the setter, so the initial value is safe to read before
     * `stateHolder` exists. Every later assignment is mirrored into `state` so the UI sees it.
     */
    var feature: AlvoriaFeature = AlvoriaFeature.SIGN_UP
        set(value) {
            field = value
            setState(state.copy(feature = value))
        }

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped. While a
     * collector exists, `emit` suspends until it has taken the event.
     */
    private val _uiEvent = MutableSharedFlow<AlvoriaSignUpUiEvent>()
    val uiEvent: SharedFlow<AlvoriaSignUpUiEvent> = _uiEvent.asSharedFlow()

    /**
     * A user who is already logged in has their name and email prefilled, and polling for
     * confirmation starts; otherwise the manual confirm button is shown instead. The two flags are
     * always opposite here.
     */
    private val stateHolder = mutableStateOf(
        AlvoriaSignUpState(
            feature = feature,
            fullName = loggedInUserRepository.loggedInUser()?.fullName ?: "",
            email = loggedInUserRepository.loggedInUser()?.email ?: "",
            shouldPollConfirmedStatus = loggedInUserRepository.loggedInUser() != null,
            displayConfirmedButton = loggedInUserRepository.loggedInUser() == null
        )
    )
    /**
     * The getter reads a Compose `mutableStateOf`, so composables that read `state` recompose on
     * every `setState`.
     */
    val state: AlvoriaSignUpState
        get() = stateHolder.value

    /**
     * Set only by `setVerifyEmailLink` with a non-blank user id and code, and read by
     * `verifyConfirmationLink`.
     */
    private var verifyEmailData: AlvoriaVerifyEmailData? = null

    private var whitelistedDomains: List<WhitelistedDomain> = emptyList()

    /**
     * These flags make the matching track calls one-shot for the lifetime of this ViewModel
     * instance.
     */
    private var credentialsTracked = false
    private var confirmCodeViewedTracked = false

    /**
     * Until this coroutine finishes, `whitelistedDomains` is the empty list, so an early
     * `createAccount` checks against no domains. The adapter is attached only when at least one
     * domain came back.
     */
    init {
        viewModelScope.launch {
            whitelistedDomains = useCases.whitelistedDomains()
            if (whitelistedDomains.isNotEmpty()) {
                setState(state.copy(emailAutoCompleteAdapter = EmailAutoCompleteAdapter(whitelistedDomains)))
            }
        }
    }

    /**
     * Callers build the new value from `state.copy(...)`, so each call is a read-modify-write of
     * the whole snapshot.
     */
    private fun setState(state: AlvoriaSignUpState) {
        stateHolder.value = state
    }

    fun setPassword(password: String) {
        // A blank value is ignored rather than stored, so an earlier non-blank password is kept.
        if (password.isBlank()) return
        setState(state.copy(password = password))
    }

    /**
     * Ignores links without both a user id and a code.
     */
    fun setVerifyEmailLink(data: AlvoriaVerifyEmailData?) {
        if (data == null || data.userId.isBlank() || data.code.isBlank()) return
        verifyEmailData = data
        // A valid link takes over confirmation, so both polling and the manual confirm button are
        // switched off.
        setState(state.copy(shouldPollConfirmedStatus = false, displayConfirmedButton = false))
    }

    fun onboardingProgress(step: OnboardingStep): HeaderProgress {
        return useCases.onboardingProgress(step)
    }

    /**
     * `validateForm` runs with `setErrors = false`, so the progress header can reflect form
     * validity on each keystroke without showing error text. The email must pass both
     * `EmailValidator.isValidEmail` and the `isValidEmail` check inside `validateForm`.
     */
    fun credentialsOnboardingProgress(name: String, email: String, password: String): HeaderProgress {
        return if (EmailValidator.isValidEmail(email) && validateForm(name, email, password, false)) {
            useCases.onboardingProgress(OnboardingStep.CREDENTIALS, true)
        } else {
            useCases.onboardingProgress(OnboardingStep.CREDENTIALS, false)
        }
    }

    /**
     * The use case is called on the first invocation only.
     */
    fun trackCredentialsViewed() {
        if (credentialsTracked) return
        credentialsTracked = true
        useCases.trackCredentialsViewed()
    }

    /**
     * The value itself is not stored. A non-blank name only clears existing, non-empty name
     * errors; for example, typing "A" while "please enter your name" is shown removes it, while a
     * blank value leaves it.
     */
    fun nameChanged(value: String) {
        if (value.isNotBlank()) {
            state.fullNameErrors?.let {
                if (it.isNotEmpty()) {
                    setState(state.copy(fullNameErrors = null))
                }
            }
        }
    }

    /**
     * Email errors are cleared only once the typed value is a valid email, so a partial address
     * keeps the error visible.
     */
    fun emailChanged(value: String) {
        state.emailErrors?.let {
            if (it.isNotEmpty() && value.isValidEmail()) {
                setState(state.copy(emailErrors = null))
            }
        }
    }

    /**
     * Password errors clear as soon as the password meets the rules in `isPasswordValid`; a null
     * value never clears them.
     */
    fun passwordChanged(password: String?) {
        if (isPasswordValid(password)) {
            setState(state.copy(passwordErrors = null))
        }
    }

    /**
     * For the case where name and email are already in `state` (for example, prefilled from the
     * logged-in user). Only non-emptiness is checked here, not the complexity rules. The
     * `finished`/`isLoading` guard stops a second submit while one is running or after
     * confirmation.
     */
    fun createAccount(password: String, context: Context?) {
        if (state.finished || state.isLoading) return
        if (validatePassword(password)) {
            setState(state.copy(password = password))
            signUp(state.email, state.password, state.fullName, context)
        }
    }

    /**
     * The checks run in a fixed order: an email routed to NHS emits an event and stops, then a
     * well-formed email outside the whitelisted domains emits `OnInvalidEmailEntered` and stops.
     * Only after that does field validation run. A malformed email such as "a@b" skips the domain
     * check and gets an inline error from `validateForm` instead.
     */
    fun createAccount(fullName: String, email: String, password: String, context: Context?) {
        if (state.finished || state.isLoading) return
        if (useCases.shouldEmailContinueWithNhs(email)) {
            viewModelScope.launch {
                _uiEvent.emit(AlvoriaSignUpUiEvent.OnNhsEmailEntered)
            }
            return
        }
        if (EmailValidator.isValidEmail(email) && !EmailValidator.doesEmailMatchWhitelistedDomains(email, whitelistedDomains)) {
            viewModelScope.launch {
                _uiEvent.emit(AlvoriaSignUpUiEvent.OnInvalidEmailEntered)
            }
            return
        }
        // Values are written to `state` first, and `signUp` is given the stored copies, so the
        // registration uses exactly what was saved.
        if (validateForm(fullName, email, password, true)) {
            setState(state.copy(fullName = fullName, email = email, password = password))
            signUp(state.email, state.password, state.fullName, context)
        }
    }

    /**
     * Returns true only for a non-empty password. Writing `null` on success also clears any
     * previous password error.
     */
    private fun validatePassword(password: String): Boolean {
        val passwordErrors = if (password.isEmpty()) {
            listOf(UIText.StringResource(resId = R.string.error_please_enter_your_password))
        } else null
        setState(state.copy(passwordErrors = passwordErrors))
        return passwordErrors == null
    }

    /**
     * Each field gets its own error list, so all three messages can show at once. With `setErrors`
     * false, nothing in `state` changes and only the boolean is used.
     */
    private fun validateForm(
        fullName: String,
        email: String,
        password: String,
        setErrors: Boolean
    ): Boolean {
        val fullNameErrors = if (fullName.isBlank()) {
            listOf(UIText.StringResource(resId = R.string.error_please_enter_your_name))
        } else null
        val emailErrors = if (email.isValidEmail()) {
            null
        } else {
            listOf(UIText.StringResource(resId = R.string.enter_valid_email))
        }
        val passwordErrors = if (!isPasswordValid(password)) {
            listOf(UIText.StringResource(resId = R.string.error_please_valid_password))
        } else null
        if (setErrors) {
            setState(
                state.copy(
                    fullNameErrors = fullNameErrors,
                    emailErrors = emailErrors,
                    passwordErrors = passwordErrors
                )
            )
        }
        return fullNameErrors == null && emailErrors == null && passwordErrors == null
    }

    /**
     * Requires at least 8 characters with an ASCII lowercase letter, an uppercase letter and a
     * digit. For example, "Passw0rd" passes, while "password1" fails because it has no uppercase
     * letter.
     */
    private fun isPasswordValid(password: String?): Boolean {
        if (password == null) return false
        return password.length > 7 && password.contains("[a-z]".toRegex()) &&
            password.contains("[A-Z]".toRegex()) && password.contains("[0-9]".toRegex())
    }

    /**
     * `isLoading` is set before the coroutine starts, so the `createAccount` guards see it
     * immediately. On failure, the alert falls back to the error's localized message, or an empty
     * string if it has none.
     */
    private fun signUp(email: String, password: String, name: String, context: Context?) {
        setIsLoading(true)
        viewModelScope.launch {
            useCases.register(email, password, name, context).onFailure {
                setState(
                    state.copy(
                        isLoading = false,
                        errorAlert = AlertTextUtil.alertData(
                            error = it,
                            defaultTitle = UIText.StringResource(R.string.ax_register_failed_title),
                            defaultMessage = UIText.DynamicString(
                                it.localizedMessage ?: ""
                            )
                        )
                    )
                )
            }.onSuccess {
                // Loading is turned off before the success event is emitted; the screen is
                // expected to navigate on that event.
                setIsLoading(false)
                _uiEvent.emit(AlvoriaSignUpUiEvent.SignUpWithPasswordSuccess)
            }
        }
    }

    /**
     * Only flips the flag; nothing else happens on the first call.
     */
    fun trackConfirmCodeViewed() {
        if (!confirmCodeViewedTracked) {
            confirmCodeViewedTracked = true
        }
    }

    /**
     * Each call performs one status check; repeating it is up to the caller. Without a logged-in
     * user, the id falls back to zero through `orZero` and the email to an empty string. Statuses
     * other than the two "exists" values do nothing.
     */
    fun pollConfirmedStatus(context: Context?) {
        viewModelScope.launch {
            val userId = loggedInUserRepository.loggedInUser()?.id.orZero()
            val email = loggedInUserRepository.loggedInUser()?.email ?: ""
            when (userRepository.accountStatus(userId, email)) {
                AlvoriaAccountStatus.ACCOUNT_EXISTS_EMAIL,
                AlvoriaAccountStatus.ACCOUNT_EXISTS_SSO -> {
                    // The flag is cleared before login. A failed login leaves it false, shows an
                    // alert and offers the confirm button instead.
                    setState(state.copy(shouldPollConfirmedStatus = false))
                    userRepository.login(
                        loggedInUserRepository.loggedInUser()?.email ?: "",
                        state.password
                    ).onFailure {
                        setState(
                            state.copy(
                                displayConfirmedButton = true,
                                errorAlert = AlertTextUtil.alertData(
                                    error = it,
                                    defaultTitle = UIText.StringResource(R.string.check_confirm_failed_title),
                                    defaultMessage = UIText.StringResource(R.string.check_confirm_failed_message)
                                )
                            )
                        )
                        return@launch
                    }

                    // These steps repeat the tail of `userHasBeenConfirmed`, but without
                    // `fetchSwitchUser` and without setting `finished`.
                    useCases.agreeToTerms(false)

                    // Cookie acceptance is read from the user after login; if there is no user or
                    // onboarding data, null is passed on.
                    val user = userRepository.loggedInUser()
                    val pecrAccepted = user?.onboarding?.hasAcceptedCookies
                    useCases.checkPecrAgreement(pecrAccepted, context)

                    val twoFactorStatus = useCases.twoFactorAuthStatus()
                    _uiEvent.emit(
                        AlvoriaSignUpUiEvent.AccountConfirmed(
                            twoFaStatus = twoFactorStatus
                        )
                    )
                }
                else -> return@launch
            }
        }
    }

    /**
     * Does nothing unless a valid link was stored earlier by `setVerifyEmailLink`.
     */
    fun verifyConfirmationLink(context: Context?) {
        verifyEmailData?.let { data ->
            confirmUser(data, context)
        }
    }

    /**
     * A successful login with the stored email and password is treated as proof of confirmation.
     * `isLoading` stays true on success until `userHasBeenConfirmed` clears it.
     */
    fun checkConfirmedStatus(context: Context?) {
        if (state.isLoading) return
        setIsLoading(true)
        viewModelScope.launch {
            userRepository.login(state.email, state.password).onFailure {
                setState(
                    state.copy(
                        isLoading = false,
                        errorAlert = AlertTextUtil.alertData(
                            error = it,
                            defaultTitle = UIText.StringResource(R.string.check_confirm_failed_title),
                            defaultMessage = UIText.StringResource(R.string.check_confirm_failed_message)
                        )
                    )
                )
            }.onSuccess {
                userHasBeenConfirmed(context)
            }
        }
    }

    /**
     * On failure, a prompt offers Cancel, which dismisses it, or Resend. Resend clears the prompt
     * and shows loading before calling `resendConfirmationCode`, which turns loading off again
     * whether it succeeds or fails.
     */
    private fun confirmUser(verifyEmailData: AlvoriaVerifyEmailData, context: Context?) {
        setState(state.copy(isLoading = true))
        viewModelScope.launch {
            userRepository.confirmUser(verifyEmailData).onFailure {
                setState(
                    state.copy(
                        isLoading = false,
                        confirmationCodeFailedPrompt = PromptData(
                            title = UIText.StringResource(R.string.verify_email_failed_title),
                            message = UIText.StringResource(R.string.verify_email_failed_message),
                            actions = listOf(
                                PromptAction(
                                    title = UIText.StringResource(R.string.cancel),
                                    action = {
                                        dismissError()
                                    },
                                    type = PromptActionType.STANDARD
                                ),
                                PromptAction(
                                    title = UIText.StringResource(R.string.resend_email),
                                    action = {
                                        setState(
                                            state.copy(
                                                isLoading = true,
                                                confirmationCodeFailedPrompt = null
                                            )
                                        )
                                        resendConfirmationCode(
                                            verifyEmailData.userId,
                                            verifyEmailData.product
                                        )
                                    },
                                    type = PromptActionType.STANDARD
                                )
                            )
                        )
                    )
                )
            }.onSuccess {
                userHasBeenConfirmed(context)
            }
        }
    }

    /**
     * `finished` is set last, after the `AccountConfirmed` emit has returned, and from then on it
     * blocks both `createAccount` overloads. If `fetchSwitchUser` fails, only loading is cleared
     * and an alert is shown.
     */
    private fun userHasBeenConfirmed(context: Context?) {
        viewModelScope.launch {
            useCases.fetchSwitchUser(state.email).onFailure {
                setState(
                    state.copy(
                        isLoading = false,
                        errorAlert = AlertTextUtil.alertData(
                            error = it,
                            defaultTitle = UIText.StringResource(R.string.fetch_switch_user_sign_up_failed_title),
                            defaultMessage = UIText.StringResource(R.string.fetch_switch_user_sign_up_failed_message)
                        )
                    )
                )
            }.onSuccess {
                useCases.agreeToTerms(false)

                val user = userRepository.loggedInUser()
                val pecrAccepted = user?.onboarding?.hasAcceptedCookies
                useCases.checkPecrAgreement(pecrAccepted, context)

                val twoFactorStatus = useCases.twoFactorAuthStatus()
                _uiEvent.emit(
                    AlvoriaSignUpUiEvent.AccountConfirmed(
                        twoFaStatus = twoFactorStatus
                    )
                )
                setState(state.copy(isLoading = false, shouldPollConfirmedStatus = false, finished = true))
            }
        }
    }

    /**
     * Clears the error alert, the confirmation prompt and the sign-out prompt together, so any one
     * of them can call this to close itself.
     */
    fun dismissError() {
        setState(state.copy(errorAlert = null, confirmationCodeFailedPrompt = null, signOutPrompt = null))
    }

    /**
     * The Sign out action dismisses the prompt before logging out, so the prompt is gone from
     * state before the hard logout runs.
     */
    fun showSignOutPrompt() {
        setState(
            state.copy(
                signOutPrompt = PromptData(
                    title = UIText.StringResource(R.string.sign_out_alert_title),
                    message = UIText.StringResource(R.string.sign_out_alert_message),
                    actions = listOf(
                        PromptAction(
                            title = UIText.StringResource(R.string.cancel),
                            action = { dismissError() },
                            type = PromptActionType.STANDARD
                        ),
                        PromptAction(
                            title = UIText.StringResource(R.string.sign_out),
                            action = {
                                dismissError()
                                signOut()
                            },
                            type = PromptActionType.STANDARD
                        )
                    )
                )
            )
        )
    }

    /**
     * A user-initiated hard logout with reason `MANUAL`.
     */
    private fun signOut() {
        logoutHandler.handleHardLogout(userInitiated = true, LogoutReason.MANUAL)
    }

    /**
     * Opening the support page is left to the UI through the `OpenUrl` event.
     */
    fun contactSupport() {
        viewModelScope.launch {
            _uiEvent.emit(AlvoriaSignUpUiEvent.OpenUrl("https://support.example/"))
        }
    }

    /**
     * On success, polling resumes only if a logged-in user exists, which matches the rule used for
     * the initial state, and a snackbar confirms that the email was sent.
     */
    private fun resendConfirmationCode(userId: String, product: Int) {
        viewModelScope.launch {
            userRepository.resendConfirmationEmail(userId, product).onFailure {
                setState(
                    state.copy(
                        isLoading = false,
                        errorAlert = AlertTextUtil.alertData(
                            error = it,
                            defaultTitle = UIText.StringResource(R.string.resend_email_failed_title),
                            defaultMessage = UIText.StringResource(R.string.resend_email_failed_message)
                        )
                    )
                )
            }.onSuccess {
                setState(
                    state.copy(
                        isLoading = false,
                        shouldPollConfirmedStatus = loggedInUserRepository.loggedInUser() != null
                    )
                )
                _uiEvent.emit(
                    AlvoriaSignUpUiEvent.ShowSnackbar(
                        UIText.StringResource(
                            R.string.email_sent
                        )
                    )
                )
            }
        }
    }

    /**
     * A shorthand that changes only the loading flag and leaves the rest of the snapshot as it is.
     */
    private fun setIsLoading(isLoading: Boolean) {
        setState(state.copy(isLoading = isLoading))
    }
}

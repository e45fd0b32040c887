/*
 * Runs a sign-up flow across several screens: credentials, then role and grade, then terms, then
 * registration. Screens read `state` and call the public methods, and each method validates its
 * input and replaces the immutable SignUpState through setState. One-time navigation and result
 * events go out on uiEvent. Init starts two coroutines: one feeds password requirement items into
 * state, and the other loads whitelistedDomains, which email validation reads later. Each
 * completion step routes to the first piece still missing, and signUpUser uses isLoading to block
 * a second registration while one is running.
 */
package com.alvoria.onboarding_presentation.sign_up

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.alvoria.config_domain.model.UserGrade
import com.alvoria.config_domain.model.UserRole
import com.alvoria.core_domain.domain.constants.Constants
import com.alvoria.core_domain.domain.model.WhitelistedDomain
import com.alvoria.core_domain.domain.model.error.PromptAction
import com.alvoria.core_domain.domain.model.error.PromptActionType
import com.alvoria.core_domain.domain.model.error.PromptData
import com.alvoria.core_domain.domain.model.error.SwitchException
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.core_domain.domain.util.EmailValidator
import com.alvoria.core_ui.components.form.AutoCompleteAdapter
import com.alvoria.onboarding_domain.use_case.sign_up.SignUpUseCases
import com.alvoria.onboarding_presentation.R
import com.alvoria.onboarding_presentation.navigation.SignUpRoleRoute
import com.alvoria.onboarding_presentation.navigation.SignUpTermsRoute
import com.alvoria.password_validation_domain.repository.PasswordValidator
import com.alvoria.password_validation_presentation.model.PasswordRequirementItem
import com.alvoria.user_domain.model.user.RegisterUser
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SignUpViewModel @Inject constructor(
    private val useCases: SignUpUseCases,
    private val passwordValidator: PasswordValidator,
) : ViewModel() {
    // one-time events
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    /**
     * A MutableSharedFlow built with no arguments has no replay or buffer, so an event emitted
     * while nothing is collecting is lost, and emit suspends until current collectors take it.
     */
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    private val _state: MutableState<SignUpState> =
        mutableStateOf(
            SignUpState(),
        )
    /**
     * Reads the Compose MutableState, so the UI recomposes on every setState. Each update copies
     * the latest value at the moment of the call.
     */
    val state: SignUpState get() = _state.value

    /**
     * Stays empty until the second init coroutine returns, so email validation that runs earlier
     * checks against an empty list.
     */
    private var whitelistedDomains: List<WhitelistedDomain> = emptyList()

    init {
        viewModelScope.launch {
            // The collection lasts as long as viewModelScope. Every emitted requirement list is
            // mapped to PasswordRequirementItem values and replaces passwordRequirements.
            passwordValidator.passwordRequirements().asFlow().collect { requirements ->
                setState(
                    state.copy(
                        passwordRequirements =
                            requirements.map {
                                PasswordRequirementItem(it.detail, it.state)
                            },
                    ),
                )
            }
        }

        viewModelScope.launch {
            whitelistedDomains = useCases.whitelistedDomains()
            val emailAutoCompleteAdapter: AutoCompleteAdapter =
                if (whitelistedDomains.isNotEmpty()) {
                    // A non-empty domain list selects the domain-specific adapter; otherwise
                    // generic suggestions from Constants are used.
                    WhitelistedEmailAutoCompleteAdapter(whitelistedDomains)
                } else {
                    EmailAutoCompleteAdapter(Constants.emailSuggestions)
                }
            setState(state.copy(emailAutoCompleteAdapter = emailAutoCompleteAdapter))
        }

        // set initial state for password validation
        passwordChanged(state.password)
    }

    /**
     * All state changes go through this single write.
     */
    private fun setState(state: SignUpState) {
        _state.value = state
    }

    /**
     * Validates with displayErrors set so field errors become visible. The fields are stored only
     * when validation passes. After that it routes to the role screen if role or grade is missing,
     * to terms if they are not yet agreed, and otherwise registers.
     */
    fun credentialsCompleted(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        context: Context,
    ) {
        val isValid =
            validateCredentials(
                firstName = firstName,
                lastName = lastName,
                email = email,
                password = password,
                displayErrors = true,
            )
        if (!isValid) {
            return
        }

        setState(
            state.copy(
                firstName = firstName,
                lastName = lastName,
                email = email,
                password = password,
            ),
        )

        if (state.role == null || state.grade == null) {
            // navigate to role route if role or grade is missing
            viewModelScope.launch { _uiEvent.emit(UIEvent.Navigate(SignUpRoleRoute)) }
        } else {
            if (!state.termsAgreed) {
                // navigate to terms
                showTerms()
            } else {
                // all data valid, sign up
                signUpUser(context)
            }
        }
    }

    /**
     * Role and grade are stored before validation, so a partial selection is kept even when
     * validateRoles fails and writes its errors.
     */
    fun roleCompleted(
        role: UserRole?,
        grade: UserGrade?,
        context: Context,
    ) {
        setState(state.copy(role = role, grade = grade))
        if (!validateRoles(role, grade)) {
            return
        }

        if (!state.termsAgreed) {
            // navigate to terms
            showTerms()
        } else {
            // all data valid, sign up
            signUpUser(context)
        }
    }

    /**
     * Records the agreement and registers straight away; role, grade and credentials are not
     * checked again here.
     */
    fun agreeToTerms(context: Context) {
        useCases.trackTermsOfUseAgreed()
        setState(state.copy(termsAgreed = true))
        signUpUser(context)
    }

    fun fetchTermsUrl() {
        // A blank URL leaves the existing termsUrl untouched.
        val termsUrl = useCases.termsUrl()
        if (termsUrl.isNotBlank()) {
            setState(state.copy(termsUrl = termsUrl))
        }
    }

    fun dismissAlert() {
        // Clears both alert kinds, because either one may be showing.
        setState(state.copy(errorAlert = null, expiredEmailAlert = null))
    }

    /**
     * Revalidates live only once errors are already shown, which happens after a failed submit.
     * Errors then clear as the user fixes the field but never appear during first typing.
     */
    fun firstNameChanged(value: String) {
        if (state.firstNameErrors.isNotEmpty()) {
            setState(state.copy(firstNameErrors = firstNameValidationErrors(value)))
        }
    }

    fun lastNameChanged(value: String) {
        if (state.lastNameErrors.isNotEmpty()) {
            setState(state.copy(lastNameErrors = lastNameValidationErrors(value)))
        }
    }

    fun emailChanged(value: String) {
        if (state.emailErrors.isNotEmpty()) {
            // Only the error list is kept; the confirm flag matters only in validateCredentials.
            val emailErrors = emailValidationErrors(value).first
            setState(state.copy(emailErrors = emailErrors))
        }
    }

    /**
     * Fire-and-forget call. Updated requirement items come back through the flow collected in
     * init.
     */
    fun passwordChanged(password: String) {
        viewModelScope.launch {
            passwordValidator.updatePassword(password)
        }
    }

    /**
     * The blank check comes first, so whitespace-only input gets the "enter" error rather than
     * "too short". Length counts raw characters, so "A" is too short while " A" (length 2, not
     * blank) passes.
     */
    private fun firstNameValidationErrors(value: String): List<UIText> =
        when {
            value.isBlank() -> listOf(UIText.StringResource(R.string.enter_your_first_name_error))
            value.length < 2 -> listOf(UIText.StringResource(R.string.name_too_short))
            else -> emptyList()
        }

    private fun lastNameValidationErrors(value: String): List<UIText> =
        when {
            value.isBlank() -> listOf(UIText.StringResource(R.string.enter_your_last_name_error))
            value.length < 2 -> listOf(UIText.StringResource(R.string.name_too_short))
            else -> emptyList()
        }

    /**
     * Returns the errors and a flag. Bad format gives an empty or invalid error with the flag
     * false. A well-formed address outside whitelistedDomains gives one error with the flag true.
     * Otherwise the list is empty and the flag false.
     */
    private fun emailValidationErrors(value: String): Pair<List<UIText>, Boolean> {
        if (!EmailValidator.isValidEmail(value)) {
            return if (value.isBlank()) {
                listOf(UIText.StringResource(R.string.enter_your_email_error_empty)) to false
            } else {
                listOf(UIText.StringResource(R.string.enter_your_email_error_invalid)) to false
            }
        }

        // With the flag true, validateCredentials still accepts the address, so sign-up continues
        // while the domain error is displayed.
        if (EmailValidator.doesEmailMatchWhitelistedDomains(value, whitelistedDomains).not()) {
            return listOf(UIText.StringResource(R.string.sign_up_email_nhs_validation_error)) to true
        }

        return emptyList<UIText>() to false
    }

    /**
     * returns true if the credentials are valid.
     * [displayErrors] means to write the field validation errors to the state.
     */
    private fun validateCredentials(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        displayErrors: Boolean,
    ): Boolean {
        val firstNameErrors = firstNameValidationErrors(firstName)
        val lastNameErrors = lastNameValidationErrors(lastName)
        val (emailErrors, shouldConfirmEmail) = emailValidationErrors(email)

        if (displayErrors) {
            setState(
                state.copy(
                    firstNameErrors = firstNameErrors,
                    lastNameErrors = lastNameErrors,
                    emailErrors = emailErrors,
                ),
            )
        }

        // Checked against the password argument. Password errors are not written to state here;
        // they come from the requirements flow.
        val passwordIsValid = passwordValidator.isPasswordValid(password)

        return passwordIsValid &&
            firstNameErrors.isEmpty() &&
            lastNameErrors.isEmpty() &&
            (emailErrors.isEmpty() || shouldConfirmEmail)
    }

    /**
     * Both fields are checked so both errors can show at once. The lists replace earlier errors,
     * so fixing one field clears its message.
     */
    private fun validateRoles(
        role: UserRole?,
        grade: UserGrade?,
    ): Boolean {
        var isValid = true
        val roleErrorStrings = mutableListOf<UIText>()
        val gradeErrorStrings = mutableListOf<UIText>()

        if (role == null) {
            isValid = false
            roleErrorStrings.add(UIText.StringResource(R.string.select_a_role))
        }
        if (grade == null) {
            isValid = false
            gradeErrorStrings.add(UIText.StringResource(R.string.select_a_grade))
        }

        setState(
            state.copy(
                roleErrors = roleErrorStrings,
                gradeErrors = gradeErrorStrings,
            ),
        )

        return isValid
    }

    private fun signUpUser(context: Context) {
        // Drops repeat calls while a registration is running, for example a double tap on agree.
        if (state.isLoading) {
            return
        }

        setIsLoading(true)

        viewModelScope.launch {
            // State is read inside the coroutine when it runs. A null role or grade becomes an
            // empty string.
            val newUser =
                RegisterUser(
                    firstName = state.firstName,
                    lastName = state.lastName,
                    email = state.email,
                    password = state.password,
                    role = state.role?.key.orEmpty(),
                    grade = state.grade?.key.orEmpty(),
                    mixpanelId = "",
                )
            val result = useCases.register(newUser)

            // A failure either shows the domain prompt or a generic alert built from the
            // exception's message. Both paths reset isLoading so the user can retry.
            result.exceptionOrNull()?.let {
                if (displayInvalidDomainError(it)) {
                    showExpiredEmailAlert()
                } else {
                    setState(
                        state.copy(
                            isLoading = false,
                            errorAlert =
                                AlertTextUtil.alertData(
                                    it,
                                    UIText.StringResource(R.string.sign_up_failed),
                                    UIText.DynamicString(it.localizedMessage.orEmpty()),
                                ),
                        ),
                    )
                }
            } ?: run {
                // Runs only on success, before Success is emitted.
                useCases.checkPecrAgreement(null, context)

                _uiEvent.emit(UIEvent.Success)
            }
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        // Skips the write when the value is unchanged, avoiding a needless state replacement.
        if (state.isLoading != isLoading) {
            setState(state.copy(isLoading = isLoading))
        }
    }

    private fun displayInvalidDomainError(exception: Throwable) =
        (exception as? SwitchException)?.errors?.find { it.code == "non_accredited_email" } != null

    /**
     * Both prompt actions dismiss the alert first, and the first one also emits an OpenUrl event.
     * Setting isLoading to false lets the user correct the email and submit again.
     */
    private fun showExpiredEmailAlert() {
        val title =
            UIText.StringResource(R.string.unaccredited_email_sign_up_error_title)
        val message =
            UIText.StringResource(R.string.unaccredited_email_sign_up_error_message)
        val actions =
            listOf(
                PromptAction(
                    title = UIText.StringResource(R.string.more_info),
                    action = {
                        dismissAlert()
                        viewModelScope.launch {
                            _uiEvent.emit(UIEvent.OpenUrl("https://support.vendor.example/en/articles/switch-accepted-email-domains"))
                        }
                    },
                    PromptActionType.STANDARD,
                ),
                PromptAction(
                    title = UIText.StringResource(R.string.ok),
                    action = { dismissAlert() },
                    PromptActionType.STANDARD,
                ),
            )

        setState(
            state.copy(
                isLoading = false,
                expiredEmailAlert =
                    PromptData(
                        title = title,
                        message = message,
                        actions = actions,
                    ),
            ),
        )
    }

    private fun showTerms() {
        // emit suspends, so navigation is launched in viewModelScope rather than called directly.
        viewModelScope.launch {
            _uiEvent.emit(UIEvent.Navigate(SignUpTermsRoute))
        }
    }
}

/*
 * Validates a support form, builds a ticket carrying app and device details, and submits it
 * through the use case on viewModelScope. Guests pass name and email, which are validated;
 * logged-in users pass only subject and message, and their name and email come from the current
 * user. Each step replaces the Compose-observed SupportFormState via copy, so the UI sees field
 * errors, the loading flag and any failure alert. Success is reported once through uiEvent instead
 * of through state.
 */
package com.alvoria.support_presentation

import android.os.Build
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.core_domain.domain.util.EmailValidator
import com.alvoria.support_domain.model.SupportForm
import com.alvoria.support_domain.use_case.SupportFormUseCases
import com.alvoria.user_domain.repository.LoggedInUserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class SupportFormViewModel @Inject constructor(
    private val useCases: SupportFormUseCases,
    private val userRepository: LoggedInUserRepository,
    private val buildRepository: BuildRepository,
) : ViewModel() {

    /**
     * With no replay, an event reaches only collectors active when it is emitted; one sent while
     * nothing collects is dropped.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    /**
     * Name and email fields show only when no user is logged in at construction; this is not
     * recomputed later.
     */
    private val stateHolder = mutableStateOf(
        SupportFormState(showNameAndEmail = userRepository.loggedInUser() == null),
    )
    /**
     * Reads go through Compose snapshot state, so composables reading it recompose after each
     * setState.
     */
    val state: SupportFormState by stateHolder

    private fun setState(state: SupportFormState) {
        stateHolder.value = state
    }

    fun sendForm(
        name: String,
        email: String,
        subject: String,
        message: String,
    ) {
        // While a request is in flight this returns before validating, so field errors are left
        // untouched.
        if (state.isLoading || !validateForm(name, email, subject, message)) return
        completeTicket(name, email, subject, message)
    }

    // Logged-in variant: name and email come from the current user.
    fun sendForm(
        subject: String,
        message: String,
    ) {
        if (state.isLoading || !validateForm(subject, message)) return
        // If no user is logged in any more, nothing is sent and no error is shown.
        userRepository.loggedInUser()?.let {
            completeTicket(it.fullName, it.email, subject, message)
        }
    }

    fun dismissAlert() {
        setState(state.copy(errorAlert = null))
    }

    private fun completeTicket(
        name: String,
        email: String,
        subject: String,
        message: String,
    ) {
        // Loading is set before launching, so a repeat call arriving before the coroutine runs is
        // already rejected.
        setIsLoading(true)
        val form = supportForm(name, email, subject, message)
        viewModelScope.launch {
            // On failure the alert uses the throwable's message, or an empty string when it has
            // none, and loading is cleared so the user can retry.
            useCases.sendTicket(form).onFailure { throwable ->
                setState(
                    state.copy(
                        isLoading = false,
                        errorAlert = AlertTextUtil.alertData(
                            throwable,
                            UIText.StringResource(R.string.send_form_failed),
                            UIText.DynamicString(throwable.localizedMessage.orEmpty()),
                        ),
                    ),
                )
            }.onSuccess {
                // State is not changed on success; this event is the only signal.
                _uiEvent.emit(UIEvent.Success)
            }
        }
    }

    private fun validateForm(
        name: String,
        email: String,
        subject: String,
        message: String,
    ): Boolean {
        // All four checks always run, so every field's error list is rebuilt on each call; for
        // example, a blank name and message with a valid email and subject give one name error,
        // one message error and false.
        var isValid = true
        val nameErrors = mutableListOf<UIText>()
        val emailErrors = mutableListOf<UIText>()
        val subjectErrors = mutableListOf<UIText>()
        val messageErrors = mutableListOf<UIText>()

        if (name.isBlank()) {
            nameErrors += UIText.StringResource(R.string.blank_name_error)
            isValid = false
        }
        if (!EmailValidator.isValidEmail(email)) {
            emailErrors += UIText.StringResource(R.string.email_error)
            isValid = false
        }
        if (subject.isBlank()) {
            subjectErrors += UIText.StringResource(R.string.subject_error)
            isValid = false
        }
        if (message.isBlank()) {
            messageErrors += UIText.StringResource(R.string.message_error)
            isValid = false
        }

        setState(
            state.copy(
                nameErrors = nameErrors,
                emailErrors = emailErrors,
                subjectErrors = subjectErrors,
                messageErrors = messageErrors,
            ),
        )
        return isValid
    }

    private fun validateForm(
        subject: String,
        message: String,
    ): Boolean {
        var isValid = true
        val subjectErrors = mutableListOf<UIText>()
        val messageErrors = mutableListOf<UIText>()

        if (message.isBlank()) {
            messageErrors += UIText.StringResource(R.string.message_error)
            isValid = false
        }

        if (subject.isBlank()) {
            subjectErrors += UIText.StringResource(R.string.subject_error)
            isValid = false
        }

        // Only subject and message errors are replaced here; name and email error lists keep what
        // they held.
        setState(
            state.copy(
                subjectErrors = subjectErrors,
                messageErrors = messageErrors,
            ),
        )
        return isValid
    }

    private fun setIsLoading(isLoading: Boolean) {
        setState(state.copy(isLoading = isLoading))
    }

    /**
     * Hospital and role become empty strings when the repository returns no hospital or no user.
     */
    private fun supportForm(
        name: String,
        email: String,
        subject: String,
        message: String,
    ) = SupportForm(
        appBuildNumber = buildRepository.versionCode(),
        appVersion = buildRepository.versionName(),
        deviceModel = Build.MODEL,
        email = email,
        hospitalName = userRepository.currentHospital()?.name.orEmpty(),
        message = message,
        name = name,
        platform = "Android",
        platformVersion = Build.VERSION.SDK_INT,
        role = userRepository.loggedInUser()?.roleKey.orEmpty(),
        subject = subject,
    )
}

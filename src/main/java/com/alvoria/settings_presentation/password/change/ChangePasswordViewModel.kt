/*
 * Drives the change-password screen. Text events recompute canSave and the mismatch errors, and
 * the new password is pushed to the validator, whose requirement list is mirrored into state. A
 * save press runs the change use case. State is a Compose snapshot value replaced by copy, so each
 * assignment lets the screen recompose. Success is emitted once on uiEvent, while a failure
 * becomes an alert stored in state. While loading, onEvent ignores every event.
 */
package com.alvoria.settings_presentation.password.change

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.password_validation_domain.repository.PasswordValidator
import com.alvoria.password_validation_presentation.model.PasswordRequirementItem
import com.alvoria.settings_domain.use_case.password.ChangePasswordUseCases
import com.alvoria.settings_presentation.R

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    private val useCases: ChangePasswordUseCases,
    private val passwordValidator: PasswordValidator
) : ViewModel() {

    /**
     * Only this class assigns it, and always a whole new copy, since replacing the object is what
     * Compose observes.
     */
    var state by mutableStateOf(ChangePasswordState())
        private set

    /**
     * Default settings keep no replay, so Success reaches only collectors active when it is
     * emitted.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    init {
        viewModelScope.launch {
            // asFlow converts the validator's LiveData; each emission rebuilds the requirement
            // items held in state.
            passwordValidator.passwordRequirements().asFlow()
                .collect {
                    state = state.copy(
                        passwordRequirements = it.map { res ->
                            PasswordRequirementItem(res.detail, res.state)
                        }
                    )
                }
        }

        // Passes null before any text is typed; a separate launch because the collect above
        // suspends for as long as the flow runs.
        viewModelScope.launch { passwordValidator.updatePassword(null) }
    }

    fun onEvent(event: ChangePasswordEvent) {
        // Blocks edits and repeat saves while a request is in flight; dismissing the alert is
        // blocked too.
        if (state.isLoading) return

        when (event) {
            is ChangePasswordEvent.OnPasswordChanged -> {
                checkCanSave(event.password, event.newPassword, event.confirmPassword)
            }
            is ChangePasswordEvent.OnNewPasswordChanged -> {
                // The validator update runs asynchronously; the checks below use the event's
                // strings directly, so they don't wait for it.
                viewModelScope.launch {
                    passwordValidator.updatePassword(event.newPassword)
                }

                checkCanSave(event.password, event.newPassword, event.confirmPassword)
                checkMatchingPasswords(event.newPassword, event.confirmPassword)
            }
            is ChangePasswordEvent.OnConfirmPasswordChanged -> {
                checkCanSave(event.password, event.newPassword, event.confirmPassword)
                checkMatchingPasswords(event.newPassword, event.confirmPassword)
            }
            is ChangePasswordEvent.OnSavePressed -> {
                // validate compares only the two new fields, e.g. "abc" against "abd" puts the
                // must-match error on both and returns false, so no request starts.
                if (validate(event.password, event.newPassword, event.confirmPassword)) {
                    // Set before launching so onEvent rejects further events at once, even before
                    // the coroutine runs.
                    setIsLoading(true)

                    viewModelScope.launch {
                        // Failure resets loading and stores an alert that AlertTextUtil builds
                        // from the exception and the two string resources; success resets loading,
                        // then emits Success.
                        useCases.changePassword(event.password, event.newPassword).fold(
                            onFailure = { e ->
                                setIsLoading(false)
                                state = state.copy(
                                    errorAlert = AlertTextUtil.alertData(
                                        e,
                                        UIText.StringResource(R.string.update_password_failed),
                                        UIText.StringResource(R.string.update_password_failed_message)
                                    )
                                )
                            },
                            onSuccess = {
                                setIsLoading(false)
                                _uiEvent.emit(UIEvent.Success)
                            }
                        )
                    }
                }
            }
            is ChangePasswordEvent.OnDismissErrorAlert -> {
                // Reachable only when not loading, which holds after either fold branch has reset
                // the flag.
                state = state.copy(errorAlert = null)
            }
        }
    }

    /**
     * Returns true when new and confirm are equal, writing the same error, or null, to both
     * fields.
     */
    private fun validate(password: String, newPassword: String, confirmPassword: String): Boolean {
        val error = if (newPassword != confirmPassword) {
            UIText.StringResource(R.string.passwords_must_match)
        } else {
            null
        }

        state = state.copy(
            newPasswordError = error,
            confirmPasswordError = error
        )

        return error == null
    }

    /**
     * Needs a nonempty current password, a nonempty new password and an exact match:
     * ("old","new1","new1") gives true, ("old","","") gives false.
     */
    private fun checkCanSave(password: String, newPassword: String, confirmPassword: String) {
        state = state.copy(
            canSave = password.isNotEmpty() && newPassword.isNotEmpty() && newPassword == confirmPassword
        )
    }

    /**
     * Same rule as validate without a result; run on each new or confirm edit, so typing "a" into
     * new while confirm is empty already shows the error on both fields.
     */
    private fun checkMatchingPasswords(newPassword: String, confirmPassword: String) {
        val error = if (newPassword != confirmPassword) {
            UIText.StringResource(R.string.passwords_must_match)
        } else {
            null
        }

        state = state.copy(
            newPasswordError = error,
            confirmPasswordError = error
        )
    }

    /**
     * True before the request and false in each fold branch, so the onEvent guard lifts once the
     * result arrives.
     */
    private fun setIsLoading(isLoading: Boolean) {
        state = state.copy(isLoading = isLoading)
    }
}

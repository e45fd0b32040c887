/*
 * Drives the screen that creates or edits one email entry in the current hospital's directory. A
 * composable helper gets the assisted-injection factory from the activity's Hilt entry point and
 * obtains the view model scoped to the given store owner. Submitting runs a local blank check,
 * then an asynchronous duplicate lookup. If the lookup finds a conflicting entry, a prompt is
 * stored in state; otherwise the entry is saved through the use cases. Screen content lives in
 * Compose-observed state, while one-off navigation and success signals go out through a shared
 * flow.
 */
package com.alvoria.directory_presentation.edit.email

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alvoria.directory_presentation.di.DirectoryViewModelFactoryProvider
import com.alvoria.email_domain.model.Email
import dagger.hilt.android.EntryPointAccessors
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_domain.domain.model.error.PromptAction
import com.alvoria.core_domain.domain.model.error.PromptActionType
import com.alvoria.core_domain.domain.model.error.PromptData
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.directory_domain.model.EmailEntryMatchResult
import com.alvoria.directory_domain.use_case.email.EditEmailUseCases
import com.alvoria.directory_presentation.R
import com.alvoria.directory_presentation.navigation.EditEmailRoute
import com.alvoria.user_domain.repository.LoggedInUserRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Returns the view model held by storeOwner; the factory, and so the email argument, is only used
 * when that owner has no instance yet, so a later call with another email gets the existing one.
 */
@Composable
fun editEmailViewModel(
    email: Email?,
    storeOwner: ViewModelStoreOwner,
): EditEmailViewModel {
    // The cast throws if the composition provides no activity.
    val activity = LocalActivity.current as Activity
    val factory = EntryPointAccessors
        .fromActivity(
            activity = activity,
            entryPoint = DirectoryViewModelFactoryProvider::class.java,
        ).editEmailViewModelFactory()
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = EditEmailViewModel.provideFactory(factory, email),
    )
}

class EditEmailViewModel @AssistedInject constructor(
    private val useCases: EditEmailUseCases,
    private val userRepository: LoggedInUserRepository,
    @Assisted
    val email: Email?
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(email: Email?): EditEmailViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            email: Email?
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is not checked; the assisted factory's instance is returned for any
                // requested class.
                return assistedFactory.create(email) as T
            }
        }
    }

    /**
     * Edit mode needs an email with a positive id; a null email or one with id 0 means a new entry
     * is created.
     */
    private val isEdit: Boolean
        get() = email?.let { it.id > 0 } ?: false

    /**
     * No replay is configured, so an event emitted while nothing collects the flow is not
     * delivered later.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    /**
     * Labels depend on isEdit and are fixed at construction; the prefilled fields fall back to
     * empty strings for a new entry.
     */
    var state by mutableStateOf(
        EditEmailState(
            title = if (isEdit) R.string.edit else R.string.save,
            header = if (isEdit) R.string.edit_email else R.string.save_email,
            email = email?.email.orEmpty(),
            emailPlaceholder = R.string.form_email_value_placeholder,
            name = email?.title.orEmpty(),
            namePlaceholder = R.string.form_email_name_placeholder,
            buttonTitle = if (isEdit) R.string.save_changes else R.string.save,
            info = R.string.save_email_entry_disclaimer
        )
    )
        /**
         * Only this view model replaces state; the screen reads it and reports changes through
         * onEvent and the update methods.
         */
        private set

    fun onEvent(event: EditEmailEvent) {
        when (event) {
            // emit suspends, so it runs in a coroutine.
            EditEmailEvent.OnBackPressed -> viewModelScope.launch { _uiEvent.emit(UIEvent.NavigateUp) }
            is EditEmailEvent.OnSaveForm -> if (validate(event.name, event.value)) {
                // The duplicate lookup only runs once both fields pass the blank check; otherwise
                // the field errors set by validate are shown.
                validateDuplicates(event.name, event.value)
            }

            EditEmailEvent.OnDismissErrorAlert -> state = state.copy(errorAlert = null)
            EditEmailEvent.OnDismissValidationPrompt -> dismissValidationPrompt()
        }
    }

    private fun validateDuplicates(
        name: String,
        email: String
    ) {
        viewModelScope.launch {
            // With no current hospital the lookup is made with hospital id 0, whereas saveForm
            // returns without saving in that case.
            val result = useCases.duplicateValidation(
                name = name,
                email = email,
                hospitalId = userRepository
                    .currentHospital()
                    ?.id
                    .orZero()
            )
            // Example: a name and address that exactly match another entry store a DUPLICATE
            // prompt and save nothing; with no conflicting match duplicatePrompt returns null and
            // the form is saved right away.
            duplicatePrompt(
                name = name,
                value = email,
                result = result
            )?.let { updateValidationPrompt(EditEmailValidationType.DUPLICATE, it) }
                ?: saveForm(name = name, value = email, emailId = this@EditEmailViewModel.email?.id.orZero())
          }
    }

    /**
     * Clears the name error once the field holds non-blank text; it never sets an error and does
     * not store the typed text in state.
     */
    fun nameUpdated(value: String) {
        if (value.isNotBlank() && state.nameError != null) {
            state = state.copy(nameError = null)
        }
    }

    /**
     * Same rule as nameUpdated, applied to the email field.
     */
    fun valueUpdated(value: String) {
        if (value.isNotBlank() && state.emailError != null) {
            state = state.copy(emailError = null)
        }
    }

    /**
     * Both fields are checked on every submit, so a field fixed since the last attempt loses its
     * error. The value is only checked for blankness, not for email format. Example: a blank name
     * with a filled value sets only nameError and returns false.
     */
    private fun validate(
        name: String,
        value: String,
    ): Boolean {
        val nameError = if (name.isBlank()) UIText.StringResource(R.string.edit_number_empty_name) else null
        val emailError = if (value.isBlank()) UIText.StringResource(R.string.invalid_email) else null
        state =
            state.copy(
                nameError = nameError,
                emailError = emailError,
            )
        return nameError == null && emailError == null
    }

    private fun saveForm(name: String, value: String, emailId: Long) {
        // Closes any open prompt first, so choosing Save anyway also closes the dialog.
        dismissValidationPrompt()
        // Without a current hospital nothing is saved and the loading flag is never raised.
        val presentHospitalId = userRepository.currentHospital()?.id ?: return
        setIsLoading(true)
        viewModelScope.launch {
            // emailId is only used in edit mode; creating ignores it.
            val result = if (isEdit) {
                useCases.editEmail(
                    id = emailId,
                    name = name,
                    value = value,
                    hospitalId = presentHospitalId,
                )
            } else {
                useCases.createEmail(
                    name = name,
                    value = value,
                    hospitalId = presentHospitalId,
                )
            }
            // On failure the alert title depends on the mode, and the message is the error's
            // localized text, or empty if it has none.
            result.fold(
                onSuccess = { _uiEvent.emit(UIEvent.Success) },
                onFailure = { error ->
                    state =
                        state.copy(
                            errorAlert =
                                AlertTextUtil.alertData(
                                    error,
                                    UIText.StringResource(
                                        if (isEdit) R.string.failed_to_edit_email else R.string.failed_to_create_email
                                    ),
                                    UIText.DynamicString(error.localizedMessage.orEmpty())
                                ),
                        )
                },
            )
            // Runs after either outcome, so the saving flag is cleared after success and failure
            // alike.
            setIsLoading(false)
        }
    }

    private fun setIsLoading(value: Boolean) {
        state =
            state.copy(
                isSaving = value,
            )
    }

    private fun updateValidationPrompt(
        type: EditEmailValidationType,
        promptData: PromptData,
    ) {
        // The type is stored with the prompt so the screen can tell which check raised it.
        state =
            state.copy(
                validationPrompt = promptData to type,
            )
    }

    private fun dismissValidationPrompt() {
        // Skips the state write when no prompt is shown.
        if (state.validationPrompt != null) {
            state =
                state.copy(
                    validationPrompt = null,
                )
        }
    }

    /**
     * Returns null when no match conflicts, which tells validateDuplicates to save. A match whose
     * id equals the edited entry's id is not a conflict, so editing an entry does not flag the
     * entry itself. An exact match wins over a partial one for the message text.
     */
    private fun duplicatePrompt(
        name: String,
        value: String,
        result: EmailEntryMatchResult
    ): PromptData? {
        val partialMatch = result.partialMatch
        val exactMatch = result.exactMatch
        val alertMessage: UIText.FormatStringPair
        when {
            exactMatch != null && (email == null || exactMatch.id != email.id) -> {
                alertMessage =
                    UIText.FormatStringPair(
                        R.string.duplicate_email_entry_alert_message,
                        UIText.DynamicString(exactMatch.email),
                        UIText.DynamicString(exactMatch.title),
                    )
            }
            partialMatch != null && (email == null || partialMatch.id != email.id) -> {
                alertMessage =
                    UIText.FormatStringPair(
                        R.string.duplicate_email_entry_alert_message,
                        UIText.DynamicString(partialMatch.email),
                        UIText.DynamicString(partialMatch.title),
                    )
            }
            else -> {
                return null
            }
        }
        // Cancel only removes the prompt from state.
        val cancelPrompt =
            PromptAction(
                title = UIText.StringResource(R.string.cancel),
                action = { dismissValidationPrompt() },
                type = PromptActionType.STANDARD,
            )
        // Save anyway skips the duplicate check and saves with the current entry's id, or 0 for a
        // new one.
        val saveAnywayPrompt =
            PromptAction(
                title = UIText.StringResource(R.string.save_anyway),
                action = {
                    saveForm(
                        name = name,
                        value = value,
                        emailId = email?.id.orZero()
                    )
                },
                type = PromptActionType.STANDARD,
            )
        // Continue opens the edit screen for the matched entry instead of saving this one.
        val continuePrompt =
            PromptAction(
                title = UIText.StringResource(R.string.continue_btn),
                action = {
                    viewModelScope.launch {
                        // Picks the same exact match the message names, falling back to the
                        // partial match; with neither, nothing is emitted.
                        val emailMatch = (exactMatch?.takeIf { email == null || it.id != email.id } ?: partialMatch) ?: return@launch
                        _uiEvent.emit(
                            UIEvent.Navigate(EditEmailRoute(email = emailMatch))
                        )
                    }
                },
                type = PromptActionType.STANDARD,
            )
        // "Save anyway" is only offered when there is no exact match
        val buttons: MutableList<PromptAction> =
            if (exactMatch != null && (email == null || exactMatch.id != email.id)) {
                // This branch is skipped when the only exact match is the edited entry itself,
                // which the message above also skips.
                mutableListOf(cancelPrompt, continuePrompt)
            } else {
                // Here the only conflict is a partial match, so saving anyway is offered as well.
                mutableListOf(continuePrompt, saveAnywayPrompt, cancelPrompt)
            }
        return PromptData(
            title = UIText.StringResource(R.string.duplicate_email_entry_alert_title),
            message = alertMessage,
            actions = buttons,
        )
    }
}

/*
 * Drives the form for adding or editing a hospital directory number. A composable helper builds
 * the view model through a Hilt entry point and an assisted factory, passing in the number to
 * edit, or null for a new one. A save first runs the field checks, then a chain of checks in
 * validationOrder. The chain may pause on a personal-number confirmation or a duplicate prompt,
 * and the prompt's actions resume it where it stopped. At the end the number is created or edited
 * through the use cases; one-off signals go out on uiEvent, and all other state sits in one
 * Compose-observed EditNumberState.
 */
package com.alvoria.directory_presentation.edit.number

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alvoria.directory_presentation.di.DirectoryViewModelFactoryProvider
import com.alvoria.number_domain.model.HospitalNumber
import dagger.hilt.android.EntryPointAccessors
import android.content.res.Resources
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.alvoria.core_domain.domain.extensions.isMobile
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_domain.domain.model.error.ConfirmationAlertData
import com.alvoria.core_domain.domain.model.error.PromptAction
import com.alvoria.core_domain.domain.model.error.PromptActionType
import com.alvoria.core_domain.domain.model.error.PromptData
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.directory_domain.model.DirectoryEntryMatchResult
import com.alvoria.directory_domain.use_case.number.EditNumberUseCases
import com.alvoria.directory_presentation.R
import com.alvoria.directory_presentation.navigation.EditNumberRoute
import com.alvoria.number_domain.model.HospitalNumberType
import com.alvoria.user_domain.repository.LoggedInUserRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.text.SimpleDateFormat
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Fetches or creates the view model in storeOwner's store. The factory is reached through the
 * current activity, so LocalActivity must be non-null here. Like any viewModel call, this returns
 * an instance already in the store unchanged, so number only matters on first creation.
 */
@Composable
internal fun editNumberViewModel(
    number: HospitalNumber?,
    storeOwner: ViewModelStoreOwner,
): EditNumberViewModel {
    val activity = LocalActivity.current as Activity
    val factory =
        EditNumberViewModel.provideFactory(
            assistedFactory =
                EntryPointAccessors
                    .fromActivity(activity, DirectoryViewModelFactoryProvider::class.java)
                    .editNumberViewModelFactory(),
            number = number,
        )
    // Uses the owner's default creation extras when it provides them, and empty extras otherwise.
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = factory,
        extras =
            (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty,
    )
}

/**
 * Holds the form state and runs validation and saving. number is the entry being edited, or null
 * when adding.
 */
class EditNumberViewModel @AssistedInject constructor(
    private val useCases: EditNumberUseCases,
    private val userRepository: LoggedInUserRepository,
    @Assisted val number: HospitalNumber?,
) : ViewModel() {
    /**
     * Edit mode needs a stored id. A number with an id of 0 or less counts as new, so it is
     * created rather than edited, though its fields still fill in the form.
     */
    private val isEdit = number != null && number.id > 0

    /**
     * The date pattern gives full weekday, abbreviated month, day and year. The time pattern is
     * 12-hour with an AM/PM marker. createdDate uses both.
     */
    private val dateFormatter = SimpleDateFormat("EEEE, MMM d, yyyy")
    private val timeFormatter = SimpleDateFormat("h:mm a")

    /**
     * No replay is set, so any event emitted while nothing collects is not kept.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()

    /**
     * These checks run after the field checks, in this order. EMPTY is not in the list, so
     * starting from it gives index -1, and the first step is PERSONAL_NUMBER.
     */
    private val validationOrder =
        listOf(
            EditNumberValidationType.PERSONAL_NUMBER,
            EditNumberValidationType.DUPLICATE,
        )

    /**
     * Passed to disallowedNamesValidation on save and while a flagged name is being corrected.
     */
    private val disallowedNames = listOf("code", "door", "codes", "doors", "cabinet", "cabinets")

    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    /**
     * This is Compose state, so composables that read state recompose on each setState. With no
     * number, the type starts as UNKNOWN, which validate rejects, so the user must choose a type;
     * labels and placeholders use the EXTENSION wording in the meantime.
     */
    private val stateHolder =
        mutableStateOf(
            EditNumberState(
                title = if (isEdit) R.string.edit else R.string.save,
                header = if (isEdit) R.string.edit_form else R.string.save_form,
                numberType = number?.numberType ?: HospitalNumberType.UNKNOWN,
                valueTitle = (number?.numberType ?: HospitalNumberType.EXTENSION).addNumberFormTitle,
                value = number?.extension.orEmpty(),
                valuePlaceholder = (number?.numberType ?: HospitalNumberType.EXTENSION).addNumberFormValuePlaceholder,
                name = number?.name.orEmpty(),
                namePlaceholder = (number?.numberType ?: HospitalNumberType.EXTENSION).addNumberFormNamePlaceholder,
                buttonTitle = if (isEdit) R.string.save_changes else R.string.save,
                info = R.string.save_entry_disclaimer,
            ),
        )

    val state: EditNumberState
        get() = stateHolder.value

    private fun setState(state: EditNumberState) {
        stateHolder.value = state
    }

    /**
     * Only OnSaveForm starts the check chain, and only after validate passes.
     * OnDismissValidationPrompt clears both the validation prompt and the confirmation prompt.
     */
    fun onEvent(event: EditNumberEvent) {
        when (event) {
            is EditNumberEvent.OnBackPressed -> {
                // emit is a suspend call, so it runs in viewModelScope.
                viewModelScope.launch {
                    _uiEvent.emit(UIEvent.NavigateUp)
                }
            }
            is EditNumberEvent.OnSaveForm -> {
                val validation = validate(name = event.name, value = event.value, type = event.type)
                // Starting from EMPTY enters validationOrder at its first entry.
                if (validation) {
                    passedValidationType(
                        EditNumberValidationType.EMPTY,
                        event.name,
                        event.value,
                        event.type,
                    )
                }
            }
            is EditNumberEvent.OnDismissErrorAlert -> {
                setState(state.copy(errorAlert = null))
            }
            is EditNumberEvent.OnDismissValidationPrompt -> dismissValidationPrompt()
        }
    }

    /**
     * Returns null when adding. Both the date and the time come from updatedAt. The label reads as
     * last edited when updatedAt is later than createdAt, and as created otherwise; equal
     * timestamps, for example, give the created wording. The format string receives the date
     * first, then the time.
     */
    fun createdDate(resources: Resources): String? {
        number?.let { number ->
            val dateString = dateFormatter.format(number.updatedAt)
            val timeString = timeFormatter.format(number.updatedAt)
            val formatString =
                if (number.updatedAt.after(number.createdAt)) {
                    resources.getString(R.string.last_edited_date)
                } else {
                    resources.getString(R.string.created_date)
                }
            return String.format(formatString, dateString, timeString)
        }
        return null
    }

    /**
     * UNKNOWN is ignored, so a chosen type cannot be reset. Only the value title follows the new
     * type; the placeholders keep the wording set at creation.
     */
    fun typeUpdated(type: HospitalNumberType) {
        if (type != HospitalNumberType.UNKNOWN) {
            setState(
                state.copy(
                    numberType = type,
                    valueTitle = type.addNumberFormTitle,
                    typeError = null,
                ),
            )
        }
    }

    /**
     * Never raises a name error. It only clears one that already exists, once the text is
     * non-blank and passes the disallowed-names check; validate runs both checks again on save.
     */
    fun nameUpdated(value: String) {
        if (state.nameError != null) {
            if (value.isNotBlank() && useCases.disallowedNamesValidation(value, disallowedNames)) {
                setState(state.copy(nameError = null))
            }
        }
    }

    /**
     * Clears an existing value error as soon as the text is non-blank; only validate raises value
     * errors.
     */
    fun valueUpdated(value: String) {
        if (value.isNotBlank()) {
            if (state.valueError != null) {
                setState(state.copy(valueError = null))
            }
        }
    }

    /**
     * Moves the chain past type: the step after it in validationOrder runs, and after the last
     * step the form is saved. Traced: EMPTY (index -1) leads to PERSONAL_NUMBER, PERSONAL_NUMBER
     * (index 0) leads to DUPLICATE, and DUPLICATE (index 1, size 2) leads to saveForm. Prompt
     * callbacks call back in with the step they cleared.
     */
    @Suppress("NestedBlockDepth")
    private fun passedValidationType(
        type: EditNumberValidationType,
        name: String,
        value: String,
        numberType: HospitalNumberType,
    ) {
        // Closes the prompt that led here before the next step can open its own.
        dismissValidationPrompt()
        val index = validationOrder.indexOf(type)
        if (validationOrder.size > index + 1) {
            val nextType = validationOrder[index + 1]
            when (nextType) {
                EditNumberValidationType.PERSONAL_NUMBER -> {
                    // A mobile value pauses the chain behind a confirmation, whose onConfirmed
                    // resumes from PERSONAL_NUMBER.
                    if (value.isMobile()) {
                        updateConfirmationPrompt(
                            personalNumberPrompt(name, value, numberType),
                        )
                    } else {
                        passedValidationType(nextType, name, value, numberType)
                    }
                }
                EditNumberValidationType.DUPLICATE -> {
                    // The duplicate lookup suspends, so the rest of the chain carries on inside
                    // this coroutine.
                    viewModelScope.launch {
                        val result =
                            useCases.duplicateValidation(
                                name,
                                value,
                                numberType,
                                userRepository.currentHospital()?.id.orZero(),
                            )
                        // A prompt pauses the chain until the user picks an action. No prompt
                        // means no conflicting entry, so the chain moves on toward saving.
                        duplicatePrompt(name, value, numberType, result)?.let {
                            updateValidationPrompt(nextType, it)
                        } ?: run {
                            passedValidationType(nextType, name, value, numberType)
                        }
                    }
                }
                EditNumberValidationType.EMPTY -> passedValidationType(nextType, name, value, numberType)
                else -> {}
            }
        } else {
            saveForm(name, value, numberType)
        }
    }

    /**
     * Runs all three field checks together, so every failing field shows its error at once. It
     * writes the results to state, which also clears fields that now pass, and returns true only
     * when none failed.
     */
    @Suppress("LongMethod")
    private fun validate(
        name: String,
        value: String,
        type: HospitalNumberType,
    ): Boolean {
        val nameError: UIText? =
            when {
                // Blank is checked first, so an empty name gets the empty-name message rather than
                // the disallowed-name one.
                name.isBlank() -> UIText.StringResource(R.string.edit_number_empty_name)
                // A false result from disallowedNamesValidation marks the name as disallowed.
                !useCases.disallowedNamesValidation(name, disallowedNames) ->
                    UIText.StringResource(
                        R.string.add_entry_code_warning_message,
                    )
                else -> null
            }

        val typeError: UIText? =
            if (type == HospitalNumberType.UNKNOWN) {
                UIText.StringResource(R.string.edit_number_empty_type)
            } else {
                null
            }

        val valueError: UIText? =
            if (value.isBlank()) {
                // The empty-value message depends on the type, and UNKNOWN shares the extension
                // wording. Because it is an expression, this when must cover every
                // HospitalNumberType.
                when (type) {
                    HospitalNumberType.UNKNOWN, HospitalNumberType.EXTENSION ->
                        UIText.StringResource(R.string.edit_number_empty_ext)
                    HospitalNumberType.BLEEP -> UIText.StringResource(R.string.edit_number_empty_bleep)
                    HospitalNumberType.MOBILE -> UIText.StringResource(R.string.edit_number_empty_mobile)
                }
            } else {
                null
            }

        setState(state.copy(typeError = typeError, nameError = nameError, valueError = valueError))

        return nameError == null && typeError == null && valueError == null
    }

    /**
     * Creates or edits the number for the current hospital, with isSaving set while the request
     * runs. With no current hospital it returns before setting isSaving, and nothing is saved.
     */
    @Suppress("TooGenericExceptionCaught")
    private fun saveForm(
        name: String,
        value: String,
        numberType: HospitalNumberType,
    ) {
        dismissValidationPrompt()
        val hospitalId = userRepository.currentHospital()?.id ?: return
        setIsLoading(true)
        if (isEdit) {
            viewModelScope.launch {
                // isEdit guarantees number is present with an id above zero, so the stored entry's
                // own id is sent.
                val result =
                    useCases.editNumber(
                        number?.id.orZero(),
                        name,
                        value,
                        numberType,
                        hospitalId,
                    )

                // A failure becomes an error alert, with the exception's localized message as the
                // fallback text. Success emits Success for the screen to act on. In both cases
                // isSaving is cleared afterwards, still inside the coroutine.
                result
                    .onFailure { throwable ->
                        setState(
                            state.copy(
                                errorAlert =
                                    AlertTextUtil.alertData(
                                        error = throwable,
                                        defaultTitle = UIText.StringResource(R.string.failed_to_edit_number),
                                        defaultMessage = UIText.DynamicString(throwable.localizedMessage.orEmpty()),
                                    ),
                            ),
                        )
                    }.onSuccess {
                        _uiEvent.emit(UIEvent.Success)
                    }
                setIsLoading(false)
            }
        } else {
            viewModelScope.launch {
                val result =
                    useCases.createNumber(
                        name,
                        value,
                        numberType,
                        hospitalId,
                    )
                // Handled the same way as the edit path, but with the create-failure title.
                result
                    .onFailure { throwable ->
                        setState(
                            state.copy(
                                errorAlert =
                                    AlertTextUtil.alertData(
                                        error = throwable,
                                        defaultTitle = UIText.StringResource(R.string.failed_to_create_number),
                                        defaultMessage = UIText.DynamicString(throwable.localizedMessage.orEmpty()),
                                    ),
                            ),
                        )
                    }.onSuccess {
                        _uiEvent.emit(UIEvent.Success)
                    }
                setIsLoading(false)
            }
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        setState(state.copy(isSaving = isLoading))
    }

    /**
     * Stores the prompt together with the check that raised it, so the screen knows which step is
     * waiting.
     */
    private fun updateValidationPrompt(
        type: EditNumberValidationType,
        promptData: PromptData,
    ) {
        setState(
            state.copy(
                validationPrompt = promptData to type,
            ),
        )
    }

    private fun updateConfirmationPrompt(data: ConfirmationAlertData) {
        setState(
            state.copy(
                confirmationPrompt = data,
            ),
        )
    }

    /**
     * Clears both kinds of prompt. It runs before each chain step and before saving.
     */
    private fun dismissValidationPrompt() {
        setState(
            state.copy(
                validationPrompt = null,
                confirmationPrompt = null,
            ),
        )
    }

    /**
     * Confirmation shown for a mobile value. Confirming continues the chain, which next runs the
     * duplicate check.
     */
    private fun personalNumberPrompt(
        name: String,
        value: String,
        numberType: HospitalNumberType,
    ) = ConfirmationAlertData(
        title = UIText.StringResource(R.string.add_entry_personal_number_warning_title),
        message = UIText.StringResource(R.string.add_entry_personal_number_warning_message),
        confirmationMessage = UIText.StringResource(R.string.add_entry_personal_number_warning_confirmation),
        onConfirmed = {
            passedValidationType(
                EditNumberValidationType.PERSONAL_NUMBER,
                name,
                value,
                numberType,
            )
        },
    )

    /**
     * Builds the duplicate warning from the lookup result, or returns null when there is nothing
     * to warn about. An exact match is used unless it is the number being edited; otherwise the
     * partial match is used, unless it is missing or is the edited number. For example, when
     * editing id 5 with an exact match of id 5 and a partial match of id 9, the warning is about
     * id 9.
     */
    private fun duplicatePrompt(
        name: String,
        value: String,
        numberType: HospitalNumberType,
        result: DirectoryEntryMatchResult,
    ): PromptData? {
        val title =
            UIText.FormatString(
                R.string.duplicate_directory_entry_alert_title,
                UIText.StringResource(numberType.displayName),
            )

        val exactMatch = result.exactMatch
        val partialMatch = result.partialMatch

        // Prefer the exact match unless it is the number being edited
        val existingEntry =
            if (exactMatch != null && (number == null || exactMatch.id != number.id)) {
                exactMatch
            } else {
                // Do not show for current number
                if (partialMatch == null || (number != null && partialMatch.id == number.id)) {
                    return null
                }
                partialMatch
            }

        // The message shows the existing entry's value, name and type.
        val message =
            UIText.FormatStringTriple(
                R.string.duplicate_directory_entry_alert_message,
                UIText.DynamicString(existingEntry.extension),
                UIText.DynamicString(existingEntry.name),
                UIText.StringResource(existingEntry.numberType.displayName),
            )

        // Resumes the chain after DUPLICATE, which leads straight to saveForm.
        val saveAnywayAction =
            PromptAction(
                UIText.StringResource(R.string.save_anyway),
                {
                    passedValidationType(
                        EditNumberValidationType.DUPLICATE,
                        name,
                        value,
                        numberType,
                    )
                },
                PromptActionType.STANDARD,
            )

        val cancelAction =
            PromptAction(
                UIText.StringResource(R.string.cancel),
                {
                    dismissValidationPrompt()
                },
                PromptActionType.STANDARD,
            )

        // Opens the matching entry in its own edit screen instead of saving this one.
        val editAction =
            PromptAction(
                UIText.StringResource(R.string.continue_btn),
                {
                    viewModelScope.launch {
                        _uiEvent.emit(UIEvent.Navigate(EditNumberRoute(existingEntry)))
                    }
                },
                PromptActionType.STANDARD,
            )

        // An exact match offers only cancel and continue, so it cannot be saved anyway. A partial
        // match also offers save anyway.
        val actions =
            if (exactMatch != null && (number == null || exactMatch.id != number.id)) {
                mutableListOf(
                    cancelAction,
                    editAction,
                )
            } else {
                mutableListOf(
                    editAction,
                    saveAnywayAction,
                    cancelAction,
                )
            }

        return PromptData(
            title = title,
            message = message,
            actions = actions,
        )
    }

    /**
     * Hilt assisted factory that supplies number at creation time.
     */
    @AssistedFactory
    interface Factory {
        fun create(number: HospitalNumber?): EditNumberViewModel
    }

    companion object {
        /**
         * Adapts the assisted factory to ViewModelProvider. modelClass is ignored and the result
         * is cast, so it must only be used to request EditNumberViewModel.
         */
        fun provideFactory(
            assistedFactory: Factory,
            number: HospitalNumber?,
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.create(number) as T
            }
    }
}

/*
 * Drives the form for adding a number to the current hospital's exclusion list, or editing one
 * already on it. The Composable at the end builds the view model through a Hilt entry point and an
 * assisted factory. That factory passes in the number being edited, or null for a new one. The
 * view model derives its title, button text and destructive-button flag from whether that number
 * has a positive id. On save it validates the number, then calls the add or update use case and
 * emits Success on a shared flow. Validation and use-case errors live in the Compose state that
 * the screen reads.
 */
package com.alvoria.admin_presentation.exclusion_list.edit

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alvoria.admin_domain.exclusion_list.EditExcludedNumberUseCases
import com.alvoria.admin_presentation.R
import com.alvoria.admin_presentation.di.AdminViewModelFactoryProvider
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.number_domain.model.ExcludedNumber
import com.alvoria.user_domain.repository.LoggedInUserRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class EditExcludedNumberViewModel @AssistedInject constructor(
    private val useCases: EditExcludedNumberUseCases,
    private val userRepository: LoggedInUserRepository,
    @Assisted private val numberToEdit: ExcludedNumber?,
) : ViewModel() {

    /**
     * A null number, or one whose id is zero or below, counts as a new entry. For example, id 0
     * gives the exclude title and no destructive button.
     */
    private val isEdit = numberToEdit?.id.orZero() > 0

    /**
     * No replay is configured, so an event emitted while nothing collects is dropped rather than
     * delivered later.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    var state by mutableStateOf(
        EditExcludedNumberState(
            title = if (isEdit) {
                UIText.StringResource(R.string.edit_number)
            } else {
                UIText.StringResource(R.string.exclude_number)
            },

            buttonTitle = if (isEdit) {
                UIText.StringResource(R.string.save_changes)
            } else {
                UIText.StringResource(R.string.exclude)
            },

            destructiveButton = isEdit,
            name = numberToEdit?.name.orEmpty(),
            number = numberToEdit?.number.orEmpty(),
        )
    )
        /**
         * Only this class replaces the state, and always through copy, so untouched fields carry
         * over.
         */
        private set

    fun onEvent(event: EditExcludedNumberEvent) {
        when (event) {
            is EditExcludedNumberEvent.OnBackPressed -> viewModelScope.launch { _uiEvent.emit(UIEvent.NavigateUp) }
            is EditExcludedNumberEvent.OnSaveSelected -> {
                // A failed check only sets numberError. Nothing is created or updated.
                if ((validateNumber(event.number))) {
                    val id = numberToEdit?.id.orZero()
                    // Rechecks the id instead of reading isEdit, using the same rule of positive
                    // means existing.
                    if (id > 0) {
                        editNumber(
                            id = id,
                            name = event.name,
                            number = event.number,
                        )
                    } else {
                        createNumber(
                            name = event.name,
                            number = event.number,
                        )
                    }
                }
            }
            is EditExcludedNumberEvent.OnDismissErrorAlert -> state = state.copy(errorAlert = null)
        }
    }

    fun numberValueChanges(number: String) {
        /**
         * This helps with ensuring user is not bothered with error from the beginning,
         * Once switch off, we'd like to perform immediate validation on user touch key.
         */
        if (state.numberError == null) return
        // The Boolean result is ignored here. The call only refreshes numberError, so the message
        // clears as soon as the input becomes valid.
        validateNumber(number)
    }

    private fun validateNumber(number: String): Boolean {
        val error = when {
            number.isBlank() -> {
                UIText.StringResource(R.string.number_cant_be_blank)
            }
            // Induction admins skip the minimum. The length counts every character, so 555-1234
            // has 8 characters and fails for other users.
            number.length < 10 && !userRepository.isInductionAdmin() -> {
                UIText.StringResource(R.string.number_must_be_ten_digits)
            }
            else -> null
        }
        // Writes numberError even when it is null. This clears an earlier error and re-arms the
        // early return in numberValueChanges.
        state = state.copy(numberError = error)
        return error == null
    }

    /**
     * With no current hospital, nothing happens: no saving flag, no call, no event. The elvis to
     * Unit keeps the return type Unit either way.
     */
    private fun createNumber(name: String, number: String) = userRepository.currentHospital()?.id?.let { hospitalId ->
        state = state.copy(isSaving = true)
        // isSaving is set before launching, so the screen shows it before the request starts.
        viewModelScope.launch {
            useCases.addExcludedNumber.invoke(
                hospitalId = hospitalId,
                name = name,
                number = number,
            ).getOrElse {
                // On failure isSaving is cleared and an alert is built. The default message is the
                // error's localized message, or empty text when it has none.
                state = state.copy(
                    isSaving = false,
                    errorAlert = AlertTextUtil.alertData(
                        error = it,
                        defaultTitle = UIText.StringResource(R.string.failed_to_create_excluded_number),
                        defaultMessage = UIText.DynamicString(it.localizedMessage.orEmpty()),
                    )
                )
                return@launch
            }
            // Success is emitted only after isSaving is cleared, and only when the call returned a
            // value.
            state = state.copy(isSaving = false)
            _uiEvent.emit(UIEvent.Success)
        }
    } ?: Unit

    /**
     * Follows the same flow as createNumber but sends the existing id to the update use case.
     */
    private fun editNumber(id: Long, name: String, number: String) = userRepository.currentHospital()?.id?.let { hospitalId ->
        state = state.copy(isSaving = true)
        viewModelScope.launch {
            useCases.updateExcludedNumber.invoke(
                hospitalId = hospitalId,
                numberId = id,
                name = name,
                number = number,
            ).getOrElse {
                state = state.copy(
                    isSaving = false,
                    errorAlert = AlertTextUtil.alertData(
                        error = it,
                        defaultTitle = UIText.StringResource(R.string.failed_to_edit_excluded_number),
                        defaultMessage = UIText.DynamicString(it.localizedMessage.orEmpty()),
                    ),
                )
                return@launch
            }
            state = state.copy(isSaving = false)
            _uiEvent.emit(UIEvent.Success)
        }
    } ?: Unit

    @AssistedFactory
    interface Factory {
        fun create(numberToEdit: ExcludedNumber?): EditExcludedNumberViewModel
    }

    @Suppress("UNCHECKED_CAST")
    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            numberToEdit: ExcludedNumber?,
        ) = object : ViewModelProvider.Factory {
            // Whatever class is requested, this returns the edit view model, hence the suppressed
            // unchecked cast.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(numberToEdit) as T
            }
        }
    }
}

@Composable
fun editExcludedNumberViewModel(
    number: ExcludedNumber?,
    storeOwner: ViewModelStoreOwner,
): EditExcludedNumberViewModel {
    // The cast throws when the composition has no hosting activity.
    val context = LocalActivity.current as Activity
    val entryPoint = EntryPointAccessors.fromActivity(
        context,
        AdminViewModelFactoryProvider::class.java,
    )
    val factory = entryPoint.editExcludedNumberViewModelFactory()
    // The store owner keeps one instance per class. The factory, and the number passed with it,
    // only matter the first time it is created.
    val viewModel = viewModel<EditExcludedNumberViewModel>(
        viewModelStoreOwner = storeOwner,
        factory = EditExcludedNumberViewModel.provideFactory(factory, number),
    )
    return viewModel
}

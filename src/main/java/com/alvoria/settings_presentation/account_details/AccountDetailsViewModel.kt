/*
 * Backs an account details screen: it holds editable profile fields, seeded from the logged-in
 * user, in Compose state. It turns screen events into state changes or one-off navigation and
 * snackbar events sent through a SharedFlow. Each field edit writes the new value, then runs
 * checkValueChanges, which compares against the originalState snapshot to set
 * haveDetailsBeenEdited. Saving validates first and sets a loading flag, then calls updateUser in
 * viewModelScope. On success it re-seeds the fields and baseline via reset; on failure it clears
 * loading and sets an error alert.
 */
package com.alvoria.settings_presentation.account_details

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_domain.domain.model.error.PromptAction
import com.alvoria.core_domain.domain.model.error.PromptActionType
import com.alvoria.core_domain.domain.model.error.PromptData
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.settings_domain.repository.DeleteAccountRepository
import com.alvoria.settings_presentation.R
import com.alvoria.settings_presentation.navigation.ChangePasswordRoute
import com.alvoria.settings_presentation.navigation.NavRouteChangeEmail
import com.alvoria.settings_presentation.navigation.NavRouteDeleteAccount
import com.alvoria.user_domain.model.user.UserDetails
import com.alvoria.user_domain.repository.LoggedInUserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AccountDetailsViewModel @Inject constructor(
    private val userRepository: LoggedInUserRepository,
    private val deleteAccountRepository: DeleteAccountRepository,
) : ViewModel() {

    /**
     * Every field calls loggedInUser() separately; with no logged-in user the text fields start
     * empty and role and grade start null.
     */
    private val stateHolder = mutableStateOf(
        AccountDetailsState(
            firstName = userRepository.loggedInUser()?.firstName.orEmpty(),
            lastName = userRepository.loggedInUser()?.lastName.orEmpty(),
            email = userRepository.loggedInUser()?.email.orEmpty(),
            role = userRepository.loggedInUser()?.role,
            grade = userRepository.loggedInUser()?.grade,
        ),
    )
    /**
     * Reads through to the Compose state on each access, so callers always see the latest value
     * and composables that read it recompose on change.
     */
    val state get() = stateHolder.value

    /**
     * Created with no replay or extra buffer, so an event emitted while nothing is collecting is
     * dropped, and emit suspends until collectors take it.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    /**
     * Baseline for change detection; role and grade are kept as their keys, with a null selection
     * stored as an empty string.
     */
    private var originalState = UserDetails(
        firstName = state.firstName,
        lastName = state.lastName,
        role = state.role?.key.orEmpty(),
        grade = state.grade?.key.orEmpty(),
    )


    private fun setState(newState: AccountDetailsState) {
        stateHolder.value = newState
    }

    fun onEvent(event: AccountDetailsEvent) {
        when (event) {
            is AccountDetailsEvent.OnBackPressed -> {
                // emit is a suspend function, so every event send in this class is wrapped in
                // viewModelScope.launch.
                viewModelScope.launch { _uiEvent.emit(UIEvent.NavigateUp) }
            }

            is AccountDetailsEvent.OnSavePressed -> saveChanges()

            is AccountDetailsEvent.OnFirstNameUpdated -> {
                // The same copy-then-recheck pattern is used by all four editable fields, so the
                // edited flag tracks every keystroke or selection.
                setState(state.copy(firstName = event.value))
                checkValueChanges()
            }

            is AccountDetailsEvent.OnLastNameUpdated -> {
                setState(state.copy(lastName = event.value))
                checkValueChanges()
            }

            is AccountDetailsEvent.OnRoleUpdated -> {
                setState(state.copy(role = event.value))
                checkValueChanges()
            }

            is AccountDetailsEvent.OnGradeUpdated -> {
                setState(state.copy(grade = event.value))
                checkValueChanges()
            }

            is AccountDetailsEvent.OnChangePasswordSelected ->
                viewModelScope.launch { _uiEvent.emit(UIEvent.Navigate(ChangePasswordRoute)) }

            is AccountDetailsEvent.OnChangeEmailSelected ->
                setState(
                    state.copy(
                        changeEmailPrompt = PromptData(
                            title = UIText.StringResource(R.string.change_email_prompt_title),
                            message = UIText.StringResource(R.string.change_email_prompt_message),
                            listOf(
                                PromptAction(
                                    title = UIText.StringResource(R.string.cancel),
                                    action = { onEvent(AccountDetailsEvent.OnDismissChangeEmailAlert) },
                                    type = PromptActionType.STANDARD,
                                ),
                                PromptAction(
                                    title = UIText.StringResource(R.string.yes),
                                    action = { onEvent(AccountDetailsEvent.OnChangeEmailConfirmed) },
                                    type = PromptActionType.STANDARD,
                                ),
                            ),
                        ),
                    ),
                )

            is AccountDetailsEvent.OnDeleteAccountSelected -> {
                // The chosen type is written onto the injected repository before the navigation
                // event is launched, so it is already set when the route is emitted.
                deleteAccountRepository.deleteAccountType = event.type
                viewModelScope.launch {
                    _uiEvent.emit(UIEvent.Navigate(NavRouteDeleteAccount))
                }
            }

            is AccountDetailsEvent.OnDismissActionSheet ->
                setState(state.copy(isRoleSelectionActive = false, isGradeSelectionActive = false))

            is AccountDetailsEvent.OnEditRoleSelected ->
                setState(state.copy(isRoleSelectionActive = true))

            is AccountDetailsEvent.OnEditGradeSelected ->
                setState(state.copy(isGradeSelectionActive = true))

            is AccountDetailsEvent.OnDismissErrorAlert ->
                setState(state.copy(errorAlert = null))

            is AccountDetailsEvent.OnDismissChangeEmailAlert ->
                setState(state.copy(changeEmailPrompt = null))

            is AccountDetailsEvent.OnChangeEmailConfirmed -> {
                // The prompt is cleared first; otherwise it would stay in the retained state after
                // navigating away.
                setState(state.copy(changeEmailPrompt = null))
                viewModelScope.launch { _uiEvent.emit(UIEvent.Navigate(NavRouteChangeEmail)) }
            }
        }
    }

    //region Private functions
    private fun reset() {
        // The baseline is taken from the just-saved state before the fields are reloaded. For
        // example, after saving firstName "Ann", originalState.firstName becomes "Ann"; if the
        // repository then returns "Ann", the recheck at the end clears haveDetailsBeenEdited.
        originalState = UserDetails(
            firstName = state.firstName,
            lastName = state.lastName,
            role = state.role?.key.orEmpty(),
            grade = state.grade?.key.orEmpty(),
        )
        setState(
            state.copy(
                firstName = userRepository.loggedInUser()?.firstName.orEmpty(),
                lastName = userRepository.loggedInUser()?.lastName.orEmpty(),
                email = userRepository.loggedInUser()?.email.orEmpty(),
                role = userRepository.loggedInUser()?.role,
                grade = userRepository.loggedInUser()?.grade,
                isLoading = false,
            ),
        )
        checkValueChanges()
    }

    private fun saveChanges() {
        // Ignores repeated save presses while a save is already in flight.
        if (state.isLoading) return
        // validateForm also writes or clears per-field error messages in state, so a failed check
        // still updates the screen.
        if (!validateForm()) return
        setIsLoading(true)

        // The details are captured before launching, so later edits during the request do not
        // change what is sent.
        val userDetails = UserDetails(
            firstName = state.firstName,
            lastName = state.lastName,
            role = state.role?.key.orEmpty(),
            grade = state.grade?.key.orEmpty(),
        )

        viewModelScope.launch {
            val result = userRepository.updateUser(
                user = userDetails,
                userId = userRepository.loggedInUser()?.id.orZero(),
            )

            // onSuccess and onFailure are inline, which is what allows the suspending emit and
            // state writes inside them.
            result.onSuccess {
                reset()
                _uiEvent.emit(
                    UIEvent.ShowSnackbar(UIText.StringResource(R.string.changes_saved)),
                )
            }

            // Loading is cleared here too, so a failed save leaves the edited values in place and
            // lets the user retry.
            result.onFailure { throwable ->
                setState(
                    state.copy(
                        isLoading = false,
                        errorAlert = AlertTextUtil.alertData(
                            throwable,
                            UIText.StringResource(R.string.save_user_failed),
                            UIText.DynamicString(
                                throwable.localizedMessage.orEmpty(),
                            ),
                        ),
                    ),
                )
            }
        }
    }

    private fun checkValueChanges() {
        // True when any of first name, last name, role key or grade key differs from the baseline;
        // email is not compared.
        val valuesHaveChanged = !(state.firstName == originalState.firstName
            && state.lastName == originalState.lastName
            && state.role?.key == originalState.role
            && state.grade?.key == originalState.grade)

        // The state is written only when the flag actually flips, which avoids a redundant Compose
        // state write on every edit.
        if (state.haveDetailsBeenEdited != valuesHaveChanged) {
            setState(state.copy(haveDetailsBeenEdited = valuesHaveChanged))
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        setState(state.copy(isLoading = isLoading))
    }

    /**
     * All three checks run before returning, so every failing field gets its message at once
     * instead of stopping at the first. For example, a first name of " A " trims to "A", length 1,
     * which fails the two-character minimum.
     */
    private fun validateForm(): Boolean {
        var hasValidName = true
        var hasValidLastName = true
        var hasValidGrade = true

        val firstNameError = if (state.firstName.trim().length < 2) {
            hasValidName = false
            UIText.StringResource(R.string.name_too_short)
        } else {
            null
        }

        val lastNameError = if (state.lastName.trim().length < 2) {
            hasValidLastName = false
            UIText.StringResource(R.string.last_name_too_short)
        } else {
            null
        }

        val gradeError = if (state.grade == null) {
            hasValidGrade = false
            UIText.StringResource(R.string.empty_grade)
        } else {
            null
        }

        // Fields that passed get null here, which clears any message left from an earlier failed
        // save.
        setState(
            state.copy(
                firstNameError = firstNameError,
                lastNameError = lastNameError,
                gradeError = gradeError,
            ),
        )
        return hasValidName && hasValidLastName && hasValidGrade
    }
    //endregion
}

/*
 * Drives the screen that lists pending directory changes for a hospital and lets the user accept,
 * revert, restore, view or edit them. Every user action arrives through onEvent, which ignores
 * input while a load or mutation is in flight. Selecting a number stores it in selectedNumber and
 * fills the action sheet. Choosing an option then routes either to a use case or to a one-off UI
 * event. Each mutating call sets isLoading and, on success, calls loadData, which refetches and
 * regroups the list and clears the flag. On failure the flag is cleared and an alert is placed in
 * state instead.
 */
package com.alvoria.directory_monitoring_presentation.directory_modifications

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.core_ui.model.action_sheet.ActionSheetOption
import com.alvoria.core_ui.model.action_sheet.ActionSheetOptionType
import com.alvoria.core_ui.theme.AlvoriaColors
import com.alvoria.directory_monitoring_domain.use_cases.DirectoryModificationsUseCases
import com.alvoria.directory_monitoring_presentation.R
import com.alvoria.directory_monitoring_presentation.navigation.ModifiedNumberRoute
import com.alvoria.number_domain.model.HospitalNumberType
import com.alvoria.number_domain.model.ModifiedNumber
import com.alvoria.number_domain.model.ModifiedNumberOption
import com.alvoria.number_domain.model.NumberModificationType
import com.alvoria.user_domain.repository.LoggedInUserRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class DirectoryModificationsViewModel @Inject constructor(
    private val useCases: DirectoryModificationsUseCases,
    private val user: LoggedInUserRepository,
) : ViewModel() {

    /**
     * The hospital name is taken once from the hospital at construction. It is empty when there is no
     * current hospital.
     */
    var state by mutableStateOf(
        DirectoryModificationsState(
            hospitalName = user.currentHospital()?.name.orEmpty()
        )
    )
        private set

    /**
     * A default Channel is rendezvous, so each send suspends until the screen collects it.
     * receiveAsFlow hands each event to only one collector, so edit and navigation requests fire
     * once rather than replaying the way state does.
     */
    private val _uiEvent = Channel<DirectoryModificationsUiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * Holds the number the action sheet was opened for. It stays set after an option runs and is
     * cleared only on dismissal or when the chosen option value maps to nothing.
     */
    private var selectedNumber: ModifiedNumber? = null

    /**
     * The first fetch starts as soon as the view model is created, and OnResumed fetches again
     * later.
     */
    init {
        loadData()
    }

    fun onEvent(event: DirectoryModificationsEvent) {
        // Every event is dropped while isLoading is true, even dismissing an alert. This stops a
        // second tap from starting an overlapping mutation before the first reload finishes.
        if (state.isLoading)
            return

        when (event) {
            is DirectoryModificationsEvent.OnNumberSelected -> {
                // Remembered so that a later OnOptionSelected knows which number the chosen option
                // applies to.
                selectedNumber = event.number
                state = state.copy(
                    numberOptions = options(event.number)
                )
            }
            is DirectoryModificationsEvent.OnDismissAlert -> {
                // Dismissal also closes any open option sheet and forgets the selection.
                selectedNumber = null
                state = state.copy(errorAlert = null, numberOptions = emptyList())
            }
            is DirectoryModificationsEvent.OnResumed -> {
                loadData()
            }
            is DirectoryModificationsEvent.OnOptionSelected -> {
                // The sheet is closed first, whichever branch follows.
                state = state.copy(
                    numberOptions = emptyList()
                )

                // event.option is the raw value set in options(). If it maps to no option, the
                // selection is cleared. If it maps to an option but no number is selected, nothing
                // runs.
                ModifiedNumberOption.option(event.option)?.let { option ->
                    selectedNumber?.let { number ->
                        performActionOnNumber(
                            number = number,
                            option = option
                        )
                    }
                } ?: run {
                    selectedNumber = null
                }
            }
            is DirectoryModificationsEvent.OnAcceptAllChanges -> {
                acceptAllModifications()
            }
        }
    }

    private fun loadData() {
        // The spinner shows only when no rows are listed yet, so a refresh keeps existing rows
        // visible while fetching. After a mutation, isLoading is already true from that mutation
        // and stays true until this fetch ends.
        if (state.modifications.isEmpty())
            setIsLoading(isLoading = true)

        viewModelScope.launch {
            useCases.modifications(
                hospitalId = user.loggedInUser()?.hospitalId.orZero()
            ).onSuccess { modifications ->

                val added = modifications.filter {
                    it.modificationType == NumberModificationType.CREATE
                }
                val edited = modifications.filter {
                    it.modificationType == NumberModificationType.EDIT
                }
                val deleted = modifications.filter {
                    it.modificationType == NumberModificationType.DELETE
                }

                val list = mutableListOf<Pair<UIText, List<ModifiedNumber>>>()

                if (added.isNotEmpty())
                    list.add((UIText.StringResource(R.string.added) to added))

                if (edited.isNotEmpty())
                    list.add((UIText.StringResource(R.string.edited) to edited))

                if (deleted.isNotEmpty())
                    list.add((UIText.StringResource(R.string.deleted) to deleted))

                // A successful load leaves any existing errorAlert in place; only dismissal clears
                // it.
                state = state.copy(
                    isLoading = false,
                    modifications = list
                )
            }.onFailure { error ->
                state = state.copy(
                    isLoading = false,
                    errorAlert = AlertTextUtil.alertData(
                        error = error,
                        defaultTitle = UIText.StringResource(R.string.failed_fetch_recent_directory_changes),
                        defaultMessage = UIText.DynamicString(error.localizedMessage.orEmpty())
                    )
                )
            }
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        state = state.copy(isLoading = isLoading)
    }

    /**
     * The when is exhaustive over the enum, so adding a HospitalNumberType fails compilation here
     * until it is given a colour. UNKNOWN falls back to the primary text colour.
     */
    fun color(
        type: HospitalNumberType,
        colors: AlvoriaColors
    ): Color {
        return when (type) {
            HospitalNumberType.BLEEP -> colors.bleepColor
            HospitalNumberType.EXTENSION -> colors.extensionColor
            HospitalNumberType.MOBILE -> colors.phoneNumberColor
            HospitalNumberType.UNKNOWN -> colors.primaryTextColor
        }
    }

    /**
     * The offered actions come from the modification type of the number. Only REVERT is styled as
     * destructive. option.value is what later comes back as OnOptionSelected.option.
     */
    private fun options(number: ModifiedNumber) = number.modificationType
        .options()
        .map { option ->
            ActionSheetOption(
                UIText.StringResource(option.title),
                when (option) {
                    ModifiedNumberOption.REVERT -> ActionSheetOptionType.DESTRUCTIVE
                    else -> ActionSheetOptionType.STANDARD
                },
                option.value
            )
        }

    private fun performActionOnNumber(
        number: ModifiedNumber,
        option: ModifiedNumberOption,
    ) {
        // EDIT and VIEW only hand work to the screen through uiEvent. ACCEPT, REVERT and
        // RESTORE_DELETED call the backend, and any other option does nothing.
        when (option) {
            ModifiedNumberOption.EDIT -> {
                viewModelScope.launch {
                    _uiEvent.send(DirectoryModificationsUiEvent.EditNumber(number.toHospitalNumber()))
                }
            }
            ModifiedNumberOption.VIEW -> {
                viewModelScope.launch {
                    _uiEvent.send(
                        DirectoryModificationsUiEvent.Navigate(
                            route = ModifiedNumberRoute(number)
                        )
                    )
                }
            }
            ModifiedNumberOption.ACCEPT -> {
                acceptModification(number)
            }
            ModifiedNumberOption.REVERT -> {
                revertModification(number)
            }
            ModifiedNumberOption.RESTORE_DELETED -> {
                restoreModification(number)
            }
            else -> {}
        }
    }

    /**
     * The hospital id comes from currentHospital, falling back through orZero when there is none.
     * On success the whole list is reloaded; on failure loading ends and an alert is shown.
     */
    private fun acceptAllModifications() {
        setIsLoading(isLoading = true)

        viewModelScope.launch {
            useCases.acceptAllModifications(
                hospitalId = user.currentHospital()
                    ?.id
                    .orZero()
            ).onSuccess {
                loadData()
            }.onFailure { error ->
                state = state.copy(
                    isLoading = false,
                    errorAlert = AlertTextUtil.alertData(
                        error = error,
                        defaultTitle = UIText.StringResource(R.string.failed_to_accept_all_modifications),
                        defaultMessage = UIText.DynamicString(error.localizedMessage.orEmpty())
                    )
                )
            }
        }
    }

    /**
     * Follows the same flow as acceptAllModifications but for a single numberId. On success the
     * whole list is refetched rather than edited locally.
     */
    private fun acceptModification(number: ModifiedNumber) {
        setIsLoading(isLoading = true)

        viewModelScope.launch {
            useCases.acceptModification(
                hospitalId = user.currentHospital()
                    ?.id
                    .orZero(),
                numberId = number.numberId
            ).onSuccess {
                loadData()
            }.onFailure { error ->
                state = state.copy(
                    isLoading = false,
                    errorAlert = AlertTextUtil.alertData(
                        error = error,
                        defaultTitle = UIText.StringResource(R.string.failed_to_accept_modification),
                        defaultMessage = UIText.DynamicString(error.localizedMessage.orEmpty())
                    )
                )
            }
        }
    }

    /**
     * Uses the same loading, reload and alert steps as acceptModification, with its own failure
     * title.
     */
    private fun revertModification(number: ModifiedNumber) {
        setIsLoading(isLoading = true)

        viewModelScope.launch {
            useCases.revertModification(
                hospitalId = user.currentHospital()
                    ?.id
                    .orZero(),
                numberId = number.numberId
            ).onSuccess {
                loadData()
            }.onFailure { error ->
                state = state.copy(
                    isLoading = false,
                    errorAlert = AlertTextUtil.alertData(
                        error = error,
                        defaultTitle = UIText.StringResource(R.string.failed_to_revert_modification),
                        defaultMessage = UIText.DynamicString(error.localizedMessage.orEmpty())
                    )
                )
            }
        }
    }

    /**
     * Sets loading and sends the number's id along with the current hospital id. It reloads on
     * success and otherwise shows the restore failure title.
     */
    private fun restoreModification(number: ModifiedNumber) {
        setIsLoading(isLoading = true)

        viewModelScope.launch {
            useCases.revertModification(
                hospitalId = user.currentHospital()
                    ?.id
                    .orZero(),
                numberId = number.numberId
            ).onSuccess {
                loadData()
            }.onFailure { error ->
                state = state.copy(
                    isLoading = false,
                    errorAlert = AlertTextUtil.alertData(
                        error = error,
                        defaultTitle = UIText.StringResource(R.string.failed_to_restore_modification),
                        defaultMessage = UIText.DynamicString(error.localizedMessage.orEmpty())
                    )
                )
            }
        }
    }

}

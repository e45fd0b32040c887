/*
 * Drives the screen that shows the change history of one modified directory number and lets the
 * user act on it. A composable helper gets the Hilt assisted factory from the activity and builds
 * the view model in a given store owner. Construction loads the history for the current hospital
 * at once and turns it into rows. User events open or clear the option sheet or the alert. A
 * chosen option either emits a one-shot UI event or calls an accept or revert use case, which
 * navigates up on success and raises an alert on failure.
 */
package com.alvoria.directory_monitoring_presentation.modified_number

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alvoria.directory_monitoring_presentation.di.DirectoryMonitoringViewModelFactoryProvider
import com.alvoria.number_domain.model.ModifiedNumber
import dagger.hilt.android.EntryPointAccessors
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.core_ui.model.action_sheet.ActionSheetOption
import com.alvoria.core_ui.model.action_sheet.ActionSheetOptionType
import com.alvoria.core_ui.theme.FORM_BLUE
import com.alvoria.core_ui.theme.FORM_RED
import com.alvoria.directory_monitoring_domain.use_cases.ModifiedNumberHistoryUseCases
import com.alvoria.directory_monitoring_presentation.R
import com.alvoria.directory_monitoring_presentation.directory_modifications.DirectoryModificationsUiEvent
import com.alvoria.number_domain.model.ModifiedNumberOption
import com.alvoria.number_domain.model.NumberModificationType
import com.alvoria.number_domain.model.NumberModifications
import com.alvoria.user_domain.repository.LoggedInUserRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Resolves the factory provider through the activity's Hilt entry point, then asks Compose's
 * viewModel for the instance held by storeOwner. The instance is created with number only if none
 * exists yet, so a later call for the same owner with another number gets the existing instance.
 */
@Composable
internal fun modifiedNumberViewModel(
    number: ModifiedNumber,
    storeOwner: ViewModelStoreOwner,
): ModifiedNumberViewModel {
    val activity = LocalActivity.current as Activity
    val viewModelFactoryProvider =
        EntryPointAccessors.fromActivity(
            activity = activity,
            entryPoint = DirectoryMonitoringViewModelFactoryProvider::class.java,
        )
    return viewModel(
        factory =
            ModifiedNumberViewModel
                .provideFactory(
                    assistedFactory = viewModelFactoryProvider.modifiedNumberViewModelFactory(),
                    number = number,
                ),
        viewModelStoreOwner = storeOwner,
    )
}

class ModifiedNumberViewModel @AssistedInject constructor(
    private val useCases: ModifiedNumberHistoryUseCases,
    private val user: LoggedInUserRepository,
    @Assisted val number: ModifiedNumber
) : ViewModel() {

  /**
   * Pattern gives 12-hour time with an AM/PM marker, then the day, the full month name and a
   * four-digit year, in the default locale; every section subtitle uses it.
   */
  private val dateFormatter = SimpleDateFormat("h:mm a d MMMM yyyy")
  /**
   * Compose-observed state whose title is fixed at construction from the modification type. Each
   * update replaces the whole value through copy.
   */
  var state by mutableStateOf(ModifiedNumberState(
      title = when (number.modificationType) {
        NumberModificationType.CREATE -> UIText.StringResource(R.string.added)
        NumberModificationType.EDIT -> UIText.StringResource(R.string.edited)
        NumberModificationType.DELETE -> UIText.StringResource(R.string.deleted)
      }
  ))
      private set

  /**
   * Unbuffered channel, so send suspends until the screen collects it; receiveAsFlow hands each
   * event to a single collector, so navigation is not replayed.
   */
  private val _uiEvent = Channel<DirectoryModificationsUiEvent>()
  val uiEvent = _uiEvent.receiveAsFlow()

  /**
   * Loading starts as soon as the instance exists, so the screen needs no explicit load event.
   */
  init {
    loadData()
  }

  fun onEvent(event: ModifiedNumberEvent) {
    when (event) {
      is ModifiedNumberEvent.OnDisplayOptions -> {
        // A non-empty numberOptions is what shows the action sheet; the list is rebuilt from the
        // modification type on every request.
        state = state.copy(numberOptions = options(number))
      }

      is ModifiedNumberEvent.OnOptionSelected -> {
        // Clears the sheet first so it closes even when the value maps to no option; a null lookup
        // then does nothing else.
        state = state.copy(numberOptions = emptyList())
        ModifiedNumberOption.option(event.option)?.let {
          performAction(it)
        }
      }

      is ModifiedNumberEvent.OnDismissAlert -> {
        state = state.copy(errorAlert = null)
      }
    }
  }

  /**
   * On success the mapped rows replace history; on failure an alert is stored, built from the
   * error with a fallback title and the error's localized message. Loading turns false inside the
   * coroutine, so it only drops after the fetch returns.
   */
  private fun loadData() {
    setIsLoading(true)
    viewModelScope.launch {
      // currentHospital may yield null, in which case the hospital id falls back through orZero.
      user.currentHospital().let {
        useCases.fetchHistory(it?.id.orZero(), number.numberId)
            .fold({
              mapHistory(it)
            }, {
              state = state.copy(
                  isLoading = false,
                  errorAlert = AlertTextUtil.alertData(
                      error = it,
                      defaultTitle = UIText.StringResource(
                          R.string.modified_number_history_failed),
                      defaultMessage = UIText.DynamicString(it.localizedMessage.orEmpty())
                  )
              )
            })
      }
      setIsLoading(false)
    }
  }

  /**
   * Builds the rows top-down: a header row for the number itself, then for edits and deletes one
   * row per unaccepted earlier entry, then the accepted version if it differs from the last of
   * those. Example: entries [A accepted, B with the number's own id, C unaccepted] give the
   * number's row, then C's row, then A's row only if A's name, type or extension differs from C's.
   */
  private fun mapHistory(modifications: NumberModifications) {
    val rows = mutableListOf<ModifiedNumberRowItem>()

    //head rows
    when (number.modificationType) {
      NumberModificationType.CREATE -> rows.add(
          ModifiedNumberRowItem(
              headerTitle = UIText.StringResource(R.string.what_it_is),
              headerSubtitle = sectionSubtitle(number),
              headerColor = Color.FORM_RED,
              name = number.name,
              type = UIText.StringResource(
                  number.numberType.displayName),
              valueTitle = UIText.StringResource(
                  number.numberType.displayName),
              value = number.extension
          )
      )
      NumberModificationType.EDIT -> rows.add(
          ModifiedNumberRowItem(
              headerTitle = UIText.StringResource(R.string.what_it_is),
              headerSubtitle = sectionSubtitle(number),
              headerColor = Color.FORM_RED,
              name = number.name,
              type = UIText.StringResource(
                  number.numberType.displayName),
              valueTitle = UIText.StringResource(
                  number.numberType.displayName),
              value = number.extension
          )
      )
      NumberModificationType.DELETE -> rows.add(ModifiedNumberRowItem(
          headerTitle = UIText.StringResource(R.string.what_it_was),
          headerSubtitle = sectionSubtitle(number),
          headerColor = Color.FORM_BLUE,
          name = number.name,
          type = UIText.StringResource(
              number.numberType.displayName),
          valueTitle = UIText.StringResource(
              number.numberType.displayName),
          value = number.extension
      ))
    }

    // Created numbers have no earlier versions, so they get only the header row.
    if (number.modificationType == NumberModificationType.EDIT ||
        number.modificationType == NumberModificationType.DELETE) {
      // Only the first accepted entry serves as the baseline version.
      val acceptedModification = modifications.modifications.firstOrNull {
        it.changeAccepted
      }
      // Shadows the parameter: from here on, modifications means the unaccepted entries other than
      // the number's own record (matched by id, not numberId), kept in the order they were
      // returned.
      val modifications = modifications.modifications.filter {
        !it.changeAccepted && it.id != number.id
      }
      modifications.forEach {
        rows.add(ModifiedNumberRowItem(
            headerTitle = UIText.StringResource(R.string.what_it_was),
            headerSubtitle = sectionSubtitle(it),
            headerColor = Color.FORM_BLUE,
            name = it.name,
            type = UIText.StringResource(
                it.numberType.displayName),
            valueTitle = UIText.StringResource(
                it.numberType.displayName),
            value = it.extension
        ))
      }

      // The baseline is added only if it adds something; if no unaccepted entries remain,
      // lastOrNull is null and any accepted entry counts as different.
      if (acceptedModification != null && areNumbersDifferent(acceptedModification,
              modifications.lastOrNull())) {
        rows.add(originalNumberRowItem(acceptedModification))
      }
    }
    // History is replaced as a whole, so loading again does not duplicate rows.
    state = state.copy(history = rows)
  }

  private fun setIsLoading(isLoading: Boolean) {
    state = state.copy(isLoading = isLoading)
  }

  /**
   * Returns an empty string when the relevant date is null. Otherwise it uses an "on date" format,
   * or "on date by email" when modifierEmail is non-empty, with the verb taken from the
   * modification type.
   */
  private fun sectionSubtitle(number: ModifiedNumber): UIText {
    val date = dateForModification(number) ?: return UIText.DynamicString("")
    val dateStr = dateStr(date)
    val label = if (number.modifierEmail.isEmpty()) {
      when (number.modificationType) {
        NumberModificationType.CREATE -> UIText.FormatString(
            R.string.added_on, UIText.DynamicString(dateStr))
        NumberModificationType.EDIT -> UIText.FormatString(
            R.string.edited_on, UIText.DynamicString(dateStr))
        NumberModificationType.DELETE -> UIText.FormatString(
            R.string.deleted_on, UIText.DynamicString(dateStr))
      }
    } else {
      when (number.modificationType) {
        NumberModificationType.CREATE -> UIText.FormatStringPair(
            R.string.added_on_by,
            UIText.DynamicString(dateStr),
            UIText.DynamicString(number.modifierEmail))
        NumberModificationType.EDIT -> {
          UIText.FormatStringPair(
              R.string.edited_on_by,
              UIText.DynamicString(dateStr),
              UIText.DynamicString(number.modifierEmail))
        }

        NumberModificationType.DELETE -> UIText.FormatStringPair(
            R.string.deleted_on_by,
            UIText.DynamicString(dateStr),
            UIText.DynamicString(number.modifierEmail))
      }
    }
    return label
  }

  private fun dateStr(date: Date): String {
    return dateFormatter.format(date)
  }

  /**
   * Creation uses the creation timestamp; edits and deletions both use the update timestamp.
   */
  private fun dateForModification(number: ModifiedNumber): Date? {
    return when (number.modificationType) {
      NumberModificationType.CREATE -> number.numberCreatedAt
      NumberModificationType.EDIT -> number.numberUpdatedAt
      NumberModificationType.DELETE -> number.numberUpdatedAt
    }
  }

  /**
   * True when numberA exists and differs from numberB in name, type or extension. A null numberB
   * differs from any non-null numberA because its fields compare as null. A null numberA yields
   * false.
   */
  private fun areNumbersDifferent(numberA: ModifiedNumber?, numberB: ModifiedNumber?): Boolean {

    return numberA != null &&
        (numberA.name != numberB?.name ||
            numberA.numberType != numberB?.numberType ||
            numberA.extension != numberB?.extension)
  }

  /**
   * Row for the accepted baseline; its subtitle is blank, so no date or author is shown for it.
   */
  private fun originalNumberRowItem(number: ModifiedNumber): ModifiedNumberRowItem {
    return ModifiedNumberRowItem(
        headerTitle = UIText.StringResource(R.string.what_it_was),
        headerSubtitle = UIText.DynamicString(""),
        headerColor = Color.FORM_BLUE,
        name = number.name,
        type = UIText.StringResource(number.numberType.displayName),
        valueTitle = UIText.StringResource(number.numberType.displayName),
        value = number.extension
    )
  }

  /**
   * VIEW does nothing because this screen already is the view. EDIT converts the number to a
   * HospitalNumber and emits it for the screen to route. The remaining options call backend use
   * cases.
   */
  private fun performAction(action: ModifiedNumberOption) {
    when (action) {
      ModifiedNumberOption.VIEW -> {
        // this is already the view
      }

      ModifiedNumberOption.EDIT -> {
        viewModelScope.launch {
          _uiEvent.send(DirectoryModificationsUiEvent.EditNumber(number.toHospitalNumber()))
        }
      }

      ModifiedNumberOption.ACCEPT -> acceptModification(number)
      ModifiedNumberOption.REVERT -> revertModification(number)
      ModifiedNumberOption.RESTORE_DELETED -> restoreModification(number)
    }
  }

  /**
   * Sets loading, then on success emits NavigateUp and leaves loading true as the screen is left.
   * On failure it clears loading and stores an alert with an accept-specific fallback title.
   */
  private fun acceptModification(number: ModifiedNumber) {
    setIsLoading(true)
    viewModelScope.launch {
      user.currentHospital().let {
        useCases.acceptModification(it?.id.orZero(), number.numberId).fold({
          _uiEvent.send(DirectoryModificationsUiEvent.NavigateUp)
        }, {
          state = state.copy(
              isLoading = false,
              errorAlert = AlertTextUtil.alertData(
                  error = it,
                  defaultTitle = UIText.StringResource(
                      R.string.failed_to_accept_modification),
                  defaultMessage = UIText.DynamicString(it.localizedMessage.orEmpty())
              )
          )
        })
      }
    }
  }

  /**
   * Same flow as acceptModification, using the revert use case and a revert-specific fallback
   * title.
   */
  private fun revertModification(number: ModifiedNumber) {
    setIsLoading(true)
    viewModelScope.launch {
      user.currentHospital().let {
        useCases.revertModification(it?.id.orZero(), number.numberId).fold({
          _uiEvent.send(DirectoryModificationsUiEvent.NavigateUp)
        }, {
          state = state.copy(
              isLoading = false,
              errorAlert = AlertTextUtil.alertData(
                  error = it,
                  defaultTitle = UIText.StringResource(
                      R.string.failed_to_revert_modification),
                  defaultMessage = UIText.DynamicString(it.localizedMessage.orEmpty())
              )
          )
        })
      }
    }
  }

  /**
   * Calls the revert use case just as revertModification does, differing only in the
   * restore-specific fallback alert title.
   */
  private fun restoreModification(number: ModifiedNumber) {
    setIsLoading(true)
    viewModelScope.launch {
      user.currentHospital().let {
        useCases.revertModification(it?.id.orZero(), number.numberId).fold({
          _uiEvent.send(DirectoryModificationsUiEvent.NavigateUp)
        }, {
          state = state.copy(
              isLoading = false,
              errorAlert = AlertTextUtil.alertData(
                  error = it,
                  defaultTitle = UIText.StringResource(
                      R.string.failed_to_restore_modification),
                  defaultMessage = UIText.DynamicString(it.localizedMessage.orEmpty())
              )
          )
        })
      }
    }
  }

  /**
   * Maps the type's options to sheet entries in their declared order and drops VIEW. REVERT is
   * marked destructive, and each entry carries option.value, which comes back in OnOptionSelected.
   */
  private fun options(number: ModifiedNumber): List<ActionSheetOption> {
    val options = mutableListOf<ActionSheetOption>()
    for (option in number.modificationType.options()) {
      if (option != ModifiedNumberOption.VIEW) {
        options.add(
            ActionSheetOption(
                UIText.StringResource(option.title),
                if (option == ModifiedNumberOption.REVERT) ActionSheetOptionType.DESTRUCTIVE else ActionSheetOptionType.STANDARD,
                option.value
            )
        )
      }
    }
    return options
  }

  /**
   * Hilt generates this; the number is supplied at runtime, while the repository and use cases are
   * injected.
   */
  @AssistedFactory
  interface Factory {
    fun create(number: ModifiedNumber): ModifiedNumberViewModel
  }

  companion object {
    /**
     * Ignores modelClass and always builds a ModifiedNumberViewModel through the assisted factory.
     * The unchecked cast holds only when that class is requested, as modifiedNumberViewModel does.
     */
    fun provideFactory(
      assistedFactory: Factory,
      number: ModifiedNumber
    ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return assistedFactory.create(number) as T
      }
    }
  }
}

/*
 * Drives the create-workspace form: the screen sends events to onEvent, which validates name,
 * description and speciality, writes per-field errors into Compose-observed state, then launches
 * the create use case. A failure is shown as an alert in state, while a success is emitted once on
 * uiEvent with whether to ask for notification permissions. The isLoading flag is set before the
 * call, cleared on either outcome, and blocks every event in between. The organisation and example
 * workspace arrive through assisted injection, wired by the composable helper at the end from the
 * activity's Hilt entry point.
 */
package com.alvoria.alvoria_onboarding_presentation.workspace.create

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alvoria.alvoria_onboarding_domain.use_case.workspace.CreateWorkspaceUseCases
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.alvoria_onboarding_presentation.di.AlvoriaOnboardingViewModelFactoryProvider
import com.alvoria.alvoria_onboarding_presentation.model.OrganisationSelectResult
import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation
import com.alvoria.alvoria_user_domain.model.user.Speciality
import com.alvoria.alvoria_user_domain.model.workspace.ExampleWorkspace
import com.alvoria.core_domain.domain.constants.AbusiveContent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class CreateWorkspaceViewModel @AssistedInject constructor(
    private val useCases: CreateWorkspaceUseCases,
    @Assisted private val organisation: SelectedOrganisation,
    @Assisted private val exampleWorkspace: ExampleWorkspace
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(
            organisation: SelectedOrganisation,
            exampleWorkspace: ExampleWorkspace
        ): CreateWorkspaceViewModel
    }

    companion object {
        /**
         * Wraps the assisted factory in a ViewModelProvider.Factory; modelClass is ignored and the
         * result cast, so it must only be asked for a CreateWorkspaceViewModel.
         */
        fun provideFactory(
            assistedFactory: Factory,
            organisation: SelectedOrganisation,
            exampleWorkspace: ExampleWorkspace
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return assistedFactory.create(organisation, exampleWorkspace) as T
            }
        }
    }

    /**
     * Channel() defaults to rendezvous, so send in onSuccess suspends until the screen collects,
     * and receiveAsFlow hands each event to a single collector rather than replaying it.
     */
    private val _uiEvent = Channel<CreateWorkspaceUiEvent>()
    val uiEvent: Flow<CreateWorkspaceUiEvent> = _uiEvent.receiveAsFlow()

    /**
     * Seeds originalName from the example workspace; a blank example name also makes
     * createWorkspace report the workspace as not an example.
     */
    var state by mutableStateOf(CreateWorkspaceState(originalName = exampleWorkspace.name))
        private set

    fun onEvent(event: CreateWorkspaceEvent) {
        // Every event, dismissing the alert included, is dropped while a create call is in flight,
        // which also stops a second submit.
        if (state.isLoading) return

        when (event) {
            is CreateWorkspaceEvent.OnCreateWorkspace -> {
                if (validate(event.name, event.description, event.speciality)) {
                    createWorkspace(
                        name = event.name,
                        description = event.description,
                        speciality = event.speciality
                    )
                }
            }

            is CreateWorkspaceEvent.OnDismissErrorAlert -> {
                state = state.copy(errorAlert = null)
            }

            is CreateWorkspaceEvent.OnFormUpdated -> {
                // Fields are re-checked only once some error is showing, so typing before the
                // first submit shows nothing, but afterwards errors clear or change live;
                // validate's return value is not used here.
                if (state.nameErrors.isNotEmpty() ||
                    state.descriptionErrors.isNotEmpty() ||
                    state.specialityErrors.isNotEmpty()
                ) {
                    // Trigger error refresh when re-entering input
                    validate(
                        name = event.name,
                        description = event.description,
                        speciality = event.speciality
                    )
                }
            }
        }
    }

    private fun createWorkspace(name: String, description: String, speciality: Speciality) {
        setIsLoading(true)

        viewModelScope.launch {
            // isExample is true whenever the example name is not blank, and the organisation's
            // national code is passed as odsCode.
            useCases
                .create(
                    name = name,
                    description = description,
                    isExample = exampleWorkspace.name.isNotBlank(),
                    isRecommended = exampleWorkspace.isRecommended,
                    odsCode = organisation.nationalCode,
                    specialityId = speciality.id
                ).onFailure {
                    // Loading is cleared and the alert set in one copy; the failure's localized
                    // message becomes the alert's dynamic text, or an empty string if it has none.
                    state = state.copy(
                        isLoading = false,
                        errorAlert = AlertTextUtil.alertData(
                            it,
                            UIText.StringResource(R.string.create_workspace_failed),
                            UIText.DynamicString(it.localizedMessage.orEmpty())
                        )
                    )
                }.onSuccess {
                    // Loading is cleared before sending because send can suspend until the screen
                    // collects the event, which would otherwise leave the form blocked.
                    setIsLoading(false)
                    _uiEvent.send(
                        CreateWorkspaceUiEvent.Complete(
                            OrganisationSelectResult(
                                requestNotificationPermissions = useCases.showNotificationPrompt()
                            )
                        )
                    )
                }
        }
    }

    /**
     * Rebuilds all three error lists from scratch and replaces them in state, returning true only
     * when every list is empty.
     */
    private fun validate(name: String, description: String, speciality: Speciality): Boolean {
        val nameErrors = mutableListOf<UIText>()
        val descriptionErrors = mutableListOf<UIText>()
        val specialityErrors = mutableListOf<UIText>()

        // when stops at the first match, so a name gets at most one error: "ab" (or "  ab  ",
        // trimmed to 2) is too short and never reaches the abuse check; trimmed lengths 3 to 100
        // go on to the abuse check, which sees the untrimmed name.
        when {
            name.trim().length < 3 -> {
                nameErrors.add(UIText.StringResource(R.string.workspace_name_too_short))
            }

            name.trim().length > 100 -> {
                nameErrors.add(UIText.StringResource(R.string.workspace_name_too_long))
            }

            AbusiveContent.containsAbusiveContent(name) -> {
                nameErrors.add(UIText.StringResource(R.string.workspace_name_contains_abuse))
            }
        }

        // Description is optional: blank or whitespace-only text skips every check, otherwise it
        // follows the same 3 to 100 length and abuse rules as the name.
        if (description.trim().isNotBlank()) {
            when {
                description.trim().length < 3 -> {
                    descriptionErrors.add(UIText.StringResource(R.string.workspace_description_too_short))
                }

                description.trim().length > 100 -> {
                    descriptionErrors.add(UIText.StringResource(R.string.workspace_description_too_long))
                }

                AbusiveContent.containsAbusiveContent(description) -> {
                    descriptionErrors.add(UIText.StringResource(R.string.workspace_description_contains_abuse))
                }
            }
        }

        // A negative id or a blank name counts as no speciality chosen, so id -1 fails even when a
        // name is present.
        if (speciality.id < 0 || speciality.name.isBlank()) {
            specialityErrors.add(UIText.StringResource(R.string.select_speciality))
        }

        state = state.copy(
            nameErrors = nameErrors,
            descriptionErrors = descriptionErrors,
            specialityErrors = specialityErrors
        )

        return nameErrors.isEmpty() && descriptionErrors.isEmpty() && specialityErrors.isEmpty()
    }

    private fun setIsLoading(isLoading: Boolean) {
        state = state.copy(isLoading = isLoading)
    }
}

/**
 * Returns the ViewModel scoped to storeOwner; viewModel() uses the factory only when that store
 * has no instance yet, so later organisation or exampleWorkspace arguments do not replace an
 * existing one.
 */
@Composable
fun createWorkspaceViewModel(
    organisation: SelectedOrganisation,
    exampleWorkspace: ExampleWorkspace,
    storeOwner: ViewModelStoreOwner,
): CreateWorkspaceViewModel {
    // The assisted factory is obtained from the hosting activity's Hilt entry point
    val factory = EntryPointAccessors.fromActivity(
        LocalActivity.current as Activity,
        AlvoriaOnboardingViewModelFactoryProvider::class.java,
    ).createWorkspaceViewModelFactory()
    // The owner's default creation extras are passed when it provides them, otherwise
    // CreationExtras.Empty.
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = CreateWorkspaceViewModel.provideFactory(
            factory,
            organisation,
            exampleWorkspace,
        ),
        extras = (storeOwner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty,
    )
}

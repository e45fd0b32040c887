/*
 * Runs the organisation request form: onEvent validates a submit, clears field errors as the user
 * types, and on a valid submit calls the request use case in viewModelScope. Every change replaces
 * state with a copy, which Compose observes. Failure becomes an alert in state, while success goes
 * out once through uiEvent. isLoading is set before the call and cleared when it returns, and
 * onEvent drops every event in between.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.create.form

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvoria.alvoria_onboarding_domain.use_case.organisation.RequestNewOrganisationUseCases
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RequestNewOrganisationViewModel
    @Inject
    constructor(
        private val useCases: RequestNewOrganisationUseCases,
    ) : ViewModel() {
        // Replaced wholesale with copy() on each change; the private setter means only this class
        // writes it.
        var state by mutableStateOf(RequestNewOrganisationState())
            private set

        // The default Channel has no buffer, so send suspends until the screen collects;
        // receiveAsFlow gives each event to one collector and does not replay it.
        private val _uiEvent = Channel<UIEvent>()
        val uiEvent: Flow<UIEvent> = _uiEvent.receiveAsFlow()

        fun onEvent(event: RequestNewOrganisationEvent) {
            // While a submission runs, every event is dropped, including edits and alert
            // dismissal, so a second tap cannot start a duplicate request.
            if (!state.isLoading) {
                when (event) {
                    is RequestNewOrganisationEvent.OnFormUpdated ->
                        updateForm(
                            name = event.name,
                            postcode = event.postcode,
                            type = event.type,
                            reason = event.reason,
                        )
                    is RequestNewOrganisationEvent.OnDismissAlert ->
                        state =
                            state.copy(
                                errorAlert = null,
                            )

                    is RequestNewOrganisationEvent.OnSubmitForm -> {
                        // Validation writes the error lists into state before its result decides
                        // whether to submit, so a rejected submit still shows its messages.
                        val isFormValid =
                            validateForm(
                                name = event.name,
                                postcode = event.postcode,
                                type = event.type,
                                reason = event.reason,
                            )

                        if (isFormValid) {
                            submitForm(
                                name = event.name,
                                postcode = event.postcode,
                                type = event.type,
                                reason = event.reason,
                            )
                        }
                    }
                }
            }
        }

        // Rebuilds all four error lists from scratch, replacing earlier ones. isBlank counts
        // whitespace-only input such as "  " as missing. Returns true only when no list received
        // an error.
        private fun validateForm(
            name: String,
            postcode: String,
            type: String,
            reason: String,
        ): Boolean {
            val nameErrors = mutableListOf<UIText>()
            val postcodeErrors = mutableListOf<UIText>()
            val typeErrors = mutableListOf<UIText>()
            val reasonErrors = mutableListOf<UIText>()

            if (name.isBlank()) {
                nameErrors.add(UIText.StringResource(R.string.please_enter_organisation_name))
            }
            if (postcode.isBlank()) {
                postcodeErrors.add(UIText.StringResource(R.string.please_enter_organisation_postcode))
            }
            if (type.isBlank()) {
                typeErrors.add(UIText.StringResource(R.string.please_enter_organisation_type))
            }
            if (reason.isBlank()) {
                reasonErrors.add(UIText.StringResource(R.string.please_enter_reason))
            }

            state =
                state.copy(
                    nameErrors = nameErrors,
                    postCodeErrors = postcodeErrors,
                    typeErrors = typeErrors,
                    reasonErrors = reasonErrors,
                )

            return nameErrors.isEmpty() &&
                postcodeErrors.isEmpty() &&
                typeErrors.isEmpty() &&
                reasonErrors.isEmpty()
        }

        // Only removes errors and never adds them: a field's errors clear once its text is
        // non-blank and are otherwise kept. For example, after a submit with an empty name, typing
        // "A" clears nameErrors, and deleting it back to "" leaves them empty until the next
        // submit.
        private fun updateForm(
            name: String,
            postcode: String,
            type: String,
            reason: String,
        ) {
            state =
                state.copy(
                    nameErrors = if (name.isNotBlank()) emptyList() else state.nameErrors,
                    postCodeErrors = if (postcode.isNotBlank()) emptyList() else state.postCodeErrors,
                    typeErrors = if (type.isNotBlank()) emptyList() else state.typeErrors,
                    reasonErrors = if (reason.isNotBlank()) emptyList() else state.reasonErrors,
                )
        }

        private fun submitForm(
            name: String,
            postcode: String,
            type: String,
            reason: String,
        ) {
            // Set synchronously before launching, so onEvent rejects further events before the
            // coroutine starts; the inputs reach the use case untrimmed.
            state = state.copy(isLoading = true)

            viewModelScope.launch {
                // On failure, AlertTextUtil builds the alert from the error, with a fixed fallback
                // title and the error's localized message (empty if null) as defaults; isLoading
                // is cleared in the same copy so the user can retry.
                useCases
                    .requestNewOrganisation(
                        name = name,
                        postcode = postcode,
                        type = type,
                        reason = reason,
                    ).onFailure { error ->
                        state =
                            state.copy(
                                isLoading = false,
                                errorAlert =
                                    AlertTextUtil.alertData(
                                        error = error,
                                        defaultTitle = UIText.StringResource(R.string.request_organisation_failed),
                                        defaultMessage = UIText.DynamicString(error.localizedMessage.orEmpty()),
                                    ),
                            )
                    }.onSuccess {
                        // Loading is cleared before the event is sent, so the form accepts input
                        // again even while send waits for a collector.
                        state = state.copy(isLoading = false)
                        _uiEvent.send(UIEvent.Success)
                    }
            }
        }
    }

/*
 * Keeps the patient-messaging web screen's state and maps each screen event to a state copy,
 * use-case calls or a one-off UI event. The initial state combines the use cases' url and script,
 * the base domain, and a walkthrough shown only when showWalkthrough allows it. Finishing or
 * closing clears the walkthrough and the info button rebuilds it. The camera alert stays until it
 * is dismissed.
 */
package com.alvoria.alvoria_web_presentation.patient_message

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.alvoria_web_domain.use_cases.PatientMessageUseCases
import com.alvoria.alvoria_web_presentation.BaseWebViewModel
import com.alvoria.alvoria_web_presentation.R
import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.repository.BuildRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PatientMessageViewModel @Inject constructor(
    private val useCases: PatientMessageUseCases,
    userRepository: UserRepository,
    buildRepository: BuildRepository
) : BaseWebViewModel(userRepository, buildRepository) {

    /**
     * Backed by Compose mutableStateOf with a private setter, so only this ViewModel writes it and
     * the UI recomposes on each replaced copy.
     */
    var state by mutableStateOf(
        PatientMessageState(
            url = useCases.url(),
            domain = buildRepository.alvoriaBaseUrl(),
            javascript = useCases.javascript(),
            walkthrough = walkthrough(false),
        ),
    )
        private set

    init {
        // The callback passed to injectAuthCookie replaces state with a copy whose first
        // constructor parameter is false and keeps every other field.
        injectAuthCookie { state = state.copy(false) }
    }

    fun onEvent(event: PatientMessageEvent) {
        when (event) {
            is PatientMessageEvent.OnWebHistoryUpdated -> {
                // The web app navigated to its login page, so the session is gone
                if (event.url.contains("/login")) {
                    // Any url containing the substring triggers logout, including one where
                    // "/login" appears only deeper in the path or query.
                    useCases.logout()
                }
            }

            is PatientMessageEvent.OnExternalLinkSelected -> {
                // send is called inside viewModelScope.launch, so delivery runs in a coroutine
                // that is cancelled along with the ViewModel.
                viewModelScope.launch {
                    _uiEvent.send(UIEvent.OpenUrl(event.url))
                }
            }

            is PatientMessageEvent.OnWalkthroughFinished -> {
                // Only finishing makes the seen call, so a later walkthrough(false) depends on
                // what showWalkthrough returns after it.
                useCases.seenMessagePatientWalkthrough()
                useCases.trackWalkthroughFinished()
                state = state.copy(
                    walkthrough = null,
                )
            }

            is PatientMessageEvent.OnCloseWalkthrough -> {
                // Hides the walkthrough without the seen call that the finish event makes.
                useCases.trackWalkthroughClosed()
                state = state.copy(
                    walkthrough = null,
                )
            }

            is PatientMessageEvent.OnInfoButtonPressed -> {
                // forceShow builds the walkthrough even when showWalkthrough returns false.
                useCases.trackWalkthroughOpened()
                state = state.copy(
                    walkthrough = walkthrough(forceShow = true),
                )
            }

            is PatientMessageEvent.OnCameraPermissionDenied -> {
                // The alert stays in state until OnDismissAlert sets it back to null.
                state = state.copy(
                    errorAlert =
                    AlertData(
                        title =
                        UIText.StringResource(
                            R.string.no_camera_permission_title,
                        ),
                        message =
                        UIText.StringResource(
                            R.string.no_camera_permission_message,
                        ),
                    ),
                )
            }

            is PatientMessageEvent.OnDismissAlert -> {
                state = state.copy(errorAlert = null)
            }

        }
    }

    /**
     * Returns null unless forceShow or showWalkthrough is true, otherwise a new walkthrough with a
     * title and three icon-text pairs in fixed order: search, patient, message.
     */
    private fun walkthrough(forceShow: Boolean) =
        if (
            forceShow || useCases.showWalkthrough()
        ) {
            MessagePatientWalkthroughData(
                title =
                UIText.StringResource(R.string.message_patient_walkthrough_title),
                info = listOf(
                    Pair(
                        R.drawable.messag_gp_info_search,
                        UIText.StringResource(
                            R.string.message_patient_walkthrough_info_search,
                        ),
                    ),
                    Pair(
                        R.drawable.messag_gp_info_gps,
                        UIText.StringResource(
                            R.string.message_patient_walkthrough_info_patient,
                        ),
                    ),
                    Pair(
                        R.drawable.messag_gp_info_send_message,
                        UIText.StringResource(
                            R.string.message_patient_walkthrough_info_message,
                        ),
                    ),
                ),
            )
        } else {
            null
        }
}

/*
 * Drives the grade selection screen from a live grades source plus a one-off refresh. On creation
 * it collects the use case's LiveData as a Flow, and each emission replaces the grades and ends
 * loading; then it starts a refresh whose failure raises an alert only while no grades are held.
 * The screen reads the Compose-observed state and collects uiEvent for one-shot signals triggered
 * through onEvent.
 */
package com.alvoria.onboarding_presentation.sign_up.grade

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.alvoria.config_domain.model.UserGrade
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.onboarding_domain.use_case.grade.GradeSelectUseCases
import com.alvoria.onboarding_presentation.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class GradeSelectViewModel
    @Inject
    constructor(
        private val useCases: GradeSelectUseCases,
    ) : ViewModel() {
        // Each copy assignment replaces the whole state, so Compose readers recompose; only this
        // class can write it.
        var state by mutableStateOf(GradeSelectState())
            private set

        // No replay or buffer, so a Success emitted while nothing collects is dropped, not
        // delivered later.
        private val _uiEvent = MutableSharedFlow<UIEvent>()
        val uiEvent = _uiEvent.asSharedFlow()

        init {
            // Keep the state in sync with the live grades list
            viewModelScope.launch {
                useCases
                    .gradesLive()
                    .asFlow()
                    .collect { grades -> updateGrades(grades) }
            }
            // Refresh the grades
            fetchGrades()
        }

        fun onEvent(event: GradeSelectEvent) {
            when (event) {
                is GradeSelectEvent.OnGradeSelected -> {
                    viewModelScope.launch {
                        // Half-second pause before the Success event goes out.
                        delay(500)
                        _uiEvent.emit(UIEvent.Success)
                    }
                }
                is GradeSelectEvent.OnDismissAlert -> {
                    state = state.copy(errorAlert = null)
                }
            }
        }

        private fun fetchGrades() {
            viewModelScope.launch {
                // A successful result is ignored here; on failure, if the live source has already
                // supplied grades, no alert is shown.
                useCases.updateGrades().onFailure { cause ->
                    if (state.grades.isEmpty()) {
                        state =
                            state.copy(
                                errorAlert =
                                    AlertTextUtil.alertData(
                                        error = cause,
                                        defaultTitle = UIText.StringResource(R.string.failed_to_load_grades),
                                        defaultMessage = UIText.DynamicString(cause.localizedMessage ?: ""),
                                    ),
                            )
                    }
                }
            }
        }

        // Any emission, even an empty list, clears isLoading.
        private fun updateGrades(grades: List<UserGrade>) {
            state = state.copy(isLoading = false, grades = grades)
        }
    }

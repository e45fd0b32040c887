/*
 * Backs the Scribe interest form. On creation it records the start time and prefills the first
 * name, last name and email from the logged-in user, if there is one. Submitting the form records
 * the confirmed interest in preferences, tracks the submission and reports the seconds elapsed
 * since creation. The duration is sent at most once, whether it comes from formCompleted or from a
 * direct trackDuration call.
 */
package com.alvoria.alvoria_web_presentation.scribe.register_interest

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.alvoria_web_domain.use_cases.ScribeFormUseCases
import com.alvoria.core_domain.domain.preferences.SystemPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.roundToInt

@HiltViewModel
class ScribeFormViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val systemPreferences: SystemPreferences,
    private val useCases: ScribeFormUseCases,
) : ViewModel() {

    private var startTime: Long = 0
    private var hasTrackedDuration = false
    private val stateHolder: MutableState<ScribeFormState> = mutableStateOf(ScribeFormState())
    val state: ScribeFormState get() = stateHolder.value

    private fun setState(state: ScribeFormState) {
        stateHolder.value = state
    }

    init {
        startTime = System.currentTimeMillis()
        userRepository.loggedInUser()?.let { user ->
            val (firstName, surname) = splitFullName(user.fullName)
            setState(state.copy(firstName = firstName, lastName = surname, email = user.email))
        }
    }

    fun formCompleted() {
        systemPreferences.userHasConfirmedInterestInScribe()
        useCases.trackFormSubmitted()
        trackDuration(System.currentTimeMillis() - startTime)
    }

    fun trackDuration(durationInMillis: Long) {
        if (hasTrackedDuration) return
        hasTrackedDuration = true
        // Milliseconds are rounded to whole seconds, so 2499 ms gives 2 and 2500 ms gives 3.
        useCases.trackDuration((durationInMillis / 1000.0).roundToInt())
    }

    private fun splitFullName(fullName: String?): Pair<String, String> {
        if (fullName.isNullOrBlank()) return "" to ""
        val split = fullName
            .trim()
            .split("\\s+".toRegex())
        // "  Ana  de la Cruz " becomes "Ana" and "de la Cruz", and a single word leaves the last
        // name empty.
        return split.first() to if (split.size > 1) split.drop(1).joinToString(" ") else ""
    }
}

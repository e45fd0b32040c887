/*
 * Backs a debug screen with Compose-observable state: the logged-in user's details, the last push
 * value and the current push token, plus one-tap reset actions passed to the debug repository and
 * preferences. The init block fills the state right away, then starts a token fetch whose callback
 * writes pushToken later. Token upload chains the Firebase token task into a coroutine
 * registration call. Each outcome ends loading and sets an alert, which dismissAlert clears.
 * Screenshot control reads and toggles the window's FLAG_SECURE bit and saves the choice in user
 * preferences.
 */
package com.alvoria.home_presentation.debug

import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvoria.alvoria_user_domain.repository.NotificationRegistrationRepository
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.preferences.DebugPreferences
import com.alvoria.core_domain.domain.preferences.SystemPreferences
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.home_domain.repository.DebugRepository
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class DebugViewModel @Inject constructor(
    private val debug: DebugRepository,
    private val userPreferences: UserPreferences,
    private val debugPreferences: DebugPreferences,
    private val systemPreferences: SystemPreferences,
    private val userRepository: UserRepository,
    private val notificationRegistrationRepository: NotificationRegistrationRepository
) : ViewModel() {

    /**
     * Seeded from preferences at construction; enableAnalytics writes both the preference and this
     * field, so the UI shows the stored value without reading it again.
     */
    var analyticsEnabled: Boolean by mutableStateOf(userPreferences.isAnalyticsTrackingEnabled())
        private set

    /**
     * Each change replaces the whole value through copy so Compose sees a new object, and every
     * writer builds on the current state.
     */
    var state: DebugState by mutableStateOf(DebugState())
        private set

    init {
        // loggedInUser() is called once per field, and with no logged-in user every entry becomes
        // an empty string instead of failing.
        state = state.copy(
            userInfo = listOf(
                "Email" to userRepository.loggedInUser()?.email.orEmpty(),
                "User ID" to userRepository.loggedInUser()?.alvoriaUserId.orEmpty(),
                "Name" to userRepository.loggedInUser()?.fullName.orEmpty(),
                "Analytics ID" to userRepository.loggedInUser()?.analyticsUserIdentifier.orEmpty()
            ),
            lastPushValue = userPreferences.get("LAST_PUSH").orEmpty()
        )
        // Started after the copy above, so the later callback copies a state that already holds
        // userInfo and lastPushValue.
        loadPushToken()
    }

    /**
     * A pinTimeout of zero or below leaves both the stored timeout and the next check time
     * unchanged, while prNumber is stored in every case.
     */
    fun save(pinTimeout: Int, prNumber: Int) {
        if (pinTimeout > 0) {
            debugPreferences.setSecurityPinTimeout(pinTimeout)

            // The next check is now plus pinTimeout seconds, in epoch milliseconds; for example,
            // 30 gives a time 30000 ms after the call.
            val timeout = Calendar.getInstance().apply {
                this.add(Calendar.SECOND, pinTimeout)
            }.timeInMillis
            userPreferences.setNextSecurityPinCheck(timeout)
        }
        debugPreferences.setPullRequestNumber(prNumber)
    }

    fun expireAlvoriaCookie() {
        debug.expireAlvoriaCookie(0L)
    }

    fun deleteAlvoriaCookie() {
        debug.deleteAlvoriaCookie()
    }

    fun deleteSecurityPin() {
        debug.deleteSecurityPin()
    }

    fun deleteRecentItems() {
        debug.deleteRecentItems()
    }

    fun clearContactGpWalkthrough() {
        debug.clearContactGpWalkthrough()
    }

    fun clearWorkspaceWalkthrough() {
        debug.clearWorkspaceWalkthrough()
    }

    fun clearHospitalContextWalkthrough() {
        debug.clearHospitalContextWalkthrough()
    }

    fun clearDirectoryWalkthrough() {
        debug.clearDirectoryWalkthrough()
    }

    fun clearInboxWalkthrough() {
        debug.clearInboxWalkthrough()
    }

    fun clearScribeTooltip() {
        debug.clearScribeTooltip()
    }

    fun clearScribeTutorial() {
        debug.clearScribeTutorial()
    }

    fun deleteAlvoriaUser() {
        debug.deleteAlvoriaUser()
    }

    fun enableAnalytics(enable: Boolean) {
        userPreferences.setAnalyticsTrackingEnabled(enable)
        analyticsEnabled = enable
    }

    fun securityPinTimeout() = debugPreferences.securityPinTimeout()

    /**
     * A missing or non-numeric stored value gives null from toIntOrNull, which then falls back
     * through orZero.
     */
    fun prNumber() = debugPreferences.pullRequestNumber()
        .toIntOrNull()
        .orZero()

    /**
     * With no activity this reports screenshots as disabled; otherwise it tests the FLAG_SECURE
     * bit of the window flags.
     */
    fun areScreenshotsDisabled(activity: Activity?): Boolean {
        activity ?: return true
        val flags = activity.window.attributes.flags
        // Infix and binds tighter than !=, so the flags are masked first and then compared with
        // zero.
        return flags and WindowManager.LayoutParams.FLAG_SECURE != 0
    }

    /**
     * Disabling sets FLAG_SECURE and enabling clears it; a null activity returns before either
     * step, so the preference is not written either.
     */
    fun enableScreenshots(enable: Boolean, activity: Activity?) {
        activity ?: return

        if (!enable) {
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        } else {
            activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        userPreferences.setScreenshotsEnabled(enable)
    }

    fun resetScribeInterest() {
        systemPreferences.clearScribeInterestPreferences()
    }

    fun clearAllSurveys() {
        debug.clearAllSurveyData()
    }

    fun resetSatisfactionSurvey() {
        debug.resetSatisfactionSurvey()
    }

    fun uploadPushToken() {
        // Stays loading until a token or registration result arrives or dismissAlert resets it.
        state = state.copy(isLoading = true)
        // The token task completes asynchronously, and on failure the alert message is the task's
        // exception message, or empty if there is none.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                state = state.copy(
                    isLoading = false,
                    alertData = AlertData(
                        title = UIText.DynamicString("Failed to upload token"),
                        message = UIText.DynamicString(task.exception?.message.orEmpty())
                    )
                )
                return@addOnCompleteListener
            }
            val token = task.result
            // Registration runs in viewModelScope, so it is cancelled if the ViewModel is cleared
            // before it finishes.
            viewModelScope.launch {
                val result = notificationRegistrationRepository.registerToken(token)
                result
                    .onSuccess {
                        state = state.copy(
                            isLoading = false,
                            alertData = AlertData(
                                title = UIText.DynamicString("Uploaded token successfully"),
                                message = UIText.DynamicString("Token: $token")
                            )
                        )
                    }.onFailure {
                        state = state.copy(
                            isLoading = false,
                            alertData = AlertData(
                                title = UIText.DynamicString("Failed to upload token"),
                                message = UIText.DynamicString(it.message.orEmpty())
                            )
                        )
                    }
            }
        }
    }

    /**
     * Also clears isLoading, so dismissing during an upload hides loading even though a pending
     * callback may still post a new alert.
     */
    fun dismissAlert() {
        state = state.copy(isLoading = false, alertData = null)
    }

    private fun loadPushToken() {
        // A device without a token (no Firebase reach) leaves the field empty.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) state = state.copy(pushToken = task.result)
        }
    }
}

/*
 * Backs a web login screen that confirms an NHS password, building its state once from the
 * logged-in user's email and the build repository's base URL. On creation it enables cookies,
 * clears all existing ones and records a screen view. The screen then reports retrieved cookies,
 * dismissed alerts and email insertion through onEvent; a cookie confirmation either sets an error
 * alert or emits Success on uiEvent.
 */
package com.alvoria.nhs_auth_presentation.confirm_password

import android.webkit.CookieManager

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.nhs_auth_domain.use_case.NHSConfirmPasswordUseCases
import com.alvoria.nhs_auth_presentation.R

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ConfirmNhsPasswordViewModel @Inject constructor(
    private val useCases: NHSConfirmPasswordUseCases,
    private val userRepository: UserRepository,
    private val buildRepository: BuildRepository
) : ViewModel() {

    /**
     * With no replay buffer, a Success emitted while nothing collects uiEvent is dropped.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    /**
     * loggedInUser is read twice; with no user both use cases receive an empty email.
     */
    var state by mutableStateOf(
        ConfirmNhsPasswordState(
            insertEmailJavascript = useCases.emailJavascript(
                email = userRepository.loggedInUser()?.email.orEmpty(),
            ),
            url = useCases.url(userRepository.loggedInUser()?.email.orEmpty()),
            isLoading = false,
            errorAlert = null,
            alvoriaBaseUrl = buildRepository.alvoriaBaseUrl()
        )
    )
        private set

    init {
        CookieManager.getInstance().setAcceptCookie(true)
        // The callback runs once clearing ends, so deletingCookies stays true until then.
        CookieManager.getInstance().removeAllCookies {
            state = state.copy(deletingCookies = false)
        }
        useCases.trackLoginScreenViewed()
    }

    var hasInsertedEmail = false

    fun onEvent(event: ConfirmNhsPasswordEvent) {
        when (event) {
            is ConfirmNhsPasswordEvent.OnCookieRetrieved -> {
                // Only the failure branch resets isLoading, so it stays true after success while
                // Success is emitted.
                state = state.copy(
                    isLoading = true
                )
                viewModelScope.launch {
                    useCases.confirmCookie(event.cookie).fold(
                        onFailure = { exception ->
                            state = state.copy(
                                isLoading = false,
                                errorAlert = AlertTextUtil.alertData(
                                    exception,
                                    UIText.StringResource(R.string.nhs_login_failed),
                                    UIText.DynamicString(exception.localizedMessage.orEmpty())
                                )
                            )
                        }, onSuccess = {
                            _uiEvent.emit(UIEvent.Success)
                        })
                }
            }

            is ConfirmNhsPasswordEvent.OnDismissErrorAlert -> {
                state = state.copy(
                    errorAlert = null
                )
            }

            is ConfirmNhsPasswordEvent.OnEmailInserted -> {
                hasInsertedEmail = true
                // Nulling the script means the screen no longer has it to inject again for this
                // view model.
                state = state.copy(
                    insertEmailJavascript = null
                )
            }
        }
    }
}

/*
 * Runs the NHS login web flow. On creation it turns WebView cookies on, clears any old ones and
 * records a screen view. When the screen passes in the login cookie, it logs in, fetches the
 * switch-user record, records analytics, may agree to terms and looks up a conversation, then
 * emits Success. The screen reads state from a Compose state holder and receives one-off events on
 * uiEvent. The logged-in user is kept, so the organisation and terms checks answer from the last
 * login.
 */
package com.alvoria.alvoria_onboarding_presentation.login.nhs.form

import android.content.Context
import android.webkit.CookieManager
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.alvoria.alvoria_onboarding_domain.use_case.login.nhs.NHSLoginUseCases
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.alvoria_user_domain.model.user.AlvoriaUser
import com.alvoria.core_domain.domain.extensions.orFalse
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.core_domain.domain.util.AlertTextUtil
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class NHSLoginViewModel @AssistedInject constructor(
    private val useCases: NHSLoginUseCases,
    buildRepository: BuildRepository,
    @Assisted private val conversationUrl: String,
    @Assisted private val isSignUp: Boolean,
    @Assisted private val feature: AlvoriaFeature
) : ViewModel() {
    /**
     * The start URL adds the authenticate path straight after the base URL with no separator, so
     * the path is only well formed when the base URL ends in a slash.
     */
    private val stateHolder = mutableStateOf(
        NHSLoginState(
            url = "${buildRepository.alvoriaBaseUrl()}openidconnect/authenticatemobile?returnUrl=/postlogin",
            alvoriaBaseUrl = buildRepository.alvoriaBaseUrl()
        )
    )
    val state: NHSLoginState get() = stateHolder.value
    private fun setState(state: NHSLoginState) { stateHolder.value = state }

    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    /**
     * -1 means no conversation was found; it changes only after a successful conversation fetch.
     */
    var conversationId = -1L

    private var alvoriaUser: AlvoriaUser? = null

    fun doesUserHaveOrganisations(): Boolean {
        return alvoriaUser?.organisations?.isNotEmpty() == true
    }

    /**
     * Only the AUTH feature can report terms as needed, because every other feature agrees to
     * terms during loginWithCookie.
     */
    fun doesUserNeedToAgreeToTerms(): Boolean {
        val hasAcceptedTermsService = alvoriaUser?.onboarding?.hasAcceptedTermsService
        return feature == AlvoriaFeature.AUTH && hasAcceptedTermsService.orFalse().not()
    }

    /**
     * Cookie removal finishes asynchronously, so deletingCookies is cleared only from the
     * callback, after the old session's cookies are gone.
     */
    init {
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().removeAllCookies {
            setState(state.copy(deletingCookies = false))
        }

        // Track that this login screen has been viewed
        useCases.trackLoginScreenViewed.invoke(feature.trackKey)
    }

    fun onEvent(event: NHSLoginEvent) {
        when (event) {
            is NHSLoginEvent.OnCookieRetrieved -> loginWithCookie(event.cookie, event.context)
            is NHSLoginEvent.OnDismissErrorAlert -> setState(state.copy(errorAlert = null))
        }
    }

    private fun loginWithCookie(
        cookie: String,
        context: Context
    ) {
        // Drops a second cookie callback while a login is already running, so the use cases are
        // not called twice.
        if (state.isLoading) return

        setState(state.copy(isLoading = true))

        viewModelScope.launch {
            val loginResult = useCases.login(cookie, context)
            loginResult.exceptionOrNull()?.let {
                useCases.trackAuthFailure.invoke(feature = feature, isUserLoggedIn = false)
                loginFailed(it)
                return@launch
            }
            // getOrThrow cannot throw here, because the failure case has already returned above.
            alvoriaUser = loginResult.getOrThrow()

            val fetchSwitchUserResult = useCases.fetchSwitchUser(
                email = alvoriaUser!!.email
            )
            // The user is logged in by this point but still gets the failure alert, and alvoriaUser
            // stays set.
            fetchSwitchUserResult.exceptionOrNull()?.let {
                useCases.trackAuthFailure.invoke(feature = feature, isUserLoggedIn = true)
                loginFailed(it)
                return@launch
            }

            // Sign-up and login send different success events; trackAuthSuccess is recorded in
            // both cases.
            if (isSignUp) useCases.trackSignUpWithSso.invoke(feature.trackKey, isNhs = true)
            else useCases.trackLoginSuccess(feature = feature, isNhs = true, isCs = false)
            useCases.trackAuthSuccess.invoke(feature)

            //user can't accept terms for auth flow
            if (feature != AlvoriaFeature.AUTH) useCases.agreeToTerms()

            // try to fetch the associated conversation
            if (conversationUrl.isNotBlank()) {
                // The conversation is looked up only when the user has an active workspace. A
                // failed lookup is ignored: login still succeeds and conversationId stays -1.
                alvoriaUser?.activeWorkspace?.let {
                    val conversationResult = useCases.fetchGpConversation(
                        conversationUrl = conversationUrl,
                        workspaceId = alvoriaUser?.activeWorkspace?.id.orZero()
                    )
                    if (conversationResult.exceptionOrNull() == null) {
                        conversationId = conversationResult.getOrThrow().id
                    }
                }
            }

            // Loading is cleared before Success is emitted, so the state is settled when the
            // screen reacts to the event.
            setState(state.copy(isLoading = false))

            _uiEvent.emit(UIEvent.Success)
        }
    }

    /**
     * Records the failure and ends loading. It shows an alert built from the error, with the NHS
     * failure text as the default title and the error's localized message as the default body.
     * When that message is null, the body is an empty string.
     */
    private fun loginFailed(throwable: Throwable) {
        useCases.trackLoginFailed(feature, isNhs = true)

        setState(
            state.copy(
                isLoading = false,
                errorAlert = AlertTextUtil.alertData(
                    error = throwable,
                    defaultTitle = UIText.StringResource(R.string.nhs_login_failed),
                    defaultMessage = UIText.DynamicString(throwable.localizedMessage ?: "")
                )
            )
        )

    }

    @AssistedFactory
    interface Factory {
        fun create(conversationUrl: String, isSignUp: Boolean, feature: AlvoriaFeature): NHSLoginViewModel
    }

    companion object {
        /**
         * Wraps the assisted factory in a ViewModelProvider.Factory so that runtime arguments
         * reach the constructor. modelClass is ignored and the cast is unchecked, so this factory
         * must only be asked for NHSLoginViewModel.
         */
        fun provideFactory(assistedFactory: Factory, conversationUrl: String, isSignUp: Boolean, feature: AlvoriaFeature): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(conversationUrl, isSignUp, feature) as T
                }
            }
        }
    }
}

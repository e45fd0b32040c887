/*
 * Runs the NHS login screen: keeps its state in Compose state, clears WebView cookies on creation,
 * and turns a cookie sent by the screen into a login call, a follow-up fetch and a one-shot
 * Success event. The screen calls onEvent and collects uiEvent, while failures come back as an
 * error alert in state. nhsLoginViewModel builds it through an assisted factory taken from the
 * Activity's Hilt entry point.
 */
package com.alvoria.nhs_auth_presentation.login

import android.app.Activity
import android.content.Context
import android.webkit.CookieManager

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.alvoria_user_domain.util.OnboardingStep
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.nhs_auth_domain.use_case.NHSLoginUseCases
import com.alvoria.nhs_auth_presentation.R

import com.alvoria.nhs_auth_presentation.di.NhsAuthViewModelFactoryProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class NHSLoginViewModel @AssistedInject constructor(
    private val useCases: NHSLoginUseCases,
    buildRepository: BuildRepository,
    @Assisted("feature") private val feature: AlvoriaFeature,
    @Assisted("email") private val email: String,
) : ViewModel() {

    /**
     * Built once from the email and feature at construction; deletingCookies starts true and
     * isLoading false by the state's defaults.
     */
    private val stateDelegate = mutableStateOf(
        NHSLoginState(
            insertEmailJavascript = useCases.emailJavascript(email),
            url = useCases.url(email),
            alvoriaBaseUrl = buildRepository.alvoriaBaseUrl(),
            headerProgress = useCases.onboardingProgress(
                OnboardingStep.NHS,
                completed = false,
                isSignUp = feature == AlvoriaFeature.SIGN_UP,
            ),
        ),
    )

    private fun setState(state: NHSLoginState) = stateDelegate.run { value = state }

    /**
     * Reads go through Compose state, so a composable reading this getter recomposes after each
     * setState.
     */
    val state: NHSLoginState
        get() = stateDelegate.value

    /**
     * With no replay and no buffer, emit waits for active collectors, and an event emitted while
     * nothing collects is dropped.
     */
    private val _uiEvent = MutableSharedFlow<NHSLoginUiEvent>()
    val uiEvent: SharedFlow<NHSLoginUiEvent> = _uiEvent.asSharedFlow()

    /**
     * Set to true on the first OnEmailInserted event and never reset here.
     */
    var hasInsertedEmail = false

    init {
        CookieManager.getInstance().setAcceptCookie(true)
        // Removal is asynchronous, so deletingCookies turns false only when this callback fires.
        CookieManager.getInstance().removeAllCookies {
            setState(state.copy(deletingCookies = false))
        }
        useCases.trackLoginScreenViewed()
    }

    fun onEvent(event: NHSLoginEvent) {
        when (event) {
            is NHSLoginEvent.OnCookieRetrieved -> loginWithCookie(event.cookie, event.context)
            is NHSLoginEvent.OnDismissErrorAlert -> setState(state.copy(errorAlert = null))
            is NHSLoginEvent.OnEmailInserted -> {
                hasInsertedEmail = true
                setState(state.copy(insertEmailJavascript = null))
            }
        }
    }

    private fun loginWithCookie(cookie: String, context: Context?) {
        // Ignores a further cookie while a login is running, so only one login call runs at a
        // time.
        if (state.isLoading) return
        setState(state.copy(isLoading = true))
        viewModelScope.launch {
            val loginResult = useCases.login(cookie = cookie, context = context)
            loginResult.exceptionOrNull()?.let {
                loginFailed(it)
                return@launch
            }
            val loginData = loginResult.getOrThrow()
            // Only the failure of this fetch is checked; any failure ends the login the same way a
            // failed login call does.
            val fetchOrgDataResult = useCases.fetchSwitchUser(loginData.email)
            fetchOrgDataResult.exceptionOrNull()?.let {
                loginFailed(it)
                return@launch
            }

            // Sign-up shows the NHS step as completed and holds it 300 ms before Success; other
            // features record a tracked success instead.
            if (feature == AlvoriaFeature.SIGN_UP) {
                setState(
                    state.copy(
                        headerProgress = useCases.onboardingProgress(
                            current = OnboardingStep.NHS,
                            completed = true,
                            isSignUp = feature == AlvoriaFeature.SIGN_UP,
                        ),
                    ),
                )
                delay(300L)
            } else {
                useCases.trackLoginSuccess()
            }

            // isLoading is cleared before emitting, so another cookie is accepted once success is
            // reported.
            setState(state.copy(isLoading = false))
            _uiEvent.emit(
                NHSLoginUiEvent.Success(
                    result = useCases.sectionResult(feature == AlvoriaFeature.SIGN_UP),
                ),
            )
        }
    }

    /**
     * Failure tracking is skipped for sign-up; the alert pairs the error with the generic failure
     * string and its localized message, or an empty string when it has none.
     */
    private fun loginFailed(error: Throwable) {
        if (feature != AlvoriaFeature.SIGN_UP) {
            useCases.trackLoginFailed()
        }
        setState(
            state.copy(
                isLoading = false,
                errorAlert = AlertTextUtil.alertData(
                    error,
                    UIText.StringResource(
                        R.string.nhs_login_failed,
                    ),
                    UIText.DynamicString(error.localizedMessage ?: ""),
                ),
            ),
        )
    }

    companion object {
        /**
         * The returned factory ignores the requested class and always returns the assisted-created
         * NHSLoginViewModel, so it fits only that class.
         */
        fun provideFactory(
            assistedFactory: Factory,
            feature: AlvoriaFeature,
            email: String,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(feature, email) as T
            }
        }
    }

    /**
     * Dagger generates the implementation; the Assisted keys must match those on the constructor.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("feature") feature: AlvoriaFeature,
            @Assisted("email") email: String,
        ): NHSLoginViewModel
    }
}

/**
 * Needs a hosting Activity, since the cast fails when LocalActivity has none. Because viewModel
 * reuses an existing instance in storeOwner, the feature and email of the first call stay in
 * effect.
 */
@Composable
fun nhsLoginViewModel(
    feature: AlvoriaFeature,
    email: String,
    storeOwner: ViewModelStoreOwner,
): NHSLoginViewModel {
    val activity = LocalActivity.current as Activity
    val factory =
        EntryPointAccessors
            .fromActivity(activity, NhsAuthViewModelFactoryProvider::class.java)
            .nhsLoginViewModelFactory()

    val composeFactory =
        NHSLoginViewModel.provideFactory(
            factory,
            feature,
            email,
        )
    // Uses the owner's default creation extras when it has them, otherwise none.
    val extras =
        if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    return viewModel(
        modelClass = NHSLoginViewModel::class,
        viewModelStoreOwner = storeOwner,
        factory = composeFactory,
        extras = extras,
    )
}

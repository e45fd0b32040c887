/*
 * Drives the NHS login splash screen. Compose calls nhsLoginSplashViewModel, which gets an
 * assisted factory from a Hilt entry point on the current Activity and builds the view model for
 * one feature. The screen renders state and sends taps to onEvent. Back and continue go out as
 * one-shot UIEvents on uiEvent, while sign-out only puts a PromptData into state. The prompt's
 * buttons call onEvent again to clear it, and the sign-out button then records the logout and
 * passes control to the logout handler.
 */
package com.alvoria.alvoria_onboarding_presentation.login.nhs.splash

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alvoria.alvoria_onboarding_domain.use_case.login.nhs.NHSLoginSplashUseCases
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.alvoria_onboarding_presentation.di.AlvoriaOnboardingViewModelFactoryProvider
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.core_domain.domain.model.LogoutReason
import com.alvoria.core_domain.domain.model.error.PromptAction
import com.alvoria.core_domain.domain.model.error.PromptActionType
import com.alvoria.core_domain.domain.model.error.PromptData
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.core_domain.domain.util.LogoutHandler
import com.alvoria.user_domain.repository.LoggedInUserRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The feature is passed in at creation through Factory rather than resolved by the dependency
 * graph, so each instance is tied to one feature for its whole life.
 */
class NHSLoginSplashViewModel @AssistedInject constructor(
    private val useCases: NHSLoginSplashUseCases,
    private val userRepository: LoggedInUserRepository,
    private val logoutHandler: LogoutHandler,
    private val userPreferences: UserPreferences,
    @Assisted
    val feature: AlvoriaFeature,
) : ViewModel() {
    /**
     * Default MutableSharedFlow has no replay, so an event emitted while nothing is collecting is
     * dropped rather than delivered later.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    /**
     * Built once at construction, so title, email and isReAuth are not refreshed if login status
     * or the logged-in user changes later. A missing user or email gives an empty string.
     */
    var state by mutableStateOf(
        NHSLoginSplashState(
            title = splashTitle(feature),
            email = userRepository.loggedInUser()?.email.orEmpty(),
            isReAuth = userPreferences.completedAlvoriaLogin(),
            feature = feature,
        ),
    )

    /**
     * Navigation events are emitted in coroutines because emit suspends, while prompt changes are
     * applied directly to state.
     */
    fun onEvent(event: NHSLoginSplashEvent) {
        when (event) {
            is NHSLoginSplashEvent.OnBackPressed -> {
                viewModelScope.launch {
                    _uiEvent.emit(UIEvent.NavigateUp)
                }
            }

            is NHSLoginSplashEvent.OnContinuePressed -> {
                viewModelScope.launch {
                    _uiEvent.emit(UIEvent.Success)
                }
            }

            is NHSLoginSplashEvent.OnSignOutPressed -> {
                showSignOutPrompt()
            }

            is NHSLoginSplashEvent.OnDismissErrorAlert -> {
                // Both prompt buttons route through this branch, so clearing the prompt lives in
                // one place.
                state =
                    state.copy(signOutPrompt = null)
            }
        }
    }

    /**
     * Login status wins over the feature. For example, after a completed login, PATIENT_SEARCH
     * still gets the login title. Only without a completed login does the feature choose a
     * create-account title.
     */
    private fun splashTitle(route: AlvoriaFeature): UIText {
        return when {
            userPreferences.completedAlvoriaLogin() -> {
                UIText.StringResource(R.string.login_to_your_alvoria_account)
            }

            else -> {
                // There is no else branch, so adding an AlvoriaFeature value will not compile until
                // it is handled here.
                when (route) {
                    AlvoriaFeature.MESSAGE_GP -> {
                        UIText.StringResource(R.string.create_alvoria_account_splash_title_message_gp)
                    }

                    AlvoriaFeature.PATIENT_SEARCH -> {
                        UIText.StringResource(R.string.create_alvoria_account_splash_title_patient_search)
                    }

                    // AUTH and BANNER share the message-GP create-account title.
                    AlvoriaFeature.AUTH,
                    AlvoriaFeature.BANNER,
                    -> {
                        UIText.StringResource(R.string.create_alvoria_account_splash_title_message_gp)
                    }
                }
            }
        }
    }

    /**
     * Replacing state with a copy is what makes Compose show the dialog. In the sign-out button,
     * the prompt is cleared before signOut runs, so the dialog is dismissed even if logout moves
     * away from this screen.
     */
    private fun showSignOutPrompt() {
        state =
            state.copy(
                signOutPrompt =
                    PromptData(
                        title = UIText.StringResource(R.string.sign_out_alert_title),
                        message = UIText.StringResource(R.string.sign_out_alert_message),
                        actions =
                            listOf(
                                PromptAction(
                                    title = UIText.StringResource(R.string.cancel),
                                    type = PromptActionType.STANDARD,
                                    action = {
                                        onEvent(NHSLoginSplashEvent.OnDismissErrorAlert)
                                    },
                                ),
                                PromptAction(
                                    title = UIText.StringResource(R.string.sign_out),
                                    type = PromptActionType.STANDARD,
                                    action = {
                                        onEvent(NHSLoginSplashEvent.OnDismissErrorAlert)
                                        signOut()
                                    },
                                ),
                            ),
                    ),
            )
    }

    /**
     * The logout is recorded under the feature's track key before the hard logout is requested,
     * with the manual reason.
     */
    private fun signOut() {
        useCases.trackLogout.invoke(feature.trackKey)
        logoutHandler.handleHardLogout(true, LogoutReason.MANUAL)
    }

    @AssistedFactory
    interface Factory {
        fun create(feature: AlvoriaFeature): NHSLoginSplashViewModel
    }

    companion object {
        /**
         * Wraps the assisted factory in the ViewModelProvider.Factory shape that viewModel()
         * expects, capturing the feature in the closure.
         */
        fun provideFactory(
            assistedFactory: Factory,
            feature: AlvoriaFeature,
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored, and the result is always this view model cast to T.
                    return assistedFactory.create(feature) as T
                }
            }
    }
}

/**
 * The host context has to be an Activity itself, because the cast fails for any other context.
 */
@Composable
internal fun nhsLoginSplashViewModel(
    feature: AlvoriaFeature,
    storeOwner: ViewModelStoreOwner,
): NHSLoginSplashViewModel {
    val context = LocalContext.current as Activity

    val alvoriaOnboardingEntryPoint = EntryPointAccessors
        .fromActivity(
            context,
            AlvoriaOnboardingViewModelFactoryProvider::class.java,
        )

    val alvoriaOnboardingViewModelFactory = alvoriaOnboardingEntryPoint.nhsLoginSplashViewModelFactory()

    // If storeOwner already holds this view model, it is returned and the factory is not used. A
    // different feature passed on a later call then has no effect until that store is cleared.
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = NHSLoginSplashViewModel.provideFactory(
            assistedFactory = alvoriaOnboardingViewModelFactory,
            feature = feature,
        ),
    )
}

/*
 * Drives a splash screen for one AlvoriaFeature, which is supplied at creation through assisted
 * injection rather than from the graph. The first state takes a title chosen from the feature and
 * the logged-in user's email, and a screen view is tracked when the view model is built. UI events
 * go through onEvent: sign out puts a two-action prompt into state, and either action clears it.
 * The sign-out action then tracks the logout and starts a hard, user-initiated logout. The
 * companion factory binds the feature into a ViewModelProvider.Factory so the lifecycle library
 * can build the instance.
 */
package com.alvoria.alvoria_onboarding_presentation.sign_up.splash.unknown_account_status

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.UnknownAccountStatusUseCases
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.core_domain.domain.extensions.isNhsEmailDomain
import com.alvoria.core_domain.domain.model.LogoutReason
import com.alvoria.core_domain.domain.model.error.PromptAction
import com.alvoria.core_domain.domain.model.error.PromptActionType
import com.alvoria.core_domain.domain.model.error.PromptData
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.LogoutHandler
import com.alvoria.user_domain.repository.LoggedInUserRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class UnknownAlvoriaAccountStatusViewModel @AssistedInject constructor(
    private val useCases: UnknownAccountStatusUseCases,
    private val loggedInUserRepository: LoggedInUserRepository,
    private val logoutHandler: LogoutHandler,
    @Assisted val feature: AlvoriaFeature,
) : ViewModel() {
    /**
     * Compose MutableState, so composables reading state recompose after each setState; the email
     * falls back to an empty string when no user is logged in.
     */
    private val stateHolder: MutableState<UnknownAlvoriaAccountStatusState> =
        mutableStateOf(
            UnknownAlvoriaAccountStatusState(
                feature = feature,
                splashTitle = splashTitle(feature),
                email = loggedInUserRepository.loggedInUser()?.email ?: "",
            ),
        )

    /**
     * Read-only view for the UI; every change goes through setState with a copy of the current
     * value.
     */
    val state: UnknownAlvoriaAccountStatusState
        get() = stateHolder.value

    private fun setState(state: UnknownAlvoriaAccountStatusState) {
        stateHolder.value = state
    }

    /**
     * Runs after stateHolder is initialized, because property initializers and init blocks run in
     * declaration order, and fires once for each instance.
     */
    init {
        useCases.trackScreenViewed(feature.trackKey)
    }

    fun onEvent(event: UnknownAlvoriaAccountStatusEvent) {
        when (event) {
            is UnknownAlvoriaAccountStatusEvent.OnSignOutPressed -> {
                showSignOutPrompt()
            }
            is UnknownAlvoriaAccountStatusEvent.OnDismissErrorAlert -> {
                // copy keeps feature, title and email and clears only the prompt.
                setState(state = state.copy(signOutPrompt = null))
            }
        }
    }

    /**
     * Asks the repository for the current user on each call instead of using the email stored in
     * state; with no user, the empty string is what gets tested.
     */
    fun shouldLoginWithSSO(): Boolean {
        return (
            loggedInUserRepository.loggedInUser()?.email
                ?: ""
        ).isNhsEmailDomain()
    }

    /**
     * Both actions dispatch OnDismissErrorAlert first, so the prompt leaves state before anything
     * else runs; only the sign-out action then calls signOut.
     */
    private fun showSignOutPrompt() {
        setState(
            state = state.copy(
                signOutPrompt = PromptData(
                    title = UIText.StringResource(R.string.sign_out_alert_title),
                    message = UIText.StringResource(R.string.sign_out_alert_message),
                    actions = listOf(
                        PromptAction(
                            title = UIText.StringResource(R.string.cancel),
                            action = {
                                onEvent(UnknownAlvoriaAccountStatusEvent.OnDismissErrorAlert)
                            },
                            type = PromptActionType.STANDARD,
                        ),
                        PromptAction(
                            title = UIText.StringResource(R.string.sign_out),
                            action = {
                                onEvent(UnknownAlvoriaAccountStatusEvent.OnDismissErrorAlert)
                                signOut()
                            },
                            type = PromptActionType.STANDARD,
                        ),
                    ),
                ),
            ),
        )
    }

    private fun splashTitle(route: AlvoriaFeature): UIText {
        return when (route) {
            // Used as an expression with no else branch, so every AlvoriaFeature value must map to
            // a title or this stops compiling.
            // LOGIN, SIGN_UP and CONFIRM_PASSWORD (the onboarding flows merged into this enum) take
            // the general title.
            AlvoriaFeature.MESSAGE_GP, AlvoriaFeature.BANNER, AlvoriaFeature.AUTH,
            AlvoriaFeature.LOGIN, AlvoriaFeature.SIGN_UP, AlvoriaFeature.CONFIRM_PASSWORD -> {
                UIText.StringResource(R.string.create_alvoria_account_splash_title_message_gp)
            }

            AlvoriaFeature.PATIENT_SEARCH -> {
                UIText.StringResource(R.string.create_alvoria_account_splash_title_patient_search)
            }
        }
    }

    /**
     * The logout is tracked with the feature's key before the logout handler is invoked.
     */
    private fun signOut() {
        useCases.trackLogout(feature.trackKey)
        logoutHandler.handleHardLogout(
            userInitiated = true,
            reason = LogoutReason.MANUAL,
        )
    }

    companion object {
        /**
         * Wraps the assisted factory so the feature, which the DI graph cannot supply, is passed
         * in when the lifecycle library creates the view model.
         */
        fun provideFactory(
            assistedFactory: Factory,
            feature: AlvoriaFeature,
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // The requested modelClass is ignored and this view model is always returned, so
                // only request UnknownAlvoriaAccountStatusViewModel through this factory.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.create(feature) as T
            }
    }

    @AssistedFactory
    fun interface Factory {
        fun create(feature: AlvoriaFeature): UnknownAlvoriaAccountStatusViewModel
    }
}

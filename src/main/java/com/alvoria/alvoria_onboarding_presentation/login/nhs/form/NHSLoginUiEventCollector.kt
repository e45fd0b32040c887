/*
 * Turns view model UI events into navigation for the NHS login screen; only NavigateUp and Success
 * do anything, and every other event is ignored. On Success it first checks whether terms must be
 * agreed, then whether the user has organisations, and only after the chosen callback shows the
 * confirmation snackbar.
 */
package com.alvoria.alvoria_onboarding_presentation.login.nhs.form

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.core_domain.domain.navigation.UIEvent
import kotlinx.coroutines.flow.FlowCollector

internal class NHSLoginUiEventCollector(
    private val onNavigateUp: () -> Unit,
    private val viewModel: NHSLoginViewModel,
    private val onAgreeToTerms: () -> Unit,
    private val onGoToConversation: (Long) -> Unit,
    private val onSuccess: () -> Unit,
    private val onSelectOrganisation: () -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
) : FlowCollector<UIEvent> {
    override suspend fun emit(value: UIEvent) {
        when (value) {
            is UIEvent.NavigateUp -> {
                onNavigateUp()
            }

            is UIEvent.Success -> {
                when {
                    viewModel.doesUserNeedToAgreeToTerms() -> {
                        onAgreeToTerms()
                    }

                    viewModel.doesUserHaveOrganisations() -> {
                        // Any id of 0 or more opens that conversation, so 42 calls
                        // onGoToConversation(42); -1 or below falls back to onSuccess.
                        if (viewModel.conversationId > -1) {
                            onGoToConversation(viewModel.conversationId)
                        } else {
                            onSuccess()
                        }
                    }

                    else -> {
                        onSelectOrganisation()
                    }
                }

                // showSnackbar suspends until the snackbar goes away, so the next event waits
                // until then.
                snackbarHostState.showSnackbar(
                    context.getString(R.string.account_confirmed)
                )
            }

            else -> {}
        }
    }
}

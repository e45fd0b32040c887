/*
 * Closed set of two singleton events, so `when` handling them can be exhaustive.
 */
package com.alvoria.alvoria_onboarding_presentation.sign_up.terms

sealed class TermsOfServiceEvent {
    data object OnAgreeToTerms : TermsOfServiceEvent()

    data object OnDismissAlert : TermsOfServiceEvent()
}

/*
 * Sends a navigation event for the security setup route on the view model's UI event channel.
 */
package com.alvoria.alvoria.activity

import com.alvoria.security_presentation.pin.navigation.SecuritySetupRoute

private class NavigateToSecuritySetup(private val viewModel: MainActivityViewModel) {
    suspend operator fun invoke() {
        viewModel._uiEvent.send(MainActivityEvent.Navigate(SecuritySetupRoute))
    }
}

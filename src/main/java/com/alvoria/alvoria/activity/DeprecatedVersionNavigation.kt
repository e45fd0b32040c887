/*
 * Sends a navigation event for the deprecated-version route on the view model's UI event channel.
 */
package com.alvoria.alvoria.activity

import com.alvoria.alvoria.navigation.DeprecatedVersionRoute

internal class DeprecatedVersionNavigation(private val viewModel: MainActivityViewModel) {
    suspend operator fun invoke() {
        viewModel._uiEvent.send(MainActivityEvent.Navigate(DeprecatedVersionRoute))
    }
}

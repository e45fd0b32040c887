/*
 * Callback that dismisses the prompt at once, then launches a coroutine in the view model scope to
 * send an open-Play-Store event.
 */
package com.alvoria.alvoria.activity

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class UnknownNotificationOpenStore(private val viewModel: MainActivityViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.dismissPrompt()
        viewModel.viewModelScope.launch {
            viewModel._uiEvent.send(MainActivityEvent.OpenGooglePlayStore)
        }
    }
}

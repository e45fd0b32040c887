/*
 * A second callback with the same effect: it dismisses the view model's prompt.
 */
package com.alvoria.alvoria.activity

internal class UnknownNotificationDismissPromptTwo(private val viewModel: MainActivityViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.dismissPrompt()
    }
}

/*
 * Sends an open-URL event with a fixed security information page on the view model's UI event
 * channel.
 */
package com.alvoria.alvoria.activity

private class OpenSecurityUrl(private val viewModel: MainActivityViewModel) {
    suspend operator fun invoke() {
        viewModel._uiEvent.send(
            MainActivityEvent.OpenUrl(
                url = "https://www.healthapp.example/security-for-healthcare-professionals",
            ),
        )
    }
}

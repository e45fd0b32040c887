/*
 * Callback that asks the view model to start the walkthrough.
 */
package com.alvoria.home_presentation

private class StartWalkthroughAction(
    private val viewModel: HomeScreenViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.onEvent(event = HomeScreenEvent.OnStartWalkthrough)
    }
}

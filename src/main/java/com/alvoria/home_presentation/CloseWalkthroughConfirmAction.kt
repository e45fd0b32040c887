package com.alvoria.home_presentation

private class CloseWalkthroughConfirmAction(
    private val viewModel: HomeScreenViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // Closes the walkthrough modal with cancelled = false; the cancel action sends true.
        viewModel.onEvent(
            event = HomeScreenEvent.OnCloseWalkthroughModal(
                cancelled = false,
            ),
        )
    }
}

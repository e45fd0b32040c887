package com.alvoria.home_presentation

private class CloseWalkthroughConfirmAction(
    private val viewModel: HomeScreenViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // Closes the walkthrough modal with confirmed = true; the cancel action sends false.
        viewModel.onEvent(
            event = HomeScreenEvent.OnCloseWalkthroughModal(
                confirmed = true,
            ),
        )
    }
}

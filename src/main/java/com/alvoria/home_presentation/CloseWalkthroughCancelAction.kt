package com.alvoria.home_presentation

private class CloseWalkthroughCancelAction(
    private val viewModel: HomeScreenViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // Same event as the confirm action, differing only in confirmed = false.
        viewModel.onEvent(
            event = HomeScreenEvent.OnCloseWalkthroughModal(
                confirmed = false,
            ),
        )
    }
}

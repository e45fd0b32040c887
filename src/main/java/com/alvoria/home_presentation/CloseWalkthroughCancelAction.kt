package com.alvoria.home_presentation

private class CloseWalkthroughCancelAction(
    private val viewModel: HomeScreenViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // Same event as the confirm action, differing only in cancelled = true.
        viewModel.onEvent(
            event = HomeScreenEvent.OnCloseWalkthroughModal(
                cancelled = true,
            ),
        )
    }
}

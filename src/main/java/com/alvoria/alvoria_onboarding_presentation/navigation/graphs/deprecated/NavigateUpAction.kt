package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.navigation.NavController

internal class NavigateUpAction(
    private val navController: NavController
) : () -> Unit{

    /**
     * The Boolean result of navigateUp is ignored.
     */
    override fun invoke() {
        navController.navigateUp()
    }
}

/**
 *  Navigates back when backing out of the 2FA setup screen.
 */
fun NavController.toBackAction(): () -> Unit = object : () -> Unit {
    override fun invoke() {
        // Returns to whichever destination sits below this one on the back stack.
        navigateUp()
    }
}

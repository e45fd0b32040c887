/*
 * Function object that clears the logged-in back stack, navigates to landing, then runs the view
 * model's cookie agreement check.
 */
package com.alvoria.alvoria.activity

import androidx.navigation.NavHostController
import com.alvoria.alvoria.navigation.clearLoggedInStackAndNavigateToLanding

internal class ClearLoggedInStackAction(
    private val navController: NavHostController,
    private val activity: MainActivity
) : () -> Unit {
    override operator fun invoke() =
        navController.clearLoggedInStackAndNavigateToLanding().also {
            // Runs after navigation, so the check happens with landing as the destination; invoke
            // still returns the navigation call's result.
            activity.viewModel.checkCookieAgreement()
        }
}

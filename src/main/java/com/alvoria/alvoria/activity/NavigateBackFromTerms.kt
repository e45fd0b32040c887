package com.alvoria.alvoria.activity

import androidx.navigation.NavHostController

/**
 * Once the terms are accepted, the terms screen is left for the screen that opened it.
 */
internal class NavigateBackFromTerms(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}

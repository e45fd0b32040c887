package com.alvoria.alvoria.activity

import androidx.navigation.NavHostController
import com.alvoria.alvoria_web_presentation.navigation.AlvoriaAccountRoute

/**
 * Default nav options, so repeated calls push duplicate AlvoriaAccountRoute entries.
 */
class NavigateToAlvoriaAccount(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(AlvoriaAccountRoute)
    }
}

/*
 * Callable that pushes the default directory route onto the given navigation controller, using
 * default navigation options each time.
 */
package com.alvoria.alvoria.activity

import androidx.navigation.NavHostController
import com.alvoria.hospital_switch_presentation.navigation.DefaultDirectoryRoute

class NavigateToDefaultDirectory(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(DefaultDirectoryRoute)
    }
}

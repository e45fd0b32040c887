/*
 * Callable that pushes the admin route onto the given navigation controller with default
 * navigation options.
 */
package com.alvoria.alvoria.activity

import androidx.navigation.NavHostController
import com.alvoria.admin_presentation.navigation.AdminRoute

class NavigateToAdmin(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(AdminRoute)
    }
}

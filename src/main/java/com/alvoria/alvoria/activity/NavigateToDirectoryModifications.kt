/*
 * Callable that pushes the directory modifications route onto the given navigation controller,
 * using default navigation options each time.
 */
package com.alvoria.alvoria.activity

import androidx.navigation.NavHostController
import com.alvoria.directory_monitoring_presentation.navigation.DirectoryModificationsRoute

class NavigateToDirectoryModifications(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(DirectoryModificationsRoute)
    }
}

/*
 * Scopes Hilt ViewModels to a parent navigation graph and navigates while saving and restoring
 * back stack state.
 */
package com.alvoria.core_ui.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.alvoria.core_ui.navigation.NavRoute

@Composable
inline fun <reified T: ViewModel> NavBackStackEntry.sharedViewModel(navController: NavController): T {
    val parentRoute = destination.parent?.route

    // Return regular ViewModel if we can't find parent route
    return parentRoute?.let {
        // Remembered per entry to skip the lookup on recomposition; the parent entry owns the
        // ViewModel, so destinations in that graph share it.
        val parentEntry = remember(this) {
            navController.getBackStackEntry(parentRoute)
        }
        hiltViewModel<T>(parentEntry)
    } ?: hiltViewModel<T>()
}

fun NavHostController.finishNavigationWithSavedState(
    route: NavRoute,
    from: NavRoute
){
    navigate(route.route) {
        // Pops back to from, keeping it on the stack, and saves the popped entries' state so it
        // can be restored later.
        popUpTo(from.route) {
            saveState = true
        }
        launchSingleTop = true
        restoreState = true
    }
}

/*
 * Callable that pushes the MessageGpWebCompose destination onto the given navigation controller
 * with default navigation options each time.
 */
package com.alvoria.alvoria.activity

import androidx.navigation.NavHostController
import com.alvoria.alvoria_web_presentation.navigation.MessageGpWebCompose

class NavigateToMessageGpWeb(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(MessageGpWebCompose)
    }
}

package com.alvoria.alvoria.activity

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.alvoria.alvoria.components.DeprecatedVersionScreen

/**
 * Renders the deprecated version screen when user's app version is no longer supported.
 * 
 * It blocks back navigation to prevent users from leaving the screen.
 */
class DeprecatedVersionContent(
    private val activity: MainActivity,
    private val innerPadding: PaddingValues
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Active only while this screen is in composition; a back press is swallowed instead of
        // leaving the screen.
        BackHandler(onBack = NoOpBackHandler)
        // Passes the running app's own package name to the screen.
        DeprecatedVersionScreen(appPackageName = activity.packageName, paddingValues = innerPadding)
    }
}

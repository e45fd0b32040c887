/*
 * Renders the debug screen as the body of a navigation destination, using the padding captured at
 * construction and an up-navigation callback bound to the same controller.
 */
package com.alvoria.alvoria.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.alvoria.home_presentation.debug.DebugScreen

/**
 * Lambda from MainActivity.onCreate.
 */
internal class DebugScreenComposable(
  private val innerPadding: PaddingValues,
  private val navController: NavHostController,
) {
  @Composable
  public operator fun invoke(
    animatedVisibilityScope: AnimatedContentScope,
    it: NavBackStackEntry,
  ) {
    // A new NavigateUpAction holding the stored controller is built on each call to invoke.
    DebugScreen(
      paddingValues = innerPadding,
      onNavigateUp = NavigateUpAction(navController),
    )
  }
}

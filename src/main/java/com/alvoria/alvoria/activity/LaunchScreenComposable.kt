package com.alvoria.alvoria.activity

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.alvoria.alvoria.screens.launch.LaunchScreen

/**
 * Lambda from MainActivity.onCreate.
 */
internal class LaunchScreenComposable(
  private val innerPadding: PaddingValues,
  private val navController: NavHostController,
  private val activity: MainActivity,
) {
  /**
   * Navigation destination content. It must stay composable because it calls BackHandler and
   * LaunchScreen.
   */
  @Composable
  public operator fun invoke(
    animatedVisibilityScope: AnimatedContentScope,
    it: NavBackStackEntry,
  ) {
    // Back presses are consumed while the launch screen is shown
    BackHandler(
      onBack = EmptyBackHandler,
    )

    // On authentication the screen is popped before the check is recorded as passed; without
    // biometrics the animation hands over to the PIN block.
    LaunchScreen(
      paddingValues = innerPadding,
      animate = true,
      onComplete = NavigateUpAndPassSecurityCheck(navController, activity),
      onAuthNotCompleted = NavigateToStandardSecurityBlock(navController),
    )
  }
}

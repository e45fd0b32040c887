package com.alvoria.alvoria.activity
import com.alvoria.alvoria.navigation.SecurityBiometricsBlockRoute

import androidx.navigation.NavHostController
import androidx.navigation.navOptions

/**
 * Lambda from MainActivity.onCreate.
 */
internal class NavigateToStandardSecurityBlock(
  private val navController: NavHostController,
) : () -> Unit {
  public override fun invoke() {
    // Navigates single-top after popping the biometrics block and everything above it.
    navController.navigate(SecurityBiometricsBlockRoute)
  }
}

package com.alvoria.alvoria.activity

import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import com.alvoria.security_presentation.pin.enter.PinEntryType
import com.alvoria.security_presentation.pin.navigation.NavRouteSecurityPinBlock

/**
 * Lambda from MainActivity.onCreate.
 */
internal class NavigateToStandardSecurityBlock(
  private val navController: NavHostController,
) : () -> Unit {
  public override fun invoke() {
    // Navigates single-top after popping the biometrics block and everything above it; the
    // blocking PIN gate only pops itself on success.
    navController.navigate(
      NavRouteSecurityPinBlock("NullNavRoute", true, PinEntryType.STANDARD.value),
      LaunchSingleTopBiometricsBlock,
    )
  }
}

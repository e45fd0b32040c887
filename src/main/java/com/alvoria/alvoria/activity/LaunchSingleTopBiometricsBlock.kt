/*
 * Holds the navigation options used when opening the PIN block: launch it single-top and pop the
 * back stack to the biometrics block route.
 */
package com.alvoria.alvoria.activity

import androidx.navigation.NavOptionsBuilder
import com.alvoria.alvoria.navigation.SecurityBiometricsBlockRoute

/**
 * Lambda from MainActivity.onCreate.
 */
internal object LaunchSingleTopBiometricsBlock : Function1<NavOptionsBuilder, Unit> {
  public override operator fun invoke(navOptions: NavOptionsBuilder) {
    navOptions.launchSingleTop = true
    navOptions.popUpTo(SecurityBiometricsBlockRoute, PopUpToInclusive)
  }
}

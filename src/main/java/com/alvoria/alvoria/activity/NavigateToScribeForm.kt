/*
 * Exposes navigation to the scribe form route as a no-argument callback bound to the stored
 * controller.
 */
package com.alvoria.alvoria.activity

import androidx.navigation.NavHostController
import com.alvoria.alvoria_web_presentation.navigation.ScribeFormRoute

/**
 * Lambda from MainActivity.onCreate.
 */
internal class NavigateToScribeForm(
  private val navController: NavHostController,
) : () -> Unit {
  public override fun invoke() {
    navController.navigate(route = ScribeFormRoute)
  }
}

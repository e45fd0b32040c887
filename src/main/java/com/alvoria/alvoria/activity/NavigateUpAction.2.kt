package com.alvoria.alvoria.activity

import androidx.navigation.NavHostController

/**
 * Lambda from MainActivity.onCreate.
 */
internal class NavigateUpAction(
  private val navController: NavHostController,
) : () -> Unit {
  public override fun invoke() {
    // navigateUp reports whether it popped; that result is discarded here.
    navController.navigateUp()
  }
}

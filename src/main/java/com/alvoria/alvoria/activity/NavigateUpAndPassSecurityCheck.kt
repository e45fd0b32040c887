/*
 * Pops the current destination, then tells the activity's view model that the security check has
 * passed.
 */
package com.alvoria.alvoria.activity

import androidx.navigation.NavHostController

/**
 * Lambda from MainActivity.onCreate.
 */
internal class NavigateUpAndPassSecurityCheck(
  private val navController: NavHostController,
  private val activity: MainActivity,
) : () -> Unit {
  public override fun invoke() {
    navController.navigateUp()
    activity.viewModel.passedSecurityCheck()
  }
}

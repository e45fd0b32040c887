/*
 * Sends the controller to the home tab, then asks the activity's view model to reload its tabs.
 */
package com.alvoria.alvoria.activity

import androidx.navigation.NavHostController
import com.alvoria.alvoria.navigation.graph.HomeRoute
import com.alvoria.alvoria.navigation.navigateToTab

/**
 * Lambda from MainActivity.onCreate.
 */
internal class NavigateHomeAndReloadTabs(
  private val navController: NavHostController,
  private val activity: MainActivity,
) : () -> Unit {
  public override fun invoke() {
    navController.navigateToTab(HomeRoute)
    // The reload runs after the navigation call and goes through the activity's view model.
    activity.viewModel.reloadTabs()
  }
}

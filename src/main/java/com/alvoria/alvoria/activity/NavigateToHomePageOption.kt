/*
 * Routes a selected home-page option either to a tab or to a destination the activity resolves for
 * that option.
 */
package com.alvoria.alvoria.activity

import androidx.navigation.NavHostController
import com.alvoria.alvoria.navigation.TabRoute
import com.alvoria.alvoria.navigation.navigateToTab
import com.alvoria.core_ui.navigation.NavRoute
import com.alvoria.home_domain.model.HomePageOptionType

/**
 * Lambda from MainActivity.onCreate.
 */
internal class NavigateToHomePageOption(
  private val navController: NavHostController,
  private val activity: MainActivity,
) : Function1<HomePageOptionType, Unit> {
  public override operator fun invoke(it: HomePageOptionType) {
    val tabRoute: NavRoute? = TabRoute.tabRoute(it)

    // An option with a tab route goes through tab navigation; for any other option, the null
    // result sends the lookup to activity.route instead.
    if (tabRoute != null) {
      navController.navigateToTab(tabRoute)
    } else {
      navController.navigate(activity.route(it))
    }
  }
}

package com.alvoria.alvoria.activity

import androidx.navigation.NavHostController
import com.alvoria.alvoria.navigation.navigateToTab
import com.alvoria.core_ui.navigation.NavRoute

/**
 * Handles bottom navigation tab selection.
 * 
 * This action manages tab navigation by:
 * 1. Navigating to the selected tab's route using navigateToTab() helper
 * 2. Tracking tab selection analytics
 */
class TabSelectionAction(
    private val navController: NavHostController,
    private val activity: MainActivity
) : (NavRoute) -> Unit {
    override fun invoke(selectedTabRoute: NavRoute) {
        // Navigation is requested before the selection is tracked.
        navController.navigateToTab(selectedTabRoute)
        // Analytics gets the route string, the same value used to match the selected tab.
        activity.viewModel.trackTabSelected(selectedTabRoute.route)
    }
}

package com.alvoria.alvoria.activity

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.alvoria.alvoria.navigation.components.BottomNavBar
import com.alvoria.alvoria.navigation.components.BottomNavItem

/**
 * Renders the bottom navigation bar when appropriate for the current screen.
 * 
 * This composable maps the domain tab models to UI-specific navigation items and
 * determines the selected tab from the current route.
 * 
 * @param showBottomNavBar Whether the bottom nav bar should be displayed
 * @param state Current state of the main activity containing tab configurations
 * @param navController Navigation controller for handling tab selection
 * @param activity Reference to the MainActivity for accessing view model
 * @param currentRoute Current navigation route for determining selected state
 */
class BottomNavContent(
    private val showBottomNavBar: Boolean,
    private val state: MainActivityState,
    private val navController: NavHostController,
    private val activity: MainActivity,
    private val currentRoute: String
) : @Composable () -> Unit {
    
    @Composable
    override fun invoke() {
        if (showBottomNavBar) {
            BottomNavBar(
                onNavigate = TabSelectionAction(navController, activity),
                selectedIndex = state.tabs.indexOfFirst { it.tab.route.route == currentRoute },
                items = state.tabs.map {
                    BottomNavItem(
                        iconResId = it.tab.resId,
                        selectedIconResId = it.tab.selectedResId,
                        titleResId = it.tab.titleResId,
                        route = it.tab.route,
                        badgeText = it.badgeText,
                        showNotice = it.showNotice,
                        enabled = it.enabled,
                        disabledIconResId = it.tab.disabledResId
                    )
                }
            )
        }
    }
}

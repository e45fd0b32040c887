package com.alvoria.alvoria.activity

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

/**
 * Handles the case when app launch completes.
 * 
 * This action performs the following steps:
 * 1. Navigates to the initial route provided by the view model
 * 2. Marks the launch as complete
 * 3. Passes the launch data and notification data on to the view model
 */
class LaunchCompletedAction(
    private val navController: NavHostController,
    private val activity: MainActivity,
    private val launchData: Uri?,
    private val notificationData: Bundle?,
    private val isLaunchCompleted: MutableState<Boolean>
) : (Boolean) -> Unit {
    /**
     * isInternetAvailable is not used here; it is only handed on to the view model.
     */
    override fun invoke(isInternetAvailable: Boolean) {
        // Navigate to the actual app start and purge the entire stack.
        navController.navigate(activity.viewModel.initialRoute().route, LaunchNavOptions)
        
        // The Compose state lets composables react; the activity flag is kept for code outside
        // composition.
        isLaunchCompleted.value = true
        activity.launchCompleted = true
        
        // Called last, so the view model handles the link and notification data after the launch
        // screen has already been removed.
        activity.viewModel.launchCompleted(isInternetAvailable, launchData, notificationData, activity)
    }
}

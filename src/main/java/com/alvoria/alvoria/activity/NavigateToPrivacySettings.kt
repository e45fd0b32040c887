/*
 * Callable that pushes the privacy settings route onto the given navigation controller, using
 * default navigation options each time.
 */
package com.alvoria.alvoria.activity

import androidx.navigation.NavHostController
import com.alvoria.privacy_presentation.navigation.PrivacySettingsRoute

class NavigateToPrivacySettings(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(PrivacySettingsRoute)
    }
}

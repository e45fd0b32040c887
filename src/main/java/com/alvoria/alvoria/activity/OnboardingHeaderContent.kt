package com.alvoria.alvoria.activity

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.alvoria.core_ui.components.header.progress.ProgressHeader

/**
 * Renders the onboarding progress header when appropriate.
 * 
 * This composable displays the onboarding progress header only when
 * the onboarding navigation bar should be shown.
 * 
 * @param showOnboardingNavBar Whether the onboarding nav bar should be displayed
 * @param activity Reference to the MainActivity for accessing onboarding progress state
 * @param paddingValues Padding values from the parent scaffold
 * @param navController Navigation controller for handling back navigation
 */
class OnboardingHeaderContent(
    private val showOnboardingNavBar: Boolean,
    private val activity: MainActivity,
    private val paddingValues: PaddingValues,
    private val navController: NavHostController
) : @Composable () -> Unit {
    
    @Composable
    override fun invoke() {
        // When false, nothing is composed, so the header takes no space in the layout.
        if (showOnboardingNavBar) {
            ProgressHeader(
                progress = activity.onboardingProgress,
                topPadding = paddingValues.calculateTopPadding(),
                backClicked = if (activity.onboardingProgress.progress.displayBackButton) {
                    // A fresh action is built on each recomposition; it holds no state of its own,
                    // so this is cheap.
                    OnboardingBackAction(activity, navController)
                } else {
                    null // Pass null to disable back button when displayBackButton is false
                }
            )
        }
    }
}

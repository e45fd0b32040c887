/*
 * Reacts to a chosen tutorial type by setting a cache flag and switching tabs. Scribe turns on its
 * tutorial flag and opens the scribe tab. Introduction turns on the walkthrough flag, leaves two
 * screens and opens home.
 */
package com.alvoria.alvoria.activity

import androidx.navigation.NavHostController
import com.alvoria.alvoria.navigation.graph.AmbientScribeRoute
import com.alvoria.alvoria.navigation.graph.HomeRoute
import com.alvoria.alvoria.navigation.navigateToTab
import com.alvoria.walkthrough_domain.model.TutorialType

internal class TutorialTypeHandler(
    private val activity: MainActivity,
    private val navController: NavHostController,
) : (TutorialType) -> Unit {
    override fun invoke(tutorialType: TutorialType) {
        // Tutorial types other than SCRIBE and INTRODUCTION fall to an empty branch and do
        // nothing.
        when (tutorialType) {
            TutorialType.SCRIBE -> {
                // The flag is cached before the tab switch starts.
                activity.webCache.cacheShowScribeTutorial(true)
                navController.navigateToTab(AmbientScribeRoute)
            }

            TutorialType.INTRODUCTION -> {
                activity.homePageCache.cacheShowIntroductionWalkthrough(true)
                // Skips back past the walkthrough and back onto the home page tab
                navController.navigateUp()
                // Each navigateUp leaves one screen, so two calls step back twice before the home
                // tab is selected.
                navController.navigateUp()
                navController.navigateToTab(HomeRoute)
            }

            else -> {
            }
        }
    }
}

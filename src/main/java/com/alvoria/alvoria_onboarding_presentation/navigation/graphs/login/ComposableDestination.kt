package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * A destination body that a graph's composable<Route> { } block calls with its own scope and entry.
 */
internal interface ComposableDestination {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    )
}

/*
 * Composable navigation destination for the terms screen. It claims system back, reads the URL
 * from the typed route and undoes both URL encoding and JSON string encoding. It then builds the
 * terms screen with a view model scoped to the current view-model store owner and a back action on
 * the same navigation controller.
 */
package com.alvoria.alvoria.activity

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.alvoria.alvoria.navigation.TermsAndConditionsRoute
import com.alvoria.alvoria.screens.terms.TermsAndConditionsScreen
import com.alvoria.alvoria.screens.terms.termsAndConditionsViewModel
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import java.net.URLDecoder

internal class TermsAndConditionsNavContent(
    private val innerPadding: PaddingValues,
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // An enabled handler overrides the default pop, so system back runs
        // TermsAndConditionsBackHandler instead.
        BackHandler(true, TermsAndConditionsBackHandler)
        // With no view-model store owner present, nothing is drawn for this destination.
        LocalViewModelStoreOwner.current?.let {
            val route = navBackStackEntry.toRoute<TermsAndConditionsRoute>()
            // The route carries the URL as a URL-encoded JSON string
            val url = URLDecoder.decode(route.url, "utf-8")
            // The JSON decode strips the surrounding quotes and escapes left after URL decoding,
            // giving the raw URL the view model receives.
            TermsAndConditionsScreen(
                termsAndConditionsViewModel(Json.decodeFromString(String.serializer(), url), it),
                innerPadding,
                NavigateBackFromTerms(navController),
            )
        }
    }
}

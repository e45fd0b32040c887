/*
 * Turns each MainActivityEvent from the view model into a navigation call, a cookie sheet state
 * change, or the launch of another app. It runs in the caller's coroutine and suspends for as long
 * as uiEvent is collected. Events are handled one at a time in the order they are emitted. A
 * missing app for URL and store events is caught, so such an event does not end collection.
 */
package com.alvoria.alvoria.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.core.net.toUri
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import com.alvoria.alvoria.navigation.navigateToTab

@Suppress("LongMethod", "NestedBlockDepth")
internal suspend fun collectUiEvents(
    activity: MainActivity,
    navController: NavHostController,
    isCookiesSheetOpen: MutableState<Boolean>
) {
    // Each event is handled fully before the next is taken, so a slow startActivity delays later
    // navigation events.
    activity.viewModel.uiEvent.collect { event ->
        when (event) {
            is MainActivityEvent.Navigate -> navController.navigate(
                route = event.route,
                navOptions = navOptions {
                    // Navigating to the route already on top reuses that entry; two Navigate
                    // events in a row for the same route leave one copy on the stack.
                    launchSingleTop = true
                },
            )
            is MainActivityEvent.NavigateToTab -> navController.navigateToTab(
                route = event.route
            )
            is MainActivityEvent.DisplayCookiesBanner -> {
                // Writing the MutableState recomposes whatever reads it, which opens the sheet
                // when display is true and closes it when false.
                isCookiesSheetOpen.value = event.display
            }
            is MainActivityEvent.ReDirectDeepLink -> {
                try {
                    // The selector limits resolution to apps in the browser category, so the URL
                    // is handed to a browser and not to whichever app claims the link.
                    val intent =
                        Intent.makeMainSelectorActivity(
                            Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER
                        )
                    intent.data = Uri.parse(event.url)
                    // Any exception here is dropped, including the case where no browser is
                    // installed, so the event has no visible effect then.
                    activity.startActivity(intent)
                } catch (_: Exception) {
                }
            }
            is MainActivityEvent.OpenUrl -> {
                // An ActivityNotFoundException, when no app can handle the URL, is ignored.
                val browserIntent =
                    Intent(Intent.ACTION_VIEW).apply {
                        // Unlike the redirect branch, this intent has no selector, so any app
                        // registered for the URL may open it.
                        data = Uri.parse(event.url)
                    }
                try {
                    activity.startActivity(browserIntent)
                } catch (_: ActivityNotFoundException) {
                }
            }
            // Matched without is, because this event carries no data.
            MainActivityEvent.OpenGooglePlayStore -> {
                try {
                    // The market scheme opens the store app directly; the package name ties the
                    // listing to this installed app.
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            "market://details?id=${activity.packageName}".toUri()
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    // The fallback is ignored, too, when no app can open it.
                    try {
                        // The https store page is the fallback when no app handles the market
                        // scheme, for example on a device without the store app.
                        activity.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                "https://play.google.com/store/apps/details?id=${activity.packageName}"
                                    .toUri()
                            )
                        )
                    } catch (_: ActivityNotFoundException) {
                    }
                }
            }
        }
    }
}

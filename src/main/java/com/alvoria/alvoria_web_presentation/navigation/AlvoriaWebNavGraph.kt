/*
 * Registers the web-section destinations on a navigation graph, each keyed by a serializable route
 * type. The caller's NavController, SnackbarHostState and PaddingValues are shared by the screens
 * that take them, so snackbars and insets come from the host. Back actions call navigateUp on the
 * same controller, and only the attachment destination reads arguments from its route.
 */
package com.alvoria.alvoria_web_presentation.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute

import com.alvoria.alvoria_web_presentation.account.AccountDetailsScreen
import com.alvoria.alvoria_web_presentation.attachment.ConversationAttachmentScreen
import com.alvoria.alvoria_web_presentation.attachment.conversationAttachmentViewModel
import com.alvoria.alvoria_web_presentation.message_gp.MessageGpScreen
import com.alvoria.alvoria_web_presentation.patient_message.PatientMessageScreen
import com.alvoria.alvoria_web_presentation.scribe.register_interest.ScribeFormScreen

import java.net.URLDecoder

fun NavGraphBuilder.alvoriaWeb(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    paddingValues: PaddingValues
) {
    composable<AlvoriaWebInboxAttachmentRoute> { navBackStackEntry ->
        val route: AlvoriaWebInboxAttachmentRoute = navBackStackEntry.toRoute()
        val parentViewModelStoreOwner = LocalViewModelStoreOwner.current
        // With no store owner present, this destination renders nothing instead of building the
        // view model.
        parentViewModelStoreOwner?.let {
            // The attachment URL is passed URL-encoded in the route
            val attachmentUrl = URLDecoder.decode(route.url, "utf-8")
            // The view model gets the decoded url and the current store owner, so its lifetime
            // follows that owner.
            ConversationAttachmentScreen(
                viewModel = conversationAttachmentViewModel(
                    url = attachmentUrl,
                    storeOwner = it
                ),
                snackbarHostState = snackbarHostState,
                paddingValues = paddingValues,
                onNavigateUp = { navController.navigateUp() }
            )
        }
    }

    composable<PatientMessageWebCompose> {
        PatientMessageScreen(
            paddingValues = paddingValues,
            snackbarHostState = snackbarHostState,
            onNavigateUp = { navController.navigateUp() }
        )
    }
    composable<MessageGpWebCompose> {
        MessageGpScreen(
            snackbarHostState = snackbarHostState,
            paddingValues = paddingValues,
            onNavigateUp = { navController.navigateUp() }
        )
    }
    // The scribe form receives no padding, snackbar host or back callback from this graph.
    composable<ScribeFormRoute> {
        ScribeFormScreen()
    }
    composable<AlvoriaAccountRoute> {
        AccountDetailsScreen(
            paddingValues = paddingValues,
            onNavigateUp = { navController.navigateUp() }
        )
    }
}

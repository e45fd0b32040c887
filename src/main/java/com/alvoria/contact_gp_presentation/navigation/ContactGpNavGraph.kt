package com.alvoria.contact_gp_presentation.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.alvoria.contact_gp_presentation.contact_gp.ContactGpScreen
import com.alvoria.contact_gp_presentation.failed_messages.FailedMessagesScreen
import com.alvoria.contact_gp_presentation.find_patient_info.FindPatientInfoViewScreen
import com.alvoria.contact_gp_presentation.gp_details.GPDetailsScreen
import com.alvoria.contact_gp_presentation.gp_details.gpDetailsViewModel
import com.alvoria.contact_gp_presentation.unavailable.PracticeUnavailableScreen
import com.alvoria.contact_gp_presentation.unavailable.SenderUnavailableScreen
import com.alvoria.gp_domain.model.GPContact
import com.alvoria.gp_domain.model.GPContactNavType
import kotlin.reflect.typeOf

/**
 * Registers every contact-GP destination. All screens share the caller's padding, and their back
 * actions call navigateUp.
 */
fun NavGraphBuilder.contactGp(
    navController: NavController,
    paddingValues: PaddingValues,
    onMessageGp: () -> Unit,
) {
    composable<ContactGpRoute> {
        ContactGpScreen(
            paddingValues = paddingValues,
            onNavigateTo = { navController.navigate(route = it.route) },
            onNavigateUp = { navController.navigateUp() },
            onMessageGp = onMessageGp,
        )
    }
    // GPDetailsRoute carries a GPContact, which route arguments cannot hold by default;
    // GPContactNavType supplies that mapping, and without it this destination cannot be
    // registered.
    composable<GPDetailsRoute>(
        typeMap = mapOf(typeOf<GPContact>() to GPContactNavType),
    ) { backStackEntry ->
        val owner = LocalViewModelStoreOwner.current
        // With no ViewModelStoreOwner in composition, this destination renders nothing, because
        // the view model needs an owner to be scoped to.
        owner?.let {
            // Decodes the back stack arguments into GPDetailsRoute, relying on the same typeMap
            // for the gp field.
            val route: GPDetailsRoute = backStackEntry.toRoute()
            GPDetailsScreen(
                gpDetailsViewModel = gpDetailsViewModel(
                    route.gp,
                    route.fromSearch,
                    it,
                ),
                paddingValues = paddingValues,
                onNavigateTo = { destinationNode -> navController.navigate(destinationNode) },
                onNavigateUp = { navController.navigateUp() },
                onMessageGp = onMessageGp,
            )
        }
    }
    composable<FindPatientInfoRoute> {
        FindPatientInfoViewScreen(
            paddingValues = paddingValues,
            onNavigateUp = { navController.navigateUp() },
        )
    }
    composable<PracticeUnavailableRoute> {
        PracticeUnavailableScreen(
            paddingValues = paddingValues,
            onNavigateUp = { navController.navigateUp() },
        )
    }
    composable<UserMessageGpUnavailableRoute> {
        SenderUnavailableScreen(
            paddingValues = paddingValues,
            onClickSignOut = { navController.navigateUp() },
        )
    }
    composable<FailedMessagesRoute> {
        FailedMessagesScreen(
            paddingValues = paddingValues,
            onNavigateUp = { navController.navigateUp() },
            onNavigateTo = { navController.navigate(it.route) },
        )
    }
}

/*
 * Registers the contact-GP destinations on a Navigation Compose graph. Each destination is keyed
 * by a type-safe route class whose arguments are read back with toRoute. Every screen gets the
 * shared padding and navigates through the given NavController. Destinations that build a view
 * model do so only while a LocalViewModelStoreOwner is present, and otherwise compose nothing. The
 * conversation and image destinations look up data cached in repositories, reached through a Hilt
 * entry point on the current activity and keyed by the route's id. Two document routes feed one
 * screen: one with remote attachment details, one with a local URI.
 */
package com.alvoria.contact_gp_presentation.navigation

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.alvoria.contact_gp_domain.mapper.toPatient
import com.alvoria.contact_gp_presentation.attachment.document.DocumentAttachmentScreen
import com.alvoria.contact_gp_presentation.attachment.document.documentAttachmentViewModel
import com.alvoria.contact_gp_presentation.attachment.image.ImageAttachmentScreen
import com.alvoria.contact_gp_presentation.attachment.image.imageAttachmentViewModel
import com.alvoria.contact_gp_presentation.contact_gp.ContactGpScreen
import com.alvoria.contact_gp_presentation.di.ContactGpViewModelFactoryProvider
import com.alvoria.contact_gp_presentation.failed_messages.FailedMessagesScreen
import com.alvoria.contact_gp_presentation.find_patient_info.FindPatientInfoViewScreen
import com.alvoria.contact_gp_presentation.gp_details.GPDetailsScreen
import com.alvoria.contact_gp_presentation.gp_details.gpDetailsViewModel
import com.alvoria.contact_gp_presentation.message.MessageGpScreen
import com.alvoria.contact_gp_presentation.message.messageGpViewModel
import com.alvoria.contact_gp_presentation.unavailable.PracticeUnavailableScreen
import com.alvoria.contact_gp_presentation.unavailable.SenderUnavailableScreen
import com.alvoria.gp_domain.model.GPContact
import com.alvoria.gp_domain.model.GPContactNavType
import com.alvoria.patient_domain.model.Patient
import com.alvoria.patient_domain.model.PatientNavType
import com.alvoria.patient_search_presentation.navigation.PatientDetailsRoute
import dagger.hilt.android.EntryPointAccessors
import java.util.UUID
import kotlin.reflect.typeOf

/**
 * Extension on NavGraphBuilder, so it is called inside a NavHost builder. The onMessageGp callback
 * is handed only to the contact screen and the GP details screen.
 */
fun NavGraphBuilder.contactGp(
    navController: NavController,
    paddingValues: PaddingValues,
    onMessageGp: () -> Unit,
) {
    // Landing destination; navigation events from the screen carry their own route object, which
    // is passed straight to navigate.
    composable<ContactGpRoute> {
        ContactGpScreen(
            paddingValues = paddingValues,
            onNavigate = { navController.navigate(route = it.route) },
            onNavigateUp = { navController.navigateUp() },
            onMessageGp = onMessageGp,
        )
    }
    // The typeMap registers GPContactNavType for the GPContact argument. Navigation needs a
    // NavType for any non-primitive route argument to encode it into and decode it from the back
    // stack entry.
    composable<GPDetailsRoute>(
        typeMap = mapOf(typeOf<GPContact>() to GPContactNavType),
    ) { backStackEntry ->
        val owner = LocalViewModelStoreOwner.current
        // With no view model store owner in composition, the destination composes nothing rather
        // than building a view model without an owner.
        owner?.let {
            // toRoute rebuilds the route from the entry's arguments, using the typeMap above to
            // restore the GPContact.
            val route: GPDetailsRoute = backStackEntry.toRoute()
            GPDetailsScreen(
                viewModel = gpDetailsViewModel(
                    route.gp,
                    route.fromSearch,
                    it,
                ),
                paddingValues = paddingValues,
                onNavigate = { destinationNode -> navController.navigate(destinationNode) },
                onNavigateUp = { navController.navigateUp() },
                onMessageGp = onMessageGp,
            )
        }
    }
    // Static information screen; its only navigation is back up the stack.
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
    // The sign-out click here does no more than pop back up the stack.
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
            onNavigate = { navController.navigate(it.route) },
        )
    }
    // The native GP conversation: a new one for a patient (optionally reopening one failed
    // message), or an existing one the repository has cached, with its failed messages.
    composable<MessageGpRoute>(
        typeMap = mapOf(typeOf<Patient>() to PatientNavType),
    ) { backStackEntry ->
        val route: MessageGpRoute = backStackEntry.toRoute()
        // rememberSaveable keeps one random id across recompositions, configuration changes and
        // saved-state restoration. Because of this, messageGpViewModel receives the same temporary
        // conversation id each time instead of a fresh UUID.
        val conversationTempId = rememberSaveable { UUID.randomUUID().toString() }
        // Failed messages load only when the route names one. A blank failedMessageId gives
        // loadFailedMessages false, while any non-blank id gives true and is passed along with it.
        // A null GP from patient details falls back to an empty GPContact().
        LocalViewModelStoreOwner.current?.let { owner ->
            MessageGpScreen(
                viewModel = messageGpViewModel(
                    patient = route.patient,
                    conversation = null,
                    conversationTempId = conversationTempId,
                    loadFailedMessages = route.failedMessageId.isNotBlank(),
                    failedMessageId = route.failedMessageId,
                    storeOwner = owner,
                ),
                onNavigate = { navController.navigate(it.route) },
                onNavigateUp = { navController.navigateUp() },
                onPatientDetails = { patient, gp ->
                    navController.navigate(PatientDetailsRoute(patient, gp ?: GPContact()))
                },
            )
        }
    }
    // An existing conversation, so no temporary id or failed message id is given (both empty).
    // Whether failed messages load follows the route's showFailedMessages flag.
    composable<GpConversationRoute> { backStackEntry ->
        val route: GpConversationRoute = backStackEntry.toRoute()
        // Resolved on every composition of this destination, but only used inside the remember
        // block below.
        val provider = contactGpEntryPoint()
        // Keyed by conversationId, so the repository lookup runs once per id rather than on each
        // recomposition. A different id on the route triggers a new lookup.
        val conversation = remember(route.conversationId) {
            provider.clinicianMessagingRepository().cachedConversation(route.conversationId)
        }
        LocalViewModelStoreOwner.current?.let { owner ->
            conversation?.let {
                // The patient is derived from the cached conversation through toPatient, not taken
                // from the route.
                MessageGpScreen(
                    viewModel = messageGpViewModel(
                        patient = it.patient.toPatient(),
                        conversation = it,
                        conversationTempId = "",
                        loadFailedMessages = route.showFailedMessages,
                        failedMessageId = "",
                        storeOwner = owner,
                    ),
                    onNavigate = { event -> navController.navigate(event.route) },
                    onNavigateUp = { navController.navigateUp() },
                    onPatientDetails = { patient, gp ->
                        navController.navigate(PatientDetailsRoute(patient, gp ?: GPContact()))
                    },
                )
            }
        }
    }
    // The image was cached in the repository under the message id before navigating here.
    composable<MessageGpAttachmentImageRoute> { backStackEntry ->
        val route: MessageGpAttachmentImageRoute = backStackEntry.toRoute()
        // Same activity-scoped entry point as the conversation destination, here used to reach the
        // contact GP repository.
        val provider = contactGpEntryPoint()
        // Looked up once per messageId. The result is destructured into the message and its image
        // data; a null result leaves the destination blank.
        val image = remember(route.messageId) {
            provider.contactGpRepository().clinicianMessageImage(route.messageId)
        }
        LocalViewModelStoreOwner.current?.let { owner ->
            image?.let { (message, data) ->
                ImageAttachmentScreen(
                    viewModel = imageAttachmentViewModel(image = data, message = message, storeOwner = owner),
                    onNavigateUp = { navController.navigateUp() },
                )
            }
        }
    }
    // Remote document identified by attachment id, conversation URL, filename and organisation id.
    // The local URI is empty to mark that there is no local file.
    composable<MessageGpAttachmentDocumentRoute> { backStackEntry ->
        val route: MessageGpAttachmentDocumentRoute = backStackEntry.toRoute()
        LocalViewModelStoreOwner.current?.let { owner ->
            DocumentAttachmentScreen(
                viewModel = documentAttachmentViewModel(
                    attachmentId = route.attachmentId,
                    conversationUrl = route.conversationUrl,
                    filename = route.filename,
                    organisationId = route.organisationId,
                    localUri = "",
                    storeOwner = owner,
                ),
                onNavigateUp = { navController.navigateUp() },
            )
        }
    }
    // Local file route: only localUri is meaningful. The remote fields are filled with -1, empty
    // strings and 0 so that the same view model factory can be reused.
    composable<MessageGpAttachmentDocumentUriRoute> { backStackEntry ->
        val route: MessageGpAttachmentDocumentUriRoute = backStackEntry.toRoute()
        LocalViewModelStoreOwner.current?.let { owner ->
            DocumentAttachmentScreen(
                viewModel = documentAttachmentViewModel(
                    attachmentId = -1,
                    conversationUrl = "",
                    filename = "",
                    organisationId = 0,
                    localUri = route.localUri,
                    storeOwner = owner,
                ),
                onNavigateUp = { navController.navigateUp() },
            )
        }
    }
}

/**
 * Fetches the Hilt entry point from the activity currently in composition. The cast to Activity
 * throws if LocalActivity.current is null, so this must only be called while hosted in an
 * activity.
 */
@Composable
private fun contactGpEntryPoint(): ContactGpViewModelFactoryProvider =
    EntryPointAccessors.fromActivity(LocalActivity.current as Activity, ContactGpViewModelFactoryProvider::class.java)

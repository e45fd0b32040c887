/*
 * Supplies a MessageGpViewModel to a composable. It takes the assisted factory from the Hilt entry
 * point of the hosting activity and wraps it with the screen arguments. It then asks storeOwner's
 * view model store for an instance.
 */
package com.alvoria.contact_gp_presentation.message

import android.app.Activity

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel

import com.alvoria.clinician_messaging_domain.model.GpConversation
import com.alvoria.contact_gp_presentation.di.ContactGpViewModelFactoryProvider
import com.alvoria.patient_domain.model.Patient

import dagger.hilt.android.EntryPointAccessors

/**
 * Provides a [MessageGpViewModel] created through the Hilt assisted factory
 */
@Composable
fun messageGpViewModel(
    patient: Patient,
    conversation: GpConversation?,
    conversationTempId: String,
    loadFailedMessages: Boolean,
    failedMessageId: String,
    storeOwner: ViewModelStoreOwner,
): MessageGpViewModel {
    // The cast needs the composition's context to be the Activity itself; a wrapped context makes
    // the cast throw.
    val activity = LocalContext.current as Activity
    val factory =
        EntryPointAccessors.fromActivity(
            activity,
            ContactGpViewModelFactoryProvider::class.java,
        ).messageGpViewModelFactory()
    val finalFactory =
        MessageGpViewModel.provideFactory(
            assistedFactory = factory,
            patient = patient,
            conversation = conversation,
            conversationTempId = conversationTempId,
            loadFailedMessages = loadFailedMessages,
            failedMessageId = failedMessageId,
        )
    // viewModel returns an instance already held by storeOwner when there is one. The arguments
    // therefore only take effect the first time the view model is created for that owner.
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = finalFactory,
        extras =
            if (storeOwner is HasDefaultViewModelProviderFactory) {
                // Owners that supply default extras, such as activities, fragments and back stack
                // entries, pass them through; any other owner gets empty extras.
                storeOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            },
    )
}

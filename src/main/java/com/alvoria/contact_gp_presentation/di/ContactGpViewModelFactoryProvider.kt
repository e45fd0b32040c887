/*
 * Exposes four presentation view-model factories and two repositories from the activity-level Hilt
 * graph, for code that cannot take constructor injection. Callers look up this entry point for an
 * activity and call the accessor they need; each accessor returns whatever binding that component
 * holds for the type.
 */
package com.alvoria.contact_gp_presentation.di

import com.alvoria.clinician_messaging_domain.repository.ClinicianMessagingRepository
import com.alvoria.contact_gp_domain.repository.ContactGpRepository
import com.alvoria.contact_gp_presentation.attachment.document.DocumentAttachmentViewModel
import com.alvoria.contact_gp_presentation.attachment.image.ImageAttachmentViewModel
import com.alvoria.contact_gp_presentation.gp_details.GPDetailsViewModel
import com.alvoria.contact_gp_presentation.message.MessageGpViewModel
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * The lookup needs an activity, because these bindings come from ActivityComponent rather than the
 * application graph.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface ContactGpViewModelFactoryProvider {
    fun gpDetailsViewModelFactory(): GPDetailsViewModel.Factory
    fun messageGpViewModelFactory(): MessageGpViewModel.Factory
    fun documentAttachmentViewModelFactory(): DocumentAttachmentViewModel.Factory
    fun imageAttachmentViewModelFactory(): ImageAttachmentViewModel.Factory

    // The conversation and image routes carry ids only; their data is read back from these.
    fun clinicianMessagingRepository(): ClinicianMessagingRepository
    fun contactGpRepository(): ContactGpRepository
}

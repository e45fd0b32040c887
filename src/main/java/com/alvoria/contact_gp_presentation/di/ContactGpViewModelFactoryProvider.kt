package com.alvoria.contact_gp_presentation.di

import com.alvoria.contact_gp_presentation.gp_details.GPDetailsViewModel

/**
 * Gives callers the GPDetailsViewModel.Factory without depending on how it is built.
 */
interface ContactGpViewModelFactoryProvider {
    fun gpDetailsViewModelFactory(): GPDetailsViewModel.Factory
}

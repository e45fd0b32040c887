package com.alvoria.directory_presentation.di

import com.alvoria.directory_presentation.edit.email.EditEmailViewModel
import com.alvoria.directory_presentation.edit.number.EditNumberViewModel

/**
 * Lets directory screens obtain the edit email and edit number view model factories.
 */
interface DirectoryViewModelFactoryProvider {
    fun editEmailViewModelFactory(): EditEmailViewModel.Factory
    fun editNumberViewModelFactory(): EditNumberViewModel.Factory
}

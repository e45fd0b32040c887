/*
 * Hilt entry point on each activity's component that hands out the edit-email and edit-number view
 * model factories to code that Hilt does not inject directly.
 */
package com.alvoria.directory_presentation.di

import com.alvoria.directory_presentation.edit.email.EditEmailViewModel
import com.alvoria.directory_presentation.edit.number.EditNumberViewModel
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@EntryPoint
@InstallIn(ActivityComponent::class)
interface DirectoryViewModelFactoryProvider {
    fun editEmailViewModelFactory(): EditEmailViewModel.Factory
    fun editNumberViewModelFactory(): EditNumberViewModel.Factory
}

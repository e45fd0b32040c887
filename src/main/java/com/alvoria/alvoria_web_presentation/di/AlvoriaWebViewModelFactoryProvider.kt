/*
 * Exposes the attachment view model's assisted factory from the activity-scoped Hilt component, so
 * composables that are not injected can reach it.
 */
package com.alvoria.alvoria_web_presentation.di

import com.alvoria.alvoria_web_presentation.attachment.ConversationAttachmentViewModel
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@EntryPoint
@InstallIn(ActivityComponent::class)
internal interface AlvoriaWebViewModelFactoryProvider {
    fun conversationInboxViewModelFactory(): ConversationAttachmentViewModel.Factory
}

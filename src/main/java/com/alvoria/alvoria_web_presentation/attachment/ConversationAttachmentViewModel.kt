/*
 * Creates one view model per attachment URL through assisted injection. The URL passed to
 * Factory.create seeds the state, and provideFactory wraps that factory for the lifecycle
 * ViewModelProvider. attachmentFilename turns a content-disposition header into a download name,
 * or falls back to a name built from the current time.
 */
package com.alvoria.alvoria_web_presentation.attachment

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.alvoria_web_presentation.BaseWebViewModel
import com.alvoria.core_domain.domain.repository.BuildRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.text.SimpleDateFormat
import java.util.Date

internal class ConversationAttachmentViewModel @AssistedInject constructor(
    userRepository: UserRepository,
    buildRepository: BuildRepository,
    @Assisted private val url: String,
) : BaseWebViewModel(userRepository, buildRepository) {
    /**
     * Backed by Compose snapshot state, so composables that read it recompose when a new copy is
     * assigned.
     */
    var state by mutableStateOf(
        ConversationAttachmentState(url = url),
    )
        private set

    /**
     * Used to name an attachment by the current date when the
     * content-disposition gives no usable filename.
     */
    private val dateFormat = SimpleDateFormat("dd-MM-yy'T'HH:mm:ss.SSSZ")

    fun attachmentFilename(contentDisposition: String?): String {
        // Takes the text after the last filename= and before the next semicolon; for example,
        // attachment; filename=report.pdf; size=10 gives report.pdf.
        return contentDisposition?.split("filename=")?.lastOrNull()?.split(";")
            ?.firstOrNull()?.takeUnless {
                // A null header or a blank result falls through to the dated fallback name.
                it.isBlank()
            } ?: "conversation-attachment-${dateFormat.format(Date())}"
    }

    @AssistedFactory
    interface Factory {
        fun create(url: String): ConversationAttachmentViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            url: String,
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored, and every request returns an instance from the
                    // assisted factory, cast unchecked to T.
                    return assistedFactory.create(url) as T
                }
            }
        }
    }
}

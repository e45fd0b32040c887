/*
 * Holds the UI state for viewing a document attachment and builds it once, at construction, from
 * the attachment use cases. When no attachment id is given, the local URI is used in place of a
 * request URL. The screen reports back through onEvent: a load result ends loading and, on
 * failure, raises an alert built from string resources, and a dismiss event clears that alert.
 * Callers supply the five runtime arguments through the assisted Factory, which provideFactory
 * wraps for the lifecycle view model machinery.
 */
package com.alvoria.contact_gp_presentation.attachment.document

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alvoria.contact_gp_domain.use_case.message.DocumentAttachmentUseCases
import com.alvoria.contact_gp_presentation.R
import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.navigation.UIText
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class DocumentAttachmentViewModel @AssistedInject constructor(
    useCases: DocumentAttachmentUseCases,
    @Assisted("attachmentId") val attachmentId: Long,
    @Assisted("conversationUrl") val conversationUrl: String,
    @Assisted("filename") val filename: String,
    @Assisted("organisationId") val organisationId: Long,
    @Assisted("localUri") val localUri: String,
) : ViewModel() {

    /**
     * isLocalUri needs a non-blank localUri and no attachment id (below 0), as assetUrl picks the
     * local URI then. An id of 0 counts as remote. Headers always come from attachmentRequest, even when the local URI is used, and are
     * copied into a HashMap.
     */
    var state by mutableStateOf(
        DocumentAttachmentState(
            isLocalUri = localUri.isNotBlank() && attachmentId <= -1,
            url = if (attachmentId > -1) {
                // attachmentRequest returns a pair whose first part is the URL and whose second
                // part is the header map. Its second call below runs with the same arguments,
                // including a negative id when the local URI is chosen.
                useCases.attachmentRequest(
                    attachmentId = attachmentId,
                    conversationUrl = conversationUrl,
                    filename = filename,
                    organisationId = organisationId
                ).first
            } else localUri,
            headers = HashMap(
                useCases.attachmentRequest(
                    attachmentId = attachmentId,
                    conversationUrl = conversationUrl,
                    filename = filename,
                    organisationId = organisationId
                ).second
            )
        )
    )

    /**
     * Each event replaces state with a copied value rather than mutating it, so Compose sees a new
     * state and recomposes.
     */
    fun onEvent(event: DocumentAttachmentEvent) {
        when (event) {
            is DocumentAttachmentEvent.OnDocumentLoaded -> documentLoaded(event.error)
            is DocumentAttachmentEvent.OnDismissErrorAlert -> state = state.copy(errorAlert = null)
        }
    }

    /**
     * A non-null error is the only thing that decides failure, and there is no retry here. Either
     * way, loading stops.
     */
    private fun documentLoaded(error: Throwable?) {
        state = if (error != null) {
            // The alert holds resource references rather than resolved text, so the UI resolves
            // them in its own locale when it shows the alert.
            state.copy(
                isLoading = false,
                errorAlert = AlertData(
                    title = UIText.StringResource(R.string.doc_attachment_failed_title),
                    message = UIText.StringResource(R.string.doc_attachment_failed_message),
                )
            )
        } else {
            // Success leaves any existing errorAlert untouched; only the dismiss event clears it.
            state.copy(isLoading = false)
        }
    }


    /**
     * Each assisted parameter carries a distinct name because Dagger needs unique identifiers when
     * several assisted parameters share a type, here two Longs and three Strings. The names must
     * match the constructor's.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("attachmentId") attachmentId: Long,
            @Assisted("conversationUrl") conversationUrl: String,
            @Assisted("filename") filename: String,
            @Assisted("organisationId") organisationId: Long,
            @Assisted("localUri") localUri: String,
        ): DocumentAttachmentViewModel
    }

    companion object {
        /**
         * The returned factory ignores modelClass and casts without a check, so it is only valid
         * when DocumentAttachmentViewModel is the class requested.
         */
        fun provideFactory(
            assistedFactory: Factory,
            attachmentId: Long,
            conversationUrl: String,
            filename: String,
            organisationId: Long,
            localUri: String
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(
                    attachmentId,
                    conversationUrl,
                    filename,
                    organisationId,
                    localUri
                ) as T
            }
        }

    }
}

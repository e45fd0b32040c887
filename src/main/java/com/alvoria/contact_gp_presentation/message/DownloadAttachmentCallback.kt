/*
 * Handles the outcome of downloading one message's attachment, taking the result as a function
 * argument. On success it turns off loading and looks up the clinician message with the same id in
 * the view model's list. It then replaces the repository cache with that message and the
 * downloaded bytes, and launches navigation to the attachment image screen in the view model's
 * scope. On failure it turns off loading and sets an error alert built from the error, falling
 * back to the attachment-failed title and message strings.
 */
package com.alvoria.contact_gp_presentation.message

import androidx.lifecycle.viewModelScope

import com.alvoria.contact_gp_presentation.R
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.messaging_domain.Message

import kotlinx.coroutines.launch

internal class DownloadAttachmentCallback(
    private val model: MessageGpViewModel,
    private val message: Message,
) : Function1<Result<ByteArray>, Unit> {
    override fun invoke(result: Result<ByteArray>) {
        with(model) {
            // Both branches reset isLoading. The failure branch replaces state through copy, so
            // all other screen state stays as it was.
            result
                .fold(
                    onSuccess = { data ->
                        setIsLoading(false)
                        val clinicianMessage =
                            clinicianMessages.find {
                                // Matching is by id alone. If no clinician message shares the id,
                                // the bytes are dropped and nothing navigates, though loading has
                                // already been switched off.
                                it.id == message.id
                            }
                        if (clinicianMessage != null) {
                            // Clearing first leaves the repository holding only this message and
                            // its bytes for the attachment screen to read.
                            contactGpRepository.clear()

                            contactGpRepository.cacheClinicianMessage(clinicianMessage, data)

                            // Sending the navigation event suspends, so it runs in a coroutine
                            // bound to the view model's lifetime.
                            viewModelScope.launch {
                                MessageGpAttachmentNavigator(
                                    model = model,
                                    message = clinicianMessage,
                                ).let {
                                    it()
                                }
                            }
                        }
                    },
                    onFailure = {
                        state =
                            state.copy(
                                isLoading = false,
                                errorAlert =
                                    AlertTextUtil.alertData(
                                        error = it,
                                        defaultTitle =
                                            UIText.StringResource(
                                                R.string.attachment_download_failed_title,
                                            ),
                                        defaultMessage =
                                            UIText.StringResource(
                                                R.string.doc_attachment_failed_message,
                                            ),
                                    ),
                            )
                    },
                )
        }
    }
}

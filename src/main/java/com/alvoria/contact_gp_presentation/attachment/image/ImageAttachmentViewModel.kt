/*
 * Prepares the header details shown with an image attachment from the message it came with. The
 * state is built once from the sender name and the sent date, and only this class can replace it.
 * The image bytes are kept as a public field for the screen to read. Callers pass the image and
 * the message through the assisted Factory, which provideFactory adapts.
 */
package com.alvoria.contact_gp_presentation.attachment.image

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alvoria.clinician_messaging_domain.model.ClinicianMessage
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.OrdinalDateFormatter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class ImageAttachmentViewModel @AssistedInject constructor(
    @Assisted val image: ByteArray,
    @Assisted private val message: ClinicianMessage,
) : ViewModel() {

    /**
     * The quoted 'at' is literal text between the date and the 12-hour time.
     */
    private val dateFormat = OrdinalDateFormatter("d MMMM yyyy 'at' h:mm a")

    /**
     * A message with no dateSent gets an empty string instead of a formatted date, so the UI
     * receives blank text rather than null.
     */
    var state by mutableStateOf(
        ImageAttachmentState(
            sender = message.senderDisplayName,
            date = UIText.DynamicString(message.dateSent?.let { dateFormat.format(it) }.orEmpty())
        )
    )
        private set

    /**
     * No assisted names are needed because the two parameters have different types.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            image: ByteArray,
            message: ClinicianMessage
        ): ImageAttachmentViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            image: ByteArray,
            message: ClinicianMessage
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // This is an unchecked cast that ignores modelClass, so it is only valid for
                // ImageAttachmentViewModel.
                return assistedFactory.create(image, message) as T
            }
        }
    }
}

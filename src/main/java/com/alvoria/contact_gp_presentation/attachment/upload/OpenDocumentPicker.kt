/*
 * Wraps a document launcher as a no-argument action that opens a picker limited to the PDF MIME
 * type.
 */
package com.alvoria.contact_gp_presentation.attachment.upload

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

internal class OpenDocumentPicker(
    private val documentLauncher: ManagedActivityResultLauncher<String, Uri?>,
) : () -> Unit {
    override fun invoke() {
        documentLauncher.launch("application/pdf")
    }
}

/*
 * Wraps a content launcher as a no-argument action that opens a picker limited to image MIME
 * types.
 */
package com.alvoria.contact_gp_presentation.attachment.upload

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

internal class OpenGallery(
    private val galleryLauncher: ManagedActivityResultLauncher<String, Uri?>,
) : () -> Unit {
    override fun invoke() {
        galleryLauncher.launch("image/*")
    }
}

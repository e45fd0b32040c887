/*
 * Creates an empty JPEG temp file in the app's external "images" files directory and returns a
 * content Uri for it through FileProvider. The authority is built from the application id plus
 * ".provider".
 */
package com.alvoria.contact_gp_presentation.attachment.upload

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import com.alvoria.core_domain.domain.repository.BuildRepository
import java.io.File
import java.util.Objects
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AttachmentPreviewViewModel @Inject constructor(
    private val buildRepository: BuildRepository
) : ViewModel() {

    /**
     * 20 × 1024 × 1024 = 20,971,520 bytes.
     */
    val maximumBytes = 20 * 1024 * 1024

    fun cameraImageUri(context: Context, index: Int): Uri? {
        return try {
            val tempFile = File.createTempFile(
                "JPEG",
                ".jpg",
                context.getExternalFilesDir("images")
            )

            if (tempFile != null) {
                FileProvider.getUriForFile(
                    Objects.requireNonNull(context),
                    buildRepository.applicationId() + ".provider",
                    tempFile
                )
            } else {
                null
            }
        } catch (_ex: Exception) {
            null
        }
    }
}

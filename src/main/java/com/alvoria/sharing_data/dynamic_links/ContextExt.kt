/*
 * Shares a short dynamic link. The link is built asynchronously, and on success the system chooser
 * opens with a plain-text send intent. On failure the given error text shows as a short toast.
 */
package com.alvoria.sharing_data.dynamic_links

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.alvoria.sharing_data.R

fun Context.shareLink(
    config: DynamicLinkConfig,
    message: String,
    subject: String,
    errorMessage: String,
) {
    DynamicLinkCreator.create(config) { result ->
        if (result.exceptionOrNull() == null) {
            // Cannot throw, since the check above ruled out a failure.
            val dynamicLink = result.getOrThrow()

            Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                // The body is the message, one space, then the link; a message of Hi becomes Hi
                // followed by a space and the link.
                putExtra(Intent.EXTRA_TEXT, "$message $dynamicLink")
                putExtra(Intent.EXTRA_SUBJECT, subject)
            }.also { sendIntent ->
                val shareIntent = Intent.createChooser(sendIntent, getString(R.string.share))
                startActivity(shareIntent)
            }
        } else {
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
        }
    }
}

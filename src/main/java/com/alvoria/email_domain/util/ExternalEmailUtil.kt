/*
 * Opens another app to compose an email to one recipient through an ACTION_SEND intent. The
 * subject and body extras are added only when they are not blank. Any exception from starting the
 * activity, such as no app handling the intent, is swallowed, so the call never fails to its
 * caller.
 */
package com.alvoria.email_domain.util

import android.content.Context
import android.content.Intent
import android.net.Uri

object ExternalEmailUtil {

    fun sendEmail(recipient: String, subject: String = "", message: String = "", context: Context) {

        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.data = Uri.parse("mailto:")
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
            if (subject.isNotBlank()) intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            if (message.isNotBlank()) intent.putExtra(Intent.EXTRA_TEXT, message)
            intent.setType("text/html")
            context.startActivity(intent)
        } catch (e: Exception) {
            // Failures to launch a mail client are ignored
        }

    }


}

/*
 * Builds an AlertData from a Throwable. It tries, in order, an alert carried by a SwitchException,
 * a fixed SSL certificate message, then the caller's defaults.
 */
package com.alvoria.core_domain.domain.util

import com.alvoria.core_domain.R
import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.model.error.SwitchException
import com.alvoria.core_domain.domain.navigation.UIText
import javax.net.ssl.SSLHandshakeException

object AlertTextUtil {
    fun alertData(
        error: Throwable,
        defaultTitle: UIText,
        defaultMessage: UIText?
    ): AlertData {
        if (error is SwitchException) {
            // When alert() returns null, control falls through to the later checks.
            error.alert()?.let {
                return it
            }
        }

        if (error is SSLHandshakeException) {
            return AlertData(
                UIText.StringResource(R.string.ssl_cert_error_title),
                UIText.StringResource(R.string.ssl_cert_error_message)
            )
        }

        return AlertData(
            defaultTitle,
            defaultMessage ?: (UIText.DynamicString(error.localizedMessage ?: "")),
        )
    }
}

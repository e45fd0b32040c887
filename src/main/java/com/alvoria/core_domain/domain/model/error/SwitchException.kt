/*
 * Bundles SwitchError entries and a numeric response code into a throwable Exception;
 * isUnauthorized tests the code for 401, and alert condenses the errors into one AlertData.
 */
package com.alvoria.core_domain.domain.model.error

import com.alvoria.core_domain.domain.navigation.UIText

class SwitchException(
    val errors: List<SwitchError>,
    val responseCode: Int
) : Exception() {

    fun isUnauthorized() = responseCode == 401

    // Uses the first non-blank error title and joins every string found in the errors' meta, one per line
    fun alert(): AlertData? {
        var title = ""
        var message = ""
        errors.forEach { error ->
            if(title.isBlank() && error.title.isNotBlank()) {
                title = error.title
            }
            // Map keys are ignored, values that are neither String nor List are skipped, and so
            // are non-String list items.
            error.meta.forEach {
                if(it.value is String) {
                    // A separator is added only once non-blank text exists, so leading blank
                    // strings get none.
                    if(message.isNotBlank()) {
                        message += "\n"
                    }
                    message += (it.value as String).replaceFirstChar { char -> char.uppercaseChar() }
                }
                else if(it.value is List<*>){
                    (it.value as List<*>).forEach { item ->
                        if(item is String) {
                            if(message.isNotBlank()) {
                                message += "\n"
                            }
                            message += item.replaceFirstChar { char -> char.uppercaseChar() }
                        }
                    }
                }
            }
        }

        // Collected message text alone never yields an alert: with no non-blank title the result
        // is null.
        return if(title.isNotBlank()) {
            // For example, "invalid_email " becomes "invalid email " here, then "invalid email"
            // after trim, then "Invalid email".
            val processedTitle = title.replace("_", " ")
                .trim()
                .replaceFirstChar { it.uppercaseChar() }

            AlertData(
                UIText.DynamicString(processedTitle),
                UIText.DynamicString(message)
            )
        }
        else {
            null
        }
    }
}

/*
 * Builds a pair of JavaScript snippets that find the email field on a web sign-in page and fill it
 * with the given address. The insert snippet then fires a bubbling input event so the page reacts
 * as if the user typed. Which field selector is used depends on the email's domain check.
 */
package com.alvoria.nhs_auth_domain.use_case

import com.alvoria.core_domain.domain.extensions.isUhlEmailDomain
import com.alvoria.core_domain.domain.model.EmailInsertJavascriptItem

class NhsInsertEmailJavascriptUseCase {

    operator fun invoke(email: String): EmailInsertJavascriptItem? {
        // Escape the email so it stays inside the JavaScript string literal
        val escapedEmail = email.replace("\\", "\\\\").replace("\"", "\\\"")
        // A blank or whitespace-only email gives null, meaning there is nothing to insert, even
        // though the escaping above has already run.
        if (email.isBlank()) {
            return null
        } else if (email.isUhlEmailDomain()) {
            // For matching domains, both snippets target the first input of type email;
            // elementCheck returns its innerHTML.
            return EmailInsertJavascriptItem(
                elementCheck = "(function() { var element = document.querySelectorAll('input[type=email]')[0]; return element.innerHTML; })();",
                insert =
                """
                const element = document.querySelectorAll('input[type=email]')[0];
                element.value = "$escapedEmail";
                const inputEvent = new Event('input', { bubbles: true });
                element.dispatchEvent(inputEvent);
                """
            )
        } else {
            // Every other email targets the element with id userNameInput instead.
            return EmailInsertJavascriptItem(
                elementCheck = "(function() { var element = document.getElementById('userNameInput'); return element.innerHTML; })();",
                insert =
                """
                const element = document.querySelector('#userNameInput');
                element.value = "$escapedEmail";
                const inputEvent = new Event('input', { bubbles: true });
                element.dispatchEvent(inputEvent);
                """
            )
        }
    }
}

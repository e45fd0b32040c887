/*
 * Builds JavaScript that prefills the logged-in user's email on a login page, or returns null when
 * there is no user or the email is blank. The email's domain picks the target field: the first
 * email-type input when isUhlEmailDomain holds, otherwise the element with id userNameInput.
 */
package com.alvoria.confirm_password_domain.use_case

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.core_domain.domain.extensions.isUhlEmailDomain
import com.alvoria.core_domain.domain.model.EmailInsertJavascriptItem

class NhsInsertEmailJavascriptUseCase(
    private val userRepository: UserRepository
) {
    operator fun invoke(): EmailInsertJavascriptItem? {
        val loggedInUser = userRepository.loggedInUser()
        val loggedInUserEmail = loggedInUser?.email
        if (loggedInUserEmail.isNullOrBlank()) return null

        // Escaped so the email cannot break out of the JavaScript string literal
        val escapedEmail = loggedInUserEmail.replace("\\", "\\\\").replace("\"", "\\\"")

        return if (loggedInUserEmail.isUhlEmailDomain()) {
            // The input event bubbles so that listeners on parent elements also see the new value.
            EmailInsertJavascriptItem(
                elementCheck = """(function() { var element = document.querySelectorAll('input[type=email]')[0]; return element.innerHTML; })();""",
                insert = """
                const element = document.querySelectorAll('input[type=email]')[0];
                element.value = "$escapedEmail";
                const inputEvent = new Event('input', { bubbles: true });
                element.dispatchEvent(inputEvent);
                """
            )
        } else {
            EmailInsertJavascriptItem(
                elementCheck = """(function() { var element = document.getElementById('userNameInput'); return element.innerHTML; })();""",
                insert = """
                const element = document.querySelector('#userNameInput');
                element.value = "$escapedEmail";
                const inputEvent = new Event('input', { bubbles: true });
                element.dispatchEvent(inputEvent);
                """
            )
        }
    }
}

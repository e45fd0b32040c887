/*
 * Returns the repository's inboxJavascript() string on every call, with no caching or changes of
 * its own.
 */
package com.alvoria.alvoria_web_domain.use_cases

import com.alvoria.config_domain.repository.JavascriptRepository

data class AccountDetailsJavascriptUseCase(
    private val javascriptRepository: JavascriptRepository,
) {
    operator fun invoke(): String =
        javascriptRepository.inboxJavascript()
}

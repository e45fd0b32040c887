/*
 * Returns the repository's inbox JavaScript string on every call, with no caching or changes of
 * its own.
 */
package com.alvoria.alvoria_web_domain.use_cases

import com.alvoria.config_domain.repository.JavascriptRepository

data class InboxJavascriptUseCase(
    private val javascriptRepository: JavascriptRepository,
) {
    operator fun invoke(): String =
        javascriptRepository.inboxJavascript()
}

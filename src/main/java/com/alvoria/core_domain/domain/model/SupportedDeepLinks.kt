/*
 * Three lists of pattern strings, one per deep-link kind, each empty by default.
 */
package com.alvoria.core_domain.domain.model

data class SupportedDeepLinks(
    val confirmEmailRegex: List<String> = emptyList(),
    val clinicalConversationRegex: List<String> = emptyList(),
    val inboxRegex: List<String> = emptyList(),
)

/*
 * Suggests email completions from a list of domains once the typed text contains "@". Each domain
 * is matched against the lowercased input through EmailValidator with subdomains disallowed.
 * Usable results are collected in domain order.
 */
package com.alvoria.onboarding_presentation.sign_up

import com.alvoria.core_domain.domain.model.WhitelistedDomain
import com.alvoria.core_domain.domain.util.EmailValidator
import com.alvoria.core_ui.components.form.AutoCompleteAdapter

class EmailAutoCompleteAdapter(private val domains: List<String>) : AutoCompleteAdapter {
    override fun autoCompleteList(value: String): List<String> {
        val list = mutableListOf<String>()

        val lowerCasedEmailText = value.lowercase()

        // Text without "@" gets an empty list.
        if (lowerCasedEmailText.contains("@")) {
            domains.forEach {
                val result = EmailValidator.appendWhitelistedDomainIfMatches(lowerCasedEmailText, WhitelistedDomain(it, allowSubdomains = false))

                // Null or empty results are dropped, and so are results equal to the input, so an
                // address already typed in full is not offered back.
                if (!result.isNullOrEmpty() && result != lowerCasedEmailText) {
                    list += result
                }
            }
        }

        return list
    }
}

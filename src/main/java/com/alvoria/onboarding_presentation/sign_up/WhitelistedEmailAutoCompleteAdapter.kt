/*
 * Builds email completion suggestions by asking EmailValidator, once per whitelisted domain, for a
 * completed address that matches the typed text.
 */
package com.alvoria.onboarding_presentation.sign_up

import com.alvoria.core_domain.domain.model.WhitelistedDomain
import com.alvoria.core_domain.domain.util.EmailValidator
import com.alvoria.core_ui.components.form.AutoCompleteAdapter

internal class WhitelistedEmailAutoCompleteAdapter(private val whitelistedDomains: List<WhitelistedDomain>) :
    AutoCompleteAdapter {

    override fun autoCompleteList(value: String): List<String> {
        val list = mutableListOf<String>()
        // Because the input is lowercased first, suggestions come back in lower case even if the
        // user typed capitals.
        val emailValue = value.lowercase()
        // Suggestions are only offered once the user has started typing the domain part
        if (emailValue.contains("@")) {
            whitelistedDomains.forEach {
                val autocompleted = EmailValidator.appendWhitelistedDomainIfMatches(emailValue, it)
                // Skips domains that give no completion (null or empty) and completions identical
                // to the typed text, which would add nothing.
                if (!autocompleted.isNullOrEmpty() && autocompleted != emailValue) {
                    list.add(autocompleted)
                }
            }
        }
        // Empty when there is no "@" or no domain gives a new completion.
        return list
    }
}

/*
 * Suggests completed email addresses from the whitelisted domains. The input is lowercased, and
 * nothing is suggested until it contains "@". `EmailValidator` is then asked about each domain in
 * list order, so suggestions keep the whitelist order. With no "@" or no match, the list is empty.
 */
package com.alvoria.alvoria_onboarding_presentation.util

import com.alvoria.core_domain.domain.model.WhitelistedDomain
import com.alvoria.core_domain.domain.util.EmailValidator
import com.alvoria.core_ui.components.form.AutoCompleteAdapter

/**
 * [AutoCompleteAdapter] that suggests emails completed with the whitelisted
 * domains once the value contains "@".
 */
class WhitelistedEmailAutoCompleteAdapter(
  private val whitelistedDomains: List<WhitelistedDomain>
) : AutoCompleteAdapter {
  override fun autoCompleteList(value: String): List<String> {
    val returnList = mutableListOf<String>()
    val formattedValue = value.lowercase()
    if (formattedValue.contains("@")) {
      for (domain in whitelistedDomains) {
        val autoCompletedEmail: String? =
          EmailValidator.appendWhitelistedDomainIfMatches(formattedValue, domain)
        // Drops empty results and any result equal to the typed text, since that adds nothing.
        if (!autoCompletedEmail.isNullOrEmpty() && autoCompletedEmail != formattedValue) {
          returnList.add(autoCompletedEmail)
        }
      }
    }
    return returnList
  }
}

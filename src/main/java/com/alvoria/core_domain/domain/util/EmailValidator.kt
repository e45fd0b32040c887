package com.alvoria.core_domain.domain.util

import android.util.Patterns
import com.alvoria.core_domain.domain.model.WhitelistedDomain
import java.util.Locale

object EmailValidator {

    private val emailRegex = Regex(
        "^[\\w-']+(\\.[\\w-']+)*@([a-z0-9-]+(\\.[a-z0-9-]+)*?\\.[a-z]{2,6}|(\\d{1,3}\\.){3}\\d{1,3})(:\\d{4})?\$"
    )

    fun isValidEmail(target: CharSequence): Boolean {
        // Blank input is rejected before either pattern runs.
        if (target.trim().isEmpty()) return false
        // A match by either this pattern or Patterns.EMAIL_ADDRESS is enough to accept.
        return emailRegex.matches(target) || Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    fun doesEmailMatchWhitelistedDomains(email: String, domains: List<WhitelistedDomain>): Boolean {
        // An empty list means no restriction, so every email passes.
        if (domains.isEmpty()) return true

        // Ensure the email contains an '@'
        if (!email.contains("@")) return false

        // extract the domain part from the email
        val enteredDomain = email.split("@")[1].lowercase()
        // check each whitelisted domain
        return domains.any {
            // check if their given name without a leading @ exactly matches
            val domainName = it.domain.lowercase().removePrefix("@")
            if (enteredDomain == domainName) return@any true
            // check if the whitelisted domain allows subdomains to be accepted
            // since it isn't a direct match, we will check if the given email contains a subdomain of the domain
            val hasSameDomain = enteredDomain.endsWith(".$domainName")
            if (it.allowSubdomains && hasSameDomain) return@any true

            return@any false
        }
    }

    @Suppress("ReturnCount")
    fun appendWhitelistedDomainIfMatches(enteredEmail: String, whitelistedDomain: WhitelistedDomain): String? {
        // Ensure the email contains an '@'
        if (!enteredEmail.contains("@")) return null
        val enteredList = enteredEmail.split("@")
        // Check to ensure that we have both left and right for the email address
        if (enteredList.size != 2) return null
        // extract the left and right parts of the email
        var enteredLeftMatch = enteredList[0]
        var enteredRightMatch = enteredList[1]
        // extract the domain from the given whitelisted domain
        val domainWithoutLeadingAtSign = if (whitelistedDomain.domain.startsWith("@"))
            whitelistedDomain.domain.removePrefix("@")
        else
            whitelistedDomain.domain

        // if the given email already contains the current whitelisted domain, simply return it with no subdomain changes
        if (domainWithoutLeadingAtSign.startsWith(enteredRightMatch.lowercase(Locale.getDefault())))
            return "$enteredLeftMatch@$domainWithoutLeadingAtSign"

        // Check if the whitelisted domain allows subdomains. If it doesn't we don't need to go any further
        if (!whitelistedDomain.allowSubdomains) return null

        // domain= gp.nhs
        // domain parts are ["gp", "nhs"], walked from the end
        val reordered_domain = domainWithoutLeadingAtSign.split(".")

        // parts of the entered right side, consumed from the end
        val reordered_right = enteredRightMatch.split(".").toMutableList()

        var canMerge = false
        var canMergeString = ""

        // e.g. "gp.nhs.ne" against "nhs.net": "ne" prefixes "net", then "nhs" matches "nhs",
        // leaving "gp" as a subdomain.
        for (item in reordered_domain.reversed()) {
            if (reordered_right.isEmpty()) break
            if (item.lowercase(Locale.getDefault()).startsWith(reordered_right.last().lowercase(Locale.getDefault()))) {
                // drop the matched part so the remaining ones are kept as subdomains
                canMergeString = reordered_right.removeLastOrNull() ?: ""
                canMerge = true
                continue
            }
            // After a match, a domain part that doesn't prefix-match the next entered part must
            // still start with the last matched text, or merging stops.
            if (canMerge) {
                if (!item.lowercase(Locale.getDefault()).startsWith(canMergeString)) {
                    canMerge = false
                    break
                }
            }
        }

        // Null when no entered part prefix-matched any domain part.
        if (!canMerge) return null

        // Unmatched leading parts are kept as subdomains in their original order.
        if (reordered_right.isNotEmpty()) {
            var changeEmail = ""
            for (lp in reordered_right) {
                if (changeEmail.isNotEmpty()) {
                    changeEmail = "$changeEmail.$lp"
                } else {
                    changeEmail = lp
                }
            }
            return "$enteredLeftMatch@$changeEmail.$domainWithoutLeadingAtSign"
        }
        return "$enteredLeftMatch@$domainWithoutLeadingAtSign"
    }
}

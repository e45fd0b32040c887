/*
 * Checks whether a new phone-number or email directory entry clashes with an existing one, and
 * whether a name contains a banned word. Both match functions trim and default-locale lowercase
 * their inputs and narrow the candidates to entries that share the key fields. They then return
 * the first candidate with an exactly equal name, or else the candidate whose name is closest by
 * edit distance.
 */
package com.alvoria.directory_domain.util

import com.alvoria.core_domain.data.search.LevenshteinSearch
import com.alvoria.directory_domain.model.DirectoryEntryMatchResult
import com.alvoria.directory_domain.model.EmailEntryMatchResult
import com.alvoria.email_domain.model.Email
import com.alvoria.number_domain.model.HospitalNumber
import com.alvoria.number_domain.model.HospitalNumberType
import java.util.Locale

object DirectoryEntryValidator {
    /**
     * The result holds at most one of exactMatch and partialMatch; both are null when no existing
     * number has the same type and extension.
     */
    fun matchNumber(
        numberName: String,
        numberType: String,
        extension: String,
        existingNumbers: List<HospitalNumber>
    ): DirectoryEntryMatchResult {
        val newName = numberName.trim().lowercase(Locale.getDefault())
        // The type string is trimmed but not lowercased before lookup, unlike the name and
        // extension.
        val newNumberType = HospitalNumberType.type(numberType.trim())
        val newExtension = extension.trim().lowercase(Locale.getDefault())

        val levenshteinLookup = mutableListOf<Pair<HospitalNumber, Double>>()
        // Only numbers with the same type and the same normalised extension are candidates, so a
        // same-named entry on another extension never matches.
        val potentialConflictingEntries =
            existingNumbers.filter { it.numberType == newNumberType && it.extension.trim().lowercase(Locale.getDefault()) == newExtension }

        potentialConflictingEntries.forEach { number ->
            val checkedName = number.name.trim().lowercase(Locale.getDefault())
            // The first exact name match returns at once, and the distances gathered so far are
            // discarded.
            if (checkedName == newName) {
                return DirectoryEntryMatchResult(exactMatch = number, partialMatch = null)
            } else {
                val distance = LevenshteinSearch.levenshtein(checkedName, newName)
                levenshteinLookup.add(number to distance)
            }
        }

        if (levenshteinLookup.isNotEmpty()) {
            // No distance threshold applies, so any candidate becomes a partial match. For
            // distances [3.0, 1.0] the 1.0 entry wins, and because sortedBy is stable, ties keep
            // existingNumbers order.
            val potentialConflictIndex = levenshteinLookup.sortedBy { it.second }.first()
            return DirectoryEntryMatchResult(exactMatch = null, partialMatch = potentialConflictIndex.first)
        } else {
            return DirectoryEntryMatchResult(null, null)
        }
    }

    fun containsDisallowedNumberEntryNames(
        name: String,
        disallowedNames: List<String>
    ): Boolean {
        // The name splits on single spaces only, so "Main  Lobby" also yields an empty word. The
        // words are lowercased but disallowedNames is not, so it must hold lowercase entries to
        // match.
        val words = name.split(" ").map { it.lowercase() }
        return words.firstOrNull { disallowedNames.contains(it) } != null
    }

    fun matchEmail(emailName: String, email: String, existingEmails: List<Email>): EmailEntryMatchResult {
        val newName = emailName.trim().lowercase(Locale.getDefault())
        val newEmail = email.trim().lowercase(Locale.getDefault())

        val levenshteinLookup = mutableListOf<Pair<Email, Double>>()
        // Candidates are emails whose normalised address equals the new one, and their titles are
        // then compared like number names.
        val potentialConflictingEntries = existingEmails.filter { it.email.trim().lowercase(Locale.getDefault()) == newEmail }
        // Inside this loop, email is the existing entry, which shadows the address parameter.
        potentialConflictingEntries.forEach { email ->
            val checkedName = email.title.trim().lowercase(Locale.getDefault())
            if (checkedName == newName) {
                return EmailEntryMatchResult(exactMatch = email, partialMatch = null)
            } else {
                val distance = LevenshteinSearch.levenshtein(checkedName, newName)
                levenshteinLookup.add(email to distance)
            }
        }

        if (levenshteinLookup.isNotEmpty()) {
            val potentialConflictIndex = levenshteinLookup.sortedBy { it.second }.first()
            return EmailEntryMatchResult(exactMatch = null, partialMatch = potentialConflictIndex.first)
        } else {
            return EmailEntryMatchResult(null, null)
        }
    }
}

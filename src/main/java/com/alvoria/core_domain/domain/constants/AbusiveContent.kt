/*
 * Flags text that contains any listed abusive term as a whole word, so callers can reject it; the
 * one check walks the private list and stops at the first hit.
 */
package com.alvoria.core_domain.domain.constants

object AbusiveContent {
    /**
     * Entries hold only letters and spaces, so each one works as a literal regex pattern; a
     * multi-word entry such as "god damn" matches only with exactly one space between the words.
     */
    private val words =
        listOf(
            "arse",
            "ass hole",
            "assfucker",
            "asshole",
            "assshole",
            "bastard",
            "bitch",
            "bloody hell",
            "boong",
            "cockfucker",
            "cocksuck",
            "cocksucker",
            "coonnass",
            "cunt",
            "cyberfuck",
            "faggot",
            "fuck",
            "fucker",
            "fuckass",
            "fuckhole",
            "god damn",
            "hard core",
            "hardcore",
            "homoerotic",
            "motherfuck",
            "motherfucker",
            "nigger",
            "penisfucker",
            "piss",
            "sadist",
            "sexy",
            "slut",
            "tits",
            "wank",
            "wanker",
            "whore",
        )

    public fun containsAbusiveContent(value: String): Boolean {
        // Blank input, including the empty string, returns false before any pattern is built.
        if (value.isBlank()) {
            return false
        }

        val lowerCaseValue = value.lowercase()

        // Check if the value contains any word from the abusive words list
        words.forEach { word ->
            // case insensitive word boundary matches i.e. "arse" will match "ARSE" but not "arsenic"
            val regex = Regex("(?i)\\b($word)\\b")
            if (lowerCaseValue.contains(regex)) {
                return true
            }
        }

        return false
    }
}

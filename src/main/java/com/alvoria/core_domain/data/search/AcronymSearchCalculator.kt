/*
 * Scores an item by acronym matches, scaling the weight it receives from the previous calculator
 * in two passes. First, each query word is checked as a prefix of the item's acronym values. Then
 * the query's own acronym is matched against words of the item's longer values, and a match
 * rewrites that value with the query words the acronym stands for before taking its Levenshtein
 * score. Items that are not AcronymSearchable pass through unchanged.
 */
package com.alvoria.core_domain.data.search

import com.alvoria.core_domain.domain.extensions.acronym
import com.alvoria.core_domain.domain.search.AcronymSearchable
import com.alvoria.core_domain.domain.search.SearchCalculator
import com.alvoria.core_domain.domain.search.Searchable
import kotlin.math.min

/**
 * Returns a weight based on how many acronyms from [AcronymSearchable] match words from the search
 * query.
 */
class AcronymSearchCalculator(
    private val containsTermWeight: Double,
    private val startsWithTermWeight: Double,
) : SearchCalculator {
    override fun calculateSearchWeight(
        item: Searchable,
        searchTerm: String,
        currentWeight: Double,
    ): Double =
        if (item is AcronymSearchable) {
            // Splitting on single spaces can leave empty pieces; the length check below drops
            // them.
            val searchedWords = searchTerm.split(" ")
            val weightWithOnlyAcronyms = matchAcronymsWithSearch(item.acronymSearchableValues(), searchedWords, currentWeight)
            matchAcronymWithValues(searchTerm, item.complexSearchableValues(), weightWithOnlyAcronyms)
        } else {
            currentWeight
        }

    private fun matchAcronymsWithSearch(
        acronyms: List<String>,
        searchTerm: List<String>,
        weight: Double,
    ): Double {
        var resultantWeight = weight
        // The labelled break stops at the first matching acronym/word pair, so the weight is
        // scaled at most once however many acronyms match.
        loop@ for (acronym in acronyms) {
            for (searchedWord in searchTerm) {
                val trimmed = searchedWord.trim()
                // One-character words are ignored: with acronym "abc", the word "ab" gives 0.8 and
                // "a" gives nothing.
                if (trimmed.length > 1 && acronym.startsWith(trimmed)) {
                    val areWordsEqual = acronym == trimmed
                    resultantWeight *= weightForAcronym(trimmed, areWordsEqual)
                    break@loop
                }
            }
        }
        return resultantWeight
    }

    private fun matchAcronymWithValues(
        sanitisedSearchTerm: String,
        values: List<String>,
        weight: Double,
    ): Double {
        var resultantWeight = weight
        val acronym = sanitisedSearchTerm.acronym()
        return if (acronym == null) {
            resultantWeight
        } else {
            for (value in values) {
                val words = value.split(" ")
                for (word in words) {
                    val trimmed = word.trim()
                    // Only the first qualifying word of the first value that has one counts, since
                    // the method returns after it.
                    if (trimmed.length > 1 && acronym.startsWith(trimmed)) {
                        val replacement = replaceAcronym(trimmed, sanitisedSearchTerm, words)
                        if (replacement != null) {
                            val levenshtein = searchWeight(replacement, sanitisedSearchTerm)
                            // min keeps the better of the two scores; e.g. 0.8 from the first pass
                            // and a rewrite scoring 0.3 give 0.3, which becomes 0.15 if the
                            // rewrite starts with the term and startsWithTermWeight is 0.5. The
                            // acronym factor below applies even when there is no rewrite.
                            resultantWeight = min(levenshtein, resultantWeight)
                            if (replacement.startsWith(sanitisedSearchTerm)) {
                                resultantWeight *= startsWithTermWeight
                            }
                        }
                        val areWordsEqual = acronym == trimmed
                        resultantWeight *= weightForAcronym(trimmed, areWordsEqual)
                        return resultantWeight
                    }
                }
            }
            resultantWeight
        }
    }

    private fun weightForAcronym(
        acronym: String,
        areWordsEqual: Boolean,
    ): Double =
        if (acronym.length == 1) {
            1.0
        } else if (areWordsEqual) {
            // Exact matches get a smaller factor than prefix matches of the same length, and
            // longer matches get smaller factors still: "ab" gives 0.7 when equal and 0.8 as a
            // prefix.
            when {
                acronym.length == 2 -> 0.7
                acronym.length == 3 -> 0.4
                acronym.length == 4 -> 0.1
                else -> 0.01
            }
        } else {
            when {
                acronym.length == 2 -> 0.8
                acronym.length == 3 -> 0.5
                acronym.length == 4 -> 0.2
                else -> 0.01
            }
        }

    /**
     * Substitutes matching query words for each word equal to the acronym. E.g. acronym "ab", term
     * "the alpha beta", words ["ab", "x"]: "the" is skipped, "alpha beta" is collected, and the
     * result is "alpha beta x". Returns null when no query word starts with the acronym's first
     * letter.
     */
    private fun replaceAcronym(
        acronym: String,
        searchTerm: String,
        words: List<String>,
    ): String? {
        var outputString = ""
        var acronymPosition = 0
        var wordsAltered = ""
        val searchWords = searchTerm.split(" ")
        for (word in searchWords) {
            val trimmed = word.trim()
            if (acronymPosition < acronym.length &&
                trimmed.startsWith(acronym[acronymPosition])
            ) {
                if (acronymPosition > 0) {
                    wordsAltered += " "
                }
                wordsAltered += trimmed
                acronymPosition++
            } else if (acronymPosition > 0) {
                break
            }
        }
        if (wordsAltered.isNotEmpty()) {
            for (word in words) {
                if (outputString.isNotEmpty()) {
                    outputString += " "
                }
                outputString += if (word == acronym) wordsAltered else word
            }
        } else {
            return null
        }
        return outputString
    }

    private fun searchWeight(
        item: String,
        sanitisedSearchTerm: String,
    ): Double {
        val levenshtein = LevenshteinSearch.levenshtein(item, sanitisedSearchTerm)
        return if (item.contains(sanitisedSearchTerm)) levenshtein * containsTermWeight else levenshtein
    }
}

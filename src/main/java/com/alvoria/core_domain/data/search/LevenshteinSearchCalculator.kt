package com.alvoria.core_domain.data.search

import com.alvoria.core_domain.domain.search.SearchCalculator
import com.alvoria.core_domain.domain.search.Searchable

/**
 * Returns a weight based on the [LevenshteinSearch.levenshtein] distance between the search query
 * and a caller defined list returned from [Searchable].
 */
class LevenshteinSearchCalculator(
    private val containsTermWeight: Double,
    private val startsWithTermWeight: Double,
    private val stripSpecialChars: Boolean,
) : SearchCalculator {
    override fun calculateSearchWeight(
        item: Searchable,
        searchTerm: String,
        currentWeight: Double,
    ): Double = currentWeight * searchWeight(if (stripSpecialChars) item.searchableValuesWithSpecialCharactersRemoved() else item.searchableValues(), searchTerm)

    private fun searchWeight(
        items: List<String>,
        sanitisedSearchTerm: String,
    ): Double {
        // This is the best distance over all values. An empty list gives 1.0.
        val levenshtein =
            items
                .map { LevenshteinSearch.levenshtein(it, sanitisedSearchTerm) }
                .minOrNull() ?: 1.0

        // The first value that starts with or contains the term decides the factor, so value order
        // matters. Both startsWith and contains ignore case.
        items.forEach {
            if (it.startsWith(sanitisedSearchTerm, ignoreCase = true)) {
                return levenshtein * startsWithTermWeight
            }
            if (it.contains(sanitisedSearchTerm, ignoreCase = true)) {
                return levenshtein * containsTermWeight
            }
        }
        return levenshtein
    }
}

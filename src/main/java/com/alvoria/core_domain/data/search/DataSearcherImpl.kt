package com.alvoria.core_domain.data.search

import com.alvoria.core_domain.domain.search.DataSearcher
import com.alvoria.core_domain.domain.search.SearchCalculator
import com.alvoria.core_domain.domain.search.Searchable
import kotlin.math.max
import kotlin.text.Regex

/**
 * Can be used on a list of [T] objects where T extends [Searchable] and returns a sub list of
 * [data] in match order based on the [Searchable] properties and the [SearchCalculator]s
 * associated with the [DataSearcher].
 */
class DataSearcherImpl(
    private val calculators: List<SearchCalculator>,
    private val boundWeight: Double,
    private val stripSpecialChars: Boolean,
    private val regexSpaceReplace: Regex,
    private val regexRemove: Regex,
) : DataSearcher {
    override fun <T : Searchable> search(
        data: List<T>,
        searchTerm: String,
    ): List<T> {
        var sanitisedSearchTerm = stripSpecialCharacters(searchTerm)

        if (stripSpecialChars && sanitisedSearchTerm.isEmpty()) {
            // if the search term is empty and only consists of special character or white space, return the original search term (with lower case only)
            sanitisedSearchTerm = searchTerm.trim().lowercase()
        }
        // An empty term returns every item in its original order.
        if (sanitisedSearchTerm.isEmpty()) {
            return data
        } else {
            // For example, a 4-character term gives a bound of 0.8, and 10 or more characters
            // gives 0.5.
            val upperBound = calculateUpperBound(sanitisedSearchTerm, boundWeight)
            val scoredList = mutableListOf<Pair<T, Double>>()
            data.forEach {
                val weight = calculateWeight(it, sanitisedSearchTerm)
                // The comparison is strict. With a bound under 1.0, items that no calculator
                // lowered from 1.0 are dropped.
                if (weight < upperBound) {
                    scoredList.add(Pair(it, weight))
                }
            }
            // sortedBy is stable, so equal weights keep their input order.
            return scoredList
                .sortedBy { it.second }
                .map { it.first }
        }
    }

    private fun stripSpecialCharacters(searchTerm: String): String =
        if (stripSpecialChars) {
            searchTerm
                .trim()
                .lowercase()
                .replace(regexSpaceReplace, " ")
                .replace(regexRemove, "")
                .replace(Regex(" {2,}"), " ")
        } else {
            searchTerm.trim().lowercase()
        }

    private fun calculateWeight(
        item: Searchable,
        sanitisedSearchTerm: String,
    ): Double {
        // Each item starts at 1.0, the weakest score, and calculators scale it down.
        var weight = 1.0
        calculators.forEach {
            weight = it.calculateSearchWeight(item, sanitisedSearchTerm, weight)
        }
        return weight
    }

    private fun calculateUpperBound(
        sanitisedSearchTerm: String,
        boundWeight: Double,
    ): Double = max(1 - sanitisedSearchTerm.length * 0.05, boundWeight)
}

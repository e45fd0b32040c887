/*
 * Builds a DataSearcher from flags, adding calculators in a fixed order (Levenshtein, acronym,
 * tag) that share the same contains and starts-with weights. Each calculator receives the weight
 * left by the one before.
 */
package com.alvoria.core_domain.data.search

import com.alvoria.core_domain.domain.search.DataSearcher
import com.alvoria.core_domain.domain.search.SearchCalculator

class DataSearcherFactory(
    private val containsWeight: Double = 0.6,
    private val startsWithWeight: Double = 0.5,
) {
    private val regexSpaceReplace = "[-/]".toRegex()
    private val regexRemove = "[()]".toRegex()

    fun dataSearcher(
        levenshtein: Boolean,
        acronyms: Boolean,
        tags: Boolean,
        stripSpecialChars: Boolean,
    ): DataSearcher {
        val calculators = mutableListOf<SearchCalculator>()
        if (levenshtein) {
            calculators.add(LevenshteinSearchCalculator(containsWeight, startsWithWeight, stripSpecialChars))
        }
        if (acronyms) {
            calculators.add(AcronymSearchCalculator(containsWeight, startsWithWeight))
        }
        if (tags) {
            calculators.add(TagSearchCalculator(containsWeight, startsWithWeight))
        }
        // 0.5 is the floor of the cutoff max(1 - 0.05 × term length, 0.5). With no flags set, no
        // calculator runs, the weight stays 1.0, and no item passes for a non-empty term.
        return DataSearcherImpl(calculators, 0.5, stripSpecialChars, regexSpaceReplace, regexRemove)
    }
}

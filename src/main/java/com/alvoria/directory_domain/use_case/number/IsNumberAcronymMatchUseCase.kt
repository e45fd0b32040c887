/*
 * Decides whether a search term matches a hospital number by acronym weighting, falling back to
 * tag weighting. The term is normalised first by trimming it, turning hyphens into spaces and
 * lowercasing it, so " ICU-A " becomes "icu a"; an empty result never matches. Both calculators
 * receive the same starting weight and the same normalised term.
 */
package com.alvoria.directory_domain.use_case.number

import com.alvoria.core_domain.data.search.AcronymSearchCalculator
import com.alvoria.core_domain.data.search.TagSearchCalculator
import com.alvoria.number_domain.model.HospitalNumber

class IsNumberAcronymMatchUseCase {
    private val acronymCalculator = AcronymSearchCalculator(0.6, 0.5)

    private val tagSearchCalculator = TagSearchCalculator(
        containsTermWeight = 0.6,
        startsWithTermWeight = 0.6
    )

    operator fun invoke(
        number: HospitalNumber,
        searchTerm: String
    ): Boolean {
        val searchTerm = searchTerm
            .trim()
            .replace(oldValue = "-", newValue = " ")
            .lowercase()

        if (searchTerm.isEmpty()) return false

        // A weight below the maximum means the search term matched.
        val maxWeight = 1.0
        val acronymSearchWeight = acronymCalculator.calculateSearchWeight(
            item = number,
            searchTerm = searchTerm,
            currentWeight = maxWeight
        )

        // Short-circuits, so the tag calculator runs only when the acronym calculator leaves the
        // weight at the maximum or above.
        if (acronymSearchWeight < maxWeight) return true

        return tagSearchCalculator.calculateSearchWeight(
            item = number,
            searchTerm = searchTerm,
            currentWeight = maxWeight
        ) < maxWeight
    }
}

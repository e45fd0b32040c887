/*
 * Scales the incoming weight by the starts-with or contains factor of the first tag that matches
 * the term. The weight is left unchanged for items without tags or without a match.
 */
package com.alvoria.core_domain.data.search

import com.alvoria.core_domain.domain.search.SearchCalculator
import com.alvoria.core_domain.domain.search.Searchable
import com.alvoria.core_domain.domain.search.TagSearchable

/**
 * Returns a weight based on the [TagSearchable] tags matching the search query.
 *
 * This [SearchCalculator] does not support typos.
 */
class TagSearchCalculator(
    private val containsTermWeight: Double,
    private val startsWithTermWeight: Double,
) : SearchCalculator {
    override fun calculateSearchWeight(
        item: Searchable,
        searchTerm: String,
        currentWeight: Double,
    ): Double {
        return if (item is TagSearchable) {
            matchSearchWithTags(searchTerm, item.searchableTags(), currentWeight)
        } else {
            currentWeight
        }
    }

    private fun matchSearchWithTags(
        sanitisedSearchTerm: String,
        tags: List<String>,
        weight: Double,
    ): Double {
        // Tags are checked in list order and the first match returns, so an earlier contains match
        // wins over a later starts-with match. Checks are case-sensitive; e.g. tag "red" with term
        // "red apple" gets containsTermWeight.
        for (tag in tags) {
            return when {
                tag.startsWith(sanitisedSearchTerm) -> weight * startsWithTermWeight
                sanitisedSearchTerm.contains(tag) -> weight * containsTermWeight
                tag.contains(sanitisedSearchTerm) -> weight * containsTermWeight
                else -> continue
            }
        }
        return weight
    }
}

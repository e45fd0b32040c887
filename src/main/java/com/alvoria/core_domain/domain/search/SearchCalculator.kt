/*
 * Declares how an item's search weight is computed from a term and the weight so far.
 */
package com.alvoria.core_domain.domain.search

interface SearchCalculator {
    fun calculateSearchWeight(item: Searchable, searchTerm: String, currentWeight: Double): Double
}

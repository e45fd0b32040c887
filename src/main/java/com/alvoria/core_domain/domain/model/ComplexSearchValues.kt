/*
 * Serializable holder for five lists of split and processed search strings, where the no-argument
 * constructor gives an instance with every list empty.
 */
package com.alvoria.core_domain.domain.model

import kotlinx.serialization.Serializable

/**
 * split and processed search values
 */
@Serializable
data class ComplexSearchValues(
    val complexSearchValues: List<String>,
    val allSearchValues: List<String>,
    val stringTags: List<String>,
    val acronyms: List<String>,
    val strippedSearchValues: List<String>
) {
    constructor() : this(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
}

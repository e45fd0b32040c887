package com.alvoria.core_domain.domain.search

/**
 * Searchable is an interface indicating a class whose values may
 * be searched against using [DataSearcher]
 *
 * @property searchableValues
 * Gets the values representing a searchable object, e.g. for a GP that would be their names, practice, address, etc.
 * These values do not need additional pre-processing, like being stripped of accents/punctuation/double spaces
 *
 * @property searchableValuesWithSpecialCharactersRemoved
 * Gets an array of lowercase values representing a searchable object with special characters, e.g. accents, punctuation etc. removed
 *
 * @property complexSearchableValues
 * Gets an array of more complex lowercase values representing a searchable object, e.g. pre-split address and name result
 */
interface Searchable {
    fun searchableValues(): List<String>
    /**
     * This and complexSearchableValues must return lowercase values, as stated above;
     * searchableValues has no such rule.
     */
    fun searchableValuesWithSpecialCharactersRemoved(): List<String>
    fun complexSearchableValues(): List<String>
}

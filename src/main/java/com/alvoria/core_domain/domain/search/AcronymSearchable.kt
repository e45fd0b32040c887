/*
 * Extends Searchable with a list of acronym strings for each item.
 */
package com.alvoria.core_domain.domain.search

interface AcronymSearchable : Searchable {

    fun acronymSearchableValues(): List<String>

}

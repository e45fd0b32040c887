/*
 * Extends Searchable with a list of tag strings for each item.
 */
package com.alvoria.core_domain.domain.search

interface TagSearchable : Searchable {
    fun searchableTags(): List<String>
}

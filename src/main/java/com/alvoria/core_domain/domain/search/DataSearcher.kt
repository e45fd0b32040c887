/*
 * Declares a generic search over Searchable items that returns items of the same type.
 */
package com.alvoria.core_domain.domain.search

interface DataSearcher {

    fun <T : Searchable> search(data: List<T>, searchTerm: String): List<T>

}

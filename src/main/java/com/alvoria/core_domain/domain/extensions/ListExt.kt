/*
 * Adds newList as a single element of the outer list only when it has elements.
 */
package com.alvoria.core_domain.domain.extensions

fun <T> MutableList<List<T>>.addIfNotEmpty(newList: List<T>) {
    if (newList.isNotEmpty()) this.add(newList)
}

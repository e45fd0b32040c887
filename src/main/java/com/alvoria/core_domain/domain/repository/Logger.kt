/*
 * Declares two logging calls: one for error text and one for tagged developer messages.
 */
package com.alvoria.core_domain.domain.repository

interface Logger {

    fun exception(log: String)

    fun dev(tag: String, log: String)

}

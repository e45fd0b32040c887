/*
 * String key-value store with operator get and set, plus a bulk insert.
 */
package com.alvoria.core_domain.domain.preferences

interface Preferences {
    operator fun get(key: String?): String?

    operator fun set(
        key: String?,
        value: String?,
    )

    fun insert(values: Map<String?, String?>?)
}

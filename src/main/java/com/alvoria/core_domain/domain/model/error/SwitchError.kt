/*
 * One error entry whose untyped meta map SwitchException.alert scans for strings.
 */
package com.alvoria.core_domain.domain.model.error

data class SwitchError(
    val title: String,
    val code: String,
    val meta: Map<*, *>
)

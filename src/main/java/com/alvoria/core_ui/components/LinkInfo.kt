/*
 * Pairs a URL string with integer start and end positions.
 */
package com.alvoria.core_ui.components

internal data class LinkInfo(
    val url: String,
    val start: Int,
    val end: Int,
)

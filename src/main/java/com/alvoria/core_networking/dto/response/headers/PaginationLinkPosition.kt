/*
 * Maps exact rel attribute text, such as rel="prev", to a pagination link position.
 */
package com.alvoria.core_networking.dto.response.headers

enum class PaginationLinkPosition(
    val type: String,
) {
    FIRST("rel=\"first\""),
    LAST("rel=\"last\""),
    NEXT("rel=\"next\""),
    PREVIOUS("rel=\"prev\"");

    companion object {
        fun getByValue(value: String): PaginationLinkPosition? {
            // Text that doesn't match exactly, including extra spaces, gives null.
            return values().firstOrNull { it.type == value }
        }
    }
}

/*
 * Names the four Link rel values; getByValue matches text exactly, so spacing or quoting
 * differences return null.
 */
package com.alvoria.core_networking.dto.headers

enum class PaginationLinkPosition(
    val type: String,
) {
    FIRST("rel=\"first\""),
    LAST("rel=\"last\""),
    NEXT("rel=\"next\""),
    PREVIOUS("rel=\"prev\""),
    ;

    companion object {
        fun getByValue(value: String): PaginationLinkPosition? {
            return values().firstOrNull { it.type == value }
        }
    }
}

/*
 * Bundles three optional error forms; APIResponse.parseErrors reads rawContent from it.
 */
package com.alvoria.core_networking.dto.response.errors

data class APIResponseErrors(
    val rspError: RspError?,
    val errorString: String?,
    val rawContent: String?
)

package com.alvoria.core_networking.dto.response.alvoria.conversation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key alvoRiaId maps to the property alvoriaId.
 */
@JsonClass(generateAdapter = true)
data class RspUserGroupsUser(

    @Json(name = "alvoRiaId")
    val alvoriaId: String?,

    @Json(name = "email")
    val email: String?,

    @Json(name = "name")
    val name: String?
)

/*
 * Request body that carries a ReqNumberLock under the non-null "number" JSON key.
 */
package com.alvoria.core_networking.dto.request.directory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqLockNumber(@Json(name = "number") val number: ReqNumberLock) {}

/*
 * Holds an Int type and a String value, serialized under the capitalized JSON keys Type and Value.
 */
package com.alvoria.core_networking.dto.request.alvoria.clinician_messaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqPatientExternalId(@Json(name = "Type") val type: Int, @Json(name = "Value") val value: String)

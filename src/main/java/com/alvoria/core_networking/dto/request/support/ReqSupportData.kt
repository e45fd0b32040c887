/*
 * Request body for a support message, carrying app, device, contact and message details. Every
 * property is non-null. The build number and platform version are integers and the rest are
 * strings, and each property is annotated with a snake_case JSON name built from the same words.
 */
package com.alvoria.core_networking.dto.request.support

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqSupportData(
    @field:Json(name = "app_build_number") val appBuildNumber: Int,
    @field:Json(name = "app_version") val appVersion: String,
    @field:Json(name = "contact_number") val contactNumber: String,
    @field:Json(name = "device_model") val deviceModel: String,
    @field:Json(name = "email") val email: String,
    @field:Json(name = "hospital_name") val hospitalName: String,
    @field:Json(name = "message") val message: String,
    @field:Json(name = "name") val name: String,
    @field:Json(name = "platform") val platform: String,
    @field:Json(name = "platform_version") val platformVersion: Int,
    @field:Json(name = "role") val role: String,
    @field:Json(name = "subject") val subject: String
)

/*
 * Payload carried inside a hospital share link; the one-letter serialized keys keep the encoded
 * link short.
 */
package com.alvoria.sharing_data.dynamic_links.model

import com.google.gson.annotations.SerializedName

data class HospitalDynamicLink(
    @field:SerializedName("c") val countryId: String,
    @field:SerializedName("w") val hospitalId: Long,
    @field:SerializedName("n") val hospitalName: String,
    @field:SerializedName("g") val uuid: String?,
)

/*
 * Holds one GP contact record that can travel either as an Android Parcelable or as kotlinx JSON,
 * so the same value works in bundles and in text.
 */
package com.alvoria.gp_domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class GPContact(
    val id: Long,
    val name: String,
    val privateNumber: String,
    val publicNumber: String,
    val longitude: Double?,
    val latitude: Double?,
    val odsCode: String,
    val email: String,
    val website: String,
    val address: List<GPAddressLine>,
) : Parcelable {
    /**
     * Builds a placeholder with id -1, empty strings, null coordinates and an empty address list.
     */
    constructor() : this(
        id = -1,
        name = "",
        privateNumber = "",
        publicNumber = "",
        longitude = null,
        latitude = null,
        odsCode = "",
        email = "",
        website = "",
        address = listOf(),
    )
}

/*
 * A speciality id and name, serialisable with kotlinx and parcelable for Android bundles.
 */
package com.alvoria.alvoria_user_domain.model.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Speciality(
    val id: Long,
    val name: String
) : Parcelable

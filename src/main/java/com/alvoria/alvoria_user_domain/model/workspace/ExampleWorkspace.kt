/*
 * Holds a workspace template's name, recommended flag and specialities, which can be
 * JSON-serialized and parcelled.
 */
package com.alvoria.alvoria_user_domain.model.workspace

import android.os.Parcelable
import com.alvoria.alvoria_user_domain.model.user.Speciality
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ExampleWorkspace(
    val name: String,
    val isRecommended: Boolean,
    val specialities: List<Speciality>
) : Parcelable {
    /**
     * The no-arg constructor gives an empty name, not recommended, with no specialities.
     */
    constructor() : this("", false, emptyList())
}

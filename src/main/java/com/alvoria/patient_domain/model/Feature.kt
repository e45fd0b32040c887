/*
 * Named on/off flag that can be parcelled and serialized to JSON; Patient holds a list of these.
 */
package com.alvoria.patient_domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Feature(val name: String, val enabled: Boolean): Parcelable

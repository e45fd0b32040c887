/*
 * An organisation's national code and name, made both JSON-serializable and parcelable so it can
 * travel in navigation routes and bundles.
 */
package com.alvoria.alvoria_onboarding_presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class SelectedOrganisation(
    val nationalCode: String,
    val name: String,
) : Parcelable

/*
 * Models a patient record that can be parcelled and serialized to JSON, with helpers that derive a
 * title, a practice label and a messaging flag from its fields. PatientNavType lets navigation
 * carry a Patient in two forms: in a Bundle as a Parcelable, and in a route string as URL-encoded
 * JSON written by serializeAsValue and read back by parseValue.
 */
package com.alvoria.patient_domain.model

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavType
import com.alvoria.core_domain.domain.extensions.orFalse
import com.alvoria.core_domain.domain.model.DateOfBirth
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.patient_domain.R
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
@Parcelize
data class Patient(
    val token: String,
    val displayName: String,
    val firstName: String,
    val lastName: String,
    val prefix: String,
    val gender: String,
    val nhsNumber: String,
    val dateOfBirth: DateOfBirth?,
    val ageDisplay: String,
    val deceased: Boolean,
    val ageYear: Int,
    val mobileNumber: String,
    val practiceCode: String,
    val practiceName: String,
    val practicePhoneNumber: String,
    val practiceAddress: String,
    val features: List<Feature>,
) : Parcelable {

    /**
     * No-argument instance with blank strings, a null dateOfBirth, zero age and no features, so
     * getTitleName returns an empty string.
     */
    constructor() : this(
        token = "",
        displayName = "",
        firstName = "",
        lastName = "",
        prefix = "",
        gender = "",
        nhsNumber = "",
        dateOfBirth = null,
        ageDisplay = "",
        deceased = false,
        ageYear = 0,
        mobileNumber = "",
        practiceCode = "",
        practiceName = "",
        practicePhoneNumber = "",
        practiceAddress = "",
        features = emptyList(),
    )

    /**
     * Uses displayName when it is not blank; otherwise builds the name from the non-blank parts,
     * so lastName Smith, firstName Jo and prefix Mr give "SMITH, Jo (Mr)", while firstName Jo
     * alone gives "Jo".
     */
    fun getTitleName(): String {
        if (displayName.isNotBlank()) {
            return displayName
        }

        var name = ""
        if (lastName.isNotBlank()) {
            name += lastName.uppercase()
        }
        if (firstName.isNotBlank()) {
            name += if (name.isNotBlank()) {
                ", $firstName"
            } else {
                firstName
            }
        }
        // The prefix is appended even when nothing comes before it, so prefix Mr alone gives "
        // (Mr)" with a leading space.
        if (prefix.isNotBlank()) {
            name += " ($prefix)"
        }
        return name
    }

    /**
     * Uses the practice name first, then the practiceCode formatted through the
     * practice_with_ods_code string resource, and an empty string when both are blank.
     */
    fun getGpName(): UIText {
        return if (practiceName.isNotBlank()) {
            UIText.DynamicString(practiceName)
        } else if (practiceCode.isNotBlank()) {
            UIText.FormatString(R.string.practice_with_ods_code, UIText.DynamicString(practiceCode))
        } else {
            UIText.DynamicString("")
        }
    }

    fun canMessagePractice(): Boolean {
        // Both sides are lowercased, so the name matches regardless of case; only the first
        // matching entry counts, and no match leaves null for orFalse.
        return features.firstOrNull { feature ->
            feature.name.lowercase() == "CaregiverInitiated".lowercase()
        }
            ?.enabled
            .orFalse()
    }
}

// Carries a Patient through navigation arguments as URL-encoded JSON
val PatientNavType = object : NavType<Patient>(
    isNullableAllowed = false
) {
    // Android 13 (TIRAMISU) and later use the class-typed getParcelable; earlier versions fall
    // back to the deprecated untyped call.
    override fun get(bundle: Bundle, key: String): Patient? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            bundle.getParcelable(key, Patient::class.java)
        else
            @Suppress("DEPRECATION") bundle.getParcelable(key)
    }

    override fun put(bundle: Bundle, key: String, value: Patient) {
        bundle.putParcelable(key, value)
    }

    // Reverses serializeAsValue: navigation has already URL-decoded the route argument, so only
    // parse the JSON.
    override fun parseValue(value: String): Patient {
        return Json.decodeFromString(Patient.serializer(), value)
    }

    // Uri.encode keeps characters in the JSON, such as slashes or question marks, from breaking
    // the navigation route.
    override fun serializeAsValue(value: Patient): String {
        return Uri.encode(Json.encodeToString(Patient.serializer(), value));
    }

    override val name: String
        get() = "Patient"
}

package com.alvoria.patient_domain.model

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import java.net.URLDecoder
import java.net.URLEncoder
import kotlinx.serialization.json.Json

// Carries a Patient through navigation arguments as URL-encoded JSON
val PatientNavType = object : NavType<Patient>(
    isNullableAllowed = false
) {
    override fun get(bundle: Bundle, key: String): Patient? {
        // API 33 added the typed getParcelable; older releases need the deprecated untyped
        // overload.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            bundle.getParcelable(key, Patient::class.java)
        else
            @Suppress("DEPRECATION") bundle.getParcelable(key)
    }

    override fun put(bundle: Bundle, key: String, value: Patient) {
        bundle.putParcelable(key, value)
    }

    // Reverses serializeAsValue: URL-decode first, then parse the JSON.
    override fun parseValue(value: String): Patient {
        return Json.decodeFromString(Patient.serializer(), URLDecoder.decode(value, "utf-8"))
    }

    override fun serializeAsValue(value: Patient): String {
        // URL-encoding keeps JSON characters such as '/' or '?' from breaking the route string.
        return URLEncoder.encode(Json.encodeToString(Patient.serializer(), value), "utf-8");
    }

    override val name: String
        get() = "Patient"
}

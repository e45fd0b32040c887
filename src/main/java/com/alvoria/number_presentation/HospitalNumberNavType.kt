/*
 * Lets a HospitalNumber travel as a navigation argument in JSON form: route values are URI-encoded
 * JSON, Bundles hold the raw JSON string, and each write path is matched by a read path.
 */
package com.alvoria.number_presentation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.alvoria.number_domain.model.HospitalNumber
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

val HospitalNumberNavType = object : NavType<HospitalNumber>(isNullableAllowed = false) {
    // The nullable serializer makes a stored JSON null give null, and a missing key skips
    // decoding, so neither case crashes.
    override fun get(bundle: Bundle, key: String): HospitalNumber? {
        return bundle.getString(key)?.let { Json.decodeFromString(HospitalNumber.serializer().nullable, it) }
    }

    override fun parseValue(value: String): HospitalNumber {
        // Navigation has already URI-decoded the route value, so it is parsed as it is. This must
        // stay paired with serializeAsValue.
        return Json.decodeFromString(HospitalNumber.serializer(), value)
    }

    override fun serializeAsValue(value: HospitalNumber): String {
        return Uri.encode(Json.encodeToString(HospitalNumber.serializer(), value))
    }

    override fun put(bundle: Bundle, key: String, value: HospitalNumber) {
        bundle.putString(key, Json.encodeToString(HospitalNumber.serializer(), value))
    }
}

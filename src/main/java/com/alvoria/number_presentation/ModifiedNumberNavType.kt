/*
 * Lets a ModifiedNumber travel as a navigation argument in JSON form: route values are URI-encoded
 * JSON, Bundles hold the raw JSON string, and each write path is matched by a read path.
 */
package com.alvoria.number_presentation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.alvoria.number_domain.model.ModifiedNumber
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

val ModifiedNumberNavType = object : NavType<ModifiedNumber>(isNullableAllowed = false) {
    override fun get(bundle: Bundle, key: String): ModifiedNumber? {
        // The nullable serializer makes a stored JSON null give null, and a missing key skips
        // decoding, so neither case crashes.
        return bundle.getString(key)?.let { Json.decodeFromString(ModifiedNumber.serializer().nullable, it) }
    }

    override fun parseValue(value: String): ModifiedNumber {
        // Navigation has already URI-decoded the route value, so it is parsed as it is. This must
        // stay paired with serializeAsValue.
        return Json.decodeFromString(ModifiedNumber.serializer(), value)
    }

    override fun serializeAsValue(value: ModifiedNumber): String {
        return Uri.encode(Json.encodeToString(ModifiedNumber.serializer(), value))
    }

    override fun put(bundle: Bundle, key: String, value: ModifiedNumber) {
        bundle.putString(key, Json.encodeToString(ModifiedNumber.serializer(), value))
    }
}

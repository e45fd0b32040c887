/*
 * Carries an Email as a navigation argument by converting it to JSON with kotlinx.serialization.
 * Bundles hold the raw JSON string, while routes carry the URI-encoded form produced by
 * serializeAsValue.
 */
package com.alvoria.email_presentation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.alvoria.email_domain.model.Email
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

val EmailNavType = object : NavType<Email>(isNullableAllowed = false) {
    override fun get(bundle: Bundle, key: String): Email? {
        // A missing key gives null; a present string is decoded from JSON.
        return bundle.getString(key)?.let { emailString ->
            Json.decodeFromString<Email?>(emailString)
        }
    }

    override fun parseValue(value: String): Email {
        // serializeAsValue URI-encodes the JSON, and navigation has already decoded it.
        return Json.decodeFromString<Email>(value)
    }

    override fun put(bundle: Bundle, key: String, value: Email) {
        bundle.putString(key, Json.encodeToString(value))
    }

    override fun serializeAsValue(value: Email): String {
        // Escaping keeps the JSON's braces, quotes and slashes from breaking the route string.
        return Uri.encode(Json.encodeToString(value))
    }
}

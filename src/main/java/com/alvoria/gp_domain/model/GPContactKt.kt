/*
 * Lets navigation routes carry a GPContact: bundles store it as a Parcelable, while route strings
 * hold it as URL-encoded JSON.
 */
@file:JvmName("GPContactKt")

package com.alvoria.gp_domain.model

import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

val GPContactNavType = object : NavType<GPContact>(isNullableAllowed = false) {
    override val name: String = "GPContact"

    // Android 13 (TIRAMISU) and later use the type-checked getParcelable, and older versions use
    // the deprecated untyped call, hence the suppression.
    @Suppress("DEPRECATION")
    override fun get(bundle: Bundle, key: String) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        bundle.getParcelable(key, GPContact::class.java)
    } else {
        bundle.getParcelable<GPContact>(key)
    }

    override fun put(bundle: Bundle, key: String, value: GPContact) {
        bundle.putParcelable(key, value)
    }

    // Reverses serializeAsValue: navigation has already URL-decoded the route argument, so only parse the JSON.
    override fun parseValue(value: String): GPContact = Json.decodeFromString(value)

    // URL-encoding keeps JSON characters such as slashes or braces from breaking the route string.
    override fun serializeAsValue(value: GPContact): String = Uri.encode(Json.encodeToString(value))
}

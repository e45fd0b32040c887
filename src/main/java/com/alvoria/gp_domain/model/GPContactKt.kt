@file:JvmName("GPContactKt")

package com.alvoria.gp_domain.model

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import java.net.URLDecoder
import java.net.URLEncoder
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

val GPContactNavType = object : NavType<GPContact>(isNullableAllowed = false) {
    override val name: String = "GPContact"

    // The typed getParcelable overload exists only from API 33; older versions need the deprecated
    // untyped call.
    @Suppress("DEPRECATION")
    override fun get(bundle: Bundle, key: String) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        bundle.getParcelable(key, GPContact::class.java)
    } else {
        bundle.getParcelable<GPContact>(key)
    }

    override fun put(bundle: Bundle, key: String, value: GPContact) {
        bundle.putParcelable(key, value)
    }

    // Reverses serializeAsValue: URL-decode the route argument first, then parse the JSON.
    override fun parseValue(value: String): GPContact = Json.decodeFromString(URLDecoder.decode(value, "utf-8"))

    // URL-encoding keeps JSON characters intact inside the route string.
    override fun serializeAsValue(value: GPContact): String = URLEncoder.encode(Json.encodeToString(value), "utf-8")
}

package com.alvoria.alvoria_onboarding_presentation.model

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import java.net.URLDecoder
import java.net.URLEncoder
import kotlinx.serialization.json.Json

val SelectedOrganisationNavType = object : NavType<SelectedOrganisation>(
    isNullableAllowed = false
) {
    override val name: String = "GPContact"

    override fun get(bundle: Bundle, key: String): SelectedOrganisation? {
        // API 33 added the typed getParcelable; older versions only have the deprecated untyped
        // call.
        return if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(key, SelectedOrganisation::class.java)
        } else {
            @Suppress("DEPRECATION")
            return bundle.getParcelable(key)
        }
    }

    // Reverses serializeAsValue: URL-decode first, then parse the JSON.
    override fun parseValue(value: String): SelectedOrganisation {
        return Json.decodeFromString(
            SelectedOrganisation.serializer(),
            URLDecoder.decode(value, "utf-8")
        )
    }

    override fun put(bundle: Bundle, key: String, value: SelectedOrganisation) {
        bundle.putParcelable(key, value)
    }

    override fun serializeAsValue(value: SelectedOrganisation): String {
        val encoded = Json.encodeToString(SelectedOrganisation.serializer(), value)
        // JSON holds characters such as quotes, braces and slashes that would break a route, so it
        // is URL-encoded. A space becomes '+', which URLDecoder turns back into a space.
        return URLEncoder.encode(encoded, "utf-8")
    }
}

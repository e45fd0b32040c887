package com.alvoria.alvoria_onboarding_presentation.model

import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.json.Json

val SelectedOrganisationNavType = object : NavType<SelectedOrganisation>(
    isNullableAllowed = false
) {
    override val name: String = "GPContact"

    override fun get(bundle: Bundle, key: String): SelectedOrganisation? {
        // API 33 added the typed getParcelable; older versions only have the deprecated untyped
        // call.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, SelectedOrganisation::class.java)
        } else {
            @Suppress("DEPRECATION")
            return bundle.getParcelable(key)
        }
    }

    // Reverses serializeAsValue: navigation has already URL-decoded the route argument, so only
    // parse the JSON.
    override fun parseValue(value: String): SelectedOrganisation {
        return Json.decodeFromString(
            SelectedOrganisation.serializer(),
            value
        )
    }

    override fun put(bundle: Bundle, key: String, value: SelectedOrganisation) {
        bundle.putParcelable(key, value)
    }

    override fun serializeAsValue(value: SelectedOrganisation): String {
        val encoded = Json.encodeToString(SelectedOrganisation.serializer(), value)
        // JSON holds characters such as quotes, braces and slashes that would break a route, so it
        // is URL-encoded. A space becomes "%20", which navigation turns back into a space.
        return Uri.encode(encoded)
    }
}

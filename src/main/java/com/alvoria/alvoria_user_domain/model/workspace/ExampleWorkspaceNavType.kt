/*
 * Lets navigation pass an ExampleWorkspace as a non-null argument, stored in a Bundle as a
 * Parcelable and put into routes as URL-encoded JSON.
 */
@file:JvmName("ExampleWorkspaceKt")

package com.alvoria.alvoria_user_domain.model.workspace

import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.json.Json

/**
 * Passing false marks the argument as not nullable.
 */
val exampleWorkspaceNavType: NavType<ExampleWorkspace> = object : NavType<ExampleWorkspace>(false) {

    override val name: String = "ExampleWorkspace"

    override fun get(bundle: Bundle, key: String): ExampleWorkspace? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, ExampleWorkspace::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(key)
        }

    override fun put(bundle: Bundle, key: String, value: ExampleWorkspace) {
        bundle.putParcelable(key, value)
    }

    // Decoding must exactly mirror serializeAsValue: navigation has already URL-decoded the
    // route argument, so only parse the JSON.
    override fun parseValue(value: String): ExampleWorkspace =
        Json.decodeFromString(ExampleWorkspace.serializer(), value)

    // URL-encoding keeps JSON braces, quotes and spaces intact inside the route string.
    override fun serializeAsValue(value: ExampleWorkspace): String =
        Uri.encode(Json.encodeToString(ExampleWorkspace.serializer(), value))
}

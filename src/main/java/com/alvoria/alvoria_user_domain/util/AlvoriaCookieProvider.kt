/*
 * Picks the first authentication cookie, as name=value, from raw cookie strings.
 */
package com.alvoria.alvoria_user_domain.util

object AlvoriaCookieProvider {

    private val cookieNames = listOf(
        ".AspNetCore.Identity.MobileApp=",
        ".AspNetCore.Identity.Application=",
        ".AspNetCore.Identity.WebPortal="
    )

    fun authCookie(values: List<String>): String? {
        return try {
            // Names are tried in list order; a cookie whose value is empty, as in "name=;", is
            // skipped.
            cookieNames.firstNotNullOfOrNull { name ->
                values.find { it.startsWith(name) && !it.startsWith("$name;") }
                    ?.split(";")?.first()
            }
        } catch (ignored: Exception) {
            null
        }
    }
}

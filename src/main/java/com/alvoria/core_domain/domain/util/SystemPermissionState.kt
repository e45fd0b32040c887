/*
 * Three-way outcome of checking one runtime permission for the app.
 */
package com.alvoria.core_domain.domain.util

enum class SystemPermissionState {
    GRANTED,
    DENIED,
    NOT_ASKED
}

/*
 * Lists the three access states: enabled, disabled or coming soon.
 */
package com.alvoria.alvoria_user_domain.model.workspace

enum class AmbientScribeAccessState {
    ENABLED,

    DISABLED,

    COMING_SOON
}

/*
 * Lists the ways a user can sign in, each with a fixed event key.
 */
package com.alvoria.alvoria_user_domain.model.auth

enum class AlvoriaAuthMethod {
    PASSWORD,
    NHS,
    UHL,
    ;

    val eventKey: String
        get() =
            when (this) {
                PASSWORD -> "password"
                NHS -> "sso"
                UHL -> "uhl-sso"
            }
}

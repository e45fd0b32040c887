/*
 * Groups a user id, a code and a product number as one value.
 */
package com.alvoria.alvoria_user_domain.model.user

data class AlvoriaVerifyEmailData(
    val userId: String,
    val code: String,
    val product: Int
)

/*
 * Holds the names and email used to pre-fill the web form, empty by default.
 */
package com.alvoria.alvoria_web_presentation.scribe.register_interest

data class ScribeFormState(
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
)

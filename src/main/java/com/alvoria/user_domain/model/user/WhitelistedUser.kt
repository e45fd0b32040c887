/*
 * Describes a hospital-listed user with an admin flag, contact details and name fields, and
 * formats the name surname-first.
 */
package com.alvoria.user_domain.model.user

data class WhitelistedUser(
    val id: Long,
    val hospitalId: Long,
    var canAdmin: Boolean,
    val email: String,
    val fullName: String,
    val firstName: String?,
    val lastName: String?,
    val role: String,
    val grade: String?
) {
    /**
     * Splits fullName at its first space: "Mary Ann Lee" gives "Ann Lee, Mary", and "Jane " gives
     * "Jane". With no space it uses the separate lastName and firstName properties instead.
     */
    fun getReversedFullName(): String {
        return if (fullName.contains(' ')) {
            val firstName = fullName.substring(0, fullName.indexOf(' '))
            val lastName = fullName.substring(fullName.indexOf(' ') + 1)
            if (lastName.isBlank()) {
                firstName
            } else {
                "$lastName, $firstName"
            }
        } else {
            "$lastName, $firstName"
        }
    }
}

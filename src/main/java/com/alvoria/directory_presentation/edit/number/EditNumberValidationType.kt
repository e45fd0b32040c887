/*
 * Checks that a save passes through before the number is stored.
 */
package com.alvoria.directory_presentation.edit.number

enum class EditNumberValidationType {
    EMPTY,
    PERSONAL_NUMBER,
    DUPLICATE,
}

package com.alvoria.directory_presentation.edit.number

/**
 * Names the save check behind the current validation prompt.
 */
internal enum class EditNumberValidationType {
    EMPTY,
    PERSONAL_NUMBER,
    DUPLICATE,
}

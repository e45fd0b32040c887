/*
 * Tells which check raised a validation prompt: empty fields or a duplicate entry.
 */
package com.alvoria.directory_presentation.edit.email

enum class EditEmailValidationType { EMPTY, DUPLICATE }

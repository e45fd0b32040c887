/*
 * Possible states shown for each password requirement row: none, pass or failed.
 */
package com.alvoria.password_validation_domain.model

enum class PasswordRequirementState { NONE, PASS, FAILED }

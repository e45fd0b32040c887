/*
 * Pairs a role key with its role text; equality compares both.
 */
package com.alvoria.config_domain.model

data class UserRole(val key: String, val role: String)

/*
 * Pairs a grade key with its grade text; equality compares both.
 */
package com.alvoria.config_domain.model

data class UserGrade(val key: String, val grade: String)

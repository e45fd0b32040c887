/*
 * Pairs an element-check string with the string to insert.
 */
package com.alvoria.core_domain.domain.model

data class EmailInsertJavascriptItem(val elementCheck: String, val insert: String)

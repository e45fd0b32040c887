/*
 * Maps an entered string to a list of completion strings.
 */
package com.alvoria.core_ui.components.form

interface AutoCompleteAdapter {
    fun autoCompleteList(value: String): List<String>
}

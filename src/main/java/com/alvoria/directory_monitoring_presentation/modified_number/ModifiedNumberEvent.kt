/*
 * User actions on the modified-number screen: dismiss the alert, open the option sheet, or pick an
 * option by its integer value.
 */
package com.alvoria.directory_monitoring_presentation.modified_number

sealed class ModifiedNumberEvent {
    data object OnDismissAlert : ModifiedNumberEvent()
    data object OnDisplayOptions : ModifiedNumberEvent()
    data class OnOptionSelected(val option: Int) : ModifiedNumberEvent()
}

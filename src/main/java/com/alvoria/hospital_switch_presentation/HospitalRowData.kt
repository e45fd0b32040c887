/*
 * Display data for one hospital row; isLocked is false unless given.
 */
package com.alvoria.hospital_switch_presentation

import com.alvoria.core_domain.domain.navigation.UIText

data class HospitalRowData(
    val id: Long,
    val name: String,
    val subtitle: UIText,
    val isLocked: Boolean = false
)

/*
 * Holds the debug screen's state: a loading flag, user info as label-value pairs, push token, last
 * push value and an optional alert.
 */
package com.alvoria.home_presentation.debug

import com.alvoria.core_domain.domain.model.error.AlertData

data class DebugState(
    val isLoading: Boolean = false,
    val userInfo: List<Pair<String, String>> = emptyList(),
    val pushToken: String = "",
    val lastPushValue: String = "",
    val alertData: AlertData? = null,
)

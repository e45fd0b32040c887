package com.alvoria.alvoria.screens.terms

/**
 * The terms page the web view loads.
 */
data class TermsAndConditionsState(
    val url: String
)

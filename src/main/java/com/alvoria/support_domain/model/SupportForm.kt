/*
 * Holds a user's support message with their contact details and app and device information;
 * toRequest copies these fields into the outgoing ticket.
 */
package com.alvoria.support_domain.model

data class SupportForm(
    val appBuildNumber: Int,
    val appVersion: String,
    val deviceModel: String,
    val email: String,
    val hospitalName: String,
    val message: String,
    val name: String,
    val platform: String,
    val platformVersion: Int,
    val role: String,
    val subject: String,
)

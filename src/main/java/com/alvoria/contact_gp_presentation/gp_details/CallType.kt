/*
 * Lists the call choices that OnCallSelected carries as its type.
 */
package com.alvoria.contact_gp_presentation.gp_details

enum class CallType {
    PRIVATE,
    PUBLIC,
    BOTH
}

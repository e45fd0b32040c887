/*
 * One dashboard row: reversed full name, admin flag and role text.
 */
package com.alvoria.admin_presentation.dashbaord.non_admin

data class NonAdminUserItem(
    val name: String,
    val isAdmin: Boolean,
    val detail: String
)

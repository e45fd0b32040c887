/*
 * Holds dashboard access and the current hospital's name, which is empty when there is no
 * hospital.
 */
package com.alvoria.admin_presentation.dashbaord.container

data class AdminContainerState(val isAdmin: Boolean, val hospitalName: String)

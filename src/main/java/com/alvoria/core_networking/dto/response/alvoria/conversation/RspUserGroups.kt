/*
 * Holds a user-groups response for Moshi, whose @JsonClass annotation asks for a generated
 * adapter: an organisation id, a current user, an approval status integer and lists of active
 * users and groups, all nullable.
 */
package com.alvoria.core_networking.dto.response.alvoria.conversation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspUserGroups(

    @Json(name = "organisationId")
    val organisationId: Long?,

    @Json(name = "currentUser")
    val currentUser: RspUserGroupsUser?,

    @Json(name = "currentOrganisationUserApprovalStatus")
    val currentOrganisationUserApprovalStatus: Int?,

    @Json(name = "activeUsers")
    val activeUsers: List<RspUserGroupsUser?>?,

    @Json(name = "activeUserGroups")
    val activeUserGroups: List<RspUserGroup?>?
)

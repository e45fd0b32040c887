package com.alvoria.core_networking.dto.response.user

import com.alvoria.core_networking.dto.response.hospital.RspHospital
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Response object for users
 *
 * @property id The user's internal ID
 * @property email The user's login (work) email address
 * @property hospitalId The user's primary workplace internal ID
 * @property rank The staff member's job rank
 * @property role The staff member's job role
 * @property firstName The staff member's first name
 * @property lastName The staff member's last name
 * @property fullName The staff member's full name
 * @property createdAt The datetime the user account was created
 * @property confirmedAt The datetime that the user's work email was confirmed, if applicable
 * @property deleted Has the staff member deleted their account
 * @property jobTitle The staff member's self entered free text job title
 * @property hospital The staff member's current workplace
 * @property mixpanelId The staff member's MixPanel ID
 * @property favouritedHospitals The list of other workplaces this staff member is able to see
 * @property newsletterAccepted Whether or not the user has opted into recieving news emails
 * @property primaryOrganisationId The UUID of the primary hospital
 * @property dcc Whether the user is an auto replier
 * @property grade user grade
 * @property mobileCountryCode Mobile country code
 * @property pecrAccepted Whether the user accepted pecr compliance or not
 * @property alvoriaId Uuid of the alvoRia user
 */
@JsonClass(generateAdapter = true)
data class RspUser(
    @Json(name = "id") val id: Long,
    @Json(name = "email") var email: String?,
    @Json(name = "hospital_id") val hospitalId: Long?,
    @Json(name = "rank") val rank: String?,
    @Json(name = "role") val role: String?,
    @Json(name = "first_name") val firstName: String?,
    @Json(name = "last_name") val lastName: String?,
    @Json(name = "full_name") val fullName: String?,
    @Json(name = "created_at") val createdAt: Date?,
    @Json(name = "confirmed_at") var confirmedAt: Date?,
    @Json(name = "deleted") val deleted: Boolean,
    @Json(name = "job_title") val jobTitle: String?,
    @Json(name = "hospital") var hospital: RspHospital?,
    @Json(name = "mixpanel_id") val mixpanelId: String?,
    @Json(name = "favourited_hospitals") var favouritedHospitals: List<RspHospital>?,
    @Json(name = "newsletter_accepted") var newsletterAccepted: Boolean?,
    @Json(name = "primary_organisation_id") var primaryOrganisationId: String?,
    @Json(name = "dcc") var dcc: Boolean?,
    @Json(name = "grade") var grade: String?,
    @Json(name = "mobile_phone_number_country_code") val mobileCountryCode: String?,
    @Json(name = "pecr_accepted") val pecrAccepted: Boolean?,
    @Json(name = "alvoria_id") val alvoriaId: String?,
)

/*
 * Converts between JSON objects and RspAlvoriaUser with Moshi. The constructor fetches one
 * delegate adapter per value type from the passed Moshi. fromJson walks the object's keys, matches
 * each against options, hands the value to the matching delegate and keeps the result in a local
 * until the object ends. toJson writes the same fourteen keys in a fixed order through the same
 * delegates, so the JSON names in options and the literals in toJson must be changed together.
 */
package com.alvoria.core_networking.dto.response.alvoria.user

import com.alvoria.core_networking.dto.response.alvoria.onboarding.RspAlvoriaUserOnboarding
import com.alvoria.core_networking.dto.response.alvoria.organisation.RspAlvoriaIntercom
import com.alvoria.core_networking.dto.response.alvoria.organisation.RspAlvoriaUserOrganisation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

/**
 * Every RspAlvoriaUser field is nullable, so nothing is rejected here. A missing key, an explicit
 * null or an empty object all give a user with those fields left null.
 */
internal class RspAlvoriaUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<com.alvoria.core_networking.dto.response.alvoria.user.RspAlvoriaUser>() {

    /**
     * selectName returns an index into this list, and the when branches in fromJson must follow
     * the same order, so inserting a name shifts every later index. Three JSON names differ from
     * the properties they fill: "alvoRiaUserId" fills alvoriaUserId, "userSelectedHealthcareRole"
     * fills roleKey and "userSelectedHealthcareRoleOtherDetail" fills roleOtherDetails.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("organisations",
            "intercom",
            "isSecureEmail",
            "onboarding",
            "isLoggedIn",
            "is2FAed",
            "alvoRiaUserId",
            "analyticsUserIdentifier",
            "email",
            "fullName",
            "lastActiveWorkspaceId",
            "userSelectedHealthcareRole",
            "userSelectedHealthcareRoleOtherDetail",
            "createdAt")

    /**
     * Types.newParameterizedType keeps the element type, which a plain List::class.java would lose
     * to erasure. Each element is then read by the adapter Moshi resolves for
     * RspAlvoriaUserOrganisation.
     */
    private val organisationsAdapter: JsonAdapter<List<RspAlvoriaUserOrganisation>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RspAlvoriaUserOrganisation::class.java), emptySet(),
            "organisations")

    private val intercomAdapter: JsonAdapter<RspAlvoriaIntercom?> = moshi.adapter(RspAlvoriaIntercom::class.java, emptySet(),
            "intercom")

    /**
     * One adapter serves isSecureEmail, isLoggedIn and is2FAed, and the "isSecureEmail" label
     * names only the first of them. javaObjectType requests java.lang.Boolean rather than the
     * primitive, which matches the nullable Boolean? type.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSecureEmail")

    private val onboardingAdapter: JsonAdapter<RspAlvoriaUserOnboarding?> = moshi.adapter(RspAlvoriaUserOnboarding::class.java,
            emptySet(), "onboarding")

    /**
     * Shared by all six string properties: alvoriaUserId, analyticsUserIdentifier, email,
     * fullName, roleKey and roleOtherDetails.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "alvoriaUserId")

    /**
     * Uses the boxed Long, so the property can stay null.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "lastActiveWorkspaceId")

    /**
     * The Date adapter that the passed Moshi resolves decides how createdAt is parsed and
     * formatted; this class only delegates to it.
     */
    private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "createdAt")

    /**
     * The capacity is 35 = 21 for "GeneratedJsonAdapter(" + 13 for "RspAlvoriaUser" + 1 for ')'.
     */
    override fun toString(): String = buildString(35) {append("GeneratedJsonAdapter(").append("RspAlvoriaUser").append(')')}

    /**
     * Each local below stays null unless its key appears. A key that appears twice keeps the value
     * read last. A value of the wrong JSON type makes its delegate throw, which aborts the whole
     * read.
     */
    override fun fromJson(reader: JsonReader): com.alvoria.core_networking.dto.response.alvoria.user.RspAlvoriaUser? {
        var organisations: List<RspAlvoriaUserOrganisation>? = null
        var intercom: RspAlvoriaIntercom? = null
        var isSecureEmail: Boolean? = null
        var onboarding: RspAlvoriaUserOnboarding? = null
        var isLoggedIn: Boolean? = null
        var is2FAed: Boolean? = null
        var alvoriaUserId: String? = null
        var analyticsUserIdentifier: String? = null
        var email: String? = null
        var fullName: String? = null
        var lastActiveWorkspaceId: Long? = null
        var roleKey: String? = null
        var roleOtherDetails: String? = null
        var createdAt: Date? = null
        // Throws if the next token is not an object, so a top-level JSON null fails here instead
        // of returning null.
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: the key "alvoRiaUserId" gives 6 and lands in alvoriaUserId. "alvoriaUserId"
            // with a lower-case r matches nothing and gives -1, so its value is dropped.
            when (reader.selectName(options)) {
                 0 -> {
                     organisations = this.organisationsAdapter.fromJson(reader)
                }
                 1 -> {
                     intercom = this.intercomAdapter.fromJson(reader)
                }
                 2 -> {
                     isSecureEmail = this.booleanAdapter.fromJson(reader)
                }
                 3 -> {
                     onboarding = this.onboardingAdapter.fromJson(reader)
                }
                 4 -> {
                     isLoggedIn = this.booleanAdapter.fromJson(reader)
                }
                 5 -> {
                     is2FAed = this.booleanAdapter.fromJson(reader)
                }
                 6 -> {
                     alvoriaUserId = this.stringAdapter.fromJson(reader)
                }
                 7 -> {
                     analyticsUserIdentifier = this.stringAdapter.fromJson(reader)
                }
                 8 -> {
                     email = this.stringAdapter.fromJson(reader)
                }
                 9 -> {
                     fullName = this.stringAdapter.fromJson(reader)
                }
                 10 -> {
                     lastActiveWorkspaceId = this.longAdapter.fromJson(reader)
                }
                 11 -> {
                     roleKey = this.stringAdapter.fromJson(reader)
                }
                 12 -> {
                     roleOtherDetails = this.stringAdapter.fromJson(reader)
                }
                 13 -> {
                     createdAt = this.dateAdapter.fromJson(reader)
                }
                 -1 -> {
                    // On -1, selectName leaves the name unconsumed, so the name has to be skipped
                    // before the value. skipValue then skips the whole value, including nested
                    // objects and arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so a caller reading an enclosing array or object continues
        // at the next token.
        reader.endObject()
        return RspAlvoriaUser(
            organisations = organisations,
            intercom = intercom,
            isSecureEmail = isSecureEmail,
            onboarding = onboarding,
            isLoggedIn = isLoggedIn,
            is2FAed = is2FAed,
            alvoriaUserId = alvoriaUserId,
            analyticsUserIdentifier = analyticsUserIdentifier,
            email = email,
            fullName = fullName,
            lastActiveWorkspaceId = lastActiveWorkspaceId,
            roleKey = roleKey,
            roleOtherDetails = roleOtherDetails,
            createdAt = createdAt
        )
    }

    /**
     * Writes every key, even when its value is null. With the writer's serializeNulls left off,
     * JsonWriter drops a name whose value is null, so those keys are left out of the output.
     */
    override fun toJson(writer: JsonWriter, value_: com.alvoria.core_networking.dto.response.alvoria.user.RspAlvoriaUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("organisations")
        this.organisationsAdapter.toJson(writer, value_.organisations)
        writer.name("intercom")
        this.intercomAdapter.toJson(writer, value_.intercom)
        writer.name("isSecureEmail")
        this.booleanAdapter.toJson(writer, value_.isSecureEmail)
        writer.name("onboarding")
        this.onboardingAdapter.toJson(writer, value_.onboarding)
        writer.name("isLoggedIn")
        this.booleanAdapter.toJson(writer, value_.isLoggedIn)
        writer.name("is2FAed")
        this.booleanAdapter.toJson(writer, value_.is2FAed)
        // Written with the capital R so that fromJson can read the output back. The same holds for
        // the two healthcare role keys below.
        writer.name("alvoRiaUserId")
        this.stringAdapter.toJson(writer, value_.alvoriaUserId)
        writer.name("analyticsUserIdentifier")
        this.stringAdapter.toJson(writer, value_.analyticsUserIdentifier)
        writer.name("email")
        this.stringAdapter.toJson(writer, value_.email)
        writer.name("fullName")
        this.stringAdapter.toJson(writer, value_.fullName)
        writer.name("lastActiveWorkspaceId")
        this.longAdapter.toJson(writer, value_.lastActiveWorkspaceId)
        writer.name("userSelectedHealthcareRole")
        this.stringAdapter.toJson(writer, value_.roleKey)
        writer.name("userSelectedHealthcareRoleOtherDetail")
        this.stringAdapter.toJson(writer, value_.roleOtherDetails)
        writer.name("createdAt")
        this.dateAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }
}

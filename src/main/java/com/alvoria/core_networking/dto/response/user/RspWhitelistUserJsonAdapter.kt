/*
 * Converts a whitelist user record between JSON and RspWhitelistUser with Moshi's streaming reader
 * and writer, mapping snake_case keys to the class's properties. Delegate adapters are resolved
 * once per value type from the given Moshi instance, and both fromJson and toJson reuse them.
 * Nested whitelisted_domain and user objects go to the adapters Moshi supplies for their own
 * classes.
 */
package com.alvoria.core_networking.dto.response.user

import com.alvoria.core_networking.dto.response.access.RspHospitalUser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class RspWhitelistUserJsonAdapter(moshi: Moshi) : JsonAdapter<RspWhitelistUser>() {
    /**
     * The position of each key here is the index selectName returns, so the when branches in
     * fromJson must be renumbered if a key is added, removed or moved.
     */
    private val options = JsonReader.Options.of("id", "user_id", "hospital_id",
        "whitelisted_domain_id", "whitelisted_domain", "explicit_whitelist_by_admin",
        "can_admin", "created_at", "updated_at", "joined_at", "user")

    /**
     * One adapter serves all four Long fields; the field name passed in names only the first of
     * them.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
        "id")

    private val nullableRspWhitelistedDomainAdapter =
        moshi.adapter<RspWhitelistedDomain?>(RspWhitelistedDomain::class.java, emptySet(),
            "whitelistedDomain")

    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "explicitWhitelistByAdmin")

    private val nullableDateAdapter = moshi.adapter<Date?>(Date::class.java, emptySet(),
        "createdAt")

    private val nullableRspHospitalUserAdapter =
        moshi.adapter<RspHospitalUser?>(RspHospitalUser::class.java, emptySet(), "user")

    /**
     * Capacity 38 is the exact length of the result: 21 characters of prefix, 16 of class name and
     * one closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("RspWhitelistUser").append(')')
    }

    override fun fromJson(reader: JsonReader): RspWhitelistUser {
        // Absent keys and explicit JSON nulls both leave a property null.
        var id: Long? = null
        var userId: Long? = null
        var hospitalId: Long? = null
        var whitelistedDomainId: Long? = null
        var whitelistedDomain: RspWhitelistedDomain? = null
        var explicitWhitelistByAdmin: Boolean? = null
        var canAdmin: Boolean? = null
        var createdAt: Date? = null
        var updatedAt: Date? = null
        var joinedAt: Date? = null
        var user: RspHospitalUser? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 for a
            // key not listed; a key seen twice overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> userId = nullableLongAdapter.fromJson(reader)
                2 -> hospitalId = nullableLongAdapter.fromJson(reader)
                3 -> whitelistedDomainId = nullableLongAdapter.fromJson(reader)
                4 -> whitelistedDomain = nullableRspWhitelistedDomainAdapter.fromJson(reader)
                5 -> explicitWhitelistByAdmin = nullableBooleanAdapter.fromJson(reader)
                6 -> canAdmin = nullableBooleanAdapter.fromJson(reader)
                7 -> createdAt = nullableDateAdapter.fromJson(reader)
                8 -> updatedAt = nullableDateAdapter.fromJson(reader)
                9 -> joinedAt = nullableDateAdapter.fromJson(reader)
                10 -> user = nullableRspHospitalUserAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped with their whole value, including nested objects or
                    // arrays, so extra fields in the input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RspWhitelistUser(
            id = id,
            userId = userId,
            hospitalId = hospitalId,
            whitelistedDomainId = whitelistedDomainId,
            whitelistedDomain = whitelistedDomain,
            explicitWhitelistByAdmin = explicitWhitelistByAdmin,
            canAdmin = canAdmin,
            createdAt = createdAt,
            updatedAt = updatedAt,
            joinedAt = joinedAt,
            user = user
        )
    }

    override fun toJson(writer: JsonWriter, value: RspWhitelistUser?) {
        // A null value throws here; callers writing optional values go through the nullSafe()
        // wrapper instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in a fixed order; for a null property the writer's serializeNulls
        // setting decides whether the name is emitted with null or dropped.
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("user_id")
        nullableLongAdapter.toJson(writer, value.userId)
        writer.name("hospital_id")
        nullableLongAdapter.toJson(writer, value.hospitalId)
        writer.name("whitelisted_domain_id")
        nullableLongAdapter.toJson(writer, value.whitelistedDomainId)
        writer.name("whitelisted_domain")
        nullableRspWhitelistedDomainAdapter.toJson(writer, value.whitelistedDomain)
        writer.name("explicit_whitelist_by_admin")
        nullableBooleanAdapter.toJson(writer, value.explicitWhitelistByAdmin)
        writer.name("can_admin")
        nullableBooleanAdapter.toJson(writer, value.canAdmin)
        writer.name("created_at")
        nullableDateAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        nullableDateAdapter.toJson(writer, value.updatedAt)
        writer.name("joined_at")
        nullableDateAdapter.toJson(writer, value.joinedAt)
        writer.name("user")
        nullableRspHospitalUserAdapter.toJson(writer, value.user)
        writer.endObject()
    }
}

/*
 * Converts RspInvite to and from a JSON object using five shared value adapters. Reading matches
 * each name against a nine-entry option table and decodes its value by type. Writing emits all
 * nine keys in a fixed order. The nested inviter is handed whole to the Moshi adapter for
 * RspHospitalUser in both directions.
 */
package com.alvoria.core_networking.dto.response.invite

import com.alvoria.core_networking.dto.response.access.RspHospitalUser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

/**
 * JsonAdapter for [RspInvite].
 */
class RspInviteJsonAdapter(moshi: Moshi) : JsonAdapter<RspInvite>() {
    /**
     * Positions here are the indices selectName returns; for example, inviter is 7 and
     * was_already_registered is 8, matching the when branches.
     */
    @Suppress("UNCHECKED_CAST")
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "hospital_id",
        "user_id",
        "inviter_id",
        "email",
        "created_at",
        "updated_at",
        "inviter",
        "was_already_registered",
    )

    /**
     * One boxed Long adapter decodes all four id fields; the field name argument only labels
     * lookup errors.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "email")

    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "createdAt")

    /**
     * This adapter is resolved from the Moshi instance at construction, so whatever adapter that
     * instance holds for RspHospitalUser governs the nested inviter object.
     */
    private val nullableRspHospitalUserAdapter: JsonAdapter<RspHospitalUser?> =
        moshi.adapter(RspHospitalUser::class.java, emptySet(), "inviter")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "wasAlreadyRegistered")

    /**
     * Capacity 31 is the exact appended length: 21 + 9 + 1 characters.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("RspInvite").append(")")
    }

    override fun fromJson(reader: JsonReader): RspInvite {
        // Locals default to null so that absent keys produce null properties; a key seen twice
        // keeps its last value.
        var id: Long? = null
        var hospitalId: Long? = null
        var userId: Long? = null
        var inviterId: Long? = null
        var email: String? = null
        var createdAt: Date? = null
        var updatedAt: Date? = null
        var inviter: RspHospitalUser? = null
        var wasAlreadyRegistered: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> hospitalId = nullableLongAdapter.fromJson(reader)
                2 -> userId = nullableLongAdapter.fromJson(reader)
                3 -> inviterId = nullableLongAdapter.fromJson(reader)
                4 -> email = nullableStringAdapter.fromJson(reader)
                5 -> createdAt = nullableDateAdapter.fromJson(reader)
                6 -> updatedAt = nullableDateAdapter.fromJson(reader)
                // The delegate adapter consumes the nested object entirely before the loop reads
                // the next name.
                7 -> inviter = nullableRspHospitalUserAdapter.fromJson(reader)
                8 -> wasAlreadyRegistered = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unmatched keys are dropped along with their full value, nested or not, so
                    // extra fields never fail the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RspInvite(
            id,
            hospitalId,
            userId,
            inviterId,
            email,
            createdAt,
            updatedAt,
            inviter,
            wasAlreadyRegistered
        )
    }

    override fun toJson(writer: JsonWriter, value_: RspInvite?) {
        // Throws instead of writing JSON null; wrapping this adapter with nullSafe() handles null
        // before this point.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Null properties still get their name written; the writer's serializeNulls setting
        // decides whether the pair appears.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("hospital_id")
        nullableLongAdapter.toJson(writer, value_.hospitalId)
        writer.name("user_id")
        nullableLongAdapter.toJson(writer, value_.userId)
        writer.name("inviter_id")
        nullableLongAdapter.toJson(writer, value_.inviterId)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("created_at")
        nullableDateAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        nullableDateAdapter.toJson(writer, value_.updatedAt)
        writer.name("inviter")
        nullableRspHospitalUserAdapter.toJson(writer, value_.inviter)
        writer.name("was_already_registered")
        nullableBooleanAdapter.toJson(writer, value_.wasAlreadyRegistered)
        writer.endObject()
    }
}

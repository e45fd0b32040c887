/*
 * Maps access-request JSON with snake_case keys to RspAccessRequest and back. Three delegate
 * adapters are built once from the given Moshi and shared: one for the three ids, one for the
 * three timestamps and one for the nested user. fromJson gathers values into locals by key index,
 * skips unknown keys and builds the object after the closing brace. toJson writes all seven names
 * in a fixed order, each through its delegate.
 */
package com.alvoria.core_networking.dto.response.access

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

/**
 * This class can be used to serialise received hospital access requests
 */
class RspAccessRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RspAccessRequest>() {
    /**
     * The position of each name here is the index the when in fromJson matches on, so the two must
     * be reordered together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "user_id",
        "hospital_id",
        "request_sent_at",
        "created_at",
        "updated_at",
        "user",
    )

    /**
     * Using the boxed java.lang.Long type means a JSON null reads back as null, which the
     * primitive long adapter would reject.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * Moshi has no built-in Date adapter, so the given Moshi must have one registered, or this
     * lookup throws while the adapter is constructed.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "requestSentAt")

    /**
     * A present, non-null "user" object must satisfy RspHospitalUser's non-nullable fields.
     */
    private val nullableRspHospitalUserAdapter: JsonAdapter<RspHospitalUser?> =
        moshi.adapter(RspHospitalUser::class.java, emptySet(), "user")

    override fun toString(): String = "GeneratedJsonAdapter(RspAccessRequest)"

    /**
     * A field stays null when its key is absent, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): RspAccessRequest {
        var id: Long? = null
        var userId: Long? = null
        var hospitalId: Long? = null
        var requestSentAt: Date? = null
        var createdAt: Date? = null
        var updatedAt: Date? = null
        var user: RspHospitalUser? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A -1 result marks a name outside options, whose name and value are both skipped.
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> userId = nullableLongAdapter.fromJson(reader)
                2 -> hospitalId = nullableLongAdapter.fromJson(reader)
                3 -> requestSentAt = nullableDateAdapter.fromJson(reader)
                4 -> createdAt = nullableDateAdapter.fromJson(reader)
                5 -> updatedAt = nullableDateAdapter.fromJson(reader)
                6 -> user = nullableRspHospitalUserAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Construction waits until the object is closed, so keys may arrive in any order.
        reader.endObject()
        return RspAccessRequest(
            id = id,
            userId = userId,
            hospitalId = hospitalId,
            requestSentAt = requestSentAt,
            createdAt = createdAt,
            updatedAt = updatedAt,
            user = user,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RspAccessRequest?) {
        // A null request is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("user_id")
        nullableLongAdapter.toJson(writer, value_.userId)
        writer.name("hospital_id")
        nullableLongAdapter.toJson(writer, value_.hospitalId)
        writer.name("request_sent_at")
        nullableDateAdapter.toJson(writer, value_.requestSentAt)
        writer.name("created_at")
        nullableDateAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        nullableDateAdapter.toJson(writer, value_.updatedAt)
        writer.name("user")
        nullableRspHospitalUserAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}

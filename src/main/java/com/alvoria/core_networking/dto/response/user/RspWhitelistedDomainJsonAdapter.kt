/*
 * Reads and writes RspWhitelistedDomain as a JSON object through Moshi's streaming API,
 * translating snake_case keys such as user_count to the data class's properties. Delegate adapters
 * for Long, String, Int and Date are resolved once at construction and reused in both directions,
 * with the Long adapter shared by id and hospital_id.
 */
package com.alvoria.core_networking.dto.response.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class RspWhitelistedDomainJsonAdapter(moshi: Moshi) : JsonAdapter<RspWhitelistedDomain>() {
    /**
     * Indices of these keys are what selectName returns and the when branches in fromJson test, so
     * both must keep the same order.
     */
    private val options = JsonReader.Options.of("id", "domain", "user_count", "hospital_id",
        "created_at", "updated_at")

    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
        "id")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
        "domain")

    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
        "userCount")

    private val nullableDateAdapter = moshi.adapter<Date?>(Date::class.java, emptySet(),
        "createdAt")

    /**
     * Capacity 42 matches the result exactly: the 21-character prefix, the 20-character class name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RspWhitelistedDomain").append(')')
    }

    override fun fromJson(reader: JsonReader): RspWhitelistedDomain {
        var id: Long? = null
        var domain: String? = null
        var userCount: Int? = null
        var hospitalId: Long? = null
        var createdAt: Date? = null
        var updatedAt: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unlisted keys return -1 and are skipped with their value; absent keys or JSON nulls
            // leave a property null, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> domain = nullableStringAdapter.fromJson(reader)
                2 -> userCount = nullableIntAdapter.fromJson(reader)
                3 -> hospitalId = nullableLongAdapter.fromJson(reader)
                4 -> createdAt = nullableDateAdapter.fromJson(reader)
                5 -> updatedAt = nullableDateAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RspWhitelistedDomain(
            id = id,
            domain = domain,
            userCount = userCount,
            hospitalId = hospitalId,
            createdAt = createdAt,
            updatedAt = updatedAt
        )
    }

    override fun toJson(writer: JsonWriter, value: RspWhitelistedDomain?) {
        // Throws on a null value, which must instead be handled by a nullSafe() wrapper; null
        // properties below are written or dropped according to the writer's serializeNulls
        // setting.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("domain")
        nullableStringAdapter.toJson(writer, value.domain)
        writer.name("user_count")
        nullableIntAdapter.toJson(writer, value.userCount)
        writer.name("hospital_id")
        nullableLongAdapter.toJson(writer, value.hospitalId)
        writer.name("created_at")
        nullableDateAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        nullableDateAdapter.toJson(writer, value.updatedAt)
        writer.endObject()
    }
}

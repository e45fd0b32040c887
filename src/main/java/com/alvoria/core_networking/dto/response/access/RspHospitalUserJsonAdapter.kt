/*
 * Converts RspHospitalUser to and from a JSON object whose keys are in snake_case. fromJson reads
 * the object in one pass, matching each key by its position in options to a local variable, and
 * builds the result once the object ends. toJson writes all seven keys in one fixed order. id,
 * email and full_name must be present and non-null, while first_name, last_name, role and grade
 * may be missing or null. Keys that are not in options are skipped.
 */
package com.alvoria.core_networking.dto.response.access

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class RspHospitalUserJsonAdapter(
moshi: Moshi) : JsonAdapter<RspHospitalUser>() {

    /**
     * The order of these names sets the indices 0 to 6 used in fromJson, so inserting a name
     * shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "email",
        "full_name", "first_name", "last_name", "role", "grade")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    /**
     * Both email and full_name use this adapter, and a null result from it goes to the
     * unexpectedNull throw.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "email")

    /**
     * This is the same String type, but declared nullable so that a JSON null is kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstName")

    override fun toString(): String = buildString { this.append("GeneratedJsonAdapter(").append("RspHospitalUser").append(')') }

    override fun fromJson(reader: JsonReader): RspHospitalUser {
        // Every local starts as null so that, after the loop, a key that never appeared can be
        // told apart from a required one that did.
        var id: Long? = null
        var email: String? = null
        var fullName: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var role: String? = null
        var grade: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A key that is present with a null value fails here, naming both the property and
                // the JSON key; a key that is absent fails only in the constructor call below.
                0 -> id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id", reader)
                1 -> email = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                    "email", reader)
                2 -> fullName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullName",
                    "full_name", reader)
                // A null value and an absent first_name both leave this as null.
                3 -> firstName = this.nullableStringAdapter.fromJson(reader)
                4 -> lastName = this.nullableStringAdapter.fromJson(reader)
                5 -> role = this.nullableStringAdapter.fromJson(reader)
                6 -> grade = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects included, so the loop
                    // resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, its last value wins; for example, {"id":1,"email":"a","full_name":"b"}
        // gives id 1 with all four optional fields null.
        return RspHospitalUser(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            fullName = fullName ?: throw Util.missingProperty("fullName", "full_name", reader),
            firstName = firstName,
            lastName = lastName,
            role = role,
            grade = grade
        )
    }

    override fun toJson(writer: JsonWriter, value: RspHospitalUser?) {
        // Wrapping this adapter with nullSafe() writes a JSON null instead of throwing.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.longAdapter.toJson(writer, value.id)
        writer.name("email")
        this.stringAdapter.toJson(writer, value.email)
        writer.name("full_name")
        this.stringAdapter.toJson(writer, value.fullName)
        // Optional fields are written even when null; the writer's serializeNulls setting decides
        // whether that name and null are kept.
        writer.name("first_name")
        this.nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        this.nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("role")
        this.nullableStringAdapter.toJson(writer, value.role)
        writer.name("grade")
        this.nullableStringAdapter.toJson(writer, value.grade)
        writer.endObject()
    }
}

/*
 * Reads and writes RspUserGroupsUser as a JSON object with three string fields, matching keys by
 * index against the options table and skipping any unknown key. One nullable string adapter serves
 * all three fields, and toJson writes the keys in the same order every time.
 */
package com.alvoria.core_networking.dto.response.alvoria.conversation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class RspUserGroupsUserJsonAdapter(moshi: Moshi) : JsonAdapter<RspUserGroupsUser>() {
    /**
     * Positions here match the when branches below, with 0 for alvoRiaId, 1 for email and 2 for
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("alvoRiaId", "email", "name")

    /**
     * This adapter is shared by all three properties because each one is a String?, and the field
     * name passed here is only that of the first property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "alvoriaId")

    override fun toString(): String = "GeneratedJsonAdapter(RspUserGroupsUser)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RspUserGroupsUser {
        // Null defaults make every key optional: {"name":"x"} yields name "x" with alvoriaId and
        // email both null.
        var alvoriaId: String? = null
        var email: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> alvoriaId = nullableStringAdapter.fromJson(reader)
                1 -> email = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming the unknown value keeps the reader aligned on the next key, so
                    // extra fields are dropped without error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor takes whatever was read, and no property is checked for presence.
        return RspUserGroupsUser(
                alvoriaId = alvoriaId,
                email = email,
                name = name
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: RspUserGroupsUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // This writes the wire name alvoRiaId rather than the property name, so the output reads
        // back through fromJson.
        writer.name("alvoRiaId")
        nullableStringAdapter.toJson(writer, value_.alvoriaId)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}

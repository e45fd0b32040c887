/*
 * Reads and writes RspGpContact JSON for Moshi. fromJson scans the object once, maps each
 * recognised key by its index in the options list onto a local, skips any other key together with
 * its value, and constructs the data class at the end. toJson writes all ten keys back in a fixed
 * order. Four type adapters are resolved once in the constructor and shared by properties of the
 * same type, so calls keep no other state.
 */
package com.alvoria.core_networking.dto.response.gp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RspGpContactJsonAdapter(moshi: Moshi) : JsonAdapter<RspGpContact>() {
    /**
     * The when in fromJson relies on this index order: "lat" is index 2 and "lng" is index 3, so
     * reordering the list without changing the branches would swap latitude and longitude.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "lat", "lng", "ods_code", "private_number", "public_number",
        "private_email", "website", "address"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )

    /**
     * The boxed Double type lets a null coordinate be represented, and the same instance reads
     * both lat and lng.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "latitude"
    )

    /**
     * List<String> is erased at run time, so the element type is rebuilt with
     * Types.newParameterizedType for Moshi to find an adapter that reads a JSON array of strings.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "address"
    )

    /**
     * Capacity 34 matches the finished text: 20 for the prefix, 12 for RspGpContact and 2 for the
     * parentheses.
     */
    override fun toString(): String = buildString(capacity = 34) {
        append("GeneratedJsonAdapter")
        append('(')
        append("RspGpContact")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RspGpContact {
        var id: Long? = null
        var name: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var odsCode: String? = null
        var privateNumber: String? = null
        var publicNumber: String? = null
        var privateEmail: String? = null
        var website: String? = null
        var address: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options. The skip branch then drops that name
            // and its whole value, nested arrays or objects included, so extra server fields do
            // not break parsing.
            when (reader.selectName(this.options)) {
                0 -> id = this.nullableLongAdapter.fromJson(reader)

                1 -> name = this.nullableStringAdapter.fromJson(reader)

                2 -> latitude = this.nullableDoubleAdapter.fromJson(reader)

                3 -> longitude = this.nullableDoubleAdapter.fromJson(reader)

                4 -> odsCode = this.nullableStringAdapter.fromJson(reader)

                5 -> privateNumber = this.nullableStringAdapter.fromJson(reader)

                6 -> publicNumber = this.nullableStringAdapter.fromJson(reader)

                7 -> privateEmail = this.nullableStringAdapter.fromJson(reader)

                8 -> website = this.nullableStringAdapter.fromJson(reader)

                9 -> address = this.nullableListOfStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, which leaves the reader positioned for whatever
        // follows this object in an enclosing array or object.
        reader.endObject()
        return RspGpContact(
            id = id,
            name = name,
            latitude = latitude,
            longitude = longitude,
            odsCode = odsCode,
            privateNumber = privateNumber,
            publicNumber = publicNumber,
            privateEmail = privateEmail,
            website = website,
            address = address
        )
    }

    override fun toJson(writer: JsonWriter, value_: RspGpContact?) {
        // Passing a null contact throws; wrap the adapter with nullSafe() where a missing contact
        // must be written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableLongAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("lat")
        this.nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("lng")
        this.nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("ods_code")
        this.nullableStringAdapter.toJson(writer, value_.odsCode)
        writer.name("private_number")
        this.nullableStringAdapter.toJson(writer, value_.privateNumber)
        writer.name("public_number")
        this.nullableStringAdapter.toJson(writer, value_.publicNumber)
        writer.name("private_email")
        this.nullableStringAdapter.toJson(writer, value_.privateEmail)
        writer.name("website")
        this.nullableStringAdapter.toJson(writer, value_.website)
        writer.name("address")
        this.nullableListOfStringAdapter.toJson(writer, value_.address)
        writer.endObject()
    }
}

/*
 * Reads and writes ReqRegisterUserData as a flat JSON object of six string fields, mapping the
 * keys first_name and last_name onto firstName and lastName. One String adapter from Moshi serves
 * all six fields. fromJson fills one nullable local per field in any key order, skips unknown
 * keys, and constructs the object only once the whole object is consumed. Every field is required,
 * so a JSON null or a missing key aborts with an exception naming both the property and its JSON
 * key. toJson emits the six keys in a fixed order.
 */
package com.alvoria.core_networking.dto.request.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqRegisterUserDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReqRegisterUserData>() {
    /**
     * Indices 0 to 5 are what selectName returns and must match the when branches below;
     * reordering this list without the branches would, for example, put the password value into
     * email.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "email",
            "password",
            "first_name",
            "last_name",
            "role",
            "grade",
        )

    /**
     * The same adapter is reused for every field; the email argument only labels this lookup and
     * does not tie the adapter to that field.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    override fun toString(): String = "GeneratedJsonAdapter(ReqRegisterUserData)"

    override fun fromJson(reader: JsonReader): ReqRegisterUserData {
        var email: String? = null
        var password: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var role: String? = null
        var grade: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> email =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "email",
                        "email",
                        reader,
                    )

                1 -> password =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "password",
                        "password",
                        reader,
                    )

                // The first argument is the Kotlin property name and the second is the JSON key,
                // so an error shows both, for example firstName and first_name.
                2 -> firstName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "firstName",
                        "first_name",
                        reader,
                    )

                3 -> lastName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastName",
                        "last_name",
                        reader,
                    )

                4 -> role =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "role",
                        "role",
                        reader,
                    )

                5 -> grade =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "grade",
                        "grade",
                        reader,
                    )
            }
        }
        reader.endObject()
        // Required fields are checked here rather than in the loop because absence is only known
        // once the object ends; a body lacking grade reaches this point with grade still null and
        // throws missing property.
        return ReqRegisterUserData(
            email =
                email ?: throw Util.missingProperty(
                    "email",
                    "email",
                    reader,
                ),
            password =
                password ?: throw Util.missingProperty(
                    "password",
                    "password",
                    reader,
                ),
            firstName =
                firstName ?: throw Util.missingProperty(
                    "firstName",
                    "first_name",
                    reader,
                ),
            lastName =
                lastName ?: throw Util.missingProperty(
                    "lastName",
                    "last_name",
                    reader,
                ),
            role =
                role ?: throw Util.missingProperty(
                    "role",
                    "role",
                    reader,
                ),
            grade =
                grade ?: throw Util.missingProperty(
                    "grade",
                    "grade",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ReqRegisterUserData?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as options and use the JSON spellings such as
        // first_name, not the property names.
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("role")
        stringAdapter.toJson(writer, value_.role)
        writer.name("grade")
        stringAdapter.toJson(writer, value_.grade)
        writer.endObject()
    }
}

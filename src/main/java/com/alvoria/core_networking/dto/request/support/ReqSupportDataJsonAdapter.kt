/*
 * Converts ReqSupportData to and from a JSON object whose twelve snake_case keys map onto
 * camelCase constructor parameters. Reading matches each key against a prebuilt options table and
 * decodes its value with one of two shared delegate adapters. Each value waits in a local until
 * the object closes, and only then is the instance built, so every key must appear at least once.
 * Writing emits all twelve keys in a fixed order, whatever order the input used. The options
 * table, the index branches in fromJson and the key names in toJson must stay in step.
 */
package com.alvoria.core_networking.dto.request.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqSupportDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReqSupportData>() {
    /**
     * The key order here sets the indexes selectName returns, so 0 is app_build_number and 11 is
     * subject; inserting or reordering a key means renumbering every branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "app_build_number",
        "app_version",
        "contact_number",
        "device_model",
        "email",
        "hospital_name",
        "message",
        "name",
        "platform",
        "platform_version",
        "role",
        "subject",
    )

    /**
     * This single primitive Int adapter serves both app_build_number and platform_version, despite
     * its label.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "appBuildNumber"
    )

    /**
     * This adapter is shared by all ten string properties, not just appVersion.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "appVersion"
    )

    override fun fromJson(reader: JsonReader): ReqSupportData {
        // Every property starts as null so that, after the loop, null means the key never
        // appeared; this is why the Int fields are boxed here.
        var appBuildNumber: Int? = null
        var appVersion: String? = null
        var contactNumber: String? = null
        var deviceModel: String? = null
        var email: String? = null
        var hospitalName: String? = null
        var message: String? = null
        var name: String? = null
        var platform: String? = null
        var platformVersion: Int? = null
        var role: String? = null
        var subject: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, including any
                    // nested object or array, so extra fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null fails at once, unlike an absent key, which fails only
                // after the object ends. A repeated key overwrites the earlier value, so
                // {"app_build_number":1,"app_build_number":2} yields 2.
                0 -> appBuildNumber =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "appBuildNumber",
                        "app_build_number",
                        reader
                    )

                1 ->
                    appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "appVersion",
                        "app_version",
                        reader
                    )

                2 -> contactNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "contactNumber",
                        "contact_number",
                        reader
                    )

                3 ->
                    deviceModel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deviceModel",
                        "device_model",
                        reader
                    )

                4 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "email",
                        "email",
                        reader
                    )

                5 -> hospitalName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "hospitalName",
                        "hospital_name",
                        reader
                    )

                6 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "message",
                        "message",
                        reader
                    )

                7 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )

                8 -> platform = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "platform",
                        "platform",
                        reader
                    )

                // Like app_build_number, this key is read with the Int adapter rather than the
                // string one, so its value must be integral.
                9 -> platformVersion = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "platformVersion",
                        "platform_version",
                        reader
                    )

                10 -> role = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "role",
                        "role",
                        reader
                    )

                11 -> subject = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "subject",
                        "subject",
                        reader
                    )
            }
        }
        // endObject consumes the closing brace, which leaves a reader that wraps this object, such
        // as ReqSupportTicketJsonAdapter, positioned after it.
        reader.endObject()
        // Missing keys are checked in argument order, so if both email and name are absent, the
        // error names email.
        return ReqSupportData(
            appBuildNumber = appBuildNumber
                ?: throw Util.missingProperty("appBuildNumber", "app_build_number", reader),
            appVersion = appVersion ?: throw Util.missingProperty(
                "appVersion",
                "app_version",
                reader
            ),
            contactNumber = contactNumber
                ?: throw Util.missingProperty("contactNumber", "contact_number", reader),
            deviceModel = deviceModel
                ?: throw Util.missingProperty("deviceModel", "device_model", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            hospitalName = hospitalName
                ?: throw Util.missingProperty("hospitalName", "hospital_name", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
            platformVersion = platformVersion
                ?: throw Util.missingProperty("platformVersion", "platform_version", reader),
            role = role ?: throw Util.missingProperty("role", "role", reader),
            subject = subject ?: throw Util.missingProperty("subject", "subject", reader)
        )
    }

    /**
     * The parameter is nullable to match the JsonAdapter signature, but this adapter refuses null.
     */
    override fun toJson(writer: JsonWriter, value_: ReqSupportData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, in this fixed order, so the output never omits a key.
        writer.beginObject()
        writer.name("app_build_number")
        intAdapter.toJson(writer, value_.appBuildNumber)
        writer.name("app_version")
        stringAdapter.toJson(writer, value_.appVersion)
        writer.name("contact_number")
        stringAdapter.toJson(writer, value_.contactNumber)
        writer.name("device_model")
        stringAdapter.toJson(writer, value_.deviceModel)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("hospital_name")
        stringAdapter.toJson(writer, value_.hospitalName)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("platform_version")
        intAdapter.toJson(writer, value_.platformVersion)
        writer.name("role")
        stringAdapter.toJson(writer, value_.role)
        writer.name("subject")
        stringAdapter.toJson(writer, value_.subject)
        writer.endObject()
    }

    /**
     * The capacity of 36 equals the length of the text: 20 characters before the parenthesis, 1
     * for it, 14 for ReqSupportData and 1 for the closing one.
     */
    override fun toString(): String {
        return StringBuilder(36).append("GeneratedJsonAdapter(ReqSupportData)").toString()
    }
}

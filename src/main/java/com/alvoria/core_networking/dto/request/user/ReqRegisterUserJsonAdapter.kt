/*
 * Maps ReqRegisterUser to a JSON object whose user key holds a nested object, which is delegated
 * to the adapter Moshi returns for ReqRegisterUserData, alongside a distinct_id string and an
 * in_app_confirmation boolean. fromJson gathers the three values in any order, ignores unknown
 * keys, and after endObject requires all three, throwing when one is absent or JSON null. toJson
 * writes user, distinct_id and in_app_confirmation in that order, so the nested object's own key
 * order comes from its adapter.
 */
package com.alvoria.core_networking.dto.request.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqRegisterUserJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReqRegisterUser>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("user", "distinct_id", "in_app_confirmation")

    /**
     * Moshi resolves this when the adapter is constructed, so the nested user object is read and
     * written through whatever adapter is registered for ReqRegisterUserData.
     */
    private val reqRegisterUserDataAdapter: JsonAdapter<ReqRegisterUserData> =
        moshi.adapter(ReqRegisterUserData::class.java, emptySet(), "user")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "mixpanelId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "inAppConfirmation")

    override fun toString(): String = "GeneratedJsonAdapter(ReqRegisterUser)"

    override fun fromJson(reader: JsonReader): ReqRegisterUser {
        var user: ReqRegisterUserData? = null
        var mixpanelId: String? = null
        var inAppConfirmation: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // The nested adapter consumes the entire user object, including its own
                // beginObject and endObject, before this loop reads the next key; a failure inside
                // it, such as a missing grade, propagates out of this call.
                0 -> user =
                    reqRegisterUserDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "user",
                        "user",
                        reader,
                    )

                // The JSON key distinct_id fills the property mixpanelId, which is why the two
                // error arguments differ.
                1 -> mixpanelId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "mixpanelId",
                        "distinct_id",
                        reader,
                    )

                2 -> inAppConfirmation =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "inAppConfirmation",
                        "in_app_confirmation",
                        reader,
                    )
            }
        }
        reader.endObject()
        return ReqRegisterUser(
            user =
                user ?: throw Util.missingProperty(
                    "user",
                    "user",
                    reader,
                ),
            mixpanelId =
                mixpanelId ?: throw Util.missingProperty(
                    "mixpanelId",
                    "distinct_id",
                    reader,
                ),
            inAppConfirmation =
                inAppConfirmation ?: throw Util.missingProperty(
                    "inAppConfirmation",
                    "in_app_confirmation",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ReqRegisterUser?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("user")
        reqRegisterUserDataAdapter.toJson(writer, value_.user)
        writer.name("distinct_id")
        stringAdapter.toJson(writer, value_.mixpanelId)
        writer.name("in_app_confirmation")
        booleanAdapter.toJson(writer, value_.inAppConfirmation)
        writer.endObject()
    }
}

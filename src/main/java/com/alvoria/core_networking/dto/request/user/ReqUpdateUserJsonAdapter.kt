/*
 * Reads and writes ReqUpdateUser, where "user" is required and "in_app_confirmation" is an
 * optional nullable Boolean. fromJson records in a bit mask whether the optional key appeared. It
 * then calls the primary constructor, or, if the key was absent, the Kotlin default-argument
 * constructor found by reflection, so that the property's default applies.
 */
package com.alvoria.core_networking.dto.request.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReqUpdateUserJsonAdapter(moshi: Moshi) : JsonAdapter<ReqUpdateUser>() {
    private val options = JsonReader.Options.of("user", "in_app_confirmation")
    private val reqUserAdapter = moshi.adapter<ReqUser>(ReqUser::class.java, emptySet(), "user")
    private val nullableBooleanAdapter =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "inAppConfirmation")

    @Volatile
    private var constructorRef: Constructor<ReqUpdateUser>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ReqUpdateUser)"

    override fun fromJson(reader: JsonReader): ReqUpdateUser {
        var user: ReqUser? = null
        var inAppConfirmation: Boolean? = null
        // All bits set means every defaulted parameter keeps its default. Bit 1 stands for
        // inAppConfirmation and is cleared once that key is read, even when its value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> user = reqUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                1 -> {
                    inAppConfirmation = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt() // inAppConfirmation is explicitly called out as nullable: 0xFFFFFFFD.
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key was present, -1 and 0xFFFFFFFD gives -3, and the primary constructor is used.
        // If it was absent, the mask stays -1 and the reflective path applies the default.
        if (mask0 == -3) {
            return ReqUpdateUser(
                user = user ?: throw Util.missingProperty("user", "user", reader),
                inAppConfirmation = inAppConfirmation
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ReqUpdateUser> = constructorRef
                ?: ReqUpdateUser::class.java.getDeclaredConstructor(
                    ReqUser::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Arguments follow the default-argument constructor's signature: the two properties,
            // the mask that selects which defaults apply, and null in the marker slot.
            return localConstructor.newInstance(
                user ?: throw Util.missingProperty(
                    "user",
                    "user",
                    reader
                ),
                inAppConfirmation,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReqUpdateUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        reqUserAdapter.toJson(writer, value_.user)
        writer.name("in_app_confirmation")
        nullableBooleanAdapter.toJson(writer, value_.inAppConfirmation)
        writer.endObject()
    }
}

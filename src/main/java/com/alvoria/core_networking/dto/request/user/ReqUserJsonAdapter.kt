/*
 * Reads and writes ReqUser as a flat JSON object of thirteen snake_case keys. Each value goes
 * through one of three shared nullable adapters, for Long, String or Boolean. While reading, a bit
 * mask records which keys were seen. When all of them appear, the primary constructor is called.
 * Otherwise Kotlin's default-argument constructor is looked up by reflection once, cached, and
 * given the mask. Writing emits every key in a fixed order, and both directions reject a null
 * ReqUser, so nullable use needs nullSafe().
 */
package com.alvoria.core_networking.dto.request.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReqUserJsonAdapter(moshi: Moshi) : JsonAdapter<ReqUser>() {
    /**
     * The key order here sets the indices that selectName returns, and the when branches in
     * fromJson rely on them; adding or reordering a key means renumbering those branches and their
     * bits.
     */
    private val options = JsonReader.Options.of(
        "hospital_id", "current_password", "password", "password_confirmation",
        "first_name", "last_name", "role", "new_email", "email", "newsletter_accepted",
        "grade", "pecr_accepted", "in_app_confirmation"
    )

    /**
     * javaObjectType selects the boxed Long and Boolean adapters so that null can be carried; one
     * String adapter serves all nine string fields.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "hospitalId")
    private val nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "currentPassword")
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "newsletterAccepted")

    @Volatile
    private var constructorRef: Constructor<ReqUser>? = null

    override fun fromJson(reader: JsonReader): ReqUser? {
        reader.beginObject()

        var i: Int = -1 // Start with all bits set (0xFFFFFFFF), bits are cleared when field is set

        var hospitalId: Long? = null // 1 << 0
        var currentPassword: String? = null // 1 << 1
        var password: String? = null // 1 << 2
        var passwordConfirmation: String? = null // 1 << 3
        var firstName: String? = null // 1 << 4
        var lastName: String? = null // 1 << 5
        var role: String? = null // 1 << 6
        var newEmail: String? = null // 1 << 7
        var email: String? = null // 1 << 8
        var newsletterAccepted: Boolean? = null // 1 << 9
        var grade: String? = null // 1 << 10
        var pecrAccepted: Boolean? = null // 1 << 11
        var inAppConfirmation: Boolean? = null // 1 << 12

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unread, so both the name and its value
                    // must be skipped to stay aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // Each branch clears its bit even when the value is JSON null; a repeated key
                // overwrites the earlier value, and clearing the bit again changes nothing.
                0 -> { hospitalId = nullableLongAdapter.fromJson(reader); i = i and (1 shl 0).inv() }
                1 -> { currentPassword = nullableStringAdapter.fromJson(reader); i = i and (1 shl 1).inv() }
                2 -> { password = nullableStringAdapter.fromJson(reader); i = i and (1 shl 2).inv() }
                3 -> { passwordConfirmation = nullableStringAdapter.fromJson(reader); i = i and (1 shl 3).inv() }
                4 -> { firstName = nullableStringAdapter.fromJson(reader); i = i and (1 shl 4).inv() }
                5 -> { lastName = nullableStringAdapter.fromJson(reader); i = i and (1 shl 5).inv() }
                6 -> { role = nullableStringAdapter.fromJson(reader); i = i and (1 shl 6).inv() }
                7 -> { newEmail = nullableStringAdapter.fromJson(reader); i = i and (1 shl 7).inv() }
                8 -> { email = nullableStringAdapter.fromJson(reader); i = i and (1 shl 8).inv() }
                9 -> { newsletterAccepted = nullableBooleanAdapter.fromJson(reader); i = i and (1 shl 9).inv() }
                10 -> { grade = nullableStringAdapter.fromJson(reader); i = i and (1 shl 10).inv() }
                11 -> { pecrAccepted = nullableBooleanAdapter.fromJson(reader); i = i and (1 shl 11).inv() }
                12 -> { inAppConfirmation = nullableBooleanAdapter.fromJson(reader); i = i and (1 shl 12).inv() }
            }
        }

        reader.endObject()

        // 0xFFFFE000 is -1 with bits 0 to 12 cleared, which means all thirteen keys were present.
        // For example, a body with only email and role leaves i as 0xFFFFFEBF, so the else branch
        // runs.
        return if (i == 0xFFFFE000.toInt()) {
            ReqUser(
                hospitalId, currentPassword, password, passwordConfirmation, firstName, lastName, role,
                newEmail, email, newsletterAccepted, grade, pecrAccepted, inAppConfirmation
            )
        } else {
            // The signature is the thirteen property types, then the Int mask, then the marker
            // type, which is how Kotlin exposes a constructor with default arguments; any change
            // to ReqUser's parameters must be mirrored here.
            val localConstructor: Constructor<ReqUser> =
                this.constructorRef
                    ?: ReqUser::class.java.getDeclaredConstructor(
                        Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                        Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }

            // The arguments go in declaration order, then the mask, whose still-set bits tell the
            // constructor to use the declared default for those parameters, then null in the
            // marker slot.
            val os = arrayOf<Any?>(
                hospitalId, currentPassword, password, passwordConfirmation, firstName, lastName, role, newEmail, email,
                newsletterAccepted, grade, pecrAccepted, inAppConfirmation, i, null
            )

            localConstructor.newInstance(*os)
        }
    }

    /**
     * Every property is written whether or not it is null, so the writer's serializeNulls setting
     * decides whether null keys appear in the output.
     */
    override fun toJson(writer: JsonWriter, value_: ReqUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("hospital_id")
        nullableLongAdapter.toJson(writer, value_.hospitalId)

        writer.name("current_password")
        nullableStringAdapter.toJson(writer, value_.currentPassword)

        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)

        writer.name("password_confirmation")
        nullableStringAdapter.toJson(writer, value_.passwordConfirmation)

        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value_.firstName)

        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.lastName)

        writer.name("role")
        nullableStringAdapter.toJson(writer, value_.role)

        writer.name("new_email")
        nullableStringAdapter.toJson(writer, value_.newEmail)

        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)

        writer.name("newsletter_accepted")
        nullableBooleanAdapter.toJson(writer, value_.newsletterAccepted)

        writer.name("grade")
        nullableStringAdapter.toJson(writer, value_.grade)

        writer.name("pecr_accepted")
        nullableBooleanAdapter.toJson(writer, value_.pecrAccepted)

        writer.name("in_app_confirmation")
        nullableBooleanAdapter.toJson(writer, value_.inAppConfirmation)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReqUser)"
}

/*
 * Converts between JSON objects and RspUser values for Moshi, mapping snake_case keys to the
 * constructor's properties. fromJson stores each known key in a local, skips unknown keys, and
 * builds RspUser only after the closing brace. It fails if id or deleted was absent or null.
 * toJson writes every property back under its key in one fixed order. The options table and the
 * when branches share one index order, and the per-type adapters are resolved once from the Moshi
 * passed in, then reused across calls and across every field of the same type.
 */
package com.alvoria.core_networking.dto.response.user

import com.alvoria.core_networking.dto.response.hospital.RspHospital
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier", "LocalVariableName",
        "RedundantModifier", "RedundantExplicitType", "CascadeIf", "UNUSED_VARIABLE", "REDUNDANT_PROJECTION")
public class RspUserJsonAdapter(moshi: Moshi) : JsonAdapter<RspUser>() {

    /**
     * The index of each name here is what selectName returns, so this list must stay aligned with
     * the when branches in fromJson; inserting a key shifts every later branch onto the wrong
     * field. For example, mobile_phone_number_country_code is index 19.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "email",
        "hospital_id", "rank",
        "role", "first_name",
        "last_name", "full_name",
        "created_at", "confirmed_at",
        "deleted", "job_title",
        "hospital", "mixpanel_id",
        "favourited_hospitals", "newsletter_accepted",
        "primary_organisation_id", "dcc",
        "grade", "mobile_phone_number_country_code",
        "pecr_accepted", "alvoria_id")

    /**
     * Built from the primitive Long class rather than the boxed one, so id cannot come through as
     * null. The last argument only names the field in Moshi's lookup error messages, and the same
     * holds for the adapters below.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
        "id")

    /**
     * Shared by all twelve String? properties, email through alvoria_id, even though it was looked
     * up under the name email.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
        emptySet(), "email")

    /**
     * Uses the boxed Long type, unlike longAdapter, so hospital_id may be null or absent.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long>(Long::class.javaObjectType,
        emptySet(), "hospitalId")

    /**
     * Moshi has no built-in Date adapter, so the Moshi given to the constructor must have one
     * registered or construction fails; that adapter's format decides how created_at and
     * confirmed_at are read and written.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date>(Date::class.java,
        emptySet(), "createdAt")

    /**
     * Primitive Boolean for the required deleted flag; the optional flags use
     * nullableBooleanAdapter instead.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "deleted")

    private val nullableRspHospitalAdapter: JsonAdapter<RspHospital?> = moshi.adapter<RspHospital>(RspHospital::class.java,
        emptySet(), "hospital")

    /**
     * Parameterized as List<RspHospital>, so each element goes through the RspHospital adapter
     * that the same Moshi resolves.
     */
    private val nullableListOfRspHospitalAdapter: JsonAdapter<List<RspHospital>?> = moshi.adapter<List<RspHospital>>(Types.newParameterizedType(List::class.java, RspHospital::class.java),
        emptySet(), "favouritedHospitals")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean>(Boolean::class.javaObjectType,
        emptySet(), "newsletterAccepted")

    /**
     * Capacity 29 is the exact length: 21 characters of GeneratedJsonAdapter( plus 7 of RspUser
     * plus 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("RspUser").append(')') }

    /**
     * The reader must be positioned at the start of an object. Keys may arrive in any order; if a
     * key repeats, the later value overwrites the earlier one.
     */
    public override fun fromJson(reader: JsonReader): RspUser {
        var id: Long? = null
        var email: String? = null
        var hospitalId: Long? = null
        var rank: String? = null
        var role: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var fullName: String? = null
        var createdAt: Date? = null
        var confirmedAt: Date? = null
        var deleted: Boolean? = null
        var jobTitle: String? = null
        var hospital: RspHospital? = null
        var mixpanelId: String? = null
        var favouritedHospitals: List<RspHospital>? = null
        var newsletterAccepted: Boolean? = null
        var primaryOrganisationId: String? = null
        var dcc: Boolean? = null
        var grade: String? = null
        var mobilePhoneNumberCountryCode: String? = null
        var pecrAccepted: Boolean? = null
        var alvoriaId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 when
            // the key is not listed.
            when (reader.selectName(this.options)) {
                // An explicit null for id fails here with unexpectedNull, while a missing id is
                // only detected after endObject.
                0 -> id = this.longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                1 -> email = this.nullableStringAdapter.fromJson(reader)
                2 -> hospitalId = this.nullableLongAdapter.fromJson(reader)
                3 -> rank = this.nullableStringAdapter.fromJson(reader)
                4 -> role = this.nullableStringAdapter.fromJson(reader)
                5 -> firstName = this.nullableStringAdapter.fromJson(reader)
                6 -> lastName = this.nullableStringAdapter.fromJson(reader)
                7 -> fullName = this.nullableStringAdapter.fromJson(reader)
                8 -> createdAt = this.nullableDateAdapter.fromJson(reader)
                9 -> confirmedAt = this.nullableDateAdapter.fromJson(reader)
                // Like id, deleted rejects null here; the optional flags newsletter_accepted, dcc
                // and pecr_accepted accept null.
                10 -> deleted = this.booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("deleted", "deleted", reader)
                11 -> jobTitle = this.nullableStringAdapter.fromJson(reader)
                12 -> hospital = this.nullableRspHospitalAdapter.fromJson(reader)
                13 -> mixpanelId = this.nullableStringAdapter.fromJson(reader)
                14 -> favouritedHospitals = this.nullableListOfRspHospitalAdapter.fromJson(reader)
                15 -> newsletterAccepted = this.nullableBooleanAdapter.fromJson(reader)
                16 -> primaryOrganisationId = this.nullableStringAdapter.fromJson(reader)
                17 -> dcc = this.nullableBooleanAdapter.fromJson(reader)
                18 -> grade = this.nullableStringAdapter.fromJson(reader)
                19 -> mobilePhoneNumberCountryCode = this.nullableStringAdapter.fromJson(reader)
                20 -> pecrAccepted = this.nullableBooleanAdapter.fromJson(reader)
                21 -> alvoriaId = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed name first, then value, so extra fields in the
                    // response are ignored rather than breaking the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only id and deleted throw missingProperty when never seen; every other property defaults
        // to null. The key mobile_phone_number_country_code feeds the property mobileCountryCode.
        return RspUser(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            email = email,
            hospitalId = hospitalId,
            rank = rank,
            role = role,
            firstName = firstName,
            lastName = lastName,
            fullName = fullName,
            createdAt = createdAt,
            confirmedAt = confirmedAt,
            deleted = deleted ?: throw Util.missingProperty("deleted", "deleted", reader),
            jobTitle = jobTitle,
            hospital = hospital,
            mixpanelId = mixpanelId,
            favouritedHospitals = favouritedHospitals,
            newsletterAccepted = newsletterAccepted,
            primaryOrganisationId = primaryOrganisationId,
            dcc = dcc,
            grade = grade,
            mobileCountryCode = mobilePhoneNumberCountryCode,
            pecrAccepted = pecrAccepted,
            alvoriaId = alvoriaId)
    }

    /**
     * Writes all 22 keys in options order and passes nullable values through even when null, so
     * whether a null key appears depends on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: RspUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.longAdapter.toJson(writer, value_.id)
        writer.name("email")
        this.nullableStringAdapter.toJson(writer, value_.email)
        writer.name("hospital_id")
        this.nullableLongAdapter.toJson(writer, value_.hospitalId)
        writer.name("rank")
        this.nullableStringAdapter.toJson(writer, value_.rank)
        writer.name("role")
        this.nullableStringAdapter.toJson(writer, value_.role)
        writer.name("first_name")
        this.nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        this.nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("full_name")
        this.nullableStringAdapter.toJson(writer, value_.fullName)
        writer.name("created_at")
        this.nullableDateAdapter.toJson(writer, value_.createdAt)
        writer.name("confirmed_at")
        this.nullableDateAdapter.toJson(writer, value_.confirmedAt)
        writer.name("deleted")
        this.booleanAdapter.toJson(writer, value_.deleted)
        writer.name("job_title")
        this.nullableStringAdapter.toJson(writer, value_.jobTitle)
        writer.name("hospital")
        this.nullableRspHospitalAdapter.toJson(writer, value_.hospital)
        writer.name("mixpanel_id")
        this.nullableStringAdapter.toJson(writer, value_.mixpanelId)
        writer.name("favourited_hospitals")
        this.nullableListOfRspHospitalAdapter.toJson(writer, value_.favouritedHospitals)
        writer.name("newsletter_accepted")
        this.nullableBooleanAdapter.toJson(writer, value_.newsletterAccepted)
        writer.name("primary_organisation_id")
        this.nullableStringAdapter.toJson(writer, value_.primaryOrganisationId)
        writer.name("dcc")
        this.nullableBooleanAdapter.toJson(writer, value_.dcc)
        writer.name("grade")
        this.nullableStringAdapter.toJson(writer, value_.grade)
        // Written from mobileCountryCode under the same key that fromJson reads, so a round trip
        // keeps the value.
        writer.name("mobile_phone_number_country_code")
        this.nullableStringAdapter.toJson(writer, value_.mobileCountryCode)
        writer.name("pecr_accepted")
        this.nullableBooleanAdapter.toJson(writer, value_.pecrAccepted)
        writer.name("alvoria_id")
        this.nullableStringAdapter.toJson(writer, value_.alvoriaId)
        writer.endObject()
    }
}

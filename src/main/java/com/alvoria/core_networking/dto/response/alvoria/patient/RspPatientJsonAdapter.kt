/*
 * Converts RspPatient to and from a JSON object with sixteen keys. fromJson walks the object once,
 * uses the options table to turn each key into an index, and sends the value to one of four
 * delegate adapters. A shared String adapter serves the thirteen text fields, a Boolean adapter
 * serves deceased, an Int adapter serves ageYear, and a List<RspFeatures> adapter serves
 * featuresAvailable. toJson writes the same sixteen keys back in a fixed order through the same
 * delegates. The delegates are resolved once, when the adapter is built from its Moshi instance.
 */
package com.alvoria.core_networking.dto.response.alvoria.patient

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RspPatientJsonAdapter(moshi: Moshi) : JsonAdapter<RspPatient>() {
    /**
     * The index order here is the contract with the when in fromJson. For example, "ageYear" sits
     * at position 9, so its value goes through intAdapter. Inserting a key means renumbering every
     * later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayName", "firstName", "familyName", "prefixName",
            "gender", "nhsNumber", "dateOfBirth", "ageDisplay", "deceased", "ageYear", "mobileNumber",
            "practiceCode", "practiceName", "practicePhoneNumber", "practiceAddress", "featuresAvailable")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "displayName")
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "deceased")
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "ageYear")
    /**
     * Moshi builds a list adapter from this parameterized type. It reads a JSON array and decodes
     * each element with the adapter that Moshi resolves for RspFeatures.
     */
    private val featuresAdapter: JsonAdapter<List<RspFeatures>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, RspFeatures::class.java), emptySet(), "features")

    override fun toJson(writer: JsonWriter, value_: RspPatient?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including null ones. Whether a null actually appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("familyName")
        stringAdapter.toJson(writer, value_.familyName)
        writer.name("prefixName")
        stringAdapter.toJson(writer, value_.prefixName)
        writer.name("gender")
        stringAdapter.toJson(writer, value_.gender)
        writer.name("nhsNumber")
        stringAdapter.toJson(writer, value_.nhsNumber)
        writer.name("dateOfBirth")
        stringAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("ageDisplay")
        stringAdapter.toJson(writer, value_.ageDisplay)
        writer.name("deceased")
        booleanAdapter.toJson(writer, value_.deceased)
        writer.name("ageYear")
        intAdapter.toJson(writer, value_.ageYear)
        writer.name("mobileNumber")
        stringAdapter.toJson(writer, value_.mobileNumber)
        writer.name("practiceCode")
        stringAdapter.toJson(writer, value_.practiceCode)
        writer.name("practiceName")
        stringAdapter.toJson(writer, value_.practiceName)
        writer.name("practicePhoneNumber")
        stringAdapter.toJson(writer, value_.practicePhoneNumber)
        writer.name("practiceAddress")
        stringAdapter.toJson(writer, value_.practiceAddress)
        writer.name("featuresAvailable")
        featuresAdapter.toJson(writer, value_.features)
        writer.endObject()
    }

    /**
     * A missing key leaves its local at null. A key seen twice keeps its last value, because each
     * branch simply overwrites the local.
     */
    override fun fromJson(reader: JsonReader): RspPatient {
        var displayName: String? = null
        var firstName: String? = null
        var familyName: String? = null
        var prefixName: String? = null
        var gender: String? = null
        var nhsNumber: String? = null
        var dateOfBirth: String? = null
        var ageDisplay: String? = null
        var deceased: Boolean? = null
        var ageYear: Int? = null
        var mobileNumber: String? = null
        var practiceCode: String? = null
        var practiceName: String? = null
        var practicePhoneNumber: String? = null
        var practiceAddress: String? = null
        var features: List<RspFeatures>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayName = stringAdapter.fromJson(reader)
                1 -> firstName = stringAdapter.fromJson(reader)
                2 -> familyName = stringAdapter.fromJson(reader)
                3 -> prefixName = stringAdapter.fromJson(reader)
                4 -> gender = stringAdapter.fromJson(reader)
                5 -> nhsNumber = stringAdapter.fromJson(reader)
                6 -> dateOfBirth = stringAdapter.fromJson(reader)
                7 -> ageDisplay = stringAdapter.fromJson(reader)
                8 -> deceased = booleanAdapter.fromJson(reader)
                9 -> ageYear = intAdapter.fromJson(reader)
                10 -> mobileNumber = stringAdapter.fromJson(reader)
                11 -> practiceCode = stringAdapter.fromJson(reader)
                12 -> practiceName = stringAdapter.fromJson(reader)
                13 -> practicePhoneNumber = stringAdapter.fromJson(reader)
                14 -> practiceAddress = stringAdapter.fromJson(reader)
                15 -> features = featuresAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned after an
                    // unexpected key, so new keys in the input do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is built only after endObject returns, so a truncated or malformed object
        // throws from the reader before any RspPatient exists.
        return RspPatient(
            displayName = displayName,
            firstName = firstName,
            familyName = familyName,
            prefixName = prefixName,
            gender = gender,
            nhsNumber = nhsNumber,
            dateOfBirth = dateOfBirth,
            ageDisplay = ageDisplay,
            deceased = deceased,
            ageYear = ageYear,
            mobileNumber = mobileNumber,
            practiceCode = practiceCode,
            practiceName = practiceName,
            practicePhoneNumber = practicePhoneNumber,
            practiceAddress = practiceAddress,
            features = features
        )
    }

    /**
     * The capacity of 32 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 10 for
     * "RspPatient" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("RspPatient").append(')')
    }
}

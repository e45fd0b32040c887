/*
 * Converts RspAlvoriaUserOnboarding to and from a JSON object with Moshi. Adapters for the tour
 * list and for Boolean are obtained once in the constructor. fromJson dispatches each key by its
 * index in the options table to one of them, and toJson writes all four keys back in the same
 * order as the table.
 */
package com.alvoria.core_networking.dto.response.alvoria.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RspAlvoriaUserOnboardingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RspAlvoriaUserOnboarding>() {

    /**
     * selectName returns these indexes: for example "hasAcceptedCookies" is 3, and an unlisted key
     * is -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("tours", "isFirstTimeUser", "hasAcceptedTermsService", "hasAcceptedCookies")

    /**
     * The parameterized List<RspAlvoriaTour> type makes Moshi resolve an element adapter for
     * RspAlvoriaTour, so each list item is read and written through the adapter Moshi provides for
     * that class.
     */
    private val nullableListOfRspAlvoriaTourAdapter: JsonAdapter<List<RspAlvoriaTour>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RspAlvoriaTour::class.java), emptySet(), "tours")

    /**
     * One Boolean adapter serves all three flags; the field name passed in does not restrict it to
     * isFirstTimeUser.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFirstTimeUser")

    override fun toString(): String =
        "GeneratedJsonAdapter(RspAlvoriaUserOnboarding)"

    override fun fromJson(reader: JsonReader): RspAlvoriaUserOnboarding {
        // Missing keys stay null, and a repeated key keeps its last value.
        var tours: List<RspAlvoriaTour>? = null
        var isFirstTimeUser: Boolean? = null
        var hasAcceptedTermsService: Boolean? = null
        var hasAcceptedCookies: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tours = nullableListOfRspAlvoriaTourAdapter.fromJson(reader)

                1 -> isFirstTimeUser = nullableBooleanAdapter.fromJson(reader)

                2 -> hasAcceptedTermsService = nullableBooleanAdapter.fromJson(reader)

                3 -> hasAcceptedCookies = nullableBooleanAdapter.fromJson(reader)

                -1 -> {
                    // Skipping both name and value keeps the reader aligned on the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RspAlvoriaUserOnboarding(
            tours = tours,
            isFirstTimeUser = isFirstTimeUser,
            hasAcceptedTermsService = hasAcceptedTermsService,
            hasAcceptedCookies = hasAcceptedCookies,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RspAlvoriaUserOnboarding?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tours")
        nullableListOfRspAlvoriaTourAdapter.toJson(writer, value_.tours)
        writer.name("isFirstTimeUser")
        nullableBooleanAdapter.toJson(writer, value_.isFirstTimeUser)
        writer.name("hasAcceptedTermsService")
        nullableBooleanAdapter.toJson(writer, value_.hasAcceptedTermsService)
        writer.name("hasAcceptedCookies")
        nullableBooleanAdapter.toJson(writer, value_.hasAcceptedCookies)
        writer.endObject()
    }
}

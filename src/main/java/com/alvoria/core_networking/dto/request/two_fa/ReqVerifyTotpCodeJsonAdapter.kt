/*
 * Maps ReqVerifyTotpCode to a JSON object with the keys code and rememberTwoFactor, using one
 * String adapter and one Boolean adapter from Moshi. fromJson accepts the keys in any order and
 * ignores extras, but both must be present and non-null. toJson writes them in a fixed order.
 */
package com.alvoria.core_networking.dto.request.two_fa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DUPLICATE_LABEL_IN_WHEN")
class ReqVerifyTotpCodeJsonAdapter(moshi: Moshi) : JsonAdapter<ReqVerifyTotpCode>() {

	/**
	 * The order here sets the indices used in fromJson: code is 0 and rememberTwoFactor is 1.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("code", "rememberTwoFactor")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "rememberTwoFactor")

	override fun toString(): String =
		buildString(39) {
			append("GeneratedJsonAdapter").append('(').append("ReqVerifyTotpCode").append(')')
		}

	override fun fromJson(reader: JsonReader): ReqVerifyTotpCode {
		var code: String? = null
		var rememberTwoFactor: Boolean? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
				// A JSON null for the flag throws rather than becoming false, because the nullable
				// local must stay unset until a real Boolean arrives.
				1 -> rememberTwoFactor = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rememberTwoFactor",
                "rememberTwoFactor", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Each missing key throws separately, so an input holding only code fails on
		// rememberTwoFactor.
		return ReqVerifyTotpCode(
			code = code ?: throw Util.missingProperty("code", "code", reader),
			rememberTwoFactor = rememberTwoFactor ?: throw Util.missingProperty("rememberTwoFactor", "rememberTwoFactor",
          reader)
		)
	}

	override fun toJson(writer: JsonWriter, `value_`: ReqVerifyTotpCode?) {
		if (`value_` == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		// Output always has code first and then rememberTwoFactor, whatever order the input used.
		writer.name("code")
		stringAdapter.toJson(writer, `value_`.code)
		writer.name("rememberTwoFactor")
		booleanAdapter.toJson(writer, `value_`.rememberTwoFactor)
		writer.endObject()
	}
}

/*
 * Reads and writes ReqTwoFactorAuthRegisterSecondaryEmail as a JSON object with a single
 * secondaryEmail key, using a String adapter obtained once from Moshi. fromJson scans every key,
 * keeps only the known one and checks for its presence at the end. toJson always writes the key
 * with its value.
 */
package com.alvoria.core_networking.dto.request.two_fa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DUPLICATE_LABEL_IN_WHEN")
class ReqTwoFactorAuthRegisterSecondaryEmailJsonAdapter(moshi: Moshi) :
	JsonAdapter<ReqTwoFactorAuthRegisterSecondaryEmail>()
	{

	private val options: JsonReader.Options = JsonReader.Options.of("secondaryEmail")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "secondaryEmail")

	override fun toString(): String =
		buildString(60) {
			// The capacity 60 matches the length: 20 for the prefix, 2 for the parentheses and 38
			// for the class name.
			append("GeneratedJsonAdapter").append('(').append("ReqTwoFactorAuthRegisterSecondaryEmail").append(')')
		}

	override fun fromJson(reader: JsonReader): ReqTwoFactorAuthRegisterSecondaryEmail {
		var secondaryEmail: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// Index 0 is secondaryEmail. An empty string is accepted, but a JSON null raises an
			// error naming the property.
			when (reader.selectName(options)) {
				0 -> secondaryEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secondaryEmail",
                "secondaryEmail", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return ReqTwoFactorAuthRegisterSecondaryEmail(
			secondaryEmail = secondaryEmail ?: throw Util.missingProperty("secondaryEmail", "secondaryEmail", reader)
		)
	}

	override fun toJson(writer: JsonWriter, `value_`: ReqTwoFactorAuthRegisterSecondaryEmail?) {
		// A null is rejected here, so callers needing null output must wrap this adapter with
		// nullSafe().
		if (`value_` == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("secondaryEmail")
		stringAdapter.toJson(writer, `value_`.secondaryEmail)
		writer.endObject()
	}
}

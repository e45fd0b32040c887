/*
 * Converts ReqTwoFactorAuthRegisterPhoneNumber to and from a one-key JSON object, passing the
 * value itself to the String adapter taken from the given Moshi instance. Reading collects the
 * value in a nullable local and builds the object only after the closing brace is consumed.
 */
package com.alvoria.core_networking.dto.request.two_fa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DUPLICATE_LABEL_IN_WHEN")
class ReqTwoFactorAuthRegisterPhoneNumberJsonAdapter(moshi: Moshi) : JsonAdapter<ReqTwoFactorAuthRegisterPhoneNumber>()
	{

	private val options: JsonReader.Options = JsonReader.Options.of("mobileNumber")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mobileNumber")

	override fun toString(): String =
		buildString(57) {
			// The capacity 57 is the exact text length: 20 for the prefix, 2 for the parentheses
			// and 35 for the class name.
			append("GeneratedJsonAdapter").append('(').append("ReqTwoFactorAuthRegisterPhoneNumber").append(')')
		}

	override fun fromJson(reader: JsonReader): ReqTwoFactorAuthRegisterPhoneNumber {
		var mobileNumber: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// selectName returns the key's index in options, so 0 means mobileNumber. A repeated
			// key overwrites the earlier value, and a JSON null throws instead of being stored.
			when (reader.selectName(options)) {
				0 -> mobileNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileNumber", "mobileNumber", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Reaching here with mobileNumber still null means the key never appeared, which is
		// reported as a missing property.
		return ReqTwoFactorAuthRegisterPhoneNumber(
			mobileNumber = mobileNumber ?: throw Util.missingProperty("mobileNumber", "mobileNumber", reader)
		)
	}

	override fun toJson(writer: JsonWriter, `value_`: ReqTwoFactorAuthRegisterPhoneNumber?) {
		if (`value_` == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("mobileNumber")
		stringAdapter.toJson(writer, `value_`.mobileNumber)
		writer.endObject()
	}
}

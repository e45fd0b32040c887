/*
 * Maps ReqForgotPassword to and from a JSON object with a string email and an integer product.
 * fromJson accepts the two keys in any order and skips unknown ones. It fails if either key is
 * null or absent. toJson always writes email and then product.
 */
package com.alvoria.core_networking.dto.request.alvoria.register

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReqForgotPasswordJsonAdapter(moshi: Moshi) : JsonAdapter<ReqForgotPassword>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "product")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "product")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ReqForgotPassword").append(')') }

  public override fun fromJson(reader: JsonReader): ReqForgotPassword {
    var _reader = reader
    var email: String? = null
    var product: Int? = null

    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("email", "email",
            _reader)
        // An explicit "product": null throws here during the loop, before the missing-property
        // checks run.
        1 -> product = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("product",
            "product", _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Reached only after the whole object is consumed, so {"email":"a"} ends with a
    // missing-property error for product.
    return ReqForgotPassword(
        email = email ?: throw Util.missingProperty("email", "email", _reader),
        product = product ?: throw Util.missingProperty("product", "product", _reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReqForgotPassword?) {
    // The JsonAdapter signature allows null, but this adapter does not write it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("product")
    intAdapter.toJson(writer, value_.product)
    writer.endObject()
  }
}

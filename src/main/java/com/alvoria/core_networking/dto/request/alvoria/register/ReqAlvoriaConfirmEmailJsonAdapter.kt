/*
 * Converts ReqAlvoriaConfirmEmail to and from a JSON object with the keys code, product and
 * userId, using Moshi's String and Int adapters for the values. fromJson gathers each key into a
 * nullable local, in any order, and builds the object only after the closing brace. A null or
 * absent key therefore fails with a JSON data exception. toJson writes the three keys in a fixed
 * order.
 */
package com.alvoria.core_networking.dto.request.alvoria.register

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReqAlvoriaConfirmEmailJsonAdapter(moshi: Moshi) : JsonAdapter<ReqAlvoriaConfirmEmail>() {
  /**
   * Index order here is what selectName returns, so the cases 0, 1 and 2 in fromJson must stay
   * aligned with code, product and userId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "product", "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "product")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ReqAlvoriaConfirmEmail").append(')') }

  public override fun fromJson(reader: JsonReader): ReqAlvoriaConfirmEmail {
    var _reader = reader
    var code: String? = null
    var product: Int? = null
    var userId: String? = null

    _reader.beginObject()
    while (_reader.hasNext()) {
      // A key seen twice keeps its last value, and an explicit null throws at once rather than
      // reaching the missing-property check.
      when (_reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("code", "code",
            _reader)
        1 -> product = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("product",
            "product", _reader)
        2 -> userId = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("userId",
            "userId", _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Runs after endObject, so an input of {"code":"a","product":1} fails here with an error
    // naming userId.
    return ReqAlvoriaConfirmEmail(
        code = code ?: throw Util.missingProperty("code", "code", _reader),
        product = product ?: throw Util.missingProperty("product", "product", _reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", _reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReqAlvoriaConfirmEmail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("product")
    intAdapter.toJson(writer, value_.product)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}

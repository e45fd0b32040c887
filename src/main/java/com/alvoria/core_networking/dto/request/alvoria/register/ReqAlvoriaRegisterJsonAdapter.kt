/*
 * Reads and writes ReqAlvoriaRegister as a JSON object of three string keys, email, password and
 * username, all handled by one shared String adapter. fromJson collects the keys in any order into
 * nullable locals and constructs the object after endObject. toJson emits the keys in a fixed
 * order and rejects a null value.
 */
package com.alvoria.core_networking.dto.request.alvoria.register

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReqAlvoriaRegisterJsonAdapter(moshi: Moshi) : JsonAdapter<ReqAlvoriaRegister>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "password", "username")

  /**
   * One adapter serves all three fields since each is a non-null String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ReqAlvoriaRegister").append(')') }

  public override fun fromJson(reader: JsonReader): ReqAlvoriaRegister {
    var _reader = reader
    var email: String? = null
    var password: String? = null
    var username: String? = null

    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("email", "email",
            _reader)
        1 -> password = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("password",
            "password", _reader)
        2 -> username = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("username",
            "username", _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // A key that never appeared leaves its local null, so a body without password, for example,
    // fails here with a missing-property error.
    return ReqAlvoriaRegister(
        email = email ?: throw Util.missingProperty("email", "email", _reader),
        password = password ?: throw Util.missingProperty("password", "password", _reader),
        username = username ?: throw Util.missingProperty("username", "username", _reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReqAlvoriaRegister?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.endObject()
  }
}

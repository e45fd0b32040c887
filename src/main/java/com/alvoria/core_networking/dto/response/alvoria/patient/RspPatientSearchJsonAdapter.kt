/*
 * Converts RspPatientSearch to and from JSON with Moshi. The constructor builds one nullable
 * adapter per field from the Moshi instance. fromJson walks a single JSON object, matches each key
 * against the fixed options table and hands its value to the matching field adapter. toJson writes
 * the same three keys in the same order. The nested result goes through whatever adapter Moshi
 * holds for RspPatientSearchResult, so the two adapters chain whenever a search response is read
 * or written.
 */
package com.alvoria.core_networking.dto.response.alvoria.patient

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RspPatientSearchJsonAdapter(moshi: Moshi) : JsonAdapter<RspPatientSearch>() {
  /**
   * The position of each name here is what selectName returns, so the order must stay in step with
   * the when branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("searched", "searchedNhsNumber", "searchedResult")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "searched")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "searchedNhsNumber")

  private val nullableRspPatientSearchResultAdapter: JsonAdapter<RspPatientSearchResult?> =
      moshi.adapter(RspPatientSearchResult::class.java, emptySet(), "result")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RspPatientSearch").append(')')
  }

  override fun fromJson(reader: JsonReader): RspPatientSearch {
    var searched: Boolean? = null
    var searchedNhsNumber: String? = null
    var result: RspPatientSearchResult? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A missing key leaves its field null, and a key repeated in the input overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> searched = nullableBooleanAdapter.fromJson(reader)
        1 -> searchedNhsNumber = nullableStringAdapter.fromJson(reader)
        2 -> result = nullableRspPatientSearchResultAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unrecognised key and its value are both consumed, so the loop moves on without
          // failing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RspPatientSearch(
        searched = searched,
        searchedNhsNumber = searchedNhsNumber,
        result = result
    )
  }

  override fun toJson(writer: JsonWriter, value_: RspPatientSearch?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("searched")
    nullableBooleanAdapter.toJson(writer, value_.searched)
    writer.name("searchedNhsNumber")
    nullableStringAdapter.toJson(writer, value_.searchedNhsNumber)
    writer.name("searchedResult")
    nullableRspPatientSearchResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}

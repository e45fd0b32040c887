/*
 * Converts ReqPatientSearch to and from a JSON object that must carry seven keys. fromJson reads
 * each known key into a nullable local, skips unknown keys, and builds the object only after the
 * whole object is consumed and every key has been seen. toJson writes all seven keys in one fixed
 * order. The per-type adapters are looked up from Moshi once, at construction, and fields of the
 * same type share one adapter.
 */
package com.alvoria.core_networking.dto.request.alvoria.patient

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqPatientSearchJsonAdapter(moshi: Moshi) : JsonAdapter<ReqPatientSearch>() {
  /**
   * The index order here must match the when branches in fromJson: selectName returns 0 for
   * "dateOfBirthDay" up to 6 for "isTestPatient", and -1 for any other name.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("dateOfBirthDay", "dateOfBirthMonth", "dateOfBirthYear",
      "isUserAction", "nhsNumber", "organisationId", "isTestPatient")

  /**
   * Serves all three date-of-birth fields, although the name passed last is "dobDay".
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "dobDay")

  /**
   * Reused for both isUserAction and isTestPatient.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isUserAction")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nhsNumber")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "organisationId")

  /**
   * The capacity of 38 is exactly the result length: 21 characters of prefix, 16 for the class
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ReqPatientSearch").append(')')
  }

  public override fun fromJson(reader: JsonReader): ReqPatientSearch {
    // Every local starts as null, so after the loop null means the key never appeared. A key that
    // appears twice keeps its last value.
    var dobDay: Int? = null
    var dobMonth: Int? = null
    var dobYear: Int? = null
    var isUserAction: Boolean? = null
    var nhsNumber: String? = null
    var organisationId: Long? = null
    var isTestPatient: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for a known key throws through unexpectedNull and is never stored. A
      // null value and an absent key therefore fail with different exceptions.
      when (reader.selectName(options)) {
        0 -> {
          dobDay = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dobDay",
              "dateOfBirthDay", reader)
        }
        1 -> {
          dobMonth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dobMonth",
              "dateOfBirthMonth", reader)
        }
        2 -> {
          dobYear = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dobYear",
              "dateOfBirthYear", reader)
        }
        3 -> {
          isUserAction = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isUserAction",
              "isUserAction", reader)
        }
        4 -> {
          nhsNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nhsNumber",
              "nhsNumber", reader)
        }
        5 -> {
          organisationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("organisationId",
              "organisationId", reader)
        }
        6 -> {
          isTestPatient = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTestPatient",
              "isTestPatient", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and then the whole value, however deeply nested, leaves the reader
          // on the next key.
          reader.skipValue()
        }
      }
    }
    // This is reached only after every key has been consumed, so the checks below see the complete
    // object.
    reader.endObject()
    // The checks run in argument order. An empty object {} therefore reports dateOfBirthDay as the
    // missing property, even though all seven are absent.
    return ReqPatientSearch(
        dobDay = dobDay ?: throw Util.missingProperty("dobDay", "dateOfBirthDay", reader),
        dobMonth = dobMonth ?: throw Util.missingProperty("dobMonth", "dateOfBirthMonth", reader),
        dobYear = dobYear ?: throw Util.missingProperty("dobYear", "dateOfBirthYear", reader),
        isUserAction = isUserAction ?: throw Util.missingProperty("isUserAction", "isUserAction",
            reader),
        nhsNumber = nhsNumber ?: throw Util.missingProperty("nhsNumber", "nhsNumber", reader),
        organisationId = organisationId ?: throw Util.missingProperty("organisationId",
            "organisationId", reader),
        isTestPatient = isTestPatient ?: throw Util.missingProperty("isTestPatient",
            "isTestPatient", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReqPatientSearch?) {
    // A null value is refused here; the message points callers to nullSafe for writing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The key order is fixed no matter what order fromJson accepted. An input that began with
    // isTestPatient comes back starting with dateOfBirthDay.
    writer.beginObject()
    writer.name("dateOfBirthDay")
    intAdapter.toJson(writer, value_.dobDay)
    writer.name("dateOfBirthMonth")
    intAdapter.toJson(writer, value_.dobMonth)
    writer.name("dateOfBirthYear")
    intAdapter.toJson(writer, value_.dobYear)
    writer.name("isUserAction")
    booleanAdapter.toJson(writer, value_.isUserAction)
    writer.name("nhsNumber")
    stringAdapter.toJson(writer, value_.nhsNumber)
    writer.name("organisationId")
    longAdapter.toJson(writer, value_.organisationId)
    writer.name("isTestPatient")
    booleanAdapter.toJson(writer, value_.isTestPatient)
    writer.endObject()
  }
}

/*
 * Reads and writes the generic response envelope, a JSON object with a "data" value of type T and
 * a free-form "meta" value. Moshi passes the concrete type argument for T when it builds the
 * adapter, and the two delegate adapters are resolved once from it. fromJson matches each key by
 * its index in options and requires a non-null data, while meta may be anything or null. toJson
 * writes both names in a fixed order through the same delegates.
 */
package com.alvoria.core_networking.dto.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class SwitchResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<SwitchResponse<T>>() {
    init {
        // This runs before the property initializers below, so a wrong count fails here instead of
        // at types[0]; for example, SwitchResponse<List<Foo>> arrives as a one-element array
        // holding List<Foo>.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("data", "meta")

    /**
     * Despite the name, a null result from this delegate is rejected in fromJson.
     */
    private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")

    /**
     * Reading through Any hands meta back as Moshi's generic values (maps, lists, strings,
     * doubles, booleans) or null.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "meta")

    override fun toString(): String = "GeneratedJsonAdapter(SwitchResponse)"

    override fun fromJson(reader: JsonReader): SwitchResponse<T> {
        var data_: T? = null
        var meta: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns 0 for "data", 1 for "meta" and -1 for any other name; if a key repeats, its
            // last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    data_ = tNullableAnyAdapter.fromJson(reader)
                    // An explicit JSON null fails right away, as distinct from a missing key,
                    // which fails after the loop.
                    if (data_ == null) {
                        throw Util.unexpectedNull(
                            "data_",
                            "data",
                            reader,
                        )
                    }
                }

                1 -> meta = nullableAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value of an unknown key is consumed so that the loop can continue with
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SwitchResponse(
            data = if (data_ != null) {
                data_
            } else {
                // Reached only when "data" never appeared in the object.
                throw Util.missingProperty(
                    "data_",
                    "data",
                    reader,
                )
            },
            meta = meta,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SwitchResponse<T>?) {
        // A null envelope is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        tNullableAnyAdapter.toJson(writer, value_.data)
        writer.name("meta")
        nullableAnyAdapter.toJson(writer, value_.meta)
        writer.endObject()
    }
}

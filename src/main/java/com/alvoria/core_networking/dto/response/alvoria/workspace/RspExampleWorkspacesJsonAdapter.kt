/*
 * Converts RspExampleWorkspaces to and from JSON. fromJson matches only the "exampleWorkspaces"
 * key and hands its array to a list adapter, which in turn uses the adapter Moshi supplies for
 * RspExampleWorkspace. It skips every other key, so a missing key leaves the list null. toJson
 * writes that single key back through the same list adapter.
 */
package com.alvoria.core_networking.dto.response.alvoria.workspace

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class RspExampleWorkspacesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RspExampleWorkspaces>() {
    private val options: JsonReader.Options = JsonReader.Options.of("exampleWorkspaces")

    /**
     * The list type is built with Types.newParameterizedType so that Moshi keeps
     * RspExampleWorkspace as the element type when decoding each entry.
     */
    private val nullableListOfRspExampleWorkspaceAdapter: JsonAdapter<List<RspExampleWorkspace>?>
        = moshi.adapter(
            Types.newParameterizedType(List::class.java, RspExampleWorkspace::class.java),
            emptySet(), "exampleWorkspaces")

    /**
     * Capacity 42 is 21 prefix characters, 20 for RspExampleWorkspaces and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("RspExampleWorkspaces")
            append(')') }

    override fun fromJson(reader: JsonReader): RspExampleWorkspaces {
        var exampleWorkspaces: List<RspExampleWorkspace>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> exampleWorkspaces =
                    this.nullableListOfRspExampleWorkspaceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the key and skipValue drops its whole value, even a nested
                    // object or array, so the loop stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RspExampleWorkspaces(
            exampleWorkspaces = exampleWorkspaces
        )
    }

    override fun toJson(writer: JsonWriter, value_: RspExampleWorkspaces?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("exampleWorkspaces")
        this.nullableListOfRspExampleWorkspaceAdapter.toJson(writer, value_.exampleWorkspaces)
        writer.endObject()
    }
}

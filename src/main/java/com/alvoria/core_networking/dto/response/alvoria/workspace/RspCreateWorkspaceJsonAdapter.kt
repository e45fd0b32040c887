/*
 * Converts between JSON and RspCreateWorkspace with Moshi. fromJson walks the object's names and
 * matches each against options by index. It hands the "workspace" value to a nested adapter that
 * Moshi resolves once, at construction, for RspAlvoriaUserOrganisation, and skips every other name
 * together with its value. toJson writes the same single key back through that nested adapter.
 */
package com.alvoria.core_networking.dto.response.alvoria.workspace

import com.alvoria.core_networking.dto.response.alvoria.organisation.RspAlvoriaUserOrganisation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RspCreateWorkspaceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RspCreateWorkspace>() {
    /**
     * The position of "workspace" in this list (0) is the number selectName returns in fromJson,
     * so the names here and the when branches must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("workspace")

    private val nullableRspAlvoriaUserOrganisationAdapter:
            JsonAdapter<RspAlvoriaUserOrganisation?> =
        moshi.adapter(RspAlvoriaUserOrganisation::class.java, emptySet(),
            "workspace")

    /**
     * Capacity 40 is the exact output length: 21 characters of prefix, 18 of the class name and
     * one closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("RspCreateWorkspace")
            append(')') }

    override fun fromJson(reader: JsonReader): RspCreateWorkspace {
        var workspace: RspAlvoriaUserOrganisation? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> workspace = this.nullableRspAlvoriaUserOrganisationAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RspCreateWorkspace(
            workspace = workspace
        )
    }

    override fun toJson(writer: JsonWriter, value_: RspCreateWorkspace?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("workspace")
        this.nullableRspAlvoriaUserOrganisationAdapter.toJson(writer, value_.workspace)
        writer.endObject()
    }
}

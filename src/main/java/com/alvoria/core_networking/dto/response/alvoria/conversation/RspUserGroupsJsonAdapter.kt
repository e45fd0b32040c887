/*
 * Converts RspUserGroups to and from JSON by streaming, handing each property to a delegate Moshi
 * adapter that is built once in the constructor. Reading walks the object's keys and matches each
 * one by index against a fixed name table. It keeps each decoded value in a local and builds the
 * data class only after the object closes. Writing emits the five keys in a fixed order through
 * the same delegate adapters.
 */
package com.alvoria.core_networking.dto.response.alvoria.conversation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class RspUserGroupsJsonAdapter(moshi: Moshi) : JsonAdapter<RspUserGroups>() {
    /**
     * Order matters here: selectName returns the position of the matched key, so positions 0 to 4
     * must line up with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("organisationId",
            "currentUser", "currentOrganisationUserApprovalStatus", "activeUsers",
            "activeUserGroups")

    /**
     * javaObjectType asks for the boxed Long, so the delegate's value type can hold null, which a
     * primitive long cannot.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "organisationId")

    private val nullableRspUserGroupsUserAdapter: JsonAdapter<RspUserGroupsUser?> =
            moshi.adapter(RspUserGroupsUser::class.java, emptySet(), "currentUser")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(),
            "currentOrganisationUserApprovalStatus")

    /**
     * newParameterizedType builds the List<RspUserGroupsUser> type, so Moshi supplies a list
     * adapter whose elements go through the RspUserGroupsUser adapter.
     */
    private val nullableListOfRspUserGroupsUserAdapter: JsonAdapter<List<RspUserGroupsUser?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RspUserGroupsUser::class.java),
            emptySet(), "activeUsers")

    private val nullableListOfRspUserGroupAdapter: JsonAdapter<List<RspUserGroup?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RspUserGroup::class.java),
            emptySet(), "activeUserGroups")

    override fun toString(): String = "GeneratedJsonAdapter(RspUserGroups)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RspUserGroups {
        // Each local starts as null, so a key that is missing from the JSON leaves that property
        // null instead of causing a failure.
        var organisationId: Long? = null
        var currentUser: RspUserGroupsUser? = null
        var currentOrganisationUserApprovalStatus: Int? = null
        var activeUsers: List<RspUserGroupsUser?>? = null
        var activeUserGroups: List<RspUserGroup?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, and a repeated key overwrites the earlier value. For
            // example, {"organisationId":5,"extra":true} gives organisationId 5, leaves the other
            // four properties null and skips extra.
            when (reader.selectName(options)) {
                0 -> organisationId = nullableLongAdapter.fromJson(reader)
                1 -> currentUser = nullableRspUserGroupsUserAdapter.fromJson(reader)
                2 -> currentOrganisationUserApprovalStatus = nullableIntAdapter.fromJson(reader)
                3 -> activeUsers = nullableListOfRspUserGroupsUserAdapter.fromJson(reader)
                4 -> activeUserGroups = nullableListOfRspUserGroupAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key, so
                    // unknown fields in the response are ignored instead of breaking the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RspUserGroups(
                organisationId = organisationId,
                currentUser = currentUser,
                currentOrganisationUserApprovalStatus = currentOrganisationUserApprovalStatus,
                activeUsers = activeUsers,
                activeUserGroups = activeUserGroups
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: RspUserGroups?) {
        // This adapter does not write a top-level null itself; only a wrapping adapter can produce
        // null output.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("organisationId")
        nullableLongAdapter.toJson(writer, value_.organisationId)
        writer.name("currentUser")
        nullableRspUserGroupsUserAdapter.toJson(writer, value_.currentUser)
        writer.name("currentOrganisationUserApprovalStatus")
        nullableIntAdapter.toJson(writer, value_.currentOrganisationUserApprovalStatus)
        writer.name("activeUsers")
        nullableListOfRspUserGroupsUserAdapter.toJson(writer, value_.activeUsers)
        writer.name("activeUserGroups")
        nullableListOfRspUserGroupAdapter.toJson(writer, value_.activeUserGroups)
        writer.endObject()
    }
}

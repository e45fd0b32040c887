/*
 * Converts between a hospital JSON object and RspHospital, in both directions. The constructor
 * asks the given Moshi for one child adapter per value type, and every field of that type shares
 * it. fromJson walks the object key by key and matches each name against the options table to
 * decide which local to fill. It builds RspHospital only after the object is closed. toJson writes
 * every field back in the table's order under the same snake_case keys. Only id is required; every
 * other field stays null when its key is absent.
 */
package com.alvoria.core_networking.dto.response.hospital

import com.alvoria.core_networking.dto.response.user.RspAdminUser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class RspHospitalJsonAdapter(moshi: Moshi) : JsonAdapter<RspHospital>() {

    /**
     * A name's position in this table is its branch number in fromJson: selectName returns 0 for
     * "id", 4 for "gp_community", 26 for "gp_enabled" and -1 for any unlisted name. Inserting or
     * reordering a name shifts every later branch, so the when must change to match. toJson
     * repeats these spellings as literals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "nickname",
        "prefix",
        "gp_community",
        "country_id",
        "drop_prefix",
        "closed_network_enabled",
        "contact_email",
        "default_counter",
        "favourite_counter",
        "favourited",
        "permissions",
        "invite_requested",
        "admin_users",
        "created_at",
        "updated_at",
        "favourited_at",
        "messaging_enabled",
        "parent_id",
        "user_created",
        "latitude",
        "longitude",
        "organisation_id",
        "organisation",
        "directory_enabled",
        "gp_enabled"
    )

    /**
     * Reads and writes id as a primitive long; it is the only non-nullable adapter here, matching
     * id being the only required field.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "id")

    /**
     * One adapter serves name, nickname, prefix, contact_email and organisation_id, although it is
     * requested under "name".
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "name")

    /**
     * Serves all nine Boolean? fields, from gp_community through gp_enabled.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "gpCommunity")

    /**
     * Used for country_id and parent_id; both are boxed, so an absent value stays null rather than
     * becoming 0.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "countryId")

    /**
     * Used for default_counter and favourite_counter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "defaultCounter")

    /**
     * Delegates to whatever adapter Moshi supplies for RspHospitalPermission, so that type's own
     * required-flag checks apply to the nested "permissions" object.
     */
    private val nullableRspHospitalPermissionAdapter: JsonAdapter<RspHospitalPermission?> =
        moshi.adapter<RspHospitalPermission?>(
            RspHospitalPermission::class.java,
            emptySet(),
            "permissions"
        )

    /**
     * Requested for the parameterized type List<RspAdminUser>, so each element of admin_users is
     * decoded by the adapter Moshi finds for RspAdminUser.
     */
    private val nullableListOfRspAdminUserAdapter: JsonAdapter<List<RspAdminUser>?> =
        moshi.adapter<List<RspAdminUser>?>(
            Types.newParameterizedType(
                List::class.java,
                RspAdminUser::class.java
            ), emptySet(), "adminUsers"
        )

    /**
     * Shared by created_at, updated_at and favourited_at. Moshi has no built-in Date adapter, so
     * the Moshi passed in must have one registered, or this lookup fails when the adapter is
     * constructed.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter<Date?>(Date::class.java, emptySet(), "createdAt")

    /**
     * Used for latitude and longitude.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "latitude")

    private val nullableRspOrganisationAdapter: JsonAdapter<RspOrganisation?> =
        moshi.adapter<RspOrganisation?>(
            RspOrganisation::class.java,
            emptySet(),
            "organisation"
        )

    /**
     * The capacity 33 is the exact output length: 21 characters of "GeneratedJsonAdapter(", 11 of
     * "RspHospital" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("RspHospital").append(')')
    }

    /**
     * Expects the reader to be positioned at a JSON object and consumes all of it. Keys may come
     * in any order, and when a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): RspHospital {
        // Each local starts as null, which also serves as the "not seen" marker checked for id
        // after the loop.
        var id: Long? = null
        var name: String? = null
        var nickname: String? = null
        var prefix: String? = null
        var gpCommunity: Boolean? = null
        var countryId: Long? = null
        var dropPrefix: Boolean? = null
        var closedNetworkEnabled: Boolean? = null
        var contactEmail: String? = null
        var defaultCounter: Int? = null
        var favouriteCounter: Int? = null
        var favourited: Boolean? = null
        var permissions: RspHospitalPermission? = null
        var inviteRequested: Boolean? = null
        var adminUsers: List<RspAdminUser>? = null
        var createdAt: Date? = null
        var updatedAt: Date? = null
        var favouritedAt: Date? = null
        var messagingEnabled: Boolean? = null
        var parentId: Long? = null
        var userCreated: Boolean? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var organisationId: String? = null
        var organisation: RspOrganisation? = null
        var directoryEnabled: Boolean? = null
        var gpEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null from the id adapter is rejected at once, using the exception
                // Util.unexpectedNull builds with the field name and the reader's position.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> nickname = nullableStringAdapter.fromJson(reader)
                3 -> prefix = nullableStringAdapter.fromJson(reader)
                4 -> gpCommunity = nullableBooleanAdapter.fromJson(reader)
                5 -> countryId = nullableLongAdapter.fromJson(reader)
                6 -> dropPrefix = nullableBooleanAdapter.fromJson(reader)
                7 -> closedNetworkEnabled = nullableBooleanAdapter.fromJson(reader)
                8 -> contactEmail = nullableStringAdapter.fromJson(reader)
                9 -> defaultCounter = nullableIntAdapter.fromJson(reader)
                10 -> favouriteCounter = nullableIntAdapter.fromJson(reader)
                11 -> favourited = nullableBooleanAdapter.fromJson(reader)
                12 -> permissions = nullableRspHospitalPermissionAdapter.fromJson(reader)
                13 -> inviteRequested = nullableBooleanAdapter.fromJson(reader)
                14 -> adminUsers = nullableListOfRspAdminUserAdapter.fromJson(reader)
                15 -> createdAt = nullableDateAdapter.fromJson(reader)
                16 -> updatedAt = nullableDateAdapter.fromJson(reader)
                17 -> favouritedAt = nullableDateAdapter.fromJson(reader)
                18 -> messagingEnabled = nullableBooleanAdapter.fromJson(reader)
                19 -> parentId = nullableLongAdapter.fromJson(reader)
                20 -> userCreated = nullableBooleanAdapter.fromJson(reader)
                21 -> latitude = nullableDoubleAdapter.fromJson(reader)
                22 -> longitude = nullableDoubleAdapter.fromJson(reader)
                23 -> organisationId = nullableStringAdapter.fromJson(reader)
                24 -> organisation = nullableRspOrganisationAdapter.fromJson(reader)
                25 -> directoryEnabled = nullableBooleanAdapter.fromJson(reader)
                26 -> gpEnabled = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // On -1, selectName has not consumed the unknown name, so both the name and
                    // its value must be skipped to keep the reader on the next key; unknown keys
                    // are thus ignored instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Runs before RspHospital is built, so the closing brace is consumed and the reader sits
        // on whatever follows the object, even if the id check below then throws.
        reader.endObject()
        // A body such as {"name":"X"} reaches here with id still null and throws the
        // missingProperty exception; every other argument passes through as null when its key was
        // absent.
        return RspHospital(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name,
            nickname = nickname,
            prefix = prefix,
            gpCommunity = gpCommunity,
            countryId = countryId,
            dropPrefix = dropPrefix,
            closedNetworkEnabled = closedNetworkEnabled,
            contactEmail = contactEmail,
            defaultCounter = defaultCounter,
            favouriteCounter = favouriteCounter,
            favourited = favourited,
            permissions = permissions,
            inviteRequested = inviteRequested,
            adminUsers = adminUsers,
            createdAt = createdAt,
            updatedAt = updatedAt,
            favouritedAt = favouritedAt,
            messagingEnabled = messagingEnabled,
            parentId = parentId,
            userCreated = userCreated,
            latitude = latitude,
            longitude = longitude,
            organisationId = organisationId,
            organisation = organisation,
            directoryEnabled = directoryEnabled,
            gpEnabled = gpEnabled
        )
    }

    /**
     * Writes all 27 keys in the options table's order. Null-valued fields are still passed to
     * their nullable adapters rather than skipped here, so the writer's own null handling decides
     * what appears.
     */
    override fun toJson(writer: JsonWriter, value_: RspHospital?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("prefix")
        nullableStringAdapter.toJson(writer, value_.prefix)
        writer.name("gp_community")
        nullableBooleanAdapter.toJson(writer, value_.gpCommunity)
        writer.name("country_id")
        nullableLongAdapter.toJson(writer, value_.countryId)
        writer.name("drop_prefix")
        nullableBooleanAdapter.toJson(writer, value_.dropPrefix)
        writer.name("closed_network_enabled")
        nullableBooleanAdapter.toJson(writer, value_.closedNetworkEnabled)
        writer.name("contact_email")
        nullableStringAdapter.toJson(writer, value_.contactEmail)
        writer.name("default_counter")
        nullableIntAdapter.toJson(writer, value_.defaultCounter)
        writer.name("favourite_counter")
        nullableIntAdapter.toJson(writer, value_.favouriteCounter)
        writer.name("favourited")
        nullableBooleanAdapter.toJson(writer, value_.favourited)
        writer.name("permissions")
        nullableRspHospitalPermissionAdapter.toJson(writer, value_.permissions)
        writer.name("invite_requested")
        nullableBooleanAdapter.toJson(writer, value_.inviteRequested)
        writer.name("admin_users")
        nullableListOfRspAdminUserAdapter.toJson(writer, value_.adminUsers)
        writer.name("created_at")
        nullableDateAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        nullableDateAdapter.toJson(writer, value_.updatedAt)
        writer.name("favourited_at")
        nullableDateAdapter.toJson(writer, value_.favouritedAt)
        writer.name("messaging_enabled")
        nullableBooleanAdapter.toJson(writer, value_.messagingEnabled)
        writer.name("parent_id")
        nullableLongAdapter.toJson(writer, value_.parentId)
        writer.name("user_created")
        nullableBooleanAdapter.toJson(writer, value_.userCreated)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("organisation_id")
        nullableStringAdapter.toJson(writer, value_.organisationId)
        writer.name("organisation")
        nullableRspOrganisationAdapter.toJson(writer, value_.organisation)
        writer.name("directory_enabled")
        nullableBooleanAdapter.toJson(writer, value_.directoryEnabled)
        writer.name("gp_enabled")
        nullableBooleanAdapter.toJson(writer, value_.gpEnabled)
        writer.endObject()
    }
}

// Stand-in backend (test code): the in-memory state of the stand-in server, seeded from
// stubs/backend/seed.json, and the JSON views of it that the app's Moshi adapters read.
package com.alvoria.stubs.backend

import com.squareup.moshi.Moshi
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

internal typealias Json = MutableMap<String, Any?>

internal val moshi: Moshi = Moshi.Builder().build()
internal val jsonAdapter = moshi.adapter(Any::class.java)

internal fun Any?.str(key: String): String? = (this as? Map<*, *>)?.get(key)?.let { if (it is Double) it.toLong().toString() else it.toString() }
internal fun Any?.long(key: String): Long? = (this as? Map<*, *>)?.get(key).let { (it as? Number)?.toLong() ?: (it as? String)?.toLongOrNull() }
internal fun Any?.bool(key: String): Boolean? = (this as? Map<*, *>)?.get(key) as? Boolean
internal fun Any?.obj(key: String): Map<*, *>? = (this as? Map<*, *>)?.get(key) as? Map<*, *>
internal fun Any?.list(key: String): List<*> = ((this as? Map<*, *>)?.get(key) as? List<*>).orEmpty()

/** RFC 3339 in UTC, the form the app's Rfc3339DateJsonAdapter reads. */
internal fun Date.rfc3339(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.UK)
    .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(this)

/** One person: a main-API account (alvoriaId) and a per-site user (id) under the same email. */
internal class Account(val id: Long, var email: String, var password: String, var firstName: String, var lastName: String) {
    val alvoriaId: String = UUID.nameUUIDFromBytes("account-$id".toByteArray()).toString()
    var confirmed = false
    var hasAlvoria = true
    var sso = false
    var role: String? = "doctor"
    var grade: String? = null
    var healthcareRole: String? = null
    var healthcareRoleOther: String? = null
    var phone: String? = null
    var secondaryEmail: String? = null
    var acceptedTerms = false
    var acceptedCookies: Boolean? = null
    var pecr: Boolean? = null
    var newsletter = false
    val workspaces = mutableListOf<Long>()
    var lastWorkspaceId: Long? = null
    var hospitalId: Long? = null
    val favouriteHospitals = linkedSetOf<Long>()
    val favouriteNumbers = linkedSetOf<Long>()
    val features = linkedMapOf<String, String>()
    val agreements = mutableMapOf<Long, Date>()
    val trustedDevices = mutableSetOf<String>()
    val installations = mutableSetOf<String>()
    var confirmCode: String? = null
    var pendingEmail: String? = null
    var deleted = false
    var deletionScheduled = false
    val createdAt = Date()
    val fullName get() = "$firstName $lastName".trim()
}

internal class Member(val id: Long, val userId: Long, var canAdmin: Boolean, val joinedAt: Date = Date())

internal class Hospital(val id: Long, val seed: Map<*, *>) {
    var name: String = seed.str("name").orEmpty()
    val closed = seed.bool("closed_network_enabled") ?: false
    val organisationId: String? = seed.str("organisation_id")
    val userCreated = seed.bool("user_created") ?: false
    val createdAt = Date()
    val numbers = mutableListOf<Json>()
    val emails = mutableListOf<Json>()
    val exclusions = mutableListOf<Json>()
    val members = mutableListOf<Member>()
    val inviteRequests = mutableListOf<Json>()
    val pendingInvites = mutableListOf<Json>()
    val acceptedInvites = mutableListOf<Json>()
    val modifications = mutableListOf<Json>()
}

internal class Workspace(val id: Long, val ods: String, var name: String, var description: String, val specialties: List<String>, val isRecommended: Boolean)

internal class NhsOrganisation(val id: Long, val odsCode: String, val name: String, val multipleWorkspaces: Boolean, val features: List<String>) {
    val workspaces = mutableListOf<Workspace>()
}

internal class Store(seedFile: File) {
    val seed: Map<*, *> = jsonAdapter.fromJson(seedFile.readText()) as Map<*, *>
    private var lastId = 1000L
    fun nextId() = ++lastId

    val accounts = mutableListOf<Account>()
    val hospitals = linkedMapOf<Long, Hospital>()
    val organisations = linkedMapOf<String, Map<*, *>>()
    val nhsOrganisations = mutableListOf<NhsOrganisation>()
    val gpPractices: List<Map<*, *>> = seed.list("gpPractices").filterIsInstance<Map<*, *>>()
    val patients: List<Map<*, *>> = seed.list("patients").filterIsInstance<Map<*, *>>()
    val organisationRequests = mutableListOf<Map<*, *>>()
    val supportTickets = mutableListOf<Map<*, *>>()
    val passwordResets = mutableListOf<String>()
    val sentEmails = mutableListOf<Pair<String, String>>()

    init {
        seed.list("siteOrganisations").forEach { organisations[it.str("id")!!] = it as Map<*, *> }
        seed.list("hospitals").forEach { h ->
            val hospital = Hospital(h.long("id")!!, h as Map<*, *>)
            hospitals[hospital.id] = hospital
            h.list("numbers").forEach { n -> hospital.numbers += number(hospital.id, n.str("name"), n.str("extension"), n.str("number_type"), n.bool("locked") ?: false) }
            h.list("emails").forEach { e -> hospital.emails += email(hospital.id, e.str("title"), e.str("value"), null) }
            h.list("exclusions").forEach { e -> hospital.exclusions += exclusion(hospital.id, e.str("number"), e.str("name")) }
        }
        seed.list("nhsOrganisations").forEach { o ->
            val org = NhsOrganisation(o.long("id")!!, o.str("odsCode")!!, o.str("name")!!, o.bool("supportsMultipleWorkspaces") ?: false, o.list("features").map { it.toString() })
            o.list("workspaces").forEach { w ->
                org.workspaces += Workspace(w.long("id")!!, org.odsCode, w.str("name")!!, w.str("description").orEmpty(), w.list("specialties").map { it.toString() }, w.bool("isRecommended") ?: false)
            }
            nhsOrganisations += org
        }
        seed.list("users").forEach { u ->
            val names = u.str("fullName").orEmpty().split(" ", limit = 2)
            val account = Account(u.long("id") ?: nextId(), u.str("email")!!.lowercase(), u.str("password").orEmpty(), names.first(), names.getOrElse(1) { "" })
            account.confirmed = true
            account.role = u.str("role") ?: account.role
            account.grade = u.str("grade")
            account.healthcareRole = u.str("healthcareRole")
            account.phone = u.str("phone")
            account.acceptedTerms = u.bool("acceptedTerms") ?: false
            account.acceptedCookies = u.bool("acceptedCookies")
            account.pecr = account.acceptedCookies
            u.list("workspaces").forEach { account.workspaces += (it as Number).toLong() }
            account.lastWorkspaceId = account.workspaces.firstOrNull()
            account.hospitalId = u.long("hospitalId")
            account.hospitalId?.let { account.favouriteHospitals += it }
            u.list("memberOf").forEach { hospitals[(it as Number).toLong()]?.members?.add(Member(nextId(), account.id, false)) }
            u.list("adminOf").forEach { id ->
                val hospital = hospitals[(id as Number).toLong()]!!
                val member = hospital.members.firstOrNull { it.userId == account.id }
                if (member != null) member.canAdmin = true else hospital.members += Member(nextId(), account.id, true)
            }
            accounts += account
        }
    }

    fun account(email: String?) = accounts.firstOrNull { it.email == email?.trim()?.lowercase() && !it.deleted }

    fun account(id: Long) = accounts.firstOrNull { it.id == id && !it.deleted }

    fun accountByAlvoriaId(id: String?) = accounts.firstOrNull { it.alvoriaId == id && !it.deleted }

    fun newAccount(email: String, password: String, firstName: String, lastName: String) =
        Account(nextId(), email.trim().lowercase(), password, firstName, lastName).also { accounts += it }

    fun workspace(id: Long?) = nhsOrganisations.flatMap { it.workspaces }.firstOrNull { it.id == id }

    fun nhsOrganisation(ods: String?) = nhsOrganisations.firstOrNull { it.odsCode.equals(ods, ignoreCase = true) }

    // ---- per-site items, stored in the JSON shape the app reads ----

    fun number(hospitalId: Long, name: String?, extension: String?, type: String?, locked: Boolean = false): Json {
        val now = Date().rfc3339()
        return linkedMapOf(
            "id" to nextId(), "hospital_id" to hospitalId, "extension" to extension.orEmpty(), "name" to name.orEmpty(),
            "number_type" to (type ?: "extension"), "marked_incorrect_counter" to 0, "called_counter" to 0,
            "created_at" to now, "updated_at" to now, "locked" to locked,
        )
    }

    fun email(hospitalId: Long, title: String?, value: String?, creatorId: Long?): Json {
        val now = Date().rfc3339()
        return linkedMapOf(
            "id" to nextId(), "title" to title.orEmpty(), "value" to value.orEmpty(), "validated" to true,
            "creator_id" to creatorId, "editor_id" to creatorId, "created_at" to now, "updated_at" to now, "hospital_id" to hospitalId,
        )
    }

    fun exclusion(hospitalId: Long, number: String?, name: String?): Json {
        val now = Date().rfc3339()
        return linkedMapOf("id" to nextId(), "number" to number.orEmpty(), "hospital_id" to hospitalId, "created_at" to now, "updated_at" to now, "name" to name.orEmpty())
    }

    // ---- permissions ----

    fun member(hospital: Hospital, account: Account) = hospital.members.firstOrNull { it.userId == account.id }

    fun readable(hospital: Hospital, account: Account) = !hospital.closed || member(hospital, account) != null

    fun adminable(hospital: Hospital, account: Account) = member(hospital, account)?.canAdmin == true

    // ---- JSON views ----

    fun hospitalUser(account: Account): Json = linkedMapOf(
        "id" to account.id, "email" to account.email, "full_name" to account.fullName, "first_name" to account.firstName,
        "last_name" to account.lastName, "role" to account.role, "grade" to account.grade,
    )

    fun organisationJson(id: String?): Json? = organisations[id]?.let { o ->
        linkedMapOf(
            "id" to o.str("id"), "name" to o.str("name"), "master_key" to o.str("id"), "created_at" to Date(0).rfc3339(),
            "updated_at" to Date(0).rfc3339(), "locking_numbers_enabled" to (o.bool("locking_numbers_enabled") ?: false),
            "directory_monitoring_enabled" to (o.bool("directory_monitoring_enabled") ?: false),
        )
    }

    fun hospitalJson(hospital: Hospital, viewer: Account?): Json {
        val s = hospital.seed
        val readable = viewer != null && readable(hospital, viewer)
        return linkedMapOf(
            "id" to hospital.id, "name" to hospital.name, "nickname" to s.str("nickname"), "prefix" to s.str("prefix"),
            "gp_community" to (s.bool("gp_community") ?: false), "country_id" to 1L, "drop_prefix" to (s.bool("drop_prefix") ?: false),
            "closed_network_enabled" to hospital.closed, "contact_email" to s.str("contact_email"),
            "default_counter" to accounts.count { it.hospitalId == hospital.id }, "favourite_counter" to accounts.count { hospital.id in it.favouriteHospitals },
            "favourited" to (viewer != null && hospital.id in viewer.favouriteHospitals),
            "permissions" to mapOf("readable" to readable, "editable" to readable, "adminable" to (viewer != null && adminable(hospital, viewer))),
            "invite_requested" to (viewer != null && hospital.inviteRequests.any { it["user_id"] == viewer.id }),
            "admin_users" to hospital.members.filter { it.canAdmin }.mapNotNull { account(it.userId) }.map { hospitalUser(it) },
            "created_at" to hospital.createdAt.rfc3339(), "updated_at" to hospital.createdAt.rfc3339(), "favourited_at" to null,
            "messaging_enabled" to (s.bool("messaging_enabled") ?: false), "parent_id" to s.long("parent_id"), "user_created" to hospital.userCreated,
            "latitude" to s["latitude"], "longitude" to s["longitude"], "organisation_id" to hospital.organisationId,
            "organisation" to organisationJson(hospital.organisationId), "directory_enabled" to (s.bool("directory_enabled") ?: true),
            "gp_enabled" to (s.bool("gp_enabled") ?: true),
        )
    }

    fun userJson(account: Account): Json = linkedMapOf(
        "id" to account.id, "email" to account.email, "hospital_id" to account.hospitalId, "rank" to "user", "role" to account.role,
        "first_name" to account.firstName, "last_name" to account.lastName, "full_name" to account.fullName,
        "created_at" to account.createdAt.rfc3339(), "confirmed_at" to if (account.confirmed) account.createdAt.rfc3339() else null,
        "deleted" to account.deleted, "job_title" to null, "hospital" to account.hospitalId?.let { hospitals[it] }?.let { hospitalJson(it, account) },
        "mixpanel_id" to account.alvoriaId, "favourited_hospitals" to account.favouriteHospitals.mapNotNull { hospitals[it] }.map { hospitalJson(it, account) },
        "newsletter_accepted" to account.newsletter, "primary_organisation_id" to account.hospitalId?.let { hospitals[it]?.organisationId },
        "dcc" to false, "grade" to account.grade, "mobile_phone_number_country_code" to "44", "pecr_accepted" to account.pecr,
        "alvoria_id" to if (account.hasAlvoria) account.alvoriaId else null,
    )

    /** A workspace the account belongs to, as RspAlvoriaUserOrganisation. */
    fun userOrganisationJson(workspace: Workspace): Json {
        val org = nhsOrganisation(workspace.ods)!!
        return linkedMapOf(
            "orgId" to workspace.id, "organisationName" to workspace.name, "nationalCode" to org.odsCode,
            "defaultWorkspaceId" to org.workspaces.first().id, "userSpecialtyRequired" to false,
            "workspaceSpecialties" to workspace.specialties,
            "settings" to mapOf("isApprovedUser" to true, "isAdminUser" to false, "features" to org.features.map { mapOf("name" to it, "isEnabled" to true) }),
            "status" to 0, "organisationNodeName" to org.name, "roleCode" to null,
        )
    }

    fun alvoriaUserJson(account: Account, twoFactorPassed: Boolean): Json = linkedMapOf(
        "organisations" to account.workspaces.mapNotNull { workspace(it) }.map { userOrganisationJson(it) },
        "intercom" to mapOf("userHash" to account.alvoriaId.reversed(), "userIdHash" to account.alvoriaId.hashCode().toString(), "createdAtUnixTimeSeconds" to account.createdAt.time / 1000.0),
        "isSecureEmail" to account.email.endsWith("nhs.net"),
        "onboarding" to mapOf("tours" to emptyList<Any>(), "isFirstTimeUser" to account.workspaces.isEmpty(), "hasAcceptedTermsService" to account.acceptedTerms, "hasAcceptedCookies" to account.acceptedCookies),
        "isLoggedIn" to true, "is2FAed" to twoFactorPassed, "alvoRiaUserId" to account.alvoriaId, "analyticsUserIdentifier" to account.alvoriaId,
        "email" to account.email, "fullName" to account.fullName, "lastActiveWorkspaceId" to account.lastWorkspaceId,
        "userSelectedHealthcareRole" to account.healthcareRole, "userSelectedHealthcareRoleOtherDetail" to account.healthcareRoleOther,
        "createdAt" to account.createdAt.rfc3339(),
    )

    fun twoFactorJson(account: Account): Json = linkedMapOf(
        "obfuscatedPhoneNumber" to account.phone?.let { "*".repeat((it.length - 3).coerceAtLeast(0)) + it.takeLast(3) },
        "obfuscatedSecondaryEmail" to account.secondaryEmail?.let { it.take(1) + "***" + it.substring(it.indexOf('@').coerceAtLeast(0)) },
        "hasTotpEnabled" to false,
    )
}

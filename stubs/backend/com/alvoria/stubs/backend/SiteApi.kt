// Stand-in backend (test code): the per-site API (the selected site's auth URL: `user-tokens`,
// `induction-api/...`, `organisations-api/...`) of the stand-in server.
package com.alvoria.stubs.backend

import com.alvoria.stubs.backend.StubBackend.Call
import com.alvoria.stubs.backend.StubBackend.Reply
import java.util.Date
import kotlin.math.hypot

private val COMMON_PASSWORDS = setOf("password", "password1", "password123", "passw0rd", "12345678", "123456789", "qwerty123", "letmein1", "welcome1", "iloveyou")

private fun StubBackend.forbidden() = Reply(403, errors("Forbidden", "forbidden"))

private fun StubBackend.invalid(title: String, code: String = "invalid") = Reply(422, errors(title, code))

private fun StubBackend.notFound(what: String) = Reply(404, errors("$what not found", "not_found"))

/** Runs [block] for the bearer of a live access token; otherwise 401 session_token_expired (the app then refreshes). */
private fun StubBackend.authed(call: Call, block: (Account) -> Reply): Reply {
    val token = call.request.headers.values("Authorization").lastOrNull()?.removePrefix("Bearer ")?.trim()
    val account = accessTokens[token]?.takeIf { !it.expired }?.let { store.account(it.accountId) }
    return account?.let(block) ?: Reply(401, errors("Session expired", "session_token_expired"))
}

/** Runs [block] for the hospital at path param [index]: 404 if unknown, 403 unless the account may read (or [admin]) it. */
private fun StubBackend.hospital(call: Call, index: Int, account: Account, admin: Boolean = false, block: (Hospital) -> Reply): Reply {
    val hospital = store.hospitals[call.id(index)] ?: return notFound("Hospital")
    if (!store.readable(hospital, account) || (admin && !store.adminable(hospital, account))) return forbidden()
    return block(hospital)
}

/** The caller's own user record only: 403 for any other user id at path param 0. */
private fun StubBackend.self(call: Call, block: (Account) -> Reply) = authed(call) { if (it.id == call.id(0)) block(it) else forbidden() }

private fun Json.public(): Json = LinkedHashMap(filterKeys { !it.startsWith("_") })

private fun Store.numberJson(number: Json, account: Account): Json =
    number.public().apply { put("favourited", (number["id"] as Long) in account.favouriteNumbers) }

private fun digits(value: Any?) = value?.toString()?.filter { it.isDigit() }.orEmpty()

/** Records a directory change for review when the hospital's organisation monitors its directory. */
private fun Store.recordChange(hospital: Hospital, account: Account, number: Json, action: String, before: Json?) {
    if (organisations[hospital.organisationId].bool("directory_monitoring_enabled") != true) return
    val now = Date().rfc3339()
    hospital.modifications += linkedMapOf(
        "id" to nextId(), "name" to number["name"], "number_type" to number["number_type"], "extension" to number["extension"],
        "number_id" to number["id"], "hospital_id" to hospital.id, "changed_by" to account.id, "change_accepted" to null,
        "reviewed" to false, "reviewed_by" to null, "action_performed" to action, "created_at" to now, "updated_at" to now,
        "modifier_email" to account.email, "modifier_first_name" to account.firstName, "modifier_last_name" to account.lastName,
        "number_created_at" to number["created_at"], "number_updated_at" to number["updated_at"], "_before" to before,
    )
}

/** Marks a change reviewed; a rejected change is undone (created number removed, edit or delete restored). */
private fun Store.review(hospital: Hospital, change: Json, accepted: Boolean, reviewer: Account) {
    change["reviewed"] = true
    change["change_accepted"] = accepted
    change["reviewed_by"] = reviewer.fullName
    if (accepted) return
    val numberId = change["number_id"]
    @Suppress("UNCHECKED_CAST")
    val before = change["_before"] as Json?
    when (change["action_performed"]) {
        "create" -> hospital.numbers.removeAll { it["id"] == numberId }
        "update" -> hospital.numbers.firstOrNull { it["id"] == numberId }?.putAll(before.orEmpty())
        "destroy" -> if (before != null && hospital.numbers.none { it["id"] == numberId }) hospital.numbers += before
    }
}

/** Validates a ReqNumber body into (name, extension, type), or gives the 422 answer. */
private fun StubBackend.numberFields(call: Call, hospital: Hospital): Pair<Triple<String, String, String>?, Reply?> {
    val number = call.body.obj("number")
    val name = number.str("name")?.trim().orEmpty()
    val extension = number.str("extension")?.trim().orEmpty()
    val type = number.str("number_type")?.takeIf { it in setOf("bleep", "extension", "phone_number") } ?: "extension"
    return when {
        name.isEmpty() || extension.isEmpty() -> null to invalid("Name and number are required")
        hospital.exclusions.any { digits(it["number"]) == digits(extension) } -> null to invalid("This number is on the hospital's exclusion list", "excluded")
        else -> Triple(name, extension, type) to null
    }
}

private fun Store.whitelistJson(hospital: Hospital, member: Member): Json = linkedMapOf(
    "id" to member.id, "user_id" to member.userId, "hospital_id" to hospital.id, "whitelisted_domain_id" to null, "whitelisted_domain" to null,
    "explicit_whitelist_by_admin" to true, "can_admin" to member.canAdmin, "created_at" to member.joinedAt.rfc3339(),
    "updated_at" to member.joinedAt.rfc3339(), "joined_at" to member.joinedAt.rfc3339(), "user" to account(member.userId)?.let { hospitalUser(it) },
)

private fun Store.inviteJson(hospital: Hospital, id: Long, email: String, userId: Long?, inviter: Account?): Json = linkedMapOf(
    "id" to id, "hospital_id" to hospital.id, "user_id" to userId, "inviter_id" to inviter?.id, "email" to email,
    "created_at" to Date().rfc3339(), "updated_at" to Date().rfc3339(), "inviter" to inviter?.let { hospitalUser(it) },
    "was_already_registered" to (userId != null),
)

internal fun StubBackend.siteApi() {
    // ---- tokens ----
    route("POST", "user-tokens") {
        val auth = body.obj("auth")
        val refresh = auth.str("refresh")
        if (!refresh.isNullOrBlank()) {
            val account = refreshTokens[refresh]?.let { store.account(it) }
            if (account == null) return@route Reply(401, errors("Session expired", "session_token_expired"))
            revoke(refresh)
            return@route ok(issueTokens(account))
        }
        val account = store.account(auth.str("email"))
        // An unconfirmed user gets tokens too: the app reads the user's confirmed_at and asks for the mailed code.
        when {
            account == null || account.sso || account.password != auth.str("password") -> Reply(401, errors("Invalid email or password", "invalid_credentials"))
            else -> ok(issueTokens(account))
        }
    }
    route("GET", "user-tokens") {
        val session = session(this) ?: return@route Reply(401, errors("Not logged in", "invalid_credentials"))
        ok(issueTokens(store.account(session.accountId)!!))
    }

    // ---- config and password rules (no sign-in needed) ----
    route("GET", "induction-api/v2/config") {
        val config = store.seed.obj("config")
        ok(linkedMapOf(
            "roles" to config.obj("roles"), "apis" to emptyMap<String, String>(), "country_id" to 1, "grades" to config.obj("grades"),
            "terms_url" to "$baseUrl/terms", "accredited_user_account_domains" to config.list("accreditedDomains"),
        ))
    }
    route("GET", "induction-api/v3/password/validate") {
        val password = query("password").orEmpty()
        fun rule(key: String, message: String, valid: Boolean) = mapOf(key to mapOf("message" to message, "valid" to valid))
        wrapped(mapOf("validations" to listOf(
            rule("length", "At least 8 characters", password.length >= 8),
            rule("lowercase", "A lowercase letter", password.any { it.isLowerCase() }),
            rule("uppercase", "An uppercase letter", password.any { it.isUpperCase() }),
            rule("number", "A number", password.any { it.isDigit() }),
            rule("common_password", "Not a commonly used password", password.lowercase() !in COMMON_PASSWORDS),
        )))
    }
    route("POST", "induction-api/v2/password_resets") {
        body.str("email")?.lowercase()?.let { store.passwordResets += it }
        ok()
    }
    route("POST", "induction-api/v2/support_tickets") {
        val ticket = body.obj("support_ticket")
        if (ticket.str("message").isNullOrBlank() || ticket.str("email").isNullOrBlank()) return@route invalid("Email and message are required")
        store.supportTickets += ticket!!
        Reply(201)
    }

    // ---- users ----
    route("POST", "induction-api/v2/users") {
        val user = body.obj("user")
        val email = user.str("email")?.trim()?.lowercase().orEmpty()
        val password = user.str("password").orEmpty()
        when {
            !email.contains("@") || password.length < 8 -> invalid("A valid email and a password of at least 8 characters are required")
            store.account(email) != null -> invalid("Email has already been taken", "taken")
            else -> {
                val account = store.newAccount(email, password, user.str("first_name").orEmpty(), user.str("last_name").orEmpty())
                account.hasAlvoria = false
                account.role = user.str("role")
                account.grade = user.str("grade")
                account.confirmCode = randomCode()
                store.sentEmails += email to account.confirmCode!!
                Reply(201, store.userJson(account))
            }
        }
    }
    route("GET", "induction-api/v2/users/{id}") { self(this) { ok(store.userJson(it)) } }
    route("PATCH", "induction-api/v2/users/{id}") {
        self(this) { account ->
            val user = body.obj("user")
            val password = user.str("password")
            if (password != null) {
                if (user.str("current_password") != account.password) return@self invalid("Current password is incorrect", "invalid_password")
                if (password.length < 8 || user.str("password_confirmation")?.let { it != password } == true) return@self invalid("The new password is not valid")
                account.password = password
            }
            val email = (user.str("new_email") ?: user.str("email"))?.trim()?.lowercase()
            if (email != null && email != account.email) {
                if (store.account(email) != null) return@self invalid("Email has already been taken", "taken")
                account.pendingEmail = email
                account.confirmCode = randomCode()
                store.sentEmails += email to account.confirmCode!!
            }
            user.str("first_name")?.let { account.firstName = it }
            user.str("last_name")?.let { account.lastName = it }
            user.str("role")?.let { account.role = it }
            user.str("grade")?.let { account.grade = it }
            user.bool("newsletter_accepted")?.let { account.newsletter = it }
            user.bool("pecr_accepted")?.let { account.pecr = it }
            ok(store.userJson(account))
        }
    }
    route("PATCH", "induction-api/v2/users/{id}/confirmations/{code}") {
        val account = store.account(id(0)) ?: return@route notFound("User")
        if (account.confirmCode == null || account.confirmCode != params[1]) return@route invalid("The confirmation code is incorrect", "invalid_code")
        account.confirmed = true
        account.confirmCode = null
        account.pendingEmail?.let { account.email = it }
        account.pendingEmail = null
        ok()
    }
    route("POST", "induction-api/v2/confirmations") {
        val account = store.account(body.str("email")) ?: store.accounts.firstOrNull { it.pendingEmail == body.str("email")?.lowercase() }
        if (account != null && (!account.confirmed || account.pendingEmail != null)) {
            account.confirmCode = randomCode()
            store.sentEmails += (account.pendingEmail ?: account.email) to account.confirmCode!!
        }
        ok()
    }
    route("PATCH", "induction-api/v2/users/{id}/switch_hospital") {
        self(this) { account ->
            val hospital = body.obj("user").long("hospital_id")?.let { store.hospitals[it] } ?: return@self notFound("Hospital")
            if (!store.readable(hospital, account)) return@self forbidden()
            account.hospitalId = hospital.id
            account.favouriteHospitals += hospital.id
            ok(store.userJson(account))
        }
    }
    route("DELETE", "induction-api/v2/users/{id}/delete_account") {
        self(this) { account ->
            account.deleted = true
            sessions.values.removeAll { it.accountId == account.id }
            refreshTokens.filterValues { it == account.id }.keys.toList().forEach { revoke(it) }
            wrapped(null)
        }
    }
    route("POST", "induction-api/v2/users/{id}/forget") { self(this) { it.deletionScheduled = true; wrapped(null) } }
    route("GET", "induction-api/v3/users/{id}/terms") { self(this) { wrapped(if (it.acceptedTerms) null else mapOf("url" to "$baseUrl/terms")) } }
    route("POST", "induction-api/v3/users/{id}/terms") { self(this) { it.acceptedTerms = true; wrapped(null) } }
    // Asked while signing up too, before any site sign-in, so it needs no token.
    route("GET", "induction-api/v3/users/{id}/is_alvoria_registered") {
        val account = store.account(id(0))?.takeIf { it.hasAlvoria } ?: return@route notFound("Account")
        ok(mapOf("loginType" to if (account.sso) "nhsmailsso" else "alvoria", "hasConfirmedEmail" to account.confirmed))
    }
    route("GET", "induction-api/v3/user_features") { authed(this) { ok(it.features) } }
    route("POST", "induction-api/v3/user_features") {
        authed(this) { account ->
            body.obj("user_features")?.forEach { (key, value) -> account.features[key.toString()] = value.toString() }
            ok()
        }
    }

    // ---- hospitals ----
    route("GET", "induction-api/v3/workspaces/{h}") { authed(this) { account -> hospital(this, 0, account) { wrapped(store.hospitalJson(it, account)) } } }
    route("GET", "induction-api/v3/hospitals") {
        authed(this) { account ->
            val teamspaces = query("teamspaces") == "true"
            paged(store.hospitals.values.filter { teamspaces || !it.userCreated }.map { store.hospitalJson(it, account) }) { mapOf("data" to mapOf("hospitals" to it)) }
        }
    }
    route("GET", "induction-api/v3/users/{id}/favourite_hospitals") {
        self(this) { account -> paged(account.favouriteHospitals.mapNotNull { store.hospitals[it] }.map { store.hospitalJson(it, account) }) { mapOf("data" to it, "meta" to emptyMap<String, Any>()) } }
    }
    route("GET", "induction-api/v3/users/{id}/workspace_ids") {
        self(this) { account ->
            val readable = store.hospitals.values.filter { store.readable(it, account) }.map { it.id }
            wrapped(mapOf(
                "readable_hospital_ids" to readable, "editable_hospital_ids" to readable,
                "adminable_hospital_ids" to store.hospitals.values.filter { store.adminable(it, account) }.map { it.id },
                "favourited_hospital_ids" to account.favouriteHospitals.toList(),
                "invite_requested_hospital_ids" to store.hospitals.values.filter { h -> h.inviteRequests.any { it["user_id"] == account.id } }.map { it.id },
            ))
        }
    }
    route("POST", "induction-api/v2/hospitals/{h}/favourite") {
        authed(this) { account -> hospital(this, 0, account) { account.favouriteHospitals += it.id; ok(store.hospitalJson(it, account)) } }
    }
    route("DELETE", "induction-api/v2/hospitals/{h}/favourite") {
        authed(this) { account ->
            if (!account.favouriteHospitals.remove(id(0))) return@authed notFound("Favourite")
            if (account.hospitalId == id(0)) account.hospitalId = account.favouriteHospitals.firstOrNull()
            ok()
        }
    }
    route("DELETE", "induction-api/v3/users/{u}/whitelisted_user_hospitals/{h}") {
        self(this) { account ->
            val hospital = store.hospitals[id(1)] ?: return@self notFound("Hospital")
            hospital.members.removeAll { it.userId == account.id }
            account.favouriteHospitals -= hospital.id
            if (account.hospitalId == hospital.id) account.hospitalId = account.favouriteHospitals.firstOrNull()
            ok(store.hospitalJson(hospital, account))
        }
    }

    // ---- access requests, invites and hospital users ----
    route("POST", "induction-api/v2/hospitals/{h}/invite_requests") {
        authed(this) { account ->
            val hospital = store.hospitals[id(0)] ?: return@authed notFound("Hospital")
            when {
                store.member(hospital, account) != null -> invalid("You already have access to this hospital", "already_member")
                hospital.inviteRequests.none { it["user_id"] == account.id } -> {
                    val now = Date().rfc3339()
                    hospital.inviteRequests += linkedMapOf(
                        "id" to store.nextId(), "user_id" to account.id, "hospital_id" to hospital.id, "request_sent_at" to now,
                        "created_at" to now, "updated_at" to now, "user" to store.hospitalUser(account),
                    )
                    Reply(201)
                }
                else -> Reply(201)
            }
        }
    }
    route("GET", "induction-api/v2/hospitals/{h}/invite_requests") {
        authed(this) { account -> hospital(this, 0, account, admin = true) { paged(it.inviteRequests) } }
    }
    route("DELETE", "induction-api/v2/hospitals/{h}/invite_requests/{id}") {
        authed(this) { account ->
            hospital(this, 0, account, admin = true) { h -> if (h.inviteRequests.removeAll { it["id"] == id(1) }) ok() else notFound("Request") }
        }
    }
    // Accepting an access request and inviting by email post the same body: {user: {email}}.
    route("POST", "induction-api/v2/hospitals/{h}/invites") {
        authed(this) { account ->
            hospital(this, 0, account, admin = true) { hospital ->
                val email = body.obj("user").str("email")?.trim()?.lowercase()
                if (email.isNullOrEmpty() || !email.contains("@")) return@hospital invalid("A valid email is required")
                val invitee = store.account(email)
                val request = hospital.inviteRequests.firstOrNull { it["user_id"] == invitee?.id }
                if (invitee != null && request != null) {
                    hospital.inviteRequests -= request
                    val member = store.member(hospital, invitee) ?: Member(store.nextId(), invitee.id, false).also { hospital.members += it }
                    Reply(201, store.inviteJson(hospital, member.id, email, invitee.id, account))
                } else {
                    val invite = store.inviteJson(hospital, store.nextId(), email, invitee?.id, account)
                    hospital.pendingInvites += invite
                    Reply(201, invite)
                }
            }
        }
    }
    route("GET", "induction-api/v2/hospitals/{h}/pending_invites") {
        authed(this) { account -> hospital(this, 0, account, admin = true) { paged(it.pendingInvites) } }
    }
    route("DELETE", "induction-api/v2/hospitals/{h}/pending_invites/{id}") {
        authed(this) { account ->
            hospital(this, 0, account, admin = true) { h -> if (h.pendingInvites.removeAll { it["id"] == id(1) }) ok() else notFound("Invite") }
        }
    }
    route("GET", "induction-api/v2/hospitals/{h}/whitelisted_user_hospitals") {
        authed(this) { account -> hospital(this, 0, account, admin = true) { h -> paged(h.members.map { store.whitelistJson(h, it) }) } }
    }
    // A member's accepted invite has the member's id, so revoking deletes that invite.
    route("GET", "induction-api/v2/hospitals/{h}/invites") {
        authed(this) { account ->
            hospital(this, 0, account, admin = true) { h ->
                val userId = query("user_id")?.toLongOrNull()
                ok(h.members.filter { it.userId == userId }.map { store.inviteJson(h, it.id, store.account(it.userId)?.email.orEmpty(), it.userId, null) })
            }
        }
    }
    route("DELETE", "induction-api/v2/hospitals/{h}/invites/{id}") {
        authed(this) { account ->
            hospital(this, 0, account, admin = true) { h -> if (h.members.removeAll { it.id == id(1) && it.userId != account.id }) ok() else notFound("Invite") }
        }
    }
    route("POST", "induction-api/v2/users/{u}/hospitals/{h}/promote_to_admin") {
        authed(this) { account ->
            hospital(this, 1, account, admin = true) { h ->
                val member = h.members.firstOrNull { it.userId == id(0) } ?: return@hospital notFound("User")
                member.canAdmin = true
                ok(store.userJson(store.account(member.userId)!!))
            }
        }
    }

    // ---- numbers, favourites and directory monitoring ----
    route("GET", "induction-api/v3/hospitals/{h}/numbers") {
        authed(this) { account -> hospital(this, 0, account) { h -> paged(h.numbers.map { store.numberJson(it, account) }) { mapOf("data" to it, "meta" to emptyMap<String, Any>()) } } }
    }
    route("POST", "induction-api/v3/hospitals/{h}/numbers") {
        authed(this) { account ->
            hospital(this, 0, account) { h ->
                val (fields, error) = numberFields(this, h)
                if (fields == null) return@hospital error!!
                val number = store.number(h.id, fields.first, fields.second, fields.third)
                h.numbers += number
                store.recordChange(h, account, number, "create", null)
                wrapped(store.numberJson(number, account), 201)
            }
        }
    }
    route("PATCH", "induction-api/v3/hospitals/{h}/numbers/{n}") {
        authed(this) { account ->
            hospital(this, 0, account) { h ->
                val number = h.numbers.firstOrNull { it["id"] == id(1) } ?: return@hospital notFound("Number")
                if (number["locked"] == true && !store.adminable(h, account)) return@hospital invalid("This number is locked", "locked")
                val (fields, error) = numberFields(this, h)
                if (fields == null) return@hospital error!!
                val before = LinkedHashMap(number)
                number.putAll(mapOf("name" to fields.first, "extension" to fields.second, "number_type" to fields.third, "updated_at" to Date().rfc3339()))
                store.recordChange(h, account, number, "update", before)
                wrapped(store.numberJson(number, account))
            }
        }
    }
    route("DELETE", "induction-api/v3/hospitals/{h}/numbers/{n}") {
        authed(this) { account ->
            hospital(this, 0, account) { h ->
                val number = h.numbers.firstOrNull { it["id"] == id(1) } ?: return@hospital notFound("Number")
                if (number["locked"] == true && !store.adminable(h, account)) return@hospital invalid("This number is locked", "locked")
                h.numbers -= number
                store.accounts.forEach { it.favouriteNumbers -= id(1) }
                store.recordChange(h, account, number, "destroy", LinkedHashMap(number))
                ok()
            }
        }
    }
    route("PATCH", "induction-api/v3/hospitals/{h}/numbers/{n}/lock_unlock_number") {
        authed(this) { account ->
            hospital(this, 0, account, admin = true) { h ->
                if (store.organisations[h.organisationId].bool("locking_numbers_enabled") != true) return@hospital forbidden()
                val number = h.numbers.firstOrNull { it["id"] == id(1) } ?: return@hospital notFound("Number")
                number["locked"] = body.obj("number").bool("locked") ?: false
                wrapped(store.numberJson(number, account))
            }
        }
    }
    route("POST", "induction-api/v2/hospitals/{h}/numbers/{n}/favourite") {
        authed(this) { account ->
            hospital(this, 0, account) { h ->
                val number = h.numbers.firstOrNull { it["id"] == id(1) } ?: return@hospital notFound("Number")
                account.favouriteNumbers += id(1)
                Reply(201, number.public().apply { remove("locked") })
            }
        }
    }
    route("DELETE", "induction-api/v2/hospitals/{h}/numbers/{n}/favourite") {
        authed(this) { account -> if (account.favouriteNumbers.remove(id(1))) ok() else notFound("Favourite") }
    }
    route("GET", "induction-api/v3/users/{id}/favourite_numbers") {
        self(this) { account ->
            val hospitalId = query("hospital_id")?.toLongOrNull()
            val numbers = store.hospitals.values.filter { hospitalId == null || it.id == hospitalId }.flatMap { it.numbers }
                .filter { (it["id"] as Long) in account.favouriteNumbers }.map { it.public().apply { remove("locked") } }
            paged(numbers) { mapOf("data" to it, "meta" to emptyMap<String, Any>()) }
        }
    }
    route("GET", "induction-api/v3/hospitals/{h}/monitor_directory") {
        authed(this) { account ->
            hospital(this, 0, account, admin = true) { h -> paged(h.modifications.filter { it["reviewed"] == false }.map { it.public() }) { mapOf("data" to it, "meta" to emptyMap<String, Any>()) } }
        }
    }
    route("GET", "induction-api/v3/hospitals/{h}/numbers/{n}/history") {
        authed(this) { account ->
            hospital(this, 0, account, admin = true) { h ->
                val history = h.modifications.filter { it["number_id"] == id(1) }.map { it.public() }
                val number = h.numbers.firstOrNull { it["id"] == id(1) }
                if (number == null && history.isEmpty()) return@hospital notFound("Number")
                wrapped(mapOf("number" to number?.let { store.numberJson(it, account) }, "history" to history))
            }
        }
    }
    route("PATCH", "induction-api/v3/hospitals/{h}/review") {
        authed(this) { account ->
            hospital(this, 0, account, admin = true) { h -> h.modifications.filter { it["reviewed"] == false }.forEach { store.review(h, it, true, account) }; ok() }
        }
    }
    route("PATCH", "induction-api/v3/hospitals/{h}/numbers/{n}/review") {
        authed(this) { account ->
            hospital(this, 0, account, admin = true) { h ->
                val accepted = body.obj("track_number").bool("change_accepted") ?: return@hospital invalid("change_accepted is required")
                val pending = h.modifications.filter { it["number_id"] == id(1) && it["reviewed"] == false }
                if (pending.isEmpty()) return@hospital notFound("Change")
                pending.reversed().forEach { store.review(h, it, accepted, account) }
                ok()
            }
        }
    }

    // ---- emails and the exclusion list ----
    route("GET", "induction-api/v3/workspaces/{h}/emails") {
        authed(this) { account -> hospital(this, 0, account) { h -> paged(h.emails) { mapOf("data" to it, "meta" to emptyMap<String, Any>()) } } }
    }
    route("POST", "induction-api/v3/workspaces/{h}/emails") {
        authed(this) { account ->
            hospital(this, 0, account) { h ->
                val fields = body.obj("email_address")
                if (fields.str("title").isNullOrBlank() || fields.str("value")?.contains("@") != true) return@hospital invalid("A title and a valid email are required")
                val email = store.email(h.id, fields.str("title")!!.trim(), fields.str("value")!!.trim(), account.id)
                h.emails += email
                wrapped(email, 201)
            }
        }
    }
    route("PATCH", "induction-api/v3/workspaces/{h}/emails/{id}") {
        authed(this) { account ->
            hospital(this, 0, account) { h ->
                val email = h.emails.firstOrNull { it["id"] == id(1) } ?: return@hospital notFound("Email")
                val fields = body.obj("email_address")
                if (fields.str("title").isNullOrBlank() || fields.str("value")?.contains("@") != true) return@hospital invalid("A title and a valid email are required")
                email.putAll(mapOf("title" to fields.str("title")!!.trim(), "value" to fields.str("value")!!.trim(), "editor_id" to account.id, "updated_at" to Date().rfc3339()))
                wrapped(email)
            }
        }
    }
    route("DELETE", "induction-api/v3/workspaces/{h}/emails/{id}") {
        authed(this) { account -> hospital(this, 0, account) { h -> if (h.emails.removeAll { it["id"] == id(1) }) wrapped(null) else notFound("Email") } }
    }
    route("GET", "induction-api/v3/hospitals/{h}/exclusion_lists") {
        authed(this) { account ->
            hospital(this, 0, account, admin = true) { h ->
                val search = query("search_string").orEmpty().trim().lowercase()
                paged(h.exclusions.filter { search in it["name"].toString().lowercase() || (digits(search).isNotEmpty() && digits(search) in digits(it["number"])) }) {
                    mapOf("data" to it, "meta" to emptyMap<String, Any>())
                }
            }
        }
    }
    route("POST", "induction-api/v3/hospitals/{h}/exclusion_lists") {
        authed(this) { account ->
            hospital(this, 0, account, admin = true) { h ->
                val fields = body.obj("exclusion_list")
                if (digits(fields.str("number")).isEmpty()) return@hospital invalid("A number is required")
                if (h.exclusions.any { digits(it["number"]) == digits(fields.str("number")) }) return@hospital invalid("This number is already excluded", "taken")
                val excluded = store.exclusion(h.id, fields.str("number")!!.trim(), fields.str("name")?.trim())
                h.exclusions += excluded
                wrapped(excluded, 201)
            }
        }
    }
    route("PATCH", "induction-api/v3/hospitals/{h}/exclusion_lists/{id}") {
        authed(this) { account ->
            hospital(this, 0, account, admin = true) { h ->
                val excluded = h.exclusions.firstOrNull { it["id"] == id(1) } ?: return@hospital notFound("Excluded number")
                val fields = body.obj("exclusion_list")
                if (digits(fields.str("number")).isEmpty()) return@hospital invalid("A number is required")
                excluded.putAll(mapOf("number" to fields.str("number")!!.trim(), "name" to fields.str("name")?.trim().orEmpty(), "updated_at" to Date().rfc3339()))
                wrapped(excluded)
            }
        }
    }
    route("DELETE", "induction-api/v3/hospitals/{h}/exclusion_lists/{id}") {
        authed(this) { account ->
            hospital(this, 0, account, admin = true) { h -> if (h.exclusions.removeAll { it["id"] == id(1) }) wrapped(null) else notFound("Excluded number") }
        }
    }

    // ---- GP practices and organisations ----
    route("GET", "induction-api/v3/gp_services") {
        authed(this) {
            val all = store.gpPractices.map { p -> linkedMapOf("id" to p.long("id"), "name" to p.str("name"), "lat" to p["lat"], "lng" to p["lng"],
                "ods_code" to p.str("ods_code"), "private_number" to p.str("private_number"), "public_number" to p.str("public_number"),
                "private_email" to p.str("private_email"), "website" to p.str("website"), "address" to p.list("address")) }
            val ods = query("ods_code")
            if (ods != null) return@authed wrapped(all.filter { it["ods_code"] == ods })
            val search = query("search_string").orEmpty().trim().lowercase()
            val lat = query("lat")?.toDoubleOrNull()
            val lng = query("lng")?.toDoubleOrNull()
            val found = all.filter { p -> search.isEmpty() || search in "${p["name"]} ${p["ods_code"]} ${p["address"]}".lowercase() }
                .sortedBy { p -> if (lat == null || lng == null) 0.0 else hypot((p["lat"] as Double) - lat, (p["lng"] as Double) - lng) }
            paged(found) { mapOf("data" to it, "meta" to emptyMap<String, Any>()) }
        }
    }
    route("GET", "organisations-api/v1/organisations/{id}") {
        authed(this) { store.organisationJson(params[0])?.let { wrapped(it) } ?: notFound("Organisation") }
    }
    route("GET", "organisations-api/v1/admined_organisations") {
        authed(this) { account ->
            wrapped(store.hospitals.values.filter { store.adminable(it, account) }.mapNotNull { it.organisationId }.distinct().mapNotNull { store.organisationJson(it) })
        }
    }
    route("POST", "organisations-api/v1/users/{u}/organisations/{org}/admined") {
        authed(this) { account ->
            val hospitals = store.hospitals.values.filter { it.organisationId == params[1] }
            if (hospitals.isEmpty()) return@authed notFound("Organisation")
            if (hospitals.none { store.adminable(it, account) }) return@authed forbidden()
            val user = store.account(id(0)) ?: return@authed notFound("User")
            hospitals.forEach { h -> (store.member(h, user) ?: Member(store.nextId(), user.id, false).also { h.members += it }).canAdmin = true }
            wrapped(null)
        }
    }
}

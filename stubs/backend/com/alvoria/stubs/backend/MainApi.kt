// Stand-in backend (test code): the main API (alvoriaBaseUrl, `api/...`) and the directory API
// (directoryBaseUrl, `directory/v2/...`) of the stand-in server.
package com.alvoria.stubs.backend

import com.alvoria.stubs.backend.StubBackend.Call
import com.alvoria.stubs.backend.StubBackend.Reply
import com.alvoria.stubs.backend.StubBackend.Session
import java.util.Date
import java.util.UUID

private fun message(code: Int, text: String) = Reply(code, mapOf("message" to text))

/** Runs [block] for the caller's session: 401 without one, 403 until it has passed 2FA if [twoFactor]. */
private fun StubBackend.withSession(call: Call, twoFactor: Boolean = true, block: (Account, Session) -> Reply): Reply {
    val session = session(call) ?: return message(401, "Not logged in")
    if (twoFactor && !session.twoFactor) return message(403, "Two-factor authentication required")
    return block(store.account(session.accountId)!!, session)
}

/** 200 with the new session's cookie, as the identity server signs a user in. */
private fun StubBackend.signIn(account: Account, twoFactor: Boolean) =
    Reply(200, emptyMap<String, Any>(), listOf("Set-Cookie" to "${newSession(account, twoFactor)}; path=/; secure; httponly"))

private fun StubBackend.mailConfirmation(account: Account) {
    account.confirmCode = randomCode()
    store.sentEmails += account.email to "$baseUrl/account/confirm-email?userId=${account.alvoriaId}&code=${account.confirmCode}&product=1"
}

private fun StubBackend.sendTwoFactorCode(account: Account) {
    twoFactorCodes[account.id] = randomCode()
}

private fun StubBackend.workspaceJson(workspace: Workspace): Json = linkedMapOf(
    "id" to workspace.id, "name" to workspace.name, "description" to workspace.description, "isRecommended" to workspace.isRecommended,
    "specialties" to workspace.specialties,
    "users" to store.accounts.filter { workspace.id in it.workspaces }.map {
        mapOf("id" to it.id, "applicationUserId" to it.alvoriaId, "email" to it.email, "fullName" to it.fullName, "status" to 0)
    },
)

/** Adds the workspace to the account's and makes it the active one. */
private fun join(account: Account, workspace: Workspace) {
    if (workspace.id !in account.workspaces) account.workspaces += workspace.id
    account.lastWorkspaceId = workspace.id
}

private fun StubBackend.conversationJson(conversation: Json, account: Account): Json = linkedMapOf(
    "id" to conversation["id"], "caseReference" to conversation["caseReference"], "subject" to conversation["subject"],
    "messages" to conversation["messages"], "items" to emptyList<Any>(), "patient" to conversation["patient"],
    "individualParticipants" to listOf(mapOf("id" to account.id, "userId" to account.alvoriaId, "contactId" to null, "displayName" to account.fullName, "emailAddress" to account.email)),
    "urlId" to conversation["urlId"], "workspaceConversationId" to conversation["urlId"],
    "participantWorkspaces" to listOfNotNull(store.workspace(conversation["workspaceId"] as Long?)?.let { mapOf("workspaceId" to it.id, "workspaceName" to it.name) }),
)

private fun StubBackend.messageJson(account: Account, text: String?, attachmentIds: List<*>): Json = linkedMapOf(
    "messageId" to UUID.randomUUID().toString(), "senderDisplayName" to account.fullName, "senderEmailAddress" to account.email,
    "body" to text.orEmpty(), "previousMessages" to null, "dateSent" to Date().rfc3339(), "dateRead" to null,
    "attachments" to attachmentIds.mapIndexed { i, id -> mapOf("id" to (store.nextId() + i), "displayName" to "attachment-$id") },
)

internal fun StubBackend.mainApi() {
    val conversations = mutableListOf<Json>()

    // ---- identity ----
    route("POST", "api/identity/login") {
        val account = store.account(body.str("email"))
        when {
            account == null || !account.hasAlvoria || account.sso || account.password != body.str("password") ->
                message(401, "The email or password is incorrect")
            !account.confirmed -> message(403, "Please confirm your email address")
            else -> {
                val trusted = request.headers["X-Device-Id"]?.let { it in account.trustedDevices } ?: false
                signIn(account, trusted)
            }
        }
    }
    route("POST", "api/identity/Register") {
        val email = body.str("email")?.trim()?.lowercase().orEmpty()
        val password = body.str("password").orEmpty()
        val existing = store.account(email)
        when {
            !email.contains("@") || password.length < 8 -> message(400, "A valid email and a password of at least 8 characters are required")
            existing != null && existing.hasAlvoria -> message(409, "An account with this email already exists")
            else -> {
                val names = body.str("username").orEmpty().trim().split(" ", limit = 2)
                val account = existing ?: store.newAccount(email, password, names.first(), names.getOrElse(1) { "" })
                account.hasAlvoria = true
                account.password = password
                account.confirmed = false
                mailConfirmation(account)
                ok()
            }
        }
    }
    route("POST", "api/account/ConfirmEmail/Index") {
        val account = store.accountByAlvoriaId(body.str("userId"))
        if (account == null || account.confirmCode == null || account.confirmCode != body.str("code")) {
            message(400, "The confirmation link is invalid or has expired")
        } else {
            account.confirmed = true
            account.confirmCode = null
            val token = UUID.randomUUID().toString()
            passwordlessTokens[token] = account.id
            ok(mapOf("email" to account.email, "passwordlessToken" to token))
        }
    }
    // The page the confirmation mail links to, when opened in a browser rather than the app.
    route("GET", "account/confirm-email") {
        val account = store.accountByAlvoriaId(query("userId"))
        val confirmed = account != null && account.confirmCode != null && account.confirmCode == query("code")
        if (confirmed) account!!.confirmed = true
        Reply(if (confirmed) 200 else 400, text = "<html><body>${if (confirmed) "Email confirmed" else "Invalid link"}</body></html>", contentType = "text/html")
    }
    route("POST", "api/account/MobileLoginWithPasswordless") {
        val account = passwordlessTokens.remove(body.str("passwordlessToken").orEmpty())?.let { store.account(it) }
        if (account == null || account.email != body.str("email")?.lowercase()) {
            message(401, "The sign-in link is invalid or has expired")
        } else {
            signIn(account, false)
        }
    }
    route("POST", "api/account/ConfirmEmail/Resend") {
        val account = store.accountByAlvoriaId(body.str("userId")) ?: return@route message(404, "Unknown user")
        if (!account.confirmed) mailConfirmation(account)
        ok()
    }
    route("POST", "api/account/ForgotPassword") {
        body.str("email")?.lowercase()?.let { store.passwordResets += it }
        ok()
    }
    // isLoggedIn sends the stored cookie; verifyCookie sends a web view's cookie as Authorization.
    route("GET", "api/Account/IsLoggedIn") {
        val session = session(this, "Authorization") ?: session(this) ?: return@route message(401, "Not logged in")
        ok(store.alvoriaUserJson(store.account(session.accountId)!!, session.twoFactor))
    }

    // ---- two-factor authentication ----
    route("GET", "api/account/TwoFactor") { withSession(this, false) { account, _ -> ok(store.twoFactorJson(account)) } }
    route("POST", "api/account/TwoFactor/send") {
        withSession(this, false) { account, _ ->
            if (account.phone == null && account.secondaryEmail == null) return@withSession message(400, "No two-factor method is registered")
            sendTwoFactorCode(account)
            ok()
        }
    }
    route("POST", "api/account/TwoFactor/registerPhoneNumber") {
        withSession(this, false) { account, _ ->
            val number = body.str("mobileNumber")?.filter { it.isDigit() || it == '+' }.orEmpty()
            if (number.length < 10) return@withSession message(400, "Enter a valid mobile number")
            account.phone = number
            sendTwoFactorCode(account)
            ok(store.twoFactorJson(account))
        }
    }
    route("POST", "api/account/TwoFactor/registerSecondaryEmail") {
        withSession(this, false) { account, _ ->
            val email = body.str("secondaryEmail")?.trim().orEmpty()
            if (!email.contains("@")) return@withSession message(400, "Enter a valid email address")
            account.secondaryEmail = email
            sendTwoFactorCode(account)
            ok(store.twoFactorJson(account))
        }
    }
    for (path in listOf("api/account/TwoFactor/verify", "api/account/Totp/validate")) {
        route("POST", path) {
            withSession(this, false) { account, session ->
                val code = body.str("accessCode") ?: body.str("code")
                if (code == null || code != twoFactorCodes[account.id]) return@withSession message(400, "The code is incorrect")
                twoFactorCodes.remove(account.id)
                session.twoFactor = true
                if (body.bool("rememberTwoFactor") == true) request.headers["X-Device-Id"]?.let { account.trustedDevices += it }
                signIn(account, true)
            }
        }
    }

    // ---- account onboarding ----
    route("PUT", "api/account/Onboarding/accept-terms") { withSession(this, false) { account, _ -> account.acceptedTerms = true; ok() } }
    route("PUT", "api/account/UserCookies") {
        withSession(this, false) { account, _ ->
            account.acceptedCookies = body.bool("hasAcceptedCookies")
            ok()
        }
    }
    route("PATCH", "api/account/user/selected-healthcare-role") {
        withSession(this) { account, _ ->
            account.healthcareRole = body.str("userSelectedHealthcareRole") ?: return@withSession message(400, "A role is required")
            account.healthcareRoleOther = body.str("userSelectedHealthcareRoleOtherDetails")
            ok()
        }
    }
    route("PUT", "api/notification/push/installation") {
        withSession(this) { account, _ ->
            account.installations += body.str("installationId") ?: return@withSession message(400, "installationId is required")
            ok()
        }
    }
    route("DELETE", "api/notification/push/installation/{id}") { withSession(this) { account, _ -> account.installations -= params[0]; ok() } }

    // ---- organisations and workspaces ----
    route("GET", "api/account/AllowedNhsOrganisations") {
        withSession(this) { _, _ ->
            ok(store.nhsOrganisations.map { mapOf("nationalCode" to it.odsCode, "name" to it.name, "supportsMultipleWorkspaces" to it.multipleWorkspaces) })
        }
    }
    route("GET", "api/account/nhstrusts") {
        withSession(this) { _, _ ->
            val term = query("searchTerm").orEmpty().trim().lowercase()
            val limit = query("limit")?.toIntOrNull()?.coerceIn(1, 100) ?: 20
            val page = (query("page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
            val found = store.nhsOrganisations.filter { term in it.name.lowercase() || term in it.odsCode.lowercase() }
            ok(mapOf("nhsOrganisations" to found.drop((page - 1) * limit).take(limit).map {
                mapOf("id" to it.id, "odsCode" to it.odsCode, "name" to it.name, "supportsMultipleWorkspaces" to it.multipleWorkspaces)
            }))
        }
    }
    route("POST", "api/account/OrganisationRequest") {
        withSession(this) { _, _ ->
            if (body.str("organisationName").isNullOrBlank()) return@withSession message(400, "An organisation name is required")
            store.organisationRequests += body as Map<*, *>
            ok()
        }
    }
    route("POST", "api/account/userprofile") {
        withSession(this) { account, _ ->
            val org = store.nhsOrganisation(body.str("nationalCode")) ?: return@withSession message(404, "Unknown organisation")
            join(account, account.workspaces.mapNotNull { store.workspace(it) }.firstOrNull { it.ods == org.odsCode } ?: org.workspaces.first())
            val organisations = account.workspaces.mapNotNull { store.workspace(it) }.map { store.userOrganisationJson(it) }
            ok(mapOf("organisationResponse" to mapOf("organisationId" to "${org.id}", "organisationName" to org.name, "organisations" to organisations)))
        }
    }
    route("PUT", "api/portal/registerConnectedWebClientInWorkspace/{id}") {
        withSession(this) { account, _ ->
            if (id(0) !in account.workspaces) return@withSession message(403, "Not a member of this workspace")
            account.lastWorkspaceId = id(0)
            ok()
        }
    }
    route("GET", "api/account/NhsOrganisations/{ods}/workspaces") {
        withSession(this) { _, _ ->
            val org = store.nhsOrganisation(params[0]) ?: return@withSession message(404, "Unknown organisation")
            ok(mapOf("workspaces" to org.workspaces.map { workspaceJson(it) }))
        }
    }
    route("GET", "api/account/NhsOrganisations/{ods}/exampleworkspaces") {
        withSession(this) { _, _ ->
            store.nhsOrganisation(params[0]) ?: return@withSession message(404, "Unknown organisation")
            ok(mapOf("exampleWorkspaces" to store.seed.list("exampleWorkspaces")))
        }
    }
    route("GET", "api/portal/specialties") {
        withSession(this) { _, _ -> ok(store.seed.list("specialities").associate { it.str("id") to it.str("name") }) }
    }
    route("GET", "api/portal/workspaces/{id}/classifications") {
        withSession(this) { _, _ ->
            val workspace = store.workspace(id(0)) ?: return@withSession message(404, "Unknown workspace")
            ok(mapOf("market" to store.seed.list("nhsOrganisations").firstOrNull { it.str("odsCode") == workspace.ods }.str("market")))
        }
    }
    route("PUT", "api/account/workspace/{id}/Join") {
        withSession(this) { account, _ ->
            val workspace = store.workspace(id(0)) ?: return@withSession message(404, "Unknown workspace")
            join(account, workspace)
            ok(store.userOrganisationJson(workspace))
        }
    }
    route("POST", "api/account/v2/workspaces") {
        withSession(this) { account, _ ->
            val org = store.nhsOrganisation(body.str("nationalCode")) ?: return@withSession message(404, "Unknown organisation")
            val name = body.str("name")?.trim().orEmpty()
            if (name.isEmpty() || org.workspaces.any { it.name.equals(name, ignoreCase = true) }) return@withSession message(400, "Choose a name no other workspace here has")
            val specialities = store.seed.list("specialities")
            val names = body.list("specialities").mapNotNull { id -> specialities.firstOrNull { it.long("id") == (id as? Number)?.toLong() }.str("name") }
            val workspace = Workspace(store.nextId(), org.odsCode, name, body.str("description").orEmpty(), names, body.bool("isRecommended") ?: false)
            org.workspaces += workspace
            join(account, workspace)
            ok(mapOf("workspace" to store.userOrganisationJson(workspace)))
        }
    }
    route("GET", "api/workspaces/{id}/{type}") {
        withSession(this) { account, _ ->
            if (id(0) !in account.workspaces) return@withSession message(403, "Not a member of this workspace")
            ok(mapOf("agreementId" to "${params[1]}-v1", "minRequiredRole" to 0, "dateOfAcceptance" to account.agreements[id(0)]?.rfc3339()))
        }
    }
    route("POST", "api/workspaces/{id}/agreement") {
        withSession(this) { account, _ ->
            if (id(0) !in account.workspaces) return@withSession message(403, "Not a member of this workspace")
            account.agreements[id(0)] = Date()
            ok()
        }
    }

    // ---- patients, GP practices and clinician messaging ----
    route("POST", "api/portal/SearchForPatient") {
        withSession(this) { account, _ ->
            if (body.long("organisationId") !in account.workspaces) return@withSession message(403, "Not a member of this workspace")
            val nhsNumber = body.str("nhsNumber")?.filter { it.isDigit() }.orEmpty()
            val dob = "%04d-%02d-%02d".format(body.long("dateOfBirthYear") ?: 0, body.long("dateOfBirthMonth") ?: 0, body.long("dateOfBirthDay") ?: 0)
            val patient = store.patients.firstOrNull { it.str("nhsNumber") == nhsNumber && it.str("dateOfBirth") == dob }
            ok(mapOf("searched" to true, "searchedNhsNumber" to nhsNumber, "searchedResult" to mapOf(
                "matchFound" to (patient != null), "patientToken" to patient?.let { "patient-${it.str("nhsNumber")}" },
                "patient" to patient?.let { p -> LinkedHashMap<Any?, Any?>(p).apply { put("displayName", "${p.str("familyName")?.uppercase()}, ${p.str("firstName")}") } },
            )))
        }
    }
    route("GET", "api/clinicianmessaging/PracticeInformation/practices/{practice}/activity") {
        withSession(this) { _, _ ->
            val practice = store.gpPractices.firstOrNull { it.str("ods_code") == params[0] || it.str("id") == params[0] }
                ?: return@withSession message(404, "Unknown practice")
            ok(mapOf("isOpenToReplies" to (practice.bool("open_to_replies") ?: true),
                "practiceUserOnlineStatus" to listOf(mapOf("lastOnlineAt" to Date(System.currentTimeMillis() - 3_600_000).rfc3339()))))
        }
    }
    route("GET", "api/clinicianmessaging/workspaces/{id}/user-groups") {
        withSession(this) { account, _ ->
            if (id(0) !in account.workspaces) return@withSession message(403, "Not a member of this workspace")
            ok(mapOf("userGroups" to listOf(mapOf("userGroupId" to "group-${id(0)}", "currentUserIsInUserGroup" to true, "userGroupType" to 0))))
        }
    }
    // The web inbox is not rebuilt: its tickets are those newInboxTicket made, unread until read there.
    route("GET", "api/conversation/web/unreadtickets") {
        withSession(this) { account, _ ->
            val workspaceId = query("organisationId")?.toLongOrNull()
            if (workspaceId !in account.workspaces) return@withSession message(403, "Not a member of this workspace")
            ok(mapOf("unreadTicketIds" to inboxTickets[workspaceId].orEmpty().toList()))
        }
    }
    route("GET", "api/clinicianmessaging/workspaces/{id}/unread-summary") {
        withSession(this) { account, _ ->
            if (id(0) !in account.workspaces) return@withSession message(403, "Not a member of this workspace")
            ok(mapOf("unreadSummaries" to emptyList<Any>()))
        }
    }
    route("GET", "api/conversation/web/initialsummarydetails") {
        withSession(this) { account, _ ->
            val workspaceId = query("organisationId")?.toLongOrNull()
            ok(mapOf("organisationId" to workspaceId, "currentUser" to mapOf("alvoRiaId" to account.alvoriaId, "email" to account.email, "name" to account.fullName),
                "currentOrganisationUserApprovalStatus" to 1,
                "activeUsers" to store.accounts.filter { workspaceId in it.workspaces }.map { mapOf("alvoRiaId" to it.alvoriaId, "email" to it.email, "name" to it.fullName) },
                "activeUserGroups" to emptyList<Any>()))
        }
    }
    route("POST", "api/clinicianmessaging/attachments") {
        withSession(this) { _, _ ->
            if (request.bodySize <= 0) return@withSession message(400, "The file is empty")
            ok(mapOf("externalEmailAttachmentId" to UUID.randomUUID().toString()))
        }
    }
    route("POST", "api/clinicianmessaging/MessagePractice") {
        withSession(this) { account, _ ->
            val practice = store.gpPractices.firstOrNull { it.str("ods_code") == body.str("practiceCode") } ?: return@withSession message(404, "Unknown practice")
            val patient = store.patients.firstOrNull { "patient-${it.str("nhsNumber")}" == body.str("patientToken") }
                ?: return@withSession message(400, "Search for the patient first")
            val id = store.nextId()
            val conversation: Json = linkedMapOf(
                "id" to id, "urlId" to "c$id", "caseReference" to "CASE-$id", "subject" to "Message to ${practice.str("name")}",
                "workspaceId" to body.long("organisationId"), "messages" to mutableListOf(messageJson(account, body.str("messageBody"), body.list("externalEmailAttachmentIds"))),
                "patient" to mapOf("patientId" to patient.str("nhsNumber"), "nhsNumber" to patient.str("nhsNumber"), "prefixName" to patient.str("prefixName"),
                    "firstName" to patient.str("firstName"), "lastName" to patient.str("familyName"), "dateOfBirth" to "${patient.str("dateOfBirth")}T00:00:00.000Z", "gender" to patient.str("gender")),
            )
            conversations += conversation
            ok(conversationJson(conversation, account))
        }
    }
    route("POST", "api/clinicianmessaging/conversation/send") {
        withSession(this) { account, _ ->
            val conversation = conversations.firstOrNull { it["urlId"] == body.str("conversationId") || "${it["id"]}" == body.str("conversationId") }
                ?: return@withSession message(404, "Unknown conversation")
            val message = messageJson(account, body.str("textContent"), body.list("externalEmailAttachmentIds"))
            @Suppress("UNCHECKED_CAST")
            (conversation["messages"] as MutableList<Any?>) += message
            ok(mapOf("message" to message))
        }
    }
    route("GET", "api/clinicianmessaging/conversation/{id}") {
        withSession(this) { account, _ ->
            conversations.firstOrNull { it["urlId"] == params[0] || "${it["id"]}" == params[0] }?.let { ok(conversationJson(it, account)) }
                ?: message(404, "Unknown conversation")
        }
    }
    route("GET", "api/clinicianmessaging/conversation/{urlId}/attachment/{id}/{file}") {
        withSession(this) { _, _ -> Reply(200, text = "attachment ${params[1]}: ${params[2]}", contentType = "application/octet-stream") }
    }
}

internal fun StubBackend.directoryApi() {
    route("GET", "directory/v2/sites") {
        ok(mapOf("data" to store.seed.list("sites").map { site ->
            mapOf("id" to site.str("id"), "type" to "sites", "attributes" to linkedMapOf(
                "name" to site.str("name"), "url" to baseUrl, "auth-url" to baseUrl, "country-code" to site.str("countryCode"),
                "features" to site.list("features"), "merged_auth_expiry" to null, "merged_auth_enforced" to true,
                "merged_auth_hospital_ids" to emptyList<Long>(), "unread_count_poll_rate" to unreadPollSeconds, "unread_count_enabled" to true,
                "inbox_hospital_ids" to emptyList<Long>(), "inbox_enforced" to true, "uhl_sso_enabled" to false,
                "deep_links" to mapOf(
                    "confirm-email" to listOf("^/account/confirm-email/?$"),
                    "clinical-conversation" to listOf("^/w/\\d+/conversations/[^/]+$"),
                    "inbox" to listOf("^/inbox/w/\\d+/.*$"),
                ),
            ))
        }))
    }
    route("GET", "directory/v2/versions") {
        val versions = store.seed.obj("versions")
        fun platforms(android: List<*>) = mapOf("android" to android, "electron" to emptyList<String>(), "ios" to emptyList<String>())
        wrapped(mapOf("attributes" to mapOf(
            "deprecated" to mapOf("android" to versions.list("deprecated"), "ios" to emptyList<String>(), "switch" to mapOf("android" to emptyList<String>(), "ios" to emptyList<String>())),
            "supported" to mapOf("induction" to platforms(supportedVersions), "switch" to platforms(emptyList<String>())),
        )))
    }
    for ((path, script) in listOf("directory/v2/js/index.js" to "inbox", "directory/v2/js/patient/index.js" to "patient messaging")) {
        route("GET", path) { Reply(200, text = "/* stand-in $script script */ (function () {})();\n", contentType = "application/javascript") }
    }
    route("GET", "terms") { Reply(200, text = "<html><body><h1>Terms of use</h1></body></html>", contentType = "text/html") }
}

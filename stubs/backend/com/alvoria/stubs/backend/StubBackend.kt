// Stand-in backend (test code): a small working replacement for the app's three backends, which
// can't be had on these machines. Compiled with the tests; started by the tests and the launcher.
package com.alvoria.stubs.backend

import java.io.File
import java.net.InetAddress
import java.security.SecureRandom
import java.util.Base64
import java.util.Collections
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * Stand-in for the app's backend: one HTTP server on 127.0.0.1 (a free port) that answers the
 * three bases the app calls, keeping its state in memory, seeded from `stubs/backend/seed.json`:
 * - the main API at `server + "/"` (`api/...`: identity login/register, 2FA, account,
 *   organisations, workspaces, notifications, patient search, clinician messaging);
 * - the directory API at `server + "/directory/"` (`v2/sites`, `v2/versions`, `v2/js/...`), whose
 *   sites all have `auth-url` = `server`;
 * - the per-site API at the site's auth URL, i.e. `server + "/"` again (`user-tokens`,
 *   `induction-api/...`, `organisations-api/...`).
 *
 * Answers are computed from the request and the state: login checks the password set at sign-up,
 * 2FA checks the code it issued, a token refresh issues a new token pair and rejects the old one,
 * lists page with `Link` (`first`/`last`/`next`/`prev`) and `X-total`/`X-pages`/`X-page` headers,
 * adds and deletes show in later lists, and 401/403 come where the rules call for them.
 * The NHS sign-on site and the web pages that web views load are not rebuilt; [nhsSignOn] gives
 * the session cookie that sign-on would leave, which the cookie calls (`api/Account/IsLoggedIn`,
 * `user-tokens`) then accept.
 *
 * Use:
 * ```
 * val backend = StubBackend()                          // or StubBackend(File("other-seed.json"))
 * System.setProperty("alvoria.server", backend.start()) // "http://127.0.0.1:PORT", no trailing slash
 * ...                                                  // run the app; read backend.twoFactorCode(email) etc.
 * backend.stop()
 * ```
 * Readable state for tests, as a user would see it outside the app: [twoFactorCode] (the SMS),
 * [lastEmail] (the confirmation link or code mailed), [passwordResets], [requests]; and the actions
 * taken outside the app: [confirmEmail] (following the mailed link), [nhsSignOn],
 * [expireAccessTokens], [addUser], [removeMember] (an admin's doing), [newInboxTicket] (a colleague
 * writing in the web inbox), [supportVersions] and [pollUnreadEvery] (what the sites publish). The seeded user is `sam.seed@nhs.net` / `Seedpass1` (2FA by SMS), admin
 * of hospital 1, member of workspace 101.
 */
class StubBackend(seedFile: File = File("stubs/backend/seed.json")) {
    internal val store = Store(seedFile)
    private val server = MockWebServer()
    private val routes = mutableListOf<Route>()
    private val random = SecureRandom()
    private val secret = ByteArray(32).also { random.nextBytes(it) }

    /** Main-API sessions by cookie value. */
    internal val sessions = mutableMapOf<String, Session>()
    /** Per-site access tokens and refresh tokens, each to the account id it was issued for. */
    internal val accessTokens = mutableMapOf<String, Token>()
    internal val refreshTokens = mutableMapOf<String, Long>()
    internal val twoFactorCodes = mutableMapOf<Long, String>()
    internal val passwordlessTokens = mutableMapOf<String, Long>()
    internal val inboxTickets = mutableMapOf<Long, MutableList<String>>()
    internal var supportedVersions: List<*> = store.seed.obj("versions").list("supported")
    internal var unreadPollSeconds = 1800

    /** The server's base URL once started, e.g. `http://127.0.0.1:41234` (no trailing slash). */
    @Volatile
    var baseUrl: String = ""
        private set

    /** `METHOD /path?query` of every request served, oldest first. */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    init {
        mainApi()
        siteApi()
        directoryApi()
    }

    /** Starts the server on 127.0.0.1 at a free port and returns its base URL. */
    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = handle(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        baseUrl = "http://127.0.0.1:${server.port}"
        return baseUrl
    }

    fun stop() = server.shutdown()

    /** The last 2FA code sent to the account (by SMS or secondary email), as the user would read it. */
    fun twoFactorCode(email: String): String? = synchronized(store) { store.account(email)?.let { twoFactorCodes[it.id] } }

    /** The last message (confirm link or code) mailed to the address. */
    fun lastEmail(address: String): String? = synchronized(store) { store.sentEmails.lastOrNull { it.first == address.lowercase() }?.second }

    /** Confirms the account's email, as following the link in the confirmation mail does. */
    fun confirmEmail(email: String) = synchronized(store) { store.account(email)?.confirmed = true }

    /** Addresses that asked for a password reset, oldest first. */
    fun passwordResets(): List<String> = synchronized(store) { store.passwordResets.toList() }

    /**
     * Signs in [email] through NHS single sign-on (whose site is not rebuilt) and returns the session
     * cookie `name=value` it leaves for the main API's base URL. A first sign-on creates the account.
     */
    fun nhsSignOn(email: String, fullName: String = "NHS User"): String = synchronized(store) {
        val account = store.account(email) ?: fullName.split(" ", limit = 2).let {
            store.newAccount(email, "", it.first(), it.getOrElse(1) { "" })
        }
        account.sso = true
        account.confirmed = true
        newSession(account, twoFactor = true)
    }

    /**
     * Adds a confirmed user with the seeded user's password, as an admin's invite and a sign-up
     * would leave it: member of [workspaces] (the first one active) and of [hospitals] (its favourites, the first one
     * current), with the terms and cookies answered as given.
     */
    fun addUser(
        email: String, hospitals: List<Long> = listOf(1), acceptedTerms: Boolean = true, acceptedCookies: Boolean? = true,
        workspaces: List<Long> = listOf(101),
    ) = synchronized(store) {
        val seeded = store.accounts.first()
        store.newAccount(email, seeded.password, "Test", "User").apply {
            confirmed = true
            phone = seeded.phone
            grade = seeded.grade
            healthcareRole = seeded.healthcareRole
            this.acceptedTerms = acceptedTerms
            this.acceptedCookies = acceptedCookies
            pecr = acceptedCookies
            this.workspaces += workspaces
            lastWorkspaceId = workspaces.first()
            hospitalId = hospitals.first()
            favouriteHospitals += hospitals
            hospitals.forEach { store.hospitals[it]!!.members += Member(store.nextId(), id, false) }
        }
        Unit
    }

    /** Takes the user off the hospital's members, as an admin of the hospital would. */
    fun removeMember(email: String, hospitalId: Long) = synchronized(store) {
        store.hospitals[hospitalId]!!.members.removeAll { it.userId == store.account(email)!!.id }
    }

    /** A new web-inbox ticket in the workspace, as a colleague writing there makes: unread for its members. */
    fun newInboxTicket(workspaceId: Long): String = synchronized(store) {
        "ticket-${store.nextId()}".also { inboxTickets.getOrPut(workspaceId) { mutableListOf() } += it }
    }

    /** Sets how often the sites tell the app to poll its unread messages. */
    fun pollUnreadEvery(seconds: Int) = synchronized(store) { unreadPollSeconds = seconds }

    /** Publishes the app versions still supported (version expressions such as ">=10.0.0"). */
    fun supportVersions(versions: List<String>) = synchronized(store) { supportedVersions = versions }

    /** Expires every per-site access token issued so far: calls with one get 401 until refreshed. */
    fun expireAccessTokens() = synchronized(store) { accessTokens.values.forEach { it.expired = true } }

    // ---- sessions and tokens ----

    internal class Session(val accountId: Long, var twoFactor: Boolean)

    internal class Token(val accountId: Long, val refresh: String, var expired: Boolean = false)

    internal fun randomCode() = "%06d".format(random.nextInt(1_000_000))

    /** A new main-API session; returns its cookie `name=value`. */
    internal fun newSession(account: Account, twoFactor: Boolean): String {
        val value = UUID.randomUUID().toString().replace("-", "")
        sessions[value] = Session(account.id, twoFactor)
        return "$COOKIE=$value"
    }

    /** The session named by the request's cookies (or, for verifyCookie, its Authorization header). */
    internal fun session(call: Call, header: String = "Cookie"): Session? =
        call.request.headers.values(header).flatMap { it.split(";") }.map { it.trim() }
            .firstNotNullOfOrNull { cookie -> COOKIE_NAMES.firstOrNull { cookie.startsWith("$it=") }?.let { sessions[cookie.substringAfter("=")] } }
            ?.takeIf { store.account(it.accountId) != null }

    /** A new per-site token pair for the account, as RspAuth. */
    internal fun issueTokens(account: Account): Json {
        val refresh = UUID.randomUUID().toString()
        val token = jwt(account)
        refreshTokens[refresh] = account.id
        accessTokens[token] = Token(account.id, refresh)
        return linkedMapOf("token" to token, "refresh" to refresh)
    }

    /** Drops a refresh token and every access token issued with it. */
    internal fun revoke(refresh: String) {
        refreshTokens.remove(refresh)
        accessTokens.values.removeAll { it.refresh == refresh }
    }

    private fun jwt(account: Account): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val header = encoder.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val claims = mapOf(
            "induction_id" to account.id, "user_id" to account.id, "switch_id" to account.id, "email" to account.email,
            "exp" to System.currentTimeMillis() / 1000 + 3600, "iss" to baseUrl, "jti" to UUID.randomUUID().toString(),
        )
        val payload = encoder.encodeToString(jsonAdapter.toJson(claims).toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }
        return "$header.$payload.${encoder.encodeToString(mac.doFinal("$header.$payload".toByteArray()))}"
    }

    // ---- routing ----

    internal class Call(val request: RecordedRequest, val params: List<String>) {
        val url: HttpUrl = request.requestUrl!!
        val body: Any? by lazy { runCatching { jsonAdapter.fromJson(request.body.clone().readUtf8()) }.getOrNull() }

        fun query(name: String): String? = url.queryParameter(name)

        fun id(index: Int): Long = params[index].toLong()
    }

    internal class Reply(
        val code: Int,
        val body: Any? = emptyMap<String, Any>(),
        val headers: List<Pair<String, String>> = emptyList(),
        val text: String? = null,
        val contentType: String = "application/json; charset=utf-8",
    )

    private class Route(val method: String, val regex: Regex, val handler: Call.() -> Reply)

    /** Registers a handler for `METHOD path`, where `{x}` in the path matches one segment. */
    internal fun route(method: String, path: String, handler: Call.() -> Reply) {
        val pattern = path.split("/").joinToString("/") { if (it.startsWith("{")) "([^/]+)" else Regex.escape(it) }
        routes += Route(method, Regex("/$pattern"), handler)
    }

    private fun handle(request: RecordedRequest): MockResponse {
        requests += "${request.method} ${request.path}"
        val path = "/" + request.requestUrl!!.pathSegments.joinToString("/")
        val reply = synchronized(store) {
            val matching = routes.filter { it.regex.matches(path) }
            val route = matching.firstOrNull { it.method == request.method }
            try {
                route?.handler?.invoke(Call(request, route.regex.matchEntire(path)!!.groupValues.drop(1)))
                    ?: Reply(if (matching.isEmpty()) 404 else 405, errors(if (matching.isEmpty()) "Not found" else "Method not allowed", "not_found"))
            } catch (e: NumberFormatException) {
                Reply(404, errors("Not found", "not_found"))
            }
        }
        val response = MockResponse().setResponseCode(reply.code).setHeader("Content-Type", reply.contentType)
        reply.headers.forEach { (name, value) -> response.addHeader(name, value) }
        return response.setBody(reply.text ?: jsonAdapter.toJson(reply.body))
    }

    // ---- answers shared by the APIs ----

    /** The per-site error shape (`{"errors":[{title, code, meta}]}`) that ErrorsUtil parses. */
    internal fun errors(title: String, code: String): Json = linkedMapOf("errors" to listOf(mapOf("title" to title, "code" to code, "meta" to emptyMap<String, Any>())))

    internal fun ok(body: Any? = emptyMap<String, Any>()) = Reply(200, body)

    internal fun wrapped(data: Any?, code: Int = 200) = Reply(code, linkedMapOf("data" to (data ?: emptyMap<String, Any>()), "meta" to emptyMap<String, Any>()))

    /**
     * One page of [items] (`page`, `per_page` query, default 1 and 25), with the Link header the app
     * follows: `<url>; rel="first"`, `last`, and `next`/`prev` where they exist.
     */
    internal fun Call.paged(items: List<Any?>, wrap: (List<Any?>) -> Any? = { it }): Reply {
        val perPage = query("per_page")?.toIntOrNull()?.coerceIn(1, 200) ?: 25
        val pages = maxOf(1, (items.size + perPage - 1) / perPage)
        val page = (query("page")?.toIntOrNull() ?: 1).coerceIn(1, pages)
        val server = baseUrl.toHttpUrl()
        fun link(number: Int, rel: String) = "<" +
            url.newBuilder().host(server.host).port(server.port).setQueryParameter("page", "$number").setQueryParameter("per_page", "$perPage").build() +
            ">; rel=\"$rel\""
        val links = listOfNotNull(
            link(1, "first"), link(pages, "last"),
            if (page < pages) link(page + 1, "next") else null, if (page > 1) link(page - 1, "prev") else null,
        )
        return Reply(
            200, wrap(items.drop((page - 1) * perPage).take(perPage)),
            listOf("Link" to links.joinToString(", "), "X-total" to "${items.size}", "X-pages" to "$pages", "X-page" to "$page", "X-per-page" to "$perPage"),
        )
    }

    internal companion object {
        const val COOKIE = ".AspNetCore.Identity.MobileApp"
        val COOKIE_NAMES = listOf(COOKIE, ".AspNetCore.Identity.Application", ".AspNetCore.Identity.WebPortal")
    }
}

package com.alvoria.stubs.backend

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The stand-in server's rules that the sign-in, 2FA and directory jobs rest on. */
class StubBackendTest {
    private val backend = StubBackend()
    private val base = backend.start()
    private val client = OkHttpClient()

    @After
    fun stop() = backend.stop()

    private fun call(method: String, path: String, body: String? = null, vararg headers: Pair<String, String>): Response {
        val request = Request.Builder().url("$base/$path").method(method, body?.toRequestBody())
        headers.forEach { (name, value) -> request.header(name, value) }
        return client.newCall(request.build()).execute()
    }

    private fun Response.json(): Map<*, *> = use { jsonAdapter.fromJson(it.body!!.string()) as Map<*, *> }

    private fun Response.cookie() = use { header("Set-Cookie")!!.substringBefore(";") }

    private fun siteLogin(): Map<*, *> =
        call("POST", "user-tokens", """{"auth":{"email":"sam.seed@nhs.net","password":"Seedpass1"}}""").json()

    private fun bearer(tokens: Map<*, *>) = "Authorization" to "Bearer ${tokens["token"]}"

    @Test
    fun `a refresh issues a new token pair and the old token and refresh token are rejected`() {
        val first = siteLogin()
        assertEquals(200, call("GET", "induction-api/v2/users/1", null, bearer(first)).use { it.code })

        val refresh = """{"auth":{"email":"sam.seed@nhs.net","password":null,"refresh":"${first["refresh"]}"}}"""
        val second = call("POST", "user-tokens", refresh).json()
        assertNotEquals(first["token"], second["token"])

        val stale = call("GET", "induction-api/v2/users/1", null, bearer(first))
        assertEquals(401, stale.code)
        assertTrue(stale.use { it.body!!.string() }.contains("session_token_expired"))
        assertEquals(401, call("POST", "user-tokens", refresh).use { it.code })
        assertEquals(200, call("GET", "induction-api/v2/users/1", null, bearer(second)).use { it.code })

        backend.expireAccessTokens()
        assertEquals(401, call("GET", "induction-api/v2/users/1", null, bearer(second)).use { it.code })
    }

    @Test
    fun `sign-in checks the sign-up password and email confirmation, and 2FA accepts only the code it sent`() {
        val login = """{"email":"new.user@nhs.net","password":"Newpass12"}"""
        assertEquals(200, call("POST", "api/identity/Register", """{"email":"new.user@nhs.net","password":"Newpass12","username":"New User"}""").use { it.code })
        assertEquals(403, call("POST", "api/identity/login", login).use { it.code })

        val link = backend.lastEmail("new.user@nhs.net")!!.toHttpUrl()
        val confirm = """{"code":"${link.queryParameter("code")}","product":1,"userId":"${link.queryParameter("userId")}"}"""
        assertEquals(200, call("POST", "api/account/ConfirmEmail/Index", confirm).use { it.code })
        assertEquals(401, call("POST", "api/identity/login", """{"email":"new.user@nhs.net","password":"Wrongpass1"}""").use { it.code })

        val cookie = "Cookie" to call("POST", "api/identity/login", login).cookie()
        assertEquals(false, call("GET", "api/Account/IsLoggedIn", null, cookie).json()["is2FAed"])
        assertEquals(403, call("POST", "api/account/userprofile", """{"nationalCode":"RXX01"}""", cookie).use { it.code })

        call("POST", "api/account/TwoFactor/registerPhoneNumber", """{"mobileNumber":"+447700900999"}""", cookie).close()
        val code = backend.twoFactorCode("new.user@nhs.net")!!
        val wrong = (code.toInt() + 1) % 1_000_000
        assertEquals(400, call("POST", "api/account/TwoFactor/verify", """{"accessCode":"${"%06d".format(wrong)}","rememberTwoFactor":false}""", cookie).use { it.code })
        val verified = "Cookie" to call("POST", "api/account/TwoFactor/verify", """{"accessCode":"$code","rememberTwoFactor":false}""", cookie).cookie()

        assertEquals(true, call("GET", "api/Account/IsLoggedIn", null, verified).json()["is2FAed"])
        assertEquals(200, call("POST", "api/account/userprofile", """{"nationalCode":"RXX01"}""", verified).use { it.code })
    }

    @Test
    fun `number lists page with Link headers, and an added number shows in the later list`() {
        val auth = bearer(siteLogin())
        val first = call("GET", "induction-api/v3/hospitals/1/numbers?page=1&per_page=4", null, auth)
        val links = first.header("Link")!!.split(",").associate { it.substringAfter("; ").trim() to it.substringBefore(";").trim('<', '>', ' ') }
        assertEquals("6", first.header("X-total"))
        assertEquals(4, (first.json()["data"] as List<*>).size)
        assertEquals(setOf("rel=\"first\"", "rel=\"last\"", "rel=\"next\""), links.keys)

        val second = client.newCall(Request.Builder().url(links.getValue("rel=\"next\"")).header(auth.first, auth.second).build()).execute()
        assertTrue(second.header("Link")!!.contains("rel=\"prev\""))
        assertEquals(2, (second.json()["data"] as List<*>).size)

        val added = """{"number":{"name":"Ward 7","extension":"4707","number_type":"extension"}}"""
        assertEquals(201, call("POST", "induction-api/v3/hospitals/1/numbers", added, auth).use { it.code })
        val all = call("GET", "induction-api/v3/hospitals/1/numbers?page=1&per_page=50", null, auth).json()["data"] as List<*>
        assertTrue(all.any { (it as Map<*, *>)["name"] == "Ward 7" })
        assertEquals(403, call("GET", "induction-api/v3/hospitals/2/numbers?page=1&per_page=50", null, auth).use { it.code })
    }
}

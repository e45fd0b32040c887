/*
 * Turns an incoming Uri into a DeepLinkRoute by trying the matchers in a fixed order: email
 * confirmation, GP conversation, patient conversation, then scribe. The first match wins. The
 * first three check the URL against regexes from configRepository, using URLMatcher and the
 * build's base URL. The scribe matcher checks only the path and a query parameter. A Uri that
 * matches none of these still returns UNSUPPORTED with empty data if its text contains the base
 * URL, and otherwise returns null.
 */
package com.alvoria.alvoria.util

import android.net.Uri
import com.alvoria.alvoria.model.ScribeDeepLinkData
import com.alvoria.alvoria_user_domain.model.user.AlvoriaVerifyEmailData
import com.alvoria.config_domain.repository.ConfigRepository
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.core_domain.domain.util.URLMatcher
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class DeepLinkRouter(
    private val buildRepository: BuildRepository,
    private val configRepository: ConfigRepository
) {

    fun deepLinkRoute(uri: Uri?): DeepLinkRoute? {
        alvoriaConfirmLink(uri)?.let { return DeepLinkRoute(type = DeepLinkRouteType.CONFIRM_ACCOUNT, data = it) }

        gpConversationLink(uri)?.let { return DeepLinkRoute(type = DeepLinkRouteType.GP_CONVERSATION, data = it) }

        patientConversationLink(uri)?.let { return DeepLinkRoute(type = DeepLinkRouteType.PATIENT_CONVERSATION, data = it) }

        scribeLink(uri)?.let { return DeepLinkRoute(type = DeepLinkRouteType.SCRIBE, data = it) }

        // This is a plain substring check, so the base URL anywhere in the link counts.
        if (uri != null && uri.toString().contains(buildRepository.alvoriaBaseUrl())) {
            return DeepLinkRoute(type = DeepLinkRouteType.UNSUPPORTED, data = "")
        }

        return null
    }

    fun alvoriaConfirmLink(uri: Uri?): AlvoriaVerifyEmailData? {
        if (uri == null) return null

        val supportedDeepLinks = configRepository.supportedDeepLinks()

        if (URLMatcher.doesUrlMatchAnyRegex(
                url = uri.toString(),
                baseUrl = buildRepository.alvoriaBaseUrl(),
                regexes = supportedDeepLinks.confirmEmailRegex
            )
        ) {
            // toHttpUrlOrNull gives null for URLs that are not http or https, which leaves every
            // parameter null and makes this return null.
            val parsedUrl = uri.toString().toHttpUrlOrNull()

            val userId = parsedUrl?.queryParameter("userId")
            val code = parsedUrl?.queryParameter("code")
            // A missing or non-integer product, such as product=abc, falls back to 2.
            val product = parsedUrl?.queryParameter("product")?.toIntOrNull() ?: 2

            // Even when the regex matches, the link is rejected unless both userId and code are
            // present and non-blank.
            if (!userId.isNullOrBlank() && !code.isNullOrBlank()) {
                return AlvoriaVerifyEmailData(
                    userId = userId,
                    code = code,
                    product = product
                )
            }
        }

        return null
    }

    private fun gpConversationLink(uri: Uri?): String? {
        if (uri == null) return null

        val supportedDeepLinks = configRepository.supportedDeepLinks()

        if (!URLMatcher.doesUrlMatchAnyRegex(
                url = uri.toString(),
                baseUrl = buildRepository.alvoriaBaseUrl(),
                regexes = supportedDeepLinks.clinicalConversationRegex
            )
        ) return null

        // Returns the last path segment, e.g. "abc123" for ".../conversations/abc123". A trailing
        // slash makes OkHttp report an empty final segment.
        return uri.toString().toHttpUrlOrNull()?.pathSegments?.lastOrNull()
    }

    private fun patientConversationLink(uri: Uri?): String? {
        if (uri == null) return null

        val supportedDeepLinks = configRepository.supportedDeepLinks()

        if (!URLMatcher.doesUrlMatchAnyRegex(
                url = uri.toString(),
                baseUrl = buildRepository.alvoriaBaseUrl(),
                regexes = supportedDeepLinks.inboxRegex
            )
        ) return null

        // Unlike the GP route, this returns the whole URL rather than an extracted id.
        return uri.toString()
    }

    private fun scribeLink(uri: Uri?): ScribeDeepLinkData? {
        if (uri == null) return null
        // This is an exact path comparison with no host or scheme check.
        if (uri.path != "/ambient-handoff/open") return null

        // workspaceId=42 gives ScribeDeepLinkData(42). A missing or non-numeric value gives null.
        return uri.getQueryParameter("workspaceId")
            ?.toLongOrNull()
            ?.let { ScribeDeepLinkData(workspaceId = it) }
    }
}

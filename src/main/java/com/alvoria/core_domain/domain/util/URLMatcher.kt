package com.alvoria.core_domain.domain.util

import java.net.URL

object URLMatcher {

    /**
     * Does url contain baseUrl and does its path match the regex
     *
     * @param url url to check
     * @param baseUrl text the url must contain
     * @param regex pattern the url path must match
     * @return true if url matches regex otherwise false
     */
    fun doesUrlMatchRegex(url: String, baseUrl: String, regex: Regex): Boolean {
        // baseUrl may match anywhere in the string. URL() throws MalformedURLException on
        // unparsable input, and only URLs that pass this check get parsed.
        if (url.contains(baseUrl)) {
            val segment = URL(url).path
            return segment.matches(regex)
        }
        return false
    }

    /**
     * Does the url match any strings in the supplied regex list.
     *
     * @param url url to check
     * @param baseUrl text the url must contain
     * @param regexes patterns the url path is checked against
     * @return true if url matches any regex otherwise false
     */
    fun doesUrlMatchAnyRegex(url: String, baseUrl: String, regexes: List<String>): Boolean {
        // Each string is compiled again on every call. An empty list returns false.
        for (regexString in regexes) {
            if (doesUrlMatchRegex(url, baseUrl, regexString.toRegex())) {
                return true
            }
        }
        return false
    }
}

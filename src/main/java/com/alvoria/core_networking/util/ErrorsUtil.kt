/*
 * Turns raw API error bodies into APIResponseError lists. It also decides, from the HTTP status
 * and those errors, whether a session token needs refreshing or hospital permissions need
 * rechecking. parseApiErrors reads the body as a generic JSON map and accepts a top-level message,
 * an errors list, an errors map, an exp field or an error_code.
 */
package com.alvoria.core_networking.util

import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_domain.domain.util.JsonParser
import com.alvoria.core_networking.dto.response.errors.APIResponse
import com.alvoria.core_networking.dto.response.errors.APIResponseError

object ErrorsUtil {

    // 401 error code / or 403
    const val SESSION_TOKEN_EXPIRED_INDUCTION = "session_token_expired"
    const val SESSION_TOKEN_EXPIRED_SWITCH = "token expired"

    // 403 hospital permission error code
    const val HOSPITAL_UNAUTHORIZED = "forbidden"

    /**
     * Returns null instead of an empty list. If nothing is recognized or parsing throws, a body
     * longer than two characters becomes one error with the status as its code, so "Bad gateway"
     * with 502 gives code "502".
     */
    fun parseApiErrors(errorStr: String?, code: Int?): List<APIResponseError>? {
        return try {
            // A body that does not parse as a JSON object leaves json null, and the fallback below
            // then decides the result.
            val json = try {
                JsonParser.gson.fromJson(errorStr, HashMap::class.java)
            } catch (e: Exception) {
                null
            }
            val parsedErrors = mutableListOf<APIResponseError>()
            val errors = json?.get("errors")
            val message = json?.get("message") as? String
            // error comes as message instead
            if (!message.isNullOrBlank()) {
                return listOf(APIResponseError(message, "", null))
            }
            if (errors is List<*>) {
                for (item in errors) {
                    if (item is Map<*, *>) {
                        // item has meta
                        if (item["meta"] != null) {
                            val title = item["title"] as? String
                            val code = item["code"] as? String
                            val meta = item["meta"]
                            var metaMap = meta as? Map<*, *>
                            if (meta is List<*>) {
                                val metaList = meta
                                val mergedMeta = mutableMapOf<Any?, Any?>()
                                metaMap = mergedMeta
                                for (item in metaList) {
                                    val itemMap = item as? Map<*, *>
                                    itemMap?.let {
                                        mergedMeta.putAll(it)
                                    }
                                }
                            } else if (meta is String) {
                                meta?.let {
                                    metaMap = mapOf("" to listOf(it))
                                }
                            }
                            parsedErrors.add(
                                APIResponseError(
                                    title,
                                    code,
                                    metaMap
                                )
                            )
                        } else if (item["code"] != null) {
                            // Without meta, an item is kept only if its description is a string.
                            // Items that are not maps are skipped.
                            if (item["description"] is String) {
                                parsedErrors.add(
                                    APIResponseError(
                                        item.get("description") as? String,
                                        item["code"] as? String,
                                        null
                                    )
                                )
                            }
                        }
                    }
                }
            } else if (errors is Map<*, *>) {
                // Each string key becomes the title and its String or Int value the code, so
                // {"email": "taken"} gives title "email" and code "taken". All entries share the
                // top-level meta map.
                val meta = json?.get("meta")
                val metaMap: Map<*, *>? = meta as? Map<*, *>
                for (item in errors) {
                    val key = item.key
                    val value = item.value
                    if (key is String && value is String) {
                        parsedErrors.add(APIResponseError(key, value, metaMap))
                    } else if (key is String && value is Int) {
                        parsedErrors.add(APIResponseError(key, value.toString(), metaMap))
                    }
                }
            } else if (code != null && (code == 401 || code == 403) && json?.get("exp") is String) {
                parsedErrors.add(APIResponseError("Session expired", SESSION_TOKEN_EXPIRED_SWITCH, null))
            } else if (json?.get("exp") as? String == SESSION_TOKEN_EXPIRED_SWITCH) {
                parsedErrors.add(APIResponseError("Session expired", SESSION_TOKEN_EXPIRED_SWITCH, null))
            }
            // Top-level meta is merged into every error parsed so far and overwrites keys that the
            // error's own meta already had.
            val allMeta = json?.get("meta")
            if (allMeta is Map<*, *>) {
                parsedErrors.forEach {
                    val metaMap = it.meta?.toMutableMap() ?: mutableMapOf()
                    metaMap.putAll(allMeta)
                    it.meta = metaMap
                }
            }

            // Appended after the meta merge, so this entry carries no meta. It uses one string as
            // both title and code.
            val errorCode = json?.get("error_code")
            if (errorCode is String) {
                parsedErrors.add(APIResponseError(errorCode, errorCode, null))
            }
            // An empty list becomes null so that the plain-text fallback can still apply.
            parsedErrors.takeIf { it.isNotEmpty() }
        } catch (ex: Exception) {
            null
        } ?: if (errorStr?.length.orZero() > 2) {
            // errorstr probably doesn't match json standard format
            listOf(APIResponseError(errorStr, code?.toString(), null))
        } else null
    }

    /**
     * Checks only on 401 or 403, in this order: freshly parsed errors, then the rspError errors,
     * then the raw error string compared against both expiry constants.
     */
    fun <T> doesSessionTokenNeedRefreshing(response: APIResponse<T>): Boolean {
        if (response.response.code() == 401 || response.response.code() == 403) {
            // check if error is known expiry format
            if (doesSessionTokenNeedRefreshing(response.parseErrors())) return true

            // check the already parsed response errors
            val errorNeedsRefreshing = response.errors?.rspError?.errors?.find {
                it.code == SESSION_TOKEN_EXPIRED_INDUCTION || it.code == SESSION_TOKEN_EXPIRED_SWITCH
            } != null
            if (errorNeedsRefreshing) return true

            return if (response.errors?.errorString == SESSION_TOKEN_EXPIRED_INDUCTION ||
                response.errors?.errorString == SESSION_TOKEN_EXPIRED_SWITCH
            ) {
                true
            } else {
                false
            }
        }
        return false
    }

    /**
     * True when any error's code equals either expiry constant. A null or empty list gives false.
     */
    fun doesSessionTokenNeedRefreshing(errors: List<APIResponseError>?): Boolean {
        return errors?.find {
            it.code == SESSION_TOKEN_EXPIRED_INDUCTION || it.code == SESSION_TOKEN_EXPIRED_SWITCH
        } != null
    }

    /**
     * Errors are parsed whatever the status. Otherwise, any response message containing Forbidden,
     * in any letter case, also returns true.
     */
    fun <T> doHospitalPermissionsNeedChecking(response: APIResponse<T>): Boolean {
        val errors = response.parseErrors()
        return if (response.response.code() == 403 && errors != null &&
            errors.find { it.code == HOSPITAL_UNAUTHORIZED } != null
        ) {
            true
        } else {
            response.response.message().contains("Forbidden", true)
        }
    }
}

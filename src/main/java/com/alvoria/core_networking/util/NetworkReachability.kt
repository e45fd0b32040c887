/*
 * Lists the connection states a device can report, each mapped by trackKey to a fixed lowercase
 * string.
 */
package com.alvoria.core_networking.util

enum class NetworkReachability {
    UNKNOWN, OFFLINE, WIFI, CELLULAR, ETHERNET;

    val trackKey: String
        get() = when (this) {
            UNKNOWN -> "unknown"
            OFFLINE -> "offline"
            WIFI -> "wifi"
            CELLULAR -> "cellular"
            ETHERNET -> "ethernet"
        }
}

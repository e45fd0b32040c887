/*
 * Classifies the device's active network on each call, returning UNKNOWN if the connectivity
 * service can't be obtained and OFFLINE when there is no active network or capabilities.
 */
package com.alvoria.core_networking.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkReachabilityUtil(private val context: Context) {
    fun networkReachability(): NetworkReachability {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return NetworkReachability.UNKNOWN

        val activeNetwork = connectivityManager.activeNetwork ?: return NetworkReachability.OFFLINE

        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            ?: return NetworkReachability.OFFLINE

        // Wi-Fi is tested before cellular and ethernet, so a network with several transports
        // reports WIFI; any other transport counts as OFFLINE.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkReachability.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkReachability.CELLULAR
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkReachability.ETHERNET
            else -> NetworkReachability.OFFLINE
        }
    }
}

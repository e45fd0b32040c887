// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which the registry does
// not serve. Only the members the app calls. Nothing is fetched: the values are those of the
// defaults XML (a <defaultsMap> of <entry><key/><value/></entry>) given to setDefaultsAsync.
package com.google.firebase.remoteconfig

import android.content.Context
import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import java.util.concurrent.ConcurrentHashMap

class FirebaseRemoteConfig internal constructor(private val context: Context) {
    private val defaults = ConcurrentHashMap<String, String>()

    @Volatile
    var settings = FirebaseRemoteConfigSettings(43_200L)
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        defaults.putAll(readDefaults(context.resources.getXml(resourceId)))
        return Tasks.forResult(null)
    }

    /** Completes with false: there is no backend, so no fetched values are ever activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** The default value for the key, or "" as the SDK gives for an unknown key. */
    fun getString(key: String): String = defaults[key] ?: ""

    private fun readDefaults(parser: XmlResourceParser): Map<String, String> {
        val values = mutableMapOf<String, String>()
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        parser.use {
            while (it.next() != XmlResourceParser.END_DOCUMENT) {
                when (it.eventType) {
                    XmlResourceParser.START_TAG -> tag = it.name
                    XmlResourceParser.TEXT -> when (tag) {
                        "key" -> key = it.text.trim()
                        "value" -> value = it.text
                    }
                    XmlResourceParser.END_TAG -> {
                        if (it.name == "entry") {
                            key?.let { k -> values[k] = value.orEmpty() }
                            key = null
                            value = null
                        }
                        tag = null
                    }
                }
            }
        }
        return values
    }

    internal companion object {
        @Volatile
        var instance: FirebaseRemoteConfig? = null
    }
}

class FirebaseRemoteConfigSettings(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 43_200L

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

/** The config of the default FirebaseApp, which must be initialised first. */
val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = synchronized(FirebaseRemoteConfig) {
        FirebaseRemoteConfig.instance
            ?: FirebaseRemoteConfig(FirebaseApp.getInstance().applicationContext)
                .also { FirebaseRemoteConfig.instance = it }
    }

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()

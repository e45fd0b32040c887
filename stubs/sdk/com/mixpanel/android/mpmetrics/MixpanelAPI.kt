// Stand-in for the Mixpanel Android SDK 8.x (com.mixpanel.android.mpmetrics). The registry serves
// only 7.3.1, which lacks MixpanelOptions, feature flags and getInstance(..., options), so the whole
// client is replaced by the members the app calls. It sends nothing: it keeps the identity and the
// events it is given, and answers feature flags from `flags.variants` (empty: every flag falls back).
package com.mixpanel.android.mpmetrics

import android.content.Context
import org.json.JSONObject
import java.util.Collections
import java.util.UUID

class MixpanelAPI private constructor(val token: String, val options: MixpanelOptions) {
    /** Every event tracked since start, oldest first. */
    val events: MutableList<Pair<String, JSONObject>> = Collections.synchronizedList(mutableListOf())

    @Volatile
    var distinctId: String = UUID.randomUUID().toString()
        private set

    val people = People()

    val flags = Flags(options.featureFlagsEnabled)

    fun identify(distinctId: String, usePeople: Boolean) {
        this.distinctId = distinctId
    }

    fun reset() {
        distinctId = UUID.randomUUID().toString()
        people.properties = JSONObject()
    }

    fun track(eventName: String, properties: JSONObject) {
        events.add(eventName to properties)
    }

    class People {
        @Volatile
        var properties = JSONObject()
            internal set

        fun set(properties: JSONObject) {
            val keys = properties.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                this.properties.put(key, properties.get(key))
            }
        }
    }

    /** Feature flags; loadFlags makes them ready (when enabled in the options). */
    class Flags(private val enabled: Boolean) {
        /** Variant values by flag key, as the flags service would return them. */
        val variants: MutableMap<String, Any?> = Collections.synchronizedMap(mutableMapOf())

        @Volatile
        private var ready = false

        fun loadFlags() {
            if (enabled) ready = true
        }

        fun areFlagsReady(): Boolean = ready

        fun getVariantValueSync(key: String, fallback: Any?): Any? =
            if (ready && variants.containsKey(key)) variants[key] else fallback

        fun getVariantValue(key: String, fallback: Any?, completion: (Any?) -> Unit) {
            completion(getVariantValueSync(key, fallback))
        }

        fun getVariant(key: String, fallback: MixpanelFlagVariant, completion: (MixpanelFlagVariant) -> Unit) {
            completion(if (ready && variants.containsKey(key)) MixpanelFlagVariant(key, variants[key]) else fallback)
        }

        fun isEnabledSync(key: String, fallback: Boolean): Boolean =
            (getVariantValueSync(key, fallback) as? Boolean) ?: fallback
    }

    companion object {
        private val instances = mutableMapOf<String, MixpanelAPI>()

        /** One client per token, as the SDK keeps. */
        @JvmStatic
        fun getInstance(
            context: Context,
            token: String,
            optOutTrackingDefault: Boolean,
            options: MixpanelOptions,
        ): MixpanelAPI = synchronized(instances) {
            instances.getOrPut(token) { MixpanelAPI(token, options) }
        }
    }
}

class MixpanelOptions private constructor(val featureFlagsEnabled: Boolean) {
    class Builder {
        private var featureFlagsEnabled = false

        fun featureFlagsEnabled(enabled: Boolean) = apply { featureFlagsEnabled = enabled }

        fun build() = MixpanelOptions(featureFlagsEnabled)
    }
}

/** A flag's variant: its key and its value (the key itself when none is given). */
data class MixpanelFlagVariant(val key: String, val value: Any?) {
    constructor(key: String) : this(key, key)
}

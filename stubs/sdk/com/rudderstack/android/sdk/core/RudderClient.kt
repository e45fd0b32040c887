// Stand-in for the RudderStack Android SDK (com.rudderstack.android.sdk.core), which no registry
// serves. It sends nothing: it keeps the events and the identity it is given, so the debug screen
// or a test can read them.
package com.rudderstack.android.sdk.core

import android.content.Context
import java.util.Collections

class RudderClient private constructor(val writeKey: String, val config: RudderConfig) {
    /** One tracked event: its name and the properties it carried. */
    data class TrackedEvent(val name: String, val properties: Map<String, Any?>)

    /** Every event tracked since start, oldest first. */
    val events: MutableList<TrackedEvent> = Collections.synchronizedList(mutableListOf())

    @Volatile
    var userId: String? = null
        private set

    @Volatile
    var traits: Map<String, Any?> = emptyMap()
        private set

    fun track(event: String, property: RudderProperty) {
        events.add(TrackedEvent(event, property.map.toMap()))
    }

    fun identify(userId: String?, traits: RudderTraits, option: Any?) {
        this.userId = userId
        this.traits = traits.map.toMap()
    }

    /** Forgets the identity; clearAnonymousId also forgets the events kept so far. */
    fun reset(clearAnonymousId: Boolean) {
        userId = null
        traits = emptyMap()
        if (clearAnonymousId) events.clear()
    }

    companion object {
        @Volatile
        var instance: RudderClient? = null
            private set

        /** One client per process, as the SDK keeps; later calls return the first one. */
        @JvmStatic
        fun getInstance(context: Context, writeKey: String, config: RudderConfig): RudderClient =
            synchronized(this) { instance ?: RudderClient(writeKey, config).also { instance = it } }
    }
}

class RudderProperty {
    val map: MutableMap<String, Any?> = linkedMapOf()

    fun put(key: String, value: Any?) {
        map[key] = value
    }

    fun putValue(values: Map<String, *>): RudderProperty {
        map.putAll(values)
        return this
    }
}

class RudderTraits {
    val map: MutableMap<String, Any?> = linkedMapOf()

    fun put(key: String, value: Any?): RudderTraits {
        map[key] = value
        return this
    }
}

class RudderConfig private constructor(
    val dataPlaneUrl: String,
    val collectDeviceId: Boolean,
    val trackLifecycleEvents: Boolean,
    val newLifecycleEvents: Boolean,
    val trackDeepLinks: Boolean,
) {
    class Builder {
        private var dataPlaneUrl = ""
        private var collectDeviceId = true
        private var trackLifecycleEvents = true
        private var newLifecycleEvents = false
        private var trackDeepLinks = true

        fun withDataPlaneUrl(url: String) = apply { dataPlaneUrl = url }

        fun withCollectDeviceId(collect: Boolean) = apply { collectDeviceId = collect }

        fun withTrackLifecycleEvents(track: Boolean) = apply { trackLifecycleEvents = track }

        fun withNewLifecycleEvents(track: Boolean) = apply { newLifecycleEvents = track }

        fun withTrackDeepLinks(track: Boolean) = apply { trackDeepLinks = track }

        fun build() = RudderConfig(dataPlaneUrl, collectDeviceId, trackLifecycleEvents, newLifecycleEvents, trackDeepLinks)
    }
}

// Stand-in for the Pushwoosh push SDK (com.pushwoosh:pushwoosh, not served by the registry): the
// members the app calls. Registration has no push service behind it; tags are kept in memory for
// this process, so what sendTags writes getTags reads back.
package com.pushwoosh

import com.pushwoosh.function.Callback
import com.pushwoosh.function.Result
import com.pushwoosh.tags.TagsBundle
import java.util.UUID

class Pushwoosh private constructor() {

    /** Id of this device for the push service. */
    val hwid: String = UUID.randomUUID().toString()

    private val tags = LinkedHashMap<String, Any>()

    fun registerForPushNotifications() {
    }

    fun sendTags(tags: TagsBundle, callback: Callback<Void?, Exception>?) {
        synchronized(this.tags) { this.tags.putAll(tags.map) }
        callback?.process(Result(null, null))
    }

    fun getTags(callback: Callback<TagsBundle?, Exception>) {
        val copy = synchronized(tags) { TagsBundle(LinkedHashMap(tags)) }
        callback.process(Result(copy, null))
    }

    companion object {
        private val instance = Pushwoosh()

        @JvmStatic
        fun getInstance(): Pushwoosh = instance
    }
}

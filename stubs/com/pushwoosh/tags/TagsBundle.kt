// Stand-in for the Pushwoosh push SDK's tag set (see com/pushwoosh/Pushwoosh.kt).
package com.pushwoosh.tags

class TagsBundle(internal val map: Map<String, Any>) {

    @Suppress("UNCHECKED_CAST")
    fun getList(key: String): List<String>? = (map[key] as? List<*>)?.map { it.toString() }

    class Builder {
        private val map = LinkedHashMap<String, Any>()

        fun putList(key: String, value: List<String>): Builder = apply { map[key] = ArrayList(value) }

        fun build(): TagsBundle = TagsBundle(LinkedHashMap(map))
    }
}

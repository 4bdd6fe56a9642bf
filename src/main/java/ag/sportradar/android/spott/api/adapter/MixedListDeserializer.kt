/*
 * Turns a JSON array of teaser objects into a MixedList, picking each item's class from its
 * teaserType field through MixedList.Type and parsing it with a new GsonParser; entries it cannot
 * place are dropped rather than failing the whole list.
 */
package ag.sportradar.android.spott.api.adapter

import ag.sportradar.android.spott.api.model.MixedList
import ag.sportradar.android.spott.api.parser.GsonParser
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class MixedListDeserializer : JsonDeserializer<MixedList> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MixedList {
        return MixedList().also { mixedList ->
            json?.takeIf { it.isJsonArray }?.asJsonArray?.forEach {
                parseItem(it)?.let { item -> mixedList.add(item) }
            }
        }
    }

    private fun parseItem(itemJson: JsonElement): MixedList.Item? {
        val json = itemJson.takeIf { it.isJsonObject }

        if (json == null || !json.isJsonObject || !json.asJsonObject.has("teaserType")) return null

        val type = json.asJsonObject.get("teaserType").asString

        // A teaserType with no matching key gives null, so that item is skipped.
        val itemType = MixedList.Type.values().find { it.key == type }

        return itemType?.let { GsonParser.create().fromJson(itemJson, it.itemClass.java) }
    }
}

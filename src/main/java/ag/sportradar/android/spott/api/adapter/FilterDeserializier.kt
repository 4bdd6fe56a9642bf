package ag.sportradar.android.spott.api.adapter

import ag.sportradar.android.spott.api.model.Filter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * A filter with "groups" is a drop-down filter, one with "items" a tabs filter; anything else is
 * no filter.
 */
class FilterDeserializier : JsonDeserializer<Filter> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Filter? {
        val obj = json?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
        return when {
            obj.has("groups") -> context.deserialize<Filter.DropDown>(obj, Filter.DropDown::class.java)
            obj.has("items") -> context.deserialize<Filter.Tabs>(obj, Filter.Tabs::class.java)
            else -> null
        }
    }
}

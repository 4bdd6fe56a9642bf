/*
 * Flattens a translations feed into one map from key to its strings, wrapped in TranslationsData.
 * It walks data, then each group's types, then each type's translations objects, and expects every
 * level to have exactly that shape.
 */
package ag.sportradar.android.spott.api.adapter

import ag.sportradar.android.spott.api.model.Translations
import ag.sportradar.android.spott.api.model.TranslationsData
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/* Collects every key found in data[].types[].translations[] together with its translations */
class TranslationsFeedDeserializer : JsonDeserializer<TranslationsData> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): TranslationsData {
        val locales = mutableMapOf<String, Translations<String>>()
        // A null input gives an empty map.
        json?.let {
            val data = it.asJsonObject.get("data")
            val dataGroup = data.asJsonArray
            for (idxDataGroup in 0 until dataGroup.size()) {
                val types = dataGroup.get(idxDataGroup).asJsonObject.get("types").asJsonArray

                for (idxTypes in 0 until types.size()) {
                    val translations = types.get(idxTypes).asJsonObject.get("translations").asJsonArray
                    for (idxTranslations in 0 until translations.size()) {
                        val translation = translations[idxTranslations].asJsonObject.entrySet()
                        // Each entry maps a key to an object of string values. When the same key
                        // appears again anywhere in the feed, the later container replaces the
                        // earlier one rather than merging with it.
                        translation.forEach { entry ->
                            val translationContainer = Translations<String>()
                            entry.value.asJsonObject.entrySet().forEach {
                                translationContainer[it.key] = it.value.asString
                            }
                            locales[entry.key] = translationContainer
                        }
                    }
                }
            }
        }
        return TranslationsData(locales.toMap())
    }
}

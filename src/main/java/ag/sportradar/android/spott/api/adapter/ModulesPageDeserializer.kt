/*
 * Builds a ModulesPage from the array at data.modules, keeping only modules whose type resolves
 * and whose payload passes a per-type check. deserialize walks the array, parseModule checks each
 * entry, and getModuleType resolves its type string. Each kept entry is then parsed into its
 * type's moduleClass with a new GsonParser, and missing or non-object wrappers give an empty page.
 */
package ag.sportradar.android.spott.api.adapter

import ag.sportradar.android.spott.api.model.Module
import ag.sportradar.android.spott.api.model.ModulesPage
import ag.sportradar.android.spott.api.parser.GsonParser
import ag.sportradar.android.spott.ui.module.item.ModuleType
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import timber.log.Timber

class ModulesPageDeserializer : JsonDeserializer<ModulesPage> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ModulesPage {
        return ModulesPage().also { modulesPage ->
            getModulesJsonArray(json)
                ?.forEach {
                    // Each entry is parsed on its own, so an exception from one module is logged
                    // and only that module is lost while the rest of the page still loads.
                    try {
                        parseModule(it)?.let { module -> modulesPage.add(module) }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
        }
    }

    /**
     * Returns null unless the input is an object whose data field is an object whose modules field
     * is an array.
     */
    private fun getModulesJsonArray(json: JsonElement?): JsonArray? {
        if (json == null || !json.isJsonObject) return null

        val dataJson = json.asJsonObject.get("data")
        return if (dataJson != null && dataJson.isJsonObject) {
            val modulesJson = dataJson.asJsonObject.get("modules")

            return if (modulesJson != null && modulesJson.isJsonArray) {
                modulesJson.asJsonArray
            } else null
        } else null
    }

    private fun parseModule(json: JsonElement): Module? {
        val moduleType: ModuleType
        val typeJson: JsonElement?
        val contentJson: JsonElement

        if (!json.isJsonObject) return null

        typeJson = json.asJsonObject.get(FIELD_TYPE)

        if (typeJson == null || !typeJson.isJsonPrimitive) return null

        val typeString = typeJson.asString

        moduleType = getModuleType(typeString, json.asJsonObject) ?: return null

        // Teaser modules pass without checks, endpoint content boxes need a non-empty string
        // endpoint, and every other type is dropped when its content is an empty array.
        when (moduleType) {
            ModuleType.Teaser -> {
            }
            ModuleType.ContentBoxEndpoint -> {
                val endpointJson = json.asJsonObject.get(FIELD_ENDPOINT)

                if (endpointJson.isJsonPrimitive &&
                    endpointJson.asJsonPrimitive.isString &&
                    endpointJson.asString.isNotEmpty()
                ) {
                } else {
                    Timber.d("Missing or malformed endpoint for module $moduleType")
                    return null
                }
            }
            else -> {
                contentJson = json.asJsonObject.get(FIELD_CONTENT)

                // Only an empty array counts as missing content; content of any other shape goes
                // on to full parsing.
                if (contentJson.isJsonArray && contentJson.asJsonArray.size() == 0) {
                    Timber.d("Missing content for module $moduleType")
                    return null
                }
            }
        }

        return GsonParser
            .create()
            .fromJson(json, moduleType.moduleClass.java)
    }

    /**
     * ModuleType.findAll can return several types for one key. Only content-box is told apart, by
     * which field the object carries, with content winning when both fields are present. Other
     * ambiguous keys and single matches take the first result, and an unknown key yields null.
     */
    private fun getModuleType(type: String, json: JsonObject): ModuleType? {
        val moduleTypes = ModuleType.findAll(type)

        return when {

            moduleTypes.size > 1 -> {
                when (type) {
                    "content-box" -> {
                        when {
                            json.has(FIELD_CONTENT) -> ModuleType.ContentBox
                            json.has(FIELD_ENDPOINT) -> ModuleType.ContentBoxEndpoint
                            else -> {
                                Timber.d("Unsupported module format for $type")
                                null
                            }
                        }
                    }
                    else -> {
                        moduleTypes.firstOrNull()
                    }
                }
            }

            else -> {
                moduleTypes.firstOrNull()
            }
        }
    }

    companion object {
        const val FIELD_TYPE = "type"
        const val FIELD_CONTENT = "content"
        const val FIELD_ENDPOINT = "contentEndpoint"
    }
}

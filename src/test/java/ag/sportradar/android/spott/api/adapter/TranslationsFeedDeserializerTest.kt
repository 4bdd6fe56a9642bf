/*
 * Tests the translations deserializer, registered on a Gson of its own. It merges the keys of
 * every group into one map and picks each value by the default locale's language, which each test
 * sets first.
 */
package ag.sportradar.android.spott.api.adapter

import ag.sportradar.android.spott.api.model.TranslationsData
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Locale

class TranslationsFeedDeserializerTest {
    private val gson = GsonBuilder()
        .registerTypeAdapter(TranslationsData::class.java, TranslationsFeedDeserializer())
        .create()

    private fun parse(json: String) = gson.fromJson(json, TranslationsData::class.java)

    @Test
    fun collectsKeysOfEveryGroupAndFallsBackToThePrefixedKey() {
        Locale.setDefault(Locale.GERMAN)
        val data = parse(
            """{"data":[{"types":[{"translations":[{"title":{"en":"Title","de":"Titel"}}]}]},
               {"types":[{"translations":[{"mobile_app_close":{"en":"Close"}}]}]}]}"""
        )
        assertEquals("Titel", data.get("title"))
        // The German default picks Titel over Title. close is found under mobile_app_close, while
        // the already prefixed mobile_app_missing gives null.
        assertEquals("Close", data.get("close"))
        assertNull(data.get("mobile_app_missing"))
        assertEquals("fallback", data.opt("missing", "fallback"))
    }

    @Test
    fun aKeySeenAgainReplacesTheEarlierOne() {
        Locale.setDefault(Locale.ENGLISH)
        val data = parse(
            """{"data":[{"types":[{"translations":[{"k":{"en":"first","fr":"premier"}},{"k":{"en":"second"}}]}]}]}"""
        )
        assertEquals("second", data.get("k"))
        // The second k had only en, so the first one's fr is gone: the later entry replaces the
        // whole map instead of merging into it.
        assertNull(data.translations["k"]!!["fr"])
    }

    @Test(expected = NullPointerException::class)
    fun aMissingTypesFieldThrows() {
        parse("""{"data":[{"no_types":[]}]}""")
    }
}
